package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Filters and readers for ssh_config options. Directive keys are matched case-insensitively.
 */
public abstract class SshConfigFilters {

    /**
     * Keys are stored lowercase because directive keys are lowercased before lookup; both the
     * Haven-prefixed and the standard spelling count.
     */
    public static final Set<String> X11_FORWARD_KEYS = ByteArrays.setOf(new String[]{"havenforwardx11", "forwardx11"});
    public static final Set<String> PULSEAUDIO_FORWARD_KEYS = ByteArrays.setOf(new String[]{"havenforwardpulseaudio", "forwardpulseaudio"});
    /**
     * Values are compared after trimming and lowercasing, so "YES" or " On " count; "no", empty or
     * anything else reads as false.
     */
    public static final Set<String> TRUTHY_VALUES = ByteArrays.setOf(new String[]{"yes", "true", "on", "1"});

    /**
     * Strip lines whose first directive (case-insensitive) is in {@code keys}. Preserves
     * blanks and comments verbatim and drops trailing newlines. When {@code appendYes} is
     * true, a {@code <prefix> yes} line is appended.
     */
    public static final String filterOptionLines(String config, String prefix, Set<String> keys, boolean appendYes) {
        ArrayList<String> kept = new ArrayList<String>();
        for (String line : StringUtils.lines(config)) {
            String trimmed = StringUtils.trim(line).toString();
            // Comment lines are kept verbatim even when they name a filtered key; blank lines
            // yield no directive and are kept too.
            if (!HexParser.startsWith(trimmed, "#", false)) {
                String directive = directiveKeyLower(trimmed);
                if (directive != null && keys.contains(directive)) {
                    continue; // drop this line
                }
            }
            kept.add(line);
        }
        // Trailing newlines are removed so that anything added afterwards follows the last kept
        // line directly.
        String joined = StringUtils.trimEnd(CollectionUtils.joinToString(kept, "\n", null, null, null, 62), '\n');
        if (!appendYes) {
            return joined;
        }
        // A blank result gets only the directive, with no leading newline.
        if (StringUtils.isBlank(joined)) {
            return prefix.concat(" yes");
        }
        return Strings.replace(joined, "\n", prefix, " yes");
    }

    /**
     * Strip any {@code ServerAliveInterval} lines and optionally append a clamped value.
     * Values above 86400 are clamped; a null or negative interval only removes the directive.
     */
    public static final String applyServerAliveInterval(String config, Integer intervalSeconds) {
        ArrayList<String> kept = new ArrayList<String>();
        for (String line : StringUtils.lines(config)) {
            String trimmed = StringUtils.trim(line).toString();
            if (!HexParser.startsWith(trimmed, "#", false)) {
                String directive = directiveKeyLower(trimmed);
                if (directive != null && directive.equals("serveraliveinterval")) {
                    continue; // drop this line
                }
            }
            kept.add(line);
        }
        String joined = StringUtils.trimEnd(CollectionUtils.joinToString(kept, "\n", null, null, null, 62), '\n');
        // A null or negative interval only removes existing lines; for example -5 strips every
        // ServerAliveInterval line and appends nothing.
        Integer clamped = intervalSeconds == null ? null : intervalSeconds < 0 ? null : intervalSeconds;
        if (clamped != null) {
            int n = clamped;
            // For example 100000 becomes 86400, one day in seconds.
            clamped = n > 86400 ? 86400 : n;
        }
        if (clamped == null) {
            return joined;
        }
        // With nothing left, the directive stands alone instead of following an empty line.
        if (StringUtils.isBlank(joined)) {
            return "ServerAliveInterval " + clamped;
        }
        return joined + "\nServerAliveInterval " + clamped;
    }

    /**
     * Read the first {@code HavenSshEngine} directive from an ssh_config map. Returns
     * {@link SshBackend#SSHLIB} only if the value (case-insensitive, trimmed) is
     * exactly "sshlib". All other values — absent, empty, typos — fall back to
     * {@link SshBackend#JSCH}.
     */
    public static final SshBackend engineFromConfig(Map<String, String> cfg) {
        Map.Entry<String, String> hit = null;
        for (Map.Entry<String, String> entry : cfg.entrySet()) {
            String key = StringUtils.trim(entry.getKey()).toString().toLowerCase(Locale.ROOT);
            // Unlike the forwarding readers, the first matching key wins here because the loop
            // stops at it.
            if (key.equals("havensshengine")) {
                hit = entry;
                break;
            }
        }
        String raw = hit == null ? null : hit.getValue();
        String trimmed = raw == null ? null : StringUtils.trim(raw).toString();
        return trimmed != null && trimmed.equalsIgnoreCase("sshlib") ? SshBackend.SSHLIB : SshBackend.JSCH;
    }

