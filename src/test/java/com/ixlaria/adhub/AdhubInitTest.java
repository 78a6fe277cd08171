/*
 * Checks, through a splash request, which app id the init calls leave behind: an ad loads after a
 * non-empty id but fails when an empty id came first.
 */
package com.ixlaria.adhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdhubInitTest {

    private static JSONObject splashAfterInit(String... appIds) throws Throwable {
        APIModule module = new APIModule((UZWebView) ExampleHost.page().getChildAt(0));
        for (String appId : appIds) {
            ExampleHost.call(module, "adhubInit", "{appid:'" + appId + "'}", null);
        }
        List<JSONObject> events = new ArrayList<>();
        ExampleHost.call(module, "showSplashAd", "{spaceid:'s1'}", events::add);
        // The ad loads in a task posted to the main looper, so no event exists until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        return events.get(0);
    }

    @Test
    public void initWithAppIdLetsSplashLoad() throws Throwable {
        assertEquals("onAdLoaded", splashAfterInit("app").getString("msg"));
    }

    @Test
    public void initialisesOnceSoALaterAppIdIsIgnored() throws Throwable {
        // Passes only if the later 'app' does not replace the empty id kept by the first call.
        assertTrue(splashAfterInit("", "app").has("errorCode"));
    }
}
