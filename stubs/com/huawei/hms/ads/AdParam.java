// Stand-in for the Huawei Ads SDK: an ad request that carries nothing, since no ad is ever
// fetched.
package com.huawei.hms.ads;

public class AdParam {
    /** Reported to a banner's listener: no ad service is reachable, so no ad can be filled. */
    public static final int ERROR_CODE_NO_AD = 3;

    private AdParam() {
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
