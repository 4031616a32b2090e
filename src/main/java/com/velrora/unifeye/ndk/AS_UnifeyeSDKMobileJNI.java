/*
 * Declares the boundary between Java and the native SDK. It holds static native methods that
 * create, read, write, call and destroy native objects by raw address, plus public static up-call
 * methods that native code calls back into Java. Wrapper classes such as IntVector, Pose,
 * IUnifeyeMobile and IUnifeyeMobileGeometry travel alongside their addresses. Objects coming back
 * from native code return as bare addresses that the caller wraps. The up-calls wrap incoming
 * addresses in new Java objects, forward to the matching method of the Java object passed as self,
 * and turn object results back into addresses. The static initializer runs swig_module_init once,
 * when the class is first initialized.
 */
package com.velrora.unifeye.ndk;

/**
 * Native entry points for the velrora SDK bindings. Every `long` argument or result is a raw native
 * address, and 0 stands for a null object. Where an address is followed by its Java wrapper
 * (jarg1_, jarg2_ …), the wrapper goes along so the JVM keeps it reachable for the whole call.
 * Otherwise it could be collected, and its native object released, while native code is still
 * using the address. Keep both halves of each pair in step when calling these.
 */
public class AS_UnifeyeSDKMobileJNI {
    /**
     * Returns the address of a new native IntVector; no wrapper exists yet, so none is passed, and
     * the caller wraps the result.
     */
    public final static native long new_IntVector__SWIG_0();

    /**
     * Second IntVector constructor, taking one long; like every constructor here it hands back a
     * raw address instead of a Java object.
     */
    public final static native long new_IntVector__SWIG_1(long jarg1);

    /**
     * Size and capacity come back as long, while IntVector_get and IntVector_set take an int
     * position, so turning a size into a position needs a narrowing cast that loses values above
     * Integer.MAX_VALUE.
     */
    public final static native long IntVector_size(long jarg1, IntVector jarg1_);

    public final static native long IntVector_capacity(long jarg1, IntVector jarg1_);

    /**
     * The requested capacity is a long, the same type that IntVector_capacity returns.
     */
    public final static native void IntVector_reserve(long jarg1, IntVector jarg1_, long jarg2);

