// Stand-in for the pattern-lock library (com.andrognito patternlockview), which no registry here
// serves: only the members this app calls.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {
    /** The text form of a pattern: the ids of its dots in drawing order, e.g. "0124". */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder text = new StringBuilder();
        for (PatternLockView.Dot dot : pattern)
            text.append(dot.getRow() * view.getDotCount() + dot.getColumn());
        return text.toString();
    }
}
