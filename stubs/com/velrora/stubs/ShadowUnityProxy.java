/*
 * Stand-in for the native engine as_unifeyesdkmobile behind UnityProxy's natives (the engine is
 * not rebuilt here): it creates and drives the capture component, keeps the registered sensors
 * component and the values of the three sensor setters, and does the engine's side of each job,
 * always through the SwigDirector_* up-calls and the native heap of ShadowEngineJNI. It renders,
 * tracks and loads nothing. A Robolectric shadow, listed in robolectric.properties.
 */
package com.velrora.stubs;

import static com.velrora.unifeye.ndk.AS_UnifeyeSDKMobileJNI.*;

import android.app.Activity;

import com.velrora.stubs.ShadowEngineJNI.NativeImage;
import com.velrora.unifeye.UnityProxy;
import com.velrora.unifeye.ndk.IImageCaptureComponent;
import com.velrora.unifeye.ndk.ISensorsComponent;
import com.velrora.unifeye.ndk.IUnifeyeMobileAudioCallback;
import com.velrora.unifeye.ndk.IUnifeyeMobileCallback;

import java.lang.reflect.Method;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = UnityProxy.class, isInAndroidSdk = false)
public class ShadowUnityProxy {

    private static Activity activity;
    private static IImageCaptureComponent capture;
    private static long sensorsAddress;

    /** What the setters gave the engine: latitude, longitude, altitude, accuracy. */
    public static double[] sensorLLA;
    public static float sensorCompassAngle;
    /** What setSensorAccelerometer gave the engine: x, y, z. */
    public static float[] sensorAccelerometer;

    /** The host's current activity, as Unity hands it to the engine. */
    public static void setActivity(Activity current) {
        activity = current;
    }

    @Resetter
    public static void reset() {
        activity = null;
        capture = null;
        sensorsAddress = 0;
        sensorLLA = null;
        sensorCompassAngle = 0;
        sensorAccelerometer = null;
    }

    @Implementation
    protected static void registerSensorsComponent(long ptr, ISensorsComponent component) {
        sensorsAddress = ptr;
    }

    @Implementation
    protected static void startCamera(int cameraIndex, int width, int height) {
        try {
            Method factory = Class.forName("com.velrora.unifeye.UnifeyeCaptureComponent")
                    .getDeclaredMethod("createUnifeyeCaptureComponent", Activity.class);
            factory.setAccessible(true);
            capture = (IImageCaptureComponent) factory.invoke(null, activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the capture component", e);
        }
        SwigDirector_IImageCaptureComponent_initialize__SWIG_0(capture, cameraIndex, width, height);
        SwigDirector_IImageCaptureComponent_startCapture(capture);
    }

    @Implementation
    protected static void stopCamera() {
        if (capture != null) {
            SwigDirector_IImageCaptureComponent_stopCapture(capture);
            SwigDirector_IImageCaptureComponent_release(capture);
            capture = null;
        }
    }

    @Implementation
    protected static void setSensorLLA(double lat, double lon, double alt, double acc) {
        sensorLLA = new double[] {lat, lon, alt, acc};
    }

    @Implementation
    protected static void setSensorCompassAngle(float angle) {
        sensorCompassAngle = angle;
    }

    @Implementation
    protected static void setSensorAccelerometer(float x, float y, float z) {
        sensorAccelerometer = new float[] {x, y, z};
    }

    // The engine's side of the jobs

    private static ISensorsComponent sensors() {
        return (ISensorsComponent) ShadowEngineJNI.at(sensorsAddress);
    }

    /** The registered component's location: latitude, longitude, altitude, accuracy. */
    public static double[] readLocation() {
        return ((double[]) ShadowEngineJNI.at(SwigDirector_ISensorsComponent_getLocation(sensors()))).clone();
    }

    /** The registered component's accelerometer reading: x, y, z. */
    public static float[] readAccelerometer() {
        return ((float[]) ShadowEngineJNI.at(SwigDirector_ISensorsComponent_getAccelerometerReading(sensors()))).clone();
    }

    public static float readCompass() {
        return SwigDirector_ISensorsComponent_getCompassReading(sensors());
    }

    /** The frame whose address the capture component hands over; its buffer is the Java array itself. */
    public static NativeImage pullFrame() {
        return (NativeImage) ShadowEngineJNI.at(SwigDirector_IImageCaptureComponent_getCapturedImage(capture));
    }

    /** Initializes the capture component again, as the engine may; true where it succeeded. */
    public static boolean initializeCamera(int cameraIndex, long width, long height) {
        return SwigDirector_IImageCaptureComponent_initialize__SWIG_0(capture, cameraIndex, width, height);
    }

    /** Asks the capture component for a picture, reported to the callback connected at its address. */
    public static void requestImage(IUnifeyeMobileCallback callback, String filepath, int width, int height) {
        SwigDirector_IImageCaptureComponent_requestImage(capture, ShadowEngineJNI.addressOf(callback), filepath, width, height);
    }

    public static void setFocusMode(int mode) {
        SwigDirector_IImageCaptureComponent_setFocusMode(capture, mode);
    }

    /** Hands PCM bytes to the audio callback as a native ByteBuffer. */
    public static void playAudio(IUnifeyeMobileAudioCallback callback, byte[] pcm) {
        SwigDirector_IUnifeyeMobileAudioCallback_onAudioSample(callback, ShadowEngineJNI.store(pcm.clone()));
    }

    public static void pauseAudio(IUnifeyeMobileAudioCallback callback) {
        SwigDirector_IUnifeyeMobileAudioCallback_onAudioPause(callback);
    }

    public static void restartAudio(IUnifeyeMobileAudioCallback callback) {
        SwigDirector_IUnifeyeMobileAudioCallback_onAudioRestart(callback);
    }

    public static void stopAudio(IUnifeyeMobileAudioCallback callback) {
        SwigDirector_IUnifeyeMobileAudioCallback_onAudioStop(callback);
    }
}
