/*
 * Collects a line of text with its font and colour and turns it into a bitmap for the caller. Two
 * tab buttons swap a font fragment or a colour fragment into the tab area; those fragments call
 * back through FontsInterface, which updates the fields and restyles the input at once. Done draws
 * the text into a tightly sized bitmap, appends it to the shared static list and finishes with
 * result code 2; an empty input only shows a toast.
 */
package com.brasatec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import com.brasatec.Text.FontsInterface;

import unnamed.ColorPickerFragment;
import unnamed.FontFragment;
import unnamed.TextOptions;

/**
 * The user types a text and picks its font and colour on two tabs; Done renders it into a bitmap
 * for the edit screen.
 */
public class Photoframe_TextView_Tabs_Activity extends FragmentActivity implements FontsInterface {

    /**
     * Static so the edit screen can read the rendered texts; the newest is last.
     */
    public static ArrayList<Bitmap> textBitmaps = new ArrayList<>();
    EditText textInput;
    /**
     * Font and colour are used both for the live input and for the rendered bitmap; they start as
     * the default typeface and the first entry of TextOptions.colors.
     */
    Typeface typeface = Typeface.DEFAULT;
    int textColor = TextOptions.colors[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoframe_textview_tabs);
        textInput = findViewById(R.id.text_input);
        textInput.setTextColor(textColor);

        findViewById(R.id.font_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new FontFragment());
            }
        });
        findViewById(R.id.color_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new ColorPickerFragment());
            }
        });
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTextBitmap();
            }
        });
        // On recreation the fragment manager restores the tab that was showing, so the font tab is
        // added only on a first start.
        if (savedInstanceState == null) {
            showTab(new FontFragment());
        }
    }

    void showTab(Fragment tab) {
        // Replace removes whatever tab fragment was in the tab area, so only one tab is shown at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, tab).commit();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        textInput.setTypeface(typeface);
    }

    // Gets the grid position of the picked colour.
    @Override
    public void setColorcode(int colorcode) {
        // The position indexes TextOptions.colors directly, which has 12 entries; a position
        // outside 0 to 11 throws ArrayIndexOutOfBoundsException.
        textColor = TextOptions.colors[colorcode];
        textInput.setTextColor(textColor);
    }

    // Renders the text in the picked font and colour, adds it to textBitmaps and returns 2.
    void addTextBitmap() {
        String text = textInput.getText().toString();
        // Without this check an empty text would measure to width 0, and Bitmap.createBitmap
        // rejects a zero width.
        if (text.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Type a text first", Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setColor(textColor);
        paint.setTextSize(textInput.getTextSize());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Width is the measured advance and height is descent minus ascent; with ascent -30 and
        // descent 8 the bitmap is 38 pixels tall.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        // Ascent is negative, so drawing at y = -ascent puts the baseline 30 pixels down in that
        // example and the tallest glyphs touch the top edge.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        textBitmaps.add(bitmap);
        // Result code 2 tells the caller that a new bitmap sits at the end of textBitmaps.
        setResult(2);
        finish();
    }
}
