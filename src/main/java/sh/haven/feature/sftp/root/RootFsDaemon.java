/*
 * Runs a file-system server over standard input and output so a client can browse and change files
 * with this process's rights. main writes an optional banner, the MAGIC bytes and the process uid,
 * then reads one op byte per request and hands it to handleOp, which reads that op's fields and
 * writes a reply that starts with a status byte. Strings go on the wire as a length int followed
 * by UTF-8 bytes, and file entries go as a fixed field sequence. describeFile builds entries, and
 * the recursive copy and delete helpers back the delete and move ops.
 */
package sh.haven.feature.sftp.root;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.text.Charsets;

import unnamed.Broadcast;
import unnamed.Errors;
import unnamed.HexParser;
import unnamed.MapUtils;
import unnamed.MathUtils;
import unnamed.Objects2;
import unnamed.Pair2;
import unnamed.RootConfig;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.Unreachable;

public final class RootFsDaemon {
    /**
     * Sent after the optional banner and before the uid, so the client can find the start of the
     * protocol even if other bytes come first on the stream.
     */
    public static final byte[] MAGIC = "HVNROOT1".getBytes(Charsets.US_ASCII);
    /**
     * Android user and group names with their numeric ids. describeFile looks a uid or gid up here
     * in reverse to print a name, and resolveId looks a name up here before it reads the passwd or
     * group files. No two names share an id, so the reverse lookup finds at most one match.
     */
    public static final Map<String, Integer> USER_IDS = MapUtils.fromPairs(new Pair2[] {
            new Pair2<String, Integer>("root",      Integer.valueOf(0)),
            new Pair2<String, Integer>("system",    Integer.valueOf(1000)),
            new Pair2<String, Integer>("radio",     Integer.valueOf(1001)),
            new Pair2<String, Integer>("bluetooth", Integer.valueOf(1002)),
            new Pair2<String, Integer>("graphics",  Integer.valueOf(1003)),
            new Pair2<String, Integer>("input",     Integer.valueOf(1004)),
            new Pair2<String, Integer>("audio",     Integer.valueOf(1005)),
            new Pair2<String, Integer>("camera",    Integer.valueOf(1006)),
            new Pair2<String, Integer>("log",       Integer.valueOf(1007)),
            new Pair2<String, Integer>("compass",   Integer.valueOf(1008)),
            new Pair2<String, Integer>("mount",     Integer.valueOf(1009)),
            new Pair2<String, Integer>("wifi",      Integer.valueOf(1010)),
            new Pair2<String, Integer>("adb",       Integer.valueOf(1011)),
            new Pair2<String, Integer>("install",   Integer.valueOf(1012)),
            new Pair2<String, Integer>("media",     Integer.valueOf(1013)),
            new Pair2<String, Integer>("dhcp",      Integer.valueOf(1014)),
            new Pair2<String, Integer>("sdcard_rw", Integer.valueOf(1015)),
            new Pair2<String, Integer>("vpn",       Integer.valueOf(1016)),
            new Pair2<String, Integer>("keystore",  Integer.valueOf(1017)),
            new Pair2<String, Integer>("usb",       Integer.valueOf(1018)),
            new Pair2<String, Integer>("drm",       Integer.valueOf(1019)),
            new Pair2<String, Integer>("mdnsr",     Integer.valueOf(1020)),
            new Pair2<String, Integer>("gps",       Integer.valueOf(1021)),
            new Pair2<String, Integer>("media_rw",  Integer.valueOf(1023)),
            new Pair2<String, Integer>("mtp",       Integer.valueOf(1024)),
            new Pair2<String, Integer>("sdcard_r",  Integer.valueOf(1028)),
            new Pair2<String, Integer>("shell",     Integer.valueOf(2000)),
            new Pair2<String, Integer>("cache",     Integer.valueOf(2001)),
            new Pair2<String, Integer>("diag",      Integer.valueOf(2002)),
            new Pair2<String, Integer>("everybody", Integer.valueOf(9997)),
            new Pair2<String, Integer>("misc",      Integer.valueOf(9998)),
            new Pair2<String, Integer>("nobody",    Integer.valueOf(9999)) });
    /**
     * Chooses how chmod and chown are carried out: through android.system.Os by reflection when
     * true, through the unix attribute view of java.nio when false.
     */
    public static final boolean IS_ANDROID;

