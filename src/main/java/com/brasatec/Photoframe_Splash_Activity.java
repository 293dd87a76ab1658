/*
 * Shows the splash layout, then waits three seconds on a background thread, stores 1 under
 * "onetime" and opens the exit screen. The finally block finishes this screen whether or not those
 * steps succeed. The exit screen reads that 1, turns it into 2 and forwards to the start screen.
 */
package com.brasatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AdHelper;

public class Photoframe_Splash_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_splash);
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // The wait runs off the main thread, so the splash layout stays on
                            // screen meanwhile.
                            Thread.sleep(3000);
                            AdHelper appHelper = new AdHelper();
                            appHelper.saveIntPreference(Photoframe_Splash_Activity.this,"onetime",1);
                            startActivity(new Intent(getApplicationContext(), Photoframe_Exit_Activity.class));

                        } catch (Exception e) {
                        } finally {
                            finish();
                        }
                    }
                }).start();
            }
        }
