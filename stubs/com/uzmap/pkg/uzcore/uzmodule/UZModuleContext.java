// Stand-in for the hybrid-app engine that loads this module: one script call, with its JSON params
// and the page's callback.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

import java.util.function.Consumer;

public class UZModuleContext {
    private final JSONObject mParams;
    private Consumer<JSONObject> mCallback;

    public UZModuleContext(JSONObject params, Consumer<JSONObject> callback) {
        mParams = params;
        mCallback = callback;
    }

    public String optString(String name) {
        return mParams.optString(name);
    }

    /** Hands ret to the callback; with delete true the callback is dropped afterwards. */
    public void success(JSONObject ret, boolean delete) {
        if (mCallback != null) {
            mCallback.accept(ret);
        }
        if (delete) {
            mCallback = null;
        }
    }
}