    public final static native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);

    public final static native void IntVector_clear(long jarg1, IntVector jarg1_);

    /**
     * Elements cross the boundary as plain int values, so no wrapper pair is needed for them,
     * unlike IGeometryVector_add and PoseVector_add below.
     */
    public final static native void IntVector_add(long jarg1, IntVector jarg1_, int jarg2);

    /**
     * Takes the element position as an int and returns the element itself as an int.
     */
    public final static native int IntVector_get(long jarg1, IntVector jarg1_, int jarg2);

    public final static native void IntVector_set(long jarg1, IntVector jarg1_, int jarg2, int jarg3);

    /**
     * Only the address is passed, with no Java wrapper beside it; every delete_ method in this
     * class has this same single-argument shape.
     */
    public final static native void delete_IntVector(long jarg1);

    /**
     * IGeometryVector repeats the IntVector layout, but its elements are IUnifeyeMobileGeometry
     * objects passed and returned by address.
     */
    public final static native long new_IGeometryVector__SWIG_0();

    public final static native long new_IGeometryVector__SWIG_1(long jarg1);

    public final static native long IGeometryVector_size(long jarg1, IGeometryVector jarg1_);

    public final static native long IGeometryVector_capacity(long jarg1, IGeometryVector jarg1_);

    public final static native void IGeometryVector_reserve(long jarg1, IGeometryVector jarg1_, long jarg2);

    public final static native boolean IGeometryVector_isEmpty(long jarg1, IGeometryVector jarg1_);

    public final static native void IGeometryVector_clear(long jarg1, IGeometryVector jarg1_);

    /**
     * The element goes in as an address plus its IUnifeyeMobileGeometry wrapper, so both the
     * vector's wrapper and the element's wrapper stay reachable during the call.
     */
    public final static native void IGeometryVector_add(long jarg1, IGeometryVector jarg1_, long jarg2, IUnifeyeMobileGeometry jarg2_);

    /**
     * Returns the element's address, not a wrapper; the caller builds the Java object around it,
     * and a result of 0 stands for null.
     */
    public final static native long IGeometryVector_get(long jarg1, IGeometryVector jarg1_, int jarg2);

    /**
     * The int position comes before the new element's address-wrapper pair, so jarg2 is the
     * position and jarg3 with jarg3_ is the element.
     */
    public final static native void IGeometryVector_set(long jarg1, IGeometryVector jarg1_, int jarg2, long jarg3, IUnifeyeMobileGeometry jarg3_);

    public final static native void delete_IGeometryVector(long jarg1);

    /**
     * PoseVector has the same shape as IGeometryVector but holds Pose elements; it is the type
     * that onTrackingEvent up-calls receive.
     */
    public final static native long new_PoseVector__SWIG_0();

    public final static native long new_PoseVector__SWIG_1(long jarg1);

    public final static native long PoseVector_size(long jarg1, PoseVector jarg1_);

    public final static native long PoseVector_capacity(long jarg1, PoseVector jarg1_);

    public final static native void PoseVector_reserve(long jarg1, PoseVector jarg1_, long jarg2);

    public final static native boolean PoseVector_isEmpty(long jarg1, PoseVector jarg1_);

    public final static native void PoseVector_clear(long jarg1, PoseVector jarg1_);

    public final static native void PoseVector_add(long jarg1, PoseVector jarg1_, long jarg2, Pose jarg2_);

    /**
     * Returns the Pose at the given int position as a raw address.
     */
    public final static native long PoseVector_get(long jarg1, PoseVector jarg1_, int jarg2);

    public final static native void PoseVector_set(long jarg1, PoseVector jarg1_, int jarg2, long jarg3, Pose jarg3_);

    public final static native void delete_PoseVector(long jarg1);

    /**
     * Each Vector2d field has its own native getter and setter, so reading x and then y takes two
     * separate native calls.
     */
    public final static native void Vector2d_x_set(long jarg1, Vector2d jarg1_, float jarg2);

    public final static native float Vector2d_x_get(long jarg1, Vector2d jarg1_);

    public final static native void Vector2d_y_set(long jarg1, Vector2d jarg1_, float jarg2);

    public final static native float Vector2d_y_get(long jarg1, Vector2d jarg1_);

    /**
     * Vector2d has three constructors: one with no arguments, one with two floats, and a copy from
     * another Vector2d given as an address-wrapper pair in new_Vector2d__SWIG_2.
     */
    public final static native long new_Vector2d__SWIG_0();

    public final static native long new_Vector2d__SWIG_1(float jarg1, float jarg2);

    public final static native boolean Vector2d_isNull(long jarg1, Vector2d jarg1_);

    /**
     * The text form is built on the native side and returned as a Java String.
     */
    public final static native String Vector2d_toString(long jarg1, Vector2d jarg1_);

    public final static native long new_Vector2d__SWIG_2(long jarg1, Vector2d jarg1_);

    public final static native void delete_Vector2d(long jarg1);

    /**
     * Vector2di mirrors Vector2d with int fields instead of float.
     */
    public final static native void Vector2di_x_set(long jarg1, Vector2di jarg1_, int jarg2);

    public final static native int Vector2di_x_get(long jarg1, Vector2di jarg1_);

    public final static native void Vector2di_y_set(long jarg1, Vector2di jarg1_, int jarg2);

    public final static native int Vector2di_y_get(long jarg1, Vector2di jarg1_);

    /**
     * Vector2di constructors are numbered differently from Vector2d: _0 takes two ints, _1 one
     * int, _2 none, and _3 copies another Vector2di.
     */
    public final static native long new_Vector2di__SWIG_0(int jarg1, int jarg2);

    public final static native long new_Vector2di__SWIG_1(int jarg1);

    public final static native long new_Vector2di__SWIG_2();

    public final static native boolean Vector2di_isNull(long jarg1, Vector2di jarg1_);

    public final static native String Vector2di_toString(long jarg1, Vector2di jarg1_);

    public final static native long new_Vector2di__SWIG_3(long jarg1, Vector2di jarg1_);

    public final static native void delete_Vector2di(long jarg1);

    /**
     * Vector3d and Vector4d follow the Vector2d pattern with three and four float fields; each
     * field access is its own native call.
     */
    public final static native void Vector3d_x_set(long jarg1, Vector3d jarg1_, float jarg2);

    public final static native float Vector3d_x_get(long jarg1, Vector3d jarg1_);

    public final static native void Vector3d_y_set(long jarg1, Vector3d jarg1_, float jarg2);

    public final static native float Vector3d_y_get(long jarg1, Vector3d jarg1_);

    public final static native void Vector3d_z_set(long jarg1, Vector3d jarg1_, float jarg2);

    public final static native float Vector3d_z_get(long jarg1, Vector3d jarg1_);

    public final static native long new_Vector3d__SWIG_0();

    public final static native long new_Vector3d__SWIG_1(float jarg1, float jarg2, float jarg3);

    public final static native boolean Vector3d_isNull(long jarg1, Vector3d jarg1_);

    public final static native String Vector3d_toString(long jarg1, Vector3d jarg1_);

    public final static native long new_Vector3d__SWIG_2(long jarg1, Vector3d jarg1_);

    public final static native void delete_Vector3d(long jarg1);

    public final static native void Vector4d_x_set(long jarg1, Vector4d jarg1_, float jarg2);

    public final static native float Vector4d_x_get(long jarg1, Vector4d jarg1_);

    public final static native void Vector4d_y_set(long jarg1, Vector4d jarg1_, float jarg2);

    public final static native float Vector4d_y_get(long jarg1, Vector4d jarg1_);

    public final static native void Vector4d_z_set(long jarg1, Vector4d jarg1_, float jarg2);

    public final static native float Vector4d_z_get(long jarg1, Vector4d jarg1_);

    public final static native void Vector4d_w_set(long jarg1, Vector4d jarg1_, float jarg2);

    public final static native float Vector4d_w_get(long jarg1, Vector4d jarg1_);

    public final static native long new_Vector4d__SWIG_0();

    public final static native long new_Vector4d__SWIG_1(float jarg1, float jarg2, float jarg3, float jarg4);

    public final static native boolean Vector4d_isNull(long jarg1, Vector4d jarg1_);

    public final static native String Vector4d_toString(long jarg1, Vector4d jarg1_);

    public final static native long new_Vector4d__SWIG_2(long jarg1, Vector4d jarg1_);

    public final static native void delete_Vector4d(long jarg1);

    /**
     * LLACoordinate fields travel as double, unlike the float-based vector types above.
     */
    public final static native void LLACoordinate_latitude_set(long jarg1, LLACoordinate jarg1_, double jarg2);

    public final static native double LLACoordinate_latitude_get(long jarg1, LLACoordinate jarg1_);

    public final static native void LLACoordinate_longitude_set(long jarg1, LLACoordinate jarg1_, double jarg2);

    public final static native double LLACoordinate_longitude_get(long jarg1, LLACoordinate jarg1_);

    public final static native void LLACoordinate_altitude_set(long jarg1, LLACoordinate jarg1_, double jarg2);

    public final static native double LLACoordinate_altitude_get(long jarg1, LLACoordinate jarg1_);

    public final static native void LLACoordinate_accuracy_set(long jarg1, LLACoordinate jarg1_, double jarg2);

    public final static native double LLACoordinate_accuracy_get(long jarg1, LLACoordinate jarg1_);

    public final static native long new_LLACoordinate__SWIG_0();

    /**
     * Four-double constructor; a copy constructor taking an address-wrapper pair follows in
     * new_LLACoordinate__SWIG_2.
     */
    public final static native long new_LLACoordinate__SWIG_1(double jarg1, double jarg2, double jarg3, double jarg4);

    public final static native boolean LLACoordinate_isNull(long jarg1, LLACoordinate jarg1_);

    public final static native String LLACoordinate_toString(long jarg1, LLACoordinate jarg1_);

    public final static native long new_LLACoordinate__SWIG_2(long jarg1, LLACoordinate jarg1_);

    public final static native void delete_LLACoordinate(long jarg1);

    /**
     * Pose has a constructor with no arguments, a ten-argument one, and a copy constructor in
     * new_Pose__SWIG_2.
     */
    public final static native long new_Pose__SWIG_0();

    /**
     * Takes eight floats, an int and a String; no wrapper accompanies them because none of them is
     * an address.
     */
    public final static native long new_Pose__SWIG_1(float jarg1, float jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, float jarg8, int jarg9, String jarg10);

    public final static native boolean Pose_isLost(long jarg1, Pose jarg1_);

    public final static native boolean Pose_isDetected(long jarg1, Pose jarg1_);

    /**
     * Composite members are set by passing another object's address with its wrapper: a Vector3d
     * for translation, a Vector4d for rotation and an LLACoordinate for llaCoordinate.
     */
    public final static native void Pose_translation_set(long jarg1, Pose jarg1_, long jarg2, Vector3d jarg2_);

    /**
     * The getter returns the member's address rather than a Java object, so the caller wraps it;
     * the rotation and llaCoordinate getters below work the same way.
     */
    public final static native long Pose_translation_get(long jarg1, Pose jarg1_);

    public final static native void Pose_rotation_set(long jarg1, Pose jarg1_, long jarg2, Vector4d jarg2_);

    public final static native long Pose_rotation_get(long jarg1, Pose jarg1_);

    public final static native void Pose_llaCoordinate_set(long jarg1, Pose jarg1_, long jarg2, LLACoordinate jarg2_);

    public final static native long Pose_llaCoordinate_get(long jarg1, Pose jarg1_);

    public final static native void Pose_quality_set(long jarg1, Pose jarg1_, float jarg2);

    public final static native float Pose_quality_get(long jarg1, Pose jarg1_);

    public final static native void Pose_timeElapsed_set(long jarg1, Pose jarg1_, double jarg2);

    public final static native double Pose_timeElapsed_get(long jarg1, Pose jarg1_);

    public final static native void Pose_cosID_set(long jarg1, Pose jarg1_, int jarg2);

    public final static native int Pose_cosID_get(long jarg1, Pose jarg1_);

    /**
     * String members go in and out as Java Strings, with no address involved.
     */
    public final static native void Pose_cosName_set(long jarg1, Pose jarg1_, String jarg2);

    public final static native String Pose_cosName_get(long jarg1, Pose jarg1_);

    public final static native void Pose_additionalValues_set(long jarg1, Pose jarg1_, String jarg2);

    public final static native String Pose_additionalValues_get(long jarg1, Pose jarg1_);

    public final static native long new_Pose__SWIG_2(long jarg1, Pose jarg1_);

    public final static native void delete_Pose(long jarg1);

    /**
     * BoundingBox min and max are Vector3d members, set by address-wrapper pair and read back as
     * addresses.
     */
    public final static native void BoundingBox_min_set(long jarg1, BoundingBox jarg1_, long jarg2, Vector3d jarg2_);

    public final static native long BoundingBox_min_get(long jarg1, BoundingBox jarg1_);

    public final static native void BoundingBox_max_set(long jarg1, BoundingBox jarg1_, long jarg2, Vector3d jarg2_);

    public final static native long BoundingBox_max_get(long jarg1, BoundingBox jarg1_);

    /**
     * BoundingBox has only a constructor with no arguments and a copy constructor taking another
     * BoundingBox.
     */
    public final static native long new_BoundingBox__SWIG_0();

    public final static native long new_BoundingBox__SWIG_1(long jarg1, BoundingBox jarg1_);

    public final static native void delete_BoundingBox(long jarg1);

    /**
     * ImageStruct width, height and colour format are ints and the origin flag is a boolean, each
     * with its own native getter and setter.
     */
    public final static native void ImageStruct_width_set(long jarg1, ImageStruct jarg1_, int jarg2);

    public final static native int ImageStruct_width_get(long jarg1, ImageStruct jarg1_);

    public final static native void ImageStruct_height_set(long jarg1, ImageStruct jarg1_, int jarg2);

    public final static native int ImageStruct_height_get(long jarg1, ImageStruct jarg1_);

    public final static native void ImageStruct_colorFormat_set(long jarg1, ImageStruct jarg1_, int jarg2);

    public final static native int ImageStruct_colorFormat_get(long jarg1, ImageStruct jarg1_);

    public final static native void ImageStruct_originIsUpperLeft_set(long jarg1, ImageStruct jarg1_, boolean jarg2);

    public final static native boolean ImageStruct_originIsUpperLeft_get(long jarg1, ImageStruct jarg1_);

    public final static native long new_ImageStruct__SWIG_0();

    /**
     * Besides the form with no arguments, an ImageStruct is built from a Java byte array plus
     * three ints and a boolean; the array is passed as a reference, so native code reaches the
     * caller's own array during the call.
     */
    public final static native long new_ImageStruct__SWIG_1(byte[] jarg1, int jarg2, int jarg3, int jarg4, boolean jarg5);

    /**
     * Pixel data is returned as a Java byte array rather than as an address.
     */
    public final static native byte[] ImageStruct_getBuffer(long jarg1, ImageStruct jarg1_);

    public final static native String ImageStruct_toString(long jarg1, ImageStruct jarg1_);

    public final static native void delete_ImageStruct(long jarg1);

    /**
     * ByteBuffer here is this package's own type, not java.nio.ByteBuffer. It holds an int length,
     * and its bytes are read out through ByteBuffer_getBuffer.
     */
    public final static native void ByteBuffer_length_set(long jarg1, ByteBuffer jarg1_, int jarg2);

    public final static native int ByteBuffer_length_get(long jarg1, ByteBuffer jarg1_);

    public final static native long new_ByteBuffer__SWIG_0();

    /**
     * Builds a ByteBuffer from a Java byte array and an int; new_ByteBuffer__SWIG_2 copies an
     * existing ByteBuffer given as address and wrapper.
     */
    public final static native long new_ByteBuffer__SWIG_1(byte[] jarg1, int jarg2);

    public final static native byte[] ByteBuffer_getBuffer(long jarg1, ByteBuffer jarg1_);

    /**
     * ByteBuffer_release takes the usual address-wrapper pair, unlike delete_ByteBuffer, which
     * takes the address alone.
     */
    public final static native void ByteBuffer_release(long jarg1, ByteBuffer jarg1_);

    public final static native long new_ByteBuffer__SWIG_2(long jarg1, ByteBuffer jarg1_);

    public final static native void delete_ByteBuffer(long jarg1);

    /**
     * There is no new_IUnifeyeMobile in this class; the only factory of this family here is
     * CreateUnifeyeMobileAndroid.
     */
    public final static native void delete_IUnifeyeMobile(long jarg1);

    /**
     * setTrackingData, loadStandardCameraCalibration and loadEnvironmentMap each take a String and
     * return a boolean.
     */
    public final static native boolean IUnifeyeMobile_setTrackingData(long jarg1, IUnifeyeMobile jarg1_, String jarg2);

    public final static native boolean IUnifeyeMobile_loadStandardCameraCalibration(long jarg1, IUnifeyeMobile jarg1_, String jarg2);

    public final static native void IUnifeyeMobile_render(long jarg1, IUnifeyeMobile jarg1_);

    /**
     * Returns an address, not a boolean, so the caller wraps the result and must treat 0 as null.
     */
    public final static native long IUnifeyeMobile_setImageSource(long jarg1, IUnifeyeMobile jarg1_, String jarg2);

    /**
     * The image is handed over as an ImageStruct address with its wrapper.
     */
    public final static native void IUnifeyeMobile_setImage(long jarg1, IUnifeyeMobile jarg1_, long jarg2, ImageStruct jarg2_);

    /**
     * The three startCamera overloads drop trailing arguments: _0 takes an int and two longs, _1
     * an int and one long, and _2 only the int. Each returns an address.
     */
    public final static native long IUnifeyeMobile_startCamera__SWIG_0(long jarg1, IUnifeyeMobile jarg1_, int jarg2, long jarg3, long jarg4);

    public final static native long IUnifeyeMobile_startCamera__SWIG_1(long jarg1, IUnifeyeMobile jarg1_, int jarg2, long jarg3);

    public final static native long IUnifeyeMobile_startCamera__SWIG_2(long jarg1, IUnifeyeMobile jarg1_, int jarg2);

    public final static native void IUnifeyeMobile_stopCamera(long jarg1, IUnifeyeMobile jarg1_);

    public final static native void IUnifeyeMobile_setCameraRotation(long jarg1, IUnifeyeMobile jarg1_, int jarg2);

    /**
     * requestCameraImage takes either nothing or a String with two ints, the same trailing types
     * that IImageCaptureComponent_requestImage carries after its callback.
     */
    public final static native void IUnifeyeMobile_requestCameraImage__SWIG_0(long jarg1, IUnifeyeMobile jarg1_);

    public final static native void IUnifeyeMobile_requestCameraImage__SWIG_1(long jarg1, IUnifeyeMobile jarg1_, String jarg2, int jarg3, int jarg4);

    public final static native float IUnifeyeMobile_getRenderingFrameRate(long jarg1, IUnifeyeMobile jarg1_);

    public final static native float IUnifeyeMobile_getTrackingFrameRate(long jarg1, IUnifeyeMobile jarg1_);

    /**
     * getTrackingValues has one form that returns an address and two that take a float array
     * instead. The caller owns the array, and because Java arrays are passed by reference,
     * anything native code writes into it is visible after the call returns.
     */
    public final static native long IUnifeyeMobile_getTrackingValues__SWIG_0(long jarg1, IUnifeyeMobile jarg1_, int jarg2);

    public final static native void IUnifeyeMobile_getTrackingValues__SWIG_1(long jarg1, IUnifeyeMobile jarg1_, int jarg2, float[] jarg3, boolean jarg4);

    public final static native void IUnifeyeMobile_getTrackingValues__SWIG_2(long jarg1, IUnifeyeMobile jarg1_, int jarg2, float[] jarg3);

    public final static native long IUnifeyeMobile_getValidTrackingValues(long jarg1, IUnifeyeMobile jarg1_);

    public final static native boolean IUnifeyeMobile_getCosRelation(long jarg1, IUnifeyeMobile jarg1_, int jarg2, int jarg3, long jarg4, Pose jarg4_);

    public final static native void IUnifeyeMobile_setCosOffset(long jarg1, IUnifeyeMobile jarg1_, int jarg2, long jarg3, Pose jarg3_);

    /**
     * Returns an address rather than a Java Pose, so the caller wraps the result.
     */
    public final static native long IUnifeyeMobile_invertPose(long jarg1, IUnifeyeMobile jarg1_, long jarg2, Pose jarg2_);

    /**
     * The float array travels by reference, as it does in the array forms of getTrackingValues.
     */
    public final static native void IUnifeyeMobile_getProjectionMatrix(long jarg1, IUnifeyeMobile jarg1_, float[] jarg2, boolean jarg3);

    public final static native int IUnifeyeMobile_getNumberOfValidCoordinateSystems(long jarg1, IUnifeyeMobile jarg1_);

    public final static native int IUnifeyeMobile_getNumberOfDefinedCoordinateSystems(long jarg1, IUnifeyeMobile jarg1_);

    public final static native void IUnifeyeMobile_setSeeThrough(long jarg1, IUnifeyeMobile jarg1_, boolean jarg2);

    public final static native void IUnifeyeMobile_setFreezeTracking(long jarg1, IUnifeyeMobile jarg1_, boolean jarg2);

    /**
     * getScreenshot returns an address, while saveScreenshot takes a String and returns an int.
     */
    public final static native long IUnifeyeMobile_getScreenshot(long jarg1, IUnifeyeMobile jarg1_);

    public final static native int IUnifeyeMobile_saveScreenshot(long jarg1, IUnifeyeMobile jarg1_, String jarg2);

    public final static native String IUnifeyeMobile_getSensorType(long jarg1, IUnifeyeMobile jarg1_);

    public final static native void IUnifeyeMobile_setRendererClippingPlaneLimits(long jarg1, IUnifeyeMobile jarg1_, float jarg2, float jarg3);

    /**
     * loadGeometry has one form with a trailing boolean and one without; both return an address
     * where 0 means null.
     */
    public final static native long IUnifeyeMobile_loadGeometry__SWIG_0(long jarg1, IUnifeyeMobile jarg1_, String jarg2, boolean jarg3);

    public final static native long IUnifeyeMobile_loadGeometry__SWIG_1(long jarg1, IUnifeyeMobile jarg1_, String jarg2);

    /**
     * unloadGeometry takes the geometry as address and wrapper and returns nothing.
     */
    public final static native void IUnifeyeMobile_unloadGeometry(long jarg1, IUnifeyeMobile jarg1_, long jarg2, IUnifeyeMobileGeometry jarg2_);

    /**
     * Returns an address; the caller wraps it in whichever Java type it expects.
     */
    public final static native long IUnifeyeMobile_getLoadedGeometries(long jarg1, IUnifeyeMobile jarg1_);

    /**
     * Both forms take two ints, one of them adding a boolean, and both return an address that may
     * be 0.
     */
    public final static native long IUnifeyeMobile_getGeometryFromScreenCoordinates__SWIG_0(long jarg1, IUnifeyeMobile jarg1_, int jarg2, int jarg3, boolean jarg4);

    public final static native long IUnifeyeMobile_getGeometryFromScreenCoordinates__SWIG_1(long jarg1, IUnifeyeMobile jarg1_, int jarg2, int jarg3);

    /**
     * Both conversions take an int and a vector pair and return an address: a Vector3d goes in to
     * getScreenCoordinatesFrom3DPosition and a Vector2d to get3DPositionFromScreenCoordinates.
     */
    public final static native long IUnifeyeMobile_getScreenCoordinatesFrom3DPosition(long jarg1, IUnifeyeMobile jarg1_, int jarg2, long jarg3, Vector3d jarg3_);

    public final static native long IUnifeyeMobile_get3DPositionFromScreenCoordinates(long jarg1, IUnifeyeMobile jarg1_, int jarg2, long jarg3, Vector2d jarg3_);

    public final static native void IUnifeyeMobile_setLLAObjectRenderingLimits(long jarg1, IUnifeyeMobile jarg1_, int jarg2, int jarg3);

    /**
     * Builds from two floats and returns an address.
     */
    public final static native long IUnifeyeMobile_createBillboardGroup(long jarg1, IUnifeyeMobile jarg1_, float jarg2, float jarg3);

    public final static native long IUnifeyeMobile_loadImageBillboard__SWIG_0(long jarg1, IUnifeyeMobile jarg1_, String jarg2);

    /**
     * loadImageBillboard takes either a String alone or a String with an ImageStruct pair, and
     * returns an address.
     */
    public final static native long IUnifeyeMobile_loadImageBillboard__SWIG_1(long jarg1, IUnifeyeMobile jarg1_, String jarg2, long jarg3, ImageStruct jarg3_);

    /**
     * The callback's Java wrapper stays reachable for this call only through this argument;
     * keeping it alive any longer depends on references held elsewhere.
     */
    public final static native void IUnifeyeMobile_registerCallback(long jarg1, IUnifeyeMobile jarg1_, long jarg2, IUnifeyeMobileCallback jarg2_);

    public final static native boolean IUnifeyeMobile_loadEnvironmentMap(long jarg1, IUnifeyeMobile jarg1_, String jarg2);

    public final static native void IUnifeyeMobile_pauseAllMovieTextures(long jarg1, IUnifeyeMobile jarg1_);

    /**
     * A sensors component is attached in the same way, as an ISensorsComponent address-wrapper
     * pair.
     */
    public final static native void IUnifeyeMobile_registerSensorsComponent(long jarg1, IUnifeyeMobile jarg1_, long jarg2, ISensorsComponent jarg2_);

    public final static native String IUnifeyeMobile_getSensorInformation(long jarg1, IUnifeyeMobile jarg1_, String jarg2);

    /**
     * initializeRenderer takes three ints and a boolean in _0, three ints in _1, and two ints in
     * _2.
     */
    public final static native void IUnifeyeMobileAndroid_initializeRenderer__SWIG_0(long jarg1, IUnifeyeMobileAndroid jarg1_, int jarg2, int jarg3, int jarg4, boolean jarg5);

    public final static native void IUnifeyeMobileAndroid_initializeRenderer__SWIG_1(long jarg1, IUnifeyeMobileAndroid jarg1_, int jarg2, int jarg3, int jarg4);

    public final static native void IUnifeyeMobileAndroid_initializeRenderer__SWIG_2(long jarg1, IUnifeyeMobileAndroid jarg1_, int jarg2, int jarg3);

    public final static native void IUnifeyeMobileAndroid_reloadTextures(long jarg1, IUnifeyeMobileAndroid jarg1_);

    public final static native String IUnifeyeMobileAndroid_getCPUType(long jarg1, IUnifeyeMobileAndroid jarg1_);

    public final static native void IUnifeyeMobileAndroid_setScreenSize(long jarg1, IUnifeyeMobileAndroid jarg1_, int jarg2, int jarg3);

    /**
     * The audio callback is registered through the Android interface, as an
     * IUnifeyeMobileAudioCallback pair, not through IUnifeyeMobile.
     */
    public final static native void IUnifeyeMobileAndroid_registerAudioCallback(long jarg1, IUnifeyeMobileAndroid jarg1_, long jarg2, IUnifeyeMobileAudioCallback jarg2_);

    public final static native void delete_IUnifeyeMobileAndroid(long jarg1);

   /**
    * Takes a plain Java Object and a String instead of an address pair, and returns an address,
    * where 0 stands for null.
    */
   public final static native long CreateUnifeyeMobileAndroid(Object jniObject, String signature);

    public final static native void delete_IUnifeyeMobileGeometry(long jarg1);

    /**
     * Each move setter exists with and without a trailing boolean; setMoveRotation also has
     * Vector3d forms (_2, _3) next to the Vector4d forms (_0, _1).
     */
    public final static native void IUnifeyeMobileGeometry_setMoveTranslation__SWIG_0(long jarg1, IUnifeyeMobileGeometry jarg1_, long jarg2, Vector3d jarg2_, boolean jarg3);

    public final static native void IUnifeyeMobileGeometry_setMoveTranslation__SWIG_1(long jarg1, IUnifeyeMobileGeometry jarg1_, long jarg2, Vector3d jarg2_);

    /**
     * The move getters return addresses, which leaves the choice of wrapper to the caller.
     */
    public final static native long IUnifeyeMobileGeometry_getMoveTranslation(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native void IUnifeyeMobileGeometry_setMoveTranslationLLA(long jarg1, IUnifeyeMobileGeometry jarg1_, long jarg2, LLACoordinate jarg2_);

    public final static native long IUnifeyeMobileGeometry_getMoveTranslationLLA(long jarg1, IUnifeyeMobileGeometry jarg1_);

    /**
     * getMoveTranslationLLACartesian has no setter of its own here; the only LLA setter is
     * setMoveTranslationLLA.
     */
    public final static native long IUnifeyeMobileGeometry_getMoveTranslationLLACartesian(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native void IUnifeyeMobileGeometry_setMoveScale__SWIG_0(long jarg1, IUnifeyeMobileGeometry jarg1_, long jarg2, Vector3d jarg2_, boolean jarg3);

    public final static native void IUnifeyeMobileGeometry_setMoveScale__SWIG_1(long jarg1, IUnifeyeMobileGeometry jarg1_, long jarg2, Vector3d jarg2_);

    public final static native long IUnifeyeMobileGeometry_getMoveScale(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native void IUnifeyeMobileGeometry_setMoveRotation__SWIG_0(long jarg1, IUnifeyeMobileGeometry jarg1_, long jarg2, Vector4d jarg2_, boolean jarg3);

    public final static native void IUnifeyeMobileGeometry_setMoveRotation__SWIG_1(long jarg1, IUnifeyeMobileGeometry jarg1_, long jarg2, Vector4d jarg2_);

    public final static native long IUnifeyeMobileGeometry_getMoveRotation(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native void IUnifeyeMobileGeometry_setMoveRotation__SWIG_2(long jarg1, IUnifeyeMobileGeometry jarg1_, long jarg2, Vector3d jarg2_, boolean jarg3);

    public final static native void IUnifeyeMobileGeometry_setMoveRotation__SWIG_3(long jarg1, IUnifeyeMobileGeometry jarg1_, long jarg2, Vector3d jarg2_);

    public final static native boolean IUnifeyeMobileGeometry_getIsRendered(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native boolean IUnifeyeMobileGeometry_getIsVisible(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native void IUnifeyeMobileGeometry_setVisible(long jarg1, IUnifeyeMobileGeometry jarg1_, boolean jarg2);

    public final static native void IUnifeyeMobileGeometry_setRenderAsXray(long jarg1, IUnifeyeMobileGeometry jarg1_, boolean jarg2);

    public final static native void IUnifeyeMobileGeometry_setOcclusionMode(long jarg1, IUnifeyeMobileGeometry jarg1_, boolean jarg2);

    /**
     * Transparency crosses the boundary as a Java short, a signed 16-bit value.
     */
    public final static native void IUnifeyeMobileGeometry_setTransparency(long jarg1, IUnifeyeMobileGeometry jarg1_, short jarg2);

    public final static native void IUnifeyeMobileGeometry_startAnimation(long jarg1, IUnifeyeMobileGeometry jarg1_, String jarg2, boolean jarg3);

    public final static native void IUnifeyeMobileGeometry_setAnimationSpeed(long jarg1, IUnifeyeMobileGeometry jarg1_, float jarg2);

    public final static native void IUnifeyeMobileGeometry_pauseAnimation(long jarg1, IUnifeyeMobileGeometry jarg1_, boolean jarg2);

    /**
     * Animation names come back as an address, not as a Java collection or array.
     */
    public final static native long IUnifeyeMobileGeometry_getAnimationNames(long jarg1, IUnifeyeMobileGeometry jarg1_);

    /**
     * The bounding box comes back as an address for the caller to wrap.
     */
    public final static native long IUnifeyeMobileGeometry_getBoundingBox(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native void IUnifeyeMobileGeometry_setCos(long jarg1, IUnifeyeMobileGeometry jarg1_, int jarg2);

    public final static native int IUnifeyeMobileGeometry_getCos(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native void IUnifeyeMobileGeometry_setName(long jarg1, IUnifeyeMobileGeometry jarg1_, String jarg2);

    public final static native String IUnifeyeMobileGeometry_getName(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native int IUnifeyeMobileGeometry_getType(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native void IUnifeyeMobileGeometry_setLLALimitsEnabled(long jarg1, IUnifeyeMobileGeometry jarg1_, boolean jarg2);

    public final static native void IUnifeyeMobileGeometry_setPickingEnabled(long jarg1, IUnifeyeMobileGeometry jarg1_, boolean jarg2);

    /**
     * setTexture takes a String alone, or a String with an ImageStruct pair, with or without a
     * trailing boolean.
     */
    public final static native void IUnifeyeMobileGeometry_setTexture__SWIG_0(long jarg1, IUnifeyeMobileGeometry jarg1_, String jarg2);

    public final static native void IUnifeyeMobileGeometry_setTexture__SWIG_1(long jarg1, IUnifeyeMobileGeometry jarg1_, String jarg2, long jarg3, ImageStruct jarg3_, boolean jarg4);

    public final static native void IUnifeyeMobileGeometry_setTexture__SWIG_2(long jarg1, IUnifeyeMobileGeometry jarg1_, String jarg2, long jarg3, ImageStruct jarg3_);

    /**
     * setMovieTexture takes a String and one or two booleans; the remove, stop, play and pause
     * calls that follow take nothing beyond the geometry pair.
     */
    public final static native void IUnifeyeMobileGeometry_setMovieTexture__SWIG_0(long jarg1, IUnifeyeMobileGeometry jarg1_, String jarg2, boolean jarg3, boolean jarg4);

    public final static native void IUnifeyeMobileGeometry_setMovieTexture__SWIG_1(long jarg1, IUnifeyeMobileGeometry jarg1_, String jarg2, boolean jarg3);

    public final static native void IUnifeyeMobileGeometry_removeMovieTexture(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native void IUnifeyeMobileGeometry_stopMovieTexture(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native void IUnifeyeMobileGeometry_playMovieTexture(long jarg1, IUnifeyeMobileGeometry jarg1_);

    public final static native void IUnifeyeMobileGeometry_pauseMovieTexture(long jarg1, IUnifeyeMobileGeometry jarg1_);

    /**
     * IUnifeyeMobileCallback, IUnifeyeMobileAudioCallback, ISensorsComponent and
     * IImageCaptureComponent are the types with director_connect and change_ownership entries, and
     * each has a matching set of SwigDirector_ up-calls below.
     */
    public final static native void delete_IUnifeyeMobileCallback(long jarg1);

    /**
     * These calls go from Java into native code; the SwigDirector_ methods below carry the same
     * events the other way.
     */
    public final static native void IUnifeyeMobileCallback_onAnimationEnd(long jarg1, IUnifeyeMobileCallback jarg1_, long jarg2, IUnifeyeMobileGeometry jarg2_, String jarg3);

    public final static native void IUnifeyeMobileCallback_onMovieEnd(long jarg1, IUnifeyeMobileCallback jarg1_, long jarg2, IUnifeyeMobileGeometry jarg2_, String jarg3);

    public final static native void IUnifeyeMobileCallback_onNewCameraFrame(long jarg1, IUnifeyeMobileCallback jarg1_, long jarg2, ImageStruct jarg2_);

    public final static native void IUnifeyeMobileCallback_onCameraImageSaved(long jarg1, IUnifeyeMobileCallback jarg1_, String jarg2);

    /**
     * The poses arrive as a PoseVector address-wrapper pair.
     */
    public final static native void IUnifeyeMobileCallback_onTrackingEvent(long jarg1, IUnifeyeMobileCallback jarg1_, long jarg2, PoseVector jarg2_);

    /**
     * Unlike IUnifeyeMobile, the callback types have a public native constructor, so Java code can
     * create instances of them directly.
     */
    public final static native long new_IUnifeyeMobileCallback();

    /**
     * Links a Java object to a native address. The Java object itself is passed, not paired with
     * an address, because native code needs it as the self argument of the up-calls below.
     */
    public final static native void IUnifeyeMobileCallback_director_connect(IUnifeyeMobileCallback obj, long cptr, boolean mem_own, boolean weak_global);

    /**
     * Passes a single boolean for the same pairing of Java object and address.
     */
    public final static native void IUnifeyeMobileCallback_change_ownership(IUnifeyeMobileCallback obj, long cptr, boolean take_or_release);

    public final static native void delete_IUnifeyeMobileAudioCallback(long jarg1);

    /**
     * Audio samples arrive as this package's ByteBuffer, by address and wrapper.
     */
    public final static native void IUnifeyeMobileAudioCallback_onAudioSample(long jarg1, IUnifeyeMobileAudioCallback jarg1_, long jarg2, ByteBuffer jarg2_);

    public final static native void IUnifeyeMobileAudioCallback_onAudioPause(long jarg1, IUnifeyeMobileAudioCallback jarg1_);

    public final static native void IUnifeyeMobileAudioCallback_onAudioRestart(long jarg1, IUnifeyeMobileAudioCallback jarg1_);

    public final static native void IUnifeyeMobileAudioCallback_onAudioStop(long jarg1, IUnifeyeMobileAudioCallback jarg1_);

    public final static native long new_IUnifeyeMobileAudioCallback();

    public final static native void IUnifeyeMobileAudioCallback_director_connect(IUnifeyeMobileAudioCallback obj, long cptr, boolean mem_own, boolean weak_global);

    public final static native void IUnifeyeMobileAudioCallback_change_ownership(IUnifeyeMobileAudioCallback obj, long cptr, boolean take_or_release);

    public final static native void delete_IUnifeyeBillboardGroup(long jarg1);

    public final static native boolean IUnifeyeBillboardGroup_addBillboard(long jarg1, IUnifeyeBillboardGroup jarg1_, long jarg2, IUnifeyeMobileGeometry jarg2_);

    public final static native boolean IUnifeyeBillboardGroup_removeBillboard(long jarg1, IUnifeyeBillboardGroup jarg1_, long jarg2, IUnifeyeMobileGeometry jarg2_);

    public final static native void IUnifeyeBillboardGroup_setViewCompressionValues(long jarg1, IUnifeyeBillboardGroup jarg1_, float jarg2, float jarg3);

    public final static native void IUnifeyeBillboardGroup_setDistanceWeightFactor(long jarg1, IUnifeyeBillboardGroup jarg1_, int jarg2);

    public final static native void IUnifeyeBillboardGroup_setBillboardExpandFactors__SWIG_0(long jarg1, IUnifeyeBillboardGroup jarg1_, float jarg2, int jarg3, int jarg4);

    public final static native void IUnifeyeBillboardGroup_setBillboardExpandFactors__SWIG_1(long jarg1, IUnifeyeBillboardGroup jarg1_, float jarg2, int jarg3);

    /**
     * Each constant getter reads its value from native code on every call rather than from a field
     * compiled into this class.
     */
    public final static native int ECF_A1R5G5B5_get();

    /**
     * SENSOR_ constants are ints, the same type that ISensorsComponent_start and both stop
     * overloads take and return.
     */
    public final static native int ISensorsComponent_SENSOR_NONE_get();

    public final static native int ISensorsComponent_SENSOR_LOCATION_get();

    public final static native int ISensorsComponent_SENSOR_ACCELEROMETER_get();

    public final static native int ISensorsComponent_SENSOR_ORIENTATION_get();

    public final static native int ISensorsComponent_SENSOR_CAMERA_get();

    public final static native int ISensorsComponent_SENSOR_ALL_get();

    /**
     * ISensorsComponent has both a public constructor and CreateSensorsComponent, which returns an
     * address and takes no arguments.
     */
    public final static native long new_ISensorsComponent();

    public final static native void delete_ISensorsComponent(long jarg1);

    public final static native int ISensorsComponent_start(long jarg1, ISensorsComponent jarg1_, int jarg2);

    /**
     * stop has one form with an int and one without; both return an int.
     */
    public final static native int ISensorsComponent_stop__SWIG_0(long jarg1, ISensorsComponent jarg1_, int jarg2);

    public final static native int ISensorsComponent_stop__SWIG_1(long jarg1, ISensorsComponent jarg1_);

    /**
     * Location and accelerometer readings come back as addresses, while the compass reading is a
     * plain float.
     */
    public final static native long ISensorsComponent_getLocation(long jarg1, ISensorsComponent jarg1_);

    public final static native long ISensorsComponent_getAccelerometerReading(long jarg1, ISensorsComponent jarg1_);

    public final static native float ISensorsComponent_getCompassReading(long jarg1, ISensorsComponent jarg1_);

    public final static native void ISensorsComponent_director_connect(ISensorsComponent obj, long cptr, boolean mem_own, boolean weak_global);

    public final static native void ISensorsComponent_change_ownership(ISensorsComponent obj, long cptr, boolean take_or_release);

   /**
    * Takes no arguments and returns an address, where 0 means null.
    */
   public final static native long CreateSensorsComponent();

    /**
     * Focus mode constants are ints, the type that IImageCaptureComponent_setFocusMode takes.
     */
    public final static native int IImageCaptureComponent_FOCUS_MODE_AUTO_get();

    public final static native int IImageCaptureComponent_FOCUS_MODE_INFINITY_get();

    public final static native int IImageCaptureComponent_FOCUS_MODE_MACRO_get();

    public final static native long new_IImageCaptureComponent();

    public final static native void delete_IImageCaptureComponent(long jarg1);

    /**
     * initialize has four forms that drop trailing arguments: an int and two longs, an int and one
     * long, an int alone, and nothing.
     */
    public final static native boolean IImageCaptureComponent_initialize__SWIG_0(long jarg1, IImageCaptureComponent jarg1_, int jarg2, long jarg3, long jarg4);

    public final static native boolean IImageCaptureComponent_initialize__SWIG_1(long jarg1, IImageCaptureComponent jarg1_, int jarg2, long jarg3);

    public final static native boolean IImageCaptureComponent_initialize__SWIG_2(long jarg1, IImageCaptureComponent jarg1_, int jarg2);

    public final static native boolean IImageCaptureComponent_initialize__SWIG_3(long jarg1, IImageCaptureComponent jarg1_);

    public final static native void IImageCaptureComponent_release(long jarg1, IImageCaptureComponent jarg1_);

    public final static native boolean IImageCaptureComponent_startCapture(long jarg1, IImageCaptureComponent jarg1_);

    public final static native boolean IImageCaptureComponent_stopCapture(long jarg1, IImageCaptureComponent jarg1_);

    public final static native boolean IImageCaptureComponent_pauseCapture(long jarg1, IImageCaptureComponent jarg1_);

    public final static native boolean IImageCaptureComponent_resumeCapture(long jarg1, IImageCaptureComponent jarg1_);

    /**
     * The captured image and the frame size both come back as addresses.
     */
    public final static native long IImageCaptureComponent_getCapturedImage(long jarg1, IImageCaptureComponent jarg1_);

    public final static native long IImageCaptureComponent_getFrameSize(long jarg1, IImageCaptureComponent jarg1_);

    /**
     * Carries an IUnifeyeMobileCallback pair along with a String and two ints.
     */
    public final static native void IImageCaptureComponent_requestImage(long jarg1, IImageCaptureComponent jarg1_, long jarg2, IUnifeyeMobileCallback jarg2_, String jarg3, int jarg4, int jarg5);

    public final static native void IImageCaptureComponent_setFocusMode(long jarg1, IImageCaptureComponent jarg1_, int jarg2);

    public final static native void IImageCaptureComponent_director_connect(IImageCaptureComponent obj, long cptr, boolean mem_own, boolean weak_global);

    public final static native void IImageCaptureComponent_change_ownership(IImageCaptureComponent obj, long cptr, boolean take_or_release);

    /**
     * Maps one address to another with no wrapper involved. Wherever the result is expected, use
     * the returned value and not the argument, since the two need not be equal.
     */
    public final static native long IUnifeyeMobileAndroid_SWIGUpcast(long jarg1);

    // Director up-calls, invoked from native code by name
    public static void SwigDirector_IUnifeyeMobileCallback_onAnimationEnd(IUnifeyeMobileCallback self, long geometry, String animationName) {
        // A 0 address becomes null; any other address is wrapped in a new IUnifeyeMobileGeometry
        // built with false as its second argument, and the String passes through unchanged.
        self.onAnimationEnd((geometry == 0) ? null : new IUnifeyeMobileGeometry(geometry, false), animationName);
    }

    public static void SwigDirector_IUnifeyeMobileCallback_onMovieEnd(IUnifeyeMobileCallback self, long geometry, String movieName) {
        // Same handling as onAnimationEnd: 0 maps to null, and the name passes through.
        self.onMovieEnd((geometry == 0) ? null : new IUnifeyeMobileGeometry(geometry, false), movieName);
    }

    public static void SwigDirector_IUnifeyeMobileCallback_onNewCameraFrame(IUnifeyeMobileCallback self, long cameraFrame) {
        // The address is wrapped in a new ImageStruct, or becomes null when it is 0. A new wrapper
        // is made on every call, so two calls for the same address give distinct Java objects.
        self.onNewCameraFrame((cameraFrame == 0) ? null : new ImageStruct(cameraFrame, false));
    }

    public static void SwigDirector_IUnifeyeMobileCallback_onCameraImageSaved(IUnifeyeMobileCallback self, String filepath) {
        // Only a String is involved, so it is forwarded without any wrapping.
        self.onCameraImageSaved(filepath);
    }

    public static void SwigDirector_IUnifeyeMobileCallback_onTrackingEvent(IUnifeyeMobileCallback self, long poses) {
        // Unlike the other up-calls there is no 0 check here, so the handler always receives a
        // PoseVector object, even when the address is 0.
        self.onTrackingEvent(new PoseVector(poses, false));
    }

    public static void SwigDirector_IUnifeyeMobileAudioCallback_onAudioSample(IUnifeyeMobileAudioCallback self, long soundBuffer) {
        // Audio samples follow the same rule: 0 gives null, and any other address gets a new
        // ByteBuffer wrapper.
        self.onAudioSample((soundBuffer == 0) ? null : new ByteBuffer(soundBuffer, false));
    }

    public static void SwigDirector_IUnifeyeMobileAudioCallback_onAudioPause(IUnifeyeMobileAudioCallback self) {
        // Pause, restart and stop carry no data and simply forward to the Java object.
        self.onAudioPause();
    }

    public static void SwigDirector_IUnifeyeMobileAudioCallback_onAudioRestart(IUnifeyeMobileAudioCallback self) {
        self.onAudioRestart();
    }

    public static void SwigDirector_IUnifeyeMobileAudioCallback_onAudioStop(IUnifeyeMobileAudioCallback self) {
        self.onAudioStop();
    }

    public static int SwigDirector_ISensorsComponent_start(ISensorsComponent self, int sensors) {
        // The sensor up-calls return the Java method's int result to native code unchanged.
        return self.start(sensors);
    }

    public static int SwigDirector_ISensorsComponent_stop__SWIG_0(ISensorsComponent self, int sensors) {
        // The two stop up-calls map the two native forms onto Java stop(int) and stop() by their
        // suffix.
        return self.stop(sensors);
    }

    public static int SwigDirector_ISensorsComponent_stop__SWIG_1(ISensorsComponent self) {
        return self.stop();
    }

    public static long SwigDirector_ISensorsComponent_getLocation(ISensorsComponent self) {
        // Java returns an LLACoordinate object, but native code expects an address, so
        // LLACoordinate.getCPtr turns the result back into one.
        return LLACoordinate.getCPtr(self.getLocation());
    }

    public static long SwigDirector_ISensorsComponent_getAccelerometerReading(ISensorsComponent self) {
        // The accelerometer reading goes through the same conversion, via Vector3d.getCPtr.
        return Vector3d.getCPtr(self.getAccelerometerReading());
    }

    public static float SwigDirector_ISensorsComponent_getCompassReading(ISensorsComponent self) {
        // The compass reading is a primitive float, so it returns with no conversion.
        return self.getCompassReading();
    }

    public static boolean SwigDirector_IImageCaptureComponent_initialize__SWIG_0(IImageCaptureComponent self, int cameraIndex, long width, long height) {
        // Each initialize up-call forwards to the Java overload with the same argument list, which
        // ties the four native forms to four Java methods.
        return self.initialize(cameraIndex, width, height);
    }

    public static boolean SwigDirector_IImageCaptureComponent_initialize__SWIG_1(IImageCaptureComponent self, int cameraIndex, long width) {
        return self.initialize(cameraIndex, width);
    }

    public static boolean SwigDirector_IImageCaptureComponent_initialize__SWIG_2(IImageCaptureComponent self, int cameraIndex) {
        return self.initialize(cameraIndex);
    }

    public static boolean SwigDirector_IImageCaptureComponent_initialize__SWIG_3(IImageCaptureComponent self) {
        return self.initialize();
    }

    public static void SwigDirector_IImageCaptureComponent_release(IImageCaptureComponent self) {
        // The release, start, stop, pause and resume up-calls forward with no conversion; all of
        // them except release pass a boolean result back.
        self.release();
    }

    public static boolean SwigDirector_IImageCaptureComponent_startCapture(IImageCaptureComponent self) {
        return self.startCapture();
    }

    public static boolean SwigDirector_IImageCaptureComponent_stopCapture(IImageCaptureComponent self) {
        return self.stopCapture();
    }

    public static boolean SwigDirector_IImageCaptureComponent_pauseCapture(IImageCaptureComponent self) {
        return self.pauseCapture();
    }

    public static boolean SwigDirector_IImageCaptureComponent_resumeCapture(IImageCaptureComponent self) {
        return self.resumeCapture();
    }

    public static long SwigDirector_IImageCaptureComponent_getCapturedImage(IImageCaptureComponent self) {
        // The captured image returns to native code as an address via ImageStruct.getCPtr.
        return ImageStruct.getCPtr(self.getCapturedImage());
    }

    public static long SwigDirector_IImageCaptureComponent_getFrameSize(IImageCaptureComponent self) {
        // The frame size goes back as an address through Vector2di.getCPtr.
        return Vector2di.getCPtr(self.getFrameSize());
    }

    public static void SwigDirector_IImageCaptureComponent_requestImage(IImageCaptureComponent self, long callback, String filepath, int width, int height) {
        // The callback address becomes null when it is 0 and a new IUnifeyeMobileCallback wrapper
        // otherwise, while the String and the two ints pass through.
        self.requestImage((callback == 0) ? null : new IUnifeyeMobileCallback(callback, false), filepath, width, height);
    }

    public static void SwigDirector_IImageCaptureComponent_setFocusMode(IImageCaptureComponent self, int mode) {
        // The focus mode int is forwarded as it is.
        self.setFocusMode(mode);
    }

    /**
     * Private, so the only caller is the static initializer below.
     */
    private final static native void swig_module_init();

    static {
        // Runs once, during class initialization, before any static method of this class can be
        // used. If no native implementation is registered for swig_module_init, this call throws
        // UnsatisfiedLinkError and the class fails to initialize.
        swig_module_init();
    }
}
