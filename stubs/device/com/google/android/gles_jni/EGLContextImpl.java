// Stand-in for the device's EGL (test class path only): same-name class that takes the place of android-all's native one.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Test-classpath stand-in: the real one creates a GLImpl whose static init calls a native method.
 * EGL10's static init does "EGL_NO_CONTEXT = new EGLContextImpl(0)", and libGDX touches
 * EGL10.EGL_DEFAULT_DISPLAY in AndroidGraphics.checkGL20()/logConfig().
 */
public class EGLContextImpl extends javax.microedition.khronos.egl.EGLContext {
    long mEGLContext;
    public EGLContextImpl(long ctx) { mEGLContext = ctx; }
    @Override public GL getGL() { return null; }
}
