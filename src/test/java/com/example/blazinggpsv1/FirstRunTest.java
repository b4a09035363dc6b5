/*
 * Drives the first-run route through the real launch entry. The splash is built from the
 * manifest's launch intent, its delay is stepped on Robolectric's paused main looper, and the
 * intent it starts is read back. The stored "first_run" flag, which the policy screen clears,
 * decides between the policy screen and the menu. The policy tests answer the permission request
 * by hand, since no system dialog is shown here.
 */
package com.example.blazinggpsv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /** Starts the manifest's launcher activity and lets the splash delay pass. */
    private static Activity launch() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Pins the splash delay between 3900 and 4000 ms: nothing has started 100 ms early, and
        // the splash is finishing once the full 4000 ms have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void splashRoutesFirstRunsToThePolicyAndLaterRunsToTheMenu() {
        Intent next = shadowOf(launch()).getNextStartedActivity();
        assertEquals(PolicyPermissionActivity.class.getName(), next.getComponent().getClassName());

        // With "first_run" false, as the policy screen leaves it, the same launch lands on the
        // menu instead of the policy screen.
        Host.prefs().edit().putBoolean("first_run", false).commit();
        next = shadowOf(launch()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back and destroy come before the delay ends; idling the full 4000 ms afterwards shows
        // that no screen is started by the leftover timer.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void acceptingThePolicyAsksForLocationThenOpensTheMenuForGood() {
        Activity policy = Robolectric.buildActivity(PolicyPermissionActivity.class).setup().get();
        policy.findViewById(R.id.accept_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(policy).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertTrue(Host.prefs().getBoolean("first_run", true));
        assertFalse(policy.isFinishing());

        // A denial still counts as an answer: "first_run" is cleared and the menu opens, so later
        // launches skip the policy screen.
        policy.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(Host.prefs().getBoolean("first_run", true));
        assertEquals(MainActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(policy.isFinishing());
    }
}
