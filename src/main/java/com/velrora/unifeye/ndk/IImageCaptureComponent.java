/*
 * Wraps a native image-capture component by its address: every call forwards swigCPtr and this to
 * the native layer and returns what comes back. The public constructor creates the native
 * component, owned by this object, and connects it so Java overrides can be reached; delete frees
 * it once and zeroes the address. Results come back as wrappers over native addresses, owned or
 * borrowed as each method decides.
 */
package com.velrora.unifeye.ndk;

public class IImageCaptureComponent {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected IImageCaptureComponent(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(IImageCaptureComponent obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Synchronized and idempotent: a second call finds the address zero and does nothing, and a
     * borrowed address is zeroed without being freed.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AS_UnifeyeSDKMobileJNI.delete_IImageCaptureComponent(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * director_connect takes swigCPtr and swigCMemOwn, so it has to come after this(...) has
     * stored them.
     */
    public IImageCaptureComponent() {
        this(AS_UnifeyeSDKMobileJNI.new_IImageCaptureComponent(), true);
        AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    /**
     * The shorter initialize overloads drop trailing arguments and call their own native entry, so
     * native code decides those values.
     */
    public boolean initialize(int cameraIndex, long width, long height) {
        return AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_initialize__SWIG_0(swigCPtr, this, cameraIndex, width, height);
    }

    public boolean initialize(int cameraIndex, long width) {
        return AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_initialize__SWIG_1(swigCPtr, this, cameraIndex, width);
    }

    public boolean initialize(int cameraIndex) {
        return AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_initialize__SWIG_2(swigCPtr, this, cameraIndex);
    }

    public boolean initialize() {
        return AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_initialize__SWIG_3(swigCPtr, this);
    }

    public void release() {
        AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_release(swigCPtr, this);
    }

    public boolean startCapture() {
        return AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_startCapture(swigCPtr, this);
    }

    public boolean stopCapture() {
        return AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_stopCapture(swigCPtr, this);
    }

    public boolean pauseCapture() {
        return AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_pauseCapture(swigCPtr, this);
    }

    public boolean resumeCapture() {
        return AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_resumeCapture(swigCPtr, this);
    }

    /**
     * Wrapped with ownership false, so delete on the result never frees the frame; an address of 0
     * becomes null.
     */
    public ImageStruct getCapturedImage() {
        long cPtr = AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_getCapturedImage(swigCPtr, this);
        return (cPtr == 0) ? null : new ImageStruct(cPtr, false);
    }

    /**
     * Here the wrapper owns the returned size, so delete on it frees the native object.
     */
    public Vector2di getFrameSize() {
        return new Vector2di(AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_getFrameSize(swigCPtr, this), true);
    }

    /**
     * A null callback reaches native code as address 0, through getCPtr.
     */
    public void requestImage(IUnifeyeMobileCallback callback, String filepath, int width, int height) {
        AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_requestImage(swigCPtr, this, IUnifeyeMobileCallback.getCPtr(callback), callback, filepath, width, height);
    }

    public void setFocusMode(int mode) {
        AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_setFocusMode(swigCPtr, this, mode);
    }

    public final static int FOCUS_MODE_AUTO = AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_FOCUS_MODE_AUTO_get();
    public final static int FOCUS_MODE_INFINITY = AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_FOCUS_MODE_INFINITY_get();
    public final static int FOCUS_MODE_MACRO = AS_UnifeyeSDKMobileJNI.IImageCaptureComponent_FOCUS_MODE_MACRO_get();
}
