/*
 * Robolectric tests that open the start, exit and about screens, check that each holds one banner
 * (or none when offline), and click their buttons to see which screen is started next. open builds
 * a visible screen. assertHoldsBanner checks the shape of the container the screen fills. After
 * each click, the expected class is passed to Screens.nextStarted. The offline case changes the
 * shadow connectivity service, so it must come after the online screen has been opened.
 */
package com.brasatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2, 4 and 5: the start, exit and about screens and the ads they hold. */
@RunWith(RobolectricTestRunner.class)
public class StartExitAboutTest {

    /**
     * The explicit Intent names the screen, so getIntent() inside it is not null. setup() drives
     * the lifecycle through resume, and visible() attaches the window so that clicks and layout
     * reach the views.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().visible().get();
    }

    /**
     * Expects exactly one child, which must be a LinearLayout (otherwise the cast throws) holding
     * exactly one view. A second banner added on resume would fail the first check.
     */
    static void assertHoldsBanner(ViewGroup container) {
        assertEquals(1, container.getChildCount());
        assertEquals(1, ((LinearLayout) container.getChildAt(0)).getChildCount());
    }

    @Test
    public void startScreenHoldsBannerAndLeadsOn() {
        Photoframe_Start_Activity start = open(Photoframe_Start_Activity.class);
        assertHoldsBanner(start.findViewById(R.id.recyclerview_layout));

        // Each click starts one screen, and its class is checked before the next click.
        start.findViewById(R.id.mycreation).performClick();
        Screens.nextStarted(start, Photoframe_MyCreation_Activity.class);
        start.findViewById(R.id.privacypolicy).performClick();
        Screens.nextStarted(start, Photoframe_Privacypolicy_Activity.class);
        start.findViewById(R.id.start).performClick();
        Screens.nextStarted(start, PhotoFram_abtt.class);

        // Back on the start screen does two things: it finishes the screen and opens the exit
        // screen.
        start.onBackPressed();
        assertTrue(start.isFinishing());
        Screens.nextStarted(start, Photoframe_Exit_Activity.class);
    }

    @Test
    public void exitScreenButtonsAndBack() {
        Photoframe_Exit_Activity exit = open(Photoframe_Exit_Activity.class);
        // Opening the exit screen alone must start nothing.
        assertNull(shadowOf(exit).getNextStartedActivity());
        assertHoldsBanner(exit.findViewById(R.id.recyclerview_layout));

        // Back is swallowed here: the screen neither finishes nor starts another.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());

        // Rate opens the store page with an ACTION_VIEW intent whose data is the app's store URI.
        exit.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brasatec", store.getDataString());

        exit.findViewById(R.id.no).performClick();
        // The mask test only asks that the CLEAR_TOP bit is set, so other flags may be set beside
        // it.
        assertTrue((Screens.nextStarted(exit, Photoframe_Start_Activity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void aboutScreenShowsAdOnlyWithNetworkAndNextOpensCamera() {
        PhotoFram_abtt online = open(PhotoFram_abtt.class);
        assertHoldsBanner(online.findViewById(R.id.ad_container));
        online.findViewById(R.id.nexta).performClick();
        Screens.nextStarted(online, Photoframe_Camera_Activity.class);

        // With no active network, the next screen opened adds nothing to ad_container. The online
        // screen opened earlier keeps its banner.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PhotoFram_abtt offline = open(PhotoFram_abtt.class);
        assertEquals(0, ((ViewGroup) offline.findViewById(R.id.ad_container)).getChildCount());
        offline.findViewById(R.id.nexta).performClick();
        Screens.nextStarted(offline, Photoframe_Camera_Activity.class);

        // Both the offline screen's backa and the online screen's itsback lead back to the start
        // screen.
        offline.findViewById(R.id.backa).performClick();
        Screens.nextStarted(offline, Photoframe_Start_Activity.class);
        online.findViewById(R.id.itsback).performClick();
        Screens.nextStarted(online, Photoframe_Start_Activity.class);
    }
}