    static {
        String vmName = System.getProperty("java.vm.name");
        IS_ANDROID = vmName != null && StringUtils.contains(vmName, "Dalvik", true);
    }

    /**
     * Reads the length int, then exactly that many bytes, and decodes them as UTF-8. Lengths below
     * zero or above 1 MiB (1048576) are reported as failures before any buffer is allocated.
     */
    public static String readString(DataInputStream src) throws IOException {
        src.getClass();
        int len = src.readInt();
        if (len < 0 || len > 1048576) {
            Unreachable.fail(Strings.concatInt("Invalid string length: ", len));
            return null;
        }
        // A zero length has no payload bytes to read, which matches write, which sends only the
        // length for an empty string.
        if (len == 0) return "";
        byte[] buf = new byte[len];
        src.readFully(buf);
        return new String(buf, Charsets.UTF_8);
    }

    /**
     * Same encoding as write; both names produce identical bytes.
     */
    public static void writeString(DataOutputStream dest, String value) throws IOException {
        write(dest, value);
    }

    /**
     * Same decoding as readFileEntry.
     */
    public static RootConfig readEntry(DataInputStream src) throws IOException {
        return readFileEntry(src);
    }

    /**
     * Writes the UTF-8 byte count and then the bytes. The count is in bytes, not chars, so "é" is
     * sent as length 2. This is the inverse of readString.
     */
    public static void write(DataOutputStream dest, String value) throws IOException {
        dest.getClass();
        value.getClass();
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        bytes.getClass();
        dest.writeInt(bytes.length);
        if (bytes.length != 0) {
            dest.write(bytes);
        }
    }

    /**
     * True for /proc, /sys and /dev and anything under them. The prefix test includes the trailing
     * slash, so a path such as "/device" does not match "/dev".
     */
    public static boolean isPseudoPath(String path) {
        return path.equals("/proc") || HexParser.startsWith(path, "/proc/", false) || path.equals("/sys") || HexParser.startsWith(path, "/sys/", false) || path.equals("/dev") || HexParser.startsWith(path, "/dev/", false);
    }

