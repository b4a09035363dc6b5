/*
 * Shows a live GPS speedometer. It converts each fix's speed from m/s into the unit stored in the
 * "Settings" preferences, smooths it, and shows it with the top speed, coordinates, accuracy and
 * compass heading. A beep plays while the rounded speed is above a user-set limit. onCreate wires
 * the views, preferences and ads, then starts SpeedTask, whose onPostExecute builds the
 * LocationListener and registers it for GPS updates or asks for location permission. maxSpeed is
 * held in m/s and shared by the listener, onPause (which writes it to preferences) and onResume
 * (which reads it back).
 */
package com.example.blazinggpsv1;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

import java.text.NumberFormat;
import java.text.ParsePosition;

public class GPSActivity extends AppCompatActivity {

    private  GPSActivity activity;
    /**
     * Indexed by unitType - 1, so preference values 1 to 4 select km/h, mph, meter/sec and knots,
     * and unitType must stay in that range.
     */
    private  static final String unit[] = {"km/h", "mph", "meter/sec", "knots"};
    private TextView tvSpeed, tvUnit, tvLat, tvLon, tvAccuracy, tvHeading, digitalSpeedLimitText, tvMaxSpeed;
    /**
     * Parsed from the "unit" preference string, default "1". It picks both the label and the
     * conversion factor used by onResume and the listener.
     */
    private int unitType;
    boolean beepBoolean;
    /**
     * Top speed in m/s, not in the display unit. -100 marks "no reading yet", and onResume only
     * displays it when it is positive.
     */
    private double maxSpeed=-100;
    private NotificationCompat.Builder mbuilder;
    private NotificationManager mnotice;
    private MediaPlayer mediaPlayer;
    private SharedPreferences prefs;
    /**
     * The smoothed speed as shown on screen, rounded to a whole number in the chosen unit. It is
     * compared with digitalSpeedLimit to drive the beep.
     */
    public static float currentSpeed;
    /**
     * 1000 stands for "no limit", both when reading the "speed_limit" preference and when choosing
     * the label text.
     */
    public int digitalSpeedLimit=1000;
    private Button  setDigitalSpeedLimit;
    private ImageView hudDigital;
    Dialog dialog;
    private BannerView hwBannerView;

    private AdView adMobBannerAdView;
    RelativeLayout digitalGpsLayout;

    com.huawei.hms.ads.InterstitialAd hwInterstitialAd;

    InterstitialAd adMobInterstitialAd;

    /**
     * Mirror state for the hudDigital toggle: 0 is normal and 1 is flipped.
     */
    private int count=0;

    /** Kept so that onDestroy can stop the GPS updates that SpeedTask asks for. */
    private LocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
        setTitle(getString(R.string.digital_btn));
        // The display stays lit for as long as this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The Huawei banner is requested first, and its listener reveals the AdMob banner only if
        // that load fails. The AdMob banner is still loaded here so it is ready to show.
        loadDefaultBannerAd();
        adMobBannerAdView = findViewById(R.id.adView);

        AdRequest adRequestSec = new AdRequest.Builder()

                .build();
        adMobBannerAdView.loadAd(adRequestSec);

        hwInterstitialAd = new com.huawei.hms.ads.InterstitialAd(this);
        hwInterstitialAd.setAdId(getString(R.string.huawei_interstitial_back));
        loadInterstitialAd();

        //load admob interstitial


