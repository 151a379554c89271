/*
 * Turns a stored tunnel configuration into a running transport, choosing the implementation from
 * the config's type. WireGuard configs are first checked against the system VPN address and may be
 * bound to a chosen underlay network. Tailscale and NetBird get a per-tunnel directory and a
 * hostname derived from the label. AnyConnect and Yggdrasil use the optional local listener
 * address. When the local listener is given, Yggdrasil peer URIs are rewritten to go through it. A
 * config that fails to decode is logged and yields null rather than an exception. Any throwable
 * raised while building is rethrown as it is.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds the {@link ConnectionTransport} for one {@link TunnelConfig}. {@link #context} is used to
 * derive per-tunnel storage directories.
 */
public final class TunnelFactory {
    public final Context context;
    /**
     * Passed only to SshTunnel.
     */
    public final HttpClient hostClient;
    /**
     * Passed only to AnyConnectTransport.
     */
    public final TunnelAuthNotifier authNotifier;
    /**
     * Used only by the WireGuard branch, in the system VPN address check.
     */
    public final KeyStore keyStore;
    /**
     * Asked for a bound network handle by the WireGuard branch, and by the AnyConnect branch when
     * no listener is given.
     */
    public final NetworkBinder resolver;

    public TunnelFactory(Context context, HttpClient hostClient, TunnelAuthNotifier authNotifier, KeyStore keyStore,
            NetworkBinder resolver) {
        this.context = context;
        this.hostClient = hostClient;
        this.authNotifier = authNotifier;
        this.keyStore = keyStore;
        this.resolver = resolver;
    }

    /** Lowercases the label, replaces every non-alphanumeric character with '-', and prefixes "haven-". */
    public static String toInterfaceName(String label) {
        String lower = label.toLowerCase(Locale.ROOT);
        ArrayList<Character> chars = new ArrayList<>(lower.length());
        int i = 0;
        while (true) {
            int length = lower.length();
            // Starts as '-' on each pass, so any character that is not a letter or digit becomes
            // '-'.
            char ch = '-';
            if (i >= length) {
                break;
            }
            char charAt = lower.charAt(i);
            if (Character.isLetterOrDigit(charAt)) {
                ch = charAt;
            }
            chars.add(Character.valueOf(ch));
            i++;
        }
        // The characters are joined with no separator, and leading and trailing '-' are trimmed.
        // Runs of '-' inside are kept, so "My VPN!" becomes "my-vpn-", then "my-vpn", and the
        // result is "haven-my-vpn". "a  b" keeps both dashes as "a--b".
        String slug = StringExt.trim(CollectionText.joinToString(chars, "", null, null, null, 62), '-');
        // An empty label, or one made only of symbols such as "!!" (giving "--" and then ""),
        // falls back to the fixed name.
        if (StringExt.isBlank(slug)) {
            return "haven-android";
        }
        return "haven-".concat(slug);
    }

