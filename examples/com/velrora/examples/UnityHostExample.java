/*
 * The start: one short Robolectric run that does Unity's and the device's part and no more, then
 * prints what came back. Robolectric stands in for the device, stubs/ for the native engine.
 */
package com.velrora.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.velrora.stubs.ShadowEngineJNI.NativeImage;
import com.velrora.stubs.ShadowUnityProxy;
import com.velrora.tools.io.AssetsManager;
import com.velrora.unifeye.UnifeyeAudioRenderer;
import com.velrora.unifeye.UnifeyeCameraView;
import com.velrora.unifeye.UnifeyeDebug;
import com.velrora.unifeye.UnityProxy;
import com.velrora.unifeye.ndk.ECOLOR_FORMAT;
import com.velrora.unifeye.ndk.IImageCaptureComponent;
import com.velrora.unifeye.ndk.ISensorsComponent;
import com.velrora.unifeye.ndk.IUnifeyeMobileCallback;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * One test method plays the host's part in Unity's order (device set-up, assets, sensors, camera,
 * focus and picture, audio, shutdown) and prints each result through say; it asserts nothing, so a
 * failure shows only as an exception or an odd printed value.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /**
     * The ">> " prefix sets these lines apart from UnifeyeDebug's log output, which also reaches
     * System.out once ShadowLog.stream is set.
     */
    private static void say(String line) {
        System.out.println(">> " + line);
    }

    /**
     * Maps a numeric colour format back to its constant's name by comparing swigValue; a number
     * matching none of the four, say 99, comes back as "99".
     */
    private static String format(int value) {
        for (ECOLOR_FORMAT f : new ECOLOR_FORMAT[] {ECOLOR_FORMAT.ECF_A1R5G5B5, ECOLOR_FORMAT.ECF_R5G6B5,
                ECOLOR_FORMAT.ECF_YUV420SP, ECOLOR_FORMAT.ECF_GRAY}) {
            if (f.swigValue() == value) {
                return f.toString();
            }
        }
        return String.valueOf(value);
    }

    /** The app's callback for the picture it asked the engine for. */
    static final class PictureCallback extends IUnifeyeMobileCallback {
        /**
         * Count of one, released by onCameraImageSaved; path is written before countDown, so a
         * thread returning from await sees it, and it is volatile because the callback may come on
         * a thread other than the test's.
         */
        final CountDownLatch saved = new CountDownLatch(1);
        volatile String path;

        @Override
        public void onCameraImageSaved(String filepath) {
            path = filepath;
            saved.countDown();
        }
    }

    @Test
    public void run() throws Exception {
        // 1. The device: an activity, a camera, gravity and orientation sensors, a last known fix.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers camera 0 with a default CameraInfo so that Camera.open(0) and StartCamera with
        // index 0 have a camera to find.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // The shadow is kept so the run can add sensors, push events to whatever listeners
        // StartSensors registers, and count those listeners at the end.
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(gravity);
        sensors.addSensor(orientation);
        // A last known GPS fix with latitude, longitude, altitude and accuracy set, for the
        // location the engine reads later.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.137);
        fix.setLongitude(11.575);
        fix.setAltitude(519);
        fix.setAccuracy(12);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ShadowUnityProxy.setActivity(activity);
        // Sends Robolectric's log, and with it UnifeyeDebug's messages once logging is enabled, to
        // standard output.
        ShadowLog.stream = System.out;
        UnifeyeDebug.enableLogging(true);

        // 2. Assets
        AssetsManager.extractAllAssets(activity, true);
        // Prints where each asset was extracted; a name that was not extracted would print null.
        for (String name : new String[] {"readme.txt", "models/triangle.obj"}) {
            say("asset " + name + " -> " + AssetsManager.getAssetPath(name));
        }

        // 3. Sensors, as Unity starts them
        UnityProxy.StartSensors(activity, ISensorsComponent.SENSOR_ALL);
        // One gravity event of (0.5, 9.6, 1.2) and one orientation event with azimuth 45 reach
        // every listener on the manager before the engine-side reads below.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[] {0.5f, 9.6f, 1.2f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] {45, 0, 0}).build());
        say("engine reads accelerometer " + Arrays.toString(ShadowUnityProxy.readAccelerometer()));
        say("engine reads compass " + ShadowUnityProxy.readCompass());
        // Idles the main looper for 500 ms so anything posted to it in that time runs before the
        // location is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        say("engine reads location " + Arrays.toString(ShadowUnityProxy.readLocation()));
        // The LLA passed here is read back from ShadowUnityProxy.sensorLLA to show what the engine
        // keeps.
        UnityProxy.setSensorLLA(52.52, 13.405, 34, 5);
        say("engine keeps LLA " + Arrays.toString(ShadowUnityProxy.sensorLLA));

        // 4. Camera, as Unity starts it; the device creates the surface and fills two frames
        Camera probe = Camera.open(0);
        shadowOf(probe.getParameters()).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_MACRO);
        probe.release();
        UnityProxy.StartCamera(activity, 0, 640, 480);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The camera view is found as the last child of the content view, so this relies on
        // StartCamera having added it after any other child.
        UnifeyeCameraView view = (UnifeyeCameraView) content.getChildAt(content.getChildCount() - 1);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Plays the device's part for every callback on the view's holder: surfaceCreated first,
        // then surfaceChanged at 640x480.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.OPAQUE, 640, 480);
        }
        Camera camera = view.getCamera();
        // These are the callback buffers the camera view queued; the loop needs at least two, or
        // get(1) throws IndexOutOfBoundsException.
        List<byte[]> queued = shadowOf(camera).getAddedCallbackBuffers();
        for (int i = 0; i < 2; i++) {
            byte[] buffer = queued.get(i);
            // The first four bytes become 16 for the first frame and 32 for the second, so the
            // printed bytes show which buffer each pulled frame came from.
            Arrays.fill(buffer, 0, 4, (byte) (16 * (i + 1)));
            shadowOf(camera).invokePreviewCallback(buffer);
            NativeImage frame = ShadowUnityProxy.pullFrame();
            say("engine pulls frame " + frame.width + "x" + frame.height + " " + format(frame.colorFormat)
                    + " first bytes " + Arrays.toString(Arrays.copyOf(frame.buffer, 4)));
        }

        // 5. Focus and a still picture
        ShadowUnityProxy.setFocusMode(IImageCaptureComponent.FOCUS_MODE_MACRO);
        say("camera focus mode " + camera.getParameters().getFocusMode());
        PictureCallback app = new PictureCallback();
        // The picture goes to pictures/shot.jpg under the files directory, and the wait for the
        // callback is capped at five seconds.
        String picture = new File(activity.getFilesDir(), "pictures/shot.jpg").getPath();
        ShadowUnityProxy.requestImage(app, picture, 800, 600);
        // The result of await is not checked; the next line needs onCameraImageSaved to have run,
        // since app.path is otherwise null and new File(null) throws.
        app.saved.await(5, TimeUnit.SECONDS);
        say("app's callback receives " + app.path + " (" + new File(app.path).length() + " bytes, as the camera gave them)");

        // 6. Audio
        ShadowAudioTrack.addAudioDataListener((track, data, audioFormat) ->
                say("AudioTrack receives " + Arrays.toString(data)));
        UnifeyeAudioRenderer renderer = new UnifeyeAudioRenderer();
        // Eight bytes, four of them negative, go through the renderer, which is released
        // afterwards.
        ShadowUnityProxy.playAudio(renderer, new byte[] {0, 1, 2, 3, -4, -3, -2, -1});
        renderer.release();

        // 7. Unity stops everything
        UnityProxy.StopCamera(activity);
        UnityProxy.StopSensors();
        // If StopCamera removed the camera view, the last child is no longer that view, and the
        // first printed value reports this.
        View stillThere = content.getChildAt(content.getChildCount() - 1);
        say("camera view gone: " + (stillThere != view) + ", camera released: " + shadowOf(camera).isReleased()
                + ", sensor listeners left: " + sensors.getListeners().size());
    }
}
