/*
 * Checks the digital speedometer end to end. Each test starts GPSActivity with location granted
 * and the beep known, then feeds GPS fixes through the location manager with Host.drive and reads
 * the labels the screen writes. Checks shared with the analog screen live in Host: mirroring, the
 * limit dialog, Arabic digits, keeping the max speed, and the permission flow.
 */
package com.example.blazinggpsv1;

import static com.example.blazinggpsv1.Host.drive;
import static com.example.blazinggpsv1.Host.fix;
import static com.example.blazinggpsv1.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GPSActivityTest {

    @Before
    public void setUp() {
        Host.setUpSpeedometers();
    }

    @Test
    public void showsSmoothedSpeedPositionHeadingAndMirrors() {
        GPSActivity activity = Host.start(GPSActivity.class);
        assertEquals("Digital speedometer", activity.getTitle().toString());
        assertEquals("km/h", text(activity, R.id.tvUnitc));
        assertEquals("No limit", text(activity, R.id.digital_limit));

        // 10 m/s is 36 km/h. The shown speed goes 18 then 27, each halfway from the last shown
        // value to 36, while the max shows 36 at once. Latitude 52.1234567 is rounded to four
        // places, and a bearing of 100 falls in the E band.
        drive(fix(10f, 100f));
        assertEquals("18", text(activity, R.id.tvSpeed));
        drive(fix(10f, 100f));
        assertEquals("27", text(activity, R.id.tvSpeed));
        assertEquals("36", text(activity, R.id.tvMaxSpeed));
        assertEquals("52.1235", text(activity, R.id.tvLat));
        assertEquals("4.9877", text(activity, R.id.tvLon));
        assertEquals("5 m", text(activity, R.id.tvAccuracy));
        assertEquals("E", text(activity, R.id.tvHeading));

        Host.checkMirrorAndBack(activity, R.id.hud_digital, R.id.digital_gps_layout);
    }

    @Test
    public void limitDialogKeepsTheLimitOnInputThatIsNotAWholeNumber() {
        GPSActivity activity = Host.start(GPSActivity.class);
        Host.checkLimitDialog(activity, R.id.digital_limit_set, R.id.digital_limit);
        assertEquals(20, activity.digitalSpeedLimit);
    }

    @Test
    public void beepsAboveTheLimitPausesBelowItAndStaysQuietWhenSwitchedOff() throws Exception {
        // With a limit of 20, the first fix shows 18, so there is no beep. The second shows 27 and
        // starts it, and a stop pulls the shown speed back under 20 so it stops playing.
        Host.prefs().edit().putInt("speed_limit", 20).commit();
        GPSActivity activity = Host.start(GPSActivity.class);
        MediaPlayer beep = Host.beep(activity);
        assertEquals("Limit set: 20", text(activity, R.id.digital_limit));
        drive(fix(10f, 0f));
        assertFalse(beep.isPlaying());
        drive(fix(10f, 0f));
        assertTrue(beep.isPlaying());
        drive(fix(0f, 0f));
        assertFalse(beep.isPlaying());

        // With "beep_switch" false, two 20 m/s fixes take the speed to 36 then 54, well past the
        // limit, and the player stays silent.
        Host.prefs().edit().putBoolean("beep_switch", false).commit();
        activity = Host.start(GPSActivity.class);
        beep = Host.beep(activity);
        drive(fix(20f, 0f), fix(20f, 0f));
        assertEquals("54", text(activity, R.id.tvSpeed));
        assertFalse(beep.isPlaying());
    }

    @Test
    public void arabicDigitsShowTheSpeedAndDriveTheBeep() throws Exception {
        Host.checkArabicSpeedAndBeep(GPSActivity.class);
    }

    @Test
    public void maxSpeedSurvivesPauseResumeAndReopeningInTheChosenUnit() {
        // Unit "2" is mph: the 72 km/h max, from 20 m/s, is 44.7 mph and shows as 45.
        Host.checkMaxSpeedKept(GPSActivity.class, "2", "mph", "45");
    }

    @Test
    public void headingBandsAndAccuracyLabel() {
        GPSActivity activity = Host.start(GPSActivity.class);
        // Each pair straddles a band edge: N below 20, NE to 64, E to 109, SE to 154, S to 199, SW
        // to 249, W to 289, NW to 344, and N again from 345 through 360.
        float[] bearings = {0f, 19.9f, 20f, 64f, 65f, 109f, 110f, 154f, 155f, 199f, 200f, 249f, 250f, 289f, 290f, 344f, 345f, 360f};
        String[] headings = {"N", "N", "NE", "NE", "E", "E", "SE", "SE", "S", "S", "SW", "SW", "W", "W", "NW", "NW", "N", "N"};
        for (int i = 0; i < bearings.length; i++) {
            drive(fix(1f, bearings[i]));
            assertEquals("bearing " + bearings[i], headings[i], text(activity, R.id.tvHeading));
        }

        // With no bearing the heading reads NIL, and with no accuracy the accuracy reads NIL, even
        // though an altitude is set.
        Location noBearingNoAccuracy = fix(1f, 0f);
        noBearingNoAccuracy.removeBearing();
        noBearingNoAccuracy.removeAccuracy();
        noBearingNoAccuracy.setAltitude(10);
        drive(noBearingNoAccuracy);
        assertEquals("NIL", text(activity, R.id.tvHeading));
        assertEquals("NIL", text(activity, R.id.tvAccuracy));

        // An accuracy of 12.4 m shows as "12 m", although this fix carries no altitude.
        Location accuracyWithoutAltitude = fix(1f, 0f);
        accuracyWithoutAltitude.setAccuracy(12.4f);
        drive(accuracyWithoutAltitude);
        assertEquals("12 m", text(activity, R.id.tvAccuracy));
    }

    @Test
    public void providerOffAndOnResetTheLabels() {
        GPSActivity activity = Host.start(GPSActivity.class);
        drive(fix(10f, 0f));
        // Turning the provider off swaps the readings for status and caption text. Turning it back
        // on resets the speed to 0 and the max to NIL.
        shadowOf(Host.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Host.idle();
        assertEquals("NOFIX", text(activity, R.id.tvSpeed));
        assertEquals("NOGPS", text(activity, R.id.tvMaxSpeed));
        assertEquals("Latitude", text(activity, R.id.tvLat));
        assertEquals("Heading", text(activity, R.id.tvHeading));
        shadowOf(Host.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Host.idle();
        assertEquals("0", text(activity, R.id.tvSpeed));
        assertEquals("NIL", text(activity, R.id.tvMaxSpeed));
        assertEquals("Accuracy", text(activity, R.id.tvAccuracy));
    }

    @Test
    public void gpsOffOffersTheLocationSettingsOrCloses() {
        // The provider is off before the start, so the screen opens with its dialog. The positive
        // button opens the location source settings and leaves the screen open.
        shadowOf(Host.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        GPSActivity activity = Host.start(GPSActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());

        // The provider is still off, so the new screen shows the dialog again. The negative button
        // shows a toast and closes the screen.
        activity = Host.start(GPSActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertEquals("Turn on GPS to see your speed", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForLocationWhenNotGrantedAndStopsListeningWhenClosed() {
        Host.checkLocationAskedThenReleased(GPSActivity.class);
    }
}
