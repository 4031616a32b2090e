/*
 * Integer 2D vector held in a native object: Java code can create it, set x and y, delete it and
 * format it, but reads nothing back except through toString.
 */
package com.velrora.unifeye.ndk;

public class Vector2di {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected Vector2di(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Vector2di obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AS_UnifeyeSDKMobileJNI.delete_Vector2di(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * Owned by this wrapper, so delete frees the native vector.
     */
    public Vector2di(int x, int y) {
        this(AS_UnifeyeSDKMobileJNI.new_Vector2di__SWIG_0(x, y), true);
    }

    /**
     * Writes through the address; after delete it passes 0.
     */
    public void setX(int value) {
        AS_UnifeyeSDKMobileJNI.Vector2di_x_set(swigCPtr, this, value);
    }

    public void setY(int value) {
        AS_UnifeyeSDKMobileJNI.Vector2di_y_set(swigCPtr, this, value);
    }

    public String toString() {
        return AS_UnifeyeSDKMobileJNI.Vector2di_toString(swigCPtr, this);
    }
}
