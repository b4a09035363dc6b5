/*
 * Shows a portrait splash screen, starts both ad SDKs and begins loading an HMS and an AdMob
 * interstitial, then routes the user once SPLASH_TIME_OUT has passed. A first run, read from
 * "first_run" in the "Settings" preferences with true as the default, goes to
 * PolicyPermissionActivity without ads. Later runs show whichever interstitial has loaded, HMS
 * first, and reach MainActivity when that ad closes, or at once when neither is ready. onDestroy
 * cancels the pending route if the screen is left early.
 */
package com.example.blazinggpsv1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before routing: 4000 ms, four seconds, which is also the loading time
     * the interstitials get.
     */
    private static int SPLASH_TIME_OUT = 4000;
    SharedPreferences prefs;
    Boolean firstRunBoolean;

    InterstitialAd adMobInterstitialAd;

    com.huawei.hms.ads.InterstitialAd hwInterstitialAd;

    /** Holds the delayed move, so that onDestroy can cancel it. */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Initialize the ad SDKs.
        HwAds.init(this);
        MobileAds.initialize(this);
        prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Read once here; the delayed route uses this value and does not read it again.
        firstRunBoolean = prefs.getBoolean("first_run", true);

        hwInterstitialAd = new com.huawei.hms.ads.InterstitialAd(this);
        hwInterstitialAd.setAdId(getString(R.string.huawei_interstitial_splash));
        loadInterstitialAd();

        adMobInterstitialAd = new InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.adMob_interstitial_splash));
        requestNewInterstitial();
        adMobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The Handler is bound to the main looper, so the callback runs on the UI thread; leaving
        // the screen before the delay ends cancels it in onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first-run path skips ads and finishes, so going back from the policy screen
                // does not return to the splash.
                if (firstRunBoolean) {
                    Intent intent = new Intent(SplashActivity.this, PolicyPermissionActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Example: HMS loaded shows the HMS ad; HMS not loaded but AdMob loaded shows
                    // the AdMob ad; neither loaded moves to MainActivity straight away.
                    if(hwInterstitialAd != null && hwInterstitialAd.isLoaded()){
                        hwInterstitialAd.show();
                    }else{
                        if(adMobInterstitialAd.isLoaded()){
                            adMobInterstitialAd.show();
                        }else{
                            moveToMainActivity();
                        }
                    }
                    // Set after show, replacing the reload listener from onCreate, so closing
                    // either ad leads on to MainActivity.
                    hwInterstitialAd.setAdListener(new com.huawei.hms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            moveToMainActivity();
                        }
                    });
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            moveToMainActivity();
                        }
                    });
                }
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void moveToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // reopen it.
        finish();
    }
    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        hwInterstitialAd.loadAd(adParam);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adMobInterstitialAd.loadAd(adRequest);
    }
}
