/*
 * Static helpers that prepare and run a Linux root filesystem directory on Android. One group
 * builds a launcher command line from bind, environment and user settings. Another keeps per-path
 * archive attributes in a tab-separated file under the root: readTarAttributes loads it into an
 * insertion-ordered map keyed by relative path, and writeTarAttributes writes it back, with text
 * columns encoded by encodeBase64Url and decodeBase64Url. relinkSymlinks replaces links into
 * ".l2s." entries with real copies, finding them through resolveSymlinkTarget and
 * resolveSymlinkChain, and updates that same map. Permission helpers convert between numeric modes
 * and NIO permission sets, try NIO and Os calls in turn, and swallow errors.
 */
package unnamed;

import android.system.Os;
import android.system.StructStat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.Base64;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Result.Failure;
import kotlin.text.Regex;

/**
 * Abstract, with only static members and no instance state, so it is used without creating
 * instances.
 */
public abstract class RootfsUtils {
    /**
     * Entry keys equal to one of these names are skipped by writeTarAttributes, so marker and
     * bookkeeping entries are not recorded as archive paths.
     */
    public static final Set HIDDEN_MARKER_NAMES = ArraysKt.x0(new String[]{".haven-rootfs-ready", ".haven-rootfs-arch", ".haven-tar-attrs", ".l2s"});
    /**
     * Matches a path under /data/user/N or /data/user_de/N and captures N as group 1. The trailing
     * (?:/|$) rejects /data/user/10abc, while /data/user/10 and /data/user/10/files both capture
     * 10.
     */
    public static final Regex USER_DATA_DIR_PATTERN = new Regex("^/data/user(?:_de)?/(\\d+)(?:/|$)");
    /**
     * Guest paths that buildProotCommand refuses as bind destinations, along with "/" and anything
     * under /proc.
     */
    public static final Set DEVICE_PATHS = ArraysKt.x0(new String[]{"/dev", "/dev/shm", "/dev/random", "/dev/urandom", "/dev/fd", "/dev/stdin", "/dev/stdout", "/dev/stderr"});

