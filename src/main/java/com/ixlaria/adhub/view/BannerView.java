/*
 * Inflates a named banner layout into itself and passes its inner frame to a new banner ad, which
 * fills the frame later and reports to the listener.
 */
package com.ixlaria.adhub.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adhub.ads.BannerAd;
import com.adhub.ads.BannerAdListener;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;

/**
 * Banner ad container inflated from the "view_banner_ad" layout found by resource name.
 */
public class BannerView extends RelativeLayout {

    public FrameLayout mAdContainer;

    public BannerView(Context context) {
        super(context);

        // Lookups by name need a web view made first, since its constructor sets the context the
        // finder reads.
        View view = LayoutInflater.from(context).inflate(UZResourcesIDFinder.getResLayoutID("view_banner_ad"),this);
        mAdContainer=view.findViewById(UZResourcesIDFinder.getResIdID("ad_container"));
    }

    public void loadAd(String spaceId, BannerAdListener adListener){
        new BannerAd(getContext(), mAdContainer, spaceId, adListener);
    }
}
