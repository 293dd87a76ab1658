package com.brasatec;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.GestureDetectorCompat;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.ImageTouchListener;

//This activity lets the user crop or change the selected image, pick a frame and add text images,
//then saves the framed result.
public class Photoframe_EditPhoto_Potrait_Activity extends Activity {

    //Declaring all the variables
    LinearLayout imageLayout;
    RelativeLayout textLayout;
    ImageView galleryImageView;
    File savedFile;
    Button cropButton, changeImageButton, framesButton, textButton, textRemoveButton, nextButton;
    /**
     * Set by saveEditedImage to a copy of the framed layout. Each save replaces it.
     */
    public static Bitmap editedBitmap;
    ImageView frameImageView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    int framePosition = 0;
    AdHelper adHelper = new AdHelper();
    int cropValue;
    List<ImageView> overlayViews = new ArrayList<>();
    int overlayCount = 0;
    public static final Integer[] frameDrawables = { R.drawable.frame_1,
                                                     R.drawable.frame_2,
                                                     R.drawable.frame_3,
                                                     R.drawable.frame_4,
                                                     R.drawable.frame_5,
                                                     R.drawable.frame_6,
                                                     R.drawable.frame_7,
                                                     R.drawable.frame_8,
                                                     R.drawable.frame_9,
                                                     R.drawable.frame_10
    };


    public ArrayList<Integer> selectedIndexes=new ArrayList<>();
    int textCount = 0;
    private RelativeLayout mContentRootView;
    private GestureDetectorCompat mDetector;
    private int flag1 = 0;
    private ArrayList<View> mViews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adHelper.initAds(this);
        //Initialize Layout
        setContentView(R.layout.activity_photoframe_edit_photo);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Index into Photoframe_Frames_Potrait_Activity.frameIds, so the stored value must be
        // within that array.
        framePosition = prefs.getInt("positionValuenn", 0);
        // 0 shows capturedBitmap, 1 shows croppedBitmap, and any other value leaves the image
        // unset. The camera screen resets it to 0 on every result.
        cropValue = prefs.getInt("cropval", 0);

        //Text
        mContentRootView = findViewById(R.id.add_text_layout);

        // mContentRootView and textLayout both refer to add_text_layout, so text overlays are
        // added to the layout cleared here.
        mContentRootView.removeAllViews();
        mViews = new ArrayList<>();


        //ImageView
        galleryImageView = findViewById(R.id.gallery_image);
        frameImageView = findViewById(R.id.frame_image);

        //All Buttons
        cropButton = findViewById(R.id.crop);
        changeImageButton = findViewById(R.id.change_image);
        framesButton = findViewById(R.id.frames);
        textButton = findViewById(R.id.text);
        textRemoveButton = findViewById(R.id.text_remove);
        nextButton = findViewById(R.id.next);



        textLayout = findViewById(R.id.add_text_layout);

        //LinearLayout
        imageLayout = findViewById(R.id.image_layout);


        if(cropValue == 0){
            galleryImageView.setImageBitmap(Photoframe_Camera_Activity.capturedBitmap);
        } else if(cropValue == 1){
            galleryImageView.setImageBitmap(Photoframe_Cropping_Activity.croppedBitmap);
        }

        galleryImageView.setOnTouchListener(new ImageTouchListener());
        // framePosition must index frameIds; 0 is used until a frame has been chosen.
        frameImageView.setBackgroundResource(Photoframe_Frames_Potrait_Activity.frameIds[framePosition]);

