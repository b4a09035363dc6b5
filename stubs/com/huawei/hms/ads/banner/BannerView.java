// Stand-in for the Huawei Ads SDK: a banner view that layouts can hold. No ad service is
// reachable, so a load fails: the listener hears onAdFailed later, on the main thread, as a
// network SDK would report it, never from inside loadAd.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends View {
    private AdListener listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdId(String adId) {
    }

    public void setBannerAdSize(BannerAdSize adSize) {
    }

    public void setBannerRefresh(long refreshSeconds) {
    }

    /**
     * With no listener set, nothing is posted. The real SDK would still request an ad.
     */
    public void loadAd(AdParam adParam) {
        final AdListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdFailed(AdParam.ERROR_CODE_NO_AD);
            }
        });
    }
}
