/*
 * Lists sixteen channel events: opening, open confirmed or failed, sending and receiving data,
 * EOF, requests, window adjustments and close, plus disconnect.
 */
package unnamed;

public enum ChannelEvent {
    ACCEPT_REMOTE_OPEN,
    ALLOCATE_LOCAL_OPEN,
    DISCONNECT,
    OPEN_CONFIRMED,
    OPEN_FAILED,
    RECEIVE_CLOSE,
    RECEIVE_DATA,
    RECEIVE_EOF,
    RECEIVE_REQUEST,
    RECEIVE_REQUEST_WITHOUT_REPLY,
    RECEIVE_WINDOW_ADJUST,
    SEND_CLOSE,
    SEND_DATA,
    SEND_EOF,
    SEND_REQUEST,
    SEND_WINDOW_ADJUST,
}
