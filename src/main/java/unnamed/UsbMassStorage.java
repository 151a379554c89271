/*
 * Drives a USB mass-storage device over the bulk-only transport using SCSI commands. The
 * constructor picks the first class-8 interface and takes its bulk endpoints. It then runs INQUIRY
 * and READ CAPACITY (10) to fix the block size and sector count, and any failure aborts
 * construction. Every command goes through transceive, which under one lock sends a 31-byte
 * command wrapper, runs the data phase and reads the 13-byte status wrapper, so commands from
 * several threads never interleave. checkLbaRange bounds requests by the sector count, and
 * getSenseDescription fetches sense data as text.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class UsbMassStorage {

    public static final EditorKeyMapper DEVICE_TAG = new EditorKeyMapper((byte) 17);

    /**
     * Shared by every bulk transfer; its connection and deviceName are passed to each bulkTransfer
     * call.
     */
    public final UsbHandle transport;

    public final int bulkOutEndpoint;

    public final int bulkInEndpoint;

    /**
     * Number of addressable blocks: the last LBA reported by READ CAPACITY, plus one.
     */
    public final long sectorCount;

    public final int blockSize;

    /**
     * Guards commandTag and the whole command, data and status sequence on the endpoints.
     */
    public final Object lock;

    /**
     * Tag for the next command wrapper. It starts at 1 and wraps back to 1, so it stays within
     * 1..0x7FFFFFFF.
     */
    public int commandTag;

    public UsbMassStorage(UsbHandle transport, UsbDevice2 device) {
        try {
            this.transport = transport;
            this.lock = new Object();
            this.commandTag = 1;
            ArrayList interfaces = device.interfaces;
            String deviceName = device.name;
            Iterator i = interfaces.iterator();
            UsbInterface2 massStorage;
            while (true) {
                if (i.hasNext()) {
                    Object next = i.next();
                    UsbInterface2 intf = (UsbInterface2) next;
                    // Class 8 is the USB mass-storage class; the first such interface is used and
                    // any later one is ignored.
                    if (intf.interfaceClass != 8) {
                        continue;
                    } else {
                        massStorage = intf;
                        break;
                    }
                } else {
                    massStorage = null;
                    break;
                }
            }
            if (massStorage == null) {
                // With no class-8 interface, the device name goes to Unreachable.fail and
                // construction never completes.
                Unreachable.fail(deviceName.concat(" is not a USB mass-storage device (no class-8 interface)"));
                throw null;
            }
            int iOut = -1;
            int iIn = -1;
            // -1 marks an endpoint not yet found; if several bulk endpoints share a direction, the
            // last one listed wins.
            for (UsbEndpoint ep : (ArrayList<UsbEndpoint>) massStorage.endpoints) {
                String str = ep.type;
                if (str.equals("bulk")) {
                    String direction = ep.direction;
                    if (direction.equals("out")) {
                        iOut = ep.address;
                    }
                    if (direction.equals("in")) {
                        iIn = ep.address;
                    }
                }
            }
            // Both directions are required; otherwise the IOException below names the interface
            // and shows which address is still -1.
            if (iOut != -1 && iIn != -1) {
                this.bulkOutEndpoint = iOut;
                this.bulkInEndpoint = iIn;
                // INQUIRY, 36 bytes of response data
                byte[] inquiry = new byte[6];
                // INQUIRY opcode 0x12; byte 4 is the allocation length and matches the 36 bytes
                // the data phase expects.
                inquiry[0] = 0x12;
                inquiry[4] = 36;
                Pair2 pair = this.transceive(new ScsiCommand(inquiry, DataDirection.IN, 36), null, 0);
                ScsiStatus inquiryStatus = (ScsiStatus) pair.first;
                byte[] inquiryData = (byte[]) pair.second;
                int inquiryCode = inquiryStatus.status;
                if (inquiryCode != 0) {
                    Unreachable.fail("INQUIRY failed (" + inquiryCode + ")");
                    throw null;
                }
                // Fewer than 36 bytes would put the vendor, product and revision offsets past the
                // end of the data.
                if (inquiryData.length < 36) {
                    Preconditions.throwIllegalArgumentValue("INQUIRY data too short: " + inquiryData.length);
                    throw null;
                }
                // The identification fields are read but not kept.
                byte qualifier = inquiryData[1];
                String vendor = ByteUtils.readAscii(8, 8, inquiryData);
                String product = ByteUtils.readAscii(16, 16, inquiryData);
                String revision = ByteUtils.readAscii(32, 4, inquiryData);
                // READ CAPACITY (10), 8 bytes of response data
                byte[] readCapacity = new byte[10];
                // READ CAPACITY (10) opcode 0x25 with the rest zero, asking for the last LBA and
                // the block length.
                readCapacity[0] = 0x25;
                Pair2 pair2 = this.transceive(new ScsiCommand(readCapacity, DataDirection.IN, 8), null, 0);
                ScsiStatus capacityStatus = (ScsiStatus) pair2.first;
                byte[] capacityData = (byte[]) pair2.second;
                int capacityCode = capacityStatus.status;
                if (capacityCode != 0) {
                    Unreachable.fail("READ CAPACITY failed (" + capacityCode + ")");
                    throw null;
                }
                if (capacityData.length < 8) {
                    Preconditions.throwIllegalArgumentValue("READ CAPACITY data too short: " + capacityData.length);
                    throw null;
                }
                // Bytes 0..3 hold the last LBA and bytes 4..7 the block length, per READ CAPACITY
                // (10).
                long capacity = ByteUtils.readUInt32(0, capacityData);
                long blockSize = ByteUtils.readUInt32(4, capacityData);
                if (blockSize == 0L) {
                    throw new ScsiException("READ CAPACITY reported block size 0", 0);
                }
                // Larger lengths cannot be stored in the int blockSize field.
                if (blockSize > 0x7FFFFFFFL) {
                    String format = HashUtils.surround(blockSize, "READ CAPACITY block size ", " unsupported");
                    throw new ScsiException(format, 0);
                }
                this.blockSize = (int) blockSize;
                // Converts the last LBA to a count: a last LBA of 15,999 with 512-byte blocks
                // gives 16,000 sectors, or 8,192,000 bytes.
                this.sectorCount = capacity + 1L;
                return;
            }
            StringBuilder sb = new StringBuilder(deviceName);
            sb.append(": class-8 interface ");
            sb.append(massStorage.number);
            sb.append(" lacks bulk endpoints (out=");
            sb.append(iOut);
            sb.append(" in=");
            sb.append(iIn);
            sb.append(")");
            String message = sb.toString();
            throw new IOException(message);
        } catch (Throwable t) {
            // Any failure, checked or not, leaves through sneakyThrow without being declared.
            throw sneakyThrow(t);
        }
    }

    public final void checkLbaRange(int count, long lba) throws SectorRangeException {
        long sectors = this.sectorCount;
        // Rejects a negative LBA or a run that ends past the device. With 1000 sectors, LBA 998
        // and count 2 pass (998 + 2 = 1000), while count 3 gives 1001 and throws.
        if (lba < 0L || count + lba > sectors) {
            String part0 = HashUtils.concat(Strings.concat(count, "request out of range: LBA ", " +", lba), " beyond ",
                    sectors, " sectors");
            throw new SectorRangeException(part0, (byte) 6);
        }
    }

    public final Pair2 transceive(ScsiCommand cmd, byte[] outData, int outOffset) {
        try {
            Pair2 cmdPair;
            // Held across the whole exchange, so one command's wrapper, data and status are never
            // mixed with another thread's.
            synchronized (this.lock) {
                int tag;
                // Re-entering the monitor already held is allowed; this block only makes the tag
                // read and advance one step.
                synchronized (this.lock) {
                    tag = this.commandTag;
                    // Wraps to 1 instead of overflowing into negative values.
                    if (tag == 0x7FFFFFFF) {
                        this.commandTag = 1;
                    } else {
                        this.commandTag = tag + 1;
                    }
                }
                // Command block wrapper, 31 bytes
                byte[] commandBlock = ByteUtils.buildCommandBlock(cmd, tag);
                UsbHandle handle = this.transport;
                ((UsbConnection) handle.connection).bulkTransfer(commandBlock, (String) handle.deviceName,
                        this.bulkOutEndpoint, 31, 30000);
                // Residue starts as the full expected length; the data phases update it, and the
                // no-data branch leaves it as it is.
                int residue = cmd.dataLength;
                byte[] data = new byte[0];
                int direction = cmd.dataDirection.ordinal();
                switch (direction) {
                    // Data from the device: asks the bulk-in endpoint for dataLength bytes.
                    // Residue is what the device did not send; for example, 36 expected and 30
                    // received gives 6.
                    case 0: {
                        UsbHandle inHandle = this.transport;
                        TransferResult result = ((UsbConnection) inHandle.connection).bulkTransfer(null,
                                (String) inHandle.deviceName, this.bulkInEndpoint, cmd.dataLength, 30000);
                        data = result.data;
                        residue = cmd.dataLength - result.bytesTransferred;
                        break;
                    }
                    case 1: {
                        // An OUT command needs a buffer; with none, the status phase is never
                        // reached.
                        if (outData == null) {
                            throw new ScsiException("OUT command without data", 0);
                        }
                        UsbHandle outHandle = this.transport;
                        // Sends everything from outOffset to the end of outData in one transfer,
                        // and residue is then taken as 0.
                        byte[] chunk = ArrayUtils.copyOfRange(outData, outOffset, outData.length);
                        ((UsbConnection) outHandle.connection).bulkTransfer(chunk, (String) outHandle.deviceName,
                                this.bulkOutEndpoint, 0, 30000);
                        residue = 0;
                        break;
                    }
                    // No data phase; only the status wrapper follows.
                    case 2:
                        break;
                    default:
                        throw new IllegalDirection();
                }
                // Command status wrapper, 13 bytes
                UsbHandle statusHandle = this.transport;
                TransferResult result2 = ((UsbConnection) statusHandle.connection).bulkTransfer(null,
                        (String) statusHandle.deviceName, this.bulkInEndpoint, 13, 30000);
                // The expected tag and the computed residue go to parseStatus together with the
                // raw status wrapper.
                ScsiStatus status = ByteUtils.parseStatus(tag, residue, result2.data);
                // The pair holds the status first and the data second; data stays empty unless the
                // device sent some.
                cmdPair = new Pair2(status, data);
            }
            return cmdPair;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final String getSenseDescription() {
        try {
            byte[] sense = new byte[6];
            // REQUEST SENSE opcode 0x03 with an 18-byte allocation length.
            sense[0] = 0x03;
            sense[4] = 18;
            ScsiCommand senseCmd = new ScsiCommand(sense, DataDirection.IN, 18);
            return ByteUtils.parseSense((byte[]) this.transceive(senseCmd, null, 0).second).toString();
        } catch (Exception e) {
            // Any failure while fetching or parsing sense data gives a fixed text instead of an
            // exception.
            return "no sense data";
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
