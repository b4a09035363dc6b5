package com.example.blazinggpsv1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Main menu: opens the two speedometers and the settings, chooses the speed unit, and applies the
 * language stored by the settings screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Matched in onActivityResult; settings is the only screen started for a result.
     */
    private static final int REQUEST_SETTINGS = 1;

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same "Settings" file also holds the language, the unit, the speed limit and the
        // first-run flag.
        prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // A language chosen in the settings is applied before any text is inflated.
        String language = prefs.getString("My_Lang", "");
        if (!language.isEmpty()) {
            SettingActivity.applyLocale(getBaseContext(), language);
        }
        setContentView(R.layout.activity_main);

        findViewById(R.id.digital_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, GPSActivity.class));
            }
        });
        findViewById(R.id.analog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, GPSAnalogActivity.class));
            }
        });
        // Settings returns RESULT_OK after a language change.
        findViewById(R.id.settings_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, SettingActivity.class), REQUEST_SETTINGS);
            }
        });
        findViewById(R.id.unit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitDialog();
            }
        });
    }

    /**
     * The speedometers read "unit" as "1" to "4" and index their unit names with it minus one, so
     * the chosen position is stored plus one.
     */
    private void showUnitDialog() {
        // The default "1" selects the first item; a stored "2" preselects position 1, mph in the
        // speedometers. A stored value that is not a number throws here.
        int current = Integer.parseInt(prefs.getString("unit", "1")) - 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.unit));
        builder.setSingleChoiceItems(getResources().getStringArray(R.array.units), current, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Position 3, for example, is stored as "4", which the speedometers show as knots.
                prefs.edit().putString("unit", String.valueOf(which + 1)).apply();
                // The dialog has no OK button; picking an item is the whole answer and closes it.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The locale has changed: the menu is built again so its text follows it.
        if (requestCode == REQUEST_SETTINGS && resultCode == RESULT_OK) {
            // Any other result, such as a cancel, leaves the menu as it is.
            recreate();
        }
    }
}
