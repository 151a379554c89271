/*
 * Groups static helpers that read Android string resources during composition, parse proxy
 * settings into a type, host and port triple, resolve hostnames, read a JSON tunnel config, scan
 * length-prefixed byte records and cache two vector icons, next to composables built from raw
 * Composer calls and a set of WebSocket callbacks. Host resolution goes through resolveHostname:
 * for .local names it runs buildDnsQuery, a UDP exchange and extractIpv4Answer, otherwise or on
 * failure it calls resolveSystemDns and pickReachableAddress, and it throws UnknownHostException
 * when every step yields null. parseProxyAddress feeds both hasValidProxy and withProxyConfig, so
 * its host and port rules decide what is checked and what is stored in a ConnectionProfile.
 * filterTlvRecords asks hasMatchingRecord first and rewrites only data it accepts. The string
 * helpers and composables read composition locals and remembered slots, so they must run inside
 * composition with the Composer they are given.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import android.content.res.Resources;
import android.graphics.Path;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import kotlin.ranges.RangesKt;
import org.json.JSONArray;
import org.json.JSONObject;
import okhttp3.Response;
import okhttp3.WebSocket;
import okio.ByteString;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.text.Charsets;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.core.viewtree.ViewTree;

/**
 * Static helpers of unrelated parts side by side (string resources, host resolution, proxy
 * parsing, DNS query and answer, TLV records, icons, the tunnel config reader) and the base of
 * TunnelWebSocketListener, and the Tasker editor's composables (its form ProxyConfigSection, the
 * switch row StatusMessage, the variable menu ProxyDialog).
 */
public abstract class NetworkUtils {
    // Compose's Color.Black as its packed value (ARGB 0xFF000000 in the high 32 bits).
    private static final long PACKED_BLACK = 0xFF00000000000000L;
    /**
     * Cache for getSyncIcon: null until its first call, then the ImageVector that later calls
     * return; setting it back to null makes the next call build the icon again.
     */
    public static ImageVector syncIcon;
    /**
     * Cache for getTimerIcon, filled and reused the same way as syncIcon.
     */
    public static ImageVector timerIcon;

