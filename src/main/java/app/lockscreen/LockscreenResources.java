/*
 * Keeps the lockscreen's drawing assets in static fields shared across the process: a font,
 * battery images, two chain strips, a zipper and the chosen front and back backgrounds.
 * loadResources does a full decode once, guarded by loaded; later calls only reload the two
 * backgrounds, so a changed selection takes effect. clearMedia logs whether each bitmap is
 * present, then drops every reference and resets the flag, so the next loadResources does a full
 * load again. Loading reads LockscreenService.instance and PrefKeys.context, so both must be set
 * before the first call.
 */
package app.lockscreen;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.util.Log;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services.LockscreenService;

import java.util.ArrayList;
import java.util.List;

import UgameLib.GameAdapters.PrefKeys;

import lists.DrawableLists;
import util.BitmapUtils;
import app.images.ResourceBitmaps;
import settings.GameSettings;
import prefs.PrefsStore;

public class LockscreenResources
{

    public static Bitmap batteryCover;
    /**
     * Emptied and then set to null by clearMedia; loadResources creates a new list when it finds
     * null, and nothing here adds to it.
     */
    public static List<Bitmap> bitmaps = new ArrayList<>();
    public static Bitmap batteryLevel;
    public static Typeface font;
    /**
     * Set true at the start of a full load and back to false only by clearMedia; it decides
     * between a full load and a background-only reload.
     */
    public static boolean loaded = false;
    public static Bitmap chainLeft;
    public static Bitmap chainRight;
    public static Bitmap selectedBg;
    public static Bitmap selectedBackBg;
    public static Bitmap zipper;

    public LockscreenResources()
    {
    }

    /**
     * Only logs and drops references; it calls no recycle on any bitmap.
     */
    public static void clearMedia()
    {
        // The list can already be null after an earlier clearMedia, hence the check.
        if (bitmaps != null)
        {
            bitmaps.clear();
        }
        Log.e("log0", "media enter clear");
        String text;
        if (batteryCover == null || batteryCover.isRecycled())
        {
            text = "BateryCover bitmap was null or was recycled";
        } else
        {
            text = "media BateryCover";
        }
        Log.e("log0", text);
        if (selectedBg == null || selectedBg.isRecycled())
        {
            text = "SelectedBg bitmap was null or was recycled";
        } else
        {
            text = "media SelectedBg";
        }
        Log.e("log0", text);
        if (zipper == null || zipper.isRecycled())
        {
            text = "zipper bitmap was null or was recycled";
        } else
        {
            text = "media zipper";
        }
        Log.e("log0", text);
        if (chainLeft == null || chainLeft.isRecycled())
        {
            text = "ChainLeft bitmap was null or was recycled";
        } else
        {
            text = "media ChainLeft";
        }
        Log.e("log0", text);
        if (chainRight == null || chainRight.isRecycled())
        {
            text = "ChainRight bitmap was null or was recycled";
        } else
        {
            text = "media ChainRight";
        }
        Log.e("log0", text);
        if (batteryLevel == null || batteryLevel.isRecycled())
        {
            text = "batteryLevel bitmap was null or was recycled";
        } else
        {
            text = "media batteryLevel";
        }
        Log.e("log0", text);
        if (selectedBackBg == null || selectedBackBg.isRecycled())
        {
            text = "SelectedBackBg bitmap was null or was recycled";
        } else
        {
            text = "media SelectedBackBg";
        }
        Log.e("log0", text);
        Log.e("log0", "media clear finish");
        batteryCover = null;
        bitmaps = null;
        font = null;
        selectedBg = null;
        zipper = null;
        chainLeft = null;
        chainRight = null;
        batteryLevel = null;
        // With loaded false, the next loadResources rebuilds the font, battery, chain and zipper
        // bitmaps, not just the backgrounds.
        loaded = false;
        selectedBackBg = null;
    }

    // The stored selections are 1-based positions in the background list.
    private static void loadSelectedBitmaps()
    {
        int number = GameSettings.getBackgroundNumber(PrefKeys.context);
        Log.e("walp", number+"/");
        List<Integer> wallpapers = DrawableLists.getWallpapers();
        // Example: a stored number of 1 picks wallpapers.get(0), while a stored 0 would index -1
        // and throw.
        selectedBg = BitmapUtils.loadBitmap(wallpapers.get(number - 1), LockscreenService.instance);
        number = GameSettings.getBackBackgroundNumber(PrefKeys.context);
        Log.e("walp sec", number+"/");
        // The back background list starts with a transparent entry.
        wallpapers.add(0, R.drawable.transparent);
        // After the insert every entry shifts up one, so back number 1 gives the transparent
        // drawable and back number 2 gives the same image as front number 1.
        selectedBackBg = ResourceBitmaps.decode(LockscreenService.instance.getResources(), wallpapers.get(number - 1));
    }

    public static void loadResources()
    {
        if (loaded)
        {
            loadSelectedBitmaps();
            return;
        }
        loaded = true;
        if (bitmaps == null)
        {
            bitmaps = new ArrayList<>();
        }
        font = Typeface.createFromAsset(LockscreenService.instance.getAssets(), "fonts/" + GameSettings.getFontFile(PrefKeys.context));
        batteryCover = ResourceBitmaps.decode(LockscreenService.instance.getResources(), R.drawable.batterycover);
        batteryLevel = ResourceBitmaps.decode(LockscreenService.instance.getResources(), R.drawable.batterylovel);
        // Unlike the backgrounds, row and zipper are used directly as 0-based indexes into their
        // style lists.
        int row = PrefsStore.getInt("row", LockscreenService.instance);
        int zipperStyle = PrefsStore.getInt("zipper", LockscreenService.instance);
        chainLeft = ResourceBitmaps.decode(LockscreenService.instance.getResources(), DrawableLists.getRowStyles().get(row));
        // Decoded a second time so that rotating it leaves chainLeft unchanged.
        chainRight = ResourceBitmaps.decode(LockscreenService.instance.getResources(), DrawableLists.getRowStyles().get(row));
        // The right chain is the left chain turned upside down.
        chainRight = rotateBitmap(chainRight, 180);
        zipper = ResourceBitmaps.decode(LockscreenService.instance.getResources(), DrawableLists.getZipperStyles().get(zipperStyle));
        loadSelectedBitmaps();
    }

    /**
     * Copies the input at its own size with filtering, then draws that copy through a rotation
     * matrix into a new bitmap; at 180 degrees width and height stay the same, at 90 they swap,
     * and the input is not recycled.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
