/*
 * Static bridge to the native library, which the static initializer loads when the class is first
 * used, before any native method can be called. Camera start and stop are posted to the activity's
 * UI thread before calling native code, and a single lazily created UnifeyeSensorsManager is
 * registered with the native side and then started or stopped by flag.
 */
package com.velrora.unifeye;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velrora.unifeye.ndk.ISensorsComponent;

public final class UnityProxy
{
	/**
	 * Created by the first StartSensors with that call's context and reused by every later call.
	 */
	private static UnifeyeSensorsManager	sensorsManager;
	
	// Native capture component control
	public static final native void startCamera(int cameraIndex, int width, int height);
	public static final native void stopCamera();

	// Native sensor value setters
	public static final native void setSensorLLA(double lat, double lon, double alt, double acc);
	public static final native void setSensorCompassAngle(float angle);
	public static final native void setSensorAccelerometer(float x, float y, float z);
		
	// Natively register a new Sensors Component
	public static final native void registerSensorsComponent(long CPtrSensorsComponent, ISensorsComponent sc);
	
	/**
	 * Returns immediately; the native start runs later on the UI thread.
	 */
	public static void StartCamera(Activity activity, final int index, final int width, final int height)
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeProxy.StartCamera: " + index + ", " + width + ", " + height);
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				startCamera(index, width, height);
			}
		});
	}
	
	public static void StopCamera(Activity activity)
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeProxy.StopCamera");
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				stopCamera();
			}
		});
	}
		
	public static void StartSensors(Context context, int flags)
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeProxy.StartSensors: " + flags);
		if( sensorsManager == null )
		{
			UnifeyeDebug.log("UnifeyeProxy.StartSensors: creating new SensorManager");
			sensorsManager = new UnifeyeSensorsManager(context);	
			// The Java object and its native pointer are registered once, on creation only.
			registerSensorsComponent(ISensorsComponent.getCPtr(sensorsManager), sensorsManager);
		}
		
		sensorsManager.start(flags);
	}
	
	public static void StopSensors()
	{
		UnifeyeDebug.log(Log.DEBUG, "UnifeyeProxy.StopSensors");
		if( sensorsManager != null )
		{
			// Stops every flag once; with reference counting, a sensor started by two StartSensors
			// calls keeps running after one StopSensors.
			sensorsManager.stop(ISensorsComponent.SENSOR_ALL);
		}
	}
	
	// Static initializer
	static
	{
		System.loadLibrary("as_unifeyesdkmobile");
	}
}
