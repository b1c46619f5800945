/*
 * Shadows GLES20 so every shader compiles and every program links, and other queries answer 0;
 * glGetError returns the first error since the last call, set only by using a deleted program.
 */
package device;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Stand-in for the device's GL (test class path only): Robolectric's GLES20 shadow, with what libGDX
 * checks answered. As GL does, using a deleted program records GL_INVALID_VALUE for glGetError.
 */
@Implements(GLES20.class)
public class ShadowGLES20Plus extends ShadowGLES20 {
    private static final Set<Integer> deletedPrograms = new HashSet<>();
    private static int error;

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
    }
    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }
    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }
    @Implementation
    protected static void glDeleteProgram(int program) {
        deletedPrograms.add(program);
    }
    @Implementation
    protected static void glUseProgram(int program) {
        if (deletedPrograms.contains(program) && error == GLES20.GL_NO_ERROR) {
            error = GLES20.GL_INVALID_VALUE;
        }
    }
    @Implementation
    protected static int glGetError() {
        int last = error;
        error = GLES20.GL_NO_ERROR;
        return last;
    }
    @Resetter
    public static void reset() {
        error = GLES20.GL_NO_ERROR;
    }
}
