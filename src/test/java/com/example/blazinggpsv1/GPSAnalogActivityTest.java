/*
 * Checks the analog speedometer as the digital test does, and also what its Meter view draws. draw
 * renders the meter onto a bitmap-backed canvas, and the tests read the recorded rotation and
 * drawn text back from Robolectric's ShadowCanvas. Shared checks run through Host with the analog
 * screen's own view ids.
 */
package com.example.blazinggpsv1;

import static com.example.blazinggpsv1.Host.drive;
import static com.example.blazinggpsv1.Host.fix;
import static com.example.blazinggpsv1.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;

import com.example.blazinggpsv1.utils.Meter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GPSAnalogActivityTest {

    @Before
    public void setUp() {
        Host.setUpSpeedometers();
    }

    /** Draws the meter as the screen would and returns what the canvas recorded. */
    private static ShadowCanvas draw(Meter meter) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(meter.getWidth(), meter.getHeight(), Bitmap.Config.ARGB_8888));
        meter.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void showsSpeedOnTheMeterAndInText() throws Exception {
        Host.prefs().edit().putInt("speed_limit", 20).commit();
        GPSAnalogActivity activity = Host.start(GPSAnalogActivity.class);
        MediaPlayer beep = Host.beep(activity);
        assertEquals("Analog speedometer", activity.getTitle().toString());
        assertEquals("Limit set: 20", text(activity, R.id.analog_limit));

        // Two 10 m/s fixes show 27 km/h against a limit of 20, so the beep is playing by now,
        // while the max keeps the raw 36.
        drive(fix(10f, 100f), fix(10f, 100f));
        assertEquals("27", text(activity, R.id.tvSpeed));
        assertEquals("36", text(activity, R.id.tvMaxSpeed));
        assertEquals("52.1235", text(activity, R.id.tvLat));
        assertEquals("4.9877", text(activity, R.id.tvLon));
        assertEquals("5 m", text(activity, R.id.tvAccuracy));
        assertEquals("E", text(activity, R.id.tvHeading));
        assertTrue(beep.isPlaying());

        // 27 is (27 - 85) * 8 / 5 = -92.8 degrees about the centre of the 200 by 200 meter.
        ShadowCanvas canvas = draw(activity.findViewById(R.id.speed));
        assertTrue(canvas.getDescription(), canvas.getDescription().contains("rotate=-92.8 100.0 100.0"));
        assertEquals("27", canvas.getDrawnTextEvent(0).text);
        assertEquals(100f, canvas.getDrawnTextEvent(0).x, 0f);
        assertEquals(165f, canvas.getDrawnTextEvent(0).y, 0f);

        Host.checkMirrorAndBack(activity, R.id.hud_analog, R.id.analog_gps_layout);
    }

    @Test
    public void needleComesBackToZeroWhenTheCarStops() {
        GPSAnalogActivity activity = Host.start(GPSAnalogActivity.class);
        Meter meter = activity.findViewById(R.id.speed);
        // One 10 m/s fix is followed by five stops. The expected reading fits halving toward zero:
        // 18, 9, 4.5, 2.25, 1.1, then 0.56, which shows as 1.
        drive(fix(10f, 0f), fix(0f, 0f), fix(0f, 0f), fix(0f, 0f), fix(0f, 0f), fix(0f, 0f));
        assertEquals("1", text(activity, R.id.tvSpeed));
        // Lets any pending redraw run, then clears the invalidated flag, so the next check sees
        // only the redraw caused by the coming fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(meter).clearWasInvalidated();

        // One more stop brings the reading to 0, and the needle rests at (0 - 85) * 8 / 5 = -136
        // degrees.
        drive(fix(0f, 0f));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("0", text(activity, R.id.tvSpeed));
        assertTrue("the meter is redrawn for the speed of 0", shadowOf(meter).wasInvalidated());
        ShadowCanvas canvas = draw(meter);
        assertTrue(canvas.getDescription(), canvas.getDescription().contains("rotate=-136.0 100.0 100.0"));
        assertEquals("0", canvas.getDrawnTextEvent(0).text);
    }

    @Test
    public void limitDialogKeepsTheLimitOnInputThatIsNotAWholeNumber() {
        GPSAnalogActivity activity = Host.start(GPSAnalogActivity.class);
        Host.checkLimitDialog(activity, R.id.analog_limit_set, R.id.analog_limit);
        // The analog screen keeps its own limit field; it ends at 20, the dialog's last accepted
        // entry.
        assertEquals(20, activity.analogSpeedLimit);
    }

    @Test
    public void arabicDigitsShowTheSpeedAndDriveTheBeep() throws Exception {
        Host.checkArabicSpeedAndBeep(GPSAnalogActivity.class);
    }

    @Test
    public void maxSpeedSurvivesPauseResumeAndReopeningInTheChosenUnit() {
        // Unit "4" is knots: the 72 km/h max, from 20 m/s, is 38.9 knots and shows as 39.
        Host.checkMaxSpeedKept(GPSAnalogActivity.class, "4", "knots", "39");
    }

    @Test
    public void asksForLocationWhenNotGrantedAndStopsListeningWhenClosed() {
        Host.checkLocationAskedThenReleased(GPSAnalogActivity.class);
    }
}
