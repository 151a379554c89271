package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stand-in for the USB serial driver library the app is built against (not served): a CDC ACM
 * port over the platform's UsbDeviceConnection, with the members the app calls. open() claims the
 * control and data interfaces, finds the bulk endpoints and readies a request on the IN endpoint,
 * setParameters() sends SET_LINE_CODING, write() is a bulk OUT transfer, read() queues the request and
 * waits for the device's packet.
 */
public final class UsbSerialPort {
    public final UsbDevice device;
    UsbDeviceConnection connection;
    private UsbInterface controlInterface;
    private UsbInterface dataInterface;
    private UsbEndpoint writeEndpoint;
    private UsbEndpoint readEndpoint;
    private UsbRequest readRequest;
    private int readSize;

    public UsbSerialPort(UsbDevice device) {
        this.device = device;
    }

    public void open(UsbDeviceConnection connection) throws IOException {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface candidate = device.getInterface(i);
            if (candidate.getInterfaceClass() == UsbConstants.USB_CLASS_COMM && controlInterface == null) controlInterface = candidate;
            if (candidate.getInterfaceClass() != UsbConstants.USB_CLASS_CDC_DATA || dataInterface != null) continue;
            dataInterface = candidate;
            for (int e = 0; e < candidate.getEndpointCount(); e++) {
                UsbEndpoint endpoint = candidate.getEndpoint(e);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    writeEndpoint = endpoint;
                }
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    readEndpoint = endpoint;
                }
            }
        }
        if (dataInterface == null || writeEndpoint == null || readEndpoint == null) throw new IOException("No CDC data interface on " + device.getDeviceName());
        if (controlInterface != null && !connection.claimInterface(controlInterface, true)) throw new IOException("Could not claim the control interface");
        if (!connection.claimInterface(dataInterface, true)) throw new IOException("Could not claim the data interface");
        UsbRequest request = new UsbRequest();
        if (!request.initialize(connection, readEndpoint)) throw new IOException("Could not ready the read request");
        this.readRequest = request;
        this.readSize = readEndpoint.getMaxPacketSize();
        this.connection = connection;
    }

    /** The bulk IN endpoint the device's bytes come from. */
    public UsbEndpoint getReadEndpoint() {
        return readEndpoint;
    }

    /**
     * How reads are queued: this port keeps the one request open() readied (bufferCount 0, a read
     * at a time); each read asks for at most bufferSize bytes, else the endpoint's packet size.
     */
    public void setReadQueue(int bufferCount, int bufferSize) {
        if (bufferSize > 0) readSize = bufferSize;
    }

    /**
     * Waits for the device's next packet and copies it into dest; the number of bytes read. The
     * request stays queued until the packet comes or the port closes, so the timeout is not used.
     */
    public int read(byte[] dest, int timeout) throws IOException {
        UsbDeviceConnection open = connection;
        UsbRequest request = readRequest;
        if (open == null || request == null) throw new IOException("Port not open");
        ByteBuffer buffer = ByteBuffer.wrap(dest, 0, Math.min(dest.length, readSize));
        if (!request.queue(buffer)) throw new IOException("Read request failed");
        if (open.requestWait() != request) throw new IOException("Read wait failed");
        return buffer.position();
    }

    /** Line coding: baud rate (little-endian), stop bits (0 = 1, 1 = 1.5, 2 = 2), parity, data bits. */
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        byte stop = (byte) (stopBits == 2 ? 2 : stopBits == 3 ? 1 : 0);
        byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24), stop, (byte) parity, (byte) dataBits};
        int index = controlInterface != null ? controlInterface.getId() : 0;
        if (connection.controlTransfer(0x21, 0x20, 0, index, coding, coding.length, 5000) < 0) throw new IOException("SET_LINE_CODING failed");
    }

    public void write(byte[] data, int timeout) throws IOException {
        UsbDeviceConnection open = connection;
        if (open == null) throw new IOException("Port not open");
        int offset = 0;
        while (offset < data.length) {
            int sent = open.bulkTransfer(writeEndpoint, data, offset, data.length - offset, timeout);
            if (sent <= 0) throw new IOException("Write failed after " + offset + " of " + data.length + " bytes");
            offset += sent;
        }
    }

    public void close() {
        UsbDeviceConnection open = connection;
        connection = null;
        if (open == null) return;
        UsbRequest request = readRequest;
        readRequest = null;
        if (request != null) {
            try {
                request.cancel();
            } catch (RuntimeException ignored) {
                // A request not queued has nothing to cancel.
            }
            request.close();
        }
        if (dataInterface != null) open.releaseInterface(dataInterface);
        if (controlInterface != null) open.releaseInterface(controlInterface);
        open.close();
    }
}
