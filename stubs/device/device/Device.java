// Stand-in for the device (test class path only): it plays the part of the GL thread, calling the
// renderer once a frame in real time, of a 480x800 touchscreen (taps, two-finger taps and drags)
// and the back key, of a browser that answers ACTION_VIEW and of media playback. Each screen the
// game shows is printed as it shows.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.garmerex.blast.cubepop.toycrush.AndroidLauncher;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public final class Device {
    public static final int WIDTH = 480, HEIGHT = 800;
    public static AndroidLauncher launcher;
    private static Screen shown;
    private static long lastFrame;

    private static final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (p, m, a) -> m.getName().equals("glGetString")
                    && (Integer) a[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : null);

    private Device() {
    }

    /** Launches AndroidLauncher as the system would and brings its surface up; the first frame runs create(). */
    public static AndroidLauncher start() {
        // Every track lasts an hour: no test outlasts one, and looping never wraps around.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        ComponentName browser = new ComponentName("device.browser", "device.browser.Browser");
        IntentFilter web = new IntentFilter("android.intent.action.VIEW");
        web.addCategory("android.intent.category.DEFAULT");
        web.addDataScheme("https");
        web.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        shown = null;
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
        graphics.onSurfaceCreated(gl10, new EGLConfig() {
        });
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        lastFrame = System.nanoTime() / 1000000;
        frames(1);
        return launcher;
    }

    /** Draws n frames, about 60 a second of real time; the main looper runs in step. */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ((AndroidGraphics) Gdx.graphics).onDrawFrame(gl10);
            long now = System.nanoTime() / 1000000;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - lastFrame)));
            lastFrame = now;
            Screen screen = ((Game) Gdx.app.getApplicationListener()).getScreen();
            if (screen != shown) {
                shown = screen;
                System.out.println("SCREEN " + screen.getClass().getSimpleName());
            }
        }
    }

    /** Lets the game run for the given seconds of real time. */
    public static void seconds(double s) {
        frames((int) Math.ceil(s * 60));
    }

    /**
     * A finger down and up at (x, y) of the 480x800 world, y up, as the player taps the screen. The
     * screen takes no touch outside it.
     */
    public static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * A finger down at (x, y), moved straight to (x, toY) in a quarter second, held there, and
     * lifted.
     */
    public static void drag(float x, float y, float toY) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 30; i++) {
            touch(MotionEvent.ACTION_MOVE, x, y + (toY - y) * Math.min(i, 15) / 15);
        }
        touch(MotionEvent.ACTION_UP, x, toY);
    }

    /** Two fingers down in one frame, at (x, y) and (x2, y), then both lifted. */
    public static void tapTwo(float x, float x2, float y) {
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        dispatch(MotionEvent.ACTION_DOWN, y, x);
        dispatch(MotionEvent.ACTION_POINTER_DOWN | second, y, x, x2);
        frames(1);
        dispatch(MotionEvent.ACTION_POINTER_UP | second, y, x, x2);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(int action, float x, float y) {
        dispatch(action, y, x);
        frames(1);
    }

    /** One touch event with a finger at each x, all at y. */
    private static void dispatch(int action, float y, float... xs) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            if (xs[i] < 0 || xs[i] >= WIDTH || y <= 0 || y > HEIGHT) {
                throw new AssertionError("touch at (" + xs[i] + ", " + y + ") is off the 480x800 screen");
            }
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xs[i];
            at[i].y = HEIGHT - y;
        }
        long t = SystemClock.uptimeMillis();
        ((AndroidGraphics) Gdx.graphics).getView().dispatchTouchEvent(
                MotionEvent.obtain(t, t, action, xs.length, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** The back key pressed and released. */
    public static void back() {
        View view = ((AndroidGraphics) Gdx.graphics).getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(1);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(1);
    }

    public static Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }
}
