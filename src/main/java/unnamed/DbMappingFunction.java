/*
 * Maps one input object to one result, and the byte kind fixed at construction chooses which of
 * the 29 numbered branches (0 to 28) invoke runs; any other kind falls to the default branch. The
 * branches read TOTP secret rows and tunnel configuration rows from a SqlDatabase into lists,
 * drain query results, fill JSON-schema builders with tool parameters, build confirmation prompts
 * from JSON tool arguments, format bytes as hex and move a RecoveryStatus to a new phase. Apart
 * from kind an instance holds no state, so one instance can serve any number of inputs of the type
 * its kind expects. An input of the wrong type ends in ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import network.reticulum.transport.Transport;

import org.json.JSONObject;

/**
 * The ResultCallback3 contract used here takes and returns a plain Object, so every branch casts
 * its input and boxes primitive results such as Boolean.
 */
public final class DbMappingFunction implements ResultCallback3 {

    /**
     * Branch selector read on every invoke; since the field is final, one instance always runs the
     * same branch.
     */
    public final byte kind;

    public DbMappingFunction(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        // Any exception from any branch, checked or unchecked, leaves through the catch below as
        // the same object, neither wrapped nor logged.
        try {
            int i1 = this.kind;
            // Unit result returned by the branches that only act on their input, such as the
            // schema builders and the string null checks.
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            switch (i1) {
                case 0:
                    // Kind 0 is a non-empty test. An empty string gives false, and a single space
                    // gives true because whitespace counts. A null input throws
                    // NullPointerException on length().
                    return Boolean.valueOf(((String) obj).length() > 0);
                case 1:
                    // %02x on a Byte always yields two lowercase hex digits. For example, (byte)
                    // 10 gives "0a", and a negative byte is shown as its unsigned value, so (byte)
                    // -1 gives "ff".
                    return String.format("%02x", (Byte) obj);
                case 2:
                    ((JSONObject) obj).getClass();
                    return "tool call";
                case 3:
                    List list = (List) obj;
                    // The list needs at least three Number elements, read as x, y and z. Extra
                    // elements are ignored, and fewer throw IndexOutOfBoundsException. For
                    // example, [1, 2.5, 3L] gives Vec3(1.0f, 2.5f, 3.0f).
                    return new Vec3(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue(), ((Number) list.get(2)).floatValue());
                case 4:
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    sqlDatabase.getClass();
                    // Rows come back newest first because createdAt sorts descending; an empty
                    // table yields an empty list.
                    SqlStatement statement = sqlDatabase.query("SELECT * FROM totp_secrets ORDER BY createdAt DESC");
                    try {
                        // Column positions are resolved by name once, before any row is stepped,
                        // so SELECT * does not tie the mapping to the table's column order, and
                        // each row then reads only by index.
                        int idIdx = CommonUtils2.requireColumnIndex(statement, "id");
                        int labelIdx = CommonUtils2.requireColumnIndex(statement, "label");
                        int secretIdx = CommonUtils2.requireColumnIndex(statement, "secret");
                        int issuerIdx = CommonUtils2.requireColumnIndex(statement, "issuer");
                        int accIdx = CommonUtils2.requireColumnIndex(statement, "accountName");
                        int algIdx = CommonUtils2.requireColumnIndex(statement, "algorithm");
                        int digitsIdx = CommonUtils2.requireColumnIndex(statement, "digits");
                        int periodIdx = CommonUtils2.requireColumnIndex(statement, "periodSeconds");
                        int createdIdx = CommonUtils2.requireColumnIndex(statement, "createdAt");
                        ArrayList mapped = new ArrayList();
                        // step() moves to the next row and returns false once the rows are
                        // exhausted, which ends the loop.
                        while (statement.step()) {
                            // issuer and accountName may be SQL NULL and map to Java null, while
                            // the other text columns are read without a null test. digits and
                            // periodSeconds are read as long and cast to int, which keeps only the
                            // low 32 bits; createdAt stays a long.
                            TotpEntry entry = new TotpEntry(
                                    statement.getText(idIdx),
                                    statement.getText(labelIdx),
                                    statement.getText(secretIdx),
                                    statement.isNull(issuerIdx) ? null : statement.getText(issuerIdx),
                                    statement.isNull(accIdx) ? null : statement.getText(accIdx),
                                    statement.getText(algIdx),
                                    (int) statement.getLong(digitsIdx),
                                    (int) statement.getLong(periodIdx),
                                    statement.getLong(createdIdx));
                            mapped.add(entry);
                        }
                        return mapped;
                    } finally {
                        // Closing in finally releases the statement whether the loop completes or
                        // a column read or the TotpEntry constructor throws.
                        statement.close();
                    }
                // Kind 5 runs the same query and row mapping as kind 4, so any change to how
                // TotpEntry rows are read has to be made in both branches.
                case 5:
                    SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                    sqlDatabase2.getClass();
                    SqlStatement statement2 = sqlDatabase2.query("SELECT * FROM totp_secrets ORDER BY createdAt DESC");
                    try {
                        int idIdx2 = CommonUtils2.requireColumnIndex(statement2, "id");
                        int labelIdx2 = CommonUtils2.requireColumnIndex(statement2, "label");
                        int secretIdx2 = CommonUtils2.requireColumnIndex(statement2, "secret");
                        int issuerIdx2 = CommonUtils2.requireColumnIndex(statement2, "issuer");
                        int accIdx2 = CommonUtils2.requireColumnIndex(statement2, "accountName");
                        int algIdx2 = CommonUtils2.requireColumnIndex(statement2, "algorithm");
                        int digitsIdx2 = CommonUtils2.requireColumnIndex(statement2, "digits");
                        int periodIdx2 = CommonUtils2.requireColumnIndex(statement2, "periodSeconds");
                        int createdIdx2 = CommonUtils2.requireColumnIndex(statement2, "createdAt");
                        ArrayList mapped2 = new ArrayList();
                        while (statement2.step()) {
                            TotpEntry entry2 = new TotpEntry(
                                    statement2.getText(idIdx2),
                                    statement2.getText(labelIdx2),
                                    statement2.getText(secretIdx2),
                                    statement2.isNull(issuerIdx2) ? null : statement2.getText(issuerIdx2),
                                    statement2.isNull(accIdx2) ? null : statement2.getText(accIdx2),
                                    statement2.getText(algIdx2),
                                    (int) statement2.getLong(digitsIdx2),
                                    (int) statement2.getLong(periodIdx2),
                                    statement2.getLong(createdIdx2));
                            mapped2.add(entry2);
                        }
                        return mapped2;
                    } finally {
                        // Same release rule as kind 4: the statement is closed on both normal
                        // return and exception.
                        statement2.close();
                    }
                case 6:
                    SqlStatement sqlStatement = (SqlStatement) obj;
                    sqlStatement.getClass();
                    // Kind 6 advances the given statement by exactly one row and reports whether a
                    // row was there, so repeated calls walk a result set one row at a time. This
                    // branch does not close the statement; the caller keeps ownership of it.
                    return Boolean.valueOf(sqlStatement.step());
                case 7:
                    // Kinds 7 to 9 pass their input, cast to the type shown, straight to Transport
                    // and return its result unchanged.
                    return Transport.h((Byte) obj);
                case 8:
                    return Transport.l((byte[]) obj);
                case 9:
                    return Transport.u((Map.Entry) obj);
                case 10:
                    SqlStatement sqlStatement2 = (SqlStatement) obj;
                    sqlStatement2.getClass();
                    IntList intList = new IntList();
                    while (sqlStatement2.step()) {
                        // Only column 0 of each row is read, and its long value is cast to int, so
                        // values outside the int range wrap. When the statement has no rows, the
                        // IntList stays empty.
                        intList.add((int) sqlStatement2.getLong(0));
                    }
                    // The statement is left open here, as in kind 6; only the collected ints are
                    // passed on to ByteUtils.toArray.
                    return ByteUtils.toArray(intList);
                case 11:
                    SqlDatabase sqlDatabase3 = (SqlDatabase) obj;
                    sqlDatabase3.getClass();
                    // Kind 11 lists every tunnel configuration, newest first, including those
                    // bound to an owner profile.
                    SqlStatement statement3 = sqlDatabase3.query("SELECT * FROM tunnel_configs ORDER BY createdAt DESC");
                    try {
                        int idIdx3 = CommonUtils2.requireColumnIndex(statement3, "id");
                        int labelIdx3 = CommonUtils2.requireColumnIndex(statement3, "label");
                        int typeIdx = CommonUtils2.requireColumnIndex(statement3, "type");
                        int configIdx = CommonUtils2.requireColumnIndex(statement3, "configText");
                        int createdIdx3 = CommonUtils2.requireColumnIndex(statement3, "createdAt");
                        int ownerIdx = CommonUtils2.requireColumnIndex(statement3, "ownerProfileId");
                        ArrayList mapped3 = new ArrayList();
                        while (statement3.step()) {
                            // configText is read as a blob rather than as text, and ownerProfileId
                            // maps SQL NULL to Java null; the remaining text columns are read
                            // without a null test.
                            TunnelConfig tunnel = new TunnelConfig(
                                    statement3.getText(idIdx3),
                                    statement3.getText(labelIdx3),
                                    statement3.getText(typeIdx),
                                    statement3.getBlob(configIdx),
                                    statement3.getLong(createdIdx3),
                                    statement3.isNull(ownerIdx) ? null : statement3.getText(ownerIdx));
                            mapped3.add(tunnel);
                        }
                        return mapped3;
                    } finally {
                        // Closed in finally so the statement is released even when a row fails to
                        // map.
                        statement3.close();
                    }
                case 12:
                    SqlDatabase sqlDatabase4 = (SqlDatabase) obj;
                    sqlDatabase4.getClass();
                    // Unlike kind 11, the WHERE clause keeps only rows with no owner profile, so
                    // the ownerProfileId mapped below is null for every row returned.
                    SqlStatement statement4 = sqlDatabase4.query("SELECT * FROM tunnel_configs WHERE ownerProfileId IS NULL ORDER BY createdAt DESC");
                    try {
                        int idIdx4 = CommonUtils2.requireColumnIndex(statement4, "id");
                        int labelIdx4 = CommonUtils2.requireColumnIndex(statement4, "label");
                        int typeIdx2 = CommonUtils2.requireColumnIndex(statement4, "type");
                        int configIdx2 = CommonUtils2.requireColumnIndex(statement4, "configText");
                        int createdIdx4 = CommonUtils2.requireColumnIndex(statement4, "createdAt");
                        int ownerIdx2 = CommonUtils2.requireColumnIndex(statement4, "ownerProfileId");
                        ArrayList mapped4 = new ArrayList();
                        while (statement4.step()) {
                            // Row mapping identical to kind 11; a change to the TunnelConfig
                            // fields has to be made in both branches.
                            TunnelConfig tunnel2 = new TunnelConfig(
                                    statement4.getText(idIdx4),
                                    statement4.getText(labelIdx4),
                                    statement4.getText(typeIdx2),
                                    statement4.getBlob(configIdx2),
                                    statement4.getLong(createdIdx4),
                                    statement4.isNull(ownerIdx2) ? null : statement4.getText(ownerIdx2));
                            mapped4.add(tunnel2);
                        }
                        return mapped4;
                    } finally {
                        statement4.close();
                    }
                case 13:
                    Map.Entry entry3 = (Map.Entry) obj;
                    entry3.getClass();
                    // The entry key must be a String and the value a Number. The value is cut to
                    // an int first, so 3.9 becomes 3. Then the key, "=", that int and a newline go
                    // to StringFormatter.formatEntry in that order.
                    return StringFormatter.formatEntry((String) entry3.getKey(), "=", ((Number) entry3.getValue()).intValue(), "\n");
                case 14:
                    JsonSchemaBuilder jsonSchemaBuilder = (JsonSchemaBuilder) obj;
                    jsonSchemaBuilder.getClass();
                    // Kind 14 describes the parameters of a tunnel-creation tool. It adds label
                    // and type first, then the properties specific to each tunnel type, with one
                    // builder call per property: one boolean property, two integer properties and
                    // string properties for all the rest. The builder is changed in place.
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "label", "User-facing label (also used to derive the tunnel hostname).", null, 4);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "type", "WIREGUARD, TAILSCALE, NETBIRD, YGGDRASIL, OPENVPN, ANYCONNECT, or CLOUDFLARE_ACCESS.", null, 4);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "configText", "WireGuard wg-quick INI body. Required when type=WIREGUARD.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "wireguardUnderlayNetwork", "Optional physical Android network to bind WireGuard underlay UDP sockets and endpoint DNS resolution to when the phone's default route points elsewhere (#876): WIFI, CELLULAR, or ETHERNET (omit or DEFAULT for system default route).", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "tailscaleAuthKey", "Tailscale single-use authkey (tskey-auth-...). Required when type=TAILSCALE.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "tailscaleControlUrl", "Self-hosted Headscale coordination URL. Optional — empty defaults to controlplane.tailscale.com.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "netbirdSetupKey", "NetBird setup key from the NetBird dashboard. Required when type=NETBIRD.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "netbirdManagementUrl", "Self-hosted NetBird management URL (https://...). Optional — empty defaults to the hosted management.", null, 12);
                    JsonSchemaBuilder.addBooleanProperty(jsonSchemaBuilder, "netbirdRosenpass", "Enable NetBird's post-quantum Rosenpass key exchange for this tunnel. Optional, default false; turn on when the peers you connect to require it.");
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "yggdrasilPeers", "Whitespace-separated outbound Yggdrasil peer URIs (e.g. \"tls://192.168.0.180:9001 tls://peer.example.com:443\"). Required when type=YGGDRASIL — a node with no reachable peer is isolated.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "yggdrasilPrivateKey", "Yggdrasil node private key (hex ed25519). Optional — empty generates a fresh identity, but persist a key to keep the mesh IPv6 address stable across restarts.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "yggdrasilListen", "Whitespace-separated inbound peering listen URIs (e.g. \"tls://0.0.0.0:0\"). Optional — needed only to accept incoming peerings from non-local nodes.", null, 12);
                    JsonSchemaBuilder.addIntegerPropertyWithDefaults(jsonSchemaBuilder, "yggdrasilIfMTU", "Yggdrasil mesh MTU. Optional — 0 uses the yggdrasil default (65535); minimum 1280.", 4);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "yggdrasilGroupPassword", "Yggdrasil group password for a private sub-network. Optional — empty permits public connectivity; set the same password on all group members.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "yggdrasilUnderlayTunnelId", "Optional saved carrier tunnel id (from list_tunnels) whose SOCKS5 listener carries Yggdrasil tcp:// and tls:// peer connections when the phone is off-LAN (#876).", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "ovpnConfigText", "Full .ovpn profile text (client, dev tun, remote, inline ca/cert/key or tls-auth blocks, ...). Required when type=OPENVPN.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "ovpnUsername", "auth-user-pass username. Optional — only needed when the profile's server requires it without an inline credentials file.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "ovpnPassword", "auth-user-pass password. Optional, same condition as ovpnUsername.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "anyconnectServer", "AnyConnect/ocserv gateway, e.g. vpn.example.com or vpn.example.com:8443/group. Required when type=ANYCONNECT.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "anyconnectUsername", "AnyConnect username. Required when type=ANYCONNECT.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "anyconnectPassword", "AnyConnect password.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "anyconnectGroup", "Auth group from the gateway's group list. Optional — empty keeps the server default.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "anyconnectOtpSecret", "TOTP secret (base32 or otpauth:// URI) answering the gateway's second-factor prompt. Optional.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "anyconnectSecondaryPassword", "Fixed answer to the second-factor prompt (e.g. push for Duo). Optional; ignored when anyconnectOtpSecret is set.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "anyconnectServerCert", "Certificate pin for self-signed gateways: pin-sha256:<base64>, sha256:<hex> or sha1:<hex>. Optional.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "anyconnectUnderlayTunnelId", "Optional saved carrier tunnel id (from list_tunnels) whose SOCKS5 listener carries AnyConnect/ocserv HTTPS auth and CSTP TLS connections when the phone is off-LAN (#876).", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "anyconnectUnderlayNetwork", "Optional physical Android network to bind direct AnyConnect/ocserv HTTPS and CSTP sockets and DNS lookups to when the phone's default route points elsewhere (#876): WIFI, CELLULAR, or ETHERNET (omit or DEFAULT for system default route; ignored when anyconnectUnderlayTunnelId is set).", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "accessHostname", "Cloudflare Tunnel published hostname (e.g. ssh.example.com). Required when type=CLOUDFLARE_ACCESS.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "accessJwt", "Cloudflare Access JWT (`CF_Authorization` value). Optional — only needed when the Tunnel route is Access-protected.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "accessTeamDomain", "Cloudflare Access team domain (myteam.cloudflareaccess.com). Optional; only meaningful for Access-protected routes.", null, 12);
                    JsonSchemaBuilder.addIntegerPropertyWithDefaults(jsonSchemaBuilder, "accessExpiresAt", "Optional explicit JWT expiry (Unix epoch seconds). Defaults to parsing the `exp` claim out of accessJwt.", 4);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "accessJumpDestination", "Optional `Cf-Access-Jump-Destination` value for bastion-mode multi-target tunnels (e.g. internal-host:22).", null, 12);
                    // The schema now lives in the builder; the Unit return carries nothing.
                    return unitHolder;
                case 15:
                    JSONObject jSONObject = (JSONObject) obj;
                    jSONObject.getClass();
                    // optString gives an empty string for a missing key, so a missing type reads
                    // "Add  tunnel" with two spaces, while a missing label shows "(unnamed)". For
                    // example, type A and label home give: Add A tunnel "home" to the keystore?
                    String optString = jSONObject.optString("type");
                    String optString2 = jSONObject.optString("label", "(unnamed)");
                    StringBuilder sb = new StringBuilder("Add ");
                    sb.append(optString);
                    sb.append(" tunnel \"");
                    sb.append(optString2);
                    sb.append("\" to the keystore?");
                    return sb.toString();
                case 16:
                    JsonSchemaBuilder jsonSchemaBuilder2 = (JsonSchemaBuilder) obj;
                    jsonSchemaBuilder2.getClass();
                    // Kind 16 is a tool schema with a single string property, the tunnel id.
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder2, "tunnelConfigId", "Tunnel id from list_tunnels.", null, 4);
                    return unitHolder;
                case 17:
                    JSONObject jSONObject2 = (JSONObject) obj;
                    jSONObject2.getClass();
                    // optString returns an empty string rather than null when the key is absent,
                    // so a missing id still yields a prompt. The id and the limit 8 go to
                    // StringUtils.truncate, and an ellipsis is appended after the result.
                    String optString3 = jSONObject2.optString("tunnelConfigId");
                    optString3.getClass();
                    return "Delete tunnel " + StringUtils.truncate(8, optString3) + "…?";
                case 18:
                    String str = (String) obj;
                    str.getClass();
                    // Kinds 18, 20 and 21 only reject a null string and return Unit; the text
                    // itself is never used.
                    return unitHolder;
                case 19:
                    TunnelConfig tunnelConfig = (TunnelConfig) obj;
                    tunnelConfig.getClass();
                    // Kind 19 returns the id field of the tunnel configuration and nothing else.
                    return tunnelConfig.id;
                case 20:
                    String str2 = (String) obj;
                    str2.getClass();
                    return unitHolder;
                case 21:
                    String str3 = (String) obj;
                    str3.getClass();
                    return unitHolder;
                case 22:
                    String str4 = (String) obj;
                    str4.getClass();
                    // Only line feeds become spaces, and carriage returns stay. So "a\nb" becomes
                    // "a b", but "a\r\nb" becomes "a\r b".
                    String replace = str4.replace('\n', ' ');
                    replace.getClass();
                    return replace;
                case 23:
                    DeviceConnection usbDevice2 = (DeviceConnection) obj;
                    usbDevice2.getClass();
                    // Kind 23 unwraps the device held by a DeviceConnection, the same result the
                    // default branch gives.
                    return usbDevice2.device;
                case 24:
                    RecoveryStatus recoveryStatus = (RecoveryStatus) obj;
                    recoveryStatus.getClass();
                    // Kind 24 asks RecoveryStatus.copy for a READY status, passing null for both
                    // optional arguments, so no message is attached.
                    RecoveryStatus copy = RecoveryStatus.copy(recoveryStatus, RecoveryPhase.READY, null, null, 1918);
                    return copy;
                case 25:
                    RecoveryStatus recoveryStatus2 = (RecoveryStatus) obj;
                    recoveryStatus2.getClass();
                    // Kind 25 asks for an ERROR status that carries a user-facing message about
                    // the guest not reporting within 120 seconds.
                    RecoveryStatus copy2 = RecoveryStatus.copy(recoveryStatus2, RecoveryPhase.ERROR, null, "The guest didn't report the card within 120s — open its terminal to inspect.", 1790);
                    return copy2;
                case 26:
                    // Kinds 26 to 28 format bytes exactly as kind 1 does.
                    return String.format("%02x", (Byte) obj);
                case 27:
                    return String.format("%02x", (Byte) obj);
                case 28:
                    return String.format("%02x", (Byte) obj);
                // Every kind not listed, including negative bytes, behaves like kind 23 and
                // expects a DeviceConnection.
                default:
                    DeviceConnection usbDevice22 = (DeviceConnection) obj;
                    usbDevice22.getClass();
                    return usbDevice22.device;
            }
        } catch (Throwable th) {
            // rethrow never returns normally; the throw keyword only gives this path a statement
            // that ends it.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time because T is erased, so the original throwable
        // propagates as itself.
        throw (T) thrown;
    }
}
