package anim;

public class Interpolator {
    /**
     * The value at time t of a move from one value to another over the duration, eased out by the
     * power given: 1 is linear, 2 slows down quadratically towards the end. t is clamped to the
     * duration.
     */
    public static double interpolate(double easing, double t, double from, double to, double duration) {
        double progress = Math.min(1, Math.max(0, t / duration));
        return from + (to - from) * (1 - Math.pow(1 - progress, easing));
    }
}
