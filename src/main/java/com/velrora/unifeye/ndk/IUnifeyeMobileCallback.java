/*
 * App-side callback over a native object for animation and movie ends, new camera frames, saved
 * images and tracking events. Subclasses override the on-methods they need, and the rest forward
 * to the native default. The tests show native upcalls reaching those overrides with wrappers
 * built from addresses.
 */
package com.velrora.unifeye.ndk;

public class IUnifeyeMobileCallback {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected IUnifeyeMobileCallback(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Protected, yet IImageCaptureComponent.requestImage in the same package uses it to send a
     * callback's address, 0 for null.
     */
    protected static long getCPtr(IUnifeyeMobileCallback obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AS_UnifeyeSDKMobileJNI.delete_IUnifeyeMobileCallback(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * this(...) must run first, since director_connect takes the address and ownership flag that
     * it sets.
     */
    public IUnifeyeMobileCallback() {
        this(AS_UnifeyeSDKMobileJNI.new_IUnifeyeMobileCallback(), true);
        AS_UnifeyeSDKMobileJNI.IUnifeyeMobileCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    /**
     * A null geometry is sent as address 0.
     */
    public void onAnimationEnd(IUnifeyeMobileGeometry geometry, String animationName) {
        AS_UnifeyeSDKMobileJNI.IUnifeyeMobileCallback_onAnimationEnd(swigCPtr, this, IUnifeyeMobileGeometry.getCPtr(geometry), geometry, animationName);
    }

    public void onMovieEnd(IUnifeyeMobileGeometry geometry, String movieName) {
        AS_UnifeyeSDKMobileJNI.IUnifeyeMobileCallback_onMovieEnd(swigCPtr, this, IUnifeyeMobileGeometry.getCPtr(geometry), geometry, movieName);
    }

    public void onNewCameraFrame(ImageStruct cameraFrame) {
        AS_UnifeyeSDKMobileJNI.IUnifeyeMobileCallback_onNewCameraFrame(swigCPtr, this, ImageStruct.getCPtr(cameraFrame), cameraFrame);
    }

    public void onCameraImageSaved(String filepath) {
        AS_UnifeyeSDKMobileJNI.IUnifeyeMobileCallback_onCameraImageSaved(swigCPtr, this, filepath);
    }

    public void onTrackingEvent(PoseVector poses) {
        AS_UnifeyeSDKMobileJNI.IUnifeyeMobileCallback_onTrackingEvent(swigCPtr, this, PoseVector.getCPtr(poses), poses);
    }
}
