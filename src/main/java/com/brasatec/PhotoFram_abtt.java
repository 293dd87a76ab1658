/*
 * Shows an information screen with a banner ad when ads are available, two back controls and a
 * pulsing next button. Next shows an ad through this screen's AdHelper and then opens the
 * camera-or-gallery picker screen. Every back path, including system back, finishes this screen
 * and brings the start activity to the front.
 */
package com.brasatec;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.AdAvailability;
import unnamed.AdHelper;

//This activity gives information about app and next button which directs to select image activity.
public class PhotoFram_abtt extends Activity {
    Button nextButton;
    /**
     * One helper per screen: onCreate adds its banner and prepares an ad on it, and the next
     * button later shows an ad through the same instance.
     */
    AdHelper adHelper =new AdHelper();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Initialize Layout
        setContentView(R.layout.activity_photo_fram_abtt);

        //Ads
        if (AdAvailability.getInstance(this).isAvailable()) {
            ((LinearLayout) findViewById(R.id.ad_container)).addView(adHelper.createAdView(this));
            adHelper.prepareAd(this);
        }

        //Back Button
        findViewById(R.id.backa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Next Button
        nextButton = findViewById(R.id.nexta);
        findViewById(R.id.nexta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is shown before the picker screen is started, so both run from this one
                // tap.
                adHelper.showAd(PhotoFram_abtt.this);
                startActivity(new Intent(PhotoFram_abtt.this, Photoframe_Camera_Activity.class));
            }
        });

        //Back Button
        findViewById(R.id.itsback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Scale Animation on buttons
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(nextButton, "scaleY", 1f, 1.1f, 1f);

        // Scales the next button horizontally from 1 to 1.1 and back; CycleInterpolator(2) runs
        // the fraction through two sine cycles in each 1500 ms pass, and INFINITE repeats the pass
        // without end.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(nextButton, "scaleX", 1f, 1.1f, 1f);
        xAnimator.setDuration(1500);
        xAnimator.setInterpolator(new CycleInterpolator(2));
        xAnimator.setRepeatCount(ValueAnimator.INFINITE);
        xAnimator.start();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With CLEAR_TOP and SINGLE_TOP, if the start activity is already in the task, everything
        // above it is removed and that instance gets the intent instead of being recreated.
        startActivity(new Intent(PhotoFram_abtt.this, Photoframe_Start_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }
}