    /**
     * Reads Resources from LocalResources through composer.consume, so it works only while
     * composing; quantity picks the plural form and a copy of formatArgs fills its placeholders,
     * and a null formatArgs throws NullPointerException at formatArgs.length.
     */
    public static final String pluralString(int resId, int quantity, Object[] formatArgs, Composer composer) {
        ProvidableCompositionLocal resourcesLocal = AndroidCompositionLocals_androidKt.getLocalResources();
        return ((Resources) ((Composer) composer).consume(resourcesLocal)).getQuantityString(resId, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    public static final boolean hasValidProxy(String proxyType, String rawHost) {
        if (proxyType == null) {
            return true;
        }
        TripleValue parsed = parseProxyAddress(proxyType, rawHost, "");
        String type = (String) parsed.first;
        String host = (String) parsed.second;
        // isBlank also rejects a host made only of spaces that parseProxyAddress keeps, such as
        // the literal " " taken from "[ ]".
        return (type == null || host == null || StringUtils.isBlank(host)) ? false : true;
    }

    /**
     * The switch follows the declaration order of ProtoFieldType's constants, so reordering them changes
     * which reader runs. Groups, embedded messages and enums are rejected here.
     */
    public static Object readPrimitiveField2(CodedInputReader input, ProtoFieldType fieldType, int encoding) {
        switch (fieldType.ordinal()) {
            case 0:
                return input.n();
            case 1:
                return input.r();
            case 2:
                return input.u();
            case 3:
                return input.G();
            case 4:
                return input.t();
            case 5:
                return input.q();
            case 6:
                return input.p();
            case 7:
                return input.l();
            case 8:
                // Ordinal 8 alone depends on encoding: 1 and 2 each pick their own reader, and any
                // other value uses the same reader as ordinal 11.
                if (encoding == 1) {
                    return input.C();
                }
                if (encoding == 2) {
                    return input.D();
                }
                return input.m();
            case 9:
                // If Preconditions.fail returns, groups, embedded messages and enums yield null to
                // the caller.
                Preconditions.fail("readPrimitiveField() cannot handle nested groups.");
                return null;
            case 10:
                Preconditions.fail("readPrimitiveField() cannot handle embedded messages.");
                return null;
            case 11:
                return input.m();
            case 12:
                return input.F();
            case 13:
                Preconditions.fail("readPrimitiveField() cannot handle enums.");
                return null;
            case 14:
                return input.y();
            case 15:
                return input.z();
            case 16:
                return input.A();
            case 17:
                return input.B();
            default:
                // Reached for ordinals above 17, which the cases above do not cover.
                ComposeWidgets.fail("There is no way to get here, but the compiler thinks otherwise.");
                return null;
        }
    }

    public static final VectorPainter rememberVectorPainter(ImageVector imageVector, Composer composer) {
        // Compose's own rememberVectorPainter (this was an inlined copy of it).
        return VectorPainterKt.rememberVectorPainter(imageVector, composer, 0);
    }

    /**
     * Every successful path returns a non-null string: the input itself, an mDNS answer or a
     * system-resolver address; when both resolvers give null the method throws
     * UnknownHostException instead of returning.
     */
    public static String resolveHostname(String hostname, IpPreference preference, int port, String reason) {
        Pattern pattern = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");
        if (pattern.matcher(hostname).matches() || HexParser.endsWith(hostname, ".onion", false)) {
            return hostname;
        }
        String resolved;
        // Names ending in ".local" or ".local." try multicast DNS first; removeSuffix drops one
        // trailing dot for the query, while the system-DNS fallback below still gets the original
        // hostname.
        if (HexParser.endsWith(hostname, ".local", false) || HexParser.endsWith(hostname, ".local.", false)) {
            String name = StringUtils.removeSuffix(hostname, ".");
            // Multicast DNS query for .local names
            try {
                byte[] query = buildDnsQuery(name);
                DatagramSocket socket = new DatagramSocket();
                // The 1500 ms limit bounds receive; a timeout raises an exception caught below,
                // which leads to the system-DNS fallback rather than an error.
                socket.setSoTimeout(1500);
                try {
                    DatagramPacket request = new DatagramPacket(query, query.length, InetAddress.getByName("224.0.0.251"), 5353);
                    // A reply longer than 512 bytes is cut to the buffer, and extractIpv4Answer
                    // gets reply.getLength(), so parsing stays within the bytes that arrived.
                    byte[] response = new byte[512];
                    socket.send(request);
                    DatagramPacket reply = new DatagramPacket(response, 512);
                    socket.receive(reply);
                    // Only the first reply is read; extractIpv4Answer gives null when it holds no
                    // usable A record, which also falls through to system DNS.
                    resolved = extractIpv4Answer(reply.getLength(), response);
                } finally {
                    // The finally block closes the socket whether send, receive or parsing threw.
                    socket.close();
                }
            } catch (Exception e) {
                // Any exception lands here, including a failed socket creation; the hostname is
                // passed through EgressFormat.redact before it is logged.
                Log.d("SshClient", "mDNS resolve failed for " + EgressFormat.redact(hostname) + ": " + e.getMessage());
                resolved = null;
            }
            if (resolved == null) {
                String systemResolved = resolveSystemDns(hostname, preference, port);
                if (systemResolved != null) {
                    return systemResolved;
                }
            } else {
                return resolved;
            }
        } else {
            String systemResolved = resolveSystemDns(hostname, preference, port);
            if (systemResolved != null) {
                return systemResolved;
            }
        }
        // A caller-supplied reason is appended as given; otherwise ordinals 1 and 2 add a note
        // about the missing address family and 0, 3 and 4 add nothing, so ordinal 1 for "nas"
        // gives "Could not resolve hostname: nas (no A record / IPv4 address found, IPv4-only
        // enabled)".
        if (reason == null) {
            String suffix;
            int ordinal = preference.ordinal();
            if (ordinal == 0) {
                suffix = "";
            } else if (ordinal == 1) {
                suffix = " (no A record / IPv4 address found, IPv4-only enabled)";
            } else if (ordinal == 2) {
                suffix = " (no AAAA record / IPv6 address found, IPv6-only enabled)";
            } else if (ordinal == 3 || ordinal == 4) {
                suffix = "";
            } else {
                Unreachable.fail();
                return null;
            }
            reason = suffix;
        }
        // sneakyThrow throws the checked UnknownHostException although this method declares no
        // throws clause; the throw keyword only tells the compiler this path ends.
        throw sneakyThrow(new UnknownHostException(Strings.concat("Could not resolve hostname: ", hostname, reason)));
    }

    /**
     * Returns null on timeout, on a failed lookup or when no address fits the preference;
     * resolveHostname takes that null as the signal to fail.
     */
    public static String resolveSystemDns(String hostname, IpPreference preference, int port) {
        List addresses;
        try {
            // The lookup runs asynchronously through TaggedSupplier and is awaited for at most
            // five seconds; get with a timeout only stops waiting, so a slow lookup may still
            // finish in the background. The result is cast to a List of InetAddress.
            addresses = (List) CompletableFuture.supplyAsync(new TaggedSupplier(hostname, (byte) 7)).get(5L, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            Log.w("SshClient", "DNS resolve timed out for " + EgressFormat.redact(hostname));
            return null;
        } catch (Exception e) {
            Throwable error = e;
            // Failures inside the supplier arrive wrapped in ExecutionException, so the cause is
            // logged instead when present, showing the resolver's own error.
            if ((error instanceof ExecutionException) && error.getCause() != null) {
                error = error.getCause();
            }
            Log.w("SshClient", "System DNS resolve failed for " + EgressFormat.redact(hostname), error);
            return null;
        }
        int ordinal = preference.ordinal();
        // Ordinal 0 keeps the resolver's order and lets pickReachableAddress probe it; an empty
        // list returns null.
        if (ordinal == 0) {
            InetAddress reachable = pickReachableAddress(new ReachabilityProbe(port, (byte) 13), addresses);
            if (reachable != null) {
                return reachable.getHostAddress();
            }
        } else if (ordinal == 1) {
            Iterator iterator = addresses.iterator();
            Object candidate;
            while (true) {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                if (((InetAddress) candidate) instanceof Inet4Address) {
                    break;
                }
            }
            InetAddress ipv4Address = (InetAddress) candidate;
            if (ipv4Address != null) {
                return ipv4Address.getHostAddress();
            }
            return null;
        } else if (ordinal == 2) {
            Iterator iterator = addresses.iterator();
            Object candidate;
            while (true) {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                if (((InetAddress) candidate) instanceof Inet6Address) {
                    break;
                }
            }
            InetAddress ipv6Address = (InetAddress) candidate;
            if (ipv6Address != null) {
                return ipv6Address.getHostAddress();
            }
            return null;
        } else if (ordinal == 3) {
            InetAddress reachable = pickReachableAddress(new ReachabilityProbe(port, (byte) 14), CollectionsKt.sortedWith(addresses, new AddressFamilyComparator(true)));
            if (reachable != null) {
                return reachable.getHostAddress();
            }
        } else if (ordinal == 4) {
            InetAddress reachable = pickReachableAddress(new ReachabilityProbe(port, (byte) 15), CollectionsKt.sortedWith(addresses, new AddressFamilyComparator(false)));
            if (reachable != null) {
                return reachable.getHostAddress();
            }
        } else {
            Unreachable.fail();
            return null;
        }
        return null;
    }

    /**
     * Lists of zero or one address come back without probing, null for an empty one. Longer lists
     * probe at most their first four entries in order and return the first that answers; if none
     * answers, the first address is returned anyway. With six addresses where only the fifth
     * accepts, the fifth is never probed and the first is returned.
     */
    public static InetAddress pickReachableAddress(Function1 probe, List addresses) {
        if (addresses.size() <= 1) {
            return (InetAddress) CollectionsKt.firstOrNull(addresses);
        }
        // Probe at most the first four candidates
        for (InetAddress address : (List<InetAddress>) CollectionsKt.take(addresses, 4)) {
            if ((Boolean) probe.invoke(address)) {
                return address;
            }
        }
        Log.w("SshClient", "No address answered a connect probe; falling back to the first");
        return (InetAddress) CollectionsKt.first(addresses);
    }

    /**
     * True only when enabled is set, value is non-null and Intrinsics.areEqual accepts first and second.
     */
    public static final boolean equalsWithFlag(String first, String second, String value, boolean enabled) {
        // Intrinsics.areEqual treats two nulls as equal, so (null, null, "x", true) gives true.
        return Intrinsics.areEqual(first, second) && enabled && value != null;
    }

    /**
     * Same resource lookup as pluralString without a quantity; a copy of formatArgs is spread into
     * the varargs call.
     */
    public static final String formatString(int resId, Object[] formatArgs, Composer composer) {
        ProvidableCompositionLocal resourcesLocal = AndroidCompositionLocals_androidKt.getLocalResources();
        return ((Resources) ((Composer) composer).consume(resourcesLocal)).getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    // The callers' other names for the string-resource helpers above and below.
    public static final String formattedString(int resId, Object[] formatArgs, Composer composer) {
        return formatString(resId, formatArgs, composer);
    }

    public static final String formatStringResource(int resId, Object[] formatArgs, Composer composer) {
        return formatString(resId, formatArgs, composer);
    }

    public static final String formattedStringResource(int resId, Object[] formatArgs, Composer composer) {
        return formatString(resId, formatArgs, composer);
    }

    public static final String I(int resId, Object[] formatArgs, Composer composer) {
        return formatString(resId, formatArgs, composer);
    }

    public static final String A(int resId, int quantity, Object[] formatArgs, Composer composer) {
        return pluralString(resId, quantity, formatArgs, composer);
    }

    public static final String getString(Composer composer, int resId) {
        return getStringResource(composer, resId);
    }

    public static final String stringResource(Composer composer, int resId) {
        return getStringResource(composer, resId);
    }

    public static final String string(Composer composer, int resId) {
        return getStringResource(composer, resId);
    }

    public static final String J(Composer composer, int resId) {
        return getStringResource(composer, resId);
    }

    /**
     * Plain lookup with no format arguments; an unknown id makes Resources throw
     * NotFoundException.
     */
    public static final String getStringResource(Composer composer, int resId) {
        ProvidableCompositionLocal resourcesLocal = AndroidCompositionLocals_androidKt.getLocalResources();
        return ((Resources) ((Composer) composer).consume(resourcesLocal)).getString(resId);
    }

    /**
     * Adds each element's size into a long total; an empty list gives 0, and an element that is
     * not a SizedValue throws ClassCastException.
     */
    public static long sumSizes(ArrayList values) {
        long total = 0;
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            total += ((SizedValue) iterator.next()).size;
        }
        return total;
    }

    /**
     * Entries are read with optString, so missing or null entries become "" and are dropped along
     * with blank ones. A null array returns EmptyList.INSTANCE instead of a new list.
     */
    public static List jsonArrayToStringList(JSONArray array) {
        if (array == null) {
            return EmptyList.INSTANCE;
        }
        int length = array.length();
        ArrayList values = new ArrayList();
        for (int i = 0; i < length; i++) {
            // Entries are kept untrimmed, so ["a", " b ", "  "] gives ["a", " b "].
            String value = array.optString(i, "");
            values.add(value);
        }
        ArrayList nonBlank = new ArrayList();
        for (Object value : values) {
            if (!StringUtils.isBlank((String) value)) {
                nonBlank.add(value);
            }
        }
        return nonBlank;
    }

    public static final String normalizeLoopback(String host, boolean useLoopback) {
        if (useLoopback && (StringUtils.isBlank(host) || host.equals("localhost"))) {
            return "127.0.0.1";
        }
        return (useLoopback || (!host.equals("127.0.0.1") && !host.equals("localhost"))) ? host : "";
    }

    public static final ConnectionProfile withProxyConfig(ConnectionProfile profile, String proxyType, String rawHost, String rawPort, String proxyUser, String proxyPassword, String extraSetting) {
        TripleValue parsed = parseProxyAddress(proxyType, rawHost, rawPort);
        String type = (String) parsed.first;
        String host = (String) parsed.second;
        int port = ((Number) parsed.third).intValue();
        String user;
        if (type == null) {
            user = null;
        } else {
            String trimmedUser = StringUtils.trim(proxyUser).toString();
            user = StringUtils.isBlank(trimmedUser) ? null : trimmedUser;
        }
        // copy takes every field by position; the proxy values and extraSetting sit at fixed
        // places among constant arguments, so adding or removing one argument would shift values
        // into the wrong fields.
        return ConnectionProfile.copy(profile, null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null, null, null,
                0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null, null, null, false,
                null, false, 0, false, null, null, false, false, false, null, null, false, null, null, null, null, null,
                false, null, 0, null, null, null, false, null, type, host, port, user,
                type != null && !type.equals("SOCKS4") && !StringUtils.isBlank(proxyPassword) ? proxyPassword : null, null, null, null, false, null, null, null,
                null, null, 0, 0, false, null, null, null, null, null, null, null, null, false, null, false, null,
                false, null, null, null, null, false, null, null, null, null, null, null, false, null, false, null,
                null, extraSetting, null, null, false, 0, false, false, false, null, 0, null, false, null, false, null, null,
                null, 0, -1, 536870911, -4, -4097);
    }

    /**
     * Keeps five pieces of state across recompositions and hands all of them, with onDismiss and
     * onConfirm, to the content lambda that Scaffold draws.
     */
    public static final void ProxyConfigSection(final List profiles, final String selectedId, final String initialText, final boolean initialFlag, final boolean initialSecondFlag, final List otherProfiles, final Function0 onDismiss, final Function4 onConfirm, Composer composer, final int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1944130969);
        // Each parameter has a two-bit slot in dirty, with the higher bit for changed and the
        // lower for unchanged, e.g. profiles uses 4 or 2 and selectedId 32 or 16; the caller's
        // changed bits are ORed in.
        int dirty = changed | (composerImpl.changed(profiles) ? 4 : 2) | (composerImpl.changed(selectedId) ? 32 : 16) | (composerImpl.changed(initialText) ? 256 : 128) | (composerImpl.changed(initialFlag) ? 2048 : 1024) | (composerImpl.changed(initialSecondFlag) ? 16384 : 8192) | (composerImpl.changed(otherProfiles) ? 131072 : 65536) | (composerImpl.changedInstance(onDismiss) ? 1048576 : 524288) | (composerImpl.changedInstance(onConfirm) ? 8388608 : 4194304);
        // shouldExecute lets Compose skip the body when no parameter changed; skipToGroupEnd below
        // then keeps the previous output.
        if (composerImpl.shouldExecute((4793491 & dirty) != 4793490, dirty & 1)) {
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The selection is rebuilt on first composition or when profiles reports a change (its
            // slot equals 4); a new selectedId alone keeps the earlier choice.
            if ((dirty & 14) == 4 || remembered == empty) {
                // Prefer the profile with the selected id, else the first one
                ConnectionProfile selected = null;
                // Null profiles leave the state holding null; a selectedId that no profile's id
                // equals falls back to the first profile, and an empty list also gives null.
                if (profiles != null) {
                    Iterator iterator = profiles.iterator();
                    while (iterator.hasNext()) {
                        ConnectionProfile candidate = (ConnectionProfile) iterator.next();
                        if (Intrinsics.areEqual(candidate.id, selectedId)) {
                            selected = candidate;
                            break;
                        }
                    }
                    if (selected == null) {
                        selected = (ConnectionProfile) CollectionsKt.firstOrNull(profiles);
                    }
                }
                remembered = SnapshotStates.mutableStateOf(selected);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState selectedState = (MutableState) remembered;
            // Remembered slots are read back in call order, so adding, removing or moving one of
            // these rememberedValue reads would hand each state another's slot.
            Object rememberedText = composerImpl.rememberedValue();
            // The text, both flags and the expanded flag are remembered once, so later values of
            // initialText, initialFlag or initialSecondFlag do not reset what the user changed;
            // expanded starts false.
            if (rememberedText == empty) {
                rememberedText = SnapshotStates.mutableStateOf(new TextFieldValueParts(6, initialText, 0L));
                composerImpl.updateRememberedValue(rememberedText);
            }
            MutableState textState = (MutableState) rememberedText;
            Object rememberedFlag = composerImpl.rememberedValue();
            if (rememberedFlag == empty) {
                rememberedFlag = SnapshotStates.mutableStateOf(initialFlag);
                composerImpl.updateRememberedValue(rememberedFlag);
            }
            MutableState flagState = (MutableState) rememberedFlag;
            Object rememberedSecondFlag = composerImpl.rememberedValue();
            if (rememberedSecondFlag == empty) {
                rememberedSecondFlag = SnapshotStates.mutableStateOf(initialSecondFlag);
                composerImpl.updateRememberedValue(rememberedSecondFlag);
            }
            MutableState secondFlagState = (MutableState) rememberedSecondFlag;
            Object rememberedExpanded = composerImpl.rememberedValue();
            if (rememberedExpanded == empty) {
                rememberedExpanded = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedExpanded);
            }
            MutableState expandedState = (MutableState) rememberedExpanded;
            // Scaffold gets only its content, built from AppScreenLambda with every state and both
            // callbacks; all other Scaffold arguments are left empty or zero.
            Material3Scaffold.Scaffold(null, null, null, null, null, 0, 0L, 0L, null, a30.O(-422423574, new AppScreenLambda(profiles, otherProfiles, expandedState, selectedState, textState, flagState, secondFlagState, onDismiss, onConfirm), composerImpl), composerImpl, 805306368, 511);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // When Compose recomposes this scope alone it invokes ShellSetupLambda, which holds
            // the original arguments and changed, so that lambda's fields must follow this
            // method's parameters.
            scope.updateScope((kotlin.jvm.functions.Function2) new ShellSetupLambda(profiles, selectedId, initialText, initialFlag, initialSecondFlag, otherProfiles, onDismiss, onConfirm, changed));
        }
    }

    public static final void StatusMessage(final String label, final boolean checked, final Function1 onCheckedChange, Composer composer, final int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(748891671);
        int dirty = changed | (composerImpl.changed(label) ? 4 : 2) | (composerImpl.changed(checked) ? 32 : 16);
        // The skip test covers label and checked, the two parameters tracked in dirty, plus the
        // caller's bits.
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier fillWidth = jb7.e(Modifier.Companion, 1.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // SpaceBetween with centred vertical alignment; together with the text's weight of 1
            // below, the label fills the free width and the switch sits at the end.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, fillWidth);
            ComposeUiNode.Companion.getClass();
            // The layout node is created while inserting on first composition and reused
            // afterwards; its measure policy, locals and composite key are then set through
            // Updater before the children run.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodeSetter.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composerImpl, UiNodeSetter.SET_LOCALS, localMap);
            Integer compositeKey = hashCode;
            Updater.set(composerImpl, UiNodeSetter.SET_COMPOSITE_KEY_HASH, compositeKey);
            NodeReconciler.reconcile(composerImpl);
            // dirty & 14 passes label's change bits to the text call as its first-parameter bits.
            MaterialTextCalls.text(label, RowLayoutSteps.setModifierThenWeight(composerImpl, modifier, UiNodeSetter.SET_MODIFIER, 1.0F, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, dirty & 14, 0, 262140);
            // (dirty >> 3) & 126 moves checked's bits from the 16/32 slot down into the switch's
            // first slot, so the switch sees checked as changed whenever this call did.
            Material3Switch.Switch(checked, onCheckedChange, null, false, null, composerImpl, (dirty >> 3) & 126, 124);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ComposeRenderer carries label, checked, onCheckedChange and changed so the scope can
            // rerun StatusMessage with the same arguments.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeRenderer(label, checked, onCheckedChange, changed, (byte) 4));
        }
    }

    /**
     * first's raw bits fill the high 32 bits and second's the low 32, so (1.0f, 2.0f) gives
     * 0x3F80000040000000. The mask is needed because widening a negative int sign-extends: -1.0f
     * has bits 0xBF800000, which would otherwise fill the high half with ones.
     */
    public static final long packFloats(float first, float second) {
        long firstBits = Float.floatToRawIntBits(first);
        long packed = Float.floatToRawIntBits(second) & 4294967295L | firstBits << 32;
        int ignored = ValueClassStability.FLAG;
        return packed;
    }

    /**
     * Draws a top-start box holding an icon button; expandedState is shared by the two remembered
     * lambdas and ItemListLambda, and its value is passed on each composition as the first
     * argument of fj.a along with profiles and onSelect inside the item content.
     */
    public static final void ProxyDialog(final List profiles, final Function1 onSelect, Composer composer, final int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-427612248);
        // Only profiles is tracked in dirty, so the skip test rests on it and on the caller's
        // bits.
        int dirty = (composerImpl.changed(profiles) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState expandedState = (MutableState) remembered;
            // The description is read on each composition, but the semantics lambda built from it
            // is rebuilt only when the string changes.
            String description = getStringResource(composerImpl, 2131823047);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier baseModifier = Modifier.Companion;
            Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, baseModifier);
            ComposeUiNode.Companion.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodeSetter.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composerImpl, UiNodeSetter.SET_LOCALS, localMap);
            Integer compositeKey = hashCode;
            Updater.set(composerImpl, UiNodeSetter.SET_COMPOSITE_KEY_HASH, compositeKey);
            NodeReconciler.reconcile(composerImpl);
            Updater.set(composerImpl, UiNodeSetter.SET_MODIFIER, modifier);
            Object rememberedOpen = composerImpl.rememberedValue();
            if (rememberedOpen == empty) {
                // The two lambdas differ only in their tag, 7 and 8, and are remembered once,
                // since both capture nothing but expandedState, which is itself remembered.
                rememberedOpen = new ComposeLambda7(expandedState, (byte) 7);
                composerImpl.updateRememberedValue(rememberedOpen);
            }
            Function0 onOpen = (Function0) rememberedOpen;
            boolean descriptionChanged = composerImpl.changed(description);
            Object rememberedSemantics = composerImpl.rememberedValue();
            if (descriptionChanged || rememberedSemantics == empty) {
                rememberedSemantics = new UnsignedLong(description, (byte) 19);
                composerImpl.updateRememberedValue(rememberedSemantics);
            }
            MaterialIconButtonCalls.iconButton(onOpen, SemanticsModifierKt.semantics(baseModifier, false, (Function1) rememberedSemantics), false, null, null, GlobalsKt.iconContent, composerImpl, 1572870, 60);
            // Reading expandedState here makes this scope depend on it, so changing it recomposes
            // ProxyDialog.
            boolean expanded = (Boolean) expandedState.getValue();
            Object rememberedClose = composerImpl.rememberedValue();
            if (rememberedClose == empty) {
                rememberedClose = new ComposeLambda7(expandedState, (byte) 8);
                composerImpl.updateRememberedValue(rememberedClose);
            }
            fj.a(expanded, (Function0) rememberedClose, null, 0L, null, null, null, 0L, 0.0F, a30.O(-767902957, new ItemListLambda(profiles, onSelect, expandedState, (byte) 6), composerImpl), composerImpl, 48, 2044);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // SearchLambdaHolder carries changed, onSelect and profiles so the scope can rerun
            // ProxyDialog with the same arguments.
            scope.updateScope((kotlin.jvm.functions.Function2) new SearchLambdaHolder((byte) 4, changed, onSelect, profiles));
        }
    }

    /**
     * The comparison is exact and case-sensitive, so "none" is not treated as "NONE", and a null
     * mode throws NullPointerException.
     */
    public static final String selectUnlessNone(String mode, String value) {
        if (mode.equals("NONE")) {
            return null;
        }
        return value;
    }

    /**
     * Same rule as selectUnlessNone, applied to value itself.
     */
    public static final String nullIfNone(String value) {
        if (value.equals("NONE")) {
            return null;
        }
        return value;
    }

    /**
     * Builds a single-question query of type A and class IN in a 256-byte buffer and returns only
     * the written bytes. For "printer.local" that is 12 header bytes, 8 for "printer" (length byte
     * plus 7), 6 for "local", 1 terminator and 4 for type and class, 31 in all; a name needing
     * more than 256 bytes throws BufferOverflowException.
     */
    public static byte[] buildDnsQuery(String name) {
        ByteBuffer buffer = ByteBuffer.allocate(256);
        // Header: id, flags, one question, no other records
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
        buffer.putShort((short) 1);
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
        // Labels are encoded as US-ASCII, where getBytes turns characters outside ASCII into '?'
        // bytes.
        for (String label : (List<String>) StringUtils.split(name, new char[]{'.'}, 0, 6)) {
            byte[] bytes = label.getBytes(Charsets.US_ASCII);
            buffer.put((byte) bytes.length);
            buffer.put(bytes);
        }
        // The zero-length label ends the name.
        buffer.put((byte) 0);
        // Type A, class IN
        buffer.putShort((short) 1);
        buffer.putShort((short) 1);
        byte[] array = buffer.array();
        // copyOf trims the backing array to the bytes written so far.
        return Arrays.copyOf(array, buffer.position());
    }

    /**
     * When host.destroyed is set, passes host and the message to HavenLog.illegalState; otherwise
     * does nothing, so it belongs before any use of host.
     */
    public static final void checkNotDestroyed(ServiceHost host) {
        if (host.destroyed) {
            HavenLog.illegalState(host, " is already destroyed");
        }
    }

    public static final void copyVectorNodes(GroupComponent target, VectorGroup group) {
        // Compose's own createGroupComponent (this was an inlined copy of it).
        VectorPainterKt.createGroupComponent(target, group);
    }

    /**
     * Records start with a length byte and a type byte; the scan stops at a length below 2 or one
     * running past the array. A type-5 record of length at least 6 holds a mode in the low two
     * bits of byte 3 and a little-endian value in bytes 4 and 5, whose low 11 bits are a size and
     * bits 11 and 12 an extra count. Mode 2 raises maxSize; size 512 or more, a non-zero extra, or
     * mode 3 with size over 64 sets needsHigher; any type-48 record sets hasType48.
     */
    public static int computeLevel(int kind, byte[] data) {
        // Walks length-prefixed records: [length][type][payload...]
        int offset = 0;
        boolean needsHigher = false;
        boolean hasType48 = false;
        int maxSize = 0;
        while (true) {
            int typeIndex = offset + 1;
            if (typeIndex >= data.length) {
                break;
            }
            int length = data[offset] & 255;
            if (length < 2 || offset + length > data.length) {
                break;
            }
            int type = data[typeIndex] & 255;
            if (type == 5 && length >= 6 && offset + 5 < data.length) {
                int mode = data[offset + 3] & 3;
                int value = ((data[offset + 4] & 255) | ((data[offset + 5] & 255) << 8)) & 65535;
                int size = value & 2047;
                int extra = (value >>> 11) & 3;
                if (mode == 2 && size > maxSize) {
                    maxSize = size;
                }
                if (size >= 512 || extra > 0 || (mode == 3 && size > 64)) {
                    needsHigher = true;
                }
            } else if (type == 48) {
                hasType48 = true;
            }
            offset += length;
        }
        // 4 wins over 3, and 3 over 2. One type-5 record with mode 2 and bytes 4 and 5 of 0x00 and
        // 0x02 gives value 512, so needsHigher is set while maxSize stays under 1024, returning 3;
        // kind 9 returns 4 whatever the data holds, and data with no qualifying record returns 2.
        if (maxSize >= 1024 || kind == 9 || hasType48) {
            return 4;
        }
        return needsHigher ? 3 : 2;
    }

    /**
     * Input shorter than 9 bytes, without 2 at index 1 or rejected by hasMatchingRecord is
     * returned unchanged as the same array. Records from offset 9 use the length-then-type layout
     * that computeLevel reads.
     */
    public static byte[] filterTlvRecords(byte[] data) {
        if (data.length < 9 || (data[1] & 255) != 2 || !hasMatchingRecord(data)) {
            return data;
        }
        ArrayList kept = new ArrayList();
        int offset = 9;
        boolean keeping = false;
        while (true) {
            int valueIndex = offset + 2;
            if (valueIndex > data.length) {
                break;
            }
            int length = data[offset] & 255;
            if (length < 2 || offset + length > data.length) {
                break;
            }
            // A type-4 record switches copying on or off for the records that follow
            if ((data[offset + 1] & 255) == 4) {
                // The switching record is tested before copying, so a type-4 record with value 0
                // is itself copied and one with any other value is not; copying starts off, so
                // records before the first type-4 record are dropped.
                keeping = (data[valueIndex] & 255) == 0;
            }
            if (keeping) {
                for (int index = offset; index < offset + length; index++) {
                    kept.add(Byte.valueOf(data[index]));
                }
            }
            offset += length;
        }
        // When nothing was kept, the original array comes back.
        if (kept.isEmpty()) {
            return data;
        }
        // The output is the original 9-byte header followed by the kept bytes; bytes 2 and 3 are
        // rewritten to the new total length, low byte first, and byte 4 is set to 1. With 20 kept
        // bytes the result has 29 bytes, byte 2 equal to 29 and byte 3 equal to 0.
        byte[] result = new byte[kept.size() + 9];
        System.arraycopy(data, 0, result, 0, 9);
        int size = kept.size();
        for (int index = 0; index < size; index++) {
            Object value = kept.get(index);
            result[index + 9] = ((Number) value).byteValue();
        }
        result[2] = (byte) (result.length & 255);
        result[3] = (byte) ((result.length >> 8) & 255);
        result[4] = 1;
        return result;
    }

    /**
     * Checks the view itself before its ancestors. The walk stops at the first parent that is not
     * a View and returns null if no ViewModelStoreOwner tag was found.
     */
    public static final ViewModelStoreOwner findTaggedAncestor(View view) {
        while (view != null) {
            // A tag under this id that is not a ViewModelStoreOwner is ignored and the walk moves
            // on to the parent.
            Object tag = view.getTag(2131362366);
            ViewModelStoreOwner owner = null;
            if (tag instanceof ViewModelStoreOwner) {
                owner = (ViewModelStoreOwner) tag;
            }
            if (owner != null) {
                return owner;
            }
            // getParentOrViewTreeDisjointParent also yields a disjoint parent registered through
            // ViewTree, so such a link continues the walk as well.
            ViewParent parent = ViewTree.getParentOrViewTreeDisjointParent(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    /**
     * Returns an (x, y) pair packed with x in the high 32 bits, as packFloats does; when line is
     * not below multiParagraph.f, a fixed constant is returned instead.
     */
    public static final long offsetForCursor(TextLayoutResultParts layoutResult, int offset, boolean isStart, boolean handlesCrossed) {
        MultiParagraphParts multiParagraph = layoutResult.b;
        long layoutSize = layoutResult.c;
        int line = multiParagraph.d(offset);
        if (line >= multiParagraph.f) {
            return 9205357640488583168L;
        }
        // The start handle without crossing, or the end handle with crossing, tests offset itself;
        // the other two cases test the character before it, clamped to 0. When the two results
        // match, getPrimaryHorizontal gives x, otherwise getSecondaryHorizontal.
        boolean useLeft = layoutResult.a(isStart && !handlesCrossed || !isStart && handlesCrossed ? offset : Math.max(offset - 1, 0)) == layoutResult.h(offset);
        multiParagraph.l(offset);
        int length = ((so) multiParagraph.a.a).b.length();
        ArrayList paragraphs = multiParagraph.h;
        // An offset equal to the text length maps to the last paragraph; other offsets are looked
        // up with ParagraphFinder.findParagraphByIndex, and paragraphInfo.d's result is the offset
        // handed to that paragraph's layout.
        ParagraphInfoParts paragraphInfo = (ParagraphInfoParts) paragraphs.get(offset == length ? paragraphs.size() - 1 : ParagraphFinder.findParagraphByIndex(offset, paragraphs));
        jj paragraph = paragraphInfo.a;
        int localOffset = paragraphInfo.d(offset);
        TextLayout layout = paragraph.d;
        // x is clamped to [0, width] and y to [0, height], with the width in the high and the
        // height in the low 32 bits of layoutSize; for a width of 300, x = 312.5 becomes 300.
        float x = RangesKt.coerceIn(useLeft ? layout.getPrimaryHorizontal(localOffset, false) : layout.getSecondaryHorizontal(localOffset, false), 0.0F, (int) (layoutSize >> 32));
        float y = RangesKt.coerceIn(multiParagraph.b(line), 0.0F, (int) (layoutSize & 4294967295L));
        // Same packing as packFloats, with y's bits masked so their sign cannot spill into x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    /**
     * The icon has a 24 by 24 size and viewport and two closed subpaths, each an arc ending in an
     * arrowhead, filled with one black brush.
     */
    public static final ImageVector getSyncIcon() {
        ImageVector cached = syncIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Sync", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorKt.getDefaultFillType();
        SolidColorBrush fill = new SolidColorBrush(PACKED_BLACK);
        PathBuilder path = new PathBuilder();
        path.moveTo(12.0f, 4.0f);
        path.verticalLineTo(1.0f);
        path.lineTo(8.0f, 5.0f);
        path.lineToRelative(4.0f, 4.0f);
        path.lineTo(12.0f, 6.0f);
        path.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
        path.curveToRelative(0.0f, 1.01f, -0.25f, 1.97f, -0.7f, 2.8f);
        path.lineToRelative(1.46f, 1.46f);
        path.curveTo(19.54f, 15.03f, 20.0f, 13.57f, 20.0f, 12.0f);
        path.curveToRelative(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f);
        path.close();
        path.moveTo(12.0f, 18.0f);
        path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
        path.curveToRelative(0.0f, -1.01f, 0.25f, -1.97f, 0.7f, -2.8f);
        path.lineTo(5.24f, 7.74f);
        path.curveTo(4.46f, 8.97f, 4.0f, 10.43f, 4.0f, 12.0f);
        path.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
        path.verticalLineToRelative(3.0f);
        path.lineToRelative(4.0f, -4.0f);
        path.lineToRelative(-4.0f, -4.0f);
        path.verticalLineToRelative(3.0f);
        path.close();
        ImageVectorBuilder.a(builder, path.getNodes(), fill);
        ImageVector icon = builder.build();
        syncIcon = icon;
        return icon;
    }

    /**
     * The icon gets two black fills: a 6 by 2 rectangle from (9, 1) given as a raw PathNode list,
     * and a path made of an outline of radius 9 around (12, 13) with a notch at the upper right
     * and a 2 by 6 bar from (11, 8) to (13, 14).
     */
    public static final ImageVector getTimerIcon() {
        ImageVector cached = timerIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Timer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorKt.getDefaultFillType();
        long color = PACKED_BLACK;
        SolidColorBrush fill = new SolidColorBrush(color);
        ArrayList nodes = new ArrayList(32);
        nodes.add(new PathNode.MoveTo(9.0f, 1.0f));
        nodes.add(new PathNode.RelativeHorizontalTo(6.0f));
        nodes.add(new PathNode.RelativeVerticalTo(2.0f));
        nodes.add(new PathNode.RelativeHorizontalTo(-6.0f));
        nodes.add(PathNode.Close.INSTANCE);
        ImageVectorBuilder.a(builder, nodes, fill);
        SolidColorBrush dialFill = new SolidColorBrush(color);
        PathBuilder path = new PathBuilder();
        path.moveTo(19.03f, 7.39f);
        path.lineToRelative(1.42f, -1.42f);
        path.curveToRelative(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f);
        path.lineToRelative(-1.42f, 1.42f);
        path.curveTo(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f);
        path.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
        path.curveToRelative(0.0f, 4.97f, 4.02f, 9.0f, 9.0f, 9.0f);
        path.reflectiveCurveToRelative(9.0f, -4.03f, 9.0f, -9.0f);
        path.curveTo(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f);
        path.close();
        path.moveTo(13.0f, 14.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineTo(8.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineTo(14.0f);
        path.close();
        ImageVectorBuilder.a(builder, path.getNodes(), dialFill);
        ImageVector icon = builder.build();
        timerIcon = icon;
        return icon;
    }

    /**
     * Applies filterTlvRecords' header test, then walks the records from offset 9. The first
     * type-4 record with length at least 6 and value byte 0 decides: true only when its byte at
     * offset 5 is 3. Type-4 records with another value or a shorter length are passed over, and a
     * walk that ends without a deciding record returns false.
     */
    public static boolean hasMatchingRecord(byte[] data) {
        if (data.length < 9 || (data[1] & 255) != 2) {
            return false;
        }
        int offset = 9;
        while (true) {
            int valueIndex = offset + 2;
            if (valueIndex > data.length) {
                return false;
            }
            int length = data[offset] & 255;
            if (length < 2 || offset + length > data.length) {
                return false;
            }
            if ((data[offset + 1] & 255) == 4 && length >= 6 && (data[valueIndex] & 255) == 0) {
                return (data[offset + 5] & 255) == 3;
            }
            offset += length;
        }
    }

    /**
     * Only the key code is compared, so down and up events for that key both match.
     */
    public static final boolean matchesKeyCode(int keyCode, KeyEvent event) {
        return event.getKeyCode() == keyCode;
    }

    /**
     * Returns (type, host, port). The port comes from rawHost when it holds one, else from a valid
     * rawPort, else 8080 for "HTTP" and 1080 for other types; ports outside 1 to 65535 are
     * ignored. A null type or an empty host yields a null type and host while the port is still
     * chosen.
     */
    public static final TripleValue parseProxyAddress(String proxyType, String rawHost, String rawPort) {
        int defaultPort = HexParser.isEqual(proxyType, "HTTP") ? 8080 : 1080;
        Integer explicitPort = HexParser.toIntOrNull(StringUtils.trim(rawPort).toString());
        if (explicitPort != null && (1 > explicitPort.intValue() || explicitPort.intValue() >= 65536)) {
            explicitPort = null;
        }
        if (proxyType == null) {
            return new TripleValue(null, null, explicitPort != null ? explicitPort.intValue() : defaultPort);
        }
        String address = StringUtils.trim(rawHost).toString();
        int schemeEnd = StringUtils.indexOf(address, "://", 0, false, 6);
        if (schemeEnd >= 0) {
            address = address.substring(schemeEnd + 3);
        }
        String host = StringUtils.trim(StringUtils.substringBefore(address, '/')).toString();
        Integer hostPort = null;
        // "[2001:db8::1]:8443" gives host "2001:db8::1" and port 8443; a bad port after the
        // bracket leaves hostPort null but still unwraps the host, and without a closing bracket
        // the host keeps its "[".
        if (HexParser.startsWith(host, "[", false)) {
            // Bracketed IPv6 literal, optionally followed by ":port"
            int closing = StringUtils.indexOf(']', 0, 6, host);
            if (closing > 0) {
                String rest = host.substring(closing + 1);
                String literal = host.substring(1, closing);
                if (HexParser.startsWith(rest, ":", false)) {
                    Integer parsedPort = HexParser.toIntOrNull(StringUtils.trim(rest.substring(1)).toString());
                    if (parsedPort == null || 1 > parsedPort.intValue() || parsedPort.intValue() >= 65536) {
                        parsedPort = null;
                    }
                    hostPort = parsedPort;
                }
                host = literal;
            }
        } else {
            int colons = 0;
            for (int index = 0; index < host.length(); index++) {
                if (host.charAt(index) == ':') {
                    colons++;
                }
            }
            // Only a single colon is read as host:port, so a bare IPv6 address like "2001:db8::1"
            // stays whole; for "proxy:abc" or ":3128" the split is refused and the whole string
            // remains the host.
            if (colons == 1) {
                String hostPart = StringUtils.trim(StringUtils.substringBefore(host, ':')).toString();
                Integer parsedPort = HexParser.toIntOrNull(StringUtils.trim(StringUtils.substringAfter(host, ':', host)).toString());
                if (hostPart.length() > 0 && parsedPort != null && 1 <= parsedPort.intValue() && parsedPort.intValue() < 65536) {
                    hostPort = parsedPort;
                    host = hostPart;
                }
            }
        }
        return host.length() == 0 ? new TripleValue(null, null, explicitPort != null ? explicitPort.intValue() : defaultPort) : new TripleValue(proxyType, host, hostPort != null ? hostPort.intValue() : explicitPort != null ? explicitPort.intValue() : defaultPort);
    }

    /**
     * Decodes the bytes as UTF-8 and returns null for text that, once trimmed, does not start with
     * '{' or that JSONObject rejects. Missing string keys become "", missing arrays an empty list
     * and a missing IfMTU 0; strings are trimmed and array entries go through
     * jsonArrayToStringList, which drops blank ones. Because Throwable is caught, a failure inside
     * the WireGuardConfig constructor also returns null.
     */
    public static WireGuardConfig parseWireGuardConfig(byte[] data) {
        Charset charset = Charsets.UTF_8;
        String text = StringUtils.trim(new String(data, charset)).toString();
        if (!HexParser.startsWith(text, "{", false)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            Object companion = WireGuardConfig.Companion;
            String privateKey = StringUtils.trim(json.optString("PrivateKey", "")).toString();
            List peers = jsonArrayToStringList(json.optJSONArray("Peers"));
            List listen = jsonArrayToStringList(json.optJSONArray("Listen"));
            int mtu = json.optInt("IfMTU", 0);
            return new WireGuardConfig(mtu, privateKey, StringUtils.trim(json.optString("GroupPassword", "")).toString(), StringUtils.trim(json.optString("havenUnderlayTunnelId", "")).toString(), peers, listen);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Reads a DNS message from the first length bytes of data and returns the first A record's
     * address in dotted decimal, or null for a message shorter than the 12-byte header, a cut-off
     * record or no A record.
     */
    public static String extractIpv4Answer(int length, byte[] data) {
        if (length < 12) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data, 0, length);
        ((Buffer) buffer).position(2);
        buffer.getShort();
        int questionCount = buffer.getShort() & 65535;
        int answerCount = buffer.getShort() & 65535;
        buffer.getShort();
        buffer.getShort();
        // Skip the question section
        for (int question = 0; question < questionCount; question++) {
            while (buffer.hasRemaining()) {
                byte labelByte = buffer.get();
                int labelLength = labelByte & 255;
                if (labelLength == 0) {
                    break;
                }
                if ((labelByte & 192) == 192) {
                    if (buffer.hasRemaining()) {
                        buffer.get();
                    }
                    break;
                }
                if (buffer.remaining() < labelLength) {
                    break;
                }
                ((Buffer) buffer).position(buffer.position() + labelLength);
            }
            if (buffer.remaining() < 4) {
                return null;
            }
            buffer.getShort();
            buffer.getShort();
        }
        // Return the first A record's address
        for (int answer = 0; answer < answerCount; answer++) {
            while (buffer.hasRemaining()) {
                byte labelByte = buffer.get();
                int labelLength = labelByte & 255;
                if (labelLength == 0) {
                    break;
                }
                if ((labelByte & 192) == 192) {
                    if (buffer.hasRemaining()) {
                        buffer.get();
                    }
                    break;
                }
                if (buffer.remaining() < labelLength) {
                    break;
                }
                ((Buffer) buffer).position(buffer.position() + labelLength);
            }
            // Each answer needs 10 bytes after its name for type, class, TTL and data length; the
            // class is read but not checked.
            if (buffer.remaining() < 10) {
                return null;
            }
            int type = buffer.getShort() & 65535;
            buffer.getShort();
            buffer.getInt();
            int dataLength = buffer.getShort() & 65535;
            if (type == 1 && dataLength == 4 && buffer.remaining() >= 4) {
                return (buffer.get() & 255) + "." + (buffer.get() & 255) + "." + (buffer.get() & 255) + "." + (buffer.get() & 255);
            }
            if (buffer.remaining() < dataLength) {
                return null;
            }
            ((Buffer) buffer).position(buffer.position() + dataLength);
        }
        return null;
    }

    /**
     * v and w have empty bodies, so a subclass overrides them only when it needs them, while s, t,
     * u and x are abstract and every concrete subclass must implement them.
     */
    public void v(WebSocket webSocket, ByteString bytes) {}

    public void w(WebSocket webSocket, String text) {}

    public abstract void s(WebSocket webSocket, String text);

    public abstract void t(WebSocket webSocket, int code, String reason);

    public abstract void u(WebSocket webSocket, Throwable error, Response response);

    public abstract void x(WebSocket webSocket, Response response);

    // The same callbacks under the names and app types TunnelWebSocketListener gives them (it
    // hands okhttp's on to these); they do nothing here.
    public void onStart(unnamed.WebSocket webSocket, ByteString2 bytes) {}

    public void onStatus(unnamed.WebSocket webSocket, String text) {}

    public void logMessage(unnamed.WebSocket webSocket, String reason) {}

    public void logAt(unnamed.WebSocket webSocket, int code, String reason) {}

    public void logError(unnamed.WebSocket webSocket, Throwable error, HttpResponse response) {}

    public void logEvent(unnamed.WebSocket webSocket, HttpResponse response) {}

    // The names other callers give to the members above.

    /** filterTlvRecords under the name the USB descriptor code uses. */
    public static byte[] transformBytes(byte[] data) {
        return filterTlvRecords(data);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a path
        // that would otherwise need a value.
        throw (T) thrown;
    }

    /** StatusMessage (a label with a switch) under the name the settings rows use. */
    public static final void checkRow(String label, boolean checked, Function1 onCheckedChange, Composer composer, int changed) {
        StatusMessage(label, checked, onCheckedChange, composer, changed);
    }

    /** A formatted string resource (a service preset's remove label, PresetLabelContent kind 1). */
    public static final String stringResource(int resId, Object[] args, Composer composer) {
        // Calls StringResources.formatString, not this class's formatString, with the same
        // arguments.
        return StringResources.formatString(resId, args, composer);
    }
}
