// Stand-in for the pattern-lock library (com.andrognito rxpatternlockview), which no registry here
// serves: only the members this app calls.
package com.andrognito.rxpatternlockview.events;

/** A pattern was drawn to its end. */
public class PatternLockCompleteEvent {
}
