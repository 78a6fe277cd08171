// Stand-in for the ad SDK (an ad service: not rebuilt): what the app lets the SDK use.
package com.adhub.ads;

public interface AdhubCustomController {
    boolean isCanUseLocation();

    boolean isCanUseWifiState();

    boolean isCanUsePhoneState();

    boolean isCanUseOaid();

    boolean isCanUseGaid();
}