    /**
     * Builds the entry that the list and stat ops send. It starts with values from java.io.File
     * and then replaces them with unix attributes read without following links, when they are
     * available. Child counts are filled in only when countChildren is true, the file is a
     * directory and it is not under a pseudo path. Otherwise both counts stay null and go on the
     * wire as -1.
     */
    public static RootConfig describeFile(File file, boolean countChildren) {
        Pair2<Integer, Integer> childCounts;
        Path path = file.toPath();
        boolean isLink = Files.isSymbolicLink(path);
        boolean isDir = file.isDirectory();
        // Directories report size 0. For a symbolic link the size stays at this File.length value,
        // because the attribute size below is used only for plain files.
        long size = isDir ? 0L : file.length();
        long modTime = file.lastModified() / 1000;
        // Fallback string built from what this process may do, placed in the owner slots only. A
        // readable and writable plain file gives "-rw-------".
        String perms = "" + (isLink ? 'l' : isDir ? 'd' : '-') + (file.canRead() ? 'r' : '-') + (file.canWrite() ? 'w' : '-') + (file.canExecute() ? 'x' : '-') + "------";
        String owner = "";
        String group = "";
        try {
            Map<String, Object> attrs = Files.readAttributes(path, "unix:mode,uid,gid,size,lastModifiedTime", LinkOption.NOFOLLOW_LINKS);
            Object modeAttr = attrs.get("mode");
            Number modeNumber = (Number) (modeAttr instanceof Number ? modeAttr : null);
            Integer modeValue = modeNumber != null ? Integer.valueOf(modeNumber.intValue()) : null;
            if (modeValue != null) {
                int mode = modeValue.intValue();
                char[] chars = new char[10];
                // 61440 is the file-type mask. 40960 marks a symbolic link and 16384 a directory.
                int fileType = mode & 61440;
                chars[0] = (fileType == 40960 || isLink) ? 'l' : (fileType == 16384 || isDir) ? 'd' : '-';
                chars[1] = (mode & 256) != 0 ? 'r' : '-';
                chars[2] = (mode & 128) != 0 ? 'w' : '-';
                // The setuid bit (2048) shows as 's' over an owner execute bit and as 'S' without
                // one. Mode 04755 gives "-rwsr-xr-x". Setgid (1024) in the group slot and sticky
                // (512) in the last slot follow the same pattern.
                chars[3] = (mode & 2048) != 0 ? ((mode & 64) != 0 ? 's' : 'S') : (mode & 64) != 0 ? 'x' : '-';
                chars[4] = (mode & 32) != 0 ? 'r' : '-';
                chars[5] = (mode & 16) != 0 ? 'w' : '-';
                chars[6] = (mode & 1024) != 0 ? ((mode & 8) != 0 ? 's' : 'S') : (mode & 8) != 0 ? 'x' : '-';
                chars[7] = (mode & 4) != 0 ? 'r' : '-';
                chars[8] = (mode & 2) != 0 ? 'w' : '-';
                // Example: a directory with mode 01777 gives "drwxrwxrwt", and one with mode 0755
                // gives "drwxr-xr-x".
                chars[9] = (mode & 512) != 0 ? ((mode & 1) != 0 ? 't' : 'T') : (mode & 1) != 0 ? 'x' : '-';
                perms = new String(chars);
            }
            Object uidAttr = attrs.get("uid");
            Number uidNumber = (Number) (uidAttr instanceof Number ? uidAttr : null);
            Integer uidValue = uidNumber != null ? Integer.valueOf(uidNumber.intValue()) : null;
            Object gidAttr = attrs.get("gid");
            Number gidNumber = (Number) (gidAttr instanceof Number ? gidAttr : null);
            Integer gidValue = gidNumber != null ? Integer.valueOf(gidNumber.intValue()) : null;
            // Groups are looked up in the same table as users, so gid 1015 prints as "sdcard_rw".
            // Any id not in the table prints as its decimal number.
            Map<String, Integer> userIds = USER_IDS;
            if (uidValue != null) {
                int uid = uidValue.intValue();
                Object ownerMatch = null;
                for (Object candidate : userIds.entrySet()) {
                    if (((Number) ((Map.Entry) candidate).getValue()).intValue() == uid) {
                        ownerMatch = candidate;
                        break;
                    }
                }
                Map.Entry entry = (Map.Entry) ownerMatch;
                // The first table entry whose id equals the uid supplies the name. With no match
                // the owner becomes the number, for example "10123".
                owner = (entry == null || (owner = (String) entry.getKey()) == null) ? String.valueOf(uid) : owner;
            }
            if (gidValue != null) {
                int gid = gidValue.intValue();
                Object groupMatch = null;
                for (Object candidate : userIds.entrySet()) {
                    if (((Number) ((Map.Entry) candidate).getValue()).intValue() == gid) {
                        groupMatch = candidate;
                        break;
                    }
                }
                Map.Entry groupEntry = (Map.Entry) groupMatch;
                group = (groupEntry == null || (group = (String) groupEntry.getKey()) == null) ? String.valueOf(gid) : group;
            }
            if (!isDir && !isLink) {
                Object sizeAttr = attrs.get("size");
                Number sizeNumber = (Number) (sizeAttr instanceof Number ? sizeAttr : null);
                if (sizeNumber != null) {
                    size = sizeNumber.longValue();
                }
            }
            Object timeAttr = attrs.get("lastModifiedTime");
            FileTime fileTime = (FileTime) (timeAttr instanceof FileTime ? timeAttr : null);
            if (fileTime != null) {
                // Both times are stored in whole seconds, so sub-second precision is dropped.
                modTime = fileTime.toMillis() / 1000;
            }
        } catch (Throwable ignored) {
            // Unix attributes are not always available; keep what was gathered so far
        }
        // Skipping pseudo paths avoids listing every entry of a large /proc or /sys directory just
        // to count it.
        if (countChildren && isDir) {
            String absolute = file.getPath();
            absolute.getClass();
            if (!isPseudoPath(absolute)) {
                String[] listNames = file.list();
                if (listNames != null) {
                    int hidden = 0;
                    for (String childName : listNames) {
                        childName.getClass();
                        if (HexParser.startsWith(childName, ".", false)) {
                            hidden++;
                        }
                    }
                    // The first value counts all entries and the second counts the entries whose
                    // names do not start with a dot. For the names ".git", "src" and "README" the
                    // pair is (3, 2).
                    childCounts = new Pair2<>(Integer.valueOf(listNames.length), Integer.valueOf(listNames.length - hidden));
                } else {
                    childCounts = null;
                }
            } else {
                childCounts = null;
            }
        } else {
            childCounts = null;
        }
        String fullPath = file.getPath();
        // The root directory gets "/" as both its parent and its name. "/sdcard/x" gets the parent
        // "/sdcard" and the name "x".
        String parent = Objects2.areEqual(fullPath, "/") ? "/" : StringUtils.substringBeforeLast(file.getPath(), '/');
        String name = Objects2.areEqual(parent, "/") ? "/" : file.getName();
        Integer childCount = childCounts != null ? childCounts.first : null;
        Integer visibleCount = childCounts != null ? childCounts.second : null;
        Objects.requireNonNull(name);
        return new RootConfig(name, parent, isDir, size, modTime, perms, owner, group, childCount, visibleCount);
    }

