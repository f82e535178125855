/*
 * Lets the user set a lock pattern by drawing it twice on a 3x3 pattern grid, then stores it
 * through PasswordStore when Save is pressed. The pattern listener's onComplete moves through a
 * small state machine in patternStep: it records the first drawing, compares the second with it
 * and, on a match, puts the result in savedPattern. The Save button and the lock switch both read
 * savedPattern, so a pattern drawn in this session decides what they do. The Rx subscriptions only
 * write log lines.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.andrognito.rxpatternlockview.RxPatternLockView;
import com.andrognito.rxpatternlockview.events.PatternLockCompleteEvent;
import com.andrognito.rxpatternlockview.events.PatternLockCompoundEvent;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;

import base.BaseActivity;
import helpers.PasswordStore;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PasswordActivity extends BaseActivity {
    Switch passwordSwitch;

    TextView statusText;

    /**
     * Which drawing the next completed pattern is: 1 means the first entry and 2 means the
     * confirmation; onComplete sets it back to 0 and then adds one, so each cycle restarts at 1.
     */
    int patternStep = 1;

    /**
     * Pattern string from step 1, which the step 2 drawing must equal; it is cleared on a
     * mismatch.
     */
    String firstPattern = "";

    /**
     * Empty until a confirmation matches; after that it keeps the last confirmed pattern, even if
     * a later attempt does not match.
     */
    String savedPattern = "";

    /**
     * Set to true when the confirmation drawing matches the first one.
     */
    boolean patternMatched = false;

    PatternLockView patternView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = "PasswordActivity";
        setContentView(R.layout.activity_password_changed);
        statusText = findViewById(R.id.statusdata);
        patternView = findViewById(R.id.pattern_lock_view);
        passwordSwitch = findViewById(R.id.switch_password);
        // The switch starts on only if the stored password is not empty.
        passwordSwitch.setChecked(!PasswordStore.getPassword(PasswordActivity.this).equals(""));
        passwordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The choice uses this session's savedPattern, not the stored value. With no
                // confirmed pattern, any toggle forces the switch off and clears the stored
                // password. Otherwise the switch is forced back on.
                if (savedPattern.equals("")) {
                    passwordSwitch.setChecked(false);
                    PasswordStore.setPassword(PasswordActivity.this, "");
                    Toast.makeText(PasswordActivity.this, "Unlocked", Toast.LENGTH_SHORT).show();
                } else {
                    passwordSwitch.setChecked(true);
                    Toast.makeText(PasswordActivity.this, "Locked", Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (savedPattern == null) {
                    Toast.makeText(PasswordActivity.this, "Enter Pattern!", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty savedPattern means no pattern was confirmed, so nothing is saved;
                    // the screen still closes below.
                    if (!savedPattern.equals("")) {
                        PasswordStore.savePassword(PasswordActivity.this, savedPattern);
                        passwordSwitch.setChecked(true);
                    } else {
                        Toast.makeText(PasswordActivity.this, "Try Again!", Toast.LENGTH_SHORT).show();
                    }
                    // Closes the screen on this thread's looper after a 2 ms delay, whether or not
                    // a pattern was saved.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2);
                }
            }
        });
        PatternLockViewListener patternListener = new PatternLockViewListener() {
            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                Log.d(getClass().getName(), "Pattern complete");
                String pat = PatternLockUtils.patternToString(patternView, pattern);
                // Looks up the same status view again before writing messages to it.
                statusText = findViewById(R.id.statusdata);
                // Step 1 records the pattern, step 2 asks for it again to confirm
                if (patternStep == 1) {
                    firstPattern = pat;
                    if (patternView != null) {
                        try {
                            if (statusText != null)
                                statusText.setText("Enter one more time");
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                        // Clears the drawn dots so the user can draw the confirmation on an empty
                        // grid.
                        patternView.clearPattern();
                    }
                }
                // This is not an else-if because step 1 only becomes 2 at the increment below, so
                // one call never runs both branches. For example, drawing "012" twice gives
                // savedPattern "012" and patternStep back at 1.
                if (patternStep == 2) {
                    if (firstPattern.equals(pat)) {
                        savedPattern = pat;
                        patternMatched = true;
                        statusText.setText("Matched Click Save");
                        // Setting this to 0 lets the increment below turn it into 1, so another
                        // pair of drawings can replace the pattern.
                        patternStep = 0;
                    } else {
                        statusText.setText("Pattern not match re-enter!");
                        patternStep = 0;
                        // Clearing firstPattern makes the next drawing count as a new first entry.
                        firstPattern = "";
                    }
                }
                patternStep++;
            }

            @Override
            public void onCleared() {
                Log.d(getClass().getName(), "Pattern has been cleared");
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
                Log.d(getClass().getName(), "Pattern progress");
            }

            @Override
            public void onStarted() {
                Log.d(getClass().getName(), "Pattern drawing started");
            }
        };
        // A dot count of 3 gives the library's 3x3 grid. The lines after this set sizes, animation
        // times, colour and visible (non-stealth) paths.
        patternView.setDotCount(3);
        patternView.setDotNormalSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_size));
        patternView.setDotSelectedSize((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_dot_selected_size));
        patternView.setPathWidth((int) ResourceUtils.getDimensionInPx(this, R.dimen.pattern_lock_path_width));
        patternView.setAspectRatioEnabled(true);
        patternView.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS);
        patternView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        patternView.setDotAnimationDuration(150);
        patternView.setPathEndAnimationDuration(100);
        patternView.setCorrectStateColor(ResourceUtils.getColor(this, R.color.white));
        patternView.setInStealthMode(false);
        patternView.setTactileFeedbackEnabled(true);
        patternView.setInputEnabled(true);
        patternView.addPatternLockListener(patternListener);
        // These subscriptions only log. Saving is driven entirely by patternListener.
        RxPatternLockView.patternComplete(patternView)
                .subscribe(new Consumer<PatternLockCompleteEvent>() {
                    @Override
                    public void accept(PatternLockCompleteEvent event) {
                        Log.d(getClass().getName(), "Complete");
                    }
                });
        RxPatternLockView.patternChanges(patternView)
                .subscribe(new Consumer<PatternLockCompoundEvent>() {
                    @Override
                    public void accept(PatternLockCompoundEvent p) {
                        // Each known event type code gets its own log line; any other code is
                        // ignored.
                        if (p.getEventType() == 0)
                            Log.d(getClass().getName(), "Pattern drawing started");
                        else if (p.getEventType() == 1)
                            Log.d(getClass().getName(), "Pattern progress");
                        else if (p.getEventType() == 2)
                            Log.d(getClass().getName(), "Pattern complete");
                        else if (p.getEventType() == 3)
                            Log.d(getClass().getName(), "Pattern has been cleared");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
