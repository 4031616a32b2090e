/*
 * Holds only a native geometry address and an ownership flag, with no delete, so this class never
 * frees the object.
 */
package com.velrora.unifeye.ndk;

public class IUnifeyeMobileGeometry {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected IUnifeyeMobileGeometry(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(IUnifeyeMobileGeometry obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
