/*
 * Holds a native address and an ownership flag with no delete, so this class never frees the
 * object.
 */
package com.velrora.unifeye.ndk;

public class PoseVector {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected PoseVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(PoseVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
