/*
 * Drives the photo-editing path end to end under Robolectric: a picture file is written where the
 * camera or gallery would leave it, the result is fed back to the camera screen, and each
 * following screen is opened from the intent the previous one started. Helpers at the top build
 * that path and read what the edit screen shows; the tests then check decoded sizes, result codes
 * passed between screens, the frame and crop shown, and the files and media-store rows written on
 * save. Many checks rely on pictures being decoded at half their width and height.
 */
package com.brasatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdHelper;

/** Jobs 6, 7, 9, 10, 11, 12 and 14: from a photo to the saved, framed picture. */
@RunWith(RobolectricTestRunner.class)
public class EditFlowTest {

    // Takes a photo of the given size on the camera screen, as the camera app would write it.
    static void takePhoto(Photoframe_Camera_Activity camera, int width, int height) throws Exception {
        camera.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent names the file the camera should write, and the path check pins that
        // file to UPF.jpg in external storage.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "UPF.jpg").getPath(), output.getPath());
        // The picture must exist before the result arrives, because the camera screen decodes it
        // when it gets RESULT_OK.
        Screens.savePicture(Environment.getExternalStorageDirectory(), "UPF.jpg", width, height);
        // A null data intent is passed, as with a capture that wrote its picture to EXTRA_OUTPUT.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /**
     * Returns the edit screen built from the intent that the camera screen started once the photo
     * arrived.
     */
    static Photoframe_EditPhoto_Potrait_Activity editScreenWithPhoto(int width, int height) throws Exception {
        Photoframe_Camera_Activity camera = StartExitAboutTest.open(Photoframe_Camera_Activity.class);
        takePhoto(camera, width, height);
        return Screens.open(camera, Photoframe_EditPhoto_Potrait_Activity.class);
    }

    /**
     * Reads the bitmap behind the edit screen's photo view; this throws ClassCastException if that
     * drawable is not a BitmapDrawable.
     */
    static Bitmap shownPhoto(Activity edit) {
        return ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.gallery_image)).getDrawable()).getBitmap();
    }

    static int shownFrame(Activity edit) {
        // Identifies the frame by the resource id that Robolectric records for the frame view's
        // background drawable.
        return shadowOf(edit.findViewById(R.id.frame_image).getBackground()).getCreatedFromResId();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sends a single-pointer event with the same down time and event time; x and y are in the
        // view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    // Hands the screen that was started for a result back to its caller, as the system does.
    static void returnResult(Activity caller, Activity screen) {
        // The screen must already be finishing, or it would not have handed anything back.
        assertTrue(screen.isFinishing());
        // Delivers the screen's result code and data to the caller's onActivityResult, matched by
        // the intent that opened the screen.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void takingPhotoDecodesItAtHalfSizeAndOpensEditScreen() throws Exception {
        Photoframe_Camera_Activity camera = StartExitAboutTest.open(Photoframe_Camera_Activity.class);
        takePhoto(camera, 80, 60);
        // An 80 by 60 picture is decoded at half size, so the shared bitmap is 40 by 30.
        assertEquals(40, Photoframe_Camera_Activity.capturedBitmap.getWidth());
        assertEquals(30, Photoframe_Camera_Activity.capturedBitmap.getHeight());
        Screens.nextStarted(camera, Photoframe_EditPhoto_Potrait_Activity.class);
    }

    @Test
    public void photoArrivesAfterCameraScreenIsRecreated() throws Exception {
        ActivityController<Photoframe_Camera_Activity> controller = Robolectric.buildActivity(Photoframe_Camera_Activity.class).setup();
        controller.get().findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(controller.get()).getNextStartedActivity();
        // Recreating the camera screen between starting the capture and getting its result checks
        // that the result still reaches the new instance and decodes 100 wide to 50.
        controller.recreate();
        Screens.savePicture(Environment.getExternalStorageDirectory(), "UPF.jpg", 100, 80);
        shadowOf(controller.get()).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(50, Photoframe_Camera_Activity.capturedBitmap.getWidth());
    }

    @Test
    public void galleryPickReadsMediaStorePathOrUriPath() throws Exception {
        Photoframe_Camera_Activity camera = StartExitAboutTest.open(Photoframe_Camera_Activity.class);
        camera.findViewById(R.id.gallery).performClick();
        // Request code 200 is the one the camera screen uses for a gallery pick.
        assertEquals(200, shadowOf(camera).peekNextStartedActivityForResult().requestCode);
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A cancelled pick and an OK with no data must both start nothing.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_CANCELED, new Intent());
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, null);
        assertNull(shadowOf(camera).getNextStartedActivity());

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        // The picked image lives in the media store behind a content URI, so the screen must read
        // it through the content resolver; 60 by 100 decodes to 30 by 50.
        Uri content = camera.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = camera.getContentResolver().openOutputStream(content)) {
            Screens.writePicture(out, 60, 100);
        }
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(content));
        assertEquals(30, Photoframe_Camera_Activity.capturedBitmap.getWidth());
        assertEquals(50, Photoframe_Camera_Activity.capturedBitmap.getHeight());
        Screens.nextStarted(camera, Photoframe_EditPhoto_Potrait_Activity.class);

        File other = Screens.savePicture(new File(Environment.getExternalStorageDirectory(), "DCIM"), "other.jpg", 20, 40);
        // A plain file URI outside the media store is also accepted; 20 wide decodes to 10.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        assertEquals(10, Photoframe_Camera_Activity.capturedBitmap.getWidth());
        Screens.nextStarted(camera, Photoframe_EditPhoto_Potrait_Activity.class);
    }

    @Test
    public void editScreenShowsPhotoUnderFirstFrameAndPhotoCanBeDragged() throws Exception {
        Photoframe_EditPhoto_Potrait_Activity edit = editScreenWithPhoto(80, 60);
        // The edit screen shows the very bitmap the camera screen decoded, not a copy.
        assertSame(Photoframe_Camera_Activity.capturedBitmap, shownPhoto(edit));
        assertEquals(R.drawable.frame_1, shownFrame(edit));

        View photo = edit.findViewById(R.id.gallery_image);
        float x = photo.getX();
        float y = photo.getY();
        // The finger travels 30 right and 50 down, so the photo view must move by the same
        // amounts.
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 130, 150);
        assertEquals(x + 30, photo.getX(), 0.01);
        assertEquals(y + 50, photo.getY(), 0.01);
    }

    @Test
    public void cropReturns30AndEditScreenShowsMarkedPart() throws Exception {
        Photoframe_EditPhoto_Potrait_Activity edit = editScreenWithPhoto(80, 60);
        edit.findViewById(R.id.crop).performClick();
        Photoframe_Cropping_Activity cropping = Screens.open(edit, Photoframe_Cropping_Activity.class);
        // Runs tasks queued on the main thread before the crop view's image matrix is read.
        ShadowLooper.idleMainLooper();

        ImageView image = cropping.findViewById(R.id.crop_image);
        // Two corners in photo pixels, (30,25) and (10,5), are mapped to view coordinates so the
        // touches land on them whatever the view's scaling.
        float[] corners = {30, 25, 10, 5};
        image.getImageMatrix().mapPoints(corners);
        touch(image, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        // The move ends three pixels off, but the up event is also handled as a mark and replaces
        // it, so the final mark is the 20 by 20 square from (10,5) to (30,25).
        touch(image, MotionEvent.ACTION_MOVE, corners[2] + 3, corners[3] + 3);
        touch(image, MotionEvent.ACTION_UP, corners[2], corners[3]);
        cropping.findViewById(R.id.crop_button).performClick();

        assertEquals(30, shadowOf(cropping).getResultCode());
        // Cropping stores cropval 1 in the default preferences besides finishing with result code
        // 30.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(cropping).getInt("cropval", 0));
        returnResult(edit, cropping);
        // After the result the edit screen shows the cropped bitmap itself, 20 by 20 out of the 40
        // by 30 photo.
        assertSame(Photoframe_Cropping_Activity.croppedBitmap, shownPhoto(edit));
        assertEquals(20, shownPhoto(edit).getWidth());
        assertEquals(20, shownPhoto(edit).getHeight());
    }

    @Test
    public void changeImageComesBackWith35AndTheNewPhoto() throws Exception {
        Photoframe_EditPhoto_Potrait_Activity edit = editScreenWithPhoto(80, 60);
        edit.findViewById(R.id.change_image).performClick();
        Photoframe_Camera_Activity camera = Screens.open(edit, Photoframe_Camera_Activity.class);
        // Opened to change the image, the camera screen returns code 35 instead of starting a new
        // edit screen, and it sets iamfromfutureactivty to false.
        takePhoto(camera, 60, 40);

        assertEquals(35, shadowOf(camera).getResultCode());
        assertNull(shadowOf(camera).getNextStartedActivity());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(camera).getBoolean("iamfromfutureactivty", true));
        returnResult(edit, camera);
        // The new 60 by 40 photo decodes to 30 wide and replaces the old one in the edit screen
        // that is already open.
        assertEquals(30, shownPhoto(edit).getWidth());
    }

    @Test
    public void framesScreenPagesTenFramesAndTapPicksOneUntilTheNextEdit() throws Exception {
        Photoframe_EditPhoto_Potrait_Activity edit = editScreenWithPhoto(80, 60);
        edit.findViewById(R.id.frames).performClick();
        Photoframe_Frames_Potrait_Activity frames = Screens.open(edit, Photoframe_Frames_Potrait_Activity.class);
        ViewPager pager = frames.findViewById(R.id.pager);
        // Ten frame pages, with one indicator dot per page.
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals(10, ((ViewGroup) frames.findViewById(R.id.indicator)).getChildCount());

        // Jumps without animation to the fourth page; after idling, the page whose left edge
        // equals the pager's scroll offset is the one in view, and only that page gets the click.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        // A tapped frame comes back with code 25, and page index 3 maps to frame_4.
        assertEquals(25, shadowOf(frames).getResultCode());
        returnResult(edit, frames);
        assertEquals(R.drawable.frame_4, shownFrame(edit));

        // Once saved, the next edit starts again from the first frame.
        edit.findViewById(R.id.next).performClick();
        Screens.open(edit, Photoframe_Result_Activity.class);
        // A fresh edit screen after saving shows frame_1 again instead of the last pick.
        assertEquals(R.drawable.frame_1, shownFrame(editScreenWithPhoto(80, 60)));
    }

    @Test
    public void nextSavesBothPicturesRegistersThemAndOpensResult() throws Exception {
        Photoframe_EditPhoto_Potrait_Activity edit = editScreenWithPhoto(80, 60);
        // Runs queued main-thread tasks before Next is pressed.
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.next).performClick();

        // Next writes the picture twice: as appTag.jpg directly in external storage, and as one
        // Image<digits>.jpg inside the appTag folder.
        File latest = new File(Environment.getExternalStorageDirectory(), AdHelper.appTag + ".jpg");
        File[] kept = new File(Environment.getExternalStorageDirectory(), AdHelper.appTag).listFiles();
        assertTrue(latest.length() > 0);
        assertEquals(1, kept.length);
        assertTrue(kept[0].getName().matches("Image\\d+\\.jpg"));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(edit.getContentResolver()).getInsertStatements();
        // Both files are registered in the media store, the single file first and the folder copy
        // second.
        assertEquals(2, inserts.size());
        assertEquals(latest.getPath(), inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertEquals(kept[0].getPath(), inserts.get(1).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        Screens.nextStarted(edit, Photoframe_Result_Activity.class);
    }
}
