// Stand-in for the Huawei Ads SDK: a full-screen ad that never loads, so isLoaded() is false and
// show() shows nothing.
package com.huawei.hms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdParam adParam) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
