// Stand-in for the pattern-lock library (com.andrognito rxpatternlockview), which no registry here
// serves: only the members this app calls, over rxjava2.
package com.andrognito.rxpatternlockview;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.rxpatternlockview.events.PatternLockCompleteEvent;
import com.andrognito.rxpatternlockview.events.PatternLockCompoundEvent;

import java.util.List;

import io.reactivex.Observable;

public class RxPatternLockView {
    public static Observable<PatternLockCompleteEvent> patternComplete(PatternLockView view) {
        return patternChanges(view)
                .filter(event -> event.getEventType() == 2)
                .map(event -> new PatternLockCompleteEvent());
    }

    /** Every change of the drawing, as it happens, from the moment of subscribing. */
    public static Observable<PatternLockCompoundEvent> patternChanges(PatternLockView view) {
        return Observable.create(emitter -> view.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
                emitter.onNext(new PatternLockCompoundEvent(0));
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
                emitter.onNext(new PatternLockCompoundEvent(1));
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                emitter.onNext(new PatternLockCompoundEvent(2));
            }

            @Override
            public void onCleared() {
                emitter.onNext(new PatternLockCompoundEvent(3));
            }
        }));
    }
}
