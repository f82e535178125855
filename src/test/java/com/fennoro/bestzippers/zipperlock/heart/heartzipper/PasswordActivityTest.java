/*
 * Robolectric tests for PasswordActivity that draw patterns on its PatternLockView with synthetic
 * touch events. draw and touch turn dot ids into cell centres of a 3 by 3 grid, and each test then
 * reads the status text, the PasswordStore value or the password switch. A pattern must be drawn
 * twice the same before Save stores it.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Switch;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.PasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import helpers.PasswordStore;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** Draws a pattern through the dots with these ids (row * 3 + column) by touch. */
    public static void draw(PatternLockView view, int... dots) {
        // The first dot gets DOWN and the rest get MOVE. A final UP on the last dot completes the
        // pattern, so an empty dots array fails on dots[-1].
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(view, action, dots[i]);
        }
        touch(view, MotionEvent.ACTION_UP, dots[dots.length - 1]);
    }

    static void touch(PatternLockView view, int action, int dot) {
        // The point is the centre of the dot's cell: dot 5 is column 2 and row 1, so x = width *
        // 2.5 / 3 and y = height * 1.5 / 3. This needs the view to be laid out with a size, which
        // setupActivity provides.
        float x = view.getWidth() * (dot % 3 + 0.5f) / 3, y = view.getHeight() * (dot / 3 + 0.5f) / 3;
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // obtain takes the event from a shared pool, and recycle returns it once it has been
        // dispatched.
        event.recycle();
    }

    @Test
    public void aPatternDrawnTwiceTheSameIsSavedForTheLockScreen() {
        PasswordActivity activity = Robolectric.setupActivity(PasswordActivity.class);
        PatternLockView pattern = activity.findViewById(R.id.pattern_lock_view);
        TextView status = activity.findViewById(R.id.statusdata);
        draw(pattern, 0, 4, 8, 5);
        assertEquals("Enter one more time", status.getText().toString());
        draw(pattern, 0, 4, 8, 5);
        assertEquals("Matched Click Save", status.getText().toString());

        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored password is the dot ids of the pattern in order, so 0, 4, 8, 5 becomes
        // "0485".
        assertEquals("0485", PasswordStore.getPassword(app));
        assertTrue(((Switch) activity.findViewById(R.id.switch_password)).isChecked());
        // The activity finishes only after a short delay posted to the main looper, so the clock
        // is moved 10 ms ahead before checking.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondDrawingThatDiffersAsksAgain() {
        PasswordActivity activity = Robolectric.setupActivity(PasswordActivity.class);
        PatternLockView pattern = activity.findViewById(R.id.pattern_lock_view);
        TextView status = activity.findViewById(R.id.statusdata);
        // The drawing that differs becomes the new first entry, so one more matching drawing of 6,
        // 7, 8 moves the status back to "Enter one more time" rather than to a match.
        draw(pattern, 0, 1, 2);
        draw(pattern, 6, 7, 8);
        assertEquals("Pattern not match re-enter!", status.getText().toString());
        draw(pattern, 6, 7, 8);
        assertEquals("Enter one more time", status.getText().toString());

        activity.findViewById(R.id.save).performClick();
        // An empty string is what PasswordStore gives when no pattern is stored.
        assertEquals("nothing is saved without a match", "", PasswordStore.getPassword(app));
    }

    @Test
    public void theSwitchTurnedOffWithNothingConfirmedClearsThePattern() {
        // A stored pattern makes the switch start checked, and turning it off with no new pattern
        // confirmed leaves an empty password.
        PasswordStore.savePassword(app, "036");
        PasswordActivity activity = Robolectric.setupActivity(PasswordActivity.class);
        Switch lock = activity.findViewById(R.id.switch_password);
        assertTrue(lock.isChecked());
        lock.performClick();
        assertFalse(lock.isChecked());
        assertEquals("", PasswordStore.getPassword(app));
    }
}
