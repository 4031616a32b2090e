/*
 * Stand-in for the native half of the binding: the natives of AS_UnifeyeSDKMobileJNI that the Java
 * classes call, in place of the native engine as_unifeyesdkmobile (which is not rebuilt here). It
 * keeps a native heap (objects under addresses), the constants, and the director registry. A
 * Robolectric shadow, listed in robolectric.properties.
 */
package com.velrora.stubs;

import com.velrora.unifeye.ndk.AS_UnifeyeSDKMobileJNI;
import com.velrora.unifeye.ndk.ByteBuffer;
import com.velrora.unifeye.ndk.IImageCaptureComponent;
import com.velrora.unifeye.ndk.ISensorsComponent;
import com.velrora.unifeye.ndk.IUnifeyeMobileAudioCallback;
import com.velrora.unifeye.ndk.IUnifeyeMobileCallback;
import com.velrora.unifeye.ndk.IUnifeyeMobileGeometry;
import com.velrora.unifeye.ndk.ImageStruct;
import com.velrora.unifeye.ndk.LLACoordinate;
import com.velrora.unifeye.ndk.PoseVector;
import com.velrora.unifeye.ndk.Vector2di;
import com.velrora.unifeye.ndk.Vector3d;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AS_UnifeyeSDKMobileJNI.class, isInAndroidSdk = false)
public class ShadowEngineJNI {

    /** The native ImageStruct: its buffer is the caller's own array, not a copy. */
    public static final class NativeImage {
        public int width;
        public int height;
        public int colorFormat;
        public boolean originIsUpperLeft;
        public byte[] buffer;
    }

    private static final Map<Long, Object> heap = new ConcurrentHashMap<>();
    private static final AtomicLong nextAddress = new AtomicLong(0x1000);

    /** Stores a native value under a fresh address. */
    public static long store(Object value) {
        long address = nextAddress.addAndGet(16);
        heap.put(address, value);
        return address;
    }

    /** The native value, or the connected director, at an address. */
    public static Object at(long address) {
        return heap.get(address);
    }

    /** The address a director object is connected at, 0 when it is not connected. */
    public static long addressOf(Object director) {
        for (Map.Entry<Long, Object> entry : heap.entrySet()) {
            if (entry.getValue() == director) {
                return entry.getKey();
            }
        }
        return 0;
    }

    private static float[] vector3d(long address) {
        return (float[]) heap.get(address);
    }

    private static int[] vector2di(long address) {
        return (int[]) heap.get(address);
    }

    private static double[] lla(long address) {
        return (double[]) heap.get(address);
    }

    /**
     * The body is empty, whereas SWIG's generated swig_module_init looks up and caches the JNI ids
     * of the SwigDirector_* up-calls for the native directors; here those up-calls are made
     * directly from Java.
     */
    @Implementation
    protected static void swig_module_init() {
    }

    // Constants: distinct bit flags for the sensors, distinct focus modes, the colour format anchor.

    @Implementation
    protected static int ECF_A1R5G5B5_get() {
        return 0;
    }

    @Implementation
    protected static int ISensorsComponent_SENSOR_LOCATION_get() {
        return 1;
    }

    @Implementation
    protected static int ISensorsComponent_SENSOR_ACCELEROMETER_get() {
        return 1 << 1;
    }

    @Implementation
    protected static int ISensorsComponent_SENSOR_ORIENTATION_get() {
        return 1 << 2;
    }

    @Implementation
    protected static int ISensorsComponent_SENSOR_ALL_get() {
        return ISensorsComponent_SENSOR_LOCATION_get() | ISensorsComponent_SENSOR_ACCELEROMETER_get()
                | ISensorsComponent_SENSOR_ORIENTATION_get();
    }

    @Implementation
    protected static int IImageCaptureComponent_FOCUS_MODE_AUTO_get() {
        return 0;
    }

    @Implementation
    protected static int IImageCaptureComponent_FOCUS_MODE_INFINITY_get() {
        return 1;
    }

    @Implementation
    protected static int IImageCaptureComponent_FOCUS_MODE_MACRO_get() {
        return 2;
    }

    // Vector2di

    @Implementation
    protected static long new_Vector2di__SWIG_0(int x, int y) {
        return store(new int[] {x, y});
    }

