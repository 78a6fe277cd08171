// Stand-in for the ad SDK (an ad service: not rebuilt): the banner ad's events.
package com.adhub.ads;

public interface BannerAdListener {
    void onAdFailed(int code);

    void onAdLoaded();

    void onAdShown();

    void onAdClosed();

    void onAdClick();
}
