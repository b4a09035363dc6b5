/*
 * Shows live GPS speed on an analog meter and in text fields, along with the peak speed, heading,
 * accuracy and coordinates, and beeps when the shown speed passes a user-set limit. onCreate reads
 * the Settings preferences, binds the views, and sets up the limit dialog, the ads and the HUD
 * mirror toggle. It then starts SpeedTask, whose onPostExecute registers a GPS listener. Each fix
 * is converted from m/s to the chosen unit, smoothed, shown and compared with the limit, and a
 * handler message asks the meter to refresh. maxSpeed is shared by the listener and the lifecycle
 * methods, is kept in m/s, is saved to preferences in onPause and is read back in onResume.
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
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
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

import com.example.blazinggpsv1.utils.Meter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.huawei.hms.ads.AdParam;

import java.text.NumberFormat;
import java.text.ParsePosition;

public class GPSAnalogActivity extends AppCompatActivity {

    private SharedPreferences prefs;
    /**
     * Peak raw GPS speed in m/s, not the smoothed value; -100 marks no reading yet, so onResume
     * only shows it once it is above 0.
     */
    private double maxSpeed = -100.0;
    private TextView tvSpeed, tvMaxSpeed, tvUnit, tvLat, tvLon, tvHeading, tvAccuracy;
    private ImageView hudAnalog;
    private TextView analogSpeedLimitText;
    private Button setAnalogSpeedLimit;
    boolean beepBoolean;

    Dialog dialog;

    private MediaPlayer mediaPlayer;
    RelativeLayout analogGpsLayout;
    private NotificationManager mnotice;
    private NotificationCompat.Builder mbuilder;
    /**
     * Last displayed speed in the chosen unit after rounding to a whole number; being static, it
     * is shared by every instance of this activity.
     */
    public static float currentSpeed;
    Meter meter;
    private GPSAnalogActivity activity;

    /**
     * Limit in the chosen display unit, compared with currentSpeed; 1000 is the value read when
     * none is stored, and it is shown as no limit.
     */
    public int analogSpeedLimit = 1000;

    public static Typeface font;
    /**
     * Indexed by unitType - 1, so the stored unit string must parse to 1 through 4, matching the
     * four multiplier cases below.
     */
    private static final String[] unit = {"km/h", "mph", "meter/sec", "knots"};

    private int unitType;
    /**
     * Alternates between 0 and 1 with each refresh message the handler receives.
     */
    int refresh = 0;
    /**
     * 0 while the layout is shown normally and 1 while it is mirrored; it is not saved, so a
     * recreated activity starts unmirrored.
     */
    private int count = 0;
    // Kept so that onDestroy can stop the GPS updates that SpeedTask asks for.
    private LocationListener locationListener;

    /**
     * Created on the main thread and so bound to its looper; the location listener posts what 1
     * here, so meter.refresh runs in a later main-thread message rather than inside the location
     * callback.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1) {
                meter.refresh();
                if(refresh == 1) {
                    refresh = 0;
                } else{
                    refresh++;
                }
            }
        }
    };

    InterstitialAd adMobInterstitialAd;
    com.huawei.hms.ads.InterstitialAd hwInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpsanalog);

        setTitle(getString(R.string.analog_btn));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both ad networks load an interstitial at start; onBackPressed tries the Huawei one
        // first, then the AdMob one.
        hwInterstitialAd = new com.huawei.hms.ads.InterstitialAd(this);
        hwInterstitialAd.setAdId(getString(R.string.huawei_interstitial_back));
        loadInterstitialAd();

        adMobInterstitialAd = new InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.adMob_interstitial_back));
        requestNewInterstitial();
        // Reloads after each close so a fresh ad is ready; onBackPressed replaces this listener
        // with one that finishes the activity.
        adMobInterstitialAd.setAdListener(new AdListener(){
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
        hudAnalog = findViewById(R.id.hud_analog);
        analogGpsLayout = findViewById(R.id.analog_gps_layout);
        font = Typeface.createFromAsset(getBaseContext().getAssets(), "font/lcdn.ttf");
        tvSpeed.setTypeface(font);
        tvLat.setTypeface(font);
        tvLon.setTypeface(font);

        tvHeading.setTypeface(font);
        tvAccuracy.setTypeface(font);
        tvMaxSpeed.setTypeface(font);

        dialog = new Dialog(GPSAnalogActivity.this);
        dialog.setContentView(R.layout.dialog_set_limit);

        meter = findViewById(R.id.speed);
        analogSpeedLimitText = findViewById(R.id.analog_limit);
        setAnalogSpeedLimit = findViewById(R.id.analog_limit_set);

        // The beep clip is started and paused by the location listener, paused in onPause and
        // reset and released in onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.beep_beep);

        activity = this;
        prefs = this.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Created once here and reused by the limit dialog's positive button, which writes
        // speed_limit through it.
        SharedPreferences.Editor editor = prefs.edit();

        beepBoolean = prefs.getBoolean("beep_switch", true);
        analogSpeedLimit = prefs.getInt("speed_limit", 1000);
        // For example, a stored 80 shows as the limit_set string followed by ": 80", while the
        // default 1000 shows the no_limit text.
        if( analogSpeedLimit == 1000){
            analogSpeedLimitText.setText(getString(R.string.no_limit));
        } else {
            String limitText = getString(R.string.limit_set) + ": " + analogSpeedLimit;
            analogSpeedLimitText.setText(limitText);
        }
        // unit is stored as a string; parseInt throws on non-numeric text, and the value must be 1
        // to 4 to index the unit array.
        unitType = Integer.parseInt(prefs.getString("unit", "1"));

        tvUnit.setText(unit[unitType - 1]);
        // Only a recreated activity has a bundle; on a fresh start maxSpeed stays -100 until
        // onResume reads the saved preference.
        if(savedInstanceState != null){
            maxSpeed = savedInstanceState.getDouble("maxspeed", -100.0);
        }
        // Only the GPS provider is checked; the dialog is shown over the activity while SpeedTask
        // is still started further down.
        if(!isLocationEnabled(this)) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(getString(R.string.gps_not_found_title));
            alertDialog.setMessage(getString(R.string.gps_not_found_message));
            alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });
            alertDialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(activity, getString(R.string.enable_gps_toast), Toast.LENGTH_LONG).show();
                    // Declining closes this screen, since no speed can be read without GPS.
                    finish();
                }
            });
            alertDialog.create().show();
        }

        // Tapping the HUD icon mirrors the layout horizontally for windshield display
        hudAnalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count toggles between 0 and 1, so taps alternate between mirrored and normal,
                // and the icon flips along with the layout.
                if(count == 0){
                    analogGpsLayout.setScaleX(-1);
                    hudAnalog.setScaleX(-1);
                    count++;
                } else {
                    analogGpsLayout.setScaleX(1);
                    hudAnalog.setScaleX(1);
                    count--;
                }

            }
        });

        setAnalogSpeedLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The same Dialog instance is reused on every press; its button listeners are
                    // set again each time, replacing the previous ones.
                    dialog.show();

                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    final EditText editLimit = dialog.findViewById(R.id.max_speed_limit);
                    TextView tvPositive = dialog.findViewById(R.id.tv_positive);
                    TextView tvNegative = dialog.findViewById(R.id.tv_negative);
                    tvPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Blank or whitespace-only text is ignored and the dialog stays open.
                            if (!TextUtils.isEmpty(editLimit.getText().toString().trim())) {
                                // Text that is not a number leaves the dialog open and the limit
                                // unchanged.
                                int chkLimit;
                                try {
                                    chkLimit = Integer.parseInt(editLimit.getText().toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                // Zero is rejected and keeps the dialog open, while negative
                                // numbers are accepted. For example, with km/h and a limit of 80,
                                // a shown 81 starts the beep and a shown 79 pauses it.
                                if (chkLimit != 0) {
                                    analogSpeedLimit = chkLimit;
                                    String limitText1 = getString(R.string.limit_set) + ": " + chkLimit;
                                    analogSpeedLimitText.setText(limitText1);
                                    // Stored in the current display unit and reused as is after a
                                    // unit change, so 80 set in km/h is later compared as 80 mph.
                                    editor.putInt("speed_limit", chkLimit);
                                    editor.apply();
                                    dialog.dismiss();
                                    Toast.makeText(activity, getString(R.string.limit_set), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                    tvNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // execute runs doInBackground on a worker thread and onPostExecute back on the main
        // thread, where the listener is registered.
        new SpeedTask(this).execute(new String[]{"string"});
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written so a recreated activity can read it back in onCreate or onRestoreInstanceState.
        outState.putDouble("maxspeed", maxSpeed);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        maxSpeed = savedInstanceState.getDouble("maxspeed", -100.0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread here so that changes to the beep switch or the unit made elsewhere apply on
        // return; the unit label and the max text are redrawn for the new unit.
        prefs = this.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        beepBoolean = prefs.getBoolean("beep_switch", true);
        unitType = Integer.parseInt(prefs.getString("unit", "1"));
        // Runs after onCreate and onRestoreInstanceState, so this stored float replaces any
        // maxSpeed restored from the bundle.
        maxSpeed = prefs.getFloat("maxspeed", -100);

        tvUnit.setText(unit[unitType - 1]);

        // Worked case: a maxSpeed of 25 m/s in mph gives 25 * 2.2369363 = 55.92, shown as 56;
        // because the peak is stored in m/s, it converts to whatever unit is current.
        if(maxSpeed > 0.0) {
            float multiplier = 3.6f;
            switch(unitType){
                case 1:
                    multiplier = 3.6f;
                    break;
                case 2:
                    multiplier = 2.2369363f;
                    break;
                case 3:
                    multiplier = 1.0f;
                    break;
                case 4:
                    multiplier = 1.943856f;
                    break;
            }
            NumberFormat nf = NumberFormat.getNumberInstance();
            // Zero fraction digits rounds to a whole number, using NumberFormat's default
            // HALF_EVEN rounding.
            nf.setMaximumFractionDigits(0);
            tvMaxSpeed.setText(nf.format(maxSpeed * multiplier));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The peak is saved in m/s under the key onResume reads.
        prefs.edit().putFloat("maxspeed", (float) maxSpeed).apply();
        // Silences a beep that is playing when the activity leaves the foreground; the GPS
        // listener stays registered, so a later fix over the limit can start it again.
        mediaPlayer.pause();
    }

    /**
     * Fetches the LocationManager in doInBackground, then builds and registers the GPS listener on
     * the main thread. Each task instance has its own filtSpeed, so a second task starts smoothing
     * from 0 again.
     */
    private class SpeedTask extends AsyncTask<String, Void, String> {
        final GPSAnalogActivity activity;
        LocationManager locationManager;
        public SpeedTask(GPSAnalogActivity activity){
            this.activity = activity;
        }

        /**
         * Raw speed of the latest fix in m/s.
         */
        float speed = 0;
        double lat;

        @Override
        protected String doInBackground(String... params) {
            // Only the system service lookup runs off the main thread; everything that touches
            // views waits for onPostExecute.
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            tvUnit.setText(unit[unitType - 1]);
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    float multiplier = 3.6f;
                    // getSpeed is in metres per second and is 0 when the fix has no speed; the
                    // multipliers are therefore 3.6 for km/h, 2.2369363 for mph, 1 for m/s and
                    // 1.943856 for knots.
                    speed = location.getSpeed();
                    switch (unitType) {
                        case 1:
                            multiplier = 3.6f;
                            break;
                        case 2:
                            multiplier = 2.2369363f;
                            break;
                        case 3:
                            multiplier = 1.0f;
                            break;
                        case 4:
                            multiplier = 1.943856f;
                            break;
                    }
                    // Compared before conversion so that maxSpeed stays in m/s; it follows the raw
                    // reading, so the peak can be higher than any smoothed value shown.
                    if (maxSpeed < speed) {
                        maxSpeed = speed;
                    }
                    final float localspeed = speed * multiplier;
                    // Smooths the converted speed with the previous smoothed value at equal weight
                    // (filterIterations 2), so a jump from 40 to 50 shows 45 first. filtSpeed
                    // starts at 0, so the first readings ramp up from zero.
                    filtSpeed = filter(filtSpeed, localspeed, 2);
                    NumberFormat nf = NumberFormat.getNumberInstance();
                    nf.setMaximumFractionDigits(0);
                    lat = location.getLatitude();
                    tvSpeed.setText(nf.format(filtSpeed));
                    // Parsing the formatted text back gives the rounded value on screen, so the
                    // limit check matches what the user sees: a filtSpeed of 80.6 shows 81 and
                    // counts as 81.
                    currentSpeed = nf.parse(nf.format(filtSpeed), new ParsePosition(0)).floatValue();
                    // The meter is redrawn on every fix, so the needle comes back to 0 when the
                    // shown speed does.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    // Over the limit, the beep starts only if the switch is on and it is not
                    // already playing; under the limit, it is paused. A speed equal to the limit
                    // does neither and leaves the player as it is.
                    if ((int) currentSpeed > analogSpeedLimit) {
                        if (!mediaPlayer.isPlaying()) {
                            if (beepBoolean) {
                                mediaPlayer.start();
                            }
                        }
                    }
                    if ((int) currentSpeed < analogSpeedLimit) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                    }
                    // Uses the multiplier for the current unit, so the peak in m/s is shown in the
                    // same unit as the speed.
                    tvMaxSpeed.setText(nf.format(maxSpeed * multiplier));

                    double angle;
                    // A fix without an accuracy value shows NIL.
                    if(location.hasAccuracy()) {
                        // Accuracy is in metres and is rounded to a whole number, so 4.7 shows as
                        // "5 m".
                        tvAccuracy.setText(nf.format(location.getAccuracy()) + " m");
                    } else {
                        tvAccuracy.setText("NIL");
                    }
                    nf.setMaximumFractionDigits(0);
                    if(location.hasBearing()) {
                        angle = location.getBearing();
                        String heading;
                        // Bearing runs from 0 up to 360 degrees clockwise from north, and the
                        // sectors are uneven: 100 is east, 300 is north west and 350 is north
                        // again. Anything from 361 up shows NIL.
                        if(angle < 20) {
                            heading = getString(R.string.north);
                        }
                        else if(angle < 65) {
                            heading = getString(R.string.north_east);
                        }
                        else if(angle < 110) {
                            heading = getString(R.string.east);
                        }
                        else if(angle < 155) {
                            heading = getString(R.string.south_east);
                        }
                        else if(angle < 200) {
                            heading = getString(R.string.south);
                        }
                        else if(angle < 250) {
                            heading = getString(R.string.south_west);
                        }
                        else if(angle < 290) {
                            heading = getString(R.string.west);
                        }
                        else if(angle < 345){
                            heading = getString(R.string.north_west);
                        }
                        else if(angle < 361) {
                            heading = getString(R.string.north);
                        }
                        else {
                            heading = "NIL";
                        }
                        tvHeading.setText(heading);
                    } else {
                        tvHeading.setText("NIL");
                    }
                    // A new instance with four fraction digits, so 12.345678 shows as 12.3457,
                    // formatted for the default locale.
                    nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(4);

                    tvLat.setText(nf.format(location.getLatitude()));
                    tvLon.setText(nf.format(location.getLongitude()));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {
                    // Fields return to placeholders until the next fix arrives.
                    tvSpeed.setText("0");
                    tvMaxSpeed.setText("NIL");
                    tvLat.setText(getString(R.string.lat));
                    tvLon.setText(getString(R.string.lon));
                    tvHeading.setText(getString(R.string.heading));
                    tvAccuracy.setText(getString(R.string.accuracy));
                }

                @Override
                public void onProviderDisabled(String provider) {
                    // NOFIX and NOGPS stay until the provider is enabled again or a fix comes in.
                    tvSpeed.setText("NOFIX");
                    tvMaxSpeed.setText("NOGPS");
                    tvLat.setText(getString(R.string.lat));
                    tvLon.setText(getString(R.string.lon));
                    tvHeading.setText(getString(R.string.heading));
                    tvAccuracy.setText(getString(R.string.accuracy));
                }
            };
            // The guard is for checkSelfPermission (API 23); the app's minimum SDK is 23.
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // minTime 0 and minDistance 0 ask for every fix the GPS provider delivers;
                    // because no looper is passed, callbacks arrive on this main thread's looper.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            0,
                            0,
                            locationListener);
                } else {
                    // Without the permission the updates would throw, so it is asked for; the
                    // listener is registered once the user grants it.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }
            }
        }
        /**
         * Smoothed speed in the display unit; it starts at 0 in each new task.
         */
        private float filtSpeed;

        // Low-pass smoothing: blends the previous value with the new reading by 1/filterIterations
        private float filter(float previousSpeed, float currentSpeed, int filterIterations) {
            if (Float.isNaN(previousSpeed)) {
                return currentSpeed;
            }
            if (Float.isNaN(currentSpeed)) {
                return previousSpeed;
            }
            // With filterIterations 2 each weight is 0.5, so from the initial 0 a steady 36 km/h
            // shows 18, then 27, then 31.5, halving the gap with each fix.
            return (float) (previousSpeed * (1.0 - 1.0 / filterIterations) + currentSpeed / filterIterations);
        }
    }

    private boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // True only when the GPS provider is on; network location alone counts as off here.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        hwInterstitialAd.loadAd(adParam);
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant starts a second SpeedTask, which registers a new listener and overwrites
        // locationListener; a denial leaves the screen without updates.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new SpeedTask(this).execute(new String[]{"string"});
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops GPS callbacks from reaching views after destroy; null means
        // onPostExecute never ran.
        if (locationListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        }
        // reset returns the player to its idle state before release frees it; reset may already
        // have run from onBackPressed.
        releaseBlazePlayer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
    /**
     * Any exception from reset is printed and swallowed so that the finishing path continues.
     */
    private void releaseBlazePlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // A loaded Huawei ad is shown first, then AdMob; with neither loaded, the activity
        // finishes at once. The close listeners are set after this choice and replace the AdMob
        // reload listener from onCreate, so closing either ad finishes the activity.
        if(hwInterstitialAd != null && hwInterstitialAd.isLoaded()){
            hwInterstitialAd.show();
        }
        else if (adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
        } else {
            releaseBlazePlayer();
            finish();
        }
        hwInterstitialAd.setAdListener(new com.huawei.hms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                releaseBlazePlayer();
                finish();
            }
        });
        adMobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                releaseBlazePlayer();
                finish();
            }
        });
    }
}
