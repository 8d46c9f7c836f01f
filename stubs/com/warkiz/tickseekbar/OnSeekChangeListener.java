/* Stand-in for the tick seek bar library (not served by any registry): only the members this app calls, written from its callers. */
package com.warkiz.tickseekbar;

public interface OnSeekChangeListener {

    /** Called while the user drags, each time the thumb moves onto another tick. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
