/*
 * An image passed between Java and native code, held as an owned or borrowed native address;
 * delete frees it only when owned.
 */
package com.velrora.unifeye.ndk;

public class ImageStruct {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected ImageStruct(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * A null image maps to address 0.
     */
    protected static long getCPtr(ImageStruct obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AS_UnifeyeSDKMobileJNI.delete_ImageStruct(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public ImageStruct() {
        this(AS_UnifeyeSDKMobileJNI.new_ImageStruct__SWIG_0(), true);
    }

    /**
     * colorFormat.swigValue() runs in Java before the native call, so a null colorFormat throws
     * NullPointerException.
     */
    public ImageStruct(byte[] buffer, int width, int height, ECOLOR_FORMAT colorFormat, boolean originIsUpperLeft) {
        this(AS_UnifeyeSDKMobileJNI.new_ImageStruct__SWIG_1(buffer, width, height, colorFormat.swigValue(), originIsUpperLeft), true);
    }
}
