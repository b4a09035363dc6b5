// Stand-in for the Huawei Ads SDK: there is no ad service to initialise.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {

    private HwAds() {
    }

    public static void init(Context context) {
    }
}
