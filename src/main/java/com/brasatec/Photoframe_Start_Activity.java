/*
 * Main menu screen. It places an ad view from AdManager, then wires three buttons: saved
 * creations, the privacy policy screen and PhotoFram_abtt. It keeps the start button pulsing.
 * Opening saved creations also shows an ad through AdHelper right after the new screen is
 * requested. Back press finishes this screen and brings up the exit screen, which ignores further
 * back presses.
 */
package com.brasatec;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.AdHelper;
import unnamed.AdManager;

public class Photoframe_Start_Activity extends Activity {

    Button myCreationButton, privacyButton, startButton;
    AdManager adManager = new AdManager();
    LinearLayout adLayout;
    LinearLayout adView;
    AdHelper appHelper = new AdHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper.initStartApp(this);
        setContentView(R.layout.activity_photoframe_start);
        // The AdManager is loaded with this context and its key before getAdView is asked for the
        // view placed in recyclerview_layout.
        adManager.load(Photoframe_Start_Activity.this,"PEE");
        adLayout = findViewById(R.id.recyclerview_layout);
        adView = adManager.getAdView(Photoframe_Start_Activity.this); // parameter is the context.
        adLayout.addView(adView);

        myCreationButton = findViewById(R.id.mycreation);
        privacyButton = findViewById(R.id.privacypolicy);
        startButton = findViewById(R.id.start);

        myCreationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The creations screen is requested first and the ad call follows, both in the
                // same click.
                startActivity(new Intent(getApplicationContext(), Photoframe_MyCreation_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                appHelper.showStartAppAd(Photoframe_Start_Activity.this);
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Photoframe_Privacypolicy_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two buttons, this intent carries no CLEAR_TOP or SINGLE_TOP
                // flags.
                startActivity(new Intent(Photoframe_Start_Activity.this, PhotoFram_abtt.class));
            }
        });

        // Same pulse as the exit screen: keyframes 1, 1.1, 1 on both axes, two oscillations per
        // 1500 ms run, repeated without end.
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(startButton,
                "scaleY", 1f, 1.1f, 1f);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(startButton,
                "scaleX", 1f, 1.1f, 1f);
        xAnimator.setDuration(1500);
        xAnimator.setInterpolator(new CycleInterpolator(2));
        xAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        xAnimator.start();
        yAnimator.setDuration(1500);
        yAnimator.setInterpolator(new CycleInterpolator(2));
        yAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        yAnimator.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this menu. CLEAR_TOP with SINGLE_TOP then reuses an exit
        // screen already in the task instead of stacking another.
        startActivity(new Intent(getApplicationContext(), Photoframe_Exit_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }
}
