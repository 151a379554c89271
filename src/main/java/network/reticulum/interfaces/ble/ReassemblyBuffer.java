/*
 * Holds the fragments of one message from one sender while they are collected, along with the
 * expected fragment count and the time collection started.
 */
package network.reticulum.interfaces.ble;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

final class ReassemblyBuffer {
    private final int total;
    private final String senderId;
    private final long startTimeMs;
    /**
     * Keyed by fragment index; LinkedHashMap keeps arrival order, and a repeated index overwrites
     * the earlier bytes.
     */
    private final Map<Integer, byte[]> fragments;

    public ReassemblyBuffer(int total, String senderId, long startTimeMs) {
        this.total = total;
        this.senderId = senderId;
        this.startTimeMs = startTimeMs;
        fragments = new LinkedHashMap<>();
    }

    /**
     * When bit 4 of mask is set, startTimeMs is replaced by the current wall-clock time, so
     * callers may omit it.
     */
    public ReassemblyBuffer(int total, String senderId, long startTimeMs, int mask, DefaultConstructorMarker marker) {
        this(total, senderId, (mask & 4) != 0 ? System.currentTimeMillis() : startTimeMs);
    }

    /**
     * Returns the live map rather than a copy, so fragments are added through it.
     */
    public final Map<Integer, byte[]> getFragments() {
        return fragments;
    }

    public final String getSenderId() {
        return senderId;
    }

    public final long getStartTimeMs() {
        return startTimeMs;
    }

    public final int getTotal() {
        return total;
    }
}
