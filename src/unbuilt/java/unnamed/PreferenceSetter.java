/*
 * Writes one edited preference value into a Compose MutableState, with the variant byte picking
 * which edit applies. Most variants store the argument as is after a cast to String, Boolean or
 * Float. The others derive the new value, either by keeping only digits or by rewriting the
 * SSH-config-style text held in the state. The config edits share one pattern: split the text into
 * lines, drop the non-comment lines whose option key is being managed, rejoin them, and append a
 * single new directive when the argument calls for it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;
public final class PreferenceSetter implements Function1 {
    public final byte variant;
    public final MutableState state;

    public PreferenceSetter(MutableState mutableState, byte b) {
        this.variant = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Plain setters cast the argument to the state's expected type, so passing the wrong type
        // throws ClassCastException and leaves the state unchanged.
        switch (this.variant) {
            case 0:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 17:
                // Cases 17 and 18 pass the current text, a marker option name, a key set and the
                // Boolean to SshConfigEditor.filterOptionLines, then store whatever text it
                // returns.
                this.state.setValue(SshConfigEditor.filterOptionLines((String) this.state.getValue(), "HavenForwardX11", SshConfigEditor.X11_FORWARD_KEYS, ((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(SshConfigEditor.filterOptionLines((String) this.state.getValue(), "HavenForwardPulseAudio", SshConfigEditor.PULSEAUDIO_FORWARD_KEYS, ((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 19: {
                String digitsSource = (String) obj;
                StringBuilder digits = TextBuilders.newBuilder(digitsSource);
                // Only characters for which Character.isDigit is true are appended, and that
                // includes non-ASCII Unicode digits. For input "22a1", the characters 2, 2 and 1
                // are appended and a is skipped.
                for (int j = 0; j < digitsSource.length(); j++) {
                    char ch = digitsSource.charAt(j);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                this.state.setValue(digits.toString());
                return Unit.INSTANCE;
            }
            case 20:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 21: {
                boolean persist = (Boolean) obj;
                String value = (String) this.state.getValue();
                // The Boolean only picks between two policies. The directive appended later is
                // chosen from the policy's ordinal, not from the Boolean directly.
                HostKeyPolicy policy = persist ? HostKeyPolicy.PERSIST : HostKeyPolicy.SESSION_ONLY;
                ArrayList kept = new ArrayList();
                for (Object line : TextFunctions.lines(value)) {
                    String trimmed = TextFunctions.trim((String) line).toString();
                    // Comment lines are never removed, even when they mention a managed key.
                    if (!TextComparisons.startsWith(trimmed, "#", false)) {
                        // the option key ends at the first space, tab or '='
                        int keyEnd = -1;
                        for (int j = 0; j < trimmed.length(); j++) {
                            char ch = trimmed.charAt(j);
                            if (ch == ' ' || ch == '\t' || ch == '=') {
                                keyEnd = j;
                                break;
                            }
                        }
                        // keyEnd stays -1 when the line has no space, tab or '=', and is 0 when
                        // the line starts with one, so both kinds of line are kept. For
                        // "HavenHostRediscovery off", keyEnd is 20 and the key matches, so the
                        // line is dropped.
                        if (keyEnd > 0) {
                            String key = TextSlices.slice(0, keyEnd, trimmed);
                            if (TextComparisons.isSame(key, "HavenHostRediscovery") || TextComparisons.isSame(key, "HavenFollowAddressChanges")) {
                                continue;
                            }
                        }
                    }
                    // Kept lines are added untrimmed, so their original indentation survives the
                    // rewrite.
                    kept.add(line);
                }
                // Trailing newlines are stripped from the joined text so that the directive
                // appended below follows the last kept line after exactly one newline.
                String config = TextFunctions.trimEnd(CollectionText.join(kept, "\n", null, null, null, 62), '\n');
                String directive;
                // Ordinal 0 removes the managed lines without adding anything, ordinal 1 appends a
                // session directive and ordinal 2 appends an off directive.
                switch (policy.ordinal()) {
                    case 0:
                        directive = null;
                        break;
                    case 1:
                        directive = "HavenHostRediscovery session";
                        break;
                    case 2:
                        directive = "HavenHostRediscovery off";
                        break;
                    default:
                        // If noBranchMatched returns, invoke returns null and the state keeps its
                        // old text.
                        Failures.noBranchMatched();
                        return null;
                }
                if (directive != null) {
                    // A blank remainder is replaced by the directive alone, so the result never
                    // starts with an empty line.
                    if (TextFunctions.isBlank(config)) {
                        config = directive;
                    } else {
                        config = TextConcat.concat(config, "\n", directive);
                    }
                }
                this.state.setValue(config);
                return Unit.INSTANCE;
            }
            case 22: {
                boolean enabled = (Boolean) obj;
                Set set = LegacyHostKeyAlgorithms.LEGACY_KEYS;
                String value = (String) this.state.getValue();
                ArrayList kept = new ArrayList();
                for (Object line : TextFunctions.lines(value)) {
                    String trimmed = TextFunctions.trim((String) line).toString();
                    boolean legacy = false;
                    if (!TextComparisons.startsWith(trimmed, "#", false)) {
                        // the option key ends at the first space, tab or '='
                        int keyEnd = -1;
                        for (int j = 0; j < trimmed.length(); j++) {
                            char ch = trimmed.charAt(j);
                            if (ch == ' ' || ch == '\t' || ch == '=') {
                                keyEnd = j;
                                break;
                            }
                        }
                        if (keyEnd > 0) {
                            // The key is lowercased with Locale.ROOT before the set lookup, so
                            // mixed-case keys are compared in lower case and the result does not
                            // depend on the device locale.
                            String key = TextSlices.slice(0, keyEnd, trimmed).toLowerCase(Locale.ROOT);
                            legacy = LegacyHostKeyAlgorithms.LEGACY_KEYS.contains(key);
                        }
                    }
                    if (!legacy) {
                        kept.add(line);
                    }
                }
                String config = TextFunctions.trimEnd(CollectionText.join(kept, "\n", null, null, null, 62), '\n');
                // Enabling only removes the legacy lines. Disabling also appends an explicit
                // HavenLegacyHostKeyFallback no, which becomes the sole line if nothing else
                // remains.
                if (!enabled) {
                    if (TextFunctions.isBlank(config)) {
                        config = "HavenLegacyHostKeyFallback no";
                    } else {
                        config = config.concat("\nHavenLegacyHostKeyFallback no");
                    }
                }
                this.state.setValue(config);
                return Unit.INSTANCE;
            }
            case 23: {
                boolean enabled = (Boolean) obj;
                String value = (String) this.state.getValue();
                ArrayList kept = new ArrayList();
                for (Object line : TextFunctions.lines(value)) {
                    String trimmed = TextFunctions.trim((String) line).toString();
                    boolean jwtOption = false;
                    if (!TextComparisons.startsWith(trimmed, "#", false)) {
                        // the option key ends at the first space, tab or '='
                        int keyEnd = -1;
                        for (int j = 0; j < trimmed.length(); j++) {
                            char ch = trimmed.charAt(j);
                            if (ch == ' ' || ch == '\t' || ch == '=') {
                                keyEnd = j;
                                break;
                            }
                        }
                        if (keyEnd > 0) {
                            String key = TextSlices.slice(0, keyEnd, trimmed).toLowerCase(Locale.ROOT);
                            // The lookup works as in the legacy case, but against the JWT option
                            // key set.
                            jwtOption = NetbirdSshAlgorithms.JWT_OPTION_KEYS.contains(key);
                        }
                    }
                    if (!jwtOption) {
                        kept.add(line);
                    }
                }
                String config = TextFunctions.trimEnd(CollectionText.join(kept, "\n", null, null, null, 62), '\n');
                // Here the directive is added on enable rather than on disable: true appends
                // HavenNetbirdSshJwt yes, and false just leaves the JWT lines removed.
                if (enabled) {
                    if (TextFunctions.isBlank(config)) {
                        config = "HavenNetbirdSshJwt yes";
                    } else {
                        config = config.concat("\nHavenNetbirdSshJwt yes");
                    }
                }
                this.state.setValue(config);
                return Unit.INSTANCE;
            }
            case 24: {
                Float f;
                // Turning the option on keeps an existing Float or starts at 1.0, and turning it
                // off stores null. A stored 1.5 survives true but becomes null on false, and
                // turning it on again then yields 1.0 because the earlier value is gone.
                if ((Boolean) obj) {
                    Float current = (Float) this.state.getValue();
                    f = current != null ? current.floatValue() : 1.0f;
                } else {
                    f = null;
                }
                this.state.setValue(f);
                return Unit.INSTANCE;
            }
            case 25:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue((Float) obj);
                return Unit.INSTANCE;
            case 27:
                String str = (String) obj;
                StringBuilder sb = TextBuilders.newBuilder(str);
                // Same digit filter as case 19.
                for (int i = 0; i < str.length(); i++) {
                    char cCharAt = str.charAt(i);
                    if (Character.isDigit(cCharAt)) {
                        sb.append(cCharAt);
                    }
                }
                this.state.setValue(sb.toString());
                return Unit.INSTANCE;
            case 28:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            default:
                boolean enabledOption = (Boolean) obj;
                // true passes null and false passes 0 to SshConfigEditor.applyNumericOption, and
                // the text it returns replaces the state.
                this.state.setValue(SshConfigEditor.applyNumericOption((String) this.state.getValue(), enabledOption ? null : Integer.valueOf(0)));
                return Unit.INSTANCE;
        }
    }
}
