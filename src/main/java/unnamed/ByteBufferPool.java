package unnamed;

import android.util.Log;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The usbredir session (the usbredir protocol: little-endian packets of a type, a length and an id):
 * both sides send a hello (a 64-byte version string and a capability word), then this side announces
 * the exported device with interface_info, ep_info and device_connect, read from its raw descriptors.
 * Then it reads the peer's packets: control, bulk and interrupt packets go to their workers
 * (UsbControlTask kinds 1 and 2, UsbBulkTransferTask) on worker threads, which write their replies
 * under the session's write lock; configuration, alternate setting, interrupt receiving and cancel
 * requests are answered here. Isochronous streams are not served.
 */
public final class ByteBufferPool {
    static final int HELLO = 0, DEVICE_CONNECT = 1, INTERFACE_INFO = 4, EP_INFO = 5;
    static final int SET_CONFIGURATION = 6, GET_CONFIGURATION = 7, CONFIGURATION_STATUS = 8;
    static final int SET_ALT_SETTING = 9, GET_ALT_SETTING = 10, ALT_SETTING_STATUS = 11;
    static final int START_INTERRUPT_RECEIVING = 15, STOP_INTERRUPT_RECEIVING = 16, INTERRUPT_RECEIVING_STATUS = 17;
    static final int CANCEL_DATA_PACKET = 21, CONTROL_PACKET = 100, BULK_PACKET = 101, INTERRUPT_PACKET = 103;
    static final int CAP_CONNECT_DEVICE_VERSION = 1, CAP_EP_INFO_MAX_PACKET_SIZE = 4, CAP_64BITS_IDS = 5;
    static final int STATUS_SUCCESS = 0, STATUS_STALL = 4;

    private ByteBufferPool() {
    }

