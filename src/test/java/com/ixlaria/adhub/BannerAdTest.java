/*
 * Drives showBannerAd and closeBannerAd through the module and checks the callbacks they send,
 * where the banner sits in the window and when it leaves. Each test gets a fresh window, module
 * and event list, with adhubInit run before it.
 */
package com.ixlaria.adhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;

import com.ixlaria.adhub.view.BannerView;
import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    private final List<JSONObject> events = new ArrayList<>();
    private final RelativeLayout window = ExampleHost.page();
    private final APIModule module = new APIModule((UZWebView) window.getChildAt(0));

    @Before
    public void init() throws Throwable {
        ExampleHost.call(module, "adhubInit", "{appid:'app'}", null);
    }

    private BannerView show(String centerY) throws Throwable {
        ExampleHost.call(module, "showBannerAd", "{spaceid:'b1', centerY:'" + centerY + "'}", events::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The banner is expected as the window's last child, above the web view at index 0.
        return (BannerView) window.getChildAt(window.getChildCount() - 1);
    }

    private String msg(int i) throws Exception {
        return events.get(i).getString("msg");
    }

    @Test
    public void showsClicksAndClosesBanner() throws Throwable {
        BannerView banner = show("300");
        // A numeric centerY is expected to become the top margin in pixels, here 300.
        assertEquals(300, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).topMargin);
        assertEquals("onAdLoaded", msg(0));
        assertEquals("onAdShown", msg(1));
        // Child 0 of the container is the ad creative and child 1 its close button, in the order
        // the banner ad adds them.
        banner.mAdContainer.getChildAt(0).performClick();
        assertEquals("onAdClick", msg(2));
        banner.mAdContainer.getChildAt(1).performClick();
        assertEquals("onAdClosed", msg(3));
        // Only the web view remains, so closing from the banner is expected to remove it.
        assertEquals(1, window.getChildCount());
    }

    @Test
    public void nonNumericCenterYShowsBannerAtTop() throws Throwable {
        assertEquals(0, ((RelativeLayout.LayoutParams) show("top").getLayoutParams()).topMargin);
    }

    @Test
    public void closeBannerAdRemovesLatestBannerAndIsQuietWithoutOne() throws Throwable {
        ExampleHost.call(module, "closeBannerAd", "{}", events::add);
        assertEquals(1, window.getChildCount());
        show("0");
        BannerView latest = show("60");
        ExampleHost.call(module, "closeBannerAd", "{}", events::add);
        assertNull(latest.getParent());
        // Two banners each send onAdLoaded and onAdShown, so 4 means neither closeBannerAd call
        // sent a callback.
        assertEquals(4, events.size());
    }
}
