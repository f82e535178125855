package lists;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The style and wallpaper drawables, and the keys of the on/off settings. Each getter returns a new
 * list, so a caller may insert into it.
 */
public class DrawableLists {
    public static final String LOCKSCREEN = "lockscreen";
    public static final String VIBRATION = "vibration";
    public static final String SOUND = "sound";
    public static final String DATE = "date";
    public static final String TIME = "time";
    public static final String BATTERY = "battery";

    public static List<Integer> getRowStyles() {
        return new ArrayList<>(Arrays.asList(R.drawable.chain1, R.drawable.chain2, R.drawable.chain3));
    }

    public static List<Integer> getZipperStyles() {
        return new ArrayList<>(Arrays.asList(R.drawable.zipper1, R.drawable.zipper2, R.drawable.zipper3));
    }

    public static List<Integer> getWallpapers() {
        return new ArrayList<>(Arrays.asList(R.drawable.wallpaper1, R.drawable.wallpaper2, R.drawable.wallpaper3, R.drawable.wallpaper4));
    }
}
