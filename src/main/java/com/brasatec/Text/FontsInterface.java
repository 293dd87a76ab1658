package com.brasatec.Text;

import android.graphics.Typeface;

/**
 * Implemented by the screen that FontFragment and ColorPickerFragment are attached to: it gets
 * the picked font, and the grid position of the picked colour in TextOptions.colors.
 */
public interface FontsInterface {
    void setTypeface(Typeface typeface);

    void setColorcode(int colorcode);
}
