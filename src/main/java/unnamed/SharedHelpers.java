package unnamed;

import dagger.internal.Preconditions;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/** Dagger's provision checks under the name the start graph (DependencyProvider) uses. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /**
     * The four bytes of a dotted IPv4 literal (each part 0 to 255, decimal, no leading zero), or null
     * when text is no such literal. No name is looked up.
     */
    public static byte[] parseIpv4(String host) {
        String[] parts = host.split("\\.", -1);
        if (parts.length != 4) {
            return null;
        }
        byte[] bytes = new byte[4];
        for (int index = 0; index < 4; index++) {
            String part = parts[index];
            if (part.length() == 0 || part.length() > 3) {
                return null;
            }
            for (int charIndex = 0; charIndex < part.length(); charIndex++) {
                char ch = part.charAt(charIndex);
                if (ch < '0' || ch > '9') {
                    return null;
                }
            }
            if (part.length() > 1 && part.charAt(0) == '0') {
                return null;
            }
            int value = Integer.parseInt(part);
            if (value >= 256) {
                return null;
            }
            bytes[index] = (byte) value;
        }
        return bytes;
    }

    /**
     * The sixteen bytes of an IPv6 literal (brackets and a %zone allowed, one "::" at most, an IPv4
     * tail standing for the last two groups), or null when text is no such literal.
     */
    public static byte[] parseIpv6(String host) {
        String address = host.trim();
        if (address.startsWith("[") && address.endsWith("]") && address.length() >= 2) {
            address = address.substring(1, address.length() - 1);
        }
        int zone = address.indexOf('%');
        if (zone >= 0) {
            address = address.substring(0, zone);
        }
        if (address.indexOf(':') < 0) {
            return null;
        }
        byte[] ipv4Tail = null;
        int lastColon = address.lastIndexOf(':');
        if (address.indexOf('.', lastColon) >= 0) {
            ipv4Tail = parseIpv4(address.substring(lastColon + 1));
            if (ipv4Tail == null) {
                return null;
            }
            address = address.substring(0, lastColon) + ":0:0";
        }
        if (address.contains(":::")) {
            return null;
        }
        int compressions = address.split("::", -1).length - 1;
        if (compressions > 1) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        if (compressions == 1) {
            int at = address.indexOf("::");
            String leftText = address.substring(0, at);
            String rightText = address.substring(at + 2);
            List<String> left = leftText.isEmpty() ? new ArrayList<>() : Arrays.asList(leftText.split(":", -1));
            List<String> right = rightText.isEmpty() ? new ArrayList<>() : Arrays.asList(rightText.split(":", -1));
            int missing = 8 - (left.size() + right.size());
            if (missing < 1) {
                return null;
            }
            parts.addAll(left);
            for (int index = 0; index < missing; index++) {
                parts.add("0");
            }
            parts.addAll(right);
        } else {
            parts.addAll(Arrays.asList(address.split(":", -1)));
        }
        if (parts.size() != 8) {
            return null;
        }
        byte[] bytes = new byte[16];
        for (int index = 0; index < 8; index++) {
            Integer group = parseHexGroup(parts.get(index));
            if (group == null) {
                return null;
            }
            bytes[index * 2] = (byte) (group >>> 8);
            bytes[index * 2 + 1] = (byte) (group & 0xff);
        }
        if (ipv4Tail != null) {
            System.arraycopy(ipv4Tail, 0, bytes, 12, 4);
        }
        return bytes;
    }

    /** One to four hex digits as a number, or null. */
    private static Integer parseHexGroup(String group) {
        if (group.length() == 0 || group.length() > 4) {
            return null;
        }
        int value = 0;
        for (int index = 0; index < group.length(); index++) {
            char ch = group.charAt(index);
            int digit;
            if (ch >= '0' && ch <= '9') {
                digit = ch - '0';
            } else if (ch >= 'a' && ch <= 'f') {
                digit = ch - 'a' + 10;
            } else if (ch >= 'A' && ch <= 'F') {
                digit = ch - 'A' + 10;
            } else {
                return null;
            }
            value = (value << 4) | digit;
        }
        return value;
    }

    /** A provision method's result: the value itself, or NullPointerException when it is null. */
    public static <T> T checkProvidesNonNull(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    /** Kotlin's null-safe equality (Intrinsics.areEqual) under the name the desktop state uses. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** SharedHelpers2.isValidSshEntry under the name the prompt detector uses. */
    public static boolean isValidSshEntry(String line, boolean retried) {
        return SharedHelpers2.isValidSshEntry(line, retried);
    }

    // SFTP v3 packets as the Reticulum SFTP client (SftpClient) sends and reads them: uint32 length,
    // type byte, then the fields (uint32, uint64, or uint32-length-prefixed string).

    /** SSH_FXP_INIT asking for version 3. */
    public static byte[] buildHelloPacket() {
        return sftpPacket(1, 3);
    }

    /** SSH_FXP_OPEN with pflags [flags] and no attributes. */
    public static byte[] buildPacketType3(int requestId, int flags, String path) {
        return sftpPacket(3, requestId, path, flags, 0);
    }

    /** SSH_FXP_CLOSE. */
    public static byte[] buildPacketType4(int requestId, byte[] handle) {
        return sftpPacket(4, requestId, handle);
    }

    /** SSH_FXP_READ of [length] bytes at [offset]. */
    public static byte[] buildPacketType5(long offset, byte[] handle, int requestId, int length) {
        return sftpPacket(5, requestId, handle, offset, length);
    }

    /** SSH_FXP_WRITE of buf[off, off + len) at [offset]. */
    public static byte[] buildPacketType6(int requestId, byte[] handle, long offset, byte[] buf, int off, int len) {
        return sftpPacket(6, requestId, handle, offset, Arrays.copyOfRange(buf, off, off + len));
    }

    /** SSH_FXP_LSTAT. */
    public static byte[] buildPacketType7(int requestId, String path) {
        return sftpPacket(7, requestId, path);
    }

    /** SSH_FXP_OPENDIR. */
    public static byte[] buildPacketType11(int requestId, String path) {
        return sftpPacket(11, requestId, path);
    }

    /** SSH_FXP_READDIR. */
    public static byte[] buildPacketType12(int requestId, byte[] handle) {
        return sftpPacket(12, requestId, handle);
    }

    /** SSH_FXP_REMOVE. */
    public static byte[] buildPacketType13(int requestId, String path) {
        return sftpPacket(13, requestId, path);
    }

    /** SSH_FXP_MKDIR with no attributes. */
    public static byte[] buildPacketType14(int requestId, String path) {
        return sftpPacket(14, requestId, path, 0);
    }

    /** SSH_FXP_RMDIR. */
    public static byte[] buildPacketType15(int requestId, String path) {
        return sftpPacket(15, requestId, path);
    }

    /** SSH_FXP_STAT. */
    public static byte[] buildPacketType17(int requestId, String path) {
        return sftpPacket(17, requestId, path);
    }

    /** SSH_FXP_RENAME. */
    public static byte[] buildPacketType18(int requestId, String oldPath, String newPath) {
        return sftpPacket(18, requestId, oldPath, newPath);
    }

    private static byte[] sftpPacket(int type, Object... fields) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(body);
            out.writeByte(type);
            for (Object field : fields) {
                if (field instanceof Integer) {
                    out.writeInt((Integer) field);
                } else if (field instanceof Long) {
                    out.writeLong((Long) field);
                } else {
                    byte[] bytes = field instanceof String
                            ? ((String) field).getBytes(StandardCharsets.UTF_8) : (byte[]) field;
                    out.writeInt(bytes.length);
                    out.write(bytes);
                }
            }
            ByteArrayOutputStream packet = new ByteArrayOutputStream(body.size() + 4);
            new DataOutputStream(packet).writeInt(body.size());
            body.writeTo(packet);
            return packet.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One SFTP v3 reply (type byte and fields, its length already taken off): Version, Attrs,
     * DataRecord, NameRecord (of SftpDirEntry), SftpHandleResponse or SftpStatusResponse.
     */
    public static VersionSpec parseResponse(byte[] packet) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet));
        int type = in.readUnsignedByte();
        if (type == 2) {
            int version = in.readInt();
            LinkedHashMap<String, String> extensions = new LinkedHashMap<>();
            while (in.available() > 0) {
                extensions.put(sftpString(in), sftpString(in));
            }
            return new Version(version, extensions);
        }
        int id = in.readInt();
        switch (type) {
            case 101: {
                int code = in.readInt();
                return new SftpStatusResponse(id, code, in.available() > 0 ? sftpString(in) : "");
            }
            case 102:
                return new SftpHandleResponse(id, sftpBytes(in));
            case 103:
                return new DataRecord(id, sftpBytes(in));
            case 104: {
                int count = in.readInt();
                ArrayList<SftpDirEntry> entries = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    entries.add(new SftpDirEntry(sftpString(in), sftpString(in), sftpAttributes(in)));
                }
                return new NameRecord(id, entries);
            }
            case 105:
                return new Attrs(id, sftpAttributes(in));
            default:
                throw new IOException("unexpected SFTP reply type " + type);
        }
    }

    private static byte[] sftpBytes(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0 || length > in.available()) {
            throw new IOException("SFTP string length " + length + " out of range");
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    private static String sftpString(DataInputStream in) throws IOException {
        return new String(sftpBytes(in), StandardCharsets.UTF_8);
    }

    private static SftpAttributes2 sftpAttributes(DataInputStream in) throws IOException {
        int flags = in.readInt();
        long size = (flags & 1) != 0 ? in.readLong() : 0L;
        int uid = 0;
        int gid = 0;
        if ((flags & 2) != 0) {
            uid = in.readInt();
            gid = in.readInt();
        }
        int permissions = (flags & 4) != 0 ? in.readInt() : 0;
        long atime = 0L;
        long mtime = 0L;
        if ((flags & 8) != 0) {
            atime = in.readInt() & 0xFFFFFFFFL;
            mtime = in.readInt() & 0xFFFFFFFFL;
        }
        if ((flags & Integer.MIN_VALUE) != 0) {
            for (int n = in.readInt(); n > 0; n--) {
                sftpBytes(in);
                sftpBytes(in);
            }
        }
        return new SftpAttributes2(size, uid, gid, permissions, atime, mtime, flags);
    }
}
