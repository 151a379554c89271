/*
 * Rewrites config text section by section so that each [Peer] section ends with a keepalive
 * setting. It also maps loose architecture and mode strings to enum values with defaults, finds
 * www-style links in text, and builds a key label whose form depends on variant. formatConfig and
 * flushBlock share two pieces of state: the current section name, held in a Deferred, and a
 * keepalive flag, held in a CodePromptState.
 */
package unnamed;

import java.util.Locale;
import kotlinx.coroutines.Deferred;

public final class PeerConfigFormatter implements LinkMatcher, ExtrasKey, ValueTag {
    // Selects which of the merged roles toString() reports
    public final byte variant;

    public PeerConfigFormatter(byte variant) {
        this.variant = variant;
    }

    // Moves the collected block into the output, adding a keepalive line to a [Peer] block that has none
    public static final void flushBlock(Deferred deferred, CodePromptState state, StringBuilder sb, StringBuilder sb2) {
        // The block being flushed belongs to the section recorded before the current header. A
        // [Peer] block without a keepalive line has its trailing newlines trimmed, so its trailing
        // blank lines come out before the added line. For example, "[Peer]\nPublicKey = x\n\n"
        // becomes "[Peer]\nPublicKey = x\nPersistentKeepalive = 25\n". A blank block is copied
        // unchanged.
        if (IntParser.areEqual((String) deferred.section, "Peer") && !state.hasKeepalive && !StringUtils.isBlank(sb)) {
            sb2.append(StringUtils.trimEnd(sb.toString(), '\n'));
            sb2.append('\n');
            sb2.append("PersistentKeepalive = ");
            sb2.append(25);
            sb2.append('\n');
        } else {
            sb2.append(sb);
        }
        // Clearing the block and the flag keeps one section's lines and keepalive from leaking
        // into the next section.
        sb.setLength(0);
        state.hasKeepalive = false;
    }

    public static String formatConfig(String str) {
        Pattern2 sectionHeader = PeerPatterns.SECTION_HEADER;
        // sb is the output and sb2 the pending block. The calls below pass sb2 first, so
        // flushBlock's sb and sb2 parameters are the block and the output.
        StringBuilder sb = new StringBuilder(str.length() + 32);
        StringBuilder sb2 = new StringBuilder();
        Deferred deferred = new Deferred();
        CodePromptState state = new CodePromptState();
        LineIterator it = new LineIterator(str);
        while (it.hasNext()) {
            String line = (String) it.next();
            Pattern2 sectionPattern = PeerPatterns.SECTION_HEADER;
            if (sectionPattern.matches(line)) {
                // The flush happens before the new header is read and before that header line
                // joins the block. Each block is therefore judged by the name of the section it
                // started with.
                flushBlock(deferred, state, sb2, sb);
                MatchResultHolder matchResultHolder = Pattern2.match(sectionPattern, line);
                matchResultHolder.getClass();
                deferred.section = ((MatchGroupList) matchResultHolder.groups()).get(1);
            }
            // The check runs on every line, but flushBlock resets the flag at each header. Only a
            // keepalive inside the current section counts.
            if (PeerPatterns.KEEPALIVE_LINE.matches(line)) {
                state.hasKeepalive = true;
            }
            sb2.append(line);
            sb2.append('\n');
        }
        // Flushes the last section, which no later header would trigger.
        flushBlock(deferred, state, sb2, sb);
        return sb.toString();
    }

