/*
 * Builds the button area of a connection form inside a Compose composition, starting with a check
 * that the inputs the selected protocol needs are filled in. A port-and-host check and a mode
 * check come first; only when both pass does a per-protocol switch decide, and its result goes to
 * every button this code emits. One layout node is then emitted, and up to two buttons are placed
 * in it. Each button's click handler is kept in the composer's slot table and rebuilt only when an
 * input compared through changed() differs from the previous composition. The primary button
 * appears only when onConnect is set and profile is null, while the submit button is always
 * emitted.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;

/**
 * Implements Function2 so the composer can call it as a composable body with the Composer and an
 * int bitmask of changed flags. All form inputs come in as fields, and invoke reads them fresh on
 * every recomposition.
 */
public final class ConnectionFormLambda implements Function2 {
    /**
     * Drives every protocol decision in invoke and is compared with exact uppercase strings such
     * as "SSH" or "RCLONE", so a value that differs only in case falls through to the default
     * branch of the switch.
     */
    public final String protocol;
    /**
     * Its current string is passed as the second argument of the port check in invoke, together
     * with the parsed portInput value.
     */
    public final MutableState hostInput;
    /**
     * Holds the port as text; invoke parses it, and an unparsable value is replaced by 100 before
     * the check runs.
     */
    public final MutableState portInput;
    /**
     * Read through ConnectionFormKt.isEnabled; for "SSH" it is one way for the mode check to pass.
     */
    public final MutableState enabledFlag;
    /**
     * Holds a string compared with "NONE"; for "OPENAI" any other value lets the mode check pass,
     * and "NONE" lets the required-field check skip the openaiKey requirement.
     */
    public final MutableState authMethod;
    /**
     * Read together with proxyHost by NetworkUtils.hasValidProxy; a true result lets the mode
     * check pass for any protocol.
     */
    public final MutableState proxyType;
    public final MutableState proxyHost;
    public final MutableState btAddress;
    public final MutableState bleAddress;
    public final MutableState usbPort;
    public final MutableState usbBaud;
    public final MutableState hostName;
    public final MutableState vncFlag;
    public final MutableState vncSecret;
    public final MutableState rdpUsername;
    public final MutableState rdpFlag;
    public final MutableState rdpPassword;
    public final MutableState spiceFlag;
    public final MutableState spicePassword;
    public final MutableState glkvmFlag;
    public final MutableState glkvmPassword;
    public final MutableState smbUsername;
    public final MutableState smbFlag;
    public final MutableState smbPassword;
    public final MutableState rcloneRemote;
    /**
     * Unboxed straight from Boolean in the RCLONE branch, so it must hold a non-null value
     * whenever that branch evaluates it.
     */
    public final MutableState rcloneFlag;
    public final MutableState emailServer;
    public final MutableState emailUsername;
    public final MutableState emailProvider;
    public final MutableState emailPassword;
    public final MutableState openaiKey;
    /**
     * In the default branch its string must be exactly 32 characters long; a null value would
     * throw on length().
     */
    public final MutableState keyId;
    public final MutableState keyPath;
    public final MutableState keyPassphrase;
    /**
     * Nullable; when null the primary button and its handler are not emitted at all, and this is
     * the only field the submit handler does not receive.
     */
    public final ResultCallback3 onConnect;
    /**
     * When non-null, the primary button is suppressed; it is compared with changedInstance rather
     * than changed in both change checks.
     */
    public final ConnectionProfile profile;
    public final MutableState sessionName;
    public final MutableState sessionTab;
    public final MutableState sessionPort;
    /**
     * A plain boolean rather than a state, so a new value reaches the handlers only through a new
     * instance of this class, which changed() then detects.
     */
    public final boolean ephemeralFlag;
    public final MutableState tunnelField;
    public final MutableState tunnelPort;
    public final MutableState tunnelUser;
    public final MutableState tunnelHost;
    public final MutableState tunnelKey;
    /**
     * Also a plain boolean, handled the same way as ephemeralFlag: it is passed to both handlers
     * and compared on each composition.
     */
    public final boolean autoReconnect;
    public final MutableState reconnectField;
    public final IntProperty extraState;
    public final MutableState jumpHost;
    public final MutableState jumpPort;
    public final MutableState jumpUser;
    public final MutableState jumpKey;
    public final MutableState jumpPassword;
    public final MutableState sshTunnel;
    public final MutableState sshOptions;
    public final MutableState localShell;
    public final MutableState localDir;
    public final MutableState localCmd;
    public final MutableState moshCommand;
    public final MutableState etCommand;
    public final MutableState smbShare;
    public final MutableState smbDomain;
    public final MutableState smbUrl;
    public final MutableState smbPath;
    public final MutableState spiceSsh;
    public final MutableState spicePort2;
    public final MutableState spiceHost;
    public final MutableState vncHost;
    public final MutableState vncPort2;
    public final MutableState vncUser;
    public final MutableState vncSsh;
    public final MutableState rdpHost;
    public final MutableState rdpPort2;
    public final MutableState glkvmHost;
    public final MutableState glkvmPort;
    public final MutableState glkvmUser;
    public final MutableState glkvmKey;
    public final MutableState glkvmSsh;
    public final MutableState usbSerialPath;
    public final MutableState btName;
    public final MutableState bleName;
    public final MutableState usbDevice;
    public final MutableState btDevice;
    public final MutableState bleDevice;
    public final MutableState serialPort;
    public final MutableState serialBaud;
    /**
     * A plain String passed to both handlers and compared with changed() like the state fields.
     */
    public final String serialMode;
    public final MutableState serialFlow;
    public final MutableState serialParity;
    public final MutableState serialStop;
    public final MutableState serialData;
    public final MutableState sshPath;
    public final MutableState sshAgent;
    public final MutableState sshBindAddr;
    public final MutableState sshJump;
    public final MutableState fileHost;
    public final MutableState filePath;
    public final MutableState fileMode;
    public final MutableState fileFlag;
    public final MutableState vpnProfile;
    public final MutableState vpnUser;
    public final MutableState vpnKey;
    public final MutableState dnsServer;
    public final MutableState dnsFlag;
    public final MutableState mtuValue;
    public final MutableState mtuFlag;
    public final MutableState routeTable;
    public final MutableState routeFlag;
    public final MutableState routeGateway;
    public final MutableState fwRules;
    public final MutableState fwFlag;
    public final MutableState spaFlag;
    public final MutableState spaKey;
    public final MutableState spaSecret;
    public final MutableState spaPort;
    public final MutableState spaFlag2;
    public final MutableState spaHost;
    public final MutableState spaKeyHolder;
    public final MutableState spaTimeout;
    public final MutableState knockSeq;
    public final MutableState knockFlag;
    public final MutableState knockPort;
    public final MutableState knockDelay;
    public final MutableState knockHost;
    public final MutableState knockMode;
    public final MutableState keyboardLayout;
    public final MutableState clipboardSync;
    public final MutableState audioSync;
    public final MutableState videoMode;
    public final MutableState imageCache;
    /**
     * From cacheSize through dispatcherHolder these six values go only to ConnectionTask, not to
     * PrimaryActionHandler.
     */
    public final MutableState cacheSize;
    public final MutableState sessionLimit;
    public final MutableState refreshRate;
    public final MutableState closeHandler;
    /**
     * Only handed to ConnectionTask; nothing in invoke calls it directly.
     */
    public final TriFunction validator;
    public final MutableState dispatcherHolder;

