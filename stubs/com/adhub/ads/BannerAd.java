// Stand-in for the ad SDK (an ad service: not rebuilt): a banner ad that loads on the main looper
// and puts a placeholder bar, with a close button on it, into the container.
package com.adhub.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerAd {

    public BannerAd(Context context, ViewGroup container, String spaceId, BannerAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdHubs.canLoad(spaceId)) {
                listener.onAdFailed(AdHubs.ERROR_NOT_READY);
                return;
            }
            int height = context.getResources().getDisplayMetrics().widthPixels * 100 / 640;
            container.addView(AdHubs.creative(context, "AD", Color.rgb(0, 130, 60), listener::onAdClick),
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            container.addView(AdHubs.creative(context, "Close", Color.rgb(180, 30, 30), listener::onAdClosed),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, Gravity.END));
            listener.onAdLoaded();
            listener.onAdShown();
        });
    }
}
