// Stand-in for the Google Mobile Ads SDK: the callbacks an app overrides; none is ever called,
// since no ad loads or shows.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