    /**
     * Stores each reference exactly as given, so the MutableState objects stay the caller's own,
     * and later writes to them are visible when invoke reads getValue() again.
     */
    public ConnectionFormLambda(String protocol, MutableState hostInput, MutableState portInput, MutableState enabledFlag, MutableState authMethod, MutableState proxyType, MutableState proxyHost, MutableState btAddress, MutableState bleAddress, MutableState usbPort, MutableState usbBaud, MutableState hostName, MutableState vncFlag, MutableState vncSecret, MutableState rdpUsername, MutableState rdpFlag, MutableState rdpPassword, MutableState spiceFlag, MutableState spicePassword, MutableState glkvmFlag, MutableState glkvmPassword, MutableState smbUsername, MutableState smbFlag, MutableState smbPassword, MutableState rcloneRemote, MutableState rcloneFlag, MutableState emailServer, MutableState emailUsername, MutableState emailProvider, MutableState emailPassword, MutableState openaiKey, MutableState keyId, MutableState keyPath, MutableState keyPassphrase, ResultCallback3 onConnect, ConnectionProfile profile, MutableState sessionName, MutableState sessionTab, MutableState sessionPort, boolean ephemeralFlag, MutableState tunnelField, MutableState tunnelPort, MutableState tunnelUser, MutableState tunnelHost, MutableState tunnelKey, boolean autoReconnect, MutableState reconnectField, IntProperty extraState, MutableState jumpHost, MutableState jumpPort, MutableState jumpUser, MutableState jumpKey, MutableState jumpPassword, MutableState sshTunnel, MutableState sshOptions, MutableState localShell, MutableState localDir, MutableState localCmd, MutableState moshCommand, MutableState etCommand, MutableState smbShare, MutableState smbDomain, MutableState smbUrl, MutableState smbPath, MutableState spiceSsh, MutableState spicePort2, MutableState spiceHost, MutableState vncHost, MutableState vncPort2, MutableState vncUser, MutableState vncSsh, MutableState rdpHost, MutableState rdpPort2, MutableState glkvmHost, MutableState glkvmPort, MutableState glkvmUser, MutableState glkvmKey, MutableState glkvmSsh, MutableState usbSerialPath, MutableState btName, MutableState bleName, MutableState usbDevice, MutableState btDevice, MutableState bleDevice, MutableState serialPort, MutableState serialBaud, String serialMode, MutableState serialFlow, MutableState serialParity, MutableState serialStop, MutableState serialData, MutableState sshPath, MutableState sshAgent, MutableState sshBindAddr, MutableState sshJump, MutableState fileHost, MutableState filePath, MutableState fileMode, MutableState fileFlag, MutableState vpnProfile, MutableState vpnUser, MutableState vpnKey, MutableState dnsServer, MutableState dnsFlag, MutableState mtuValue, MutableState mtuFlag, MutableState routeTable, MutableState routeFlag, MutableState routeGateway, MutableState fwRules, MutableState fwFlag, MutableState spaFlag, MutableState spaKey, MutableState spaSecret, MutableState spaPort, MutableState spaFlag2, MutableState spaHost, MutableState spaKeyHolder, MutableState spaTimeout, MutableState knockSeq, MutableState knockFlag, MutableState knockPort, MutableState knockDelay, MutableState knockHost, MutableState knockMode, MutableState keyboardLayout, MutableState clipboardSync, MutableState audioSync, MutableState videoMode, MutableState imageCache, MutableState cacheSize, MutableState sessionLimit, MutableState refreshRate, MutableState closeHandler, TriFunction validator, MutableState dispatcherHolder) {
        this.protocol = protocol;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.enabledFlag = enabledFlag;
        this.authMethod = authMethod;
        this.proxyType = proxyType;
        this.proxyHost = proxyHost;
        this.btAddress = btAddress;
        this.bleAddress = bleAddress;
        this.usbPort = usbPort;
        this.usbBaud = usbBaud;
        this.hostName = hostName;
        this.vncFlag = vncFlag;
        this.vncSecret = vncSecret;
        this.rdpUsername = rdpUsername;
        this.rdpFlag = rdpFlag;
        this.rdpPassword = rdpPassword;
        this.spiceFlag = spiceFlag;
        this.spicePassword = spicePassword;
        this.glkvmFlag = glkvmFlag;
        this.glkvmPassword = glkvmPassword;
        this.smbUsername = smbUsername;
        this.smbFlag = smbFlag;
        this.smbPassword = smbPassword;
        this.rcloneRemote = rcloneRemote;
        this.rcloneFlag = rcloneFlag;
        this.emailServer = emailServer;
        this.emailUsername = emailUsername;
        this.emailProvider = emailProvider;
        this.emailPassword = emailPassword;
        this.openaiKey = openaiKey;
        this.keyId = keyId;
        this.keyPath = keyPath;
        this.keyPassphrase = keyPassphrase;
        this.onConnect = onConnect;
        this.profile = profile;
        this.sessionName = sessionName;
        this.sessionTab = sessionTab;
        this.sessionPort = sessionPort;
        this.ephemeralFlag = ephemeralFlag;
        this.tunnelField = tunnelField;
        this.tunnelPort = tunnelPort;
        this.tunnelUser = tunnelUser;
        this.tunnelHost = tunnelHost;
        this.tunnelKey = tunnelKey;
        this.autoReconnect = autoReconnect;
        this.reconnectField = reconnectField;
        this.extraState = extraState;
        this.jumpHost = jumpHost;
        this.jumpPort = jumpPort;
        this.jumpUser = jumpUser;
        this.jumpKey = jumpKey;
        this.jumpPassword = jumpPassword;
        this.sshTunnel = sshTunnel;
        this.sshOptions = sshOptions;
        this.localShell = localShell;
        this.localDir = localDir;
        this.localCmd = localCmd;
        this.moshCommand = moshCommand;
        this.etCommand = etCommand;
        this.smbShare = smbShare;
        this.smbDomain = smbDomain;
        this.smbUrl = smbUrl;
        this.smbPath = smbPath;
        this.spiceSsh = spiceSsh;
        this.spicePort2 = spicePort2;
        this.spiceHost = spiceHost;
        this.vncHost = vncHost;
        this.vncPort2 = vncPort2;
        this.vncUser = vncUser;
        this.vncSsh = vncSsh;
        this.rdpHost = rdpHost;
        this.rdpPort2 = rdpPort2;
        this.glkvmHost = glkvmHost;
        this.glkvmPort = glkvmPort;
        this.glkvmUser = glkvmUser;
        this.glkvmKey = glkvmKey;
        this.glkvmSsh = glkvmSsh;
        this.usbSerialPath = usbSerialPath;
        this.btName = btName;
        this.bleName = bleName;
        this.usbDevice = usbDevice;
        this.btDevice = btDevice;
        this.bleDevice = bleDevice;
        this.serialPort = serialPort;
        this.serialBaud = serialBaud;
        this.serialMode = serialMode;
        this.serialFlow = serialFlow;
        this.serialParity = serialParity;
        this.serialStop = serialStop;
        this.serialData = serialData;
        this.sshPath = sshPath;
        this.sshAgent = sshAgent;
        this.sshBindAddr = sshBindAddr;
        this.sshJump = sshJump;
        this.fileHost = fileHost;
        this.filePath = filePath;
        this.fileMode = fileMode;
        this.fileFlag = fileFlag;
        this.vpnProfile = vpnProfile;
        this.vpnUser = vpnUser;
        this.vpnKey = vpnKey;
        this.dnsServer = dnsServer;
        this.dnsFlag = dnsFlag;
        this.mtuValue = mtuValue;
        this.mtuFlag = mtuFlag;
        this.routeTable = routeTable;
        this.routeFlag = routeFlag;
        this.routeGateway = routeGateway;
        this.fwRules = fwRules;
        this.fwFlag = fwFlag;
        this.spaFlag = spaFlag;
        this.spaKey = spaKey;
        this.spaSecret = spaSecret;
        this.spaPort = spaPort;
        this.spaFlag2 = spaFlag2;
        this.spaHost = spaHost;
        this.spaKeyHolder = spaKeyHolder;
        this.spaTimeout = spaTimeout;
        this.knockSeq = knockSeq;
        this.knockFlag = knockFlag;
        this.knockPort = knockPort;
        this.knockDelay = knockDelay;
        this.knockHost = knockHost;
        this.knockMode = knockMode;
        this.keyboardLayout = keyboardLayout;
        this.clipboardSync = clipboardSync;
        this.audioSync = audioSync;
        this.videoMode = videoMode;
        this.imageCache = imageCache;
        this.cacheSize = cacheSize;
        this.sessionLimit = sessionLimit;
        this.refreshRate = refreshRate;
        this.closeHandler = closeHandler;
        this.validator = validator;
        this.dispatcherHolder = dispatcherHolder;
    }

