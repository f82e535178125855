package theme;

import android.graphics.Color;

public class Colors {
    /** The lock screen's clock, date and battery text. */
    public static int text = Color.WHITE;
    public static String notificationText = "The zipper lock screen is on";
}
