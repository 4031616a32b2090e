/*
 * Colour-format constants, each a name plus the int handed to native code; the first takes its int
 * from native code and each later one takes the next, so 5 gives 6, 7 and 8.
 */
package com.velrora.unifeye.ndk;

public final class ECOLOR_FORMAT {
    public final static ECOLOR_FORMAT ECF_A1R5G5B5 = new ECOLOR_FORMAT("ECF_A1R5G5B5", AS_UnifeyeSDKMobileJNI.ECF_A1R5G5B5_get());
    public final static ECOLOR_FORMAT ECF_R5G6B5 = new ECOLOR_FORMAT("ECF_R5G6B5");
    public final static ECOLOR_FORMAT ECF_YUV420SP = new ECOLOR_FORMAT("ECF_YUV420SP");
    public final static ECOLOR_FORMAT ECF_GRAY = new ECOLOR_FORMAT("ECF_GRAY");

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    private ECOLOR_FORMAT(String swigName) {
        this.swigName = swigName;
        swigValue = swigNext++;
    }

    private ECOLOR_FORMAT(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private final int swigValue;
    private final String swigName;
    /**
     * Static initialisers run in textual order, so this runs after the constants above and never
     * changes their numbers.
     */
    private static int swigNext = 0;
}
