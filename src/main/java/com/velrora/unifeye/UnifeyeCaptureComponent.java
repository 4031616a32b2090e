/*
 * Adapts a camera view to the capture interface that the native side drives. initialize builds a
 * UnifeyeCameraView once, adds it to the activity's content and records its preview size.
 * startCapture and stopCapture toggle the view's preview callback, and getCapturedImage pulls
 * frames from it. All camera work goes through the single mCameraView field, so the other methods
 * fall back to no-op or placeholder results until initialize succeeds and again after release
 * clears the field on the UI thread.
 */
package com.velrora.unifeye;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.velrora.unifeye.ndk.IImageCaptureComponent;
import com.velrora.unifeye.ndk.IUnifeyeMobileCallback;
import com.velrora.unifeye.ndk.ImageStruct;
import com.velrora.unifeye.ndk.Vector2di;

/**
 * Implements the Java component interface of the native C++ image capture component.  
 * The native component calls this and this forwards the calls to the camera
 */
public final class UnifeyeCaptureComponent extends IImageCaptureComponent
{
	private Activity				mActivity;		
	private UnifeyeCameraView		mCameraView; 
	/**
	 * Filled from the view's actual preview size by initialize; it is 0×0 until then. getFrameSize
	 * hands out this same instance.
	 */
	private Vector2di				mFrameSize;	
	/**
	 * Returned by getCapturedImage whenever no frame is available, so callers never receive null.
	 */
	private ImageStruct				mEmptyFrame;
	
	 
	/**
	 * Private, so instances come from createUnifeyeCaptureComponent; no camera work happens here,
	 * because the view is made lazily in initialize.
	 */
	private UnifeyeCaptureComponent(Activity context)
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCaptureComponent context = " + context + " == 0x" + Integer.toHexString(System.identityHashCode(context)));
		