    /**
     * Runs one composition pass: it computes whether the form's required inputs are complete,
     * emits one layout node, and fills it with the primary button when allowed and the submit
     * button always. When the composer reports that nothing changed and allows skipping, the whole
     * body is skipped and the previous output stays. Returns the Unit singleton because Function2
     * must return an object.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Compose passes the composer first and the changed-flags bitmask second; a second
        // argument that is not an Integer would throw ClassCastException at the cast below.
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        Composer composerImpl = (Composer) composer;
        // The first argument is false only when the low two bits equal 2, e.g. flags 2 gives 2 & 3
        // = 2 and lets the composer skip, while flags 3 or 0 force execution; when shouldExecute
        // returns false the else branch skips to the group end.
        if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Read before any other state, so this composition subscribes to hostInput and
            // portInput and reruns when either changes.
            String hostValue = (String) this.hostInput.getValue();
            Integer port = HexParser.parseIntOrNull((String) this.portInput.getValue());
            // When the port parse yields null, 100 is passed instead; e.g. portInput "abc" sends
            // 100 with the current host string. Only a result that is a Failure counts as an
            // error, and any error forces z to false below, whatever the protocol.
            boolean portError = CommonUtils2.parseKnockSequence(port != null ? port.intValue() : 100, hostValue) instanceof Failure;
            String str = this.protocol;
            // Used only inside the mode check; the switch below compares the protocol string
            // itself.
            boolean isSsh = str.equals("SSH");
            // Because && binds tighter than ||, there are four alternatives: SSH with enabledFlag
            // set, OPENAI with authMethod other than "NONE", membership in the seven-entry list,
            // or a valid proxy. Protocols such as RDP, VNC, SMB, SPICE, GLKVM and EMAIL are not in
            // the list, so they pass only through the proxy check; the same holds for OPENAI with
            // "NONE".
            boolean hasMode = isSsh && ConnectionFormKt.isEnabled(this.enabledFlag)
                    || str.equals("OPENAI") && !Objects2.equalsValue((String) this.authMethod.getValue(), "NONE")
                    || ByteArrays.asList(new String[]{"LOCAL", "GUEST", "BTSERIAL", "BLESERIAL", "USBSERIAL", "RCLONE", "RETICULUM"})
                    .contains(str)
                    || NetworkUtils.hasValidProxy((String) this.proxyType.getValue(), (String) this.proxyHost.getValue());

            // Whether the required fields for the chosen protocol are filled in
            boolean z;
            // The switch runs only after both gates pass, so every branch below may assume a
            // usable port and a satisfied mode check.
            if (!portError && hasMode) {
                // A switch on String compares with equals, so matching is case-sensitive; e.g.
                // "ssh" matches no case and lands in the default branch, as does "RETICULUM",
                // which the mode list accepts but no case names.
                switch (str) {
                    // To reach this case with authMethod "NONE", the proxy alternative of the mode
                    // check must have passed; with "NONE", openaiKey is not needed.
                    case "OPENAI":
                        // The key only has to be non-null; its content is not examined here.
                        z = !StringChecks.isBlank((String) this.hostName.getValue())
                                && (((String) this.authMethod.getValue()).equals("NONE") || this.openaiKey.getValue() != null);
                        break;
                    case "RCLONE":
                        // The remote must be non-blank and either listed in CloudProviders.CLOUD_PROVIDERS or
                        // accepted through rcloneFlag. A null rcloneFlag value throws on unboxing.
                        z = !StringChecks.isBlank((String) this.rcloneRemote.getValue())
                                && (CloudProviders.CLOUD_PROVIDERS.contains((String) this.rcloneRemote.getValue())
                                || (Boolean) this.rcloneFlag.getValue());
                        break;
                    // BTSERIAL is always accepted by the mode check, so only the port check and a
                    // non-blank btAddress decide.
                    case "BTSERIAL":
                        z = !StringChecks.isBlank((String) this.btAddress.getValue());
                        break;
                    // Same rule as BTSERIAL, applied to bleAddress.
                    case "BLESERIAL":
                        z = !StringChecks.isBlank((String) this.bleAddress.getValue());
                        break;
                    // Needs both hostName and rdpUsername non-blank; when rdpFlag reads true,
                    // rdpPassword must also be non-null, and an empty password string still
                    // passes.
                    case "RDP":
                        z = !StringChecks.isBlank((String) this.hostName.getValue())
                                && !StringChecks.isBlank((String) this.rdpUsername.getValue())
                                && (!ConnectionFormKt.getBooleanValue(this.rdpFlag) || this.rdpPassword.getValue() != null);
                        break;
                    // Like RDP, but smbFlag is unboxed directly from its Boolean, so a null value
                    // in that state throws NullPointerException here.
                    case "SMB":
                        z = !StringChecks.isBlank((String) this.hostName.getValue())
                                && !StringChecks.isBlank((String) this.smbUsername.getValue())
                                && (!(Boolean) this.smbFlag.getValue() || this.smbPassword.getValue() != null);
                        break;
                    // Only hostName is checked here, because the enabledFlag or proxy requirement
                    // was already applied by the mode check. hostName is a separate state from
                    // hostInput.
                    case "SSH":
                        z = !StringChecks.isBlank((String) this.hostName.getValue());
                        break;
                    // When unwrapFlag reports vncFlag as set, vncSecret must be non-null;
                    // otherwise a non-blank hostName is enough.
                    case "VNC":
                        z = !StringChecks.isBlank((String) this.hostName.getValue())
                                && (!ConnectionFormKt.unwrapFlag(this.vncFlag) || this.vncSecret.getValue() != null);
                        break;
                    // The first two states must be non-blank for any provider, the last one only
                    // when the provider equals "imap" ignoring case (the IMAP server, which a
                    // Proton account does without).
                    case "EMAIL":
                        z = !StringChecks.isBlank((String) this.emailServer.getValue())
                                && !StringChecks.isBlank((String) this.emailUsername.getValue())
                                && (!HexParser.equalsIgnoreCase((String) this.emailProvider.getValue(), "imap")
                                || !StringChecks.isBlank((String) this.emailPassword.getValue()));
                        break;
                    // Same shape as VNC, using glkvmFlag unboxed directly and glkvmPassword.
                    case "GLKVM":
                        z = !StringChecks.isBlank((String) this.hostName.getValue())
                                && (!(Boolean) this.glkvmFlag.getValue() || this.glkvmPassword.getValue() != null);
                        break;
                    // Always true here, yet z can still be false, because these cases run only
                    // after the port check and mode check have passed; a port check Failure keeps
                    // the buttons at false.
                    case "GUEST":
                    case "LOCAL":
                        z = true;
                        break;
                    // Same shape as GLKVM, using spiceFlag and spicePassword; a null spiceFlag
                    // value throws on unboxing.
                    case "SPICE":
                        z = !StringChecks.isBlank((String) this.hostName.getValue())
                                && (!(Boolean) this.spiceFlag.getValue() || this.spicePassword.getValue() != null);
                        break;
                    // Both the port name and a positive baud rate are required.
                    case "USBSERIAL":
                        if (!StringChecks.isBlank((String) this.usbPort.getValue())) {
                            // An unparsable baud rate becomes 0, so "9600" gives true while "",
                            // "abc", "0" and "-5" all give false.
                            Integer baud = HexParser.parseIntOrNull((String) this.usbBaud.getValue());
                            z = (baud != null ? baud.intValue() : 0) > 0;
                        } else {
                            // A blank usbPort fails without parsing the baud text at all.
                            z = false;
                        }
                        break;
                    default:
                        // Equivalent to keyId having exactly 32 characters and either
                        // readFlag(keyPath) being true or keyPassphrase being non-blank; e.g. a
                        // 31-character keyId fails at once, and a 32-character one with the flag
                        // false and an empty passphrase also fails.
                        z = !(((String) this.keyId.getValue()).length() != 32
                                || !ConnectionFormKt.readFlag(this.keyPath) && StringChecks.isBlank((String) this.keyPassphrase.getValue()));
                        break;
                }
            } else {
                // Failing either gate disables both buttons, since z is their shared input.
                z = false;
            }

            // Emit the layout node holding the form buttons
            LayoutPolicy layoutPolicy = LayoutPolicies.create(Arrangements.TOP, LayoutKeys.DEFAULT_ALIGNMENT, composerImpl, 6);
            // Long.hashCode folds the 64-bit composite key hash into an int by XOR of its two
            // halves, and that int is stored on the node further down.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            // Materializes the empty modifier against this composer so the node receives a
            // resolved modifier.
            Modifier modifier = Modifiers.materialize(composerImpl, EmptyModifier.INSTANCE);
            // Opens the node that both buttons become children of; it is closed by endNode after
            // the submit button.
            composerImpl.startReusableNode();
            // On the first composition, and whenever this position is newly inserted, a fresh
            // layout node is created; otherwise the existing node is reused and only its
            // properties are set again.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composerImpl.useNode();
            }
            // Measure policy, composition locals and key hash are written before the modifier.
            NodeUpdater.set(composerImpl, LayoutKeys.SET_MEASURE_POLICY, layoutPolicy);
            NodeUpdater.set(composerImpl, LayoutKeys.SET_LOCAL_MAP, localMap);
            // Boxed to Integer because NodeUpdater.set takes the value as an object.
            Integer keyHash = hashCode;
            NodeUpdater.set(composerImpl, LayoutKeys.SET_COMPOSITE_KEY_HASH, keyHash);
            NodeUpdater.update(composerImpl);
            NodeUpdater.set(composerImpl, LayoutKeys.SET_MODIFIER, modifier);

            // rememberedValue returns this sentinel when the slot has never been written, which is
            // how both handler blocks detect the first composition.
            Object empty = ComposerEmptySlot.EMPTY;
            // The primary button needs a callback to invoke and no existing profile; otherwise
            // only the submit button is shown.
            if (this.onConnect != null && this.profile == null) {
                // The two branches use distinct group keys, so switching between showing and
                // hiding the primary button replaces the group instead of matching slots from the
                // other branch.
                composerImpl.startReplaceGroup(-1966712007);
                // Uses the non-short-circuit | so every changed() call runs on every composition;
                // each call reads and updates its own slot, and skipping some after the first true
                // result would shift the slots used by the later calls and by rememberedValue.
                boolean changed = composerImpl.changed(this.onConnect) | composerImpl.changed(this.sessionName) | composerImpl.changed(this.protocol)
                        | composerImpl.changedInstance(this.profile) | composerImpl.changed(this.sessionTab) | composerImpl.changed(this.sessionPort)
                        | composerImpl.changed(this.ephemeralFlag) | composerImpl.changed(this.tunnelField) | composerImpl.changed(this.tunnelPort)
                        | composerImpl.changed(this.tunnelUser) | composerImpl.changed(this.tunnelHost) | composerImpl.changed(this.tunnelKey)
                        | composerImpl.changed(this.autoReconnect) | composerImpl.changed(this.reconnectField) | composerImpl.changed(this.extraState)
                        | composerImpl.changed(this.jumpHost) | composerImpl.changed(this.jumpPort) | composerImpl.changed(this.btAddress)
                        | composerImpl.changed(this.bleAddress) | composerImpl.changed(this.jumpUser) | composerImpl.changed(this.jumpKey)
                        | composerImpl.changed(this.jumpPassword) | composerImpl.changed(this.sshTunnel) | composerImpl.changed(this.usbPort)
                        | composerImpl.changed(this.usbBaud) | composerImpl.changed(this.sshOptions) | composerImpl.changed(this.hostName)
                        | composerImpl.changed(this.localShell) | composerImpl.changed(this.localDir) | composerImpl.changed(this.vncFlag)
                        | composerImpl.changed(this.vncSecret) | composerImpl.changed(this.localCmd) | composerImpl.changed(this.hostInput)
                        | composerImpl.changed(this.portInput) | composerImpl.changed(this.moshCommand) | composerImpl.changed(this.etCommand)
                        | composerImpl.changed(this.smbShare) | composerImpl.changed(this.smbDomain) | composerImpl.changed(this.smbUrl)
                        | composerImpl.changed(this.smbPath) | composerImpl.changed(this.spiceSsh) | composerImpl.changed(this.spicePort2)
                        | composerImpl.changed(this.proxyType) | composerImpl.changed(this.proxyHost) | composerImpl.changed(this.spiceHost)
                        | composerImpl.changed(this.vncHost) | composerImpl.changed(this.vncPort2) | composerImpl.changed(this.vncUser)
                        | composerImpl.changed(this.rdpUsername) | composerImpl.changed(this.vncSsh) | composerImpl.changed(this.rdpHost)
                        | composerImpl.changed(this.rdpFlag) | composerImpl.changed(this.rdpPassword) | composerImpl.changed(this.rdpPort2)
                        | composerImpl.changed(this.glkvmHost) | composerImpl.changed(this.glkvmPort) | composerImpl.changed(this.glkvmUser)
                        | composerImpl.changed(this.glkvmKey) | composerImpl.changed(this.glkvmSsh) | composerImpl.changed(this.usbSerialPath)
                        | composerImpl.changed(this.btName) | composerImpl.changed(this.bleName) | composerImpl.changed(this.usbDevice)
                        | composerImpl.changed(this.spiceFlag) | composerImpl.changed(this.spicePassword) | composerImpl.changed(this.btDevice)
                        | composerImpl.changed(this.bleDevice) | composerImpl.changed(this.serialPort) | composerImpl.changed(this.glkvmFlag)
                        | composerImpl.changed(this.glkvmPassword) | composerImpl.changed(this.rcloneRemote) | composerImpl.changed(this.serialBaud)
                        | composerImpl.changed(this.serialMode) | composerImpl.changed(this.emailServer) | composerImpl.changed(this.emailProvider)
                        | composerImpl.changed(this.emailUsername) | composerImpl.changed(this.serialFlow) | composerImpl.changed(this.emailPassword)
                        | composerImpl.changed(this.serialParity) | composerImpl.changed(this.serialStop) | composerImpl.changed(this.serialData)
                        | composerImpl.changed(this.sshPath) | composerImpl.changed(this.sshAgent) | composerImpl.changed(this.sshBindAddr)
                        | composerImpl.changed(this.sshJump) | composerImpl.changed(this.authMethod) | composerImpl.changed(this.openaiKey)
                        | composerImpl.changed(this.smbUsername) | composerImpl.changed(this.fileHost) | composerImpl.changed(this.filePath)
                        | composerImpl.changed(this.smbFlag) | composerImpl.changed(this.smbPassword) | composerImpl.changed(this.enabledFlag)
                        | composerImpl.changed(this.fileMode) | composerImpl.changed(this.fileFlag) | composerImpl.changed(this.vpnProfile)
                        | composerImpl.changed(this.vpnUser) | composerImpl.changed(this.vpnKey) | composerImpl.changed(this.dnsServer)
                        | composerImpl.changed(this.dnsFlag) | composerImpl.changed(this.mtuValue) | composerImpl.changed(this.mtuFlag)
                        | composerImpl.changed(this.routeTable) | composerImpl.changed(this.routeFlag) | composerImpl.changed(this.routeGateway)
                        | composerImpl.changed(this.fwRules) | composerImpl.changed(this.fwFlag) | composerImpl.changed(this.spaFlag)
                        | composerImpl.changed(this.spaKey) | composerImpl.changed(this.spaSecret) | composerImpl.changed(this.spaPort)
                        | composerImpl.changed(this.spaFlag2) | composerImpl.changed(this.spaHost) | composerImpl.changed(this.spaKeyHolder)
                        | composerImpl.changed(this.spaTimeout) | composerImpl.changed(this.knockSeq) | composerImpl.changed(this.knockFlag)
                        | composerImpl.changed(this.knockPort) | composerImpl.changed(this.knockDelay) | composerImpl.changed(this.knockHost)
                        | composerImpl.changed(this.knockMode) | composerImpl.changed(this.keyboardLayout) | composerImpl.changed(this.clipboardSync)
                        | composerImpl.changed(this.keyPath) | composerImpl.changed(this.keyPassphrase) | composerImpl.changed(this.audioSync)
                        | composerImpl.changed(this.keyId) | composerImpl.changed(this.videoMode) | composerImpl.changed(this.imageCache);
                // Read after all changed() calls, so it lands in the slot that follows them, the
                // same one updateRememberedValue writes below.
                Object primaryAction = composerImpl.rememberedValue();
                // Any changed input, or an empty slot, rebuilds the handler; otherwise the
                // instance from the previous composition is reused so the button keeps the same
                // callback object.
                if (changed || primaryAction == empty) {
                    // The handler gets onConnect together with the same state objects, so it works
                    // on the caller's states rather than on values read in this pass. It must
                    // implement Function0, or the cast at the button call throws
                    // ClassCastException.
                    primaryAction = new PrimaryActionHandler(this.onConnect, this.protocol, this.profile, this.ephemeralFlag, this.autoReconnect,
                            this.sessionName, this.sessionTab, this.sessionPort, this.tunnelField, this.tunnelPort, this.tunnelUser, this.tunnelHost,
                            this.tunnelKey, this.reconnectField, this.extraState, this.jumpHost, this.jumpPort, this.btAddress, this.bleAddress,
                            this.jumpUser, this.jumpKey, this.jumpPassword, this.sshTunnel, this.usbPort, this.usbBaud, this.sshOptions, this.hostName,
                            this.localShell, this.localDir, this.vncFlag, this.vncSecret, this.localCmd, this.hostInput, this.portInput,
                            this.moshCommand, this.etCommand, this.smbShare, this.smbDomain, this.smbUrl, this.smbPath, this.spiceSsh, this.spicePort2,
                            this.proxyType, this.proxyHost, this.spiceHost, this.vncHost, this.vncPort2, this.vncUser, this.rdpUsername, this.vncSsh,
                            this.rdpHost, this.rdpFlag, this.rdpPassword, this.rdpPort2, this.glkvmHost, this.glkvmPort, this.glkvmUser, this.glkvmKey,
                            this.glkvmSsh, this.usbSerialPath, this.btName, this.bleName, this.usbDevice, this.spiceFlag, this.spicePassword,
                            this.btDevice, this.bleDevice, this.serialPort, this.glkvmFlag, this.glkvmPassword, this.rcloneRemote, this.serialBaud,
                            this.serialMode, this.emailServer, this.emailProvider, this.emailUsername, this.serialFlow, this.emailPassword,
                            this.serialParity, this.serialStop, this.serialData, this.sshPath, this.sshAgent, this.sshBindAddr, this.sshJump,
                            this.authMethod, this.openaiKey, this.smbUsername, this.fileHost, this.filePath, this.smbFlag, this.smbPassword,
                            this.enabledFlag, this.fileMode, this.fileFlag, this.vpnProfile, this.vpnUser, this.vpnKey, this.dnsServer, this.dnsFlag,
                            this.mtuValue, this.mtuFlag, this.routeTable, this.routeFlag, this.routeGateway, this.fwRules, this.fwFlag, this.spaFlag,
                            this.spaKey, this.spaSecret, this.spaPort, this.spaFlag2, this.spaHost, this.spaKeyHolder, this.spaTimeout, this.knockSeq,
                            this.knockFlag, this.knockPort, this.knockDelay, this.knockHost, this.knockMode, this.keyboardLayout, this.clipboardSync,
                            this.keyPath, this.keyPassphrase, this.audioSync, this.keyId, this.videoMode, this.imageCache);
                    // Written only when rebuilt, so an unchanged composition keeps the stored
                    // instance.
                    composerImpl.updateRememberedValue(primaryAction);
                }
                // z is passed to the primary button, the same value the submit button gets, so
                // both follow the one required-field check.
                Buttons.button((Function0) primaryAction, null, z, null, null, null, FormButtonContents.PRIMARY, composerImpl, 805306368, 506);
                // Closes the group opened with key -1966712007; the start and end calls must stay
                // paired even if the branch body changes.
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1966395838);
                // An empty group is still opened and closed, so the group structure exists in both
                // branches and a later switch into the primary branch is seen as a replacement.
                composerImpl.endReplaceGroup();
            }

            // Covers the same inputs as the primary list plus cacheSize, sessionLimit,
            // refreshRate, closeHandler, validator and dispatcherHolder, which only the submit
            // handler receives. onConnect is left out because the submit handler does not take it.
            // The same | rule applies: every call must run, and every value passed to
            // ConnectionTask must appear here.
            boolean changed = composerImpl.changed(this.sessionName) | composerImpl.changed(this.protocol) | composerImpl.changedInstance(this.profile)
                    | composerImpl.changed(this.sessionTab) | composerImpl.changed(this.sessionPort) | composerImpl.changed(this.ephemeralFlag)
                    | composerImpl.changed(this.tunnelField) | composerImpl.changed(this.tunnelPort) | composerImpl.changed(this.tunnelUser)
                    | composerImpl.changed(this.tunnelHost) | composerImpl.changed(this.tunnelKey) | composerImpl.changed(this.autoReconnect)
                    | composerImpl.changed(this.reconnectField) | composerImpl.changed(this.extraState) | composerImpl.changed(this.jumpHost)
                    | composerImpl.changed(this.jumpPort) | composerImpl.changed(this.btAddress) | composerImpl.changed(this.bleAddress)
                    | composerImpl.changed(this.jumpUser) | composerImpl.changed(this.jumpKey) | composerImpl.changed(this.jumpPassword)
                    | composerImpl.changed(this.sshTunnel) | composerImpl.changed(this.usbPort) | composerImpl.changed(this.usbBaud)
                    | composerImpl.changed(this.sshOptions) | composerImpl.changed(this.hostName) | composerImpl.changed(this.localShell)
                    | composerImpl.changed(this.localDir) | composerImpl.changed(this.vncFlag) | composerImpl.changed(this.vncSecret)
                    | composerImpl.changed(this.localCmd) | composerImpl.changed(this.hostInput) | composerImpl.changed(this.portInput)
                    | composerImpl.changed(this.moshCommand) | composerImpl.changed(this.etCommand) | composerImpl.changed(this.smbShare)
                    | composerImpl.changed(this.smbDomain) | composerImpl.changed(this.smbUrl) | composerImpl.changed(this.smbPath)
                    | composerImpl.changed(this.spiceSsh) | composerImpl.changed(this.spicePort2) | composerImpl.changed(this.proxyType)
                    | composerImpl.changed(this.proxyHost) | composerImpl.changed(this.spiceHost) | composerImpl.changed(this.vncHost)
                    | composerImpl.changed(this.vncPort2) | composerImpl.changed(this.vncUser) | composerImpl.changed(this.rdpUsername)
                    | composerImpl.changed(this.vncSsh) | composerImpl.changed(this.rdpHost) | composerImpl.changed(this.rdpFlag)
                    | composerImpl.changed(this.rdpPassword) | composerImpl.changed(this.rdpPort2) | composerImpl.changed(this.glkvmHost)
                    | composerImpl.changed(this.glkvmPort) | composerImpl.changed(this.glkvmUser) | composerImpl.changed(this.glkvmKey)
                    | composerImpl.changed(this.glkvmSsh) | composerImpl.changed(this.usbSerialPath) | composerImpl.changed(this.btName)
                    | composerImpl.changed(this.bleName) | composerImpl.changed(this.usbDevice) | composerImpl.changed(this.spiceFlag)
                    | composerImpl.changed(this.spicePassword) | composerImpl.changed(this.btDevice) | composerImpl.changed(this.bleDevice)
                    | composerImpl.changed(this.serialPort) | composerImpl.changed(this.glkvmFlag) | composerImpl.changed(this.glkvmPassword)
                    | composerImpl.changed(this.rcloneRemote) | composerImpl.changed(this.serialBaud) | composerImpl.changed(this.serialMode)
                    | composerImpl.changed(this.emailServer) | composerImpl.changed(this.emailProvider) | composerImpl.changed(this.emailUsername)
                    | composerImpl.changed(this.serialFlow) | composerImpl.changed(this.emailPassword) | composerImpl.changed(this.serialParity)
                    | composerImpl.changed(this.serialStop) | composerImpl.changed(this.serialData) | composerImpl.changed(this.sshPath)
                    | composerImpl.changed(this.sshAgent) | composerImpl.changed(this.sshBindAddr) | composerImpl.changed(this.sshJump)
                    | composerImpl.changed(this.authMethod) | composerImpl.changed(this.openaiKey) | composerImpl.changed(this.smbUsername)
                    | composerImpl.changed(this.fileHost) | composerImpl.changed(this.filePath) | composerImpl.changed(this.smbFlag)
                    | composerImpl.changed(this.smbPassword) | composerImpl.changed(this.enabledFlag) | composerImpl.changed(this.fileMode)
                    | composerImpl.changed(this.fileFlag) | composerImpl.changed(this.vpnProfile) | composerImpl.changed(this.vpnUser)
                    | composerImpl.changed(this.vpnKey) | composerImpl.changed(this.dnsServer) | composerImpl.changed(this.dnsFlag)
                    | composerImpl.changed(this.mtuValue) | composerImpl.changed(this.mtuFlag) | composerImpl.changed(this.routeTable)
                    | composerImpl.changed(this.routeFlag) | composerImpl.changed(this.routeGateway) | composerImpl.changed(this.fwRules)
                    | composerImpl.changed(this.fwFlag) | composerImpl.changed(this.spaFlag) | composerImpl.changed(this.spaKey)
                    | composerImpl.changed(this.spaSecret) | composerImpl.changed(this.spaPort) | composerImpl.changed(this.spaFlag2)
                    | composerImpl.changed(this.spaHost) | composerImpl.changed(this.spaKeyHolder) | composerImpl.changed(this.spaTimeout)
                    | composerImpl.changed(this.knockSeq) | composerImpl.changed(this.knockFlag) | composerImpl.changed(this.knockPort)
                    | composerImpl.changed(this.knockDelay) | composerImpl.changed(this.knockHost) | composerImpl.changed(this.knockMode)
                    | composerImpl.changed(this.keyboardLayout) | composerImpl.changed(this.clipboardSync) | composerImpl.changed(this.keyPath)
                    | composerImpl.changed(this.keyPassphrase) | composerImpl.changed(this.audioSync) | composerImpl.changed(this.keyId)
                    | composerImpl.changed(this.videoMode) | composerImpl.changed(this.imageCache) | composerImpl.changed(this.cacheSize)
                    | composerImpl.changed(this.sessionLimit) | composerImpl.changed(this.refreshRate) | composerImpl.changed(this.closeHandler)
                    | composerImpl.changed(this.validator) | composerImpl.changed(this.dispatcherHolder);
            // As with the primary block, this read must follow the full run of changed() calls so
            // the slot positions line up with the update below.
            Object submitAction = composerImpl.rememberedValue();
            if (changed || submitAction == empty) {
                // ConnectionTask receives the validator, the dispatcher holder and the other
                // values only this handler takes, along with the shared state objects; it must
                // implement Function0 for the cast at the button call.
                ConnectionTask handler = new ConnectionTask(this.protocol, this.validator, this.profile, this.ephemeralFlag,
                        this.autoReconnect, this.enabledFlag, this.hostName, this.cacheSize, this.sessionLimit, this.refreshRate, this.closeHandler,
                        this.dispatcherHolder, this.knockDelay, this.knockMode, this.sessionName, this.sessionTab, this.sessionPort, this.tunnelField,
                        this.tunnelPort, this.tunnelUser, this.tunnelHost, this.tunnelKey, this.reconnectField, this.extraState, this.jumpHost,
                        this.jumpPort, this.btAddress, this.bleAddress, this.jumpUser, this.jumpKey, this.jumpPassword, this.sshTunnel, this.usbPort,
                        this.usbBaud, this.sshOptions, this.localShell, this.localDir, this.vncFlag, this.vncSecret, this.localCmd, this.hostInput,
                        this.portInput, this.moshCommand, this.etCommand, this.smbShare, this.smbDomain, this.smbUrl, this.smbPath, this.spiceSsh,
                        this.spicePort2, this.proxyType, this.proxyHost, this.spiceHost, this.vncHost, this.vncPort2, this.vncUser, this.rdpUsername,
                        this.vncSsh, this.rdpHost, this.rdpFlag, this.rdpPassword, this.rdpPort2, this.glkvmHost, this.glkvmPort, this.glkvmUser,
                        this.glkvmKey, this.glkvmSsh, this.usbSerialPath, this.btName, this.bleName, this.usbDevice, this.spiceFlag,
                        this.spicePassword, this.btDevice, this.bleDevice, this.serialPort, this.glkvmFlag, this.glkvmPassword, this.rcloneRemote,
                        this.serialBaud, this.serialMode, this.emailServer, this.emailProvider, this.emailUsername, this.serialFlow,
                        this.emailPassword, this.serialParity, this.serialStop, this.serialData, this.sshPath, this.sshAgent, this.sshBindAddr,
                        this.sshJump, this.authMethod, this.openaiKey, this.smbUsername, this.fileHost, this.filePath, this.smbFlag,
                        this.smbPassword, this.fileMode, this.fileFlag, this.vpnProfile, this.vpnUser, this.vpnKey, this.dnsServer, this.dnsFlag,
                        this.mtuValue, this.mtuFlag, this.routeTable, this.routeFlag, this.routeGateway, this.fwRules, this.fwFlag, this.spaFlag,
                        this.spaKey, this.spaSecret, this.spaPort, this.spaFlag2, this.spaHost, this.spaKeyHolder, this.spaTimeout, this.knockSeq,
                        this.knockFlag, this.knockPort, this.knockHost, this.keyboardLayout, this.clipboardSync, this.keyPath, this.keyPassphrase,
                        this.audioSync, this.keyId, this.videoMode, this.imageCache);
                // Stored so later compositions with no changed input reuse this exact instance.
                composerImpl.updateRememberedValue(handler);
                // Also kept in the local so the button below gets the new handler in this same
                // pass, without reading the slot again.
                submitAction = handler;
            }
            // The submit button is emitted on every executed composition, whatever onConnect and
            // profile hold, and is gated by the same z.
            Buttons.button((Function0) submitAction, null, z, null, null, null, FormButtonContents.SUBMIT, composerImpl, 805306368, 506);
            // Closes the reusable node opened before the buttons, so both buttons end up as its
            // children.
            composerImpl.endNode();
        } else {
            // Reached when the composer allows skipping; no state is read, z is not recomputed,
            // and the node and buttons from the last composition stay as they were.
            composerImpl.skipToGroupEnd();
        }
        // Function2 must return an object, so the Unit singleton is returned on both paths.
        return UnitHolder.INSTANCE;
    }
}
