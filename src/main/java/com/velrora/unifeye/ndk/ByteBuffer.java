/*
 * Holds the address of a native byte buffer and whether Java owns it; getBuffer returns its bytes
 * as a Java array through the native layer, and delete frees the buffer once, and only when owned.
 */
package com.velrora.unifeye.ndk;

public class ByteBuffer {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected ByteBuffer(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ByteBuffer obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AS_UnifeyeSDKMobileJNI.delete_ByteBuffer(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public byte[] getBuffer() {
        return AS_UnifeyeSDKMobileJNI.ByteBuffer_getBuffer(swigCPtr, this);
    }
}
