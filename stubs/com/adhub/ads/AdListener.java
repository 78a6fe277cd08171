// Stand-in for the ad SDK (an ad service: not rebuilt): the splash ad's events.
package com.adhub.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int code);

    void onAdClosed();

    void onAdTick(long millisLeft);

    void onAdClicked();
}
