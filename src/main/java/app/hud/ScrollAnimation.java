package app.hud;

/** How the lock screen's labels move as the zipper passes them. */
public class ScrollAnimation {
    /** Pixels of zipper travel over which a label slides out; set to a fifth of the screen. */
    public static double range = 300;
    /** The power of the ease-out (see anim.Interpolator). */
    public static double easing = 2;
}
