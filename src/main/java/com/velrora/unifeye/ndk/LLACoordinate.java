/*
 * Latitude, longitude, altitude and accuracy held in a native object; every getter and setter
 * reads or writes a field there by address, and toString is formatted on the native side. The
 * public constructors create an owned object, and delete frees it once.
 */
package com.velrora.unifeye.ndk;

public class LLACoordinate {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected LLACoordinate(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(LLACoordinate obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * After delete the address is 0, and every later getter or setter passes 0 to native code.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AS_UnifeyeSDKMobileJNI.delete_LLACoordinate(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public LLACoordinate(double latitude, double longitude, double altitude, double accuracy) {
        this(AS_UnifeyeSDKMobileJNI.new_LLACoordinate__SWIG_1(latitude, longitude, altitude, accuracy), true);
    }

    /**
     * Passes other's address to native code for the new owned object; a null other is sent as
     * address 0.
     */
    public LLACoordinate(LLACoordinate other) {
        this(AS_UnifeyeSDKMobileJNI.new_LLACoordinate__SWIG_2(LLACoordinate.getCPtr(other), other), true);
    }

    /**
     * Setters change the native object in place, so every wrapper holding this address sees the
     * new value.
     */
    public void setLatitude(double value) {
        AS_UnifeyeSDKMobileJNI.LLACoordinate_latitude_set(swigCPtr, this, value);
    }

    public double getLatitude() {
        return AS_UnifeyeSDKMobileJNI.LLACoordinate_latitude_get(swigCPtr, this);
    }

    public void setLongitude(double value) {
        AS_UnifeyeSDKMobileJNI.LLACoordinate_longitude_set(swigCPtr, this, value);
    }

    public double getLongitude() {
        return AS_UnifeyeSDKMobileJNI.LLACoordinate_longitude_get(swigCPtr, this);
    }

    public void setAltitude(double value) {
        AS_UnifeyeSDKMobileJNI.LLACoordinate_altitude_set(swigCPtr, this, value);
    }

    public double getAltitude() {
        return AS_UnifeyeSDKMobileJNI.LLACoordinate_altitude_get(swigCPtr, this);
    }

    public void setAccuracy(double value) {
        AS_UnifeyeSDKMobileJNI.LLACoordinate_accuracy_set(swigCPtr, this, value);
    }

    public double getAccuracy() {
        return AS_UnifeyeSDKMobileJNI.LLACoordinate_accuracy_get(swigCPtr, this);
    }

    public String toString() {
        return AS_UnifeyeSDKMobileJNI.LLACoordinate_toString(swigCPtr, this);
    }
}
