/*
 * Checks three helpers on Robolectric's application context. AssetsManager must copy the shipped
 * assets, nested ones included, into the files directory and report their paths. FileWriter must
 * keep or replace an existing file according to its flag and close the caller's stream either way.
 * UnifeyeDebug must drop debug-priority messages, log each stack frame and stay silent once
 * disabled.
 */
package com.velrora.tools.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.velrora.unifeye.UnifeyeDebug;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AssetsAndLoggingTest {

    /**
     * Reads an asset whole through the context's AssetManager; try-with-resources closes the
     * stream even if reading fails.
     */
    private static byte[] asset(Context context, String name) throws Exception {
        try (InputStream in = context.getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void everyShippedAssetIsExtractedIntoTheFilesDir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File files = context.getFilesDir();

        AssetsManager.extractAllAssets(context, false);

        assertArrayEquals(asset(context, "readme.txt"), Files.readAllBytes(new File(files, "readme.txt").toPath()));
        File nested = new File(files, "models/triangle.obj");
        assertEquals(nested.getAbsolutePath(), AssetsManager.getAssetPath("models/triangle.obj"));
        assertArrayEquals(asset(context, "models/triangle.obj"), Files.readAllBytes(nested.toPath()));
        // A name that was never shipped gets null rather than a path to a file that does not
        // exist.
        assertNull(AssetsManager.getAssetPath("models/missing.obj"));
        // Extraction must not create these top-level names in the files directory.
        for (String skipped : new String[] {"images", "sounds", "webkit"}) {
            assertFalse(new File(files, skipped).exists());
        }
    }

    /** A caller's stream that tells whether it was closed. */
    static final class CallerStream extends ByteArrayInputStream {
        /**
         * close only records the call, which lets the test see that writeFile closed the stream.
         */
        boolean closed;

        CallerStream(String text) {
            super(text.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void anExistingFileIsKeptUnlessOverridden() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "kept.txt");
        Files.write(file.toPath(), "old".getBytes(StandardCharsets.UTF_8));

        CallerStream kept = new CallerStream("new");
        // With false the existing content "old" stays, yet the stream is still closed.
        FileWriter.writeFile(kept, file.getPath(), false);
        assertEquals("old", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertTrue(kept.closed);

        CallerStream replaced = new CallerStream("new");
        // With true the file is rewritten to "new", and the stream is closed again.
        FileWriter.writeFile(replaced, file.getPath(), true);
        assertEquals("new", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertTrue(replaced.closed);
    }

    /**
     * Collects only the messages logged under UnifeyeDebug.TAG, in order, whatever their priority.
     */
    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnifeyeDebug.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void loggingDropsDebugPrioritiesAndLogsEachFrame() {
        // Two fixed frames make the expected frame lines known: a.B.c(B.java:1), then
        // d.E.f(E.java:2).
        Exception failure = new Exception("failure");
        failure.setStackTrace(new StackTraceElement[] {
            new StackTraceElement("a.B", "c", "B.java", 1), new StackTraceElement("d.E", "f", "E.java", 2)});

        UnifeyeDebug.enableLogging(true);
        UnifeyeDebug.log("started");
        // This is dropped because it is DEBUG; since "started" is expected, the plain log(String)
        // above must use a priority that is kept.
        UnifeyeDebug.log(Log.DEBUG, "dropped");
        UnifeyeDebug.log(Log.WARN, "warned");
        UnifeyeDebug.printStackTrace(Log.ERROR, failure);
        UnifeyeDebug.enableLogging(false);
        // Logged after enableLogging(false), so it must not appear.
        UnifeyeDebug.log("silent");

        List<String> expected = new ArrayList<>(List.of("started", "warned"));
        for (StackTraceElement frame : failure.getStackTrace()) {
            expected.add(frame.toString());
        }
        assertEquals(expected, logged());
    }
}
