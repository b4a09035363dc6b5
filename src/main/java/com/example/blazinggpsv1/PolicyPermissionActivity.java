package com.example.blazinggpsv1;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * First-run screen: shows the privacy policy; accepting asks for the location permission that both
 * speedometers need, and once the user has answered, first runs end and the menu opens.
 */
public class PolicyPermissionActivity extends AppCompatActivity {

    /**
     * The only code this screen requests; results with other codes are ignored below.
     */
    private static final int REQUEST_LOCATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_permission);
        setTitle(getString(R.string.privacy_policy));

        findViewById(R.id.accept_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(PolicyPermissionActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant and a denial alike end first runs, so this screen does not ask again at a later
        // start.
        if (requestCode == REQUEST_LOCATION) {
            // SplashActivity routes here while "first_run" is true.
            getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putBoolean("first_run", false).apply();
            startActivity(new Intent(this, MainActivity.class));
            // Finished so that back from the menu does not return to the policy.
            finish();
        }
    }
}
