/*
 * Lets the user take a photo with the camera app or pick one from the gallery, then hands it to
 * the portrait editor. Both requests return through onActivityResult, which first resets the
 * "cropval" preference to 0 and then dispatches on the request code. The chosen URI is turned into
 * a file path, decoded at half size into the static capturedBitmap, and read from there by the
 * editor. The "iamfromfutureactivty" preference decides whether this screen finishes with result
 * 35 or opens the editor. imageUri is kept in the instance state so a camera result can still find
 * its file after this activity is recreated.
 */
package com.brasatec;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;

import unnamed.AdHelper;

//This activity open either camera or gallery in which we can select a image to edit.
public class Photoframe_Camera_Activity extends Activity {

    Uri fileUri;
    Button previewButton;
    /**
     * Set by the camera click before launch or from the gallery result; the camera branch reads it
     * back because its result intent is not used.
     */
    Uri imageUri;
    LinearLayout adView, adContainer;
    /**
     * Static so the editor can read it without passing the bitmap in an intent; each new pick
     * replaces it.
     */
    public static Bitmap capturedBitmap;
    Button cameraButton, galleryButton;
    /**
     * Request code for the camera; the gallery request uses the literal 200, and onActivityResult
     * switches on both values.
     */
    private static final int image_capture = 100;
    private static final String IMAGE_DIRECTORY = "/demonuts";
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    AdHelper adHelper =new AdHelper();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHelper.initAds(this);
        //Initialize Layout
        setContentView(R.layout.activity_photoframe_camera);

        //Initialize variables
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        //Ads
        adView = adHelper.createAdView(this);
        adContainer = findViewById(R.id.ad_container);
        adContainer.addView(adView);
        adHelper.prepareAlternateAd(this);

        //All Buttons
        cameraButton = findViewById(R.id.camera);
        galleryButton = findViewById(R.id.gallery);
        previewButton = findViewById(R.id.preview);
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Photoframe_Preview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        //Opens the camera and stores the captured photo as UPF.jpg on external storage.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Always the same file at the external storage root, so each new photo overwrites
                // the last one.
                Uri photoURI = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "UPF.jpg"));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                imageUri = photoURI;
                startActivityForResult(cameraIntent, image_capture);
            }
        });

        //onClick of gallery icon it open up the gallery to pick an image for editing.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, 200);
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // get the file url
        super.onRestoreInstanceState(savedInstanceState);
        // The activity may be destroyed while the camera app is in front; without this,
        // onCameraResult would resolve a null URI.
        imageUri = savedInstanceState.getParcelable("file_uri");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // save file url in bundle
        super.onSaveInstanceState(outState);
        outState.putParcelable("file_uri", imageUri);
    }


    public void onCameraResult(int resultCode, Intent imageReturnedIntent) throws IOException {
        // For the file URI set by the camera click, ContentResolver.query returns null for a
        // non-content scheme, so getPathFromUri falls back to the URI's own path.
        String imagePath = getPathFromUri(imageUri);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and height, a quarter of the pixels; a 4000x3000 photo becomes
        // 2000x1500.
        options.inSampleSize = 2;
        capturedBitmap = BitmapFactory.decodeFile(imagePath, options);

        // The editor's change-image button sets this flag before starting this screen for result
        // 35. Here the screen returns 35 and finishes instead of opening a second editor, and the
        // flag is cleared so the next normal pick opens the editor again.
        if(prefs.getBoolean("iamfromfutureactivty", false))
        {
            setResult(35, new Intent());
            finish();
            prefsEditor.putBoolean("iamfromfutureactivty", false);
            prefsEditor.commit();

        }
        else
        {
            // The editor shows capturedBitmap here because onActivityResult has just reset
            // "cropval" to 0.
            startActivity(new Intent(getApplicationContext(),Photoframe_EditPhoto_Potrait_Activity.class));

        }
    }

    public void onGalleryResult(int resultCode, Intent imageReturnedIntent) throws IOException {
        {
            // The gallery result carries a content URI, so getPathFromUri reads the path from the
            // media store's DATA column.
            imageUri = imageReturnedIntent.getData();
            String imagePath = getPathFromUri(imageUri);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            capturedBitmap = BitmapFactory.decodeFile(imagePath, options);

            if(prefs.getBoolean("iamfromfutureactivty", false))
            {
                setResult(35, new Intent());
                finish();
                prefsEditor.putBoolean("iamfromfutureactivty", false);
                prefsEditor.commit();

            }
            else
            {
                startActivity(new Intent(getApplicationContext(),Photoframe_EditPhoto_Potrait_Activity.class));

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Runs before the switch, so even a cancelled or unknown result resets "cropval" to 0, and
        // the editor then shows capturedBitmap rather than a cropped image.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("cropval", 0);
        prefsEditor.apply();

        switch (requestCode) {
            case image_capture:
                if (resultCode == RESULT_OK) {
                    try {
                        onCameraResult(resultCode,imageReturnedIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                break;
            case 200:
                // Only the gallery branch checks for null data, since the picked image's URI
                // arrives in the intent while the camera writes to the file given in EXTRA_OUTPUT.
                if (resultCode == RESULT_OK && imageReturnedIntent != null) {
                    try {
                        onGalleryResult(resultCode,imageReturnedIntent);
                    } catch (IOException e) {
                        e.printStackTrace();                    }

                }
                break;
        }
    }

    /**
     * Returns the DATA column of the query's first row, or the URI's raw path when the resolver
     * gives no cursor.
     */
    public String getPathFromUri(Uri contentUri){
        String res = null;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if(cursor == null){
            res = contentUri.getPath();
        }else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
            cursor.close();
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes this screen and brings the about screen to the front, reusing an existing
        // instance.
        startActivity(new Intent(getApplicationContext(), PhotoFram_abtt.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }

}