    @Implementation
    protected static void Vector2di_x_set(long ptr, Vector2di self, int value) {
        vector2di(ptr)[0] = value;
    }

    @Implementation
    protected static void Vector2di_y_set(long ptr, Vector2di self, int value) {
        vector2di(ptr)[1] = value;
    }

    @Implementation
    protected static String Vector2di_toString(long ptr, Vector2di self) {
        int[] v = vector2di(ptr);
        return "(" + v[0] + ", " + v[1] + ")";
    }

    @Implementation
    protected static void delete_Vector2di(long ptr) {
        heap.remove(ptr);
    }

    // Vector3d

    @Implementation
    protected static long new_Vector3d__SWIG_1(float x, float y, float z) {
        return store(new float[] {x, y, z});
    }

    @Implementation
    protected static long new_Vector3d__SWIG_2(long ptr, Vector3d other) {
        return store(vector3d(ptr).clone());
    }

    @Implementation
    protected static void Vector3d_x_set(long ptr, Vector3d self, float value) {
        vector3d(ptr)[0] = value;
    }

    @Implementation
    protected static float Vector3d_x_get(long ptr, Vector3d self) {
        return vector3d(ptr)[0];
    }

    @Implementation
    protected static void Vector3d_y_set(long ptr, Vector3d self, float value) {
        vector3d(ptr)[1] = value;
    }

    @Implementation
    protected static void Vector3d_z_set(long ptr, Vector3d self, float value) {
        vector3d(ptr)[2] = value;
    }

    @Implementation
    protected static String Vector3d_toString(long ptr, Vector3d self) {
        float[] v = vector3d(ptr);
        return "(" + v[0] + ", " + v[1] + ", " + v[2] + ")";
    }

    @Implementation
    protected static void delete_Vector3d(long ptr) {
        heap.remove(ptr);
    }

    // LLACoordinate: latitude, longitude, altitude, accuracy

    @Implementation
    protected static long new_LLACoordinate__SWIG_1(double latitude, double longitude, double altitude, double accuracy) {
        return store(new double[] {latitude, longitude, altitude, accuracy});
    }

    @Implementation
    protected static long new_LLACoordinate__SWIG_2(long ptr, LLACoordinate other) {
        return store(lla(ptr).clone());
    }

    @Implementation
    protected static void LLACoordinate_latitude_set(long ptr, LLACoordinate self, double value) {
        lla(ptr)[0] = value;
    }

    @Implementation
    protected static double LLACoordinate_latitude_get(long ptr, LLACoordinate self) {
        return lla(ptr)[0];
    }

    @Implementation
    protected static void LLACoordinate_longitude_set(long ptr, LLACoordinate self, double value) {
        lla(ptr)[1] = value;
    }

    @Implementation
    protected static double LLACoordinate_longitude_get(long ptr, LLACoordinate self) {
        return lla(ptr)[1];
    }

    @Implementation
    protected static void LLACoordinate_altitude_set(long ptr, LLACoordinate self, double value) {
        lla(ptr)[2] = value;
    }

    @Implementation
    protected static double LLACoordinate_altitude_get(long ptr, LLACoordinate self) {
        return lla(ptr)[2];
    }

    @Implementation
    protected static void LLACoordinate_accuracy_set(long ptr, LLACoordinate self, double value) {
        lla(ptr)[3] = value;
    }

    @Implementation
    protected static double LLACoordinate_accuracy_get(long ptr, LLACoordinate self) {
        return lla(ptr)[3];
    }

    @Implementation
    protected static String LLACoordinate_toString(long ptr, LLACoordinate self) {
        return Arrays.toString(lla(ptr));
    }

    @Implementation
    protected static void delete_LLACoordinate(long ptr) {
        heap.remove(ptr);
    }

    // ImageStruct and ByteBuffer

    @Implementation
    protected static long new_ImageStruct__SWIG_0() {
        return store(new NativeImage());
    }

    @Implementation
    protected static long new_ImageStruct__SWIG_1(byte[] buffer, int width, int height, int colorFormat, boolean originIsUpperLeft) {
        NativeImage image = new NativeImage();
        image.buffer = buffer;
        image.width = width;
        image.height = height;
        image.colorFormat = colorFormat;
        image.originIsUpperLeft = originIsUpperLeft;
        return store(image);
    }

