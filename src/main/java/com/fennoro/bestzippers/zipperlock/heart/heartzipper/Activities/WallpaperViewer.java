/*
 * Lets the user page through wallpaper drawables, then pick one as a lock-screen wallpaper
 * setting, apply it as the system wallpaper, or reset the system wallpaper to the default.
 * onCreate builds the drawable list and copies it into the static wallpaperIds and pageCount. The
 * pager adapter and each page fragment read these static fields, so the activity must be created
 * before any page is built. homeScreenMode is static and decides whether a transparent first page
 * is added and which GameSettings setter stores the choice. Every action button finishes the
 * activity.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;

import java.io.IOException;
import java.util.List;

import settings.GameSettings;
import lists.DrawableLists;

public class WallpaperViewer extends FragmentActivity {
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static WallpaperViewer instance;
    public static boolean homeScreenMode = false;
    public static int[] wallpaperIds;
    /**
     * Each page fragment overwrites this when its view is built. Because the pager also builds
     * neighbouring pages, it can hold a page other than the one on screen.
     */
    public static int selectedPosition = 0;
    /**
     * Used as the page count until onCreate replaces it with the real list size.
     */
    static int pageCount = 8;
    ViewPager pager;
    WallpaperPagerAdapter pagerAdapter;

    /**
     * Dims the arrow that cannot move further. For example, with pageCount 5 on item 4, the right
     * arrow gets alpha 0.5 and the left stays at 1.
     */
    void updateArrows(){
        if(pager.getCurrentItem()>=pageCount-1){
            findViewById(R.id.right).setAlpha(0.5f);
        } else findViewById(R.id.right).setAlpha(1);
        if(pager.getCurrentItem()==0){
            findViewById(R.id.left).setAlpha(0.5f);
        } else findViewById(R.id.left).setAlpha(1);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<Integer> drawables = DrawableLists.getWallpapers();
        if (!WallpaperViewer.homeScreenMode) {
            // Outside home screen mode a transparent drawable is inserted at index 0, which moves
            // every wallpaper up one page.
            drawables.add(0, R.drawable.transparentbg);
        }
        pageCount = drawables.size();
        // Copies the list into a plain int array so fragments can look up their image by page
        // position.
        wallpaperIds = new int[drawables.size()];
        for (int i = 0; i < drawables.size(); i++) {
            wallpaperIds[i] = drawables.get(i);
        }
        instance = this;
        setContentView(R.layout.wallpaper_chooser);
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pager.getCurrentItem() > 0) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
                updateArrows();
            }
        });
        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pager.getCurrentItem() < pageCount - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
                updateArrows();
            }
        });
        findViewById(R.id.removewallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // WallpaperManager.clear() resets the system wallpaper to its default and can
                    // throw IOException, which shows an error toast instead.
                    WallpaperManager.getInstance(getApplicationContext()).clear();
                    Toast.makeText(WallpaperViewer.this, "Wallpaper set to default Success", Toast.LENGTH_SHORT).show();
                } catch (IOException ex) {
                    Toast.makeText(WallpaperViewer.this, "Error Removing Wallpaper",
                            Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
        pagerAdapter = new WallpaperPagerAdapter(getSupportFragmentManager());
        pager = findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // Called once after the adapter is attached so both arrows match page 0 before any swipe.
        updateArrows();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateArrows();
            }
        });
        findViewById(R.id.set_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (WallpaperViewer.homeScreenMode) {
                    // Stores a one-based index, so page 0 is saved as 1. In non-home mode the
                    // transparent page counts as a page too.
                    GameSettings.setNormalWallpaper(WallpaperViewer.this, pager.getCurrentItem() + 1);
                    // The log shows selectedPosition, the last page built, not the current item
                    // that was stored.
                    Log.e("normal wallp", "" + selectedPosition);
                } else {
                    GameSettings.setSecondWallpaper(WallpaperViewer.this, pager.getCurrentItem() + 1);
                    Log.e("sec wallp", "" + selectedPosition);
                }
                Toast.makeText(WallpaperViewer.this, "Lock Wallpaper Changed", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        findViewById(R.id.set_wallpaperPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Uses the same drawables list as the pager, so the index matches the page on
                    // screen, including the transparent page at 0.
                    WallpaperManager.getInstance(getApplicationContext()).
                            setResource(drawables.get(pager.getCurrentItem()));

                    Toast.makeText(WallpaperViewer.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(WallpaperViewer.this, "Error setting wallpaper",
                            Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    /**
     * Builds a new fragment per position; the page count comes from the shared static pageCount.
     */
    public static class WallpaperPagerAdapter extends FragmentStatePagerAdapter {

        public WallpaperPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return WallpaperFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

    public static class WallpaperFragment extends Fragment {

        /**
         * Puts the page position in the argument bundle so the fragment can read it again when the
         * system recreates it.
         */
        static WallpaperFragment newInstance(int page) {
            WallpaperFragment fragment = new WallpaperFragment();
            Bundle args = new Bundle();
            args.putInt("position", page);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                       Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.swipe_fragment, container, false);
            ImageView imageView = v.findViewById(R.id.imageView);
            int position = getArguments().getInt("position");
            WallpaperViewer.selectedPosition = position;
            Log.e("wallpaper choosd", position + " ");
            // Reads the static array filled in the activity's onCreate; the position must be below
            // pageCount.
            imageView.setImageResource(WallpaperViewer.wallpaperIds[position]);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            return v;
        }
    }
}
