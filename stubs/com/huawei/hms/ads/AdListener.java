// Stand-in for the Huawei Ads SDK, which no registry here serves: the callbacks an app
// overrides. A banner reports onAdFailed; nothing ever loads, shows or closes.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdClosed() {
    }
}
