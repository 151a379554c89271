package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The usbredir session (the usbredir protocol: little-endian packets of a type, a length and an id):
 * both sides send a hello (a 64-byte version string and a capability word), then this side announces
 * the exported device with interface_info, ep_info and device_connect, read from its raw descriptors.
 */
public final class ByteBufferPool {
    static final int HELLO = 0, DEVICE_CONNECT = 1, INTERFACE_INFO = 4, EP_INFO = 5;
    static final int CAP_CONNECT_DEVICE_VERSION = 1, CAP_EP_INFO_MAX_PACKET_SIZE = 4;

    private ByteBufferPool() {
    }

    /** Runs one client's session until the peer closes the stream. */
    public static void runSession(BufferedInputStream input, OutputStream output, byte[] descriptors, TypedWrapper device) throws IOException {
        DataInputStream in = new DataInputStream(input);
        int ownCaps = (1 << CAP_CONNECT_DEVICE_VERSION) | (1 << CAP_EP_INFO_MAX_PACKET_SIZE);
        ByteBuffer hello = packet(HELLO, 68);
        hello.put(Arrays.copyOf("UsbRedirServer".getBytes(StandardCharsets.US_ASCII), 64)).putInt(ownCaps);
        send(output, hello);

        int[] header = readHeader(in);
        if (header == null || header[0] != HELLO || header[1] < 64) {
            throw new IOException("usbredir peer did not start with hello");
        }
        byte[] body = new byte[header[1]];
        in.readFully(body);
        int peerCaps = body.length >= 68 ? ByteBuffer.wrap(body, 64, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() : 0;
        int caps = ownCaps & peerCaps;
        Log.i("UsbRedirServer", "usbredir peer " + new String(body, 0, 64, StandardCharsets.US_ASCII).trim() + " for " + device.deviceName);

        // interface_info and ep_info from the first configuration's alternate setting 0
        ByteBuffer interfaces = packet(INTERFACE_INFO, 132);
        byte[] ifNumber = new byte[32], ifClass = new byte[32], ifSub = new byte[32], ifProto = new byte[32];
        byte[] epType = new byte[32], epInterval = new byte[32], epInterface = new byte[32];
        short[] epMaxPacket = new short[32];
        Arrays.fill(epType, (byte) 255);
        epType[0] = epType[16] = 0;
        epMaxPacket[0] = epMaxPacket[16] = (short) (descriptors[7] & 0xff);
        int count = 0, currentInterface = -1, configs = 0;
        for (int i = 0; i + 1 < descriptors.length && descriptors[i] > 0; i += descriptors[i] & 0xff) {
            int type = descriptors[i + 1];
            if (type == 2 && ++configs > 1) {
                break;
            } else if (type == 4 && i + 7 < descriptors.length) {
                currentInterface = descriptors[i + 3] == 0 && count < 32 ? descriptors[i + 2] : -1;
                if (currentInterface >= 0) {
                    ifNumber[count] = descriptors[i + 2];
                    ifClass[count] = descriptors[i + 5];
                    ifSub[count] = descriptors[i + 6];
                    ifProto[count++] = descriptors[i + 7];
                }
            } else if (type == 5 && currentInterface >= 0 && i + 6 < descriptors.length) {
                int address = descriptors[i + 2] & 0xff;
                int index = ((address & 0x80) >> 3) | (address & 0x0f);
                epType[index] = (byte) (descriptors[i + 3] & 3);
                epMaxPacket[index] = (short) ((descriptors[i + 4] & 0xff) | (descriptors[i + 5] & 0xff) << 8);
                epInterval[index] = descriptors[i + 6];
                epInterface[index] = (byte) currentInterface;
            }
        }
        interfaces.putInt(count).put(ifNumber).put(ifClass).put(ifSub).put(ifProto);
        send(output, interfaces);

        boolean maxPacket = (caps & (1 << CAP_EP_INFO_MAX_PACKET_SIZE)) != 0;
        ByteBuffer endpoints = packet(EP_INFO, maxPacket ? 160 : 96);
        endpoints.put(epType).put(epInterval).put(epInterface);
        if (maxPacket) {
            for (short size : epMaxPacket) {
                endpoints.putShort(size);
            }
        }
        send(output, endpoints);

        // speed from bcdUSB: 3.x super, 2.x high, else full
        int bcdUsb = (descriptors[2] & 0xff) | (descriptors[3] & 0xff) << 8;
        boolean version = (caps & (1 << CAP_CONNECT_DEVICE_VERSION)) != 0;
        ByteBuffer connect = packet(DEVICE_CONNECT, version ? 10 : 8);
        connect.put((byte) (bcdUsb >= 0x300 ? 3 : bcdUsb >= 0x200 ? 2 : 1)).put(descriptors[4]).put(descriptors[5]).put(descriptors[6]);
        connect.put(descriptors, 8, 4);
        if (version) {
            connect.put(descriptors, 12, 2);
        }
        send(output, connect);

        while ((header = readHeader(in)) != null) {
            in.readFully(new byte[header[1]]);
            Log.w("UsbRedirServer", "usbredir packet type " + header[0] + " not handled");
        }
    }

    /**
     * NetworkType's fromName under the name the tunnels screen's view model calls it by: the type
     * whose id or constant name is name, or null when none is.
     */
    public static NetworkType fromName(String name) {
        for (NetworkType type : NetworkType.values()) {
            if (type.id.equals(name) || type.name().equals(name)) return type;
        }
        return null;
    }

    /**
     * KeyItem's lookup by id under the name the key-layout check calls it by: the toolbar key whose
     * id is id, or null when none is.
     */
    public static KeyItem findById(String id) {
        for (KeyItem key : KeyItem.values()) {
            if (key.id.equals(id)) return key;
        }
        return null;
    }

    private static ByteBuffer packet(int type, int length) {
        return ByteBuffer.allocate(12 + length).order(ByteOrder.LITTLE_ENDIAN).putInt(type).putInt(length).putInt(0);
    }

    private static void send(OutputStream output, ByteBuffer packet) throws IOException {
        output.write(packet.array());
        output.flush();
    }

    /** The next header's type and length (its id skipped), or null at the end of the stream. */
    private static int[] readHeader(DataInputStream in) throws IOException {
        byte[] raw = new byte[12];
        try {
            in.readFully(raw);
        } catch (EOFException end) {
            return null;
        }
        ByteBuffer header = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
        int type = header.getInt(), length = header.getInt();
        if (length < 0 || length > (1 << 24)) {
            throw new IOException("usbredir packet length " + length);
        }
        return new int[] {type, length};
    }
}
