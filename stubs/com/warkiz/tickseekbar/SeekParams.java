/* Stand-in for the tick seek bar library (not served by any registry): only the members this app calls, written from its callers. */
package com.warkiz.tickseekbar;

/** Snapshot passed to OnSeekChangeListener.onSeeking. */
public class SeekParams {
    /** The tick the thumb is on, 0..max. */
    public int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