    public static final void setModifiedTime(File file, long millis) {
        // Non-positive times are ignored, so the zero that File.lastModified returns for a missing
        // file leaves the timestamp alone.
        if (millis <= 0) return;
        Object failure = null;
        try {
            // NIO is tried first and any Throwable is captured instead of thrown. The fallback's
            // return value and exceptions are also discarded, so this method never propagates an
            // error.
            Files.setLastModifiedTime(file.toPath(), FileTime.fromMillis(millis));
        } catch (Throwable th) {
            failure = new Failure(th);
        }
        // Fall back to File.setLastModified when the NIO call failed
        if (failure != null) {
            try {
                file.setLastModified(millis);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Applies the mode in two independent passes that fail silently. NIO can express only the nine
     * rwx bits (mode & 0777), so Os.chmod then applies mode & 07777 to add the setuid, setgid and
     * sticky bits. Example: 04755 gives rwxr-xr-x from NIO and then 04755 from chmod.
     */
    public static final void setPermissionBits(File file, int mode) {
        // Null check: throws NullPointerException before anything is changed.
        file.getClass();
        try {
            Files.setPosixFilePermissions(file.toPath(), modeToPermissions(mode & 511));
        } catch (Throwable unused) {
        }
        try {
            Os.chmod(file.getAbsolutePath(), mode & 4095);
        } catch (Throwable unused2) {
        }
    }

    /**
     * Inverse of encodeBase64Url: uses the URL-safe alphabet and does not require padding.
     * Malformed input throws IllegalArgumentException, which every caller in this class catches
     * and replaces with a default.
     */
    public static final String decodeBase64Url(String str) {
        if (str.length() == 0) {
            return "";
        }
        byte[] decoded = Base64.getUrlDecoder().decode(str);
        decoded.getClass();
        return new String(decoded, Charsets.UTF_8);
    }

    /**
     * URL-safe alphabet without '=' padding, so the output contains no tab, comma or '='. That
     * lets it sit in the attributes file, where tabs separate columns, commas separate extended
     * attributes and '=' splits name from value.
     */
    public static final String encodeBase64Url(String str) {
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(str.getBytes(Charsets.UTF_8));
        encoded.getClass();
        return encoded;
    }

    /**
     * Turns a rootfs, a guest user, a working dir, raw bind arguments and KEY=VALUE entries into a
     * launcher argument list plus the host environment for it. Argument order: prootPath, user
     * option, four fixed flags, up to 64 "-b host:guest[:ro]" pairs, "-w dir", up to 128 "-E
     * KEY=VALUE" pairs, the rootfs absolute path, then the command.
     */
    public static ProotCommand buildProotCommand(String prootPath, File rootfsDir, GuestUserSpec guestUserSpec, String workingDir, CharacterDictionary extraArgs, List envEntries, List programAndArgs, File tmpDir) {
        // Null checks that throw NullPointerException before any directory is created.
        rootfsDir.getClass();
        extraArgs.getClass();
        envEntries.getClass();
        tmpDir.getClass();
        // An empty command cannot be launched, so it is rejected before any side effect.
        if (programAndArgs.isEmpty()) {
            ArgumentChecks.throwIllegalArgumentMessage("programAndArgs must not be empty");
            return null;
        }
        // Normalises the working directory: blank becomes "/", and a relative one such as
        // "home/me" becomes "/home/me".
        String workDir = StringUtils.trim(workingDir).toString();
        if (workDir.length() == 0) {
            workDir = "/";
        } else if (!HexParser.startsWith(workDir, "/", false)) {
            workDir = "/".concat(workDir);
        }
        // Creates the working directory inside the rootfs ahead of time. Leading slashes are
        // stripped so that new File(rootfsDir, ...) resolves under rootfsDir instead of being
        // treated as absolute. Creation errors are ignored.
        if (rootfsDir.isDirectory() && !workDir.equals("/")) {
            try {
                new File(rootfsDir, StringUtils.trimStart(workDir, '/')).mkdirs();
            } catch (Throwable unused) {
            }
        }
        // Collect bind specs from "-b X", "--bind X", "--bind=X", "-bX" and bare arguments
        ArrayList bindSpecs = new ArrayList();
        // Uses an index loop rather than an iterator, because "-b" and "--bind" also consume the
        // element after them.
        int i = 0;
        while (i < extraArgs.size()) {
            String arg = StringUtils.trim((String) extraArgs.get(i)).toString();
            if (arg.length() != 0) {
                if (arg.equals("-b") || arg.equals("--bind")) {
                    // A trailing "-b" with nothing after it is dropped. When a following element
                    // exists it is consumed even if blank, so a blank value never becomes a spec
                    // of its own.
                    if (i + 1 < extraArgs.size()) {
                        String nextArg = StringUtils.trim((String) extraArgs.get(i + 1)).toString();
                        if (nextArg.length() > 0) {
                            bindSpecs.add(nextArg);
                        }
                        i++;
                    }
                } else if (HexParser.startsWith(arg, "--bind=", false)) {
                    String longSpec = StringUtils.trim(StringUtils.removePrefix(arg, "--bind=")).toString();
                    if (longSpec.length() > 0) {
                        bindSpecs.add(longSpec);
                    }
                } else if (HexParser.startsWith(arg, "-b", false) && arg.length() > 2) {
                    String shortSpec = StringUtils.trim(arg.substring(2)).toString();
                    if (shortSpec.length() > 0) {
                        bindSpecs.add(shortSpec);
                    }
                } else {
                    // Any other non-blank argument counts as a bind spec itself, so a plain
                    // "/sdcard" is accepted.
                    bindSpecs.add(arg);
                }
            }
            i++;
        }
        // Keyed by guest path so a later bind replaces an earlier one
        LinkedHashMap bindsByGuestPath = new LinkedHashMap();
        Iterator it = bindSpecs.iterator();
        while (it.hasNext()) {
            String bind = (String) it.next();
            if (!StringUtils.contains(bind, ':')) {
                // A spec without ':' binds a host path to the same guest path, so "/tmp" becomes
                // "/tmp:/tmp".
                bind = Strings.concat3(bind, ":", bind);
            }
            // The first colon splits host from guest. Example: "/sdcard:/mnt/sd:ro" splits at
            // index 7 into host "/sdcard" and guest spec "/mnt/sd:ro". A spec such as ":/x" has
            // index 0, so it has no host and is dropped.
            int colonIndex = StringUtils.indexOf(':', 0, 6, bind);
            if (colonIndex > 0) {
                String hostPath = JsonBuilder.substring(0, colonIndex, bind);
                String guestSpec = StringUtils.trim(bind.substring(colonIndex + 1)).toString();
                // The host must be absolute and must not be the filesystem root.
                if (hostPath.length() != 0 && !hostPath.equals("/") && HexParser.startsWith(hostPath, "/", false)) {
                    // A ":ro" suffix marks the bind read-only. It is stripped before the guest
                    // path is checked and put back on the normalised spec.
                    boolean readOnly = HexParser.endsWith(guestSpec, ":ro", false);
                    if (readOnly) {
                        guestSpec = StringUtils.removeSuffix(guestSpec, ":ro");
                    }
                    // Trailing slashes are trimmed so "/mnt/sd/" and "/mnt/sd" share one key. An
                    // all-slash guest becomes "/" and is rejected below.
                    String guestPath = StringUtils.trimEnd(guestSpec, '/');
                    if (guestPath.length() == 0) {
                        guestPath = "/";
                    }
                    // Accepts only an absolute guest path other than "/", the device paths and
                    // /proc, and only when the host path exists. Rejected specs vanish without
                    // notice.
                    if (HexParser.startsWith(guestPath, "/", false) && !guestPath.equals("/") && !DEVICE_PATHS.contains(guestPath) && !guestPath.equals("/proc") && !HexParser.startsWith(guestPath, "/proc/", false) && new File(hostPath).exists()) {
                        String normalized = readOnly ? Strings.concat4(hostPath, ":", guestPath, ":ro") : Strings.concat3(hostPath, ":", guestPath);
                        // LinkedHashMap.put on an existing key keeps the key's old position, so
                        // removing first moves a repeated guest path to the end. The last spec for
                        // a path wins and takes the position of its latest appearance.
                        bindsByGuestPath.remove(guestPath);
                        bindsByGuestPath.put(guestPath, normalized);
                    }
                }
            }
        }
        LinkedHashMap envByName = new LinkedHashMap();
        for (String envEntry : (List<String>) envEntries) {
            // An entry needs a non-empty name before its first '=', so "=x" and "FOO" are skipped.
            // The value may contain more '=' signs: "A=b=c" gives name A and value "b=c".
            int eqIndex = StringUtils.indexOf('=', 0, 6, envEntry);
            if (eqIndex > 0) {
                String envName = JsonBuilder.substring(0, eqIndex, envEntry);
                if (envName.length() != 0) {
                    String envValue = envEntry.substring(eqIndex + 1);
                    // Same remove-then-put as the binds: the last entry for a name wins and moves
                    // to the end.
                    envByName.remove(envName);
                    envByName.put(envName, envName + "=" + envValue);
                }
            }
        }
        List command = programAndArgs;
        // A command not starting with '/' is run through /usr/bin/env so the guest PATH is
        // searched. Example: ["bash","-l"] becomes ["/usr/bin/env","bash","-l"].
        if (!HexParser.startsWith((String) CollectionUtils.first(programAndArgs), "/", false)) {
            command = CollectionUtils.plus(AndroidHelpers.listOfOne("/usr/bin/env"), programAndArgs);
        }
        CharacterDictionary args = AndroidHelpers.createDefaultPool();
        args.add(prootPath);
        // Root guests get -u. Other guests get a fake uid:gid, with both ids narrowed to int.
        if (guestUserSpec.isRoot()) {
            args.add("-u");
        } else {
            args.add("--fake-id=" + ((int) guestUserSpec.uid) + ":" + ((int) guestUserSpec.gid));
        }
        args.add("--setuid-root");
        args.add("--setgid-root");
        args.add("-l");
        args.add("--shared-proc");
        // Only the first 64 binds in map order are passed on; any beyond that are dropped without
        // notice.
        Iterator it2 = CollectionUtils.take(bindsByGuestPath.values(), 64).iterator();
        while (it2.hasNext()) {
            String bindArg = (String) it2.next();
            args.add("-b");
            args.add(bindArg);
        }
        args.add("-w");
        args.add(workDir);
        // Likewise, only the first 128 environment entries in map order are passed.
        Iterator it3 = CollectionUtils.take(envByName.values(), 128).iterator();
        while (it3.hasNext()) {
            String envArg = (String) it3.next();
            args.add("-E");
            args.add(envArg);
        }
        // The rootfs path goes after every option and immediately before the command.
        args.add(rootfsDir.getAbsolutePath());
        args.addAll(command);
        CharacterDictionary finalArgs = AndroidHelpers.asNonEmpty(args);
        // TERM in the launcher's own environment is the value from the entries when one was given,
        // otherwise xterm-256color. TMPDIR is always set to tmpDir's absolute path.
        String termEntry = (String) envByName.get("TERM");
        return new ProotCommand(prootPath, finalArgs, MapUtils.linkedMapOf(new Pair2[]{new Pair2("TMPDIR", tmpDir.getAbsolutePath()), new Pair2("TERM", termEntry != null ? StringUtils.substringAfter(termEntry, '=', termEntry) : "xterm-256color")}));
    }

    /**
     * Builds storage binds suited to buildProotCommand's extraArgs: /storage at the same guest
     * path, plus the storage root at /sdcard. The bind parser there accepts both forms. Example:
     * "/storage/emulated/0/" with longForm false gives -b /storage -b /storage/emulated/0:/sdcard.
     */
    public static final List storageBindArgs(String str, boolean enabled, boolean longForm) {
        str.getClass();
        if (!enabled) {
            // When disabled, returns an empty list rather than null.
            return EmptyList.a;
        }
        // The path is trimmed and its trailing slashes removed; a blank path falls back to
        // /storage/emulated/0.
        String storagePath = StringUtils.trimEnd(StringUtils.trim(str).toString(), '/');
        if (storagePath.length() == 0) {
            storagePath = "/storage/emulated/0";
        }
        return longForm ? AndroidHelpers.listOfAll(new String[]{"--bind=/storage", Strings.concat3("--bind=", storagePath, ":/sdcard")}) : AndroidHelpers.listOfAll(new String[]{"-b", "/storage", "-b", storagePath + ":/sdcard"});
    }

    /**
     * Replaces symlinks pointing at ".l2s.*" entries with copies of the files they resolve to,
     * carrying over permissions, modification time and the recorded attributes.
     */
    public static final int relinkSymlinks(File file, LinkedHashMap attributes) {
        Object relativeLink;
        Object relativeTarget;
        Set<PosixFilePermission> posixFilePermissions;
        // Links are collected during the walk and replaced in a second pass, so no files are
        // deleted or copied while the tree walk is still running.
        ArrayList l2sLinks = new ArrayList();
        FileTree walker = new FileTree(new FileFilterConfig(file, FileWalkOrder.TOP_DOWN, new ByteTagFunction((byte) 3)));
        while (walker.hasNext()) {
            File entry = (File) walker.next();
            Path path = entry.toPath();
            // Only the last name component of the link text is checked, so ".l2s.x" and
            // "../.l2s/.l2s.x" both qualify. Unreadable links are skipped.
            if (Files.isSymbolicLink(path)) {
                String linkName = null;
                try {
                    Path fileName = Files.readSymbolicLink(path).getFileName();
                    if (fileName != null) {
                        linkName = fileName.toString();
                    }
                } catch (Exception unused) {
                }
                if (linkName != null && HexParser.startsWith(linkName, ".l2s.", false)) {
                    l2sLinks.add(entry);
                }
            }
        }
        File l2sDir = new File(file, ".l2s");
        Iterator it = l2sLinks.iterator();
        int count = 0;
        while (it.hasNext()) {
            File link = (File) it.next();
            // Links that don't resolve to a regular file are left as they are and are not counted.
            File linkTarget = resolveSymlinkTarget(file, link);
            if (linkTarget != null) {
                try {
                    // Paths relative to the root with '/' separators, matching the map's keys. On
                    // failure the empty string disables the map lookups below.
                    relativeLink = FileIo.invariantSeparatorsPath(FileIo.relativeTo(link, file));
                } catch (Throwable th) {
                    relativeLink = new Failure(th);
                }
                if (relativeLink instanceof Failure) {
                    relativeLink = "";
                }
                String linkPath = (String) relativeLink;
                try {
                    relativeTarget = FileIo.invariantSeparatorsPath(FileIo.relativeTo(linkTarget, file));
                } catch (Throwable th2) {
                    relativeTarget = new Failure(th2);
                }
                if (relativeTarget instanceof Failure) {
                    relativeTarget = "";
                }
                String targetPath = (String) relativeTarget;
                // Attributes recorded for the target take precedence, both for the copy's mode and
                // for the link's new record.
                TarAttributes tarAttributes = targetPath.length() > 0 ? (TarAttributes) attributes.get(targetPath) : null;
                try {
                    // Permissions and mtime are read from the target before the copy, so the copy
                    // can be given them afterwards.
                    posixFilePermissions = Files.getPosixFilePermissions(linkTarget.toPath());
                } catch (Exception unused2) {
                    posixFilePermissions = null;
                }
                long lastModified = linkTarget.lastModified();
                link.delete();
                // The link was deleted just before, so the destination does not exist and the copy
                // creates a new regular file in the link's place.
                FileIo.copyTo(linkTarget, link, false, 6);
                if (tarAttributes != null) {
                    // A recorded mode is preferred because it can carry setuid, setgid and sticky
                    // bits. Otherwise only the target's nine NIO permission bits are copied.
                    setPermissionBits(link, tarAttributes.mode);
                } else if (posixFilePermissions != null) {
                    try {
                        Files.setPosixFilePermissions(link.toPath(), posixFilePermissions);
                    } catch (Exception unused3) {
                    }
                }
                setModifiedTime(link, lastModified);
                if (linkPath.length() > 0 && targetPath.length() > 0) {
                    // The link's record is the target's attributes if present, else any existing
                    // record for the link path, else a new one built from the copy's mode (default
                    // 420, i.e. 0644) and the mtime in seconds.
                    TarAttributes linkAttributes = tarAttributes != null ? tarAttributes : (TarAttributes) attributes.get(linkPath);
                    if (linkAttributes == null) {
                        linkAttributes = new TarAttributes(RootfsUtils.getFileMode(link, 420), 0L, 0L, null, null, lastModified / 1000, null, null, 478);
                    }
                    // Stores a copy of those attributes under the link's path, carrying "l2s:"
                    // followed by the target's relative path, e.g. "l2s:.l2s/.l2s.x".
                    attributes.put(linkPath, TarAttributes.copy(linkAttributes, 0, 0L, null, "l2s:".concat(targetPath), 383));
                }
                count++;
            }
        }
        // The .l2s store under the root is removed only after every link has been processed,
        // because resolution may read files from it.
        if (l2sDir.isDirectory()) {
            FileIo.deleteRecursively(l2sDir);
        }
        // The number of links that were replaced by copies.
        return count;
    }

    /**
     * Deletes a tree depth-first without following symlinks: a link is removed itself, so nothing
     * outside the tree is touched. A missing path counts as success. Only the result of deleting
     * file itself is returned, but a child that can't be removed makes the parent's delete fail,
     * so that failure shows up too.
     */
    public static final boolean deleteRecursively(File file) {
        file.getClass();
        if (Files.isSymbolicLink(file.toPath())) {
            return file.delete();
        }
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            // Opens the directory to all users so that a read-only or non-searchable directory,
            // such as one with mode 0555, can still be listed and emptied.
            file.setReadable(true, false);
            file.setExecutable(true, false);
            file.setWritable(true, false);
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error; the directory delete below then fails if
            // children remain.
            if (children != null) {
                for (File child : children) {
                    child.getClass();
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * True when candidate is file itself or lies below it, comparing canonical paths, which
     * resolve symlinks and "..". Appending the separator stops /data/app from matching
     * /data/apple. Throws IOException if either path can't be canonicalised.
     */
    public static final boolean isWithinDirectory(File file, File candidate) throws IOException {
        String canonicalPath = file.getCanonicalPath();
        String candidatePath = candidate.getCanonicalPath();
        return Objects2.areEqual(candidatePath, canonicalPath) || HexParser.startsWith(candidatePath, canonicalPath + File.separator, false);
    }

    /**
     * Reads ".haven-tar-attrs": one tab-separated entry per line, text columns Base64url-encoded.
     */
    public static final LinkedHashMap readTarAttributes(File file) {
        File attrsFile = new File(file, ".haven-tar-attrs");
        // Insertion-ordered map keyed by relative path. A missing file gives an empty map.
        LinkedHashMap attributes = new LinkedHashMap();
        if (!attrsFile.isFile()) {
            return attributes;
        }
        // Any read error ends parsing without notice, and the entries parsed so far are returned.
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(attrsFile), Charsets.UTF_8), 8192);
            try {
                Iterator it = HavenShellUtils.lineSequence(bufferedReader).iterator();
                while (it.hasNext()) {
                    String line = (String) it.next();
                    if (!StringUtils.isBlank(line)) {
                        List columns = StringUtils.split(line, new char[]{'\t'}, 0, 6);
                        // Lines with fewer than nine columns are skipped; any columns after the
                        // tenth are ignored.
                        if (columns.size() >= 9) {
                            Object decodedPath = null;
                            try {
                                // An undecodable path becomes empty, and the line is then dropped.
                                decodedPath = decodeBase64Url((String) columns.get(0));
                            } catch (Throwable th) {
                                decodedPath = new Failure(th);
                            }
                            if (decodedPath instanceof Failure) {
                                decodedPath = "";
                            }
                            String path = (String) decodedPath;
                            if (path.length() != 0) {
                                // The mode column is octal: "755" parses to 493. An unparsable
                                // mode falls back to 420, i.e. 0644.
                                Integer parsedMode = HexParser.toIntOrNull(8, (String) columns.get(1));
                                int mode = parsedMode != null ? parsedMode.intValue() : 420;
                                // A non-numeric uid, gid or mtime falls back to 0.
                                Long parsedUid = HexParser.toLongOrNull((String) columns.get(2));
                                long uid = parsedUid != null ? parsedUid.longValue() : 0L;
                                Long parsedGid = HexParser.toLongOrNull((String) columns.get(3));
                                long gid = parsedGid != null ? parsedGid.longValue() : 0L;
                                Object decodedUser = null;
                                try {
                                    decodedUser = decodeBase64Url((String) columns.get(4));
                                } catch (Throwable th2) {
                                    decodedUser = new Failure(th2);
                                }
                                if (decodedUser instanceof Failure) {
                                    // "root" is used only when decoding fails; an empty column
                                    // decodes to an empty name.
                                    decodedUser = "root";
                                }
                                String userName = (String) decodedUser;
                                Object decodedGroup = null;
                                try {
                                    decodedGroup = decodeBase64Url((String) columns.get(5));
                                } catch (Throwable th3) {
                                    decodedGroup = new Failure(th3);
                                }
                                if (decodedGroup instanceof Failure) {
                                    decodedGroup = "root";
                                }
                                String groupName = (String) decodedGroup;
                                Long parsedMtime = HexParser.toLongOrNull((String) columns.get(6));
                                long mtime = parsedMtime != null ? parsedMtime.longValue() : 0L;
                                Object decodedSymlink = null;
                                try {
                                    decodedSymlink = decodeBase64Url((String) columns.get(7));
                                } catch (Throwable th4) {
                                    decodedSymlink = new Failure(th4);
                                }
                                if (decodedSymlink instanceof Failure) {
                                    // Undecodable symlink and hardlink columns become empty
                                    // strings.
                                    decodedSymlink = "";
                                }
                                String symlinkTarget = (String) decodedSymlink;
                                Object decodedHardlink = null;
                                try {
                                    decodedHardlink = decodeBase64Url((String) columns.get(8));
                                } catch (Throwable th5) {
                                    decodedHardlink = new Failure(th5);
                                }
                                if (decodedHardlink instanceof Failure) {
                                    decodedHardlink = "";
                                }
                                String hardlinkTarget = (String) decodedHardlink;
                                LinkedHashMap xattrs = new LinkedHashMap();
                                // Optional tenth column: comma-separated "name=value" pairs
                                if (columns.size() >= 10 && ((CharSequence) columns.get(9)).length() > 0) {
                                    Iterator it2 = StringUtils.split((CharSequence) columns.get(9), new char[]{','}, 0, 6).iterator();
                                    while (it2.hasNext()) {
                                        String pair = (String) it2.next();
                                        // Each pair splits at its first '='. Pairs with no name
                                        // before the '=' are skipped.
                                        int eqIndex = StringUtils.indexOf('=', 0, 6, pair);
                                        if (eqIndex > 0) {
                                            Object decodedName = null;
                                            try {
                                                decodedName = decodeBase64Url(pair.substring(0, eqIndex));
                                            } catch (Throwable th6) {
                                                decodedName = new Failure(th6);
                                            }
                                            if (decodedName instanceof Failure) {
                                                decodedName = "";
                                            }
                                            String xattrName = (String) decodedName;
                                            Object decodedValue = null;
                                            try {
                                                String encodedValue = pair.substring(eqIndex + 1);
                                                // An empty encoded value gives an empty value
                                                // without calling the decoder.
                                                if (encodedValue.length() == 0) {
                                                    decodedValue = "";
                                                } else {
                                                    byte[] valueBytes = Base64.getUrlDecoder().decode(encodedValue);
                                                    valueBytes.getClass();
                                                    decodedValue = new String(valueBytes, Charsets.e);
                                                }
                                            } catch (Throwable th7) {
                                                decodedValue = new Failure(th7);
                                            }
                                            if (decodedValue instanceof Failure) {
                                                decodedValue = "";
                                            }
                                            String xattrValue = (String) decodedValue;
                                            // Pairs whose name decodes to empty are dropped, while
                                            // a value that fails to decode is kept as an empty
                                            // string.
                                            if (xattrName.length() > 0) {
                                                xattrs.put(xattrName, xattrValue);
                                            }
                                        }
                                    }
                                }
                                // A repeated path replaces the earlier record but keeps that
                                // record's original position in the map.
                                attributes.put(path, new TarAttributes(mode, uid, gid, userName, groupName, mtime, symlinkTarget, hardlinkTarget, xattrs));
                            }
                        }
                    }
                }
            } catch (Throwable readError) {
                // Closes the reader, attaching any close error to readError, then rethrows to the
                // outer catch, which swallows it.
                Broadcast.closeFinally(bufferedReader, readError);
                throw readError;
            }
            bufferedReader.close();
        } catch (Throwable unused) {
        }
        return attributes;
    }

    /**
     * Returns, in input order, the relative names that don't exist under file. exists follows
     * symlinks, so a dangling link counts as missing.
     */
    public static final ArrayList findMissingEntries(File file, List list) {
        file.getClass();
        list.getClass();
        ArrayList missing = new ArrayList();
        for (Object obj : list) {
            if (!new File(file, (String) obj).exists()) {
                missing.add(obj);
            }
        }
        return missing;
    }

    /**
     * Adds up the owner, group and others bits, from 0400 = 256 for owner read down to 0001 = 1
     * for others execute. Example: owner rw, group r, others r gives 256+128+32+4 = 420, i.e.
     * 0644. A permission set cannot hold setuid, setgid or sticky bits, so those are never set.
     */
    public static final int permissionsToMode(Set set) {
        return (set.contains(PosixFilePermission.OWNER_READ) ? 256 : 0) | (set.contains(PosixFilePermission.OWNER_WRITE) ? 128 : 0) | (set.contains(PosixFilePermission.OWNER_EXECUTE) ? 64 : 0) | (set.contains(PosixFilePermission.GROUP_READ) ? 32 : 0) | (set.contains(PosixFilePermission.GROUP_WRITE) ? 16 : 0) | (set.contains(PosixFilePermission.GROUP_EXECUTE) ? 8 : 0) | (set.contains(PosixFilePermission.OTHERS_READ) ? 4 : 0) | (set.contains(PosixFilePermission.OTHERS_WRITE) ? 2 : 0) | (set.contains(PosixFilePermission.OTHERS_EXECUTE) ? 1 : 0);
    }

    /**
     * Inverse of permissionsToMode over the nine low bits only; higher bits are ignored. Example:
     * 493 (0755) gives owner rwx plus read and execute for group and others.
     */
    public static final EnumSet modeToPermissions(int mode) {
        EnumSet permissions = EnumSet.noneOf(PosixFilePermission.class);
        if ((mode & 256) != 0) {
            permissions.add(PosixFilePermission.OWNER_READ);
        }
        if ((mode & 128) != 0) {
            permissions.add(PosixFilePermission.OWNER_WRITE);
        }
        if ((mode & 64) != 0) {
            permissions.add(PosixFilePermission.OWNER_EXECUTE);
        }
        if ((mode & 32) != 0) {
            permissions.add(PosixFilePermission.GROUP_READ);
        }
        if ((mode & 16) != 0) {
            permissions.add(PosixFilePermission.GROUP_WRITE);
        }
        if ((mode & 8) != 0) {
            permissions.add(PosixFilePermission.GROUP_EXECUTE);
        }
        if ((mode & 4) != 0) {
            permissions.add(PosixFilePermission.OTHERS_READ);
        }
        if ((mode & 2) != 0) {
            permissions.add(PosixFilePermission.OTHERS_WRITE);
        }
        if ((mode & 1) != 0) {
            permissions.add(PosixFilePermission.OTHERS_EXECUTE);
        }
        permissions.getClass();
        return permissions;
    }

    /**
     * Gets the mode bits of file without following symlinks, trying lstat, then NIO permissions,
     * then defaultMode.
     */
    public static final int getFileMode(File file, int defaultMode) {
        int stMode;
        file.getClass();
        try {
            StructStat stat = Os.lstat(file.getAbsolutePath());
            if (stat != null && (stMode = stat.st_mode) != 0) {
                // Masking with 07777 drops the file-type bits of st_mode and keeps the permissions
                // plus setuid, setgid and sticky. A zero st_mode is treated as unknown and falls
                // through.
                return stMode & 4095;
            }
        } catch (Throwable unused) {
        }
        Object result = null;
        try {
            // The NIO fallback loses the special bits, so its result is at most 0777.
            Set<PosixFilePermission> posixFilePermissions = Files.getPosixFilePermissions(file.toPath(), LinkOption.NOFOLLOW_LINKS);
            posixFilePermissions.getClass();
            result = Integer.valueOf(permissionsToMode(posixFilePermissions));
        } catch (Throwable th) {
            result = new Failure(th);
        }
        if (result instanceof Failure) {
            // Last resort, masked the same way as the lstat result.
            result = Integer.valueOf(defaultMode & 4095);
        }
        return ((Number) result).intValue();
    }

    /**
     * Finds the regular file behind an ".l2s." link: it looks for that name first in the link's
     * own directory, then in the .l2s directory under rootfsDir. Only the final name component of
     * the link text is used, so any directory part is ignored. Returns null for non-links, for
     * other links, or when neither place yields a regular file.
     */
    public static final File resolveSymlinkTarget(File rootfsDir, File file) {
        file.getClass();
        Path linkPath = file.toPath();
        String linkName = null;
        try {
            Path fileName = Files.readSymbolicLink(linkPath).getFileName();
            if (fileName != null) {
                linkName = fileName.toString();
            }
        } catch (Exception unused) {
        }
        if (linkName == null || !HexParser.startsWith(linkName, ".l2s.", false)) {
            return null;
        }
        File l2sDir = new File(rootfsDir, ".l2s");
        File resolved = resolveSymlinkChain(file.getParentFile(), linkName);
        return resolved == null ? resolveSymlinkChain(l2sDir, linkName) : resolved;
    }

    /**
     * Follows a chain of links starting at name inside file. Each hop resolves the last name
     * component of the link text against the current link's directory, for at most 8 hops so a
     * loop ends. Returns the end of the chain only if it is a regular file and not a link, so a
     * longer chain or one ending at a directory gives null.
     */
    public static final File resolveSymlinkChain(File file, String name) {
        String next;
        // getParentFile can return null, so callers may pass its result straight in.
        if (file == null) {
            return null;
        }
        File current = new File(file, name);
        // Follow at most 8 links
        for (int i = 0; Files.isSymbolicLink(current.toPath()) && i < 8; i++) {
            try {
                Path fileName = Files.readSymbolicLink(current.toPath()).getFileName();
                next = fileName != null ? fileName.toString() : null;
            } catch (Exception unused) {
                next = null;
            }
            // An unreadable link stops the walk; the check below then rejects it because it is
            // still a link.
            if (next == null) {
                break;
            }
            current = new File(current.getParentFile(), next);
        }
        if (!current.isFile() || Files.isSymbolicLink(current.toPath())) {
            return null;
        }
        return current;
    }

    /**
     * A rootfs counts as usable when bin/sh exists. NOFOLLOW_LINKS lets a bin/sh symlink count
     * even when its target, such as an absolute one, would only resolve inside the guest.
     */
    public static final boolean isValidRootfs(File file) {
        file.getClass();
        if (!Files.exists(new File(file, "bin/sh").toPath(), LinkOption.NOFOLLOW_LINKS)) {
            return false;
        }
        // A rootfs with apt also needs dpkg's cputable
        if (Files.exists(new File(file, "usr/bin/apt").toPath(), LinkOption.NOFOLLOW_LINKS)
                && !Files.exists(new File(file, "usr/share/dpkg/cputable").toPath(), LinkOption.NOFOLLOW_LINKS)) {
            return false;
        }
        return true;
    }

    /**
     * Rewrites the attributes file in the format readTarAttributes parses, replacing any old
     * content, one line per map entry in map order. Write errors are swallowed, so a failure can
     * leave a partial file without telling the caller.
     */
    public static final void writeTarAttributes(File file, LinkedHashMap map) {
        File attrsFile = new File(file, ".haven-tar-attrs");
        try {
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(attrsFile), Charsets.UTF_8), 8192);
            try {
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String path = (String) entry.getKey();
                    TarAttributes tarAttributes = (TarAttributes) entry.getValue();
                    if (!HIDDEN_MARKER_NAMES.contains(path)) {
                        // Extended attributes become the comma-separated tenth column, which is
                        // empty when there are none.
                        String xattrs = CollectionUtils.joinToString(tarAttributes.xattrs.entrySet(), ",", null, null, new ByteTagFunction((byte) 4), 30);
                        String encodedPath = encodeBase64Url(path);
                        DelayHelper.checkRadix(8);
                        // The mode is written in octal, e.g. 420 becomes "644", which
                        // readTarAttributes parses back with radix 8.
                        String octalMode = Integer.toString(tarAttributes.mode, 8);
                        octalMode.getClass();
                        // Text columns are Base64url-encoded so that tabs or newlines inside names
                        // can't break the column and line structure; numbers are written in
                        // decimal.
                        bufferedWriter.write(encodedPath + "\t" + octalMode + "\t" + tarAttributes.uid + "\t" + tarAttributes.gid + "\t" + encodeBase64Url(tarAttributes.userName) + "\t" + encodeBase64Url(tarAttributes.groupName) + "\t" + tarAttributes.mtime + "\t" + encodeBase64Url(tarAttributes.symlinkTarget) + "\t" + encodeBase64Url(tarAttributes.hardlinkTarget) + "\t" + xattrs + "\n");
                    }
                }
            } catch (Throwable writeError) {
                // Closes the writer, attaching any close error to writeError, then rethrows to the
                // outer catch, which swallows it.
                Broadcast.closeFinally(bufferedWriter, writeError);
                throw writeError;
            }
            bufferedWriter.close();
        } catch (Throwable unused) {
        }
    }
}