		// init members
		mCameraView = null;
		mActivity = context;
		mFrameSize = new Vector2di(0, 0);
		mEmptyFrame = new ImageStruct();
	}
	
	/**
	 * Factory for the private constructor with no Java caller in this class, hence the suppressed
	 * warning; it logs the native pointer getCPtr reports for the new object.
	 */
	@SuppressWarnings("unused")
	private static UnifeyeCaptureComponent createUnifeyeCaptureComponent(Activity activity)
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCaptureComponent.createUnifeyeCaptureComponent");
		UnifeyeCaptureComponent ucc = new UnifeyeCaptureComponent(activity);
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCaptureComponent.Create: created ucc=" + ucc + " CPtr=" + String.format("0x%x", getCPtr(ucc)));
		return ucc;
	}
 
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#initialize(int, long, long)
	 */
	@Override
	public boolean initialize(int cameraIndex, long width, long height) 
	{	
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCaptureComponent.initialize index=" + cameraIndex + "; width=" + width + "; height=" + height);

		// The view is built only on the first call; a later call keeps the existing view, so a new
		// width, height or camera index then has no effect. The long sizes are narrowed to int.
		try
		{
			// if it is null then create it:
			if( mCameraView == null )
				mCameraView = new UnifeyeCameraView(mActivity, (int)width, (int)height, cameraIndex);
			
			if( mCameraView == null )
				throw( new Exception("unable to create camera view"));
			
			// add the camera view to the layout
			UnifeyeDebug.log(Log.DEBUG, "Adding camera view to the hierarchy...");
			// Skips adding the view a second time when initialize is repeated; addContentView
			// places it under android.R.id.content, the container release removes it from.
			if( mCameraView.getParent() == null )
				mActivity.addContentView(mCameraView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
 
			// update the info
			mFrameSize.setX(mCameraView.getPreviewWidth());
			// The recorded frame size is the preview size the view settled on, which may differ
			// from the requested width and height.
			mFrameSize.setY(mCameraView.getPreviewHeight());	
		}
		catch(Exception e)
		{
			// Any failure while creating or attaching the view is reported as false instead of
			// propagating to the caller.
			UnifeyeDebug.log(Log.ERROR, "Error initializing capture: " + e.getMessage());
			return false;
		}

		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCaptureComponent initialized");
		
		// return success
		return true ; 
	}
 
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#initialize(int, long)
	 */
	@Override
	public boolean initialize(int cameraIndex, long captureMode) 
	{
		// Delegates with a fixed 320×240 request on the given camera.
		return initialize(cameraIndex, 320, 240);
	}
 
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#initialize(int)
	 */
	@Override
	public boolean initialize(int cameraIndex) 
	{
		return initialize(cameraIndex, 320, 240); 
	}
 
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#initialize()
	 */
	@Override
	public boolean initialize() 
	{ 
		// Camera 0 at 320×240.
		return initialize(0, 320, 240); 
	}

	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#release()
	 */
	@Override
	public void release()
	{		
		// View removal and camera release are posted to the UI thread because the view hierarchy
		// is touched; this method logs and returns before that work has run.
		mActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				try
				{
					if( mCameraView != null )
					{
						View myView = mActivity.findViewById(android.R.id.content);
						if( myView instanceof ViewGroup )
							((ViewGroup)myView).removeView(mCameraView);
						
						mCameraView.release();
						// Clearing the field sends later calls to their no-view branches and lets
						// a following initialize build a fresh view.
						mCameraView = null;
					}
				}
				catch(Exception e)
				{
					UnifeyeDebug.log(Log.ERROR, "Error releasing capture component: " + e.getMessage());
				}
			}
		});

		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCapture: component released ");
	}
	
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#getFrameSize()
	 */
	@Override
	public Vector2di getFrameSize()
	{ 
		// The shared field, not a copy, so its values change if initialize runs again.
		return mFrameSize;
	}
	
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#startCapture()
	 */
	@Override
	public boolean startCapture()
	{	
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCaptureComponent.startCapture");

		// start the capture
		if( mCameraView != null )
			mCameraView.enablePreviewCallback(true);
		
		// Reports success even when no view exists yet.
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#stopCapture()
	 */
	@Override
	public boolean stopCapture()
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCaptureComponent.stopCapture");
		
		// stop the capture
		if( mCameraView != null )
			mCameraView.enablePreviewCallback(false);

		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#pauseCapture()
	 */
	@Override
	public boolean pauseCapture()
	{ 
		return true; 
	}
	
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#resumeCapture()
	 */
	@Override
	public boolean resumeCapture()
	{ 
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#getCapturedImage()
	 */
	@Override
	public ImageStruct getCapturedImage()
	{		
		ImageStruct rv = null;
		if( mCameraView != null )
		{
			rv = mCameraView.getNextFrame();
		}
		else
		{
			UnifeyeDebug.log(Log.ERROR, "UnifeyeCaptureComponent.getCapturedImage: ERROR, no CameraView");
		}
		
		// A null from the view, meaning no frame is ready, is handled the same as having no view.
		if (rv == null)
			rv = mEmptyFrame;
		return rv;
	}
 
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#requestImage(com.velrora.unifeye.ndk.IUnifeyeMobileCallback, java.lang.String, int, int)
	 */
	@Override
	public void requestImage(IUnifeyeMobileCallback callback, String filepath, int width, int height)
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCaptureComponent.requestImage: " + width + ", " + height);
		// The request is handed to the view and the result arrives through the callback; without a
		// view nothing is requested beyond the error log.
		if( mCameraView != null )
			mCameraView.setPictureCallback(callback, filepath, width, height);
		else
		{
			UnifeyeDebug.log(Log.ERROR, "UnifeyeCaptureComponent.requestImage: ERROR, no CameraView");
		}
	}
		
	/* (non-Javadoc)
	 * @see com.velrora.unifeye.ndk.IImageCaptureComponent#setFocusMode(int)
	 */
	@Override
	public void setFocusMode(int mode)
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCaptureComponent.setFocusMode: " + mode);
		// Ignored silently when no view exists.
		if( mCameraView != null )
			mCameraView.setFocusMode(mode);
	}

}
