/*
 * Exposes an ad SDK to a hybrid web view's JavaScript. The jsmethod_ methods read their parameters
 * from the UZModuleContext, and init sets up the SDK once per module instance. The splash and
 * banner calls each build a fresh view, start its ad load with a listener, then insert it into the
 * current window. That listener reports every ad event back through the same context as a JSON
 * object with a msg key, or an errorCode key on failure. The bannerView and splashView fields keep
 * only the latest views, and closeBannerAd uses bannerView to take the banner out of the window.
 */
package com.ixlaria.adhub;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adhub.ads.AdHubs;
import com.adhub.ads.AdListener;
import com.adhub.ads.AdhubCustomController;
import com.adhub.ads.BannerAdListener;
import com.adhub.ads.widget.CircleProgressView;
import com.ixlaria.adhub.view.BannerView;
import com.ixlaria.adhub.view.SplashView;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class APIModule extends UZModule {

    private BannerView bannerView;//banner广告
    private SplashView splashView;//开屏广告图
    /**
     * Uses the runtime class name, so a subclass would log under its own name.
     */
    private String TAG = this.getClass().getName();
    /**
     * Per-instance guard that only init reads and sets; nothing resets it, so later init calls
     * with another app ID are ignored.
     */
    private boolean isInit = false;
    
    public APIModule(UZWebView webView) {
        super(webView);
    }
    
    //初始化
	public void jsmethod_adhubInit(UZModuleContext moduleContext){

		String adHubAppId = moduleContext.optString("appid");
		
		// Neither show method calls init itself.
		init(adHubAppId);
	}

    //展示开屏广告
	public void jsmethod_showSplashAd(final UZModuleContext moduleContext){

        String spaceId = moduleContext.optString("spaceid");

        // Each call builds a new splash view; its listener acts on that view, and the field keeps
        // the latest.
        final SplashView splashView = this.splashView = new SplashView(mContext);
        // The listener below turns SDK events into success calls on this one context, so a single
        // JavaScript callback receives several events in turn.
        splashView.loadAd(spaceId, new AdListener(){

            @Override
            public void onAdLoaded() {
                Log.i(TAG, "onAdLoaded");
                JSONObject callBackJson=new JSONObject();
                try {
                    callBackJson.put("msg", "onAdLoaded");
                    moduleContext.success(callBackJson, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShown() {
                JSONObject callBackJson=new JSONObject();
                try {
                    callBackJson.put("msg", "onAdShown");
                    moduleContext.success(callBackJson, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i(TAG, "onAdShown");
            }

            @Override
            public void onAdFailedToLoad(int code) {
                // On a failed load the splash is taken out of the window before the error code is
                // reported, so the full-window view does not stay over the page.
                removeViewFromCurWindow(splashView);
                JSONObject callBackJson=new JSONObject();
                try {
                    // Failures still go through success, but with an errorCode key in place of
                    // msg, so JavaScript tells them apart by key.
                    callBackJson.put("errorCode", code);
                    moduleContext.success(callBackJson, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i(TAG, "onAdFailedToLoad:"+code);
            }

            @Override
            public void onAdClosed() {
                Log.i(TAG, "onAdClosed");
                try{
                    // Removal comes before the JSON is built, so the view leaves the window even
                    // if building the callback throws.
                    removeViewFromCurWindow(splashView);
                    JSONObject callBackJson=new JSONObject();

                    callBackJson.put("msg", "onAdClosed");

                    moduleContext.success(callBackJson, false);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdTick(long millis) {
                // With 4600 ms left, Math.round(4.6f) gives 5, which fills the %d of SKIP_TEXT.
                if (splashView.mSkipView instanceof TextView) {
                    ((TextView) splashView.mSkipView).setText(String.format(splashView.SKIP_TEXT, Math.round(millis / 1000f)));
                }

                // The two checks are independent; a skip view that is neither type, or is null,
                // fails both instanceof tests and the tick changes nothing.
                if (splashView.mSkipView instanceof CircleProgressView) {
                    // progress over the splash's countdown, mTotalTime (5000 ms)
                    millis = splashView.mTotalTime - millis;
                    // The product is computed in long, so it cannot overflow int; 3750 * 100 /
                    // 5000 = 75, and progress rises toward 100 as millis falls.
                    int progress = (int) (millis * 100 / splashView.mTotalTime);
                    ((CircleProgressView) splashView.mSkipView).setProgress(progress);
                }
            }

            @Override
            public void onAdClicked() {
                JSONObject callBackJson=new JSONObject();
                try {
                    callBackJson.put("msg", "onAdClick");
                    moduleContext.success(callBackJson, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i(TAG, "onAdClick");
            }

        });
        // FILL_PARENT in both directions lets the splash cover the whole area it is inserted into.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        splashView.setLayoutParams(adParams);
        insertViewToCurWindow(splashView,adParams);
	}

   	//展示Banner广告
	public void jsmethod_showBannerAd(final UZModuleContext moduleContext){
        String spaceId = moduleContext.optString("spaceid");
        // Read as text and parsed below; an empty or non-integer value leaves the top margin at 0.
        String centerY = moduleContext.optString("centerY");

        // A new banner takes the place of the one on screen; its listener acts on its own view, and
        // the field keeps the latest for closeBannerAd.
        jsmethod_closeBannerAd(moduleContext);
        final BannerView bannerView = this.bannerView = new BannerView(mContext);
        bannerView.loadAd(spaceId, new BannerAdListener(){

            @Override
            public void onAdFailed(int code) {

                // Banner failures report errorCode and leave the banner view in the window; in
                // this module only onAdClosed and closeBannerAd remove it.
                Log.i(TAG, " Banner ad onAdFailed "+code);
                JSONObject callBackJson = new JSONObject();
                try {
                    callBackJson.put("errorCode", code);
                    moduleContext.success(callBackJson, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                Log.i(TAG, " Banner ad onAdLoaded");
                JSONObject callBackJson = new JSONObject();
                try {
                    callBackJson.put("msg", "onAdLoaded");
                    moduleContext.success(callBackJson, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShown() {
                Log.i(TAG, " Banner ad onAdShown");
                JSONObject callBackJson = new JSONObject();
                try {
                    callBackJson.put("msg", "onAdShown");
                    moduleContext.success(callBackJson, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClosed() {
                Log.i(TAG, " Banner ad onAdClosed");
                // The container is cleared and the banner removed only while the container still
                // holds children; if it is null or empty the view stays, though the close is
                // reported either way.
                if(bannerView.mAdContainer!=null&&bannerView.mAdContainer.getChildCount()>0){
                    bannerView.mAdContainer.removeAllViews();
                    removeViewFromCurWindow(bannerView);
                }
                JSONObject callBackJson = new JSONObject();
                try {
                    callBackJson.put("msg", "onAdClosed");
                    moduleContext.success(callBackJson, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, " Banner ad onAdClick");
                JSONObject callBackJson = new JSONObject();
                try {
                    callBackJson.put("msg", "onAdClick");
                    moduleContext.success(callBackJson, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // WRAP_CONTENT sizes the banner to its content, unlike the splash, which fills the window.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        try {
            // The parsed value is used as a raw pixel margin with no density scaling; for example,
            // "120" puts the banner's top 120 px down.
            adParams.topMargin = Integer.valueOf(centerY);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        bannerView.setLayoutParams(adParams);
        insertViewToCurWindow(bannerView,adParams);
	}

    //关闭Banner广告
    public void jsmethod_closeBannerAd(final UZModuleContext moduleContext){

        // Only the latest banner is removed, and the field keeps its reference, so a repeat call
        // passes the same view to removeViewFromCurWindow again.
        if(bannerView!=null){
            removeViewFromCurWindow(bannerView);
        }

    }


    //----------------------------公共方法--------------------------------

    //初始化SDK
    public void init(String adHubAppId){
            if (!isInit){
                // The controller answers true to all five queries, letting the SDK use location,
                // Wi-Fi state, phone state, OAID and GAID.
                AdHubs.init(mContext, adHubAppId, new AdhubCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseGaid() {
                        return true;
                    }
                });

                // Set only after AdHubs.init returns, so an exception thrown there leaves the flag
                // false and a later call tries again.
                isInit = true;
            }
    }

}
