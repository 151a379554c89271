package org.talrelix.terminal;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

/**
 * How a one-finger swipe on the terminal is turned into scroll steps: the terminal's own handling,
 * one step per swipe that may turn back, or steps that follow the finger one row height at a time.
 */
public enum SingleTouchSwipeMode
{
    Default,
    SingleStepWithReversal,
    TrackFingerByRowHeight;

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = AndroidHelpers.enumEntries(values());
}
