/*
 * Wraps a native sensors component by its address; it is started and stopped with a selection from
 * the SENSOR_ constants, whose values come from native code. Location and accelerometer readings
 * come back as new owned wrappers, and the compass reading as a plain float.
 */
package com.velrora.unifeye.ndk;

public class ISensorsComponent {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected ISensorsComponent(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Public, unlike the other wrappers' getCPtr, so code outside this package can read the
     * address; null gives 0.
     */
    public static long getCPtr(ISensorsComponent obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AS_UnifeyeSDKMobileJNI.delete_ISensorsComponent(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public ISensorsComponent() {
        this(AS_UnifeyeSDKMobileJNI.new_ISensorsComponent(), true);
        AS_UnifeyeSDKMobileJNI.ISensorsComponent_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    public int start(int sensors) {
        return AS_UnifeyeSDKMobileJNI.ISensorsComponent_start(swigCPtr, this, sensors);
    }

    public int stop(int sensors) {
        return AS_UnifeyeSDKMobileJNI.ISensorsComponent_stop__SWIG_0(swigCPtr, this, sensors);
    }

    /**
     * This overload calls a separate native entry and passes no sensor selection.
     */
    public int stop() {
        return AS_UnifeyeSDKMobileJNI.ISensorsComponent_stop__SWIG_1(swigCPtr, this);
    }

    /**
     * Each call makes a new owned LLACoordinate, so each result needs its own delete to free its
     * native object.
     */
    public LLACoordinate getLocation() {
        return new LLACoordinate(AS_UnifeyeSDKMobileJNI.ISensorsComponent_getLocation(swigCPtr, this), true);
    }

    public Vector3d getAccelerometerReading() {
        return new Vector3d(AS_UnifeyeSDKMobileJNI.ISensorsComponent_getAccelerometerReading(swigCPtr, this), true);
    }

    public float getCompassReading() {
        return AS_UnifeyeSDKMobileJNI.ISensorsComponent_getCompassReading(swigCPtr, this);
    }

    /**
     * These are read from native code when the class is initialised, so loading this class calls
     * into the native layer.
     */
    public final static int SENSOR_LOCATION = AS_UnifeyeSDKMobileJNI.ISensorsComponent_SENSOR_LOCATION_get();
    public final static int SENSOR_ACCELEROMETER = AS_UnifeyeSDKMobileJNI.ISensorsComponent_SENSOR_ACCELEROMETER_get();
    public final static int SENSOR_ORIENTATION = AS_UnifeyeSDKMobileJNI.ISensorsComponent_SENSOR_ORIENTATION_get();
    public final static int SENSOR_ALL = AS_UnifeyeSDKMobileJNI.ISensorsComponent_SENSOR_ALL_get();
}
