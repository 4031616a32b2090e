package com.velrora.unifeye;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.velrora.unifeye.ndk.ECOLOR_FORMAT;
import com.velrora.unifeye.ndk.IImageCaptureComponent;
import com.velrora.unifeye.ndk.IUnifeyeMobileCallback;
import com.velrora.unifeye.ndk.ImageStruct;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Camera View
 * @hide Hide from Javadoc
 */
public final class UnifeyeCameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.PictureCallback, Camera.AutoFocusCallback, Camera.ErrorCallback
{
	private int mCameraIndex;
	private static float mScale;
	
	/** Width to use for the preview */
	private static int mPreviewWidth;
	
	/** Height to use for the preview */
	private static int mPreviewHeight;
	
	/** Flag indicating whether we are running in the emulator */
	private final boolean mEmulate;

	/** Flag indicating whether we want to capture stereo images */
	private static boolean mStereo;
	
	/** Flag indicating whether the preview width was doubled for stereo images */
	private boolean mStereoWidthDoubled;
	
	/** Manager that receives the callbacks from the camera and has the ring buffer */
	private PreviewCallbackManager mPreviewCallbackManager;
	
	/** True if preview callback is enabled */
	private boolean mPreviewCallbackEnabled;

	/** Timer used to activate autofocus */
	private Timer mAutoFocusTimer = null;
	
	/** Callback where the results of setPictureCallback are to be reported */
	private IUnifeyeMobileCallback mUnifeyeCallback;
	
	/** Path where the image will be saved, after calling setPictureCallback */
	private String mPictureFilePath;
	
	/** The current focus mode */
	private String mFocusMode = Camera.Parameters.FOCUS_MODE_INFINITY;
	
	/** The camera object */
	public Camera mCamera;
		
	/**
	 * TimerTask used to implement autofocus using a different timer
	 */
	private final class AutoFocusTask extends TimerTask 
	{
		public void run()
		{
			// Exceptions are swallowed so that a camera released between ticks does not end the
			// timer thread.
			try
			{
				getCamera().autoFocus(UnifeyeCameraView.this);
			}
			catch(Exception e)
			{
			}
		}
	};
	
	/**
	 * Creates the camera view
	 */
	public UnifeyeCameraView(Context context, int width, int height) 
	{
		this(context, width, height, false, 0);
	}
	
	/**
	 * Creates the camera view
	 */
	public UnifeyeCameraView(Context context, int width, int height, boolean stereo) 
	{
		this(context, width, height, stereo, 0);
	}

	/**
	 * Creates the camera view
	 */
	public UnifeyeCameraView(Context context, int width, int height, int cameraIndex) 
	{
		this(context, width, height, false, cameraIndex);
	}

	/**
	 * Creates the camera view; on an old android platform (api level < 9) the camera index is always 0
	 *
	 * @param context The application context
	 * @param width Supported preview width
	 * @param height Supported preview height
	 * @param stereo Flag indicating if stereo images should be captured
	 * @param cameraIndex Index of the camera that should be used (0..n)
	 */
	public UnifeyeCameraView(Context context, int width, int height, boolean stereo, int cameraIndex)
	{
		super(context);
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView constructor " + width + " x " + height + ", " + stereo + ", " + cameraIndex);

		// In the emulator the preview format is left as the driver reports it.
		mEmulate = Build.MODEL.compareToIgnoreCase("google_sdk") == 0;
		mStereo = stereo;

		mScale = 1;
		if (Build.VERSION.SDK_INT<Build.VERSION_CODES.GINGERBREAD)
			mCameraIndex = 0;
		else{
			// A negative index becomes 0, and an index past the last camera becomes the last one.
			// With 2 cameras, index 5 selects camera 1.
			if (cameraIndex<0)
				cameraIndex = 0;
			mCameraIndex = (cameraIndex<Camera.getNumberOfCameras())?cameraIndex:Camera.getNumberOfCameras()-1;
		}
		
		try
		{
			if (Build.MODEL.compareTo("GT-P1000") == 0)
			{
				// Fixed preview resolution, frames are scaled down by half
				mPreviewWidth = 800;
				mPreviewHeight = 600;
				mScale = 0.5f;
			}
			else if (Build.MODEL.startsWith("mfld"))
			{
				mPreviewWidth = 640;
				mPreviewHeight = 480;
			}
			else
			{
				// The camera is opened here only to query preview sizes and is released just
				// below. The camera used for preview is opened again in surfaceCreated.
				openCamera();
				Camera.Size size = getClosestSupportedPreviewSize(width, height);
				mPreviewWidth = size.width;
				mPreviewHeight = size.height;
			}
		}
		catch (Exception e)
		{
			mPreviewWidth = width;
			mPreviewHeight = height;
		}
		if(mCamera != null)
		{
			mCamera.release();
			mCamera = null;
		}
		
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView preview resolution " + mPreviewWidth + " x " + mPreviewHeight);
		
		// Register our listener
		getHolder().addCallback(this);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView constructor done");
	}
	public void openCamera() {
		if (Build.VERSION.SDK_INT<Build.VERSION_CODES.GINGERBREAD)
			mCamera = Camera.open();
		else
			mCamera = Camera.open(mCameraIndex);
		if(mCamera!=null)
			mCamera.setErrorCallback(this);
		else
			UnifeyeDebug.log(Log.ERROR, "Error opening camera");	
	}

