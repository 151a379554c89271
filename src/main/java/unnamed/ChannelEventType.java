/*
 * Enumerates fifteen channel event kinds, from sending and completing an open through data
 * delivery and window adjustment to closing.
 */
package unnamed;

public enum ChannelEventType {
    ADJUST_WINDOW,
    CLOSE_CHANNEL,
    CLOSE_INBOUND_STREAMS,
    COMPLETE_OPEN,
    DELIVER_DATA,
    DELIVER_REQUEST,
    FAIL_OPEN,
    SEND_CLOSE,
    SEND_DATA,
    SEND_EOF,
    SEND_OPEN,
    SEND_OPEN_CONFIRMATION,
    SEND_REQUEST,
    SEND_REQUEST_REPLY,
    SEND_WINDOW_ADJUST
}