    /**
     * Return true when the ssh_config enables PulseAudio forwarding. Recognised keys:
     * {@code HavenForwardPulseAudio} and {@code ForwardPulseAudio}; the last matching entry wins.
     */
    public static final boolean isPulseAudioForwardingEnabled(Map<String, String> cfg) {
        Map.Entry<String, String> hit = null;
        // No break, so when several keys match, the entry visited last decides.
        for (Map.Entry<String, String> entry : cfg.entrySet()) {
            String key = StringUtils.trim(entry.getKey()).toString().toLowerCase(Locale.ROOT);
            if (PULSEAUDIO_FORWARD_KEYS.contains(key)) {
                hit = entry;
            }
        }
        String raw = hit == null ? null : hit.getValue();
        String trimmed = raw == null ? null : StringUtils.trim(raw).toString();
        if (trimmed == null) {
            return false;
        }
        String lowered = trimmed.toLowerCase(Locale.ROOT);
        return TRUTHY_VALUES.contains(lowered);
    }

    /**
     * Return true when the ssh_config enables X11 forwarding. Recognised keys:
     * {@code HavenForwardX11} and {@code ForwardX11}; the last matching entry wins.
     */
    public static final boolean isX11ForwardingEnabled(Map<String, String> cfg) {
        Map.Entry<String, String> hit = null;
        // No break, so when several keys match, the entry visited last decides.
        for (Map.Entry<String, String> entry : cfg.entrySet()) {
            String key = StringUtils.trim(entry.getKey()).toString().toLowerCase(Locale.ROOT);
            if (X11_FORWARD_KEYS.contains(key)) {
                hit = entry;
            }
        }
        String raw = hit == null ? null : hit.getValue();
        String trimmed = raw == null ? null : StringUtils.trim(raw).toString();
        if (trimmed == null) {
            return false;
        }
        String lowered = trimmed.toLowerCase(Locale.ROOT);
        return TRUTHY_VALUES.contains(lowered);
    }

    /**
     * Return the {@code ServerAliveInterval} seconds value from ssh_config text,
     * or null when absent/invalid. Values above 86400 are clamped.
     */
    public static final Integer parseServerAliveInterval(String config) {
        Map.Entry<String, String> hit = null;
        for (Map.Entry<String, String> entry : AndroidHelpers.parseCookieHeader(config).entrySet()) {
            String key = StringUtils.trim(entry.getKey()).toString().toLowerCase(Locale.ROOT);
            if (key.equals("serveraliveinterval")) {
                hit = entry;
            }
        }
        String raw = hit == null ? null : hit.getValue();
        String trimmed = raw == null ? null : StringUtils.trim(raw).toString();
        if (trimmed == null) {
            return null;
        }
        Integer parsed = HexParser.parseInt(10, trimmed);
        // Unparseable or negative values are treated the same as an absent directive.
        if (parsed == null || parsed < 0) {
            return null;
        }
        int v = parsed;
        return v > 86400 ? 86400 : v;
    }

    /** Returns the leading directive key (lowercased) for a trimmed line, or null if none. */
    private static String directiveKeyLower(String trimmedLine) {
        int end = -1;
        int n = trimmedLine.length();
        for (int i = 0; i < n; i++) {
            char c = trimmedLine.charAt(i);
            if (c == ' ' || c == '=' || c == '\t') {
                end = i;
                break;
            }
        }
        // A line with no separator is a bare word with no value and is never matched; index 0 only
        // occurs for a line starting with '='.
        if (end <= 0) {
            return null;
        }
        // For example "ForwardX11=yes" and "ForwardX11 yes" both give "forwardx11".
        return JsonBuilder.substring(0, end, trimmedLine).toLowerCase(Locale.ROOT);
    }
}
