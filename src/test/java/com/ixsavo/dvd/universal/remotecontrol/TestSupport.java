/*
 * Helpers for the Robolectric screen tests, all acting on the main looper, which in paused mode
 * runs posted work only when idled.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting for other threads, the toolbar's arrow, a list's rows. */
public final class TestSupport {

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms = 5 s; idling after each sleep delivers work that other threads
        // posted to the main thread.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop, so a condition that never holds fails here instead of
        // returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    public static void clickArrow(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The first ImageButton child is taken as the navigation arrow.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no arrow");
    }

    /** The shown row at position, after the pending layout has run. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Null for a position that is not laid out, and itemView then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
