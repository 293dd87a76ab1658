/*
 * Robolectric tests for the text screen reached from the edit screen. The first test types a word,
 * picks a font and a colour, and presses done. It then checks the result code, the rendered bitmap
 * in the shared static textBitmaps list, the overlay on the edit screen, dragging, and removal.
 * The other tests cover done with empty text and every font row. openTextScreen and pick drive the
 * UI. contains searches a bitmap for an exact colour.
 */
package com.brasatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.TextOptions;

/** Job 13: text in a picked font and colour, added to the photo and removed again. */
@RunWith(RobolectricTestRunner.class)
public class TextTest {

    /**
     * The looper is idled after opening so that work posted during setup has run before the test
     * reads views.
     */
    static Photoframe_TextView_Tabs_Activity openTextScreen(Photoframe_EditPhoto_Potrait_Activity edit) {
        edit.findViewById(R.id.text).performClick();
        Photoframe_TextView_Tabs_Activity text = Screens.open(edit, Photoframe_TextView_Tabs_Activity.class);
        ShadowLooper.idleMainLooper();
        return text;
    }

    /**
     * performItemClick reaches the list's item click listener with a null view and id 0, so only
     * the position carries meaning.
     */
    static void pick(Photoframe_TextView_Tabs_Activity text, int listId, int position) {
        AbsListView list = text.findViewById(listId);
        list.performItemClick(null, position, 0);
    }

    /**
     * Scans column by column and returns on the first pixel whose ARGB value matches exactly.
     * Blended edge pixels do not count, so at least one fully coloured pixel must be drawn.
     */
    static boolean contains(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void typedTextInPickedFontAndColourIsAddedThenRemoved() throws Exception {
        Photoframe_EditPhoto_Potrait_Activity edit = EditFlowTest.editScreenWithPhoto(80, 60);
        // textBitmaps is static and shared between tests, so sizes are checked against before
        // rather than against zero.
        ArrayList<Bitmap> texts = Photoframe_TextView_Tabs_Activity.textBitmaps;
        int before = texts.size();
        Photoframe_TextView_Tabs_Activity text = openTextScreen(edit);
        EditText input = text.findViewById(R.id.text_input);
        input.setText("Hello");
        pick(text, R.id.list_view_text1, 4);
        Typeface picked = input.getTypeface();
        // Identity against Typeface.DEFAULT shows that the pick replaced the default typeface.
        assertNotSame(Typeface.DEFAULT, picked);
        text.findViewById(R.id.color_tab).performClick();
        // Idling lets the colour grid appear before it is clicked.
        ShadowLooper.idleMainLooper();
        pick(text, R.id.gridview_color1, 2);
        assertEquals(TextOptions.colors[2], input.getCurrentTextColor());
        text.findViewById(R.id.done).performClick();

        // Done returns result code 2 and appends exactly one bitmap, and the newest one must
        // contain the picked colour.
        assertEquals(2, shadowOf(text).getResultCode());
        assertEquals(before + 1, texts.size());
        assertTrue(contains(texts.get(texts.size() - 1), TextOptions.colors[2]));
        // Feeding the result back makes the edit screen add exactly one overlay view.
        EditFlowTest.returnResult(edit, text);
        ViewGroup overlays = edit.findViewById(R.id.add_text_layout);
        assertEquals(1, overlays.getChildCount());
        View overlay = overlays.getChildAt(0);
        float x = overlay.getX();
        // Down at x 10 then a move to x 30 must shift the overlay 20 pixels right, within 0.01.
        EditFlowTest.touch(overlay, MotionEvent.ACTION_DOWN, 10, 10);
        EditFlowTest.touch(overlay, MotionEvent.ACTION_MOVE, 30, 10);
        assertEquals(x + 20, overlay.getX(), 0.01);

        // Removing hides the overlay and drops its bitmap, so the list returns to its size before
        // the test.
        edit.findViewById(R.id.text_remove).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(before, texts.size());
    }

    @Test
    public void doneWithoutTextAddsNothing() throws Exception {
        Photoframe_EditPhoto_Potrait_Activity edit = EditFlowTest.editScreenWithPhoto(80, 60);
        int before = Photoframe_TextView_Tabs_Activity.textBitmaps.size();
        Photoframe_TextView_Tabs_Activity text = openTextScreen(edit);
        // With nothing typed, done keeps the screen open, adds no bitmap and shows a toast.
        text.findViewById(R.id.done).performClick();
        assertFalse(text.isFinishing());
        assertEquals(before, Photoframe_TextView_Tabs_Activity.textBitmaps.size());
        assertEquals("Type a text first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyFontRowLoadsItsAsset() throws Exception {
        Photoframe_EditPhoto_Potrait_Activity edit = EditFlowTest.editScreenWithPhoto(80, 60);
        Photoframe_TextView_Tabs_Activity text = openTextScreen(edit);
        EditText input = text.findViewById(R.id.text_input);
        // For each of the 27 rows, the typeface after the pick must be a different object from the
        // one before. Row 0 is compared with the initial typeface, and a failure names that row's
        // font path.
        assertEquals(27, TextOptions.fontPaths.length);
        for (int position = 0; position < TextOptions.fontPaths.length; position++) {
            Typeface before = input.getTypeface();
            pick(text, R.id.list_view_text1, position);
            assertNotSame(TextOptions.fontPaths[position], before, input.getTypeface());
        }
    }
}
