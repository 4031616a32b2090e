/*
 * Exercises the camera path under Robolectric, with the test playing the device.
 * UnityProxy.StartCamera is expected to attach a UnifeyeCameraView to the activity's content.
 * startCamera then fires the surface callbacks, and deliverFrame or invokePreviewCallback fills a
 * queued preview buffer. The engine's side goes through ShadowUnityProxy: its pullFrame,
 * requestImage, setFocusMode and initializeCamera act on the capture component that its
 * startCamera created, so every test calls startCamera before them. setUp must run first, since it
 * registers camera 0 and hands the new activity to the shadow, whose static state Robolectric
 * clears between tests with its resetter.
 */
package com.velrora.unifeye;

import static com.velrora.unifeye.ndk.IImageCaptureComponent.FOCUS_MODE_MACRO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.velrora.stubs.ShadowEngineJNI.NativeImage;
import com.velrora.stubs.ShadowUnityProxy;
import com.velrora.unifeye.ndk.ECOLOR_FORMAT;
import com.velrora.unifeye.ndk.IUnifeyeMobileCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class UnityProxyCameraTest {
    /**
     * Created in setUp; its content view is where cameraView looks for the attached camera view.
     */
    private Activity activity;

    /** The app's callback: the engine hands the capture component a wrapper of its address. */
    static final class SavedCallback extends IUnifeyeMobileCallback {
        /**
         * Counted down once when the save is reported, so the test can wait for a report that need
         * not arrive on the test thread.
         */
        final CountDownLatch saved = new CountDownLatch(1);
        volatile String path;

        @Override
        public void onCameraImageSaved(String filepath) {
            // The path is written before the countdown, so a thread returning from await sees it.
            path = filepath;
            saved.countDown();
        }
    }

    @Before
    public void setUp() {
        // Robolectric counts only the cameras registered this way;
        // aCameraIndexPastTheLastUsesTheLast adds camera 1 the same way.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // setup() drives the activity to resumed, so its content view exists before StartCamera
        // attaches to it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The shadow's activity is cleared by its resetter after each test, so it is set again
        // here.
        ShadowUnityProxy.setActivity(activity);
    }

    /**
     * Scans only the direct children of the content view and gives null when no camera view is
     * attached, which the checks after StopCamera rely on.
     */
    private UnifeyeCameraView cameraView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof UnifeyeCameraView) {
                return (UnifeyeCameraView) content.getChildAt(i);
            }
        }
        return null;
    }

    /** Unity starts the camera; the device creates and sizes the view's surface. */
    private UnifeyeCameraView startCamera(int index, int width, int height) {
        UnityProxy.StartCamera(activity, index, width, height);
        UnifeyeCameraView view = cameraView();
        // Robolectric creates no surface by itself, so each callback the view registered gets
        // surfaceCreated before surfaceChanged, the order a device uses, with the requested size
        // as the surface size.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.OPAQUE, width, height);
        }
        return view;
    }

    /** The camera fills the next queued callback buffer with a frame. */
    private static byte[] deliverFrame(UnifeyeCameraView view, int queued, byte marker) {
        // queued picks one of the buffers the view handed to addCallbackBuffer, in the order they
        // were added; the marker byte changes the buffer before delivery.
        byte[] buffer = shadowOf(view.getCamera()).getAddedCallbackBuffers().get(queued);
        buffer[0] = marker;
        shadowOf(view.getCamera()).invokePreviewCallback(buffer);
        return buffer;
    }

    @Test
    public void theEnginePullsPreviewFramesUntilTheCameraStops() {
        UnifeyeCameraView view = startCamera(0, 640, 480);
        Camera camera = view.getCamera();
        byte[] frame = deliverFrame(view, 0, (byte) 42);

        // The pulled image's buffer is the array delivered above, since the native image keeps the
        // caller's array.
        NativeImage pulled = ShadowUnityProxy.pullFrame();
        assertEquals(640, pulled.width);
        assertEquals(480, pulled.height);
        assertEquals(ECOLOR_FORMAT.ECF_YUV420SP.swigValue(), pulled.colorFormat);
        // YUV420SP at 640x480 holds 307200 luminance bytes plus half as many chroma bytes, 460800
        // in all.
        assertEquals(640 * 480 * 3 / 2, pulled.buffer.length);
        assertArrayEquals(frame, pulled.buffer);
        // With no new frame delivered, the next pull is expected to give an image of width 0.
        assertEquals(0, ShadowUnityProxy.pullFrame().width);
        // A second initialize reuses the attached view.
        assertTrue(ShadowUnityProxy.initializeCamera(0, 640, 480));
        assertSame(view, cameraView());

        // The camera was fetched before stopping because the view is detached afterwards, and
        // release is checked on that object.
        UnityProxy.StopCamera(activity);
        assertNull(cameraView());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void aRequestedPictureIsSavedAndReported() throws Exception {
        UnifeyeCameraView view = startCamera(0, 640, 480);
        // The folders pictures/today don't exist yet; the read at the end shows they are expected
        // to be created.
        File path = new File(activity.getFilesDir(), "pictures/today/shot.jpg");
        SavedCallback callback = new SavedCallback();

        ShadowUnityProxy.requestImage(callback, path.getPath(), 1024, 768);
        // 1024x768 is above every supported picture size, the largest being 800x600, so the
        // closest is 800 wide.
        assertEquals(800, view.getCamera().getParameters().getPictureSize().width);
        // The save is awaited only after this autofocus success is played.
        shadowOf(view.getCamera()).invokeAutoFocusCallback(true, view.getCamera());

        // Fails after 5 seconds if the save is never reported.
        assertTrue(callback.saved.await(5, TimeUnit.SECONDS));
        assertEquals(path.getPath(), callback.path);
        // Robolectric's camera hands over an empty JPEG.
        assertArrayEquals(new byte[0], Files.readAllBytes(path.toPath()));
    }

    @Test
    public void aPicturePathWithoutAFolderIsReportedAsFailed() throws Exception {
        UnifeyeCameraView view = startCamera(0, 640, 480);
        SavedCallback callback = new SavedCallback();

        ShadowUnityProxy.requestImage(callback, "shot.jpg", 640, 480);
        shadowOf(view.getCamera()).invokeAutoFocusCallback(true, view.getCamera());

        assertTrue(callback.saved.await(5, TimeUnit.SECONDS));
        // A path without a folder is reported with an empty string in place of the path.
        assertEquals("", callback.path);
    }

    @Test
    public void focusModeIsSetOnlyWhereSupported() {
        UnifeyeCameraView view = startCamera(0, 640, 480);
        ShadowUnityProxy.setFocusMode(FOCUS_MODE_MACRO);
        // Macro is not among the supported modes at this point, so the test expects auto to
        // remain.
        assertEquals(Camera.Parameters.FOCUS_MODE_AUTO, view.getCamera().getParameters().getFocusMode());
        UnityProxy.StopCamera(activity);

        // The supported modes are set on a directly opened camera 0, which is then released so
        // startCamera can open it; the test expects the list to carry over to the view's camera.
        Camera camera = Camera.open(0);
        shadowOf(camera.getParameters()).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_MACRO);
        camera.release();
        view = startCamera(0, 640, 480);
        ShadowUnityProxy.setFocusMode(FOCUS_MODE_MACRO);
        assertEquals(Camera.Parameters.FOCUS_MODE_MACRO, view.getCamera().getParameters().getFocusMode());
    }

    @Test
    public void closestSupportedSizesKeepTheEarlierEntryOnATie() {
        // Supported previews 320x240, 640x480; pictures 320x240, 640x480, 800x600.
        UnifeyeCameraView view = startCamera(0, 480, 360);
        // 480x360 sits between 320x240 and 640x480, 160 and 120 off from each, so the tie goes to
        // the earlier 320.
        assertEquals(320, view.getPreviewWidth());
        ShadowUnityProxy.requestImage(new SavedCallback(), "shot.jpg", 720, 540);
        // 720x540 is 80 and 60 off both 640x480 and 800x600, and again the earlier 640 is kept.
        assertEquals(640, view.getCamera().getParameters().getPictureSize().width);
    }

    @Test
    public void aCameraIndexPastTheLastUsesTheLast() {
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        // Index 5 with cameras 0 and 1 falls back to 1, and camera 1 is the one actually opened.
        assertEquals(1, startCamera(5, 640, 480).getCameraIndex());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void rgb565AndNv16PreviewsGiveTheirFrameFormats() {
        // Only the model string differs between the two runs; the test expects it to pick the
        // preview format, R5G6B5 for this model.
        ShadowBuild.setModel("ste_u8500");
        deliverFrame(startCamera(0, 640, 480), 0, (byte) 1);
        assertEquals(ECOLOR_FORMAT.ECF_R5G6B5.swigValue(), ShadowUnityProxy.pullFrame().colorFormat);
        // Stopped so that the second run starts a new camera view after the model changes.
        UnityProxy.StopCamera(activity);

        ShadowBuild.setModel("iglass");
        deliverFrame(startCamera(0, 640, 480), 0, (byte) 1);
        assertEquals(ECOLOR_FORMAT.ECF_GRAY.swigValue(), ShadowUnityProxy.pullFrame().colorFormat);
    }

    @Test
    public void framesComeInRingOrder() {
        UnifeyeCameraView view = startCamera(0, 640, 480);
        List<byte[]> queued = shadowOf(view.getCamera()).getAddedCallbackBuffers();
        // Three buffers are queued, so after buffer 2 the ring comes back to buffer 0; each pull
        // gives the very array just delivered, not a copy.
        for (int i : new int[] {0, 1, 2, 0}) {
            shadowOf(view.getCamera()).invokePreviewCallback(queued.get(i));
            assertSame(queued.get(i), ShadowUnityProxy.pullFrame().buffer);
        }
    }

    @Test
    public void aGtP1000FrameIsHalvedPlaneByPlane() {
        ShadowBuild.setModel("GT-P1000");
        // On this model the source frame is 800x600 although 640x480 was requested, as the chroma
        // offset 480000 = 800 x 600 below shows.
        UnifeyeCameraView view = startCamera(0, 640, 480);
        byte[] source = shadowOf(view.getCamera()).getAddedCallbackBuffers().get(0);
        for (int i = 0; i < source.length; i++) {
            // i / 800 adds the row number, so bytes differ across both columns and rows and a
            // wrong source index shows up.
            source[i] = (byte) (i * 7 + i / 800);
        }
        shadowOf(view.getCamera()).invokePreviewCallback(source);

        NativeImage small = ShadowUnityProxy.pullFrame();
        // Half of 800x600 in each direction.
        assertEquals(400, small.width);
        assertEquals(300, small.height);
        // Luminance: every second byte of every second row.
        assertEquals(source[2], small.buffer[1]);
        // Small row 1 is source row 2 (offset 2 x 800 = 1600), and small column 2 is source column
        // 4.
        assertEquals(source[1600 + 4], small.buffer[400 + 2]);
        // Chroma starts at 800 x 600 in the source and keeps every second pair.
        assertEquals(source[480000], small.buffer[120000]);
        assertEquals(source[480001], small.buffer[120001]);
        assertEquals(source[480004], small.buffer[120002]);
    }
}
