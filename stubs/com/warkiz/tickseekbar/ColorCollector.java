/* Stand-in for the tick seek bar library (not served by any registry): only the members this app calls, written from its callers. */
package com.warkiz.tickseekbar;

/** Lets the caller colour each track section (the part between two neighbouring ticks). */
public interface ColorCollector {

    /**
     * colors has one slot per section, left to right, pre-filled with the default colour.
     * Return true to use the filled array, false to keep the default track.
     */
    boolean collectSectionTrackColor(int[] colors);
}
