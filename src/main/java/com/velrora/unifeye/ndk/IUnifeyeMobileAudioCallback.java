/*
 * Audio callback over a native object: the constructor creates and connects it, and each on-method
 * forwards to the native default unless a subclass overrides it, as the tests' AudioRecorder does.
 */
package com.velrora.unifeye.ndk;

public class IUnifeyeMobileAudioCallback {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected IUnifeyeMobileAudioCallback(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(IUnifeyeMobileAudioCallback obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Frees the native callback only while it is owned, then zeroes the address; repeated calls do
     * nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AS_UnifeyeSDKMobileJNI.delete_IUnifeyeMobileAudioCallback(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * Connecting must follow this(...), because that is where the address and ownership flag are
     * set.
     */
    public IUnifeyeMobileAudioCallback() {
        this(AS_UnifeyeSDKMobileJNI.new_IUnifeyeMobileAudioCallback(), true);
        AS_UnifeyeSDKMobileJNI.IUnifeyeMobileAudioCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    /**
     * A null soundBuffer is sent as address 0 through ByteBuffer.getCPtr.
     */
    public void onAudioSample(ByteBuffer soundBuffer) {
        AS_UnifeyeSDKMobileJNI.IUnifeyeMobileAudioCallback_onAudioSample(swigCPtr, this, ByteBuffer.getCPtr(soundBuffer), soundBuffer);
    }

    public void onAudioPause() {
        AS_UnifeyeSDKMobileJNI.IUnifeyeMobileAudioCallback_onAudioPause(swigCPtr, this);
    }

    public void onAudioRestart() {
        AS_UnifeyeSDKMobileJNI.IUnifeyeMobileAudioCallback_onAudioRestart(swigCPtr, this);
    }

    public void onAudioStop() {
        AS_UnifeyeSDKMobileJNI.IUnifeyeMobileAudioCallback_onAudioStop(swigCPtr, this);
    }
}
