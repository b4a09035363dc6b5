package com.example.blazinggpsv1;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy from the settings screen; back returns there.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Same title string as the first-run policy screen.
        setTitle(getString(R.string.privacy_policy));
    }
}
