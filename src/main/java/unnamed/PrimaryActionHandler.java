package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The connection form's primary button (ConnectionFormLambda shows it for a new connection when the
 * form is handed an {@code onConnect}): a tap builds the profile from the form's states as they are
 * then ({@link ConnectionFormKt#buildProfile}, the same states in the same order as the submit
 * button's {@link ConnectionTask}) and hands it to {@code onConnect}.
 */
public final class PrimaryActionHandler implements ValueProducer {
    public final ResultCallback3 onConnect;
    public final String protocol;
    public final ConnectionProfile profile;
    public final boolean ephemeralFlag;
    public final boolean autoReconnect;
    public final MutableState sessionName;
    public final MutableState sessionTab;
    public final MutableState sessionPort;
    public final MutableState tunnelField;
    public final MutableState tunnelPort;
    public final MutableState tunnelUser;
    public final MutableState tunnelHost;
    public final MutableState tunnelKey;
    public final MutableState reconnectField;
    public final IntProperty extraState;
    public final MutableState jumpHost;
    public final MutableState jumpPort;
    public final MutableState btAddress;
    public final MutableState bleAddress;
    public final MutableState jumpUser;
    public final MutableState jumpKey;
    public final MutableState jumpPassword;
    public final MutableState sshTunnel;
    public final MutableState usbPort;
    public final MutableState usbBaud;
    public final MutableState sshOptions;
    public final MutableState hostName;
    public final MutableState localShell;
    public final MutableState localDir;
    public final MutableState vncFlag;
    public final MutableState vncSecret;
    public final MutableState localCmd;
    public final MutableState hostInput;
    public final MutableState portInput;
    public final MutableState moshCommand;
    public final MutableState etCommand;
    public final MutableState smbShare;
    public final MutableState smbDomain;
    public final MutableState smbUrl;
    public final MutableState smbPath;
    public final MutableState spiceSsh;
    public final MutableState spicePort2;
    public final MutableState proxyType;
    public final MutableState proxyHost;
    public final MutableState spiceHost;
    public final MutableState vncHost;
    public final MutableState vncPort2;
    public final MutableState vncUser;
    public final MutableState rdpUsername;
    public final MutableState vncSsh;
    public final MutableState rdpHost;
    public final MutableState rdpFlag;
    public final MutableState rdpPassword;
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
    public final MutableState spiceFlag;
    public final MutableState spicePassword;
    public final MutableState btDevice;
    public final MutableState bleDevice;
    public final MutableState serialPort;
    public final MutableState glkvmFlag;
    public final MutableState glkvmPassword;
    public final MutableState rcloneRemote;
    public final MutableState serialBaud;
    public final String serialMode;
    public final MutableState emailServer;
    public final MutableState emailProvider;
    public final MutableState emailUsername;
    public final MutableState serialFlow;
    public final MutableState emailPassword;
    public final MutableState serialParity;
    public final MutableState serialStop;
    public final MutableState serialData;
    public final MutableState sshPath;
    public final MutableState sshAgent;
    public final MutableState sshBindAddr;
    public final MutableState sshJump;
    public final MutableState authMethod;
    public final MutableState openaiKey;
    public final MutableState smbUsername;
    public final MutableState fileHost;
    public final MutableState filePath;
    public final MutableState smbFlag;
    public final MutableState smbPassword;
    public final MutableState enabledFlag;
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
    public final MutableState keyPath;
    public final MutableState keyPassphrase;
    public final MutableState audioSync;
    public final MutableState keyId;
    public final MutableState videoMode;
    public final MutableState imageCache;

    public PrimaryActionHandler(ResultCallback3 onConnect, String protocol, ConnectionProfile profile, boolean ephemeralFlag, boolean autoReconnect,
            MutableState sessionName, MutableState sessionTab, MutableState sessionPort, MutableState tunnelField, MutableState tunnelPort,
            MutableState tunnelUser, MutableState tunnelHost, MutableState tunnelKey, MutableState reconnectField, IntProperty extraState,
            MutableState jumpHost, MutableState jumpPort, MutableState btAddress, MutableState bleAddress, MutableState jumpUser,
            MutableState jumpKey, MutableState jumpPassword, MutableState sshTunnel, MutableState usbPort, MutableState usbBaud,
            MutableState sshOptions, MutableState hostName, MutableState localShell, MutableState localDir, MutableState vncFlag,
            MutableState vncSecret, MutableState localCmd, MutableState hostInput, MutableState portInput, MutableState moshCommand,
            MutableState etCommand, MutableState smbShare, MutableState smbDomain, MutableState smbUrl, MutableState smbPath,
            MutableState spiceSsh, MutableState spicePort2, MutableState proxyType, MutableState proxyHost, MutableState spiceHost,
            MutableState vncHost, MutableState vncPort2, MutableState vncUser, MutableState rdpUsername, MutableState vncSsh,
            MutableState rdpHost, MutableState rdpFlag, MutableState rdpPassword, MutableState rdpPort2, MutableState glkvmHost,
            MutableState glkvmPort, MutableState glkvmUser, MutableState glkvmKey, MutableState glkvmSsh, MutableState usbSerialPath,
            MutableState btName, MutableState bleName, MutableState usbDevice, MutableState spiceFlag, MutableState spicePassword,
            MutableState btDevice, MutableState bleDevice, MutableState serialPort, MutableState glkvmFlag, MutableState glkvmPassword,
            MutableState rcloneRemote, MutableState serialBaud, String serialMode, MutableState emailServer, MutableState emailProvider,
            MutableState emailUsername, MutableState serialFlow, MutableState emailPassword, MutableState serialParity, MutableState serialStop,
            MutableState serialData, MutableState sshPath, MutableState sshAgent, MutableState sshBindAddr, MutableState sshJump,
            MutableState authMethod, MutableState openaiKey, MutableState smbUsername, MutableState fileHost, MutableState filePath,
            MutableState smbFlag, MutableState smbPassword, MutableState enabledFlag, MutableState fileMode, MutableState fileFlag,
            MutableState vpnProfile, MutableState vpnUser, MutableState vpnKey, MutableState dnsServer, MutableState dnsFlag,
            MutableState mtuValue, MutableState mtuFlag, MutableState routeTable, MutableState routeFlag, MutableState routeGateway,
            MutableState fwRules, MutableState fwFlag, MutableState spaFlag, MutableState spaKey, MutableState spaSecret,
            MutableState spaPort, MutableState spaFlag2, MutableState spaHost, MutableState spaKeyHolder, MutableState spaTimeout,
            MutableState knockSeq, MutableState knockFlag, MutableState knockPort, MutableState knockDelay, MutableState knockHost,
            MutableState knockMode, MutableState keyboardLayout, MutableState clipboardSync, MutableState keyPath, MutableState keyPassphrase,
            MutableState audioSync, MutableState keyId, MutableState videoMode, MutableState imageCache) {
        this.onConnect = onConnect;
        this.protocol = protocol;
        this.profile = profile;
        this.ephemeralFlag = ephemeralFlag;
        this.autoReconnect = autoReconnect;
        this.sessionName = sessionName;
        this.sessionTab = sessionTab;
        this.sessionPort = sessionPort;
        this.tunnelField = tunnelField;
        this.tunnelPort = tunnelPort;
        this.tunnelUser = tunnelUser;
        this.tunnelHost = tunnelHost;
        this.tunnelKey = tunnelKey;
        this.reconnectField = reconnectField;
        this.extraState = extraState;
        this.jumpHost = jumpHost;
        this.jumpPort = jumpPort;
        this.btAddress = btAddress;
        this.bleAddress = bleAddress;
        this.jumpUser = jumpUser;
        this.jumpKey = jumpKey;
        this.jumpPassword = jumpPassword;
        this.sshTunnel = sshTunnel;
        this.usbPort = usbPort;
        this.usbBaud = usbBaud;
        this.sshOptions = sshOptions;
        this.hostName = hostName;
        this.localShell = localShell;
        this.localDir = localDir;
        this.vncFlag = vncFlag;
        this.vncSecret = vncSecret;
        this.localCmd = localCmd;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.moshCommand = moshCommand;
        this.etCommand = etCommand;
        this.smbShare = smbShare;
        this.smbDomain = smbDomain;
        this.smbUrl = smbUrl;
        this.smbPath = smbPath;
        this.spiceSsh = spiceSsh;
        this.spicePort2 = spicePort2;
        this.proxyType = proxyType;
        this.proxyHost = proxyHost;
        this.spiceHost = spiceHost;
        this.vncHost = vncHost;
        this.vncPort2 = vncPort2;
        this.vncUser = vncUser;
        this.rdpUsername = rdpUsername;
        this.vncSsh = vncSsh;
        this.rdpHost = rdpHost;
        this.rdpFlag = rdpFlag;
        this.rdpPassword = rdpPassword;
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
        this.spiceFlag = spiceFlag;
        this.spicePassword = spicePassword;
        this.btDevice = btDevice;
        this.bleDevice = bleDevice;
        this.serialPort = serialPort;
        this.glkvmFlag = glkvmFlag;
        this.glkvmPassword = glkvmPassword;
        this.rcloneRemote = rcloneRemote;
        this.serialBaud = serialBaud;
        this.serialMode = serialMode;
        this.emailServer = emailServer;
        this.emailProvider = emailProvider;
        this.emailUsername = emailUsername;
        this.serialFlow = serialFlow;
        this.emailPassword = emailPassword;
        this.serialParity = serialParity;
        this.serialStop = serialStop;
        this.serialData = serialData;
        this.sshPath = sshPath;
        this.sshAgent = sshAgent;
        this.sshBindAddr = sshBindAddr;
        this.sshJump = sshJump;
        this.authMethod = authMethod;
        this.openaiKey = openaiKey;
        this.smbUsername = smbUsername;
        this.fileHost = fileHost;
        this.filePath = filePath;
        this.smbFlag = smbFlag;
        this.smbPassword = smbPassword;
        this.enabledFlag = enabledFlag;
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
        this.keyPath = keyPath;
        this.keyPassphrase = keyPassphrase;
        this.audioSync = audioSync;
        this.keyId = keyId;
        this.videoMode = videoMode;
        this.imageCache = imageCache;
    }

    @Override
    public final Object produce() {
        ConnectionProfile built = ConnectionFormKt.buildProfile(this.protocol, this.profile, this.ephemeralFlag, this.autoReconnect, this.sessionName, this.sessionTab, this.sessionPort, this.tunnelField,
                this.tunnelPort, this.tunnelUser, this.tunnelHost, this.tunnelKey, this.reconnectField, this.extraState, this.jumpHost, this.jumpPort,
                this.btAddress, this.bleAddress, this.jumpUser, this.jumpKey, this.jumpPassword, this.sshTunnel, this.usbPort, this.usbBaud,
                this.sshOptions, this.hostName, this.localShell, this.localDir, this.vncFlag, this.vncSecret, this.localCmd, this.hostInput,
                this.portInput, this.moshCommand, this.etCommand, this.smbShare, this.smbDomain, this.smbUrl, this.smbPath, this.spiceSsh,
                this.spicePort2, this.proxyType, this.proxyHost, this.spiceHost, this.vncHost, this.vncPort2, this.vncUser, this.rdpUsername,
                this.vncSsh, this.rdpHost, this.rdpFlag, this.rdpPassword, this.rdpPort2, this.glkvmHost, this.glkvmPort, this.glkvmUser,
                this.glkvmKey, this.glkvmSsh, this.usbSerialPath, this.btName, this.bleName, this.usbDevice, this.spiceFlag, this.spicePassword,
                this.btDevice, this.bleDevice, this.serialPort, this.glkvmFlag, this.glkvmPassword, this.rcloneRemote, this.serialBaud, this.serialMode,
                this.emailServer, this.emailProvider, this.emailUsername, this.serialFlow, this.emailPassword, this.serialParity, this.serialStop, this.serialData,
                this.sshPath, this.sshAgent, this.sshBindAddr, this.sshJump, this.authMethod, this.openaiKey, this.smbUsername, this.fileHost,
                this.filePath, this.smbFlag, this.smbPassword, this.enabledFlag, this.fileMode, this.fileFlag, this.vpnProfile, this.vpnUser,
                this.vpnKey, this.dnsServer, this.dnsFlag, this.mtuValue, this.mtuFlag, this.routeTable, this.routeFlag, this.routeGateway,
                this.fwRules, this.fwFlag, this.spaFlag, this.spaKey, this.spaSecret, this.spaPort, this.spaFlag2, this.spaHost,
                this.spaKeyHolder, this.spaTimeout, this.knockSeq, this.knockFlag, this.knockPort, this.knockDelay, this.knockHost, this.knockMode,
                this.keyboardLayout, this.clipboardSync, this.keyPath, this.keyPassphrase, this.audioSync, this.keyId, this.videoMode, this.imageCache);
        this.onConnect.invoke(built);
        return UnitHolder.INSTANCE;
    }
}
