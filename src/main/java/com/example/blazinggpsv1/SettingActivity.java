/*
 * Shows the settings screen: a beep switch, a speed limit entered through a reused dialog, a
 * language picker, feedback by email, sharing and a privacy policy link, with every choice written
 * to the "Settings" preferences. Ads try HMS first and fall back to AdMob: the HMS banner's load
 * result decides which banner is made visible, and onBackPressed shows whichever interstitial has
 * loaded before finishing. A language choice goes from showChangeLanguageDialogue through
 * setLocale to applyLocale, which stores the code and ends this screen with RESULT_OK. onCreate
 * must run first, because it creates the ad objects, the limit dialog and the preferences editor
 * that the listeners use.
 */
package com.example.blazinggpsv1;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

import java.util.Locale;

public class SettingActivity extends AppCompatActivity {

    private SwitchCompat mBeepSwitch;

    private AdView adMobBannerAdView;

    /**
     * Opened in onCreate on the same "Settings" file that SplashActivity reads "first_run" from
     * and that setLocale writes "My_Lang" to.
     */
    SharedPreferences prefs;
    private String versionName = "Version 1.3";

    private TextView settingSpeedLimitText;
    private Button setSettingSpeedLimit;
    /**
     * Holds the value read from "speed_limit"; 1000 is both the default when nothing is stored and
     * the value shown as no limit, so a stored 1000 also displays the no-limit text.
     */
    public int settingSpeedLimit = 1000;
    /**
     * Created once in onCreate and reused on every tap of the set button, so its EditText keeps
     * the last typed text between openings.
     */
    Dialog dialog;

    InterstitialAd adMobInterstitialAd;

    private BannerView hwBannerView;

    com.huawei.hms.ads.InterstitialAd hwInterstitialAd;

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(getString(R.string.settings_btn));

        // Starts the HMS banner before the AdMob banner is requested; the HMS listener later
        // decides which of the two is set visible.
        loadDefaultBannerAd();
        adMobBannerAdView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder()
                .build();
        adMobBannerAdView.loadAd(request);

        // HMS interstitial for leaving this screen, loaded once here; onBackPressed shows it only
        // if loading has finished.
        hwInterstitialAd = new com.huawei.hms.ads.InterstitialAd(this);
        hwInterstitialAd.setAdId(getString(R.string.huawei_interstitial_back));
        loadInterstitialAd();