    public static Architecture parseArchitecture(String str) {
        // Returned for null input and for any string that matches neither an entry key nor an ARM
        // alias.
        Architecture fallback = Architecture.X86_64;
        if (str != null) {
            String trimmed = StringUtils.trim(str).toString();
            if (trimmed != null) {
                // Locale.ROOT keeps lowercasing independent of the device language before the
                // comparison with entry keys.
                String lowerCase = trimmed.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                EnumEntryList entries = Architecture.ENTRIES;
                EntryIterator it = FieldAppender.entryIterator(entries, entries);
                Object candidate;
                do {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                } while (!((Architecture) candidate).key.equals(lowerCase));
                Architecture architecture = (Architecture) candidate;
                if (architecture == null) {
                    // Aliases that are not an architecture's own key
                    String alias;
                    // Each alias is matched by hash and then by equals. The ARM spellings, such as
                    // "arm64-v8a", return AARCH64. Every other case, the x86 spellings included,
                    // ends at the X86_64 fallback.
                    switch (lowerCase.hashCode()) {
                        case -806098315:
                            alias = "x86-64";
                            break;
                        case 117046:
                            alias = "x64";
                            break;
                        case 92926582:
                            alias = "amd64";
                            break;
                        case 93084186:
                            if (!lowerCase.equals("arm64")) {
                                return fallback;
                            }
                            return Architecture.AARCH64;
                        case 93086174:
                            if (!lowerCase.equals("armv8")) {
                                return fallback;
                            }
                            return Architecture.AARCH64;
                        case 162144647:
                            if (!lowerCase.equals("aarch64-v8a")) {
                                return fallback;
                            }
                            return Architecture.AARCH64;
                        case 1431565292:
                            if (!lowerCase.equals("arm64-v8a")) {
                                return fallback;
                            }
                            return Architecture.AARCH64;
                        default:
                            return fallback;
                    }
                    lowerCase.equals(alias);
                    return fallback;
                }
                return architecture;
            }
        }
        return fallback;
    }

    /**
     * Trims and lowercases the input, then does a linear search of Mode.ENTRIES by key. Null or
     * unknown input gives STD.
     */
    public static Mode parseMode(String str) {
        Mode mode2 = Mode.STD;
        if (str != null) {
            String trimmed = StringUtils.trim(str).toString();
            if (trimmed != null) {
                String lowerCase = trimmed.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                EnumEntryList entries = Mode.ENTRIES;
                EntryIterator it = FieldAppender.entryIterator(entries, entries);
                Object candidate;
                do {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                } while (!((Mode) candidate).key.equals(lowerCase));
                Mode mode3 = (Mode) candidate;
                if (mode3 == null) {
                    return mode2;
                }
                return mode3;
            }
        }
        return mode2;
    }

    @Override
    public LinkSpan findWwwLink(int i, int i2, CharSequence text) {
        // Requires characters at i+1 to i+3 to be "ww." and at least one character after them.
        if (i + 4 >= text.length() || text.charAt(i + 1) != 'w' || text.charAt(i + 2) != 'w' || text.charAt(i + 3) != '.') {
            return null;
        }
        // If the match is not at the start bound i2, the preceding character must not be a dot, a
        // letter or a digit. Otherwise "awww.x.y" would yield a link inside a word.
        if (i != i2) {
            char cCharAt = text.charAt(i - 1);
            if (cCharAt == '.' || (cCharAt >= 'A' && cCharAt <= 'Z')) {
                return null;
            }
            if (('a' <= cCharAt && cCharAt < '{') || ('0' <= cCharAt && cCharAt < ':')) {
                return null;
            }
        }
        // The span below ends at iFindEnd + 1, so findEnd's result is taken as the inclusive last
        // index.
        int iFindEnd = CharUtils.findEnd(i + 4, text);
        if (iFindEnd == -1) {
            return null;
        }
        // The host after "www." must contain another dot
        boolean hasDot = false;
        for (int i3 = iFindEnd - 1; i3 > i + 4; i3--) {
            if (text.charAt(i3) == '.' && i3 > i + 4) {
                hasDot = true;
            }
        }
        if (hasDot) {
            return new LinkSpan(TextLinkType.WWW, i, iFindEnd + 1);
        }
        return null;
    }

    @Override
    public String toString() {
        // Variant 0 gives "CreationExtras.Key@" followed by the hash code in base 16 and the
        // simple name from ClassRefs in angle brackets. Other variants use Object's default.
        switch (variant) {
            case 0:
                {
                    int hashCode = hashCode();
                    Radix.check(16);
                    String hex = Integer.toString(hashCode, 16);
                    hex.getClass();
                    return StringConcat.concat("CreationExtras.Key@", hex, "<", ClassRefs.classOf(String.class).simpleName(), ">");
                }
            default:
                return super.toString();
        }
    }
}
