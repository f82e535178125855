package UgameLib.GameAdapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Services.LockscreenService;

import java.util.ArrayList;
import java.util.List;

import app.hud.GameHud;
import app.hud.SceneLauncher;
import app.hud.ScrollAnimation;
import app.lockscreen.LockscreenResources;
import display.GameMetrics;
import draw.Element;
import draw.ImagePart;
import draw.MaskedImagePart;
import helpers.PasswordStore;
import prefs.PrefsStore;

/**
 * The lock screen's scene: the elements the Drawer draws, in the order they were added, and the
 * zipper that the user drags down to unlock.
 */
public class PrefKeys {
    public static Context context;
    public static SharedPreferences preferences;
    public static Drawer drawer;

    private static PrefKeys instance;
    final List<Element> elements = new ArrayList<>();

    private static ImagePart zipper;
    private static double grabOffset;
    /** Set when the zipper is let go: it runs on its own to the target at this many pixels a second. */
    private static boolean running;
    private static double target, velocity;
    private static long lastStep;

    public static PrefKeys getInstance() {
        if (instance == null)
            instance = new PrefKeys();
        return instance;
    }

    public void add(Element element) {
        elements.add(element);
    }

    /** Decodes the bitmaps and font of the stored settings; runs off the main thread. */
    public static void loadResources(Context ctx) {
        context = ctx;
        preferences = PrefsStore.preferences(ctx);
        LockscreenResources.loadResources();
    }

    /** Builds the scene: the lock background, the tiles with the clock and battery, the zipper on top. */
    public static void setup(Context ctx) {
        getInstance().elements.clear();
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        GameMetrics.width = metrics.widthPixels;
        GameMetrics.height = metrics.heightPixels;
        ScrollAnimation.range = GameMetrics.height / 5.0;
        SceneLauncher.create();
        GameHud.buildTiles();

        Bitmap bitmap = LockscreenResources.zipper;
        double width = GameMetrics.width / 6.0;
        zipper = new ImagePart((GameMetrics.width - width) / 2, 0, width, width * bitmap.getHeight() / bitmap.getWidth(), bitmap);
        zipper.addPressListener(new Element.PressListener() {
            @Override
            public void onPress(double x, double y) {
                running = false;
                grabOffset = y - zipper.getTop();
            }
        });
        zipper.addDragListener(new Element.DragListener() {
            @Override
            public void onDrag(Element e, double x, double y) {
                if (e.pressed)
                    moveZipper(y - grabOffset);
            }
        });
        zipper.addReleaseListener(new Element.ReleaseListener() {
            @Override
            public void onRelease(double x, double y) {
                // Past the middle it runs on to the end and unlocks, before it back to the top.
                boolean pastMiddle = zipper.getCenterY() > GameMetrics.height / 2.0;
                target = pastMiddle ? GameMetrics.height - zipper.getHeight() : 0;
                // A higher stored speed runs faster: 200 crosses the screen about twice a second.
                velocity = GameMetrics.height * (PrefsStore.getInt("speed", preferences) + 10) / 100.0;
                lastStep = SystemClock.uptimeMillis();
                running = true;
            }
        });
        getInstance().add(zipper);
        if (drawer != null)
            drawer.invalidate();
    }

    /**
     * Puts the zipper's top at the given height; the tile rows above it open outwards on both sides,
     * the more the further above it they are, and the labels above it slide out.
     */
    static void moveZipper(double top) {
        top = Math.max(0, Math.min(GameMetrics.height - zipper.getHeight(), top));
        zipper.setTop(top);
        double margin = GameMetrics.width / (double) (GameHud.columnCount * 3);
        for (MaskedImagePart tile : GameHud.topTiles)
            tile.setLeft(-margin - Math.max(0, top - tile.getCenterY()) / 2);
        for (MaskedImagePart tile : GameHud.bottomTiles)
            tile.setLeft(GameMetrics.width / 2 + margin + Math.max(0, top - tile.getCenterY()) / 2);
        GameHud.animate(top);
        if (top > 0 && LockscreenService.instance != null)
            LockscreenService.instance.unlockFeedback();
    }

    /** One frame: a zipper that was let go runs on towards its target, and unlocks at the end. */
    static void step() {
        if (!running || zipper == null)
            return;
        long now = SystemClock.uptimeMillis();
        double move = velocity * (now - lastStep) / 1000.0;
        lastStep = now;
        double top = zipper.getTop();
        moveZipper(target > top ? Math.min(target, top + move) : Math.max(target, top - move));
        if (zipper.getTop() == target) {
            running = false;
            if (target > 0)
                unlock();
        }
    }

    /** Without a saved pattern the lock screen goes; with one, the drawer gives way to the pattern view. */
    private static void unlock() {
        if (PasswordStore.getPassword(context).isEmpty()) {
            LockscreenService.instance.removeLockscreen();
        } else {
            View root = (View) drawer.getParent();
            root.findViewById(R.id.status).setVisibility(View.VISIBLE);
            root.findViewById(R.id.pattern_lock_view).setVisibility(View.VISIBLE);
            drawer.setVisibility(View.GONE);
            pause();
        }
    }

    public static void resume() {
        if (drawer != null)
            drawer.start();
    }

    public static void pause() {
        if (drawer != null)
            drawer.stop();
    }

    /** Drops the scene and the decoded resources, so the next setup builds it from the settings then stored. */
    public static void release() {
        pause();
        getInstance().elements.clear();
        Element.elements.clear();
        SceneLauncher.release();
        LockscreenResources.clearMedia();
        zipper = null;
        running = false;
        drawer = null;
    }
}
