package com.example.blazinggpsv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** The host's part that Robolectric needs, and the checks the three limit dialogs share. */
final class Host {

    private Host() {
    }

    /** Robolectric's MediaPlayer.create returns null unless the beep's source is known. */
    static void registerBeep() {
        // The package and the raw id make the beep's android.resource URI. The info gives a 60000
        // ms sound with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.example.blazinggpsv1/" + R.raw.beep_beep),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Location as the first run's policy screen lets the user grant it. */
    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * What the speedometers need: the beep, location granted, and AsyncTask work run on the
     * calling thread, so that SpeedTask has registered its listener by the next idle.
     */
    static void setUpSpeedometers() {
        registerBeep();
        grantLocation();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the screen and runs what its start posted to the main thread. */
    static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Idling after setup runs posted work, such as SpeedTask registering its listener, before
        // any fix is driven.
        idle();
        return activity;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    static LocationManager locationManager() {
        return RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    static Location fix(float speed, float bearing) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setSpeed(speed);
        location.setBearing(bearing);
        // The fixed accuracy and position give the "5 m", "52.1235" and "4.9877" the tests expect.
        location.setAccuracy(5f);
        location.setLatitude(52.1234567);
        location.setLongitude(4.9876543);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Delivers each fix through the location manager, as the GPS provider would. */
    static void drive(Location... fixes) {
        for (Location location : fixes) {
            shadowOf(locationManager()).simulateLocation(location);
            // Each fix is handled before the next, so smoothing checks count exactly one step per
            // fix.
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static MediaPlayer beep(Activity activity) throws Exception {
        // Reads the private "mediaPlayer" field; renaming it in either speedometer makes these
        // checks throw NoSuchFieldException.
        Field field = activity.getClass().getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(activity);
    }

    /** The head-up toggle mirrors the readings and itself, and back again; back closes the screen. */
    static void checkMirrorAndBack(Activity activity, int hud, int layout) {
        // The first click mirrors to -1 and the second restores 1.
        for (float scale : new float[]{-1f, 1f}) {
            activity.findViewById(hud).performClick();
            assertEquals(scale, activity.findViewById(layout).getScaleX(), 0f);
            assertEquals(scale, activity.findViewById(hud).getScaleX(), 0f);
        }
        // No interstitial ever loads, so back closes the screen at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The max speed, 20 m/s, outlasts a pause and a slower fix, and a reopened screen shows it in
     * the unit chosen meanwhile.
     */
    static void checkMaxSpeedKept(Class<? extends Activity> type, String unit, String unitName, String max) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        idle();
        drive(fix(10f, 0f), fix(20f, 0f), fix(5f, 0f));
        // 20 m/s is 72 km/h; the later 5 m/s fix does not lower it.
        assertEquals("72", text(controller.get(), R.id.tvMaxSpeed));
        // A pause and resume must neither reset the max nor stop the fixes.
        controller.pause().resume();
        drive(fix(5f, 0f));
        assertEquals("72", text(controller.get(), R.id.tvMaxSpeed));
        controller.pause().stop().destroy();

        // The unit changes while no screen is open, so the reopened screen must read it at start
        // and convert the kept max.
        prefs().edit().putString("unit", unit).commit();
        Activity reopened = start(type);
        assertEquals(unitName, text(reopened, R.id.tvUnitc));
        assertEquals(max, text(reopened, R.id.tvMaxSpeed));
    }

    /**
     * Arabic, set as Settings sets it, shows the speed in Arabic-Indic digits; the limit check
     * still reads that text back, so the beep starts above the limit of 20 and stops below it.
     */
    static void checkArabicSpeedAndBeep(Class<? extends Activity> type) throws Exception {
        SettingActivity.applyLocale(RuntimeEnvironment.getApplication(), "ar");
        prefs().edit().putInt("speed_limit", 20).commit();
        Activity activity = start(type);
        drive(fix(10f, 0f), fix(10f, 0f));
        // 27 in Arabic-Indic digits.
        assertEquals("\u0662\u0667", text(activity, R.id.tvSpeed));
        assertTrue(beep(activity).isPlaying());
        drive(fix(0f, 0f));
        assertFalse(beep(activity).isPlaying());
    }

    /**
     * Without location the screen asks for it and listens to nothing; once it is granted the fixes
     * show, and closing the screen stops its GPS updates.
     */
    static void checkLocationAskedThenReleased(Class<? extends Activity> type) {
        // Denied first, so the screen must ask at start.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        idle();
        Activity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertTrue("no GPS listener before the grant", shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());

        grantLocation();
        // The grant is made, then reported to the screen as the system would report it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        drive(fix(10f, 0f));
        // One fix at 10 m/s shows 18 km/h, so a listener was registered after the grant.
        assertEquals("18", text(activity, R.id.tvSpeed));

        controller.pause().stop().destroy();
        assertTrue("no GPS listener once closed", shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    /**
     * Blank, zero and text that is not a whole number leave the dialog open and the limit as it
     * was; a number closes it, shows it and stores it as "speed_limit".
     */
    static void checkLimitDialog(Activity activity, int setButton, int label) {
        String before = text(activity, label);
        activity.findViewById(setButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.max_speed_limit);
        // Rejected entries are blank, spaces only, 0, a leading space, a number beyond int's
        // 2147483647, and letters.
        for (String entry : new String[]{"", "  ", "0", " 50", "99999999999", "fast"}) {
            input.setText(entry);
            dialog.findViewById(R.id.tv_positive).performClick();
            assertTrue(entry, dialog.isShowing());
            assertEquals(entry, before, text(activity, label));
            // 1000 comes back only while nothing has been stored.
            assertEquals(entry, 1000, prefs().getInt("speed_limit", 1000));
        }
        input.setText("20");
        dialog.findViewById(R.id.tv_positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Limit set: 20", text(activity, label));
        assertEquals(20, prefs().getInt("speed_limit", 1000));
    }
}
