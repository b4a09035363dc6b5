/*
 * Checks the main menu. Its buttons start the three screens, and the unit it stores is used by a
 * digital speedometer opened from it. A result from the settings screen rebuilds the menu only on
 * RESULT_OK, and a stored language is applied as the menu starts. Started intents are caught by
 * the menu's shadow and, where the next screen matters, that screen is built from the caught
 * intent.
 */
package com.example.blazinggpsv1;

import static com.example.blazinggpsv1.Host.drive;
import static com.example.blazinggpsv1.Host.fix;
import static com.example.blazinggpsv1.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Host.setUpSpeedometers();
    }

    @Test
    public void buttonsOpenTheThreeScreens() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.digital_btn).performClick();
        assertEquals(GPSActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.analog_btn).performClick();
        assertEquals(GPSAnalogActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.settings_btn).performClick();
        Intent settings = shadowOf(menu).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen is built from the caught intent to check that it starts and sets its
        // title.
        assertEquals("Settings", Robolectric.buildActivity(SettingActivity.class, settings).setup().get().getTitle().toString());
    }

    /** Picks a unit in the menu, then opens the digital speedometer from it and drives at 10 m/s. */
    private static GPSActivity chooseUnitAndDrive(int position) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.unit_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        menu.findViewById(R.id.digital_btn).performClick();
        GPSActivity speedometer = Robolectric.buildActivity(GPSActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Runs what the speedometer posted at start before the fix arrives.
        Host.idle();
        drive(fix(10f, 0f));
        return speedometer;
    }

    @Test
    public void chosenUnitIsStoredAndUsedBySpeedometers() {
        // Position 1 is mph: 10 m/s is 22.4 mph, and the first fix shows 11, half of it, as 18 is
        // half of 36 km/h.
        GPSActivity speedometer = chooseUnitAndDrive(1);
        assertEquals("2", Host.prefs().getString("unit", "1"));
        assertEquals("mph", text(speedometer, R.id.tvUnitc));
        assertEquals("11", text(speedometer, R.id.tvSpeed));

        // Position 3 is knots: 10 m/s is 19.4 knots, and the first fix shows 10, half of it
        // rounded.
        speedometer = chooseUnitAndDrive(3);
        assertEquals("4", Host.prefs().getString("unit", "1"));
        assertEquals("knots", text(speedometer, R.id.tvUnitc));
        assertEquals("10", text(speedometer, R.id.tvSpeed));
    }

    @Test
    public void languageChangeInSettingsRecreatesTheMenu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controller.get();
        menu.findViewById(R.id.settings_btn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(menu).getNextStartedActivityForResult();
        // A cancelled result leaves the same menu instance in place. Only RESULT_OK recreates it,
        // which the controller then returns as a new instance.
        shadowOf(menu).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        Host.idle();
        assertEquals(menu, controller.get());

        shadowOf(menu).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        Host.idle();
        assertNotSame(menu, controller.get());
    }

    @Test
    public void storedLanguageIsAppliedAtStart() {
        Locale before = Locale.getDefault();
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no "My_Lang" stored, the default locale is left as it was.
        assertEquals(before, Locale.getDefault());

        // Once "zh-HK" is stored, starting the menu sets both the default locale and the
        // resources' configuration to Chinese (Hong Kong).
        Host.prefs().edit().putString("My_Lang", "zh-HK").commit();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(new Locale("zh", "HK"), Locale.getDefault());
        assertEquals(new Locale("zh", "HK"), menu.getResources().getConfiguration().locale);
    }
}