    /** Build the transport for {@code config}; {@code address} is the local listener, if one is bound. */
    public final ConnectionTransport createTunnel(TunnelConfig config, InetSocketAddress address) {
        try {
            String id = config.id;
            byte[] configBytes = config.configText;
            String label = config.label;
            // The case numbers follow the ordinal of the type returned by typeOf, so changing the
            // order of that enum changes which branch a config takes.
            int ordinal = FilledIconCache.typeOf(config).ordinal();
            switch (ordinal) {
                case 0:
                    { // WireGuard
                        String configText = new String(configBytes, TextCharsets.UTF_8);
                        // A non-null result is an exception, and throwing it stops the WireGuard
                        // build before any network binding or tunnel is created.
                        VpnConflictException addrTruth = SharedHelpers2.resolveSystemVpnAddress(configText, this.keyStore);
                        if (addrTruth != null) {
                            throw addrTruth;
                        }
                        NetworkType networkType = NetworkTypeParser.parseNetworkType(configText);
                        if (networkType != NetworkType.DEFAULT) {
                            // The returned handle is not kept here. The network type is handed on
                            // to the actions built below.
                            resolver.getBoundNetworkHandle(networkType, label);
                        }
                        // Both actions carry this factory and the parsed network type. The config
                        // text is passed on as decoded UTF-8.
                        return new WireguardTunnel(configText, new NetworkBindAction(this, networkType, (byte) 1),
                                new TransportAction(networkType, this, config, (byte) 15));
                    }
                case 1:
                    { // Tailscale
                        TailscaleConfig ts = ViewUtilsKt.parseAuthConfig(configBytes);
                        String authKey = ts.authKey;
                        // The directory is keyed by config id, so repeated builds for the same
                        // tunnel reuse it. The result of mkdirs is not checked.
                        File dir = new File(context.getFilesDir(), StringConcat.concat("tailscale-", id));
                        dir.mkdirs();
                        // The same label-derived name is used as the Tailscale hostname. The
                        // NetBird branch does the same.
                        String hostname = toInterfaceName(label);
                        String controlUrl = ts.controlUrl;
                        return new TailscaleTunnel(authKey, dir, hostname, controlUrl);
                    }
                case 2:
                    { // SSH
                        SshConfig ssh = Alignment.decodeConfig(configBytes);
                        return new SshTunnel(ssh.host, ssh.port, ssh.secure, this.hostClient);
                    }
                case 3:
                    { // NetBird
                        NetbirdConfigBlob nb = NetbirdConfigBlob.fromJsonBytes(configBytes);
                        // A null blob means decoding failed. It is logged and null is returned, so
                        // callers of createTunnel must handle a null transport.
                        if (nb != null) {
                            String setupKey = nb.setupKey;
                            File dir = new File(context.getFilesDir(), StringConcat.concat("netbird-", id));
                            dir.mkdirs();
                            String hostname = toInterfaceName(label);
                            String managementUrl = nb.managementUrl;
                            boolean managementKey = nb.rosenpass;
                            return new SshSession2(setupKey, dir, hostname, managementUrl, managementKey);
                        }
                        Unreachable.log(StringConcat.concat3("NetBird tunnel '", label,
                                "' has no setup key \u2014 re-add the tunnel"));
                        return null;
                    }
                case 4:
                    { // AnyConnect
                        AnyConnectConfigBlob ac = Objects2.decodeConfig(configBytes);
                        if (ac != null) {
                            // Formats the listener as host, ":" and port, and only when an address
                            // was passed in.
                            String listenerAuthority = address != null
                                    ? HashUtils.hostPort(address.getHostString(), ":", address.getPort()) : null;
                            String underlayNetwork = ac.underlayNetwork;
                            NetworkType ntype = NetworkTypeNames.fromKey(underlayNetwork);
                            // With a listener authority, or for the default network type, the process default is used (0L).
                            long underlay = listenerAuthority == null && ntype != NetworkType.DEFAULT
                                    ? resolver.getBoundNetworkHandle(ntype, label) : 0L;
                            // The underlay is 0L whenever a listener authority exists, even for a
                            // non-default network type.
                            return new AnyConnectTransport(ac, config.label, this.authNotifier, listenerAuthority, underlay);
                        }
                        Unreachable.log(StringConcat.concat3("AnyConnect tunnel '", label,
                                "' is missing its server or username \u2014 edit the tunnel"));
                        return null;
                    }
                case 5:
                    { // OpenVPN
                        OpenVpnConfig ovpn = AnimationDefaults.decodeConfig(configBytes);
                        // A null result, like in the NetBird, AnyConnect and Yggdrasil branches,
                        // is logged and turned into a null return.
                        if (ovpn != null) {
                            return new OpenVpnTunnel(ovpn.text, ovpn.name, ovpn.auth);
                        }
                        Unreachable.log(StringConcat.concat3("OpenVPN tunnel '", label,
                                "' has no profile text \u2014 re-add the tunnel"));
                        return null;
                    }
                case 6:
                    { // Yggdrasil
                        WireGuardConfig parsed = NetworkUtils.parseWireGuardConfig(configBytes);
                        if (parsed != null) {
                            // Without a listener address, the parsed config is re-serialized with
                            // its peers unchanged.
                            if (address != null) {
                                // Rewrites tcp:// and tls:// peers to socks:// and sockstls:// URIs pointing at the
                                // local listener, adding an sni parameter for TLS peers given by hostname.
                                String hostString = address.getHostString();
                                int port = address.getPort();
                                Iterable peerUris = parsed.peers;
                                ArrayList<String> rewritten = new ArrayList<>(
                                        CollectionSizes.collectionSizeOrDefault(peerUris, 10));
                                for (String peer : (Iterable<String>) peerUris) {
                                    String uri = PeerUris.normalize(peer, peer);
                                    // Requires a non-empty scheme before "://". A URI such as
                                    // "://x", or one with no scheme at all, is left unchanged.
                                    int schemeEnd = StringExt.indexOf(uri, "://", 0, false, 6);
                                    rewrite: {
                                        if (schemeEnd > 0) {
                                            String scheme = uri.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
                                            String socksScheme;
                                            if (scheme.equals("tcp")) {
                                                socksScheme = "socks";
                                            } else {
                                                if (!scheme.equals("tls")) {
                                                    // Peers with any scheme other than tcp or tls,
                                                    // compared case-insensitively, are added as they
                                                    // are.
                                                    break rewrite;
                                                }
                                                socksScheme = "sockstls";
                                            }
                                            schemeEnd += 3;
                                            String rest = uri.substring(schemeEnd);
                                            int queryStart = StringExt.indexOfChar('?', 0, 6, rest);
                                            // target is everything after "://" up to the first
                                            // '?', with trailing '/' removed. query is the text
                                            // after that '?', or empty.
                                            String target = StringExt.trimEnd(
                                                    queryStart >= 0 ? rest.substring(0, queryStart) : rest, '/');
                                            String query;
                                            if (queryStart >= 0) {
                                                queryStart++;
                                                query = rest.substring(queryStart);
                                            } else {
                                                query = "";
                                            }
                                            if (target.length() != 0) {
                                                if (socksScheme.equals("sockstls")) {
                                                    // The SNI host is taken after the last '@'. Brackets
                                                    // are stripped from an IPv6 literal, and otherwise
                                                    // any ":port" after the last colon is dropped.
                                                    String host = StringExt.substringAfterLast(target, '@', target);
                                                    if (StringPrefixes.startsWith(host, "[", false)) {
                                                        int close = StringExt.indexOfChar(']', 0, 6, host);
                                                        // close > 1 requires at least one character between
                                                        // the brackets, so "[]" is left as it is.
                                                        if (close > 1) {
                                                            host = host.substring(1, close);
                                                        }
                                                    } else {
                                                        int colon = StringExt.lastIndexOfChar(':', 0, 6, host);
                                                        if (colon > 0) {
                                                            host = host.substring(0, colon);
                                                        }
                                                    }
                                                    // No sni is added for an empty host, for a host that
                                                    // still contains ':', for one matching hostPattern,
                                                    // or when the query already matches sniQueryPattern.
                                                    if (host.length() > 0 && !StringExt.contains(host, ':')
                                                            && !WireGuardConfig.hostPattern.matches(host)
                                                            && !WireGuardConfig.sniQueryPattern.containsMatchIn(query)) {
                                                        if (query.length() == 0) {
                                                            query = "sni=".concat(host);
                                                        } else {
                                                            query = StringConcat.concat3(query, "&sni=", host);
                                                        }
                                                    }
                                                }
                                                String relayHost = StringExt.contains(hostString, ':')
                                                        && !StringPrefixes.startsWith(hostString, "[", false)
                                                        ? StringConcat.concat3("[", hostString, "]") : hostString;
                                                StringBuilder builder = new StringBuilder(socksScheme);
                                                builder.append("://");
                                                builder.append(relayHost);
                                                builder.append(':');
                                                builder.append(port);
                                                builder.append('/');
                                                builder.append(target);
                                                if (query.length() > 0) {
                                                    builder.append('?');
                                                    builder.append(query);
                                                }
                                                uri = builder.toString();
                                            }
                                        }
                                    }
                                    rewritten.add(uri);
                                }
                                String privateKey = parsed.privateKey;
                                List listen = parsed.listen;
                                int mtu = parsed.mtu;
                                String groupPassword = parsed.groupPassword;
                                String underlayTunnelId = parsed.name;
                                // Rebuilds the config with the rewritten peers, in their original
                                // order, while mtu, privateKey, groupPassword, name and listen are
                                // carried over unchanged.
                                parsed = new WireGuardConfig(mtu, privateKey, groupPassword, underlayTunnelId, rewritten, listen);
                            }
                            // The tunnel receives the config as text, serialized again and decoded
                            // as UTF-8.
                            return new YggdrasilTunnel(new String(parsed.toBytes(), TextCharsets.UTF_8));
                        }
                        Unreachable.log(StringConcat.concat3("Yggdrasil tunnel '", label,
                                "' has an invalid config \u2014 re-add the tunnel"));
                        return null;
                    }
                default:
                    Unreachable.fail();
                    return null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, including the VpnConflictException thrown above, reach the
            // caller unchanged instead of wrapped, even though createTunnel declares none.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable unchecked. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails, and the original throwable object
        // is what is thrown.
        throw (T) thrown;
    }
}