    /**
     * Recreates a symbolic link as a link to the same target rather than copying what it points
     * to. Plain files are copied with their attributes, replacing any file at the target. A
     * directory is created if absent, or merged into if present, and then each child is copied
     * into it by recursion. An unreadable source directory is reported as a failure.
     */
    public static void copyRecursive(File source, File target) throws IOException {
        Path srcPath = source.toPath();
        Path dstPath = target.toPath();
        if (Files.isSymbolicLink(srcPath)) {
            Path linkTarget = Files.readSymbolicLink(srcPath);
            // createSymbolicLink fails if the path already exists, so any old entry at the target
            // is removed first.
            Files.deleteIfExists(dstPath);
            Files.createSymbolicLink(dstPath, linkTarget);
            return;
        }
        if (!Files.isDirectory(srcPath, LinkOption.NOFOLLOW_LINKS)) {
            Files.copy(srcPath, dstPath, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            return;
        }
        if (!target.exists() && !target.mkdirs()) {
            Unreachable.fail(Strings.concat("Could not create directory: ", target.getPath()));
            return;
        }
        File[] entries = source.listFiles();
        if (entries != null) {
            for (File child : entries) {
                File outChild = new File(target, child.getName());
                child.getClass();
                copyRecursive(child, outChild);
            }
        } else {
            Unreachable.fail(Strings.concat("Cannot read directory: ", source.getPath()));
        }
    }

    /**
     * Deletes depth first, because Files.delete throws DirectoryNotEmptyException while a
     * directory still has children. A symbolic link is removed itself, and its target is left
     * untouched. A path that does not exist returns without error, so deleting twice still
     * succeeds.
     */
    public static void deleteRecursive(File file) throws IOException {
        Path path = file.toPath();
        if (Files.isSymbolicLink(path)) {
            Files.delete(path);
            return;
        }
        LinkOption[] linkOptions = new LinkOption[1];
        linkOptions[0] = LinkOption.NOFOLLOW_LINKS;
        if (!Files.exists(path, linkOptions)) {
            return;
        }
        // The NOFOLLOW check keeps a link to a directory from being treated as one, so the
        // recursion never walks outside the requested tree.
        if (Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    child.getClass();
                    deleteRecursive(child);
                }
            }
        }
        Files.delete(path);
    }

    public static final void main(String[] args) throws IOException {
        args.getClass();
        // Both streams wrap the process file descriptors directly with 64 KiB buffers, so nothing
        // reaches the client until a flush. Every reply path therefore ends with a flush.
        DataOutputStream dataOutputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(FileDescriptor.out), 65536));
        DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(new FileInputStream(FileDescriptor.in), 65536));
        // Standard output carries the protocol; stray prints go to stderr
        PrintStream savedErr = System.err;
        // The protocol stream was created from FileDescriptor.out before this point, so it keeps
        // writing to real standard output after System.out is redirected.
        System.setOut(savedErr);
        // The banner is sent as raw UTF-8 bytes with no length prefix, ahead of MAGIC.
        if (args.length != 0 && HexParser.startsWith(args[0], "--banner=", false)) {
            String banner = StringUtils.removePrefix(args[0], "--banner=");
            byte[] bannerBytes = banner.getBytes(Charsets.UTF_8);
            bannerBytes.getClass();
            dataOutputStream.write(bannerBytes);
        }
        dataOutputStream.write(MAGIC);
        // The client learns the effective uid at the handshake, for example 0 when running as
        // root.
        dataOutputStream.writeInt(getUid());
        dataOutputStream.flush();
        while (true) {
            int op = -1;
            try {
                op = dataInputStream.read();
            } catch (IOException e) {
                // A failed read ends the session like end of input
            }
            // End of input or op 12 stops the daemon
            if (op < 0 || op == 12) {
                break;
            }
            // The reply starts with status byte 1 and a message for a missing file, or status byte
            // 2 and a message for any other error. In both cases the loop goes on to the next
            // request. Most handlers read all of their request fields before anything can fail, so
            // the next op byte is still at the head of the stream.
            try {
                handleOp(op, dataInputStream, dataOutputStream);
            } catch (FileNotFoundException notFound) {
                dataOutputStream.writeByte(1);
                String message = notFound.getMessage();
                if (message == null) {
                    message = "Not found";
                }
                write(dataOutputStream, message);
                dataOutputStream.flush();
            } catch (Throwable failure) {
                dataOutputStream.writeByte(2);
                String message2 = failure.getMessage();
                if (message2 == null) {
                    // Errors without a message send their class name instead, for example
                    // "NullPointerException".
                    message2 = failure.getClass().getSimpleName();
                }
                write(dataOutputStream, message2);
                dataOutputStream.flush();
            }
        }
    }

    // Handles one request; a successful reply starts with status byte 0
    public static void handleOp(int op, DataInputStream dataInputStream, DataOutputStream dataOutputStream) throws IllegalAccessException, IOException, NoSuchMethodException, ClassNotFoundException {
        // Ops: 1 uid, 2 list, 3 stat, 4 read, 5 create or truncate, 6 write, 7 make directory, 8
        // delete, 9 move, 10 chmod, 11 chown.
        switch (op) {
            case 1:
                dataOutputStream.writeByte(0);
                dataOutputStream.writeInt(getUid());
                dataOutputStream.flush();
                return;
            case 2:
                String listPath = readString(dataInputStream);
                // A blank path lists the root directory.
                if (StringUtils.isBlank(listPath)) {
                    listPath = "/";
                }
                File dir = new File(listPath);
                // A symbolic link whose target is missing is still listed or stated rather than
                // reported as not found.
                if (!dir.exists() && !Files.isSymbolicLink(dir.toPath())) {
                    throw new FileNotFoundException(listPath);
                }
                // listFiles returns null for a path that is not a directory or cannot be read, and
                // that case is reported as a failure below.
                File[] dirListing = dir.listFiles();
                if (dirListing != null) {
                    boolean runChildCounts = !isPseudoPath(listPath);
                    ArrayList<RootConfig> rows = new ArrayList<>(dirListing.length);
                    for (File child : dirListing) {
                        child.getClass();
                        rows.add(describeFile(child, runChildCounts));
                    }
                    dataOutputStream.writeByte(0);
                    // The reply is status 0, then the count, then that many entries in the order
                    // listFiles returned them.
                    dataOutputStream.writeInt(rows.size());
                    Iterator<RootConfig> iterator = rows.iterator();
                    while (iterator.hasNext()) {
                        writeFileEntry(dataOutputStream, iterator.next());
                    }
                    dataOutputStream.flush();
                    return;
                }
                Unreachable.fail("Cannot list directory: ".concat(listPath));
                return;
            case 3:
                String statPath = readString(dataInputStream);
                File statFile = new File(statPath);
                if (!statFile.exists() && !Files.isSymbolicLink(statFile.toPath())) {
                    throw new FileNotFoundException(statPath);
                }
                RootConfig statEntry = describeFile(statFile, false);
                dataOutputStream.writeByte(0);
                writeFileEntry(dataOutputStream, statEntry);
                dataOutputStream.flush();
                return;
            case 4:
                String readPath = readString(dataInputStream);
                long offset = dataInputStream.readLong();
                // Requests are clamped to 0 through 1 MiB. A request for 5 MiB gets at most
                // 1048576 bytes.
                int length = MathUtils.coerceIn(dataInputStream.readInt(), 0, 1048576);
                File fileToRead = new File(readPath);
                if (!fileToRead.exists()) {
                    throw new FileNotFoundException(readPath);
                }
                byte[] buffer = new byte[length];
                RandomAccessFile random = new RandomAccessFile(fileToRead, "r");
                try {
                    if (offset > 0) {
                        random.seek(offset);
                    }
                    // A single read call may return fewer bytes than asked, so the reply carries
                    // the actual count. A read at or past end of file returns -1, which is sent as
                    // 0 bytes, and the client can treat that as the end of the file.
                    int i = length == 0 ? 0 : random.read(buffer);
                    random.close();
                    int bytesRead = i < 0 ? 0 : i;
                    dataOutputStream.writeByte(0);
                    dataOutputStream.writeInt(bytesRead);
                    if (bytesRead > 0) {
                        dataOutputStream.write(buffer, 0, bytesRead);
                    }
                    dataOutputStream.flush();
                    return;
                } catch (java.lang.Throwable readError) {
                    try {
                        throw readError;
                    } finally {
                        Broadcast.closeFinally(random, readError);
                    }
                }
            case 5:
                String truncPath = readString(dataInputStream);
                // When the flag is false, opening in "rw" mode creates the file if it is absent,
                // and setLength(0) empties it. When the flag is true, a missing file is created
                // empty and an existing file keeps its contents.
                boolean mkdirs = dataInputStream.readBoolean();
                File file = new File(truncPath);
                if (!mkdirs) {
                    RandomAccessFile cacheDir = new RandomAccessFile(file, "rw");
                    try {
                        cacheDir.setLength(0L);
                        cacheDir.close();
                    } catch (java.lang.Throwable truncateError) {
                        try {
                            throw truncateError;
                        } finally {
                            Broadcast.closeFinally(cacheDir, truncateError);
                        }
                    }
                } else if (!file.exists()) {
                    new RandomAccessFile(file, "rw").close();
                }
                dataOutputStream.writeByte(0);
                dataOutputStream.flush();
                return;
            case 6:
                String writePath = readString(dataInputStream);
                long offset2 = dataInputStream.readLong();
                int length2 = dataInputStream.readInt();
                // Write chunks may be up to 4 MiB (4194304), four times the read limit.
                if (length2 < 0 || length2 > 4194304) {
                    Unreachable.fail(Strings.concatInt("Invalid chunk length: ", length2));
                    return;
                }
                byte[] data = new byte[length2];
                // The payload is read from the stream before the file is opened, so a failure to
                // open does not leave chunk bytes unread on the stream.
                dataInputStream.readFully(data);
                File fileToWrite = new File(writePath);
                RandomAccessFile random2 = new RandomAccessFile(fileToWrite, "rw");
                try {
                    // Seeking past the end and writing there grows the file to offset plus length.
                    random2.seek(offset2);
                    if (length2 > 0) {
                        random2.write(data);
                    }
                    random2.close();
                    dataOutputStream.writeByte(0);
                    dataOutputStream.flush();
                    return;
                } catch (java.lang.Throwable writeError) {
                    try {
                        throw writeError;
                    } finally {
                        Broadcast.closeFinally(random2, writeError);
                    }
                }
            case 7:
                String mkdirPath = readString(dataInputStream);
                File dirToCreate = new File(mkdirPath);
                // mkdirs returns false when the directory already exists, so the isDirectory check
                // counts that case as success. An existing plain file at the path is still
                // reported as a failure.
                if (!dirToCreate.mkdirs() && !dirToCreate.isDirectory()) {
                    Unreachable.fail("Could not create directory: ".concat(mkdirPath));
                    return;
                }
                dataOutputStream.writeByte(0);
                dataOutputStream.flush();
                return;
            case 8:
                File deleteTarget = new File(readString(dataInputStream));
                deleteRecursive(deleteTarget);
                dataOutputStream.writeByte(0);
                dataOutputStream.flush();
                return;
            case 9:
                String rawFrom = readString(dataInputStream);
                String rawTo = readString(dataInputStream);
                File fileFrom = new File(rawFrom);
                File fileTo = new File(rawTo);
                Path pathFrom = fileFrom.toPath();
                Path pathTo = fileTo.toPath();
                try {
                    // A rename within one file store usually succeeds here, and REPLACE_EXISTING
                    // lets it overwrite a file at the destination.
                    Files.move(pathFrom, pathTo, StandardCopyOption.REPLACE_EXISTING);
                } catch (Exception moveError) {
                    // Move failed: copy, then delete the source
                    copyRecursive(fileFrom, fileTo);
                    deleteRecursive(fileFrom);
                }
                dataOutputStream.writeByte(0);
                dataOutputStream.flush();
                return;
            case 10:
                String chmodPath = readString(dataInputStream);
                // Masking with 4095 (octal 7777) keeps the permission, setuid, setgid and sticky
                // bits and drops the file-type bits. A client that sends 0100644 (33188) applies
                // 0644 (420).
                int perms = dataInputStream.readInt() & 4095;
                if (IS_ANDROID) {
                    try {
                        // Looking Os up by reflection lets this class load on a JVM that has no
                        // Android classes.
                        Class<?> osClass = Class.forName("android.system.Os");
                        Method chmod = osClass.getMethod("chmod", String.class, Integer.TYPE);
                        chmod.invoke(null, chmodPath, Integer.valueOf(perms));
                    } catch (InvocationTargetException e1) {
                        Throwable cause = e1.getTargetException();
                        String message = cause != null ? cause.getMessage() : null;
                        if (message == null) {
                            message = "chmod failed";
                        }
                        Throwable target = e1.getTargetException();
                        throw new IOException(message, target);
                    }
                } else {
                    Path path = new File(chmodPath).toPath();
                    try {
                        Files.setAttribute(path, "unix:mode", Integer.valueOf(perms), LinkOption.NOFOLLOW_LINKS);
                    } catch (java.lang.Throwable e) {
                        Errors.ioError(Strings.concatAll("chmod failed for ", chmodPath, ": ", e.getMessage()), e);
                        return;
                    }
                }
                dataOutputStream.writeByte(0);
                dataOutputStream.flush();
                return;
            case 11:
                String chownPath = readString(dataInputStream);
                String spec = readString(dataInputStream);
                // The spec takes the form user, user:group or :group. "1000:media" gives uid 1000
                // and gid 1013. "shell" gives uid 2000 and gid -1. ":sdcard_rw" gives uid -1 and
                // gid 1015.
                String userSpec = StringUtils.trim(spec).toString();
                int colon = StringUtils.indexOf(':', 0, 6, userSpec);
                String userPart = colon >= 0 ? userSpec.substring(0, colon) : userSpec;
                String groupSpec = colon >= 0 ? userSpec.substring(colon + 1) : "";
                // -1 marks a part that was not given. The non-Android branch skips it, and the
                // Android branch passes it to lchown.
                int uid = userPart.length() == 0 ? -1 : resolveId(userPart, "/etc/passwd");
                int gid = groupSpec.length() == 0 ? -1 : resolveId(groupSpec, "/etc/group");
                if (IS_ANDROID) {
                    try {
                        Class<?> osClass2 = Class.forName("android.system.Os");
                        // lchown changes a symbolic link itself rather than its target, in line
                        // with the NOFOLLOW option used in the other branch.
                        Method lchown = osClass2.getMethod("lchown", String.class, Integer.TYPE, Integer.TYPE);
                        lchown.invoke(null, chownPath, Integer.valueOf(uid), Integer.valueOf(gid));
                    } catch (InvocationTargetException e2) {
                        Throwable cause2 = e2.getTargetException();
                        String message2 = cause2 != null ? cause2.getMessage() : null;
                        if (message2 == null) {
                            message2 = "chown failed";
                        }
                        Throwable target2 = e2.getTargetException();
                        throw new IOException(message2, target2);
                    }
                } else {
                    Path path2 = new File(chownPath).toPath();
                    try {
                        if (uid >= 0) {
                            Files.setAttribute(path2, "unix:uid", Integer.valueOf(uid), LinkOption.NOFOLLOW_LINKS);
                        }
                        if (gid >= 0) {
                            Files.setAttribute(path2, "unix:gid", Integer.valueOf(gid), LinkOption.NOFOLLOW_LINKS);
                        }
                    } catch (java.lang.Throwable e4) {
                        Errors.ioError(Strings.concatAll("chown failed for ", chownPath, ": ", e4.getMessage()), e4);
                        return;
                    }
                }
                dataOutputStream.writeByte(0);
                dataOutputStream.flush();
                return;
            default:
                Unreachable.fail(Strings.concatInt("Unknown root RPC op: ", op));
                return;
        }
    }

    /**
     * Resolves a name in three steps: a decimal number is used as is, then the built-in Android
     * table is tried, then a readable database file in passwd or group format is searched. Lines
     * are split on ':', field 0 must equal the name and field 2 must parse as the id, so the line
     * "media:x:1013:" yields 1013. A name found nowhere is reported as an unknown user or group.
     */
    public static int resolveId(String name, String databasePath) throws IOException {
        name.getClass();
        Integer numericId = HexParser.parseIntOrNull(10, name);
        if (numericId != null) {
            return numericId.intValue();
        }
        Number knownId = (Number) USER_IDS.get(name);
        if (knownId != null) {
            return knownId.intValue();
        }
        File file = new File(databasePath);
        if (file.isFile() && file.canRead()) {
            Charset charset = Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
            BufferedReader readerToClose = new BufferedReader(reader, 8192);
            try {
                BufferedReader reader2 = readerToClose;
                Iterator<String> it = reader2.lines().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    // Blank lines and lines starting with '#' are skipped, and lines with fewer
                    // than three fields are ignored.
                    if (!StringUtils.isBlank(next) && !HexParser.startsWith(next, "#", false)) {
                        List<String> parts = StringUtils.split(next, new char[]{':'}, 0, 6);
                        if (parts.size() >= 3 && Objects2.areEqual(parts.get(0), name)) {
                            Number parsed = HexParser.toIntOrNull(parts.get(2));
                            if (parsed != null) {
                                readerToClose.close();
                                return parsed.intValue();
                            }
                        }
                    }
                }
                readerToClose.close();
            } catch (java.lang.Throwable readError) {
                try {
                    throw readError;
                } finally {
                    Broadcast.closeFinally(readerToClose, readError);
                }
            }
        }
        Unreachable.fail("Unknown user/group: ".concat(name));
        return 0;
    }

    /**
     * Calls Os.getuid by reflection, so the class also runs where that Android API is absent.
     */
    public static int getUid() {
        try {
            Class<?> osClass = Class.forName("android.system.Os");
            Method getuid = osClass.getMethod("getuid", new Class[0]);
            Object result = getuid.invoke(null, new Object[0]);
            Integer it = result instanceof Integer ? (Integer) result : null;
            if (it != null) {
                return it.intValue();
            }
        } catch (java.lang.Throwable e) {
            // android.system.Os unavailable: report uid 0
        }
        return 0;
    }

    /**
     * Reads fields in the exact order writeFileEntry writes them. Any negative count becomes null,
     * which restores the null values that were written as -1.
     */
    public static RootConfig readFileEntry(DataInputStream dataInputStream) throws IOException {
        String name = readString(dataInputStream);
        String parent = readString(dataInputStream);
        boolean readBoolean = dataInputStream.readBoolean();
        long size = dataInputStream.readLong();
        long modifiedTime = dataInputStream.readLong();
        String permissions = readString(dataInputStream);
        String owner = readString(dataInputStream);
        String group = readString(dataInputStream);
        int childCountRaw = dataInputStream.readInt();
        Integer childCount = childCountRaw < 0 ? null : Integer.valueOf(childCountRaw);
        int visibleCountRaw = dataInputStream.readInt();
        Integer visibleCount = visibleCountRaw >= 0 ? Integer.valueOf(visibleCountRaw) : null;
        return new RootConfig(name, parent, readBoolean, size, modifiedTime, permissions, owner, group, childCount, visibleCount);
    }

    /**
     * Field order is name, parent, directory flag, size, modification seconds, permissions, owner,
     * group, child count and visible child count. Changing the order here requires the same change
     * in readFileEntry.
     */
    public static void writeFileEntry(DataOutputStream dataOutputStream, RootConfig entry) throws IOException {
        entry.getClass();
        write(dataOutputStream, entry.name);
        write(dataOutputStream, entry.parent);
        dataOutputStream.writeBoolean(entry.isDirectory);
        dataOutputStream.writeLong(entry.size);
        dataOutputStream.writeLong(entry.modifiedTime);
        write(dataOutputStream, entry.permissions);
        write(dataOutputStream, entry.owner);
        write(dataOutputStream, entry.group);
        dataOutputStream.writeInt(entry.childCount != null ? entry.childCount.intValue() : -1);
        dataOutputStream.writeInt(entry.visibleChildCount != null ? entry.visibleChildCount.intValue() : -1);
    }
}
