package unnamed;

/**
 * A serial line's settings: baud rate, data bits (5-8), stop bits, parity and flow control.
 */
public final class SerialConfig {
    public final int baudRate;
    public final int dataBits;
    public final StopBits stopBits;
    public final Parity parity;
    public final FlowControl flowControl;

    public SerialConfig(int baudRate, int dataBits, StopBits stopBits, Parity parity, FlowControl flowControl) {
        this.baudRate = baudRate;
        this.dataBits = dataBits;
        this.stopBits = stopBits;
        this.parity = parity;
        this.flowControl = flowControl;
    }
}
