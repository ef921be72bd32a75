// Test-only stand-in for android's GLImpl, whose class initialiser is native: EGL10's
// constants build one.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * It declares no methods, so it only gives the GL interface a concrete class that can be created.
 */
public class GLImpl implements GL {
}