    /** Runs one client's session until the peer closes the stream. */
    public static void runSession(BufferedInputStream input, OutputStream output, byte[] descriptors, TypedWrapper device) throws IOException {
        DataInputStream in = new DataInputStream(input);
        int ownCaps = (1 << CAP_CONNECT_DEVICE_VERSION) | (1 << CAP_EP_INFO_MAX_PACKET_SIZE) | (1 << CAP_64BITS_IDS);
        ByteBuffer hello = packet(68);
        hello.put(Arrays.copyOf("UsbRedirServer".getBytes(StandardCharsets.US_ASCII), 64)).putInt(ownCaps);
        send(output, HELLO, hello, false);

        long[] header = readHeader(in, false);
        if (header == null || header[0] != HELLO || header[1] < 64) {
            throw new IOException("usbredir peer did not start with hello");
        }
        byte[] body = new byte[(int) header[1]];
        in.readFully(body);
        int peerCaps = body.length >= 68 ? ByteBuffer.wrap(body, 64, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() : 0;
        int caps = ownCaps & peerCaps;
        boolean ids64 = (caps & (1 << CAP_64BITS_IDS)) != 0;
        Log.i("UsbRedirServer", "usbredir peer " + new String(body, 0, 64, StandardCharsets.US_ASCII).trim() + " for " + device.deviceName);

        // interface_info and ep_info from the first configuration's alternate setting 0
        ByteBuffer interfaces = packet(132);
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
        send(output, INTERFACE_INFO, interfaces, ids64);

        boolean maxPacket = (caps & (1 << CAP_EP_INFO_MAX_PACKET_SIZE)) != 0;
        ByteBuffer endpoints = packet(maxPacket ? 160 : 96);
        endpoints.put(epType).put(epInterval).put(epInterface);
        if (maxPacket) {
            for (short size : epMaxPacket) {
                endpoints.putShort(size);
            }
        }
        send(output, EP_INFO, endpoints, ids64);

        // speed from bcdUSB: 3.x super, 2.x high, else full
        int bcdUsb = (descriptors[2] & 0xff) | (descriptors[3] & 0xff) << 8;
        boolean version = (caps & (1 << CAP_CONNECT_DEVICE_VERSION)) != 0;
        ByteBuffer connect = packet(version ? 10 : 8);
        connect.put((byte) (bcdUsb >= 0x300 ? 3 : bcdUsb >= 0x200 ? 2 : 1)).put(descriptors[4]).put(descriptors[5]).put(descriptors[6]);
        connect.put(descriptors, 8, 4);
        if (version) {
            connect.put(descriptors, 12, 2);
        }
        send(output, DEVICE_CONNECT, connect, ids64);

        DataOutputStream out = new DataOutputStream(output);
        Object writeLock = new Object();
        ConcurrentHashMap.KeySetView<Long, Boolean> cancelled = ConcurrentHashMap.newKeySet();
        ConcurrentHashMap<Integer, Long> receiving = new ConcurrentHashMap<>();
        ExecutorService workers = Executors.newCachedThreadPool();
        long[] receiveIds = {0x7fffffffL};
        try {
            while ((header = readHeader(in, ids64)) != null) {
                int type = (int) header[0];
                long id = header[2];
                body = new byte[(int) header[1]];
                in.readFully(body);
                ByteBuffer fields = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                switch (type) {
                    case CONTROL_PACKET: {
                        // endpoint, request, request type, status, value, index, length; an OUT request's data follows
                        int endpoint = fields.get() & 0xff, request = fields.get() & 0xff, requestType = fields.get() & 0xff;
                        fields.get();
                        int value = fields.getShort() & 0xffff, index = fields.getShort() & 0xffff, length = fields.getShort() & 0xffff;
                        ControlPacket packet = new ControlPacket(id, endpoint, request, requestType, value, index, length, Arrays.copyOfRange(body, 10, body.length));
                        workers.execute(new UsbControlTask(packet, device, ids64, writeLock, cancelled, out));
                        break;
                    }
                    case BULK_PACKET: {
                        // endpoint, status, length, stream id; an OUT transfer's data follows
                        int endpoint = fields.get() & 0xff;
                        fields.get();
                        int length = fields.getShort() & 0xffff, streamId = fields.getInt();
                        BulkPacket packet = new BulkPacket(id, endpoint, length, Arrays.copyOfRange(body, 8, body.length));
                        workers.execute(new UsbBulkTransferTask(packet, false, device, cancelled, streamId, ids64, writeLock, out));
                        break;
                    }
                    case INTERRUPT_PACKET: {
                        // endpoint, status, length, then the OUT data
                        int endpoint = fields.get() & 0xff, status = fields.get() & 0xff, length = fields.getShort() & 0xffff;
                        InterruptPacket packet = new InterruptPacket(id, endpoint, status, Arrays.copyOfRange(body, 4, body.length), length);
                        workers.execute(new UsbControlTask(packet, device, cancelled, ids64, writeLock, out));
                        break;
                    }
                    case CANCEL_DATA_PACKET:
                        // the worker holding this id drops its reply
                        cancelled.add(id);
                        break;
                    case SET_CONFIGURATION: {
                        int configuration = body[0] & 0xff;
                        int status = setConfiguration(device, configuration) ? STATUS_SUCCESS : STATUS_STALL;
                        reply(writeLock, out, id, CONFIGURATION_STATUS, ids64, status, configuration);
                        break;
                    }
                    case GET_CONFIGURATION: {
                        // GET_CONFIGURATION on the device itself
                        byte[] current = standardRequest(device, 0x80, 8, 0, 1);
                        reply(writeLock, out, id, CONFIGURATION_STATUS, ids64, current.length == 1 ? STATUS_SUCCESS : STATUS_STALL, current.length == 1 ? current[0] : 0);
                        break;
                    }
                    case SET_ALT_SETTING: {
                        int iface = body[0] & 0xff, alt = body[1] & 0xff;
                        int status = setAltSetting(device, iface, alt) ? STATUS_SUCCESS : STATUS_STALL;
                        reply(writeLock, out, id, ALT_SETTING_STATUS, ids64, status, iface, alt);
                        break;
                    }
                    case GET_ALT_SETTING: {
                        // GET_INTERFACE on the device itself
                        int iface = body[0] & 0xff;
                        byte[] current = standardRequest(device, 0x81, 10, iface, 1);
                        reply(writeLock, out, id, ALT_SETTING_STATUS, ids64, current.length == 1 ? STATUS_SUCCESS : STATUS_STALL, iface, current.length == 1 ? current[0] : 0xff);
                        break;
                    }
                    case START_INTERRUPT_RECEIVING: {
                        // the IN endpoint is read packet after packet until the peer stops it
                        int endpoint = body[0] & 0xff;
                        int packetSize = maxPacketSize(descriptors, endpoint);
                        reply(writeLock, out, id, INTERRUPT_RECEIVING_STATUS, ids64, STATUS_SUCCESS, endpoint);
                        if (receiving.putIfAbsent(endpoint, 0L) == null) {
                            workers.execute(() -> {
                                while (receiving.containsKey(endpoint) && !Thread.currentThread().isInterrupted()
                                        && ((UsbConnection) device.connection).openDevices.containsKey((String) device.deviceName)) {
                                    long packetId;
                                    synchronized (receiveIds) {
                                        packetId = ++receiveIds[0];
                                    }
                                    if (receiving.replace(endpoint, packetId) == null) {
                                        break;
                                    }
                                    new UsbControlTask(new InterruptPacket(packetId, endpoint, 0, new byte[0], packetSize), device, cancelled, ids64, writeLock, out).run();
                                }
                            });
                        }
                        break;
                    }
                    case STOP_INTERRUPT_RECEIVING: {
                        int endpoint = body[0] & 0xff;
                        Long polling = receiving.remove(endpoint);
                        if (polling != null && polling != 0L) {
                            // ends the read in progress without a reply
                            cancelled.add(polling);
                        }
                        reply(writeLock, out, id, INTERRUPT_RECEIVING_STATUS, ids64, STATUS_SUCCESS, endpoint);
                        break;
                    }
                    default:
                        Log.w("UsbRedirServer", "usbredir packet type " + type + " not handled");
                }
            }
        } finally {
            receiving.clear();
            workers.shutdownNow();
        }
    }

    /** A status packet of type whose body is the given bytes, written under the session's lock. */
    private static void reply(Object writeLock, DataOutputStream out, long id, int type, boolean ids64, int... fields) throws IOException {
        byte[] body = new byte[fields.length];
        for (int i = 0; i < fields.length; i++) {
            body[i] = (byte) fields[i];
        }
        FrameWriter.write(writeLock, out, PacketCodec.encodeFrame(id, type, ids64, body));
    }

    /** A standard IN request to the device; no bytes when it fails. */
    private static byte[] standardRequest(TypedWrapper device, int requestType, int request, int index, int length) {
        try {
            return device.controlTransfer(new byte[0], requestType, request, 0, index, length);
        } catch (Exception e) {
            Log.w("UsbRedirServer", "request 0x" + Integer.toHexString(request) + " failed: " + e.getMessage());
            return new byte[0];
        }
    }

    /** Selects the device's configuration whose value is configuration. */
    private static boolean setConfiguration(TypedWrapper device, int configuration) {
        UsbConnection broker = (UsbConnection) device.connection;
        UsbDevice usb = broker.devices.get((String) device.deviceName);
        UsbDeviceConnection connection = broker.openDevices.get((String) device.deviceName);
        if (usb == null || connection == null) {
            return false;
        }
        for (int i = 0; i < usb.getConfigurationCount(); i++) {
            if (usb.getConfiguration(i).getId() == configuration) {
                return connection.setConfiguration(usb.getConfiguration(i));
            }
        }
        return false;
    }

    /** Selects alternate setting alt of interface iface. */
    private static boolean setAltSetting(TypedWrapper device, int iface, int alt) {
        UsbConnection broker = (UsbConnection) device.connection;
        UsbDevice usb = broker.devices.get((String) device.deviceName);
        UsbDeviceConnection connection = broker.openDevices.get((String) device.deviceName);
        if (usb == null || connection == null) {
            return false;
        }
        for (int i = 0; i < usb.getInterfaceCount(); i++) {
            UsbInterface candidate = usb.getInterface(i);
            if (candidate.getId() == iface && candidate.getAlternateSetting() == alt) {
                return connection.setInterface(candidate);
            }
        }
        return false;
    }

    /** wMaxPacketSize of the endpoint at address in the raw descriptors (64 when none names it). */
    private static int maxPacketSize(byte[] descriptors, int address) {
        for (int i = 0; i + 5 < descriptors.length && descriptors[i] > 0; i += descriptors[i] & 0xff) {
            if (descriptors[i + 1] == 5 && (descriptors[i + 2] & 0xff) == address) {
                return ((descriptors[i + 4] & 0xff) | (descriptors[i + 5] & 0xff) << 8) & 0x7ff;
            }
        }
        return 64;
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

    /** A packet body of length bytes (its header is added when it is sent). */
    private static ByteBuffer packet(int length) {
        return ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static void send(OutputStream output, int type, ByteBuffer body, boolean ids64) throws IOException {
        output.write(PacketCodec.encodeFrame(0, type, ids64, body.array()));
        output.flush();
    }

    /**
     * The next header's type, length and id (32 bits, or 64 with ids64), or null at the end of
     * the stream.
     */
    private static long[] readHeader(DataInputStream in, boolean ids64) throws IOException {
        byte[] raw = new byte[ids64 ? 16 : 12];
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
        return new long[] {type, length, ids64 ? header.getLong() : header.getInt() & 0xffffffffL};
    }
}
