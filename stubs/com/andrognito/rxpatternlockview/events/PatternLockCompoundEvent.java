// Stand-in for the pattern-lock library (com.andrognito rxpatternlockview), which no registry here
// serves: only the members this app calls.
package com.andrognito.rxpatternlockview.events;

/** One event of a drawing: 0 started, 1 progress, 2 complete, 3 cleared. */
public class PatternLockCompoundEvent {
    final int eventType;

    public PatternLockCompoundEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