	/**
	 * Determine the supported preview size closest to the given size
	 */
	private Camera.Size getClosestSupportedPreviewSize(int width, int height) throws NullPointerException
	{
		Camera.Parameters params = mCamera.getParameters();
		List<Camera.Size> supportedPreviewSizes = params.getSupportedPreviewSizes();
		 
		Camera.Size closestSize = mCamera.new Size(width, height);
		double closestDistance = Double.MAX_VALUE;
		for (Camera.Size size : supportedPreviewSizes)
		{
			UnifeyeDebug.log(Log.INFO, "Supported preview resolution: " + size.width + " x " + size.height);
			// Straight-line distance between sizes. For a 640 x 480 request, 720 x 480 (distance
			// 80) beats 640 x 360 (distance 120). On a tie the earlier list entry wins, and an
			// empty list returns the requested size itself.
			double distance  = Math.sqrt((size.width-width)*(size.width-width) + (size.height-height)*(size.height-height));
			if (distance < closestDistance)
			{
				closestDistance = distance;
				closestSize = size;
			}
		}
		return closestSize;
	}

	/**
	 * Determine the supported picture size closest to the given size
	 */
	private Camera.Size getClosestSupportedPictureSize(int width, int height) throws NullPointerException
	{
		Camera.Parameters params = mCamera.getParameters();
		List<Camera.Size> supportedPictureSizes = params.getSupportedPictureSizes();
		 
		Camera.Size closestSize = mCamera.new Size(width, height);
		double closestDistance = Double.MAX_VALUE;
		for (Camera.Size size : supportedPictureSizes)
		{
			UnifeyeDebug.log(Log.INFO, "Supported picture resolution: " + size.width + " x " + size.height);
			// Same distance rule as for preview sizes: ties keep the earlier entry, and an empty
			// list yields the requested size.
			double distance  = Math.sqrt((size.width-width)*(size.width-width) + (size.height-height)*(size.height-height));
			if (distance < closestDistance)
			{
				closestDistance = distance;
				closestSize = size;
			}
		}
		return closestSize;
	}
	
	/**
	 * Get preview buffer width
	 * @return width
	 */
	public int getPreviewWidth() { return (int)(mPreviewWidth * mScale); }
	
	/**
	 * Get preview buffer height
	 * @return height
 	 */
	public int getPreviewHeight() { return (int)(mPreviewHeight * mScale); }
	
	/**
	 * Get camera handle
	 * @return camera handle
	 */
	public synchronized Camera getCamera() { return mCamera; }
	
	/**
	 * Get the active camera index
	 * @return the index
	 */
	public int getCameraIndex() { return mCameraIndex; }

	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
	 */
	public void surfaceCreated(SurfaceHolder holder) 
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.surfaceCreated");
		
