// Stand-in for the device's EGL (test class path only): same-name class that takes the place of android-all's native one.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Test-classpath stand-in for android-all's native EGLImpl.
 * javax.microedition.khronos.egl.EGLContext is not acquired by Robolectric's sandbox (javax.*), so it is
 * loaded by the JVM's app class loader from the android-all jar, and its static init does
 * "new com.google.android.gles_jni.EGLImpl()". target/test-classes precedes android-all on surefire's
 * class path, so this class is the one it gets. Claims one GLES2-capable config; everything else is inert.
 */
public class EGLImpl implements EGL10 {
    public boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] configs, int size, int[] num) {
        if (num != null && num.length > 0) num[0] = 1;
        return true;
    }
    public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) { return true; }
    public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attribs) { return EGL10.EGL_NO_CONTEXT; }
    public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] attribs) { return EGL10.EGL_NO_SURFACE; }
    public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] attribs) { return EGL10.EGL_NO_SURFACE; }
    public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] attribs) { return EGL10.EGL_NO_SURFACE; }
    public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return true; }
    public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return true; }
    public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attr, int[] value) { return false; }
    public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] num) {
        if (num != null && num.length > 0) num[0] = 0;
        return true;
    }
    public EGLContext eglGetCurrentContext() { return EGL10.EGL_NO_CONTEXT; }
    public EGLDisplay eglGetCurrentDisplay() { return EGL10.EGL_NO_DISPLAY; }
    public EGLSurface eglGetCurrentSurface(int readdraw) { return EGL10.EGL_NO_SURFACE; }
    public EGLDisplay eglGetDisplay(Object nativeDisplay) { return EGL10.EGL_NO_DISPLAY; }
    public int eglGetError() { return EGL10.EGL_SUCCESS; }
    public boolean eglInitialize(EGLDisplay d, int[] version) {
        if (version != null && version.length >= 2) { version[0] = 1; version[1] = 4; }
        return true;
    }
    public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) { return true; }
    public boolean eglQueryContext(EGLDisplay d, EGLContext c, int attr, int[] value) { return false; }
    public String eglQueryString(EGLDisplay d, int name) { return ""; }
    public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attr, int[] value) { return false; }
    public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return true; }
    public boolean eglTerminate(EGLDisplay d) { return true; }
    public boolean eglReleaseThread() { return true; }
    public boolean eglWaitGL() { return true; }
    public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
