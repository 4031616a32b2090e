/*
 * Checks the audio path from the engine to AudioTrack and how native upcalls reach Java callbacks.
 * The audio tests play bytes through ShadowUnityProxy into an UnifeyeAudioRenderer and watch what
 * the AudioTrack receives. The callback test calls the SwigDirector_ entry points directly with
 * raw addresses and checks which arguments arrive as null.
 */
package com.velrora.unifeye;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.velrora.stubs.ShadowUnityProxy;
import com.velrora.unifeye.ndk.AS_UnifeyeSDKMobileJNI;
import com.velrora.unifeye.ndk.ByteBuffer;
import com.velrora.unifeye.ndk.IUnifeyeMobileAudioCallback;
import com.velrora.unifeye.ndk.IUnifeyeMobileCallback;
import com.velrora.unifeye.ndk.IUnifeyeMobileGeometry;
import com.velrora.unifeye.ndk.ImageStruct;
import com.velrora.unifeye.ndk.PoseVector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class AudioAndCallbacksTest {

    /**
     * Registers an AudioTrack listener that keeps a copy of every non-empty write, so the list
     * shows the writes in order; clone keeps a recorded copy from changing if the array is reused.
     */
    private static List<byte[]> listenToAudioTrack() {
        List<byte[]> written = new ArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            if (data.length > 0) {
                written.add(data.clone());
            }
        });
        return written;
    }

    @Test
    public void pcmFromTheEngineIsWrittenToTheAudioTrack() {
        List<byte[]> written = listenToAudioTrack();
        UnifeyeAudioRenderer renderer = new UnifeyeAudioRenderer();
        byte[] pcm = {1, 2, 3, 4, 5, 6, 7, 8};

        ShadowUnityProxy.playAudio(renderer, pcm);

        // One play call gives exactly one write, byte for byte the PCM given.
        assertEquals(1, written.size());
        assertArrayEquals(pcm, written.get(0));
        renderer.release();
    }

    @Test
    public void afterAStopTheNextSampleIsWrittenOneCallbackLater() {
        List<byte[]> written = listenToAudioTrack();
        UnifeyeAudioRenderer renderer = new UnifeyeAudioRenderer();
        // Stopping first changes the timing: the next sample is held rather than written, and goes
        // out on the call after it.
        ShadowUnityProxy.stopAudio(renderer);

        ShadowUnityProxy.playAudio(renderer, new byte[] {1, 1, 1, 1});
        assertEquals(0, written.size());
        ShadowUnityProxy.playAudio(renderer, new byte[] {2, 2, 2, 2});
        // The single write carries the first sample's bytes, {1, 1, 1, 1}, not the second's.
        assertEquals(1, written.size());
        assertArrayEquals(new byte[] {1, 1, 1, 1}, written.get(0));
    }

    /**
     * Records each argument it receives, in call order; onCameraImageSaved is not overridden.
     */
    static final class Recorder extends IUnifeyeMobileCallback {
        final List<Object> received = new ArrayList<>();

        @Override
        public void onAnimationEnd(IUnifeyeMobileGeometry geometry, String animationName) {
            received.addAll(Arrays.asList(geometry, animationName));
        }

        @Override
        public void onMovieEnd(IUnifeyeMobileGeometry geometry, String movieName) {
            received.addAll(Arrays.asList(geometry, movieName));
        }

        @Override
        public void onNewCameraFrame(ImageStruct cameraFrame) {
            received.add(cameraFrame);
        }

        @Override
        public void onTrackingEvent(PoseVector poses) {
            received.add(poses);
        }
    }

    static final class AudioRecorder extends IUnifeyeMobileAudioCallback {
        final List<ByteBuffer> samples = new ArrayList<>();

        @Override
        public void onAudioSample(ByteBuffer soundBuffer) {
            samples.add(soundBuffer);
        }
    }

    @Test
    public void upCallsHandNullForAddressZeroExceptTrackingEvents() {
        Recorder app = new Recorder();
        // Traced: spin with address 0 gives null, then "spin"; intro with 0x40 gives a geometry,
        // then "intro"; frames at 0 and 0x50 give null and a wrapper; tracking at 0 still gives a
        // wrapper. That makes seven entries, at indexes 0 to 6.
        AS_UnifeyeSDKMobileJNI.SwigDirector_IUnifeyeMobileCallback_onAnimationEnd(app, 0, "spin");
        AS_UnifeyeSDKMobileJNI.SwigDirector_IUnifeyeMobileCallback_onMovieEnd(app, 0x40, "intro");
        AS_UnifeyeSDKMobileJNI.SwigDirector_IUnifeyeMobileCallback_onNewCameraFrame(app, 0);
        AS_UnifeyeSDKMobileJNI.SwigDirector_IUnifeyeMobileCallback_onNewCameraFrame(app, 0x50);
        AS_UnifeyeSDKMobileJNI.SwigDirector_IUnifeyeMobileCallback_onTrackingEvent(app, 0);

        assertNull(app.received.get(0));
        assertEquals("spin", app.received.get(1));
        assertNotNull(app.received.get(2));
        assertEquals("intro", app.received.get(3));
        assertNull(app.received.get(4));
        assertNotNull(app.received.get(5));
        assertNotNull(app.received.get(6));

        AudioRecorder audio = new AudioRecorder();
        // An audio upcall with address 0 yields a null ByteBuffer, while playAudio yields one
        // whose getBuffer returns the bytes played.
        AS_UnifeyeSDKMobileJNI.SwigDirector_IUnifeyeMobileAudioCallback_onAudioSample(audio, 0);
        ShadowUnityProxy.playAudio(audio, new byte[] {9});
        assertNull(audio.samples.get(0));
        assertArrayEquals(new byte[] {9}, audio.samples.get(1).getBuffer());
    }
}
