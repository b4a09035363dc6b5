/*
 * Robolectric tests that drive the settings screen through its views and dialogs, then check the
 * results in stored preferences, started intents, the default locale and the text of screens built
 * afterwards. The shared Host helpers start screens, read preferences and view text, and let
 * posted work run. The language tests use list positions, so chooseLanguage's argument and the
 * expected labels must follow the dialog's item order.
 */
package com.example.blazinggpsv1;

import static com.example.blazinggpsv1.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void switchesTheBeepOpensPolicyAndSharesTheApp() {
        SettingActivity activity = Host.start(SettingActivity.class);
        assertEquals("Settings", activity.getTitle().toString());
        assertEquals("Version 1.3", text(activity, R.id.app_version));
        assertEquals("No limit", text(activity, R.id.setting_limit));

        // Two clicks turn the beep off and then on again, and each getBoolean default is the
        // opposite of the expected value, so an unwritten key fails the assertion.
        activity.findViewById(R.id.sc_beep).performClick();
        assertFalse(Host.prefs().getBoolean("beep_switch", true));
        activity.findViewById(R.id.sc_beep).performClick();
        assertTrue(Host.prefs().getBoolean("beep_switch", false));

        activity.findViewById(R.id.privacy_policy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        // The captured intent starts a fresh policy screen, so that screen gets the same extras
        // the settings screen sent.
        Activity policyScreen = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        assertEquals("Privacy policy", policyScreen.getTitle().toString());
        policyScreen.onBackPressed();
        assertTrue(policyScreen.isFinishing());

        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and only the start of its text
        // is checked, so text appended after the sharing string may vary.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.sharing_text)));
    }

    @Test
    public void limitDialogKeepsTheLimitOnInputThatIsNotAWholeNumber() {
        SettingActivity activity = Host.start(SettingActivity.class);
        Host.checkLimitDialog(activity, R.id.setting_limit_set, R.id.setting_limit);
        Host.registerBeep();
        // A GPSActivity built afterwards must show a limit of 20, so the limit left after the
        // dialog check carries over to another screen.
        assertEquals("Limit set: 20", text(Robolectric.buildActivity(GPSActivity.class).setup().get(), R.id.digital_limit));
    }

    /**
     * Builds a fresh settings screen instead of using Host.start, clicks the language item at the
     * given position, then idles before returning so the caller's assertions see the choice's
     * effects.
     */
    private static SettingActivity chooseLanguage(int position) {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.lang_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The click passes no view and uses the position as the item id too.
        dialog.getListView().performItemClick(null, position, position);
        Host.idle();
        return activity;
    }

    @Test
    public void languageChoiceSetsTheLocaleStoresItAndReturnsOk() {
        // Position 9 gives French, which matches digital[9], "Compteur numérique", in the next
        // test.
        SettingActivity activity = chooseLanguage(9);
        assertEquals(new Locale("fr"), Locale.getDefault());
        assertEquals("fr", Host.prefs().getString("My_Lang", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Compteur numérique", text(menu, R.id.digital_btn));
        menu.findViewById(R.id.digital_btn).performClick();
        Host.registerBeep();
        // The speedometer is built from the intent the menu started, so its title and limit text
        // are checked in the new locale.
        GPSActivity speedometer = Robolectric.buildActivity(GPSActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("Compteur numérique", speedometer.getTitle().toString());
        assertEquals("Aucune limite", text(speedometer, R.id.digital_limit));

        // Position 3 gives a locale with a region, which is stored as "zh-HK" with a hyphen, and
        // Locale equality compares the country as well.
        chooseLanguage(3);
        assertEquals(new Locale("zh", "HK"), Locale.getDefault());
        assertEquals("zh-HK", Host.prefs().getString("My_Lang", ""));

        chooseLanguage(11);
        assertEquals(new Locale("iw"), Locale.getDefault());
        // Position 25 is checked only by language code, unlike the full Locale comparisons above.
        chooseLanguage(25);
        assertEquals("tr", Locale.getDefault().getLanguage());
    }

    @Test
    public void everyOfferedLanguageHasItsOwnMenuText() {
        // There is one label per dialog position, 26 in all, and the array length drives the loop,
        // so each language in the dialog needs an entry at the same index. Positions 20 and 23
        // expect the same text.
        String[] digital = {"Digital speedometer", "عداد السرعة الرقمي", "数字速度表", "數碼速度錶", "Digitalni brzinomjer",
                "Digitální tachometr", "Digitalt speedometer", "Digitale snelheidsmeter", "Digitaalinen nopeusmittari",
                "Compteur numérique", "Digitaler Tacho", "מד מהירות דיגיטלי", "डिजिटल स्पीडोमीटर", "Speedometer digital",
                "Tachimetro digitale", "デジタルスピードメーター", "디지털 속도계", "Meter laju digital", "سرعت‌سنج دیجیتال",
                "Prędkościomierz cyfrowy", "Velocímetro digital", "Vitezometru digital", "Цифровой спидометр",
                "Velocímetro digital", "มาตรวัดความเร็วแบบดิจิทัล", "Dijital hız göstergesi"};
        for (int position = 0; position < digital.length; position++) {
            chooseLanguage(position);
            MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The stored language code is the failure message, so a failure names the locale that
            // showed the wrong label.
            assertEquals(Host.prefs().getString("My_Lang", ""), digital[position], text(menu, R.id.digital_btn));
        }
    }

    @Test
    public void feedbackAsksForTextThenMailsIt() {
        SettingActivity activity = Host.start(SettingActivity.class);
        activity.findViewById(R.id.ll_feedback).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing send with an empty field must only show a toast and start no activity.
        dialog.findViewById(R.id.tv_positive).performClick();
        assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("Great app");
        dialog.findViewById(R.id.tv_positive).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The dialog stays open after sending, and only the negative button closes it.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_negative).performClick();
        assertFalse(dialog.isShowing());
    }
}
