// Stand-in for the hybrid-app engine that loads this module: the page's web view, made by the host
// with the Activity as its context; its parent is the window's RelativeLayout.
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.webkit.WebView;

public class UZWebView extends WebView {

    public UZWebView(Context context) {
        super(context);
        UZResourcesIDFinder.context = context.getApplicationContext();
    }
}