    @Implementation
    protected static void delete_ImageStruct(long ptr) {
        heap.remove(ptr);
    }

    @Implementation
    protected static byte[] ByteBuffer_getBuffer(long ptr, ByteBuffer self) {
        return (byte[]) heap.get(ptr);
    }

    @Implementation
    protected static void delete_ByteBuffer(long ptr) {
        heap.remove(ptr);
    }

    // Directors: the native object's address is where the Java object is connected.

    @Implementation
    protected static long new_ISensorsComponent() {
        return store("ISensorsComponent");
    }

    @Implementation
    protected static void ISensorsComponent_director_connect(ISensorsComponent obj, long cptr, boolean memOwn, boolean weakGlobal) {
        // memOwn and weakGlobal are ignored, and the Java object simply replaces the placeholder
        // at cptr and is held strongly by the heap; SWIG's director connect instead keeps a JNI
        // reference in the native director, a weak one where weakGlobal is true.
        heap.put(cptr, obj);
    }

    @Implementation
    protected static long new_IImageCaptureComponent() {
        return store("IImageCaptureComponent");
    }

    @Implementation
    protected static void IImageCaptureComponent_director_connect(IImageCaptureComponent obj, long cptr, boolean memOwn, boolean weakGlobal) {
        heap.put(cptr, obj);
    }

    @Implementation
    protected static long new_IUnifeyeMobileAudioCallback() {
        return store("IUnifeyeMobileAudioCallback");
    }

    @Implementation
    protected static void IUnifeyeMobileAudioCallback_director_connect(IUnifeyeMobileAudioCallback obj, long cptr, boolean memOwn, boolean weakGlobal) {
        heap.put(cptr, obj);
    }

    @Implementation
    protected static long new_IUnifeyeMobileCallback() {
        return store("IUnifeyeMobileCallback");
    }

    @Implementation
    protected static void IUnifeyeMobileCallback_director_connect(IUnifeyeMobileCallback obj, long cptr, boolean memOwn, boolean weakGlobal) {
        heap.put(cptr, obj);
    }

    // A base method called on a wrapper is a virtual call on the native object: it reaches the
    // Java object connected at that address through its director up-call.

    private static IUnifeyeMobileCallback callbackAt(long ptr) {
        return (IUnifeyeMobileCallback) heap.get(ptr);
    }

    @Implementation
    protected static void IUnifeyeMobileCallback_onAnimationEnd(long ptr, IUnifeyeMobileCallback self, long geometry, IUnifeyeMobileGeometry geometryWrapper, String name) {
        AS_UnifeyeSDKMobileJNI.SwigDirector_IUnifeyeMobileCallback_onAnimationEnd(callbackAt(ptr), geometry, name);
    }

    @Implementation
    protected static void IUnifeyeMobileCallback_onMovieEnd(long ptr, IUnifeyeMobileCallback self, long geometry, IUnifeyeMobileGeometry geometryWrapper, String name) {
        AS_UnifeyeSDKMobileJNI.SwigDirector_IUnifeyeMobileCallback_onMovieEnd(callbackAt(ptr), geometry, name);
    }

    @Implementation
    protected static void IUnifeyeMobileCallback_onNewCameraFrame(long ptr, IUnifeyeMobileCallback self, long frame, ImageStruct frameWrapper) {
        AS_UnifeyeSDKMobileJNI.SwigDirector_IUnifeyeMobileCallback_onNewCameraFrame(callbackAt(ptr), frame);
    }

    @Implementation
    protected static void IUnifeyeMobileCallback_onCameraImageSaved(long ptr, IUnifeyeMobileCallback self, String filepath) {
        AS_UnifeyeSDKMobileJNI.SwigDirector_IUnifeyeMobileCallback_onCameraImageSaved(callbackAt(ptr), filepath);
    }

    @Implementation
    protected static void IUnifeyeMobileCallback_onTrackingEvent(long ptr, IUnifeyeMobileCallback self, long poses, PoseVector posesWrapper) {
        AS_UnifeyeSDKMobileJNI.SwigDirector_IUnifeyeMobileCallback_onTrackingEvent(callbackAt(ptr), poses);
    }
}
