/*
 * Runs the launch path: the splash screen opens, waits and then finishes, and the exit screen it
 * started forwards straight to the start screen.
 */
package com.brasatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1; also the README's start command: the launcher runs until the start screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashWaitsThenExitScreenJumpsOnceToStart() throws Exception {
        Photoframe_Splash_Activity splash = Robolectric.buildActivity(Photoframe_Splash_Activity.class).setup().get();
        // Nothing may start at once; the splash moves on only after its wait.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Polls real time for up to ten seconds in 100 ms steps; the assert below fails if the
        // splash never finishes.
        long deadline = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        // The splash records onetime as 1 in MyPref.
        assertEquals(1, splash.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("onetime", 0));

        Photoframe_Exit_Activity exit = Screens.open(splash, Photoframe_Exit_Activity.class);
        Photoframe_Start_Activity start = Screens.open(exit, Photoframe_Start_Activity.class);
        System.out.println("Start screen open: " + start.getClass().getSimpleName());

        // A second exit screen opened later starts nothing, so the jump to the start screen
        // happens only once.
        Photoframe_Exit_Activity later = Robolectric.buildActivity(Photoframe_Exit_Activity.class,
                new Intent(start, Photoframe_Exit_Activity.class)).setup().get();
        assertNull(shadowOf(later).getNextStartedActivity());
    }
}
