/*
 * Lists the three flow-control modes a caller can choose: none, RTS/CTS or XON/XOFF.
 */
package unnamed;

public enum FlowControl {
    NONE,
    RTS_CTS,
    XON_XOFF
}
