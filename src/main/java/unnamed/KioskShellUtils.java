/*
 * Linux helpers for running a browser kiosk. They find process ids in /proc, either by an exact
 * XDG_RUNTIME_DIR entry or by the basename of the command. They decide whether a command line is a
 * plain launch of a name in BROWSER_NAMES and whether it names a profile, and whether a process
 * line belongs to an Xvnc server on a given display. They also build the shell script that starts
 * the browser and derive viewport and scale values. listProcessCmdlines is the /proc cmdline
 * reader that findProcessesByCommand builds on, and isBrowserWithoutProfile first runs
 * isBrowserCommand. No state is kept between calls beyond the two constant tables.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

public abstract class KioskShellUtils {
    /**
     * Basenames that isBrowserCommand accepts after stripping any directory. Matching is exact, so
     * the -bin names that the launch script's /proc scan also counts are not accepted here.
     */
    public static final Set BROWSER_NAMES = ByteArrays.toSet(new String[]{"firefox", "firefox-esr", "librewolf"});
    /**
     * Any of these characters anywhere in a command, newline included, makes isBrowserCommand
     * return false. So piped, chained, substituted or redirected commands are never classed as
     * browser launches.
     */
    public static final char[] SHELL_METACHARS = {';', '&', '|', '\n', '`', '$', '(', ')', '<', '>'};

    // Uses a separate profile when a Mozilla browser is already running, otherwise clears stale profile locks
    public static final String buildKioskLaunchScript(String str, String str2) {
        // The generated script walks /proc, skips unreadable entries and its own shell pid, and
        // takes the basename of each process's first argument. str2 only names the cache profile
        // directory used when another instance is live, and HOME falls back to /root. In both
        // branches str is inserted verbatim as the command line, with --no-remote --profile
        // appended only in the live branch. Lock-removal errors are discarded, and '|| true' keeps
        // that line from failing.
        return StringIndent.trimIndent(Concat.builder("\n    moz_live=0\n    for p in /proc/[0-9]*; do\n        [ -r \"$p/cmdline\" ] || continue\n        [ \"${p##*/}\" = \"$$\" ] && continue\n        first=$(tr '\\0' ' ' < \"$p/cmdline\" 2>/dev/null | awk '{print $1}')\n        case \"${first##*/}\" in\n            firefox|firefox-esr|firefox-bin|librewolf|librewolf-bin)\n                moz_live=1\n                break\n                ;;\n        esac\n    done\n    if [ \"$moz_live\" = \"1\" ]; then\n        prof=\"${HOME:-/root}/.cache/haven-kiosk-mozilla-",
                str2, "\"\n        mkdir -p \"$prof\"\n        ", str,
                " --no-remote --profile \"$prof\"\n    else\n        rm -f \"${HOME:-/root}\"/.mozilla/firefox/*/lock \"${HOME:-/root}\"/.mozilla/firefox/*/.parentlock \"${HOME:-/root}\"/.librewolf/*/lock \"${HOME:-/root}\"/.librewolf/*/.parentlock 2>/dev/null || true\n        ")
                .append(str).append("\n    fi\n").toString());
    }

    /**
     * Maps a screen of i by i2 pixels to a viewport of the same aspect ratio whose short side is
     * 720. The long side is capped at 1600, and the short side then shrinks to keep the ratio. The
     * first value of the pair follows i's side and the second follows i2's. Example: 1080 by 1920
     * gives a long side of round(720 * 1920 / 1080) = 1280, so (720, 1280); 1920 by 1080 gives
     * (1280, 720).
     */
    public static final Pair2 computeViewportSize(int i, int i2) {
        // A zero or negative size falls back to 1080 for i and 1920 for i2, so min is never zero
        // in the divisions below.
        if (i <= 0) {
            i = 1080;
        }
        if (i2 <= 0) {
            i2 = 1920;
        }
        double min = (double) Math.min(i, i2);
        double max = (double) Math.max(i, i2);
        int i3 = 720;
        double d2 = (double) 720;
        int floor2 = (int) Math.round((d2 * max) / min);
        // Example: 1080 by 2520 gives 720 * 2520 / 1080 = 1680, which is over the cap. The long
        // side becomes 1600 and the short side round(1600 * 1080 / 2520) = round(685.7) = 686. A
        // ratio of exactly 1600 / 720 reaches 1600 without entering this branch.
        if (floor2 > 1600) {
            i3 = (int) Math.round((((double) 1600) * min) / max);
            floor2 = 1600;
        }
        // Both sides round up to an even number, so 685 becomes 686 and 686 stays. The long side
        // never passes 1600, because an uncapped odd long side is at most 1599.
        int i4 = i3 + (i3 % 2);
        int i5 = floor2 % 2;
        int i6 = floor2 + i5;
        // Equal sides count as i2 >= i, so a square screen gets (720, 720).
        if (i2 >= i) {
            return new Pair2(Integer.valueOf(i4), Integer.valueOf(i6));
        }
        return new Pair2(Integer.valueOf(i6), Integer.valueOf(i4));
    }

    /**
     * Returns the /proc entry names of processes whose environment holds exactly
     * XDG_RUNTIME_DIR=str, each pid at most once. If /proc cannot be listed it returns EmptyList.
     * Processes whose environ is unreadable or empty are skipped.
     */
    public static final List findProcessesWithEnv(String str) {
        byte[] bArr;
        File file = new File("/proc");
        byte[] bytes = "XDG_RUNTIME_DIR=".concat(str).getBytes(Charsets.UTF_8);
        File[] fileArr = file.listFiles();
        if (fileArr == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (File file2 : fileArr) {
            String name = file2.getName();
            if (name.length() != 0) {
                int i = 0;
                // Walks the name first. A non-digit breaks out and skips the entry, so only an
                // all-digit name reaches the read branch and entries such as self or sys are
                // ignored.
                while (true) {
                    if (i >= name.length()) {
                        Object obj;
                        try {
                            obj = FileIo.readBytes(new File(file2, "environ"));
                        } catch (Throwable th) {
                            obj = new Failure(th);
                        }
                        // Any Throwable from the read becomes a Failure and then null. A process
                        // that vanished or whose environ cannot be read is skipped instead of
                        // ending the scan.
                        bArr = (byte[]) (obj instanceof Failure ? null : obj);
                        if (!(bArr == null || bArr.length == 0)) {
                            int i2 = 0;
                            // environ holds NUL-separated entries; look for an exact match
                            scan:
                            while (true) {
                                if (i2 < bArr.length) {
                                    int i3 = i2;
                                    while (i3 < bArr.length && bArr[i3] != 0) {
                                        i3++;
                                    }
                                    // Lengths must match before any bytes are compared, so a
                                    // longer value sharing the prefix fails. For str
                                    // /run/user/1000 the 30-byte target does not match the 31-byte
                                    // entry XDG_RUNTIME_DIR=/run/user/10001.
                                    if (i3 - i2 == bytes.length) {
                                        int length = bytes.length;
                                        int i4 = 0;
                                        while (true) {
                                            if (i4 >= length) {
                                                arrayList.add(name);
                                                // Leaves both loops after the first match, so a pid
                                                // is added only once.
                                                break scan;
                                            } else if (bArr[i2 + i4] != bytes[i4]) {
                                                // A mismatch leaves only the byte loop, and control
                                                // falls through to the next NUL-separated entry.
                                                break;
                                            } else {
                                                i4++;
                                            }
                                        }
                                    }
                                    // i3 sits on the NUL or at the array end, so the next entry
                                    // starts one past it. At the end this exceeds the length and
                                    // the scan stops.
                                    i2 = i3 + 1;
                                } else {
                                    break;
                                }
                            }
                        }
                        break;
                    } else if (!Character.isDigit(name.charAt(i))) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns pids from listProcessCmdlines whose first command-line word matches any non-empty
     * string in list under HexParser.startsWith with false. The word is first reduced to the text
     * after its last '/', so /usr/bin/firefox-esr --kiosk yields firefox-esr. An empty list
     * returns EmptyList without scanning.
     */
    public static final List findProcessesByCommand(List list) {
        File file = new File("/proc");
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (ProcessCmdline processCmdline : (List<ProcessCmdline>) listProcessCmdlines(file)) {
            String str = null;
            String obj = StringUtils.trimStart(processCmdline.cmdline).toString();
            int length = obj.length();
            for (int i = 0; i < length; i++) {
                // Cuts at the first whitespace so only the executable word is kept. Because
                // listProcessCmdlines joined the arguments with spaces, an argv[0] that contains
                // spaces is cut short here too.
                if (DelayKt2.isWhitespace(obj.charAt(i))) {
                    obj = obj.substring(0, i);
                    break;
                }
            }
            String substringAfterLast = StringUtils.substringAfterLast(obj, '/', obj);
            if (substringAfterLast.length() > 0 && !list.isEmpty()) {
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        String str2 = (String) it.next();
                        // Empty patterns are skipped, so they never match every process. The first
                        // matching pattern records the pid and ends the search.
                        if (str2.length() > 0 && HexParser.startsWith(substringAfterLast, str2, false)) {
                            str = processCmdline.pid;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (str != null) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    /**
     * Passes f through MathUtils.clamp with 0.5 and 3.0, then prints a whole result without a
     * fraction: 2.0 gives 2, while 1.25 gives 1.25.
     */
    public static final String formatScale(float f) {
        float clamp = MathUtils.clamp(f, 0.5f, 3.0f);
        int i = (int) clamp;
        if (((float) i) == clamp) {
            return String.valueOf(i);
        }
        return String.valueOf(clamp);
    }

    /**
     * Rejects an empty command or one holding any SHELL_METACHARS character. It then splits on
     * whitespace and skips the wrapper words exec, env, fakeroot and fakeroot-tcp; the first other
     * word alone decides, by its basename. Example: env MOZ_X=1 /usr/bin/firefox --kiosk skips env
     * and MOZ_X=1 and accepts firefox.
     */
    public static final boolean isBrowserCommand(String str) {
        String obj = StringUtils.trim(str).toString();
        if (obj.length() == 0) {
            return false;
        }
        int length = obj.length();
        int i = 0;
        while (i < length) {
            // Returns false as soon as any character is found in SHELL_METACHARS.
            if (!(!ByteArrays.contains(SHELL_METACHARS, obj.charAt(i)))) {
                return false;
            }
            i++;
        }
        for (String str2 : (List<String>) new RegexPattern("\\s+").split(0, obj)) {
            if (!(Intrinsics.areEqual(str2, "exec") || Intrinsics.areEqual(str2, "env") || Intrinsics.areEqual(str2, "fakeroot") || Intrinsics.areEqual(str2, "fakeroot-tcp"))) {
                // Skip leading environment assignments such as VAR=value
                if (StringUtils.containsChar(str2, '=') && !StringUtils.startsWithChar(str2, '/')) {
                    continue;
                }
                // A word containing '=' that starts with '/' still counts as the command, so
                // /opt/a=b/firefox is judged by its basename.
                return BROWSER_NAMES.contains(StringUtils.substringAfterLast(str2, '/', str2));
            }
        }
        // A command made only of wrappers and assignments, such as env A=1, is not a browser.
        return false;
    }

    /**
     * True for a browser command that names no profile. Any word equal to --profile or -P, or
     * starting with --profile=, makes it false, so firefox -P kiosk gives false and firefox
     * --kiosk gives true.
     */
    public static final boolean isBrowserWithoutProfile(String str) {
        if (!isBrowserCommand(str)) {
            return false;
        }
        List split = HashUtils.split(0, "\\s+", StringUtils.trim(str).toString());
        if (split.isEmpty()) {
            return true;
        }
        Iterator it = split.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            if (Intrinsics.areEqual(str2, "--profile") || HexParser.startsWith(str2, "--profile=", false) || str2.equals("-P")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lists every all-digit entry of file together with its cmdline as one trimmed string, paired
     * as ProcessCmdline(pid, text). Unreadable cmdline files are skipped, and so are empty lines
     * such as those of kernel threads.
     */
    public static final List listProcessCmdlines(File file) {
        Object obj;
        File[] fileArr = file.listFiles();
        if (fileArr == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (File file2 : fileArr) {
            String name = file2.getName();
            if (name.length() != 0) {
                int i = 0;
                while (true) {
                    if (i < name.length()) {
                        if (!Character.isDigit(name.charAt(i))) {
                            break;
                        }
                        i++;
                    } else {
                        try {
                            obj = FileIo.readBytes(new File(file2, "cmdline"));
                        } catch (Throwable th) {
                            obj = new Failure(th);
                        }
                        byte[] bArr = (byte[]) (obj instanceof Failure ? null : obj);
                        if (!(bArr == null || bArr.length == 0)) {
                            // cmdline arguments are NUL-separated; join them with spaces
                            int length = bArr.length;
                            int i2 = 0;
                            while (i2 < length) {
                                if (bArr[i2] == 0) {
                                    // Writes the spaces into the read buffer itself. The trailing
                                    // NUL also becomes a space, which trim then removes.
                                    bArr[i2] = 32;
                                }
                                i2++;
                            }
                            String obj2 = StringUtils.trim(new String(bArr, Charsets.UTF_8)).toString();
                            if (obj2.length() > 0) {
                                arrayList.add(new ProcessCmdline(name, obj2));
                            }
                        }
                        break;
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Splits HashCombiner.combine(str, str) on spaces and goes on only if the first non-empty
     * word's basename starts with Xvnc or contains libproot or libchrootng. With a null num, any
     * Xvnc in str is enough; otherwise str must contain 'Xvnc :' followed by num.
     */
    public static final boolean isXvncRunning(String str, Integer num) {
        Iterable split = StringUtils.split(HashCombiner.combine(str, str), new char[]{' '}, 0, 6);
        ArrayList arrayList = new ArrayList();
        Iterator it = split.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((String) next).length() > 0) {
                arrayList.add(next);
            }
        }
        String str2 = (String) CollectionUtils.firstOrNull(arrayList);
        if (str2 != null) {
            String substringAfterLast = StringUtils.substringAfterLast(str2, '/', str2);
            boolean startsWith = HexParser.startsWith(substringAfterLast, "Xvnc", false);
            boolean z = true;
            // A libproot or libchrootng first word means Xvnc, if present, appears only later in
            // the line. That is why the checks below search all of str rather than only the first
            // word.
            if (!(StringUtils.contains(substringAfterLast, "libproot", false) || StringUtils.contains(substringAfterLast, "libchrootng", false))) {
                z = false;
            }
            if (startsWith || z) {
                if (num == null) {
                    return StringUtils.contains(str, "Xvnc", false) || startsWith;
                }
                String str3 = "Xvnc :" + num;
                // Example: num 1 with str 'Xvnc :10 -geometry' finds 'Xvnc :1' at 0, but the next
                // character is '0', so the result is false. 'Xvnc :1 -rfbport' has a space there
                // and gives true, as does a match that ends the string.
                int indexOf$default = StringUtils.indexOf(str, str3, 0, false, 6);
                if (indexOf$default < 0) {
                    return false;
                }
                // Reject a longer display number that merely starts with the requested one
                int length = str3.length() + indexOf$default;
                return length >= str.length() || !Character.isDigit(str.charAt(length));
            }
        }
        return false;
    }
}
