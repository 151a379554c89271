package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Set;

import network.reticulum.interfaces.spp.SppInterface;

import org.talrelix.terminal.TerminalDimensions;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Runs one of thirty conversions, chosen by type when the object is built. Each branch casts its
 * argument to its own class, so the wrong class for the chosen type throws ClassCastException.
 * Most branches call getClass() first only so that a null argument throws NullPointerException at
 * once.
 */
public final class SshDataFunction implements Function1 {

    /**
     * Set once in the constructor. Values 0 to 28 pick their own branch, and any other byte value
     * runs invoke29.
     */
    public final byte type;

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 1:
                return invoke1((ChangeEvent) obj);
            case 5:
                return invoke5((LayoutElement) obj);
            case 6:
                return invoke6((Byte) obj);
            case 7:
                return invoke7(obj);
        }
    }

    public SshDataFunction(byte b) {
        this.type = b;
    }

    /**
     * This constructor always selects branch 7, so invoke on the result never returns normally.
     */
    public SshDataFunction(DefaultConstructorMarker marker) {
        this.type = (byte) 7;
    }

    private final Object invoke17(SchemaBuilder schemaBuilder) {
        schemaBuilder.getClass();
        SchemaBuilder.addStringEnumProperty(schemaBuilder, "sshKeyId", "SSH key id from list_ssh_keys.", null, 4);
        return Unit.INSTANCE;
    }

    /**
     * Only engine ordinals 0 and 1 produce a handler. Any other ordinal goes to Unreachable.fail,
     * and null is returned only if that call comes back.
     */
    private final Object invoke22(Constants constants) {
        constants.getClass();
        Set set = SshConfigFilters.X11_FORWARD_KEYS;
        int ordinal = SshConfigFilters.engineFromConfig(constants.config).ordinal();
        if (ordinal == 0) {
            return new PlainProtocolHandler();
        }
        if (ordinal == 1) {
            return new SshlibSession();
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Returns the cause as it stands, so the result is null when there is none and is the argument
     * itself when it names itself as cause; invoke8 maps the second case to null.
     */
    private final Object invoke19(Throwable th) {
        th.getClass();
        return th.getCause();
    }

    /**
     * Exact, case-sensitive match: "publickey" gives true, while "PublicKey" or " publickey" give
     * false.
     */
    private final Object invoke20(String str) {
        str.getClass();
        return Boolean.valueOf(str.equals("publickey"));
    }

    private final Object invoke27(TerminalDimensions terminalDimensions) {
        terminalDimensions.getClass();
        return Unit.INSTANCE;
    }

    /**
     * True only for interfaces that are up and not loopback. isLoopback is not queried when isUp
     * is false.
     */
    private final Object invoke2(NetworkInterface networkInterface) {
        try {
            return Boolean.valueOf(networkInterface.isUp() && !networkInterface.isLoopback());
        } catch (SocketException e) {
            // passed on unchecked, since invoke declares no exceptions
            throw rethrow(e);
        }
    }

    private final Object invoke5(LayoutElement element) {
        return Unit.INSTANCE;
    }

    /**
     * Loads every saved identity, sorted by name with case ignored, so "alpha" comes before
     * "Beta". An empty table yields an empty list. invoke12 runs the same query and mapping.
     */
    private final Object invoke11(SqlDatabase database) {
        database.getClass();
        SqlStatement statement = database.prepare("SELECT * FROM ssh_identities ORDER BY name COLLATE NOCASE");
        try {
            // Column positions are looked up once, before the first step, so every row is read by
            // index.
            int idIndex = CommonUtils2.requireColumnIndex(statement, "id");
            int nameIndex = CommonUtils2.requireColumnIndex(statement, "name");
            int usernameIndex = CommonUtils2.requireColumnIndex(statement, "username");
            int passwordIndex = CommonUtils2.requireColumnIndex(statement, "password");
            int keyIdIndex = CommonUtils2.requireColumnIndex(statement, "keyId");
            int createdAtIndex = CommonUtils2.requireColumnIndex(statement, "createdAt");
            ArrayList identities = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idIndex);
                String name = statement.getText(nameIndex);
                String username = statement.getText(usernameIndex);
                // password and keyId are nullable columns, so they are tested with isNull and SQL
                // NULL comes through as Java null.
                String password = statement.isNull(passwordIndex) ? null : statement.getText(passwordIndex);
                String keyId = statement.isNull(keyIdIndex) ? null : statement.getText(keyIdIndex);
                long createdAt = statement.getLong(createdAtIndex);
                identities.add(new SshIdentity(id, name, username, password, keyId, createdAt));
            }
            // The statement is closed on both the normal and the failing path; the catch closes it
            // and then rethrows the original throwable unchanged.
            statement.close();
            return identities;
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
    }

    /**
     * Loads every stored SSH key, newest createdAt first. An empty table yields an empty list.
     * invoke13 runs the same query and mapping.
     */
    private final Object invoke14(SqlDatabase database) {
        database.getClass();
        SqlStatement statement = database.prepare("SELECT * FROM ssh_keys ORDER BY createdAt DESC");
        try {
            int idIndex = CommonUtils2.requireColumnIndex(statement, "id");
            int labelIndex = CommonUtils2.requireColumnIndex(statement, "label");
            int keyTypeIndex = CommonUtils2.requireColumnIndex(statement, "keyType");
            int privateKeyBytesIndex = CommonUtils2.requireColumnIndex(statement, "privateKeyBytes");
            int publicKeyOpenSshIndex = CommonUtils2.requireColumnIndex(statement, "publicKeyOpenSsh");
            int fingerprintSha256Index = CommonUtils2.requireColumnIndex(statement, "fingerprintSha256");
            int createdAtIndex = CommonUtils2.requireColumnIndex(statement, "createdAt");
            int isEncryptedIndex = CommonUtils2.requireColumnIndex(statement, "isEncrypted");
            int biometricProtectedIndex = CommonUtils2.requireColumnIndex(statement, "biometricProtected");
            int certificateBytesIndex = CommonUtils2.requireColumnIndex(statement, "certificateBytes");
            int caConfigIdIndex = CommonUtils2.requireColumnIndex(statement, "caConfigId");
            int certIssuedAtIndex = CommonUtils2.requireColumnIndex(statement, "certIssuedAt");
            int enabledForAuthIndex = CommonUtils2.requireColumnIndex(statement, "enabledForAuth");
            int passphraseEncryptedIndex = CommonUtils2.requireColumnIndex(statement, "passphraseEncrypted");
            int hardwareAliasIndex = CommonUtils2.requireColumnIndex(statement, "hardwareAlias");
            ArrayList keys = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idIndex);
                String label = statement.getText(labelIndex);
                String keyType = statement.getText(keyTypeIndex);
                byte[] privateKeyBytes = statement.getBlob(privateKeyBytesIndex);
                String publicKeyOpenSsh = statement.getText(publicKeyOpenSshIndex);
                String fingerprintSha256 = statement.getText(fingerprintSha256Index);
                long createdAt = statement.getLong(createdAtIndex);
                // Flag columns are narrowed to int before the zero test, so only the low 32 bits
                // count: 1 reads true, 0 reads false, and 4294967296 also reads false.
                boolean isEncrypted = ((int) statement.getLong(isEncryptedIndex)) != 0;
                boolean biometricProtected = ((int) statement.getLong(biometricProtectedIndex)) != 0;
                byte[] certificateBytes = statement.isNull(certificateBytesIndex) ? null : statement.getBlob(certificateBytesIndex);
                String caConfigId = statement.isNull(caConfigIdIndex) ? null : statement.getText(caConfigIdIndex);
                // Boxed so that a NULL issue time stays distinct from a stored 0.
                Long certIssuedAt = statement.isNull(certIssuedAtIndex) ? null : Long.valueOf(statement.getLong(certIssuedAtIndex));
                boolean enabledForAuth = ((int) statement.getLong(enabledForAuthIndex)) != 0;
                String passphraseEncrypted = statement.isNull(passphraseEncryptedIndex) ? null : statement.getText(passphraseEncryptedIndex);
                String hardwareAlias = statement.isNull(hardwareAliasIndex) ? null : statement.getText(hardwareAliasIndex);
                keys.add(new SshKey(id, label, keyType, privateKeyBytes, publicKeyOpenSsh, fingerprintSha256, createdAt, isEncrypted, biometricProtected, certificateBytes, caConfigId, certIssuedAt, enabledForAuth, passphraseEncrypted, hardwareAlias));
            }
            statement.close();
            return keys;
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
    }

    /**
     * Declares the properties accepted when updating a stored key's settings.
     */
    private final Object invoke18(SchemaBuilder schemaBuilder) {
        schemaBuilder.getClass();
        SchemaBuilder.addStringEnumProperty(schemaBuilder, "keyId", "SSH key id from list_ssh_keys.", null, 4);
        SchemaBuilder.addBooleanProperty(schemaBuilder, "enabledForAuth", "Include this key in 'any saved key' auto-auth.");
        SchemaBuilder.addBooleanProperty(schemaBuilder, "verifyRequired", "FIDO2/SK only: require the key's PIN at every sign-in.");
        SchemaBuilder.addStringEnumProperty(schemaBuilder, "storedPassphrase", "Encrypted keys only: passphrase to store on-device (empty string clears).", null, 12);
        return Unit.INSTANCE;
    }

    private final Object invoke0(WrappedValue wrapped) {
        wrapped.getClass();
        return wrapped.value;
    }

    /**
     * Loads all standing policies, newest first. Only argConstraintsJson is treated as nullable.
     * invoke29 runs the same query and mapping.
     */
    private final Object invoke28(SqlDatabase database) {
        database.getClass();
        SqlStatement statement = database.prepare("SELECT * FROM standing_policies ORDER BY createdAt DESC");
        try {
            int idIndex = CommonUtils2.requireColumnIndex(statement, "id");
            int clientHintIndex = CommonUtils2.requireColumnIndex(statement, "clientHint");
            int descriptionIndex = CommonUtils2.requireColumnIndex(statement, "description");
            int toolNamesJsonIndex = CommonUtils2.requireColumnIndex(statement, "toolNamesJson");
            int argConstraintsJsonIndex = CommonUtils2.requireColumnIndex(statement, "argConstraintsJson");
            int maxCallsPerMinuteIndex = CommonUtils2.requireColumnIndex(statement, "maxCallsPerMinute");
            int expiresAtIndex = CommonUtils2.requireColumnIndex(statement, "expiresAt");
            int createdAtIndex = CommonUtils2.requireColumnIndex(statement, "createdAt");
            int enabledIndex = CommonUtils2.requireColumnIndex(statement, "enabled");
            ArrayList policies = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idIndex);
                String clientHint = statement.getText(clientHintIndex);
                String description = statement.getText(descriptionIndex);
                String toolNamesJson = statement.getText(toolNamesJsonIndex);
                String argConstraintsJson = statement.isNull(argConstraintsJsonIndex) ? null : statement.getText(argConstraintsJsonIndex);
                // Narrowed from long to int, so a stored value above Integer.MAX_VALUE wraps.
                int maxCallsPerMinute = (int) statement.getLong(maxCallsPerMinuteIndex);
                long expiresAt = statement.getLong(expiresAtIndex);
                long createdAt = statement.getLong(createdAtIndex);
                boolean enabled = ((int) statement.getLong(enabledIndex)) != 0;
                policies.add(new StandingPolicy(id, clientHint, description, toolNamesJson, argConstraintsJson, maxCallsPerMinute, expiresAt, createdAt, enabled));
            }
            statement.close();
            return policies;
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
    }

    private final Object invoke12(SqlDatabase database) {
        database.getClass();
        SqlStatement statement = database.prepare("SELECT * FROM ssh_identities ORDER BY name COLLATE NOCASE");
        try {
            int idIndex = CommonUtils2.requireColumnIndex(statement, "id");
            int nameIndex = CommonUtils2.requireColumnIndex(statement, "name");
            int usernameIndex = CommonUtils2.requireColumnIndex(statement, "username");
            int passwordIndex = CommonUtils2.requireColumnIndex(statement, "password");
            int keyIdIndex = CommonUtils2.requireColumnIndex(statement, "keyId");
            int createdAtIndex = CommonUtils2.requireColumnIndex(statement, "createdAt");
            ArrayList identities = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idIndex);
                String name = statement.getText(nameIndex);
                String username = statement.getText(usernameIndex);
                String password = statement.isNull(passwordIndex) ? null : statement.getText(passwordIndex);
                String keyId = statement.isNull(keyIdIndex) ? null : statement.getText(keyIdIndex);
                long createdAt = statement.getLong(createdAtIndex);
                identities.add(new SshIdentity(id, name, username, password, keyId, createdAt));
            }
            statement.close();
            return identities;
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
    }

    private final Object invoke25(TerminalDimensions terminalDimensions) {
        terminalDimensions.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Never returns normally: if StringConcat.fail comes back, the throw null raises
     * NullPointerException.
     */
    private final Object invoke7(Object obj) {
        StringConcat.fail(obj);
        throw null;
    }

    /**
     * Builds the import confirmation text. When the JSON has no "label" entry, the prompt reads
     * "(unnamed)".
     */
    private final Object invoke16(JSONObject json) {
        json.getClass();
        return Strings.concat("Import SSH key \"", json.optString("label", "(unnamed)"), "\" into the Haven key store?");
    }

    private final Object invoke26(byte[] bytes) {
        bytes.getClass();
        return Unit.INSTANCE;
    }

    private final Object invoke24(byte[] bytes) {
        bytes.getClass();
        return Unit.INSTANCE;
    }

    private final Object invoke1(ChangeEvent event) {
        return Unit.INSTANCE;
    }

    /**
     * Declares the properties accepted when importing a private key.
     */
    private final Object invoke15(SchemaBuilder schemaBuilder) {
        schemaBuilder.getClass();
        SchemaBuilder.addStringEnumProperty(schemaBuilder, "privateKey", "Private key body in OpenSSH / PEM / PKCS#8 / PuTTY format. Pass the file's text contents verbatim, including BEGIN/END lines.", null, 4);
        SchemaBuilder.addStringEnumProperty(schemaBuilder, "label", "User-facing label shown on the Keys screen and in profile pickers.", null, 4);
        SchemaBuilder.addStringEnumProperty(schemaBuilder, "passphrase", "Optional. Only required if the private key is encrypted at rest. Stored only briefly to decrypt the key for parsing; the saved entity keeps the original (still-encrypted) bytes.", null, 12);
        return Unit.INSTANCE;
    }

    /**
     * Installs an auth request whose two payloads wrap zero-length arrays, never null. Both are
     * set while modifying is true, and modifying is false again before the request goes to
     * setDelegate.
     */
    private final Object invoke10(SshUserAuth sshUserAuth) {
        sshUserAuth.getClass();
        PayloadAuthRequest request = new PayloadAuthRequest(null);
        SeqBlock deserializer = ViewUtilsKt.wrapByteArray(new byte[0]);
        byte[] emptyBytes = new byte[0];
        request.modifying = true;
        request.firstPayload = deserializer;
        request.secondPayload = ViewUtilsKt.wrapByteArray(emptyBytes);
        request.modifying = false;
        sshUserAuth.setDelegate(request);
        return Unit.INSTANCE;
    }

    /**
     * Lower-cased with Locale.ROOT so the prefix test does not depend on the device locale. For
     * example, "TUN0" and "WG1" match. A name matches if it starts with any of the five prefixes.
     */
    private final Object invoke3(NetworkInterface networkInterface) {
        String lowerCase = networkInterface.getName().toLowerCase(Locale.ROOT);
        return Boolean.valueOf(IntParser.startsWith(lowerCase, "rmnet", false) || IntParser.startsWith(lowerCase, "tun", false) || IntParser.startsWith(lowerCase, "wg", false) || IntParser.startsWith(lowerCase, "dummy", false) || IntParser.startsWith(lowerCase, "p2p", false));
    }

    /**
     * The string's content is not read; each call returns a new, separate Base64Entry.
     */
    private final Object invoke21(String str) {
        str.getClass();
        return new Base64Entry();
    }

    private final Object invoke29(SqlDatabase database) {
        database.getClass();
        SqlStatement statement = database.prepare("SELECT * FROM standing_policies ORDER BY createdAt DESC");
        try {
            int idIndex = CommonUtils2.requireColumnIndex(statement, "id");
            int clientHintIndex = CommonUtils2.requireColumnIndex(statement, "clientHint");
            int descriptionIndex = CommonUtils2.requireColumnIndex(statement, "description");
            int toolNamesJsonIndex = CommonUtils2.requireColumnIndex(statement, "toolNamesJson");
            int argConstraintsJsonIndex = CommonUtils2.requireColumnIndex(statement, "argConstraintsJson");
            int maxCallsPerMinuteIndex = CommonUtils2.requireColumnIndex(statement, "maxCallsPerMinute");
            int expiresAtIndex = CommonUtils2.requireColumnIndex(statement, "expiresAt");
            int createdAtIndex = CommonUtils2.requireColumnIndex(statement, "createdAt");
            int enabledIndex = CommonUtils2.requireColumnIndex(statement, "enabled");
            ArrayList policies = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idIndex);
                String clientHint = statement.getText(clientHintIndex);
                String description = statement.getText(descriptionIndex);
                String toolNamesJson = statement.getText(toolNamesJsonIndex);
                String argConstraintsJson = statement.isNull(argConstraintsJsonIndex) ? null : statement.getText(argConstraintsJsonIndex);
                int maxCallsPerMinute = (int) statement.getLong(maxCallsPerMinuteIndex);
                long expiresAt = statement.getLong(expiresAtIndex);
                long createdAt = statement.getLong(createdAtIndex);
                boolean enabled = ((int) statement.getLong(enabledIndex)) != 0;
                policies.add(new StandingPolicy(id, clientHint, description, toolNamesJson, argConstraintsJson, maxCallsPerMinute, expiresAt, createdAt, enabled));
            }
            statement.close();
            return policies;
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
    }

    /**
     * Puts pair.first between two single-quote strings; only first is used.
     */
    private final Object invoke23(Pair2 pair) {
        pair.getClass();
        return Strings.surround("'", pair.first, "'");
    }

    private final Object invoke6(Byte b) {
        return SppInterface.f(b);
    }

    /**
     * Unlike invoke10, this request carries no payloads and is handed over with modifying false.
     */
    private final Object invoke9(SshUserAuth sshUserAuth) {
        sshUserAuth.getClass();
        SimpleAuthRequest request = new SimpleAuthRequest(null);
        request.modifying = false;
        sshUserAuth.setDelegate(request);
        return Unit.INSTANCE;
    }

    /**
     * Copies the address enumeration into a list, so the result can be iterated more than once.
     */
    private final Object invoke4(NetworkInterface networkInterface) {
        Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
        inetAddresses.getClass();
        return Iterables.toList(new EnumerationAdapter(inetAddresses));
    }

    private final Object invoke13(SqlDatabase database) {
        database.getClass();
        SqlStatement statement = database.prepare("SELECT * FROM ssh_keys ORDER BY createdAt DESC");
        try {
            int idIndex = CommonUtils2.requireColumnIndex(statement, "id");
            int labelIndex = CommonUtils2.requireColumnIndex(statement, "label");
            int keyTypeIndex = CommonUtils2.requireColumnIndex(statement, "keyType");
            int privateKeyBytesIndex = CommonUtils2.requireColumnIndex(statement, "privateKeyBytes");
            int publicKeyOpenSshIndex = CommonUtils2.requireColumnIndex(statement, "publicKeyOpenSsh");
            int fingerprintSha256Index = CommonUtils2.requireColumnIndex(statement, "fingerprintSha256");
            int createdAtIndex = CommonUtils2.requireColumnIndex(statement, "createdAt");
            int isEncryptedIndex = CommonUtils2.requireColumnIndex(statement, "isEncrypted");
            int biometricProtectedIndex = CommonUtils2.requireColumnIndex(statement, "biometricProtected");
            int certificateBytesIndex = CommonUtils2.requireColumnIndex(statement, "certificateBytes");
            int caConfigIdIndex = CommonUtils2.requireColumnIndex(statement, "caConfigId");
            int certIssuedAtIndex = CommonUtils2.requireColumnIndex(statement, "certIssuedAt");
            int enabledForAuthIndex = CommonUtils2.requireColumnIndex(statement, "enabledForAuth");
            int passphraseEncryptedIndex = CommonUtils2.requireColumnIndex(statement, "passphraseEncrypted");
            int hardwareAliasIndex = CommonUtils2.requireColumnIndex(statement, "hardwareAlias");
            ArrayList keys = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idIndex);
                String label = statement.getText(labelIndex);
                String keyType = statement.getText(keyTypeIndex);
                byte[] privateKeyBytes = statement.getBlob(privateKeyBytesIndex);
                String publicKeyOpenSsh = statement.getText(publicKeyOpenSshIndex);
                String fingerprintSha256 = statement.getText(fingerprintSha256Index);
                long createdAt = statement.getLong(createdAtIndex);
                boolean isEncrypted = ((int) statement.getLong(isEncryptedIndex)) != 0;
                boolean biometricProtected = ((int) statement.getLong(biometricProtectedIndex)) != 0;
                byte[] certificateBytes = statement.isNull(certificateBytesIndex) ? null : statement.getBlob(certificateBytesIndex);
                String caConfigId = statement.isNull(caConfigIdIndex) ? null : statement.getText(caConfigIdIndex);
                Long certIssuedAt = statement.isNull(certIssuedAtIndex) ? null : Long.valueOf(statement.getLong(certIssuedAtIndex));
                boolean enabledForAuth = ((int) statement.getLong(enabledForAuthIndex)) != 0;
                String passphraseEncrypted = statement.isNull(passphraseEncryptedIndex) ? null : statement.getText(passphraseEncryptedIndex);
                String hardwareAlias = statement.isNull(hardwareAliasIndex) ? null : statement.getText(hardwareAliasIndex);
                keys.add(new SshKey(id, label, keyType, privateKeyBytes, publicKeyOpenSsh, fingerprintSha256, createdAt, isEncrypted, biometricProtected, certificateBytes, caConfigId, certIssuedAt, enabledForAuth, passphraseEncrypted, hardwareAlias));
            }
            statement.close();
            return keys;
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
    }

    /**
     * Like invoke19, except that a throwable naming itself as its cause gives null. This lets a
     * walk along the cause chain end there instead of looping.
     */
    private final Object invoke8(Throwable th) {
        th.getClass();
        Throwable cause = th.getCause();
        if (cause == th) {
            return null;
        }
        return cause;
    }

    // Throws any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
