/*
 * Shows a sequence of preview images from image_id, keeping the current index in position and
 * updating both an ImageSwitcher and an ImageView background on each swipe. onTouchEvent records
 * the x coordinate on touch down. On release it treats a leftward move as "next" and any other
 * move as "previous", and shows a toast at either end. Back press goes to the camera screen and
 * finishes this one.
 */
package com.brasatec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

public class Photoframe_Preview_Activity extends Activity {

    ImageSwitcher imageSwitcher;
    ImageView imageView;
    private int position = 0;
    private static int image_id[] = {R.drawable.preview1};
    /**
     * Highest valid index. With one image it is 0, so a swipe in either direction only shows the
     * "No more Images" toast.
     */
    private int totalimg = image_id.length - 1;

    float downX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_preview);
        imageSwitcher = findViewById(R.id.image_switcher);
        imageView = findViewById(R.id.imageview1);
        imageView.setBackgroundResource(image_id[this.position]);
    }

    /**
     * downX persists between events, so each ACTION_UP is compared with the most recent
     * ACTION_DOWN.
     */
    public boolean onTouchEvent(MotionEvent touchevent) {
        switch (touchevent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = touchevent.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float upX = touchevent.getX();
                // For example, down at 300 and up at 100 moves left and advances. Equal x, as in a
                // plain tap, falls to the else branch and goes back.
                if (downX > upX) {
                    if (position < totalimg) {
                        imageSwitcher.showNext();
                        // The two bounds checks keep position within 0..totalimg, so the array
                        // index stays valid.
                        position++;
                        imageView.setBackgroundResource(image_id[this.position]);
                    } else {
                        Toast.makeText(getApplicationContext(), "No more Images", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    if (position > 0) {
                        imageSwitcher.showPrevious();
                        position--;
                        imageView.setBackgroundResource(image_id[this.position]);
                    } else {
                        Toast.makeText(getApplicationContext(), "No more Images", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
            break;
        }
        return false;
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Photoframe_Camera_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
