/*
 * Shows a closing screen with an ad view and three buttons: one finishes this screen, one opens
 * the app's store page through AdHelper, and one returns to the start screen. On creation it first
 * reads the "onetime" int preference. When that value is 1, which the splash screen writes just
 * before opening this screen, it rewrites it as 2 and launches the start screen, so the jump
 * happens once per splash run. The rate button pulses without end, and back presses are ignored.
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

public class Photoframe_Exit_Activity extends Activity {

    Button yesButton, rateButton, noButton;
    AdManager adManager = new AdManager();
    LinearLayout adLayout;
    LinearLayout adView;
    AdHelper appHelper = new AdHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_exit);

        // Writing 2 before the start screen is launched means a later creation of this screen sees
        // 2 and does not jump again.
        if(appHelper.getIntPreference(Photoframe_Exit_Activity.this,"onetime") == 1){
            appHelper.saveIntPreference(Photoframe_Exit_Activity.this,"onetime",2);
            startActivity(new Intent(getApplicationContext(), Photoframe_Start_Activity.class));
        }
        adManager.load(Photoframe_Exit_Activity.this,"OCC");
        adLayout = findViewById(R.id.recyclerview_layout);
        // load is called with this context and a key before getAdView supplies the view that goes
        // into the layout container.
        adView = adManager.getAdView(Photoframe_Exit_Activity.this); // parameter is the context.
        adLayout.addView(adView);

        yesButton = findViewById(R.id.yes);
        rateButton = findViewById(R.id.rate);
        noButton = findViewById(R.id.no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.openPlayStorePage(Photoframe_Exit_Activity.this);
            }
        });

       noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP reuses a start screen already in the task and removes
                // the activities above it, rather than stacking a new copy.
                startActivity(new Intent(getApplicationContext(), Photoframe_Start_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        // Both axes use the keyframes 1, 1.1, 1. CycleInterpolator(2) makes the scale oscillate
        // twice in each 1500 ms run, and INFINITE repeats keep it running for the life of the
        // screen.
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(rateButton,
                "scaleY", 1f, 1.1f, 1f);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(rateButton,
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
        // Back navigation is disabled on this screen.
    }
}
