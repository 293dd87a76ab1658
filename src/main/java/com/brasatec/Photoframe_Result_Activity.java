/*
 * Shows the finished picture from the portrait edit screen's static editedBitmap, with buttons to
 * share it, start a new edit, or go on to the exit screen. On creation it may show a full-screen
 * rating dialog. The dialog needs both RatingChecker's approval and a "RATEME" preference that
 * only the dialog's yes button sets to false. The screen also adds a top banner ad, resets the
 * "positionValuenn" and "cropval" preferences to 0, and starts an endless pulse on the new-edit
 * button. Sharing writes the bitmap as PNG bytes to a file in the storage root and passes that
 * file's URI to a chooser.
 */
package com.brasatec;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdHelper;
import unnamed.RatingChecker;

public class Photoframe_Result_Activity extends Activity {

    private Bitmap bitmap;
    private File file;
    ImageView finalImage;
    Button newEditingButton, shareButton, nextButton;

    AdHelper appHelper = new AdHelper();
    SharedPreferences prefs;
    LinearLayout adContainer;
    LinearLayout adLayout;
    Dialog ratingDialog;
    SharedPreferences ratePrefs;
    /**
     * Defaults to true, so the dialog stays eligible until the stored flag is set to false.
     */
    boolean rateMe = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper.initStartApp(this);
        setContentView(R.layout.activity_photoframe_result);
        ratePrefs = PreferenceManager.getDefaultSharedPreferences(this);
        rateMe = ratePrefs.getBoolean("RATEME", true);
        // The dialog is built and shown before the ad layout and the buttons are set up.
        if (RatingChecker.getInstance(this).shouldShow() && rateMe){
            showRatingDialog();
        }
        adLayout = appHelper.createAdLayout(Photoframe_Result_Activity.this);
        adContainer = findViewById(R.id.ad_container);
        adContainer.addView(adLayout);
        appHelper.loadTopBanner(Photoframe_Result_Activity.this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Both keys are reset to 0 each time this screen is created. apply() saves them in the
        // background.
        SharedPreferences.Editor editor = prefs.edit();editor.putInt("positionValuenn", 0);
        editor.putInt("cropval", 0);
        editor.apply();
        shareButton =  findViewById(R.id.share);
        newEditingButton =  findViewById(R.id.new_editing);
        nextButton =  findViewById(R.id.next);
        finalImage = findViewById(R.id.final_image);

        // editedBitmap is static, so the edit screen must have set it before this screen starts.
        finalImage.setImageBitmap(Photoframe_EditPhoto_Potrait_Activity.editedBitmap);
        file = new File(Environment
                .getExternalStorageDirectory() + File.separator + AdHelper.appTag+".jpg");
        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        try {
            finalImage.setImageBitmap(Photoframe_EditPhoto_Potrait_Activity.editedBitmap);

        } catch (Exception e) {
            Toast.makeText(Photoframe_Result_Activity.this, "Image Not Found, Please Check Your In Your Storage Device", Toast.LENGTH_SHORT).show();
        }
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is read when the button is tapped and must be non-null at that point
                // for compress to run.
                Bitmap bm = Photoframe_EditPhoto_Potrait_Activity.editedBitmap;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the bytes
                // produced.
                bm.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                // The same path is reused for every share. createNewFile does nothing if the file
                // already exists, and FileOutputStream truncates it before writing.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "hi.jpg");
                try {
                    file.createNewFile();
                    FileOutputStream fo = new FileOutputStream(file);
                    fo.write(bytes.toByteArray());
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(Photoframe_Result_Activity.this, "Image could not be shared", Toast.LENGTH_SHORT).show();
                    // On a write failure the share stops here, so no chooser opens with an
                    // incomplete file.
                    return;
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(file));
                shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                // The text holds the app name and a store listing link built from this app's
                // package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) +"\n \n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
        });

        newEditingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is requested before the camera screen is started.
                appHelper.loadInterstitial1(Photoframe_Result_Activity.this);
                startActivity(new Intent(getApplicationContext(), Photoframe_Camera_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Photoframe_Exit_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(newEditingButton,
                "scaleY", 1f, 1.1f, 1f);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(newEditingButton,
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

    /**
     * Full-screen dialog with a transparent background. Because setCancelable(false) blocks
     * dismissal by back press or outside touch, only its two buttons close it.
     */
    public void showRatingDialog(){
        ratingDialog = new Dialog(this,android.R.style.Theme_NoTitleBar_Fullscreen);
        // requestFeature must come before setContentView on the window, or the platform throws.
        ratingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingDialog.setContentView(R.layout.rating_dialog);
        Button yesButton = ratingDialog.findViewById(R.id.yes_button_onnet);
        Button noButton = ratingDialog.findViewById(R.id.no_button_onnet);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appHelper.openPlayStorePage(Photoframe_Result_Activity.this);
                SharedPreferences.Editor editor = ratePrefs.edit();
                editor.putBoolean("RATEME", false);
                // commit writes synchronously, so the flag is stored before the dialog closes. The
                // no button leaves the flag true, so the dialog can appear again on a later visit.
                editor.commit();
                ratingDialog.cancel();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingDialog.cancel();
            }
        });
        ratingDialog.setCancelable(false);
        ratingDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After this screen finishes, the start screen is reused through CLEAR_TOP and SINGLE_TOP.
        startActivity(new Intent(getApplicationContext(), Photoframe_Start_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
