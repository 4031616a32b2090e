package com.velrora.unifeye.ndk;

/** Named by the native signatures only; no member of it is called from Java. */
public class IGeometryVector {
}
