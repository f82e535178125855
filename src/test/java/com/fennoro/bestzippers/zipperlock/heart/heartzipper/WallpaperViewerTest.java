package com.fennoro.bestzippers.zipperlock.heart.heartzipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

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

    WallpaperViewer open(boolean homeScreenMode) {
        WallpaperViewer.homeScreenMode = homeScreenMode;
        return Robolectric.setupActivity(WallpaperViewer.class);
    }

    @Test
    public void theArrowsMoveAndDimAtTheEndsAndSetStoresThePageForTheZipper() {
        WallpaperViewer viewer = open(true);
        ViewPager pager = viewer.findViewById(R.id.pager);
        View left = viewer.findViewById(R.id.left), right = viewer.findViewById(R.id.right);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0.5f, left.getAlpha(), 0);
        assertEquals(1f, right.getAlpha(), 0);
        for (int i = 0; i < 4; i++)
            right.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(0.5f, right.getAlpha(), 0);
        assertEquals(1f, left.getAlpha(), 0);
        left.performClick();

        viewer.findViewById(R.id.set_wallpaper).performClick();
        assertEquals(3, GameSettings.getBackgroundNumber(app));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void inLockModeATransparentPageComesFirst() {
        WallpaperViewer viewer = open(false);
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(R.drawable.transparentbg, WallpaperViewer.wallpaperIds[0]);
        viewer.findViewById(R.id.right).performClick();
        viewer.findViewById(R.id.set_wallpaper).performClick();
        assertEquals("page 1 is the first wallpaper, stored as 2", 2, GameSettings.getBackBackgroundNumber(app));
    }

    @Test
    public void setOnPhoneSetsTheSystemWallpaperAndRemoveResetsIt() {
        WallpaperManager manager = WallpaperManager.getInstance(app);
        open(true).findViewById(R.id.set_wallpaperPhone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.hasResourceWallpaper(R.drawable.wallpaper1));

        open(true).findViewById(R.id.removewallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set to default Success", ShadowToast.getTextOfLatestToast());
    }
}
