/*
 * Builds a full splash ad screen. The Context constructor inflates a layout found by name through
 * UZResourcesIDFinder and keeps its ad container and skip view in public fields, which APIModule's
 * tick handler updates. loadAd then hands the container, the listener and mTotalTime to a new
 * SplashAd. Back and Home key presses are swallowed while the view receives keys.
 */
package com.ixlaria.adhub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adhub.ads.AdListener;
import com.adhub.ads.SplashAd;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;

public class SplashView extends RelativeLayout {
    public static final String SKIP_TEXT = "跳过 %d";

    public FrameLayout adsParent;
    public View mSkipView;
    /**
     * Countdown length in milliseconds handed to the SDK; APIModule's tick progress is measured
     * against it.
     */
    public int mTotalTime = 5000;

    public View view;
    public Context mContext;

    public SplashView(Context context) {
        super(context);

        mContext = context;
        view = LayoutInflater.from(context).inflate(UZResourcesIDFinder.getResLayoutID("view_splash_ad"),this);
        adsParent=view.findViewById(UZResourcesIDFinder.getResIdID("ad_container"));
        mSkipView = view.findViewById(UZResourcesIDFinder.getResIdID("skip_view"));


    }

    /**
     * These constructors skip inflation, leaving view, adsParent, mSkipView and mContext null.
     */
    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd(String spaceId, AdListener adListener){
        new SplashAd(mContext, adsParent, null, spaceId, adListener, mTotalTime);
    }

    //-----------------------------处理按键-----------------------------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the superclass gives it no default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
