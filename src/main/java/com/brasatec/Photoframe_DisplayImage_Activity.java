/*
 * Shows one saved creation, chosen by the "POS" extra as an index into MyCreation's static
 * filePaths array, with share and delete actions. Share writes the displayed bitmap as a
 * full-quality JPEG to temp.jpg on external storage and passes that file's URI to a chooser.
 * Delete removes the file at the same index and returns to the creation list, which is also where
 * back leads.
 */
package com.brasatec;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdHelper;

//It displays the image selected from my creation and also gives sharing and delete options.
public class Photoframe_DisplayImage_Activity extends Activity {
    /**
     * Index into Photoframe_MyCreation_Activity.filePaths, taken from the "POS" extra with 0 as
     * the default; share and delete both use it.
     */
    int selectedPosition;
    ImageView imageView;
    Bitmap bitmap;
    Button shareButton, deleteButton;
    LinearLayout adView, adContainer;
    AdHelper adHelper =new AdHelper();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHelper.initAds(this);
        //Initialize Layout
        setContentView(R.layout.activity_photoframe_display_image);

        //Ads
        adView = adHelper.createAdView(this);
        adContainer = findViewById(R.id.ad_container);
        adContainer.addView(adView);
        adHelper.prepareAd(this);

        //Button
        shareButton = findViewById(R.id.share);
        deleteButton = findViewById(R.id.delete);

        //Imageview
        imageView = findViewById(R.id.imageview1);

        //For showing images according to position
        Intent intent = getIntent();
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        selectedPosition = intent.getIntExtra("POS",0);
        imageView = findViewById(R.id.selected_image);
        bitmap = BitmapFactory.decodeFile(Photoframe_MyCreation_Activity.filePaths[selectedPosition]);
        // decodeFile gives null when the file is missing or can't be decoded, and the launcher
        // icon is then shown as a background instead.
        if(bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }else {
            imageView.setBackgroundResource(R.mipmap.ic_launcher);
        }

        //Share Button
        //Compresses the image at highest quality into temp.jpg on external storage and shares it.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Quality 100 keeps the most detail; the whole JPEG is held in memory before it is
                // written out.
                bitmap.compress(Bitmap.CompressFormat.JPEG,100, bytes);
                File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temp.jpg");

                try {
                    // createNewFile returns false if temp.jpg already exists, and the stream below
                    // overwrites it either way, so each share replaces the previous temp file.
                    f.createNewFile();
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Image could not be shared", Toast.LENGTH_SHORT).show();
                    // Returning here keeps the chooser from opening with a file that was never
                    // written.
                    return;
                }

                // The share sends the shared temp.jpg, not the original creation file, so the
                // receiver gets the re-encoded copy.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                // The extra text ends with the store listing address for this app, built from the
                // running package name.
                share.putExtra(Intent.EXTRA_TEXT, "This image is editing using .." + "\n https://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName());

                try {
                    startActivity(Intent.createChooser(share, "Share via"));
                }
                catch (ActivityNotFoundException e) {
                    // Raised when no installed app can handle the share intent.
                    Toast.makeText(getApplicationContext(), "Please Connect To Internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        //Delete Button
        //To delete image from the folder
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same index that chose the displayed image, so the file shown is the one
                // deleted.
                String selectedFilePath = Photoframe_MyCreation_Activity.filePaths[selectedPosition];
                File file = new File(selectedFilePath);
                file.delete();
                // CLEAR_TOP with SINGLE_TOP removes this screen and hands the intent to the
                // existing list instance if one is in the task.
                startActivity(new Intent(getApplicationContext(), Photoframe_MyCreation_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    //To call on back
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back leads to the creation list the same way as delete, with the same flags.
        startActivity(new Intent(getApplicationContext(), Photoframe_MyCreation_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