		try
		{
			openCamera();
			if (mCamera == null)
				throw new Exception("Camera object is null");
		}
		catch (Exception e)
		{
			UnifeyeDebug.log(Log.ERROR, "Failed to open camera: " + e.getMessage());
		}
	}

	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder, int, int, int)
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) 
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.surfaceChanged: " + format + "," + w + "," + h);
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.surfaceChanged: SurfaceHolder: " + holder);

		synchronized (this)
		{
			try
			{
				Camera.Parameters params = mCamera.getParameters();
				UnifeyeDebug.log(Log.INFO, params.flatten());
				if (!mEmulate)
				{
					params.setPreviewFormat(ImageFormat.NV21);
					if (Build.MODEL.compareTo("ste_u8500") == 0)
					{
						params.setPreviewFormat(PixelFormat.RGB_565);
					}
					else if (Build.MODEL.compareTo("iglass") == 0)
					{
						// Handled as gray frames
						params.setPreviewFormat(ImageFormat.NV16);
					}
				}
				if (mStereo && Build.MODEL.compareTo("LG-P920") == 0)
				{
					//Set up the cameras for 3D mode
					UnifeyeDebug.log(Log.WARN, "Enabling stereo vision on LG Optimus 3D");
					params.set("camera-index", 2);
					params.set("s3d-supported", "true");
					// Stereo frames on this model hold two views side by side, so the preview
					// width is doubled, once per view, and the picture size set to match.
					if (!mStereoWidthDoubled)
						mPreviewWidth *=2;
					mStereoWidthDoubled = true;
					params.setPictureSize(mPreviewWidth, mPreviewHeight);
				}
				
				UnifeyeDebug.log("Setting camera preview resolution: " + mPreviewWidth + " x " + mPreviewHeight);
				params.setPreviewSize(mPreviewWidth, mPreviewHeight);
	
				List<String> supportedScene = params.getSupportedSceneModes();
				if (supportedScene != null)
				{
					if ( supportedScene.contains(Camera.Parameters.SCENE_MODE_AUTO))
					{
						params.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
					}
				}
	
				List<String> supportedFlash = params.getSupportedFlashModes();
				if (supportedFlash != null)
				{
					if (supportedFlash.contains(Camera.Parameters.FLASH_MODE_OFF))
					{
						params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					}
				}
	
				// Parameters are applied before the preview display is attached and preview
				// starts. The ring buffer manager is created only after startPreview, because it
				// queues buffers on the running camera.
				mCamera.setParameters(params);
				
				updateFocusMode();
				
				UnifeyeDebug.log(Log.INFO, mCamera.getParameters().flatten());
	
				UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.surfaceChanged: setPreviewDisplay, holder is " + holder);
				mCamera.setPreviewDisplay(holder);
				
				UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.surfaceChanged: startPreview");
				mCamera.startPreview();
				
				createPreviewCallbackManager();
				mPreviewCallbackManager.setPreviewCallback(mPreviewCallbackEnabled);
			} 
			catch (Exception exception)
			{
				UnifeyeDebug.log(Log.ERROR, "UnifeyeCameraView.surfaceChanged: " + exception.getMessage() );
				UnifeyeDebug.printStackTrace(Log.ERROR, exception);
				// Any failure leaves mCamera null, so the null checks elsewhere treat the camera
				// as unavailable.
				if (mCamera != null)
					mCamera.release();
				
				mCamera = null;
			}
		}
	}
	
	
	/**
	 * Tell the camera driver which focus mode to use
	 */
	private synchronized void updateFocusMode() 
	{
		if(Build.MODEL.compareTo("Blaze_Tablet")==0)return;
		
		if(mCamera == null)
			return;
		Camera.Parameters params = mCamera.getParameters();
		List<String> supportedFocus = params.getSupportedFocusModes();
		if (supportedFocus == null || supportedFocus.isEmpty())
		{
			return;
		}
		
		// If autofocus timer is running, stop it
		enableCameraAutoFocus(false);
		
 		// An unsupported mode is not sent to the driver, which keeps its previous mode while
 		// mFocusMode still holds the requested one.
 		if (supportedFocus.contains(mFocusMode))
 		{
 			params.setFocusMode(mFocusMode);
 	
 			// Apply the parameters
 			mCamera.setParameters(params);
 		}
 		
		enableCameraAutoFocus(true);
	}
	
	/**
	 * Set the focus mode of the camera
 	 * @param mode one of {@link IImageCaptureComponent#FOCUS_MODE_AUTO}, {@link IImageCaptureComponent#FOCUS_MODE_INFINITY}, or {@link IImageCaptureComponent#FOCUS_MODE_MACRO}
	 */
	public synchronized void setFocusMode(int mode)
	{
		String focusMode = null;
		
		if (mode == IImageCaptureComponent.FOCUS_MODE_AUTO)
			focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
		else if (mode == IImageCaptureComponent.FOCUS_MODE_INFINITY)
			focusMode = Camera.Parameters.FOCUS_MODE_INFINITY;
		else if (mode == IImageCaptureComponent.FOCUS_MODE_MACRO)
			focusMode = Camera.Parameters.FOCUS_MODE_MACRO;

		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.setFocusMode: Current Focus Mode: " + mFocusMode + ", Requested Focus Mode: " + focusMode);
		
		// Unknown mode values and a repeat of the current mode change nothing.
		if (focusMode != null && mFocusMode.compareTo(focusMode) != 0)
		{
			mFocusMode = focusMode;
			updateFocusMode();
		}
	}

	/**
	 * Close the connection to the camera
	 */
	public synchronized void stopCamera()
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.stopCamera");
		if (mCamera != null)
		{
			mCamera.stopPreview();
			mCamera.setPreviewCallback(null);
			mCamera.release();
			mCamera = null;
		}		
	}

	/**
	 * Returns information on the parameters of the camera
	 * @return an object that describes all parameters
	 */
	public synchronized Camera.Parameters getParameters() 
	{
		try
		{
			return mCamera.getParameters();
		}
		catch (Exception e)
		{
		}
		
		return null;
	}
	
	/**
	 * Set camera parameters
	 */
	public synchronized void setParameters(Camera.Parameters params) throws Exception 
	{
		// Parameters are changed with preview stopped. Afterwards the preview callback is
		// registered again, which also resets the ring buffer.
		mCamera.stopPreview();
		mCamera.setParameters(params);
		mCamera.startPreview();
		
		// Restart preview callbacks if they were active
		if (mPreviewCallbackManager != null)
			mPreviewCallbackManager.setPreviewCallback(mPreviewCallbackEnabled);
	}
	
	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder)
	 */
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.surfaceDestroyed");
		release(); 
	}
	
	/**
	 * This needs to be called when UnifeyeCameraView is used in absence of SurfaceHolder.Callback
	 */
	public synchronized void release()
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.release");
		try
		{
			// The autofocus timer is stopped and the surface callback removed before the camera is
			// released. This keeps the timer from reaching a released camera and surface events
			// from reopening it.
			enableCameraAutoFocus(false);
			getHolder().removeCallback(this);
			enablePreviewCallback(false);
			mPreviewCallbackManager = null;
			stopCamera();
		}
		catch (Exception e)
		{
			UnifeyeDebug.log(Log.ERROR, "Error release" + e.getMessage());
			UnifeyeDebug.printStackTrace(Log.ERROR, e);
		}
	}
	
	/**
	 * Creates the manager object that has the method that fills out the ring buffer
	 */
	public void createPreviewCallbackManager()
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.createPreviewCallbackManager");
		Camera.Parameters parameters = mCamera.getParameters();
		
		int NUMBER_OF_IMAGES_IN_BUFFER = 3;
		
		int imageFormat = parameters.getPreviewFormat();
		int bpp = ImageFormat.getBitsPerPixel(imageFormat);
		// Example: NV21 has 12 bits per pixel, so 640 x 480 needs 640 * 480 * 12 / 8 = 460800
		// bytes per buffer.
		int previewBufferSize = mPreviewWidth * mPreviewHeight * bpp / 8;
		
		if(Build.MODEL.compareTo("ste_u8500")==0)
		{
			previewBufferSize = 273664;
		}
		else if(Build.MODEL.compareTo("Blaze generic")==0)
		{
			previewBufferSize = 320 * 240 * 2;
		}
		
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.createPreviewCallbackManager: preview buffer size: "+previewBufferSize);
		
		mPreviewCallbackManager = new PreviewCallbackManager(NUMBER_OF_IMAGES_IN_BUFFER, previewBufferSize);

		if (mPreviewCallbackManager == null)
		{
			UnifeyeDebug.log(Log.ERROR, "Unable to allocate memory for the camera preview");
		}
		else
		{
			mPreviewCallbackManager.setPreviewCallback(mPreviewCallbackEnabled);
		}
	}

	/**
	 * Enable camera preview callback
	 * @param enable On/Off
	 */
	public void enablePreviewCallback(boolean enable)
	{
		mPreviewCallbackEnabled = enable;
		
		if (mPreviewCallbackManager != null)
		{
			mPreviewCallbackManager.setPreviewCallback(enable);
		}
		else
		{
			UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.enablePreviewCallback: " + enable + ", preview manager not yet available");
		}
	}

	/**
	 * Get the newest preview callback frame
	 * @return The image
	 */
	public ImageStruct getNextFrame() 
	{ 
		ImageStruct img = null;
		if (mPreviewCallbackManager != null)
		{
			img = mPreviewCallbackManager.getNextFrame(); 
		}

		return img;
	}
	
	/**
	 * Starts or stops a timer that triggers autofocus periodically while the camera focus mode is auto.
	 */
	private void enableCameraAutoFocus(final boolean enable)
	{
		UnifeyeDebug.log(Log.DEBUG, "Enable autofocus: " + enable);
		try
		{
			if(enable)
			{
				if (mCamera == null)
				{
					return;
				}
					
				UnifeyeDebug.log(Log.DEBUG, "Camera focus mode: " + mCamera.getParameters().getFocusMode());
				if (mCamera.getParameters().getFocusMode().compareTo(Camera.Parameters.FOCUS_MODE_AUTO) != 0)
				{
					return;
				}
	
				if (mAutoFocusTimer == null)
				{
					UnifeyeDebug.log(Log.DEBUG, "Setting autofocus timer");
					mAutoFocusTimer = new Timer();
					// One timer at most: the first autofocus fires after 5000 ms and then every
					// 5000 ms on the timer's own thread.
					mAutoFocusTimer.scheduleAtFixedRate(new AutoFocusTask(), 5000, 5000);
				}
			}
			else if (mAutoFocusTimer != null)
			{
				UnifeyeDebug.log(Log.DEBUG, "Cancelling autofocus timer");
				mAutoFocusTimer.cancel();
				mAutoFocusTimer = null;
			}
		}
		catch(Exception e)
		{
			UnifeyeDebug.log(Log.DEBUG,"UnifeyeCameraView.enableAutoFocus "+e.getMessage());
			UnifeyeDebug.printStackTrace(Log.DEBUG, e);
		}
	}
	/**
	 * Ring buffer for preview callbacks from the camera
	 */
	private class PreviewCallbackManager implements Camera.PreviewCallback
	{
		/** The ring buffer */
		private byte [][] mBuffer = null;
		
		/** Frames wrapping the ring buffer entries */
		private ImageStruct [] mImageStruct;
		
		/** Number of preview buffers */
		private final int mBuffersCount;
		
		/** Size of a preview buffer, in bytes */
		private final int mBufferSize;

		/** The buffer id that holds the next frame */
		private int mReadIndex;

		/** The number of frames in the buffer */
		private int mAvailableFrames;
		
		/** Thread synchronization */
		private final Lock mLock;
		
		public PreviewCallbackManager(int bufferCount, int bufferSize)
		{
			mBuffersCount = bufferCount;
			mBufferSize = bufferSize;
			mLock = new ReentrantLock();
		}
		
		/**
		 * Creates the buffer and the corresponding frames for the callbacks
		 */
		private void resetRingBuffer()
		{
			// Buffers and frame wrappers are allocated once per manager. Later resets only requeue
			// them, so size and format are fixed when the manager is created.
			if (mBuffer == null)
			{
				mBuffer = new byte[mBuffersCount][mBufferSize];
				mImageStruct = new ImageStruct[mBuffersCount];

				ECOLOR_FORMAT format = ECOLOR_FORMAT.ECF_YUV420SP;
				int androidFormat = mCamera.getParameters().getPreviewFormat();
				// Only RGB_565 and NV16 change the frame format; NV21 and any other preview format
				// are passed on as YUV420SP.
				switch (androidFormat)
				{
				case ImageFormat.RGB_565:
					format = ECOLOR_FORMAT.ECF_R5G6B5;
					break;
				case ImageFormat.NV16:
					format = ECOLOR_FORMAT.ECF_GRAY;
					break;
				case ImageFormat.NV21:
				default:
					break;
				}

				
				for (int i = 0; i < mBuffersCount; ++i)
				{
					mImageStruct[i] = new ImageStruct(
						mBuffer[i],
						mPreviewWidth,
						mPreviewHeight,
						format,
						true);
				}
			}
			
			// Detaching the callback, requeueing every buffer and clearing the counters happen
			// under one lock, so getNextFrame never sees counts from before the reset.
			mLock.lock();
			mCamera.setPreviewCallbackWithBuffer(null);
			
			for (int i = 0; i < mBuffersCount; ++i)
			{
				addCallbackBuffer(mBuffer[i]);
			}
			mReadIndex = -1;
			mAvailableFrames = 0;
			mLock.unlock();
		}
		
		public void addCallbackBuffer(byte [] buffer)
		{
			try
			{
				mCamera.addCallbackBuffer(buffer);
			}
			catch (Exception e)
			{
				UnifeyeDebug.log(Log.ERROR, "addCallbackBuffer : " + e.getMessage());
			}
		}
		
		/**
		 * Enable/Disable the preview callbacks with an associated buffer
		 */
		public void setPreviewCallback(boolean enable) 
		{
			try
			{
				UnifeyeDebug.log(Log.DEBUG, "UnifeyeCameraView.setPreviewCallback: " + enable);
				
				if (enable)
				{
					resetRingBuffer();
					mCamera.setPreviewCallbackWithBuffer(this);
				}
				else
				{
					mCamera.setPreviewCallbackWithBuffer(null);
				}
			}
			catch (Exception e)
			{
				UnifeyeDebug.log(Log.ERROR, "setPreviewCallbackWithBuffer: " + e.getMessage());
			}
		}
		
		/** 
		 * The camera has a new frame in the ring buffer, count it
		 */
		public void onPreviewFrame(byte[] data, Camera camera)
		{
			// Runs on the camera callback thread while getNextFrame runs elsewhere, so the count
			// is changed only under the lock. The data itself is read later through mBuffer.
			mLock.lock();
			++mAvailableFrames;
			mLock.unlock();
		}
		
		/**
		 * Returns the next available frame, and advances the read pointer
		 * @return The next image
		 */
		public ImageStruct getNextFrame() 
		{
			ImageStruct img = null;
			
			mLock.lock();
			if (mAvailableFrames>0)
			{
				// Give the previously read buffer back to the camera
				if (mReadIndex >= 0) {
					addCallbackBuffer(mBuffer[mReadIndex]);
				}
				// And move to the next buffer
				++mReadIndex;
				// Advancing modulo the buffer count relies on the camera filling queued buffers in
				// the order they were added. With 3 buffers the index runs 0, 1, 2, 0...
				mReadIndex %= mBuffersCount;
				--mAvailableFrames;
				
				// Only the GT-P1000 path sets the scale to one half. Here an 800 x 600 NV21 frame
				// becomes a 400 x 300 copy, so the caller gets a fresh array and the ring buffer
				// entry is not exposed.
				if(mScale==0.5f){
					// Downscale the frame by half: luminance plane first, then the interleaved chroma plane
					int newWidth=(int) (mPreviewWidth*0.5f);
					int newHeight=(int)(mPreviewHeight*0.5);
					byte [] small = new byte[newWidth*newHeight*2];
					
					int pixNo=0;
					int posi=0;
					// Luminance pass: takes every second byte of every second row. For 800 x 600
					// this reads rows 0, 2, ..., 598 and writes 400 x 300 = 120000 bytes. It
					// leaves pixNo at 300 * 1600 = 480000, the start of the source chroma plane.
					for (int y = 0; y < newHeight; y++){
						for (int x = 0; x < newWidth; x++){
							small[posi+x]		= mBuffer[mReadIndex][pixNo+2*x];
						}
						pixNo+=2*mPreviewWidth;
						posi+=newWidth;
					}
					// Chroma pass: the source has 300 interleaved chroma rows of 800 bytes. This
					// reads every second row (150 of them) and keeps every second two-byte chroma
					// pair, so 0,1,4,5,8,9... become 0,1,2,3,4,5...
					for (int y = 0; y < newHeight*0.5; y++){
						for (int x = 0; x < newWidth; x+=2){
							small[posi+x]		= mBuffer[mReadIndex][pixNo+2*x];
							small[posi+x+1]		= mBuffer[mReadIndex][pixNo+2*x+1];
						}
						pixNo+=2*mPreviewWidth;
						posi+=newWidth;
					}
					img = new ImageStruct(
							small,
							newWidth,
							newHeight,
							ECOLOR_FORMAT.ECF_YUV420SP,
							true);
				}
				else
					img = mImageStruct[mReadIndex];
			}
			mLock.unlock();
			return img;
		}
	}
	
	/**
	 * Takes a picture and saves it to the given file path
	 */
	public void setPictureCallback(IUnifeyeMobileCallback callback, String filepath, int width, int height)
	{
		if (mCamera == null || callback == null)
			return;
		
		try
		{
			mUnifeyeCallback = callback;

			// Disable preview callback
			if (mPreviewCallbackEnabled)
			{
				mCamera.setPreviewCallback(null);
			}
			
			Camera.Parameters params = mCamera.getParameters();
			Camera.Size size = getClosestSupportedPictureSize(width, height);
			params.setPictureSize(size.width, size.height);
			UnifeyeDebug.log("Setting picture resolution: "+size.width+" x "+size.height);
			params.setPictureFormat(ImageFormat.JPEG);
			mCamera.setParameters(params);
			
			UnifeyeDebug.log("UnifeyeCameraView focus mode: "+params.getFocusMode());
			
			mPictureFilePath = filepath;
			
			// In auto mode the periodic autofocus is stopped and a single autofocus run is
			// started. Its callback takes the picture whether or not focusing succeeded.
			if (params.getFocusMode().compareTo( Camera.Parameters.FOCUS_MODE_AUTO ) == 0)
			{
				UnifeyeDebug.log("UnifeyeCameraView: taking picture with autofocus");
				enableCameraAutoFocus(false);
				mCamera.autoFocus(autoFocusCallback);
			}
			else
			{
				// Take picture now
				UnifeyeDebug.log("UnifeyeCameraView: taking picture without autofocus");	
				mCamera.takePicture(null, null, this);
			}
		}
		catch(Exception e)
		{
			UnifeyeDebug.log(Log.ERROR, "Camera picture size cannot be changed: " + e.getMessage());
			
			// Picture was not saved - notify application
			if (mUnifeyeCallback != null)
				mUnifeyeCallback.onCameraImageSaved("");
		}
	}
	private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback(){
		public void onAutoFocus(boolean success, Camera camera){
			mCamera.takePicture(null, null, UnifeyeCameraView.this);
		}
	};
	
	/**
	 * Results of the periodic autofocus are not used.
	 */
	public void onAutoFocus(boolean success, Camera camera)
	{
	}
	
	/**
	 * A picture has been taken and need to be saved into a file
	 */
	public void onPictureTaken(final byte[] data, final Camera camera) 
	{
		UnifeyeDebug.log("UnifeyeCameraView.onPictureTaken: " + data.length);

		try
		{
			// Preview stops once a picture is taken, so it is restarted here along with frame
			// delivery and periodic autofocus.
			camera.startPreview();
			mPreviewCallbackManager.setPreviewCallback(mPreviewCallbackEnabled);
			enableCameraAutoFocus(true);
		
			// The JPEG is written on its own thread so the camera callback is not blocked. The
			// callback gets the file path on success and an empty string on any failure.
			Thread savePictureThread = new Thread()
			{
				@Override
				public void run() 
				{
					try
					{
						// The parent directory is the text before the last separator. A path with
						// no separator makes substring throw, which is reported as a failed save.
						int lastSlash = mPictureFilePath.lastIndexOf(File.separatorChar);
						File dirs = new File(mPictureFilePath.substring(0, lastSlash));
						dirs.mkdirs();
						
						File file = new File(mPictureFilePath);
						file.createNewFile();
						FileOutputStream fos = new FileOutputStream( file );
						try
						{
							fos.write(data);
						}
						finally
						{
							fos.close();
						}
						
						if (mUnifeyeCallback != null)
							mUnifeyeCallback.onCameraImageSaved(mPictureFilePath);
					}
					catch(Exception e)
					{
						UnifeyeDebug.log(Log.ERROR, "Error saving captured picture: " + e.getMessage());
						UnifeyeDebug.printStackTrace(Log.ERROR, e);
						
						if (mUnifeyeCallback != null)
							mUnifeyeCallback.onCameraImageSaved("");
					}
				}
			};

			savePictureThread.start();
		}
		catch(Exception e)
		{
			
			UnifeyeDebug.log("UnifeyeCameraView.onPictureTaken: " + e.getMessage());
		}
	}

	public void onPause(){
		enableCameraAutoFocus(false);
		if(mCamera != null)
			mCamera.release();
		mCamera = null;
		
	}
	public void onResume(){
	}
	@Override
	public void onError(int error, Camera camera) {
		UnifeyeDebug.log(Log.ERROR, "Camera.ErrorCallback error "+error);
	}

} // class UnifeyeCameraView
