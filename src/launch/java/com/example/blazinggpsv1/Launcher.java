package com.example.blazinggpsv1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Starts the app under Robolectric, the Android host here, as the launcher would: the manifest's
 * MAIN/LAUNCHER activity is resolved and started, the splash delay passes, and the screen that
 * shows next is started and named. It does only the host's part: it registers the beep sound's
 * media info, which Robolectric's media player needs, and grants the location permission when the
 * first-run screen asks for it. With -Dstarts=N the app is started N times on the same install;
 * between starts, a first-run policy screen is accepted as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Runs the test outside Gradle; each failure's trace is printed, and the exit code is 0 only
     * if every start passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Host.registerBeep();
        // Defaults to one start. A value that is not a whole number throws, and 0 or less starts
        // nothing.
        int starts = Integer.parseInt(System.getProperty("starts", "1"));
        for (int start = 1; start <= starts; start++) {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = launchActivity(launch);
            // Four seconds covers the splash delay: FirstRunTest shows the next screen starts at
            // 4000 ms and not at 3900.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // If the splash started nothing, the splash itself is reported as the shown screen.
            Activity shown = next == null ? splash : launchActivity(next);
            System.out.println("start " + start + ": " + name(splash) + " -> " + name(shown) + ", showing \"" + shown.getTitle() + "\"");
            // Accepting ends first runs, so later starts open the menu. The last start never
            // accepts, so a single start still shows the policy.
            if (shown instanceof PolicyPermissionActivity && start < starts) {
                shown.findViewById(R.id.accept_btn).performClick();
                ShadowActivity.PermissionsRequest request = shadowOf(shown).getLastRequestedPermission();
                String asked = request.requestedPermissions[0];
                shadowOf(app).grantPermissions(asked);
                // The grant is made on the app and then reported to the screen, which ends first
                // runs and starts the menu.
                shown.onRequestPermissionsResult(request.requestCode, new String[]{asked}, new int[]{PackageManager.PERMISSION_GRANTED});
                System.out.println("  accepted the policy; " + asked + " granted -> " + name(launchActivity(shadowOf(shown).getNextStartedActivity())));
            }
        }
    }

    private static Activity launchActivity(Intent intent) {
        try {
            // Launch intents name their activity by class. A name that does not load ends the run
            // with IllegalStateException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String name(Activity activity) {
        return activity.getClass().getSimpleName();
    }
}
