// Stand-in for the ad SDK (an ad service: not rebuilt): a splash ad that loads on the main looper,
// fills the container with a placeholder, ticks each second and closes when the time is up.
package com.adhub.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mLeft;

    public SplashAd(Context context, ViewGroup container, View skipView, String spaceId, AdListener listener, long totalTime) {
        mLeft = totalTime;
        mHandler.post(() -> {
            if (!AdHubs.canLoad(spaceId)) {
                listener.onAdFailedToLoad(AdHubs.ERROR_NOT_READY);
                return;
            }
            container.addView(AdHubs.creative(context, "AD", Color.rgb(0, 90, 160), listener::onAdClicked),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdLoaded();
            listener.onAdShown();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLeft = Math.max(mLeft - 1000, 0);
                    listener.onAdTick(mLeft);
                    if (mLeft > 0) {
                        mHandler.postDelayed(this, 1000);
                    } else {
                        listener.onAdClosed();
                    }
                }
            }, 1000);
        });
    }
}
