/*
 * Drives showSplashAd through the module, checking its callbacks, countdown label, click and Back
 * handling, and that it leaves the window once closed or failed; show sets up a new module, inits
 * it and idles so the posted load has run.
 */
package com.ixlaria.adhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlaria.adhub.view.SplashView;
import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private final List<JSONObject> events = new ArrayList<>();
    private final RelativeLayout window = ExampleHost.page();

    private SplashView show(String spaceId) throws Throwable {
        APIModule module = new APIModule((UZWebView) window.getChildAt(0));
        ExampleHost.call(module, "adhubInit", "{appid:'app'}", null);
        ExampleHost.call(module, "showSplashAd", "{spaceid:'" + spaceId + "'}", events::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The splash is expected directly above the web view; when nothing was added getChildAt
        // returns null, which the cast lets through.
        return (SplashView) window.getChildAt(1);
    }

    private String msg(int i) throws Exception {
        return events.get(i).getString("msg");
    }

    @Test
    public void showsCountsDownAndCloses() throws Throwable {
        SplashView splash = show("s1");
        assertEquals("onAdLoaded", msg(0));
        assertEquals("onAdShown", msg(1));
        // The ad ticks once a second after loading, so 2500 ms gives two ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("跳过 3", ((TextView) splash.mSkipView).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Index 2 being onAdClosed means the ticks send no callback.
        assertEquals("onAdClosed", msg(2));
        assertEquals(1, window.getChildCount());
    }

    @Test
    public void emptySpaceIdReportsOneErrorCodeAndLeavesThePage() throws Throwable {
        show("");
        // Exactly one event: the load failure, with no loaded or shown before it.
        assertEquals(1, events.size());
        assertTrue(events.get(0).has("errorCode"));
        assertEquals(1, window.getChildCount());
    }

    @Test
    public void clickOnCreativeReportsOnAdClick() throws Throwable {
        // Child 0 of adsParent is the creative the splash ad adds; its click follows onAdLoaded
        // and onAdShown, hence index 2.
        show("s1").adsParent.getChildAt(0).performClick();
        assertEquals("onAdClick", msg(2));
    }

    @Test
    public void consumesBack() throws Throwable {
        // True means the splash consumes Back while it shows.
        assertTrue(show("s1").onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
