/*
 * Robolectric tests for the row and zipper style screens. Each shows a grid of 3 items in 2
 * columns, and tapping the second item stores 1 under its own key.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.RowStylesActivity;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.ZipperStylesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class StylesTest {
    final Application app = RuntimeEnvironment.getApplication();

    void tapSecond(Class<? extends Activity> screen) {
        RecyclerView grid = Robolectric.setupActivity(screen).findViewById(R.id.recyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        // The RecyclerView creates view holders only after measure and layout. Without them,
        // findViewHolderForAdapterPosition gives null for position 1.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 480);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    @Test
    public void aTappedStyleIsStoredUnderItsKey() {
        tapSecond(RowStylesActivity.class);
        assertEquals(1, PrefsStore.getInt("row", app));
        // Picking a row style leaves the zipper key unchanged.
        assertEquals(0, PrefsStore.getInt("zipper", app));
        tapSecond(ZipperStylesActivity.class);
        assertEquals(1, PrefsStore.getInt("zipper", app));
    }
}
