package display;

/** The screen's size in pixels, set when the lock screen is set up. */
public class GameMetrics {
    public static int width;
    public static int height;
}
