/*
 * Lists the images saved in the app's folder on external storage and shows them in a two-column
 * grid. When the folder is empty it shows a placeholder with a button to the camera screen
 * instead. onCreate builds the folder path from AdHelper.appTag, creates the folder if needed,
 * reads its listing into files and the static filePaths array, and hands filePaths to
 * ImageAdapter. onRestart repeats the listing so the grid reflects files added while the screen
 * was away. ImageAdapter decodes each path into a cell, and ImageViewHolder opens the display
 * screen with the tapped grid position as the "POS" extra.
 */
package com.brasatec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;

import unnamed.AdHelper;

public class Photoframe_MyCreation_Activity extends Activity {

    RecyclerView recyclerView;
    RelativeLayout emptyView;
    ImageAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * A grid position equals an index into this array, because the adapter is built directly on
     * it.
     */
    public static String[] filePaths;
    public File[] files;
    File directory;
    private String[] FileNameStrings;
    LinearLayout adContainer;
    LinearLayout adView;
    AdHelper appHelper = new AdHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper.initStartApp(this);
        setContentView(R.layout.activity_photoframe_my_creation);
        adView = appHelper.createAdLayout(Photoframe_MyCreation_Activity.this);
        adContainer = findViewById(R.id.ad_container);
        adContainer.addView(adView);
        appHelper.loadBottomBanner(Photoframe_MyCreation_Activity.this);
        emptyView = findViewById(R.id.inner_relative_mycreation);
        recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.lets_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Photoframe_Camera_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }

        });
        // When external storage is not mounted, directory stays null and the listing below yields
        // an empty grid.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        else {
            File path = Environment.getExternalStorageDirectory();
            // For example, an appTag of X gives the storage root followed by /X/. mkdir creates
            // only that last level and returns false if it already exists; the result is ignored,
            // so an existing folder is fine.
            directory = new File(path.getAbsolutePath() + "/" + AdHelper.appTag + "/");
            directory.mkdir();
        }
        // listFiles gives no guaranteed order, so grid order is whatever the filesystem returns.
        // filePaths is static, so other classes can reach the latest listing. Without storage, or
        // when the folder is missing or its listing fails (null), the grid is empty.
        files = new File[0];
        filePaths = new String[0];
        File[] listed = directory == null ? null : directory.listFiles();
        if (listed != null) {
            files = listed;
            filePaths = new String[files.length];
            FileNameStrings = new String[files.length];
            // Both arrays follow the order of files, so index i names the same file in each.
            for (int i = 0; i < files.length; i++) {
                filePaths[i] = files[i].getAbsolutePath();
                FileNameStrings[i] = files[i].getName();
            }
        }
        // The placeholder and the grid always get opposite visibility. INVISIBLE keeps the hidden
        // view's space in the layout.
        if (files.length == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Two columns, so 5 files fill 3 rows, with one cell in the last row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter keeps the array it is given. onRestart builds a new array and a new adapter
        // rather than changing this one.
        adapter = new ImageAdapter(this, filePaths);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the list so files saved while away show up. FileNameStrings is set only in
        // onCreate.
        File[] listed = directory == null ? null : directory.listFiles();
        if (listed != null) {
            files = listed;
            filePaths = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                filePaths[i] = files[i].getAbsolutePath();
            }
        }
        emptyView.setVisibility(files.length == 0 ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(files.length == 0 ? View.INVISIBLE : View.VISIBLE);
        // A fresh adapter makes the grid rebind from the new filePaths. If the listing returned
        // null, files and filePaths keep their previous values.
        adapter = new ImageAdapter(this, filePaths);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // super.onBackPressed finishes this screen, and the start screen is then reused through
        // CLEAR_TOP and SINGLE_TOP.
        startActivity(new Intent(getApplicationContext(), Photoframe_Start_Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * One cell per path: getItemCount is the array length, so a zero-length array gives an empty
     * grid.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        private String[] filepath;
        private Context context;

        public ImageAdapter(Context context, String[] filepath) {
            this.context = context;
            this.filepath = filepath;
        }
        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View cv = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_photoframe_recycler_adapter,null);
            return new ImageViewHolder(cv);
        }
        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            try {
            // decodeFile returns null for a file it cannot decode, which leaves the cell without
            // an image. Other exceptions are caught and shown as a toast.
            Bitmap bitmap = BitmapFactory.decodeFile(filepath[position]);
            holder.imageView.setImageBitmap(bitmap);
            }catch (Exception e){
                Toast.makeText(context.getApplicationContext(), "SomeThing Went Wrong Please Go back", Toast.LENGTH_LONG).show();
            }
        }
        @Override
        public int getItemCount() {
            return filepath.length;
        }
    }
    /**
     * As an inner class, the holder can call the activity's startActivity from its click handler.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.adapter_imageview);
        }
        @Override
        public void onClick(View v) {

            // getAdapterPosition is the holder's current index into filePaths. It is NO_POSITION
            // (-1) if the item was removed before the click is handled.
            startActivity( new Intent(v.getContext(), Photoframe_DisplayImage_Activity.class).putExtra("POS", getAdapterPosition()));
        }
    }
}
