package com.brasatec;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the captured photo; the user marks a rectangle on it with a finger (the whole photo until
 * then), and Crop hands that part of the photo to the edit screen.
 */
public class Photoframe_Cropping_Activity extends Activity {

    /**
     * Static so the edit screen can read the crop; each crop replaces it.
     */
    public static Bitmap croppedBitmap;
    ImageView cropImageView;
    Bitmap photo;
    // The marked part, in the photo's own pixels.
    Rect markedRect;
    GradientDrawable marker = new GradientDrawable();
    float downX, downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_cropping);

        photo = Photoframe_Camera_Activity.capturedBitmap;
        markedRect = new Rect(0, 0, photo.getWidth(), photo.getHeight());
        cropImageView = findViewById(R.id.crop_image);
        cropImageView.setImageBitmap(photo);
        marker.setStroke(4, Color.RED);
        cropImageView.getOverlay().add(marker);

        cropImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else {
                    markRectangle(new RectF(Math.min(downX, event.getX()), Math.min(downY, event.getY()),
                            Math.max(downX, event.getX()), Math.max(downY, event.getY())));
                }
                return true;
            }
        });

        findViewById(R.id.crop_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                croppedBitmap = Bitmap.createBitmap(photo, markedRect.left, markedRect.top, markedRect.width(), markedRect.height());
                PreferenceManager.getDefaultSharedPreferences(Photoframe_Cropping_Activity.this).edit().putInt("cropval", 1).apply();
                // The edit screen shows the crop on result code 30.
                setResult(30);
                finish();
            }
        });
    }

    // Takes a rectangle in view coordinates, outlines it and keeps its part of the photo; a
    // rectangle that covers no pixel of the photo leaves the last mark.
    void markRectangle(RectF viewRect) {
        Rect outline = new Rect();
        viewRect.round(outline);
        marker.setBounds(outline);

        Drawable shown = cropImageView.getDrawable();
        Matrix toPhoto = new Matrix();
        cropImageView.getImageMatrix().invert(toPhoto);
        toPhoto.postScale((float) photo.getWidth() / shown.getIntrinsicWidth(), (float) photo.getHeight() / shown.getIntrinsicHeight());
        RectF photoRect = new RectF(viewRect);
        toPhoto.mapRect(photoRect);
        Rect marked = new Rect();
        photoRect.round(marked);
        if (marked.intersect(0, 0, photo.getWidth(), photo.getHeight()) && !marked.isEmpty()) {
            markedRect = marked;
        }
    }
}