        adMobInterstitialAd = new InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.adMob_interstitial_back));

        requestNewInterstitial();
        // Reloads after each close so a later back press can find a loaded ad. onBackPressed
        // replaces this listener with one that finishes the activity.
        adMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });

        tvSpeed = findViewById(R.id.tvSpeed);
        tvMaxSpeed = findViewById(R.id.tvMaxSpeed);
        tvUnit = findViewById(R.id.tvUnitc);
        tvLat = findViewById(R.id.tvLat);
        tvLon = findViewById(R.id.tvLon);
        tvAccuracy = findViewById(R.id.tvAccuracy);
        tvHeading = findViewById(R.id.tvHeading);
        hudDigital=findViewById(R.id.hud_digital);
        digitalGpsLayout=findViewById(R.id.digital_gps_layout);

        // All numeric readouts use the LCD font from the assets.
        Typeface myTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), "font/lcdn.ttf");
        tvSpeed.setTypeface(myTypeface);
        tvLat.setTypeface(myTypeface);
        tvLon.setTypeface(myTypeface);
        tvHeading.setTypeface(myTypeface);
        tvAccuracy.setTypeface(myTypeface);
        tvMaxSpeed.setTypeface(myTypeface);

         // One Dialog is built here and reused. Each press of the set-limit button looks up its
         // views again and replaces their click listeners.
         dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_set_limit);

        digitalSpeedLimitText=findViewById(R.id.digital_limit);
        setDigitalSpeedLimit=findViewById(R.id.digital_limit_set);
        mediaPlayer =MediaPlayer.create(this, R.raw.beep_beep);

        activity= this;

        prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);

        // Kept final so the dialog's confirm listener can write "speed_limit" through it.
        final SharedPreferences.Editor editor = prefs.edit();

        beepBoolean = prefs.getBoolean("beep_switch", true);
        digitalSpeedLimit=prefs.getInt("speed_limit", 1000);

        if(digitalSpeedLimit==1000){
            digitalSpeedLimitText.setText(getString(R.string.no_limit));
        }
        else {
            String string_limit = getString(R.string.limit_set) + ": " + digitalSpeedLimit;
            digitalSpeedLimitText.setText(string_limit);
        }

        // A non-numeric stored value would make parseInt throw here.
        unitType = Integer.parseInt(prefs.getString("unit", "1"));


        tvUnit.setText(unit[unitType-1]);

        // onResume runs after this and reloads maxSpeed from preferences, so that value is what
        // finally shows.
        if(savedInstanceState!=null)
            maxSpeed = savedInstanceState.getDouble("maxspeed", -100);

        // If GPS is off, "yes" opens the location settings and "no" finishes the activity.
        // SpeedTask is still started below either way.
        if (!isLocationEnabled(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.gps_not_found_title));
            builder.setMessage(getString(R.string.gps_not_found_message));
            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    gpsOptionsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(gpsOptionsIntent);
                }
            });
            builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Toast.makeText(activity, getString(R.string.enable_gps_toast), Toast.LENGTH_LONG).show();
                    finish();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }

        // The first tap flips the layout horizontally with scaleX -1, and the next tap restores
        // it, alternating through count.
        hudDigital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(count==0){
                    digitalGpsLayout.setScaleX(-1);
                    hudDigital.setScaleX(-1);
                    count++;
                }
                else{
                    digitalGpsLayout.setScaleX(1);
                    hudDigital.setScaleX(1);
                    count--;
                }
            }
        });

        setDigitalSpeedLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (window != null)
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Looked up on every press because the listeners below are attached anew each
                    // time.
                    final EditText editLimit = dialog.findViewById(R.id.max_speed_limit);
                    TextView tv_positive = dialog.findViewById(R.id.tv_positive);
                    TextView tv_negative = dialog.findViewById(R.id.tv_negative);

                    tv_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Blank input is ignored and the dialog stays open.
                            if (!TextUtils.isEmpty(editLimit.getText().toString().trim())) {
                                // Text that is not an int leaves the dialog open and the limit
                                // unchanged.
                                int convertedLimit;
                                try {
                                    convertedLimit = Integer.parseInt(editLimit.getText().toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }

                                // Zero is ignored. Any other int, negative included, becomes the
                                // limit: entering 120 shows "…: 120", saves 120 under
                                // "speed_limit" and closes the dialog.
                                if(convertedLimit!=0) {
                                    digitalSpeedLimit = convertedLimit;
                                    String string_limit = getString(R.string.limit_set) + ": " + convertedLimit;
                                    digitalSpeedLimitText.setText(string_limit);
                                    editor.putInt("speed_limit", convertedLimit);
                                    editor.apply();
                                    dialog.dismiss();

                                    Toast.makeText(activity, getString(R.string.limit_set), Toast.LENGTH_LONG).show();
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

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // The String argument is not read by doInBackground.
        new SpeedTask(this).execute(new String[]{"string"});
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored in m/s, under the same key onCreate and onRestoreInstanceState read.
        outState.putDouble("maxspeed", maxSpeed);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        maxSpeed = savedInstanceState.getDouble("maxspeed", -100);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on each return so changes to the beep switch or unit take effect without
        // recreating the activity.
        prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);

        beepBoolean = prefs.getBoolean("beep_switch", true);

        unitType = Integer.parseInt(prefs.getString("unit", "1"));

        // This overrides any value restored from the instance state. If onPause has never saved
        // one, the -100 default keeps the label untouched.
        maxSpeed = prefs.getFloat("maxspeed", -100);
        tvUnit.setText(unit[unitType-1]);

        if (maxSpeed > 0) {
            // Factors turn m/s into the chosen unit: 10 m/s gives 36 km/h, 22.4 mph, 10 m/s or
            // about 19.4 knots.
            float factor = 3.6f;
            switch(unitType) {
                case 1: factor = 3.6f;break;
                case 2: factor = 2.2369363f;break;
                case 3: factor = 1f;break;
                case 4: factor = 1.943856f;break;
            }
            // Rounded to a whole number: 12.3 m/s in km/h is 44.28, shown as "44".
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(0);
            tvMaxSpeed.setText(numberFormat.format(maxSpeed*factor));
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved in m/s under the key onResume reads.
        prefs.edit().putFloat("maxspeed", (float) maxSpeed).apply();
        // Stops the beep while the screen is not in front. The listener may start it again on a
        // later fix.
        mediaPlayer.pause();

    }


    /**
     * doInBackground only fetches the LocationManager. onPostExecute then runs on the UI thread,
     * where it can touch the views and register the listener.
     */
    private class SpeedTask extends AsyncTask<String, Void, String> {
        final GPSActivity activity;
        float speed = 0;
        LocationManager locationManager;
        double lat;


        public SpeedTask(GPSActivity activity) {
            this.activity = activity;
        }

        @Override
        protected String doInBackground(String... params) {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // Refreshes the unit label in case unitType changed before the task finished.
            tvUnit.setText(unit[unitType - 1]);

            // Stored in the activity field so onDestroy can remove it. Each new SpeedTask
            // overwrites that field.
            locationListener = new LocationListener() {

                // localspeed is the raw speed in the chosen unit. filtSpeed is the smoothing state
                // carried between fixes, starting at 0, so a first reading of 20 km/h shows as 10.
                float localspeed;
                float filtSpeed;

                // Placeholder texts stay until a fix arrives after the provider comes back.
                public void onProviderDisabled(String provider) {
                    tvSpeed.setText("NOFIX");
                    tvMaxSpeed.setText("NOGPS");
                    tvLat.setText(getString(R.string.lat));
                    tvLon.setText(getString(R.string.lon));
                    tvHeading.setText(getString(R.string.heading));
                    tvAccuracy.setText(getString(R.string.accuracy));
                }

                public void onProviderEnabled(String provider) {
                    tvSpeed.setText("0");
                    tvMaxSpeed.setText("NIL");
                    tvLat.setText(getString(R.string.lat));
                    tvLon.setText(getString(R.string.lon));
                    tvHeading.setText(getString(R.string.heading));
                    tvAccuracy.setText(getString(R.string.accuracy));
                }

                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onLocationChanged(Location location) {
                    // Location speed is in m/s, so factor converts it the same way onResume does.
                    speed = location.getSpeed();
                    float factor = 3.6f;
                    switch(unitType) {
                        case 1: factor = 3.6f;break;
                        case 2: factor = 2.2369363f;break;
                        case 3: factor = 1f;break;
                        case 4: factor = 1.943856f;break;
                    }

                    // Compared in m/s before conversion, so switching units does not distort the
                    // stored maximum.
                    if(maxSpeed < speed)
                        maxSpeed = speed;

                    localspeed = speed*factor;

                    // With 2 the new value is half the old plus half the reading: old 40 and
                    // reading 60 give 50.
                    filtSpeed = filter(filtSpeed,localspeed,2);
                    NumberFormat nf = NumberFormat.getNumberInstance();
                    nf.setMaximumFractionDigits(0);

                    lat = location.getLatitude();

                    Log.d("com.example.blazinggps", "Speed " + localspeed + "latitude: " + lat + " longitude: " + location.getLongitude());


                    tvSpeed.setText(nf.format(filtSpeed));

                    // Parses the formatted text back so the limit check uses exactly the number
                    // shown. For example, 49.6 is shown as "50" and compared as 50.
                    currentSpeed = nf.parse(nf.format(filtSpeed), new ParsePosition(0)).floatValue();

                    // Starts only when strictly above the limit, beeping is enabled and the player
                    // is idle. With the 1000 "no limit" value, the speed must pass 1000 units.
                    if((int)currentSpeed>digitalSpeedLimit && !mediaPlayer.isPlaying() && beepBoolean) {
                        mediaPlayer.start();
                    }

                    // Pauses only when strictly below, so at exactly the limit a playing beep
                    // continues.
                    if((int)currentSpeed<digitalSpeedLimit && mediaPlayer.isPlaying()){
                        mediaPlayer.pause();
                    }

                    // maxSpeed is converted on each fix, so the label follows the current unit.
                    tvMaxSpeed.setText(nf.format(maxSpeed*factor));

                    if (location.hasAccuracy())
                        tvAccuracy.setText(nf.format(location.getAccuracy()) + " m");
                    else
                        tvAccuracy.setText("NIL");

                    nf.setMaximumFractionDigits(0);

                    // Bearing in degrees is bucketed into eight uneven sectors: 100 gives east,
                    // 350 gives north, and anything under 20 is north too.
                    if (location.hasBearing()) {
                        double bearing = location.getBearing();
                        String heading = "NIL";
                        if (bearing < 20) heading = getString(R.string.north);
                        else if(bearing < 65) heading = getString(R.string.north_east);
                        else if(bearing < 110) heading = getString(R.string.east);
                        else if(bearing < 155) heading = getString(R.string.south_east);
                        else if(bearing < 200) heading = getString(R.string.south);
                        else if(bearing < 250) heading = getString(R.string.south_west);
                        else if(bearing < 290) heading = getString(R.string.west);
                        else if(bearing < 345) heading = getString(R.string.north_west);
                        else if(bearing < 361) heading = getString(R.string.north);
                        tvHeading.setText(heading);
                    } else tvHeading.setText("NIL");

                    // A fresh formatter keeps 4 fraction digits for coordinates, so 51.123456
                    // becomes 51.1235.
                    nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(4);
                    tvLat.setText(nf.format(location.getLatitude()));
                    tvLon.setText(nf.format(location.getLongitude()));

                }


                // Exponential smoothing: the new reading is weighted by 1/filterIterations.
                private float filter(float previousSpeed, float currentSpeed, int filterIterations) {
                    // A NaN on either side returns the other value, so one bad reading cannot
                    // poison filtSpeed.
                    if (Float.isNaN(previousSpeed)) return currentSpeed;
                    if (Float.isNaN(currentSpeed)) return previousSpeed;
                    return (float) (previousSpeed * (1d - 1d / filterIterations) + currentSpeed / filterIterations);
                }


            };


            // Registration happens only inside this API 23 branch, asking for every GPS fix with
            // no minimum time or distance.
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                } else {
                    // Without the permission the updates would throw; the listener is registered
                    // once the user grants it.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }
            }
        }
    }

    /**
     * Reports only whether the GPS provider is switched on, not whether permission was granted.
     */
    private boolean isLocationEnabled(Context context){
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * adListener is a field initializer, so it already exists when onCreate calls this. The Huawei
     * banner refreshes itself every 60 seconds.
     */
    private void loadDefaultBannerAd() {
        // Obtain BannerView based on the configuration in the layout.
        hwBannerView = findViewById(R.id.hw_banner_view);
        hwBannerView.setAdListener(adListener);

        // Set a refresh interval to 60 seconds.
        hwBannerView.setBannerRefresh(60);
        hwBannerView.setAdId(getResources().getString(R.string.huawei_banner));
        hwBannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);

        // Obtain the ad request object.

        AdParam adParam = new AdParam.Builder().build();

        // Call loadAd() of BannerView to load the ad.
        hwBannerView.loadAd(adParam);
    }

    /**
     * Loaded once in onCreate. It is not reloaded, because closing it finishes the activity.
     */
    private void loadInterstitialAd(){
        // Obtain the ad request object.
        AdParam adParam = new AdParam.Builder().build();
        hwInterstitialAd.loadAd(adParam);
    }


    /**
     * Called at startup and after each AdMob interstitial close by the listener set in onCreate.
     */
    private void requestNewInterstitial() {
        AdRequest adRequestIS = new AdRequest.Builder()
                .build();

        adMobInterstitialAd.loadAd(adRequestIS);
    }



    /**
     * Shows the Huawei banner on success. On failure it shows the AdMob banner, which onCreate has
     * already loaded.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            // Display an ad.
            hwBannerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdFailed(int errorCode) {
            // Fall back to the AdMob banner.
            adMobBannerAdView.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Only the first result is checked. A grant starts a second task that builds and registers a
     * new listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            new SpeedTask(this).execute(new String[]{"string"});
    }

    /**
     * Removing updates first stops later fixes from reaching a listener whose views and player are
     * being torn down. reset then release frees the beep player.
     */
    @Override
    protected void onDestroy() {
        if (locationListener != null)
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        releaseBlazePlayer();
        if (mediaPlayer != null)
            mediaPlayer.release();

        super.onDestroy();
    }

    /**
     * Returns the player to its idle state. Any exception is only printed, so callers can always
     * go on to finish.
     */
    private void releaseBlazePlayer(){
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A loaded Huawei ad takes precedence over AdMob. With neither loaded, the activity finishes
     * at once.
     */
    @Override
    public void onBackPressed() {

        if (hwInterstitialAd != null && hwInterstitialAd.isLoaded()) {
            hwInterstitialAd.show();
        }
        else if (adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
        }
        else{
            releaseBlazePlayer();
            finish();
        }

        // Set on every press, replacing the AdMob reload listener from onCreate. Closing either ad
        // releases the player and finishes instead of returning to the speedometer.
        hwInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                releaseBlazePlayer();
                finish();
            }

        });


        adMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                releaseBlazePlayer();
                finish();
            }
        });

    }

}
