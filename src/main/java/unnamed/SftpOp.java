/*
 * Names the steps of an SFTP exchange, from the init and version handshake to disconnect, in
 * declaration order.
 */
package unnamed;

public enum SftpOp {
    SEND_INIT,
    RECEIVE_VERSION,
    SEND_OPEN_FILE,
    SEND_OPEN_DIR,
    SEND_READ,
    SEND_WRITE,
    SEND_READDIR,
    SEND_CLOSE_HANDLE,
    SEND_REQUEST,
    DELIVER_HANDLE,
    DELIVER_DATA,
    DELIVER_NAME,
    DELIVER_ATTRS,
    DELIVER_STATUS,
    DISCONNECT_SFTP,
}
