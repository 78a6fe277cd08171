/*
 * Plays the host page for the module: page builds a window around a web view, call invokes a
 * module method by name with JSON params, and run replays a call script, stepping the main looper,
 * printing callbacks and the window's children, and drawing the screen to a PNG.
 */
package com.ixlaria.adhub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The host's part, as the engine does it for a page: runs the calls in the file named by -Dcalls,
 * prints each callback and the window's children, and saves the window at target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleHost {

    /** Returns the window: an Activity's content, holding the page's web view. */
    static RelativeLayout page() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout window = new RelativeLayout(activity);
        // Making the web view sets the context that name-based resource lookups read, so page must
        // run before such views inflate.
        window.addView(new UZWebView(activity), new RelativeLayout.LayoutParams(-1, -1));
        activity.setContentView(window);
        return window;
    }

    static void call(APIModule module, String name, String params, Consumer<JSONObject> callback) throws Throwable {
        try {
            // org.json accepts the unquoted keys and single quotes the callers write; a null
            // callback is allowed because success checks it.
            APIModule.class.getMethod("jsmethod_" + name, UZModuleContext.class)
                    .invoke(module, new UZModuleContext(new JSONObject(params), callback));
        } catch (InvocationTargetException e) {
            // Rethrows the module's own exception instead of the reflective wrapper; an unknown
            // name still throws NoSuchMethodException.
            throw e.getCause();
        }
    }

    @Test
    public void run() throws Exception {
        RelativeLayout window = page();
        APIModule module = new APIModule((UZWebView) window.getChildAt(0));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            // Splits at the first space only, so the rest of the line stays one JSON string; a
            // blank line gives one empty word and is skipped.
            String[] words = line.trim().split(" ", 2);
            if (words[0].equals("wait")) {
                // "wait 500" advances the looper clock 500 ms, running delayed tasks such as
                // countdown ticks; the number is required.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
            } else if (!words[0].isEmpty()) {
                try {
                    call(module, words[0], words.length > 1 ? words[1] : "{}", ret -> System.out.println(words[0] + " -> " + ret));
                } catch (Throwable e) {
                    System.out.println(words[0] + " threw " + e);
                }
            }
            // Runs tasks posted by the call, such as ad loads, before the window is listed.
            shadowOf(Looper.getMainLooper()).idle();
            List<String> children = new ArrayList<>();
            for (int i = 0; i < window.getChildCount(); i++) {
                children.add(window.getChildAt(i).getClass().getSimpleName());
            }
            System.out.println("window: " + children);
        }
        View root = window.getRootView();
        // Needs a non-zero root size, else createBitmap throws.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
