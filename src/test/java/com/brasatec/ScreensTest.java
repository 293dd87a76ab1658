/*
 * Covers the screens off the main editing path: the privacy web page, the preview swipe, the
 * my-creations grid with its empty state, the display screen it opens and the colour-cell adapter.
 * External storage state is set per test, and pictures are written as JPEG files into the appTag
 * folder so the grid has something to list.
 */
package com.brasatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdHelper;
import unnamed.ColorImageAdapter;

/** Jobs 3, 8, 17, 18 and 21: privacy policy, preview, my creations, display and the colour cells. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Marks storage as mounted, opens my creations visibly and runs queued main-thread tasks so
     * the grid is filled before the caller checks it.
     */
    static ActivityController<Photoframe_MyCreation_Activity> openMyCreations() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<Photoframe_MyCreation_Activity> controller = Robolectric.buildActivity(Photoframe_MyCreation_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Photoframe_MyCreation_Activity.class)).setup().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void privacyPolicyLoadsWithJavaScriptAndBackGoesHome() {
        Photoframe_Privacypolicy_Activity privacy = StartExitAboutTest.open(Photoframe_Privacypolicy_Activity.class);
        WebView webView = privacy.findViewById(R.id.webview);
        assertEquals("https://policy.example/privacy", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Back leaves for the start screen.
        privacy.onBackPressed();
        Screens.nextStarted(privacy, Photoframe_Start_Activity.class);
    }

    @Test
    public void previewSwipeSaysNoMoreImages() {
        Photoframe_Camera_Activity camera = StartExitAboutTest.open(Photoframe_Camera_Activity.class);
        camera.findViewById(R.id.preview).performClick();
        Photoframe_Preview_Activity preview = Screens.open(camera, Photoframe_Preview_Activity.class);
        long now = SystemClock.uptimeMillis();
        // A swipe from x 200 to x 40 on the same row over 50 ms goes leftward; with no further
        // image the screen answers with a toast.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 40, 100, 0));
        assertEquals("No more Images", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationsShowsEmptyViewThenLetsCreateOpensCamera() throws Exception {
        ActivityController<Photoframe_MyCreation_Activity> controller = openMyCreations();
        Photoframe_MyCreation_Activity creations = controller.get();
        // With an empty folder the empty-state panel shows and the grid is hidden.
        assertEquals(View.VISIBLE, creations.findViewById(R.id.inner_relative_mycreation).getVisibility());
        assertEquals(View.INVISIBLE, creations.findViewById(R.id.recycler_view).getVisibility());
        creations.findViewById(R.id.lets_create).performClick();
        Screens.nextStarted(creations, Photoframe_Camera_Activity.class);

        // A picture made while away shows in the grid on return.
        controller.pause().stop();
        Screens.savePicture(new File(Environment.getExternalStorageDirectory(), AdHelper.appTag), "Image1.jpg", 40, 30);
        controller.restart().resume();
        assertEquals(View.INVISIBLE, creations.findViewById(R.id.inner_relative_mycreation).getVisibility());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void myCreationsWithoutStorageShowsEmptyView() {
        // With storage unmounted the screen shows an error toast and the empty view; the lifecycle
        // round at the end must run without throwing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        ActivityController<Photoframe_MyCreation_Activity> controller = Robolectric.buildActivity(Photoframe_MyCreation_Activity.class).setup();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.inner_relative_mycreation).getVisibility());
        controller.pause().stop().restart().resume();
    }

    @Test
    public void myCreationsGridOpensDisplayWhichSharesAndDeletes() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), AdHelper.appTag);
        Screens.savePicture(folder, "Image1.jpg", 40, 30);
        Screens.savePicture(folder, "Image2.jpg", 40, 30);
        ActivityController<Photoframe_MyCreation_Activity> controller = openMyCreations();
        Photoframe_MyCreation_Activity creations = controller.get();
        RecyclerView grid = creations.findViewById(R.id.recycler_view);
        assertEquals(View.INVISIBLE, creations.findViewById(R.id.inner_relative_mycreation).getVisibility());
        // Each of the two saved pictures gets one cell.
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(1).performClick();
        // The grid screen is stopped, as it would be under the display screen.
        controller.pause().stop();
        Photoframe_DisplayImage_Activity display = Screens.open(creations, Photoframe_DisplayImage_Activity.class);
        // filePaths is static on the grid screen, and index 1 is the picture behind the second
        // cell.
        File shown = new File(Photoframe_MyCreation_Activity.filePaths[1]);
        ImageView image = display.findViewById(R.id.selected_image);
        // The display screen decodes the file at full size, 40 wide.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        display.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share writes temp.jpg to external storage before starting a chooser.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "temp.jpg").length() > 0);

        display.findViewById(R.id.delete).performClick();
        // Delete removes the file itself and starts the grid screen again.
        assertFalse(shown.exists());
        Intent back = Screens.nextStarted(display, Photoframe_MyCreation_Activity.class);
        // The grid screen gets that intent as a new intent and is restarted, after which both its
        // adapter and the grid hold one picture.
        controller.newIntent(back).restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void colorImageAdapterShowsDrawableInEachCell() {
        // Two drawable ids give two cells, and each cell's image view must carry a drawable.
        ColorImageAdapter adapter = new ColorImageAdapter(RuntimeEnvironment.getApplication(),
                new int[]{R.drawable.frame_1, R.drawable.preview1});
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(2, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView cell = adapter.getView(i, null, parent).findViewById(R.id.img_color1);
            assertNotNull(cell.getDrawable());
        }
    }
}
