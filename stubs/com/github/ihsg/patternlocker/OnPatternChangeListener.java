// Stand-in for the pattern-lock library com.github.ihsg.patternlocker (not served by the registry).
package com.github.ihsg.patternlocker;

import java.util.List;

/** Follows a pattern being drawn: the cell indexes (0-8, row by row) in the order they were hit. */
public interface OnPatternChangeListener {
    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitIndexList);

    void onComplete(PatternLockerView view, List<Integer> hitIndexList);

    void onClear(PatternLockerView view);
}
