/*
 * Checks the result screen and its rating prompt. openResultScreen opens a new result screen on
 * each call and reports a dialog only when the number of shown dialogs grew, so the tests can
 * count openings: the prompt comes on the third, stops for good after Yes, and returns three
 * openings after No.
 */
package com.brasatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 15 and 16: the result screen after a save, and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * Replaced on every openResultScreen call, so it holds the newest result screen.
     */
    Photoframe_Result_Activity result;

    // Opens the result screen once more; returns the rating dialog it showed, or null.
    Dialog openResultScreen() {
        int shown = ShadowDialog.getShownDialogs().size();
        result = StartExitAboutTest.open(Photoframe_Result_Activity.class);
        return ShadowDialog.getShownDialogs().size() > shown ? ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void resultScreenShowsSavedPictureAndLeadsOn() throws Exception {
        Photoframe_EditPhoto_Potrait_Activity edit = EditFlowTest.editScreenWithPhoto(80, 60);
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.next).performClick();
        Photoframe_Result_Activity result = Screens.open(edit, Photoframe_Result_Activity.class);
        ImageView image = result.findViewById(R.id.final_image);
        // The result screen shows the edit screen's static edited bitmap itself.
        assertSame(Photoframe_EditPhoto_Potrait_Activity.editedBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());

        result.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
        // Share writes hi.jpg to external storage before starting the chooser.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "hi.jpg").length() > 0);
        result.findViewById(R.id.new_editing).performClick();
        Screens.nextStarted(result, Photoframe_Camera_Activity.class);
        result.findViewById(R.id.next).performClick();
        Screens.nextStarted(result, Photoframe_Exit_Activity.class);
        // Back goes to the start screen rather than just closing.
        result.onBackPressed();
        Screens.nextStarted(result, Photoframe_Start_Activity.class);
    }

    @Test
    public void ratingYesOpensStoreAndNeverAsksAgain() {
        assertEquals(null, openResultScreen());
        assertEquals(null, openResultScreen());
        // The third opening is the first one that shows the prompt.
        Dialog dialog = openResultScreen();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes_button_onnet).performClick();
        assertFalse(dialog.isShowing());
        // Yes starts an activity whose data is the app's store page.
        Intent store = shadowOf(result).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.brasatec", store.getDataString());
        // Openings 4 to 9 include the 6th and 9th, where the prompt would be due again, so none
        // showing proves that Yes ended it.
        for (int opening = 4; opening <= 9; opening++) {
            assertEquals(null, openResultScreen());
        }
    }

    @Test
    public void ratingNoClosesAndAsksAgainOnSixthOpening() {
        openResultScreen();
        openResultScreen();
        Dialog dialog = openResultScreen();
        dialog.findViewById(R.id.no_button_onnet).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, openResultScreen());
        assertEquals(null, openResultScreen());
        // After No the count keeps going, and the sixth opening shows the prompt again.
        assertTrue(openResultScreen().isShowing());
    }
}