        //Crop Button
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // onActivityResult branches on the result code, not the request code, so the
              // cropping screen must return 30 for the new crop to be shown.
              startActivityForResult(new Intent(getApplicationContext(), Photoframe_Cropping_Activity.class), 30);
                adHelper.showStartAppAd(Photoframe_EditPhoto_Potrait_Activity.this);
            }
        });

        //Change Image
        changeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                prefsEditor = prefs.edit();
                // Committed before starting the camera screen, so it returns here with result 35
                // instead of opening a second edit screen. That screen clears the flag.
                prefsEditor.putBoolean("iamfromfutureactivty", true);
                prefsEditor.commit();

                startActivityForResult(new Intent(getApplicationContext(), Photoframe_Camera_Activity.class), 35);
            }
        });

        //Frame Button
        framesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.loadInterstitial2(Photoframe_EditPhoto_Potrait_Activity.this);
                // The frames screen must return result code 25 for the new frame to be applied.
                startActivityForResult(new Intent(getApplicationContext(), Photoframe_Frames_Potrait_Activity.class), 25);
            }
        });

        //Scale animation on frame button
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(framesButton, "scaleY", 1f, 1.1f, 1f);

        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(framesButton, "scaleX", 1f, 1.1f, 1f);
        xAnimator.setDuration(1500);
        xAnimator.setInterpolator(new CycleInterpolator(2));
        xAnimator.setRepeatCount(ValueAnimator.INFINITE);
        xAnimator.start();
        yAnimator.setDuration(1500);
        yAnimator.setInterpolator(new CycleInterpolator(2));
        yAnimator.setRepeatCount(ValueAnimator.INFINITE);
        yAnimator.start();

        //Text Remove Button
        textRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                removeLastText();
            }
        });

        //Text Button
        //Shows tabs for creating text.
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tabs screen must return result code 2 for a text image to be added.
                startActivityForResult(new Intent(getApplicationContext(), Photoframe_TextView_Tabs_Activity.class), 1);
            }
        });

        //Next Button
        //Final result is shown
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the result screen starts, so editedBitmap is set by the time that
                // screen opens.
                saveEditedImage();
                startActivity(new Intent(getApplicationContext(), Photoframe_Result_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

            }
        });

    }

    //Saving image to the phone storage
    public void saveEditedImage()
    {


        //Taking a clip of particular area from screen to acquire only particular section on LinearLayout.
        imageLayout.setDrawingCacheEnabled(true);
        // The cache is copied because disabling it next discards the cached bitmap.
        editedBitmap = Bitmap.createBitmap(imageLayout.getDrawingCache());
        imageLayout.setDrawingCacheEnabled(false);
        // Writes two files: a fixed-name one that each save overwrites, and a timestamped one that
        // is kept in the app folder.
        shareImage(editedBitmap);
        myImage(editedBitmap);

    }

    //Saves the image as <appTag>.jpg in the external storage root and registers it with the media store.
    private void shareImage(Bitmap bm) {

        //Path of the external storage root
        String yourFilePath = Environment.getExternalStorageDirectory().toString();

        File file = new File(yourFilePath + "/");   //Checks if folder exist or not
        if (!file.exists()) {
            file.mkdir();   //Creates a new folder
        }
        //data path
        String filename = AdHelper.appTag + ".jpg";
        // The fixed name AdHelper.appTag + ".jpg" means only the latest save is kept here.
        savedFile = new File(file, filename);

        try (OutputStream fOut = new FileOutputStream(savedFile)) {    //This OutputSTream writes data values into the file
            //To compress the bitmap into the file; compress gives false when the write fails.
            if (!bm.compress(Bitmap.CompressFormat.JPEG, 90, fOut)) {
                throw new IOException("Image not written");
            }
            //To close stream
            fOut.flush();
            fOut.close();

            //Inserting data path and date taken into the media store
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DATA, savedFile.getPath());
            // lastModified is in milliseconds since the epoch, the same unit that DATE_TAKEN uses.
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, savedFile.lastModified());

            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            //Notify observers of the saved file
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + savedFile.getPath()), null);


        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            //Other errors, such as the media store refusing the entry, are ignored
        }
    }

    //Saving image to the app's folder and registering it with the media store.
    private void myImage(Bitmap bm) {

        //Path of the external storage root
        String yourFilePath = Environment.getExternalStorageDirectory().toString();

        // mkdir creates one level only, so this works because the parent is the storage root.
        File file = new File(yourFilePath + "/" + AdHelper.appTag);   //Checks if folder exist or not
        if (!file.exists()) {
            file.mkdir();   //Creates a new folder
        }

        //data path
        String filename = "Image" + System.currentTimeMillis() + ".jpg";
        savedFile = new File(file, filename);

        try (OutputStream fOut = new FileOutputStream(savedFile)) {    //This OutputSTream writes data values into the file
            //To compress the bitmap into the file; compress gives false when the write fails.
            if (!bm.compress(Bitmap.CompressFormat.JPEG, 90, fOut)) {
                throw new IOException("Image not written");
            }
            // The toast is shown once compress returns, before the stream is closed.
            Toast.makeText(getApplicationContext(),"Image saved in "+AdHelper.appTag+" folder",Toast.LENGTH_SHORT).show();
            //To close stream
            fOut.flush();
            fOut.close();

            //Inserting data path and date taken into the media store
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DATA, savedFile.getPath());
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, savedFile.lastModified());

            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            //Notify observers of the saved file
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + savedFile.getPath()), null);


        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "Image not saved in " + AdHelper.appTag + " folder", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            //Other errors, such as the media store refusing the entry, are ignored
        }
    }

    //onActivity result take the call from all the activity to get result back
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by result code alone. The codes are 2 for text, 25 for a frame,
        // 30 for a crop and 35 for a changed image.
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == 2){
            // The newest text image is the last entry in the shared textBitmaps list. Overlays are
            // added in list order, so removeLastText can drop both ends together.
            if(Photoframe_TextView_Tabs_Activity.textBitmaps.size() > 0)
            {
                int pos = Photoframe_TextView_Tabs_Activity.textBitmaps.size()-1;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                // Each new text overlay starts centred; ImageTouchListener then lets it be moved.
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                // size of layout
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                imageView.setMaxHeight(50);
                imageView.setMaxWidth(50);
                imageView.setImageBitmap(Photoframe_TextView_Tabs_Activity.textBitmaps.get(pos));

                textLayout.addView(imageView);
                overlayViews.add(imageView);
                imageView.setOnTouchListener(new ImageTouchListener());
            }

        }
        if(resultCode == 25){

            framePosition = prefs.getInt("positionValuenn", 0);

            // The frame index is re-read from preferences, so the frames screen must have stored
            // it before returning.
            frameImageView.setBackgroundResource(Photoframe_Frames_Potrait_Activity.frameIds[framePosition]);        }
        if(resultCode == 30){
            cropValue = prefs.getInt("cropval", 0);
            if(cropValue == 0){
                galleryImageView.setImageBitmap(Photoframe_Camera_Activity.capturedBitmap);
            } else if(cropValue == 1){
                galleryImageView.setImageBitmap(Photoframe_Cropping_Activity.croppedBitmap);
            }
        }
        if(resultCode == 35) {
            // The camera screen has already replaced capturedBitmap by the time it returns 35.
            galleryImageView.setImageBitmap(Photoframe_Camera_Activity.capturedBitmap);
        }
    }


    /**
     * Hides and drops the newest overlay and the matching last text bitmap. Does nothing when
     * there is no overlay. textBitmaps must hold at least as many entries as overlayViews.
     */
    public void removeLastText(){
        if(overlayViews.size() >0){
            overlayViews.get(overlayViews.size()-1).setVisibility(View.GONE);
            overlayViews.remove(overlayViews.size()-1);
            Photoframe_TextView_Tabs_Activity.textBitmaps.remove(Photoframe_TextView_Tabs_Activity.textBitmaps.size()-1);
        }
    }
    //To go back to previous activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Back reopens the camera screen and reuses its existing instance in the task.
        startActivity(new Intent(getApplicationContext(), Photoframe_Camera_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }
}
