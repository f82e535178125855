/*
 * Robolectric tests for WallpaperViewer, always opened through MainActivity's buttons so it gets
 * the same intent extras as it does in the app. The tests check the pager's page count, the arrows
 * being dimmed at the ends, the background number stored for the zipper or lock screen, and
 * setting or resetting the phone's wallpaper.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.MainActivity;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.WallpaperViewer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import settings.GameSettings;

@RunWith(RobolectricTestRunner.class)
public class WallpaperViewerTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** Opens the chooser as the user does, through the main screen's button. */
    WallpaperViewer open(int button) {
        Robolectric.setupActivity(MainActivity.class).findViewById(button).performClick();
        // The viewer is built from the intent the main screen started, so it runs in the mode that
        // intent selects.
        return Robolectric.buildActivity(WallpaperViewer.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theArrowsMoveAndDimAtTheEndsAndSetStoresThePageForTheZipper() {
        WallpaperViewer viewer = open(R.id.wallpaper_ll);
        ViewPager pager = viewer.findViewById(R.id.pager);
        View left = viewer.findViewById(R.id.left), right = viewer.findViewById(R.id.right);
        // The normal mode has 4 pages. On page 0 the left arrow is dimmed to 0.5 and the right
        // arrow is at full alpha.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0.5f, left.getAlpha(), 0);
        assertEquals(1f, right.getAlpha(), 0);
        // Four taps from page 0 stop at page 3, so a tap past the last page does nothing.
        for (int i = 0; i < 4; i++)
            right.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(0.5f, right.getAlpha(), 0);
        assertEquals(1f, left.getAlpha(), 0);
        left.performClick();

        viewer.findViewById(R.id.set_wallpaper).performClick();
        // The left tap moves back to page 2, and the stored number is the page plus one: 2 gives
        // 3.
        assertEquals(3, GameSettings.getBackgroundNumber(app));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theBackWallpapersButtonOpensItInLockModeWithATransparentPageFirst() {
        WallpaperViewer viewer = open(R.id.back_wallpaper_ll);
        ViewPager pager = viewer.findViewById(R.id.pager);
        // The lock mode has 5 pages, with the transparent background as page 0.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(R.drawable.transparentbg, WallpaperViewer.wallpaperIds[0]);
        // Two taps reach page 2, which is stored as 3.
        viewer.findViewById(R.id.right).performClick();
        viewer.findViewById(R.id.right).performClick();
        viewer.findViewById(R.id.set_wallpaper).performClick();
        assertEquals("page 2 is the second wallpaper, stored as 3", 3, GameSettings.getBackBackgroundNumber(app));
        assertEquals("the zipper's own wallpaper is kept", 1, GameSettings.getBackgroundNumber(app));
    }

    @Test
    public void setOnPhoneSetsTheSystemWallpaperAndRemoveResetsIt() {
        WallpaperManager manager = WallpaperManager.getInstance(app);
        open(R.id.wallpaper_ll).findViewById(R.id.set_wallpaperPhone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On page 0, "set on phone" installs the wallpaper1 resource as the system wallpaper.
        assertTrue(manager.hasResourceWallpaper(R.drawable.wallpaper1));

        open(R.id.wallpaper_ll).findViewById(R.id.removewallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set to default Success", ShadowToast.getTextOfLatestToast());
    }
}
