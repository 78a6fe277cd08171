// Stand-in for the ad SDK (an ad service: not rebuilt): its init, kept in statics.
package com.adhub.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class AdHubs {
    /** The stand-in's own error code: an ad asked for with no app id kept, or no space id. */
    static final int ERROR_NOT_READY = 9001;

    private static String sAppId;

    public static void init(Context context, String appId, AdhubCustomController controller) {
        sAppId = appId;
    }

    static boolean canLoad(String spaceId) {
        return !TextUtils.isEmpty(sAppId) && !TextUtils.isEmpty(spaceId);
    }

    /** A placeholder creative: a word on one solid colour, which runs onClick when clicked. */
    static TextView creative(Context context, String word, int color, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 0, 24, 0);
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