        adMobInterstitialAd = new InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.adMob_interstitial_back));
        requestNewInterstitial();
        // Reloads the AdMob interstitial after each close so one is ready again; onBackPressed
        // replaces this listener with one that finishes the screen.
        adMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);

        // One editor serves both the beep switch and the limit dialog; each change is saved with
        // apply, which writes asynchronously.
        final SharedPreferences.Editor editor = prefs.edit();
        mBeepSwitch = findViewById(R.id.sc_beep);
        TextView changeLanguageButton = findViewById(R.id.lang_btn);
        TextView privacyButton = findViewById(R.id.privacy_policy);
        TextView shareButton = findViewById(R.id.share_btn);
        LinearLayout feedBackButton = findViewById(R.id.ll_feedback);

        TextView versionTextView = findViewById(R.id.app_version);
        versionTextView.setText(versionName);

        settingSpeedLimitText = findViewById(R.id.setting_limit);
        setSettingSpeedLimit = findViewById(R.id.setting_limit_set);
        // Example: with nothing stored this yields 1000 and the no_limit text; with 80 stored the
        // label reads the limit_set text followed by ": 80".
        settingSpeedLimit = prefs.getInt("speed_limit", 1000);
        if (settingSpeedLimit == 1000) {
            settingSpeedLimitText.setText(getString(R.string.no_limit));
        } else {
            String settingSpeedLimitText_string = getString(R.string.limit_set) + ": " + settingSpeedLimit;
            settingSpeedLimitText.setText(settingSpeedLimitText_string);
        }

        dialog = new Dialog(SettingActivity.this);
        dialog.setContentView(R.layout.dialog_set_limit);

        // Defaults to true, so beeping stays on until the user turns the switch off.
        boolean beep = prefs.getBoolean("beep_switch",true);
        mBeepSwitch.setChecked(beep);
        // A click listener runs after the toggle, so isChecked already reflects the new state that
        // gets stored.
        mBeepSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBeepSwitch.isChecked()) {
                    editor.putBoolean("beep_switch", true);
                } else {
                    editor.putBoolean("beep_switch", false);
                }
                editor.apply();
            }
        });


        // Each tap shows the shared dialog and registers new listeners on its buttons, replacing
        // those from earlier taps.
        setSettingSpeedLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The window is resized after show so the dialog spans the full screen
                        // width; getWindow can return null, hence the check.
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    }
                    final EditText editLimit = dialog.findViewById(R.id.max_speed_limit);
                    final TextView tv_positive = dialog.findViewById(R.id.tv_positive);
                    final TextView tv_negative = dialog.findViewById(R.id.tv_negative);
                    tv_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Text that trims to nothing does nothing at all, and the dialog stays
                            // open.
                            if(!TextUtils.isEmpty(editLimit.getText().toString().trim())) {
                                // The untrimmed text is parsed, so input with surrounding spaces
                                // passes the emptiness check but is not a number: like any other
                                // such text, it leaves the dialog open and the limit unchanged.
                                int limit;
                                try {
                                    limit = Integer.parseInt(editLimit.getText().toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                // Zero is ignored and the dialog stays open; any other parsed
                                // value, e.g. 80, sets the label to ": 80", stores speed_limit=80
                                // and closes the dialog.
                                if(limit != 0){
                                    String settingSpeedLimitText_string = getString(R.string.limit_set) + ": " + limit;
                                    settingSpeedLimitText.setText(settingSpeedLimitText_string);
                                    editor.putInt("speed_limit",limit);
                                    editor.apply();
                                    dialog.dismiss();
                                    Toast.makeText(SettingActivity.this, getString(R.string.limit_set), Toast.LENGTH_LONG).show();
                                }

                            }
                        }
                    });
                    tv_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes without saving; the typed text stays in the reused EditText
                            // for the next opening.
                            dialog.dismiss();
                        }
                    });
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        changeLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeLanguageDialogue();
            }
        });

        feedBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertInputFeedback();
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy policy screen on top of this one; this activity is not
                // finished.
                Intent policyIntent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                startActivity(policyIntent);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareText = getString(R.string.sharing_text);
                // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
                // accepts shared text.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, shareText + "\n\n Link: https://appgallery.cloud.huawei.com/marketshare/app/APP_ID?locale=en_US&source=appshare&subsource=APP_ID");
                startActivity(Intent.createChooser(share, "Share link!"));
            }
        });
    }

    /**
     * Builds a new dialog on every call and makes it non-cancelable, so back and outside taps do
     * not close it; only the negative button dismisses it.
     */
    private void alertInputFeedback() {
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.dialog_feedback,null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final AlertDialog dialog = alert.create();
        dialog.setCancelable(false);
        final EditText feedbackText = alertLayout.findViewById(R.id.et_feedback);
        TextView tv_positive = alertLayout.findViewById(R.id.tv_positive);
        TextView tv_negative = alertLayout.findViewById(R.id.tv_negative);
        tv_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly empty text is rejected; text made only of spaces passes this check
                // and is sent.
                if(feedbackText.getText().toString().equals("")){
                    Toast.makeText(SettingActivity.this,getString(R.string.enter_content),Toast.LENGTH_SHORT).show();
                }else{

                /* Create the Intent */
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                /* Fill it with Data */
                    emailIntent.setData(Uri.parse("mailto:"));
                    // The mailto: URI carries no address, so the recipient, subject and body
                    // travel as extras.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@contact.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Speedometer - GPS Tracker - Feedback");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, feedbackText.getText().toString());
                    Intent emailChooser = Intent.createChooser(emailIntent, "Mail to ..");
                    // Verify the original intent will resolve to at least one activity
                    if (emailIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(emailChooser);
                    }
                    else {
                        // When no app answers SENDTO, the chooser is still tried and any exception
                        // is shown as a toast instead of ending the app; in either branch the
                        // dialog stays open.
                        try{
                            startActivity(Intent.createChooser(emailIntent, "Choose Email Client..."));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(SettingActivity.this,e.getMessage(),Toast.LENGTH_LONG).show();
                        }

                    }
                }
            }
        });
        tv_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The view is set on the already created dialog before show, so the listeners bound above
        // belong to the views it displays.
        dialog.setView(alertLayout);
        dialog.show();

    }

    /**
     * Offers 26 languages; each position in listItems maps to one branch below, so a new language
     * needs both a list entry and a matching branch at the same index.
     */
    private void showChangeLanguageDialogue() {
        final String[] listItems = {"English", "Arabic", "Chinese Simplified","Chinese Traditional", "Croatian", "Czech", "Danish",
                "Dutch", "Finnish", "French","German", "Hebrew", "Hindi",
                "Indonesian", "Italian", "Japanese", "Korean",
                "Malay", "Persian", "Polish", "Portuguese", "Romanian",
                "Russian", "Spanish", "Thai", "Turkish"};
        androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(SettingActivity.this);
        // -1 leaves no item preselected, so a tap on any entry, including the current language,
        // fires onClick.
        mBuilder.setSingleChoiceItems(listItems, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: which 3 ("Chinese Traditional") passes "zh-HK", which applyLocale turns
                // into language zh and country HK; which 11 ("Hebrew") uses the code "iw".
                if (which == 0) {
                    setLocale("en");
                    recreate();
                } else if (which == 1) {
                    setLocale("ar");
                    recreate();
                } else if (which == 2) {
                    setLocale("zh");
                    recreate();
                }else if (which == 3) {
                    setLocale("zh-HK");
                    recreate();
                } else if (which == 4) {
                    setLocale("hr");
                    recreate();
                } else if (which == 5) {
                    setLocale("cs");
                    recreate();
                } else if (which == 6) {
                    setLocale("da");
                    recreate();
                }else if (which == 7) {
                    setLocale("nl");
                    recreate();
                } else if (which == 8) {
                    setLocale("fi");
                    recreate();
                } else if (which == 9) {
                    setLocale("fr");
                    recreate();
                } else if (which == 10) {
                    setLocale("de");
                    recreate();
                }else if (which == 11) {
                    setLocale("iw");
                    recreate();
                } else if (which == 12) {
                    setLocale("hi");
                    recreate();
                } else if (which == 13) {
                    setLocale("id");
                    recreate();
                } else if (which == 14) {
                    setLocale("it");
                    recreate();
                }else if (which == 15) {
                    setLocale("ja");
                    recreate();
                } else if (which == 16) {
                    setLocale("ko");
                    recreate();
                } else if (which == 17) {
                    setLocale("ms");
                    recreate();
                } else if (which == 18) {
                    setLocale("fa");
                    recreate();
                }else if (which == 19) {
                    setLocale("pl");
                    recreate();
                } else if (which == 20) {
                    setLocale("pt");
                    recreate();
                } else if (which == 21) {
                    setLocale("ro");
                    recreate();
                } else if (which == 22) {
                    setLocale("ru");
                    recreate();
                }else if (which == 23) {
                    setLocale("es");
                    recreate();
                } else if (which == 24) {
                    setLocale("th");
                    recreate();
                } else if (which == 25) {
                    setLocale("tr");
                    recreate();
                }
                // Runs for every index, including any that no branch matches.
                dialog.dismiss();
            }
        });

        androidx.appcompat.app.AlertDialog mDialog = mBuilder.create();
        mDialog.show();
    }

    /**
     * Applies the code to the base context resources, stores it under "My_Lang", then returns
     * RESULT_OK and finishes, so the caller is expected to react to the result.
     */
    private void setLocale(String lang) {
        applyLocale(getBaseContext(), lang);
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
        Intent intent = new Intent();
        // The empty Intent carries no extras; only the result code tells the caller that the
        // language changed.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Accepts "lang" or "lang-COUNTRY" and splits on the first hyphen; a code with more than one
     * hyphen keeps only the first two parts. Changes the process default locale and the given
     * context's resources; MainActivity applies the stored code with it when it starts.
     */
    static void applyLocale(Context context, String lang) {
        Locale myLocale;
        if(lang.contains("-")){
            String[] splittedlang = lang.split("-");
            String language = splittedlang[0];
            String country = splittedlang[1];
            myLocale = new Locale(language, country);
        }else {
            myLocale = new Locale(lang);
        }
        // setDefault changes Locale.getDefault for the whole process, not only for the given
        // context.
        Locale.setDefault(myLocale);
        // A new Configuration carries only the locale; updateConfiguration applies it to these
        // resources, so strings loaded afterwards come from the matching locale resources.
        Configuration config = new Configuration();
        config.locale = myLocale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * Reads "My_Lang" and hands it to setLocale, so calling it also stores the code again and
     * finishes this activity with RESULT_OK.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocale(language);
    }
    /**
     * Must run after setContentView, because it looks up the HMS banner view in the inflated
     * layout.
     */
    private void loadDefaultBannerAd() {
        hwBannerView = findViewById(R.id.hw_banner_view);
        hwBannerView.setAdListener(adListener);
        // Asks the HMS SDK to refresh the banner every 60 seconds.
        hwBannerView.setBannerRefresh(60);
        hwBannerView.setAdId(getResources().getString(R.string.huawei_banner));
        hwBannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        AdParam adParam = new AdParam.Builder().build();
        hwBannerView.loadAd(adParam);
    }
    /**
     * Shows the HMS banner once it loads, or the AdMob banner once the HMS load fails; the error
     * code is not read.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            hwBannerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdFailed(int errorCode) {
            adMobBannerAdView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Loads the HMS interstitial once; nothing in this screen reloads it after it is shown.
     */
    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        hwInterstitialAd.loadAd(adParam);
    }

    /**
     * Used both at start and, until onBackPressed swaps the listener, after every AdMob
     * interstitial close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adMobInterstitialAd.loadAd(adRequest);
    }

    /**
     * Order of preference: a loaded HMS interstitial, then a loaded AdMob one, otherwise finish at
     * once.
     */
    @Override
    public void onBackPressed() {
        if(hwInterstitialAd != null && hwInterstitialAd.isLoaded()){
            hwInterstitialAd.show();
        }else{
            if(adMobInterstitialAd.isLoaded()){
                adMobInterstitialAd.show();
            }else{
                finish();
            }
        }
        // Both listeners are set after show and replace the reload listener from onCreate, so
        // closing either ad finishes the screen instead of loading another one.
        hwInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        adMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
}
