/*
 * Small helpers that follow the app's chain of screens in tests: read the intent a screen just
 * started, check its target class and build that screen from it, and write solid blue JPEG
 * pictures for the screens to decode.
 */
package com.brasatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.robolectric.Robolectric;

/** Opens the screen that another screen started, as the app joins them. */
final class Screens {
    private Screens() {
    }

    static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        // Takes the intent off the queue of started activities, so each start can be read only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void writePicture(OutputStream out, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // JPEG at quality 90, so the file keeps the given width and height but not exact pixel
        // values.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    static File savePicture(File folder, String name, int width, int height) throws Exception {
        // Creates the folder and any missing parents first.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            writePicture(out, width, height);
        }
        return file;
    }

    static <T extends Activity> T open(Activity from, Class<T> expected) {
        // Building from the started intent keeps its extras; visible() also makes the window
        // visible, as after a real start.
        return Robolectric.buildActivity(expected, nextStarted(from, expected)).setup().visible().get();
    }
}
