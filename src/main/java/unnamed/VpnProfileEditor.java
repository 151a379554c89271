package unnamed;

import java.util.Set;

/**
 * View model for tunnel profiles. It exposes state flows for entries, rules, configs and errors,
 * and turns form input into a config blob.
 */
public final class VpnProfileEditor extends ViewModelItem {

    /**
     * Accepts "pin-sha256:" plus base64, or 40 to 95 hex digits and colons with an optional
     * sha256: or sha1: prefix, ignoring case. 95 fits 32 bytes as hex pairs joined by 31 colons
     * (64 + 31).
     */
    public static final RegexPattern CERT_PIN_PATTERN = new RegexPattern("^(pin-sha256:[A-Za-z0-9+/=]+|(sha256:|sha1:)?[0-9A-Fa-f:]{40,95})$", PatternFlag.IGNORE_CASE);

    public final TunnelConfigStore tunnelConfigStore;
    public final ConnectionLogRepository connectionLogRepository;
    public final NetworkBinder networkClient;
    public final HttpClient vpnClient;
    public final PortForwardManager2 portForwardManager;
    /** The tunnel manager the tunnel list's Connect and Disconnect bring tunnels up and down through. */
    public final CallDispatcher callDispatcher;
    /** The same manager under the name the auto-proxy switch (ReceiverCallback kind 24) reads. */
    public final PortForwardManager2 sessionStore;
    public final FlowStateAdapter entries;
    public final ValueStateFlow selectionFlow;
    public final FlowStateAdapter selection;
    public final FlowStateAdapter activeRules;
    public final FlowStateAdapter ruleStatus;
    public final FlowStateAdapter ruleErrors;
    public final FlowStateAdapter ruleProgress;
    public final FlowStateAdapter ruleEvents;
    public final ValueStateFlow statusMapFlow;
    public final FlowStateAdapter statusMap;
    public final FlowStateAdapter configs;
    public final ValueStateFlow validationErrorFlow;
    public final FlowStateAdapter validationError;
    public final ValueStateFlow pendingFlow;
    /** The tunnels being connected (TunnelConnectJob's connect takes its tunnel out when done). */
    public final ValueStateFlow<Set<String>> serverFlow;
    /** The last connect's outcome (TunnelConnectJob's connect). */
    public final ValueStateFlow<String> statusMessageFlow;
    public final FlowStateAdapter pending;
    /** The Cloudflare Access section's status (ActionTask2 kind 4 and its test): none, or its outcome. */
    public final ValueStateFlow<EditorStatus> errorFlow;
    public final FlowStateAdapter errorState;
    /** The same status under the name the Cloudflare Tunnel test writes it. */
    public final ValueStateFlow<EditorStatus> statusState;
    /** The connection log the Cloudflare Tunnel test records its outcome in. */
    public final ConnectionLogRepository eventLog;

    public VpnProfileEditor(TunnelConfigStore tunnelConfigStore, ConnectionLogRepository connectionLogRepository, NetworkBinder networkClient, CallDispatcher callDispatcher, HttpClient vpnClient, PortForwardManager2 portForwardManager) {
        // Each dependency is null-checked before any field is set.
        tunnelConfigStore.getClass();
        connectionLogRepository.getClass();
        networkClient.getClass();
        callDispatcher.getClass();
        vpnClient.getClass();
        portForwardManager.getClass();
        this.tunnelConfigStore = tunnelConfigStore;
        this.connectionLogRepository = connectionLogRepository;
        this.networkClient = networkClient;
        this.vpnClient = vpnClient;
        this.portForwardManager = portForwardManager;
        this.callDispatcher = callDispatcher;
        this.sessionStore = portForwardManager;
        FlowStateAdapter dispatcherEntries = callDispatcher.entries;
        SuspendDispatcher2 entriesSource = new SuspendDispatcher2(dispatcherEntries, (byte) 10);
        CoroutineScopeProvider scope = ScopeUtils.scopeOf(this);
        SharingPolicy sharing = new SharingPolicy(5_000L, Long.MAX_VALUE);
        EmptySetValue emptySet = EmptySetValue.INSTANCE;
        this.entries = FlowConverter.stateIn(entriesSource, scope, sharing, emptySet);
        this.selectionFlow = MailScreensKt.mutableStateFlow(emptySet);
        this.selection = FlowConverter.asStateFlow(this.selectionFlow);
        this.activeRules = portForwardManager.activeRules;
        this.ruleStatus = portForwardManager.ruleStatus;
        this.ruleErrors = portForwardManager.ruleErrors;
        this.ruleProgress = portForwardManager.ruleProgress;
        this.ruleEvents = portForwardManager.ruleEvents;
        this.statusMapFlow = MailScreensKt.mutableStateFlow(EmptyMapValue.INSTANCE);
        this.statusMap = FlowConverter.asStateFlow(this.statusMapFlow);
        this.configs = FlowConverter.stateIn(tunnelConfigStore.configsFlow(), ScopeUtils.scopeOf(this), new SharingPolicy(5_000L, Long.MAX_VALUE), EmptyListValue.INSTANCE);
        this.validationErrorFlow = MailScreensKt.mutableStateFlow(null);
        this.validationError = FlowConverter.asStateFlow(this.validationErrorFlow);
        this.pendingFlow = MailScreensKt.mutableStateFlow(null);
        this.pending = FlowConverter.asStateFlow(this.pendingFlow);
        this.serverFlow = MailScreensKt.mutableStateFlow(EmptySetValue.INSTANCE);
        this.statusMessageFlow = MailScreensKt.mutableStateFlow(null);
        this.errorFlow = MailScreensKt.mutableStateFlow(null);
        this.errorState = FlowConverter.asStateFlow(this.errorFlow);
        this.statusState = this.errorFlow;
        this.eventLog = connectionLogRepository;
    }

    /**
     * The Cloudflare Tunnel test's probe: a WebSocket upgrade to the published [hostname] over https,
     * with the Access token as its cf-access-token header and the jump destination when given; the
     * socket is closed once it opens, and a failed or refused upgrade is thrown (with the tunnel's
     * own message, TunnelWebSocketListener).
     */
    public final void probeCloudflareTunnel(String accessToken, String jumpDestination, String hostname) {
        String url = "https://" + hostname + "/";
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        if (!accessToken.isBlank()) {
            builder.header("cf-access-token", accessToken);
        }
        if (!jumpDestination.isBlank()) {
            builder.header("Cf-Access-Jump-Destination", jumpDestination);
        }
        SshTunnel tunnel = new SshTunnel(hostname, 443, true, this.vpnClient);
        TunnelWebSocket socket = new TunnelWebSocket(url, new ListenerWrapper(tunnel, (byte) 29));
        tunnel.open.add(socket);
        try {
            socket.connect(this.vpnClient, new PreparedRequest(builder.build()), 15000);
        } finally {
            socket.close();
        }
    }

    public final void acceptCertificate(String profileId, CertificateDetails sha256Hex, byte[] derBytes) {
        var scope = ScopeUtils.scopeOf(this);
        var lambda = new TaskCoroutine(this, profileId, sha256Hex, derBytes, null, (byte) 28);
        // The task is launched in this view model's scope and is not awaited, so this returns at
        // once.
        CoroutineLauncher.launch(scope, null, null, lambda, 3);
    }

    public final void saveCertificate(String profileId, String sha256, byte[] derBytes) {
        var scope = ScopeUtils.scopeOf(this);
        var lambda = new CertificateSaveTask(this, profileId, sha256, derBytes, null);
        CoroutineLauncher.launch(scope, null, null, lambda, 3);
    }

    /** A new tunnel config of [type] saved (the setup forms' save: AnyConnect, NetBird, OpenVPN). */
    public final void saveCertificate(String label, VpnProtocol type, byte[] configBytes) {
        saveCertificate(label, type.name(), configBytes);
    }

    /** [buildConfig] under the name the AnyConnect form's save (ContentSwitchFunction kind 21) calls. */
    public final AnyConnectConfigBlob buildConnectionProfile(String label, TextParams params, String excludeProfileId) {
        return buildConfig(label, params, excludeProfileId);
    }

    /**
     * Returns null at the first failed check and writes its message to validationErrorFlow. The
     * order is label, server, https host, username, pin, underlay self-reference, then network. An
     * earlier error hides the later ones.
     */
    public final AnyConnectConfigBlob buildConfig(String label, TextParams params, String excludeProfileId) {
        String server = params.server;
        boolean labelBlank = StringHelpers.isBlank(label);
        ValueStateFlow validationErrors = this.validationErrorFlow;
        if (labelBlank) {
            validationErrors.getClass();
            validationErrors.updateState(null, "Label is required");
            return null;
        }
        String username = params.username;
        if (StringHelpers.isBlank(server)) {
            validationErrors.getClass();
            validationErrors.updateState(null, "Server is required");
            return null;
        }
        String trimmedServer = StringHelpers.trim(server).toString();
        String host;
        // plain http is rejected; the https scheme and anything after the first '/' are dropped
        if (HexParser.startsWith(trimmedServer, "http://", true) || (host = StringHelpers.substringBefore(StringHelpers.removePrefix(StringHelpers.removePrefix(trimmedServer, "https://"), "HTTPS://"), '/')).length() <= 0) {
            host = null;
        }
        if (host == null) {
            validationErrors.getClass();
            validationErrors.updateState(null, "Server must use https:// (AnyConnect gateways never use plain http)");
            return null;
        }
        if (StringHelpers.isBlank(username)) {
            validationErrors.getClass();
            validationErrors.updateState(null, "Username is required");
            return null;
        }
        String pin = StringHelpers.trim(params.certificatePin).toString();
        // An empty pin is allowed. A non-empty one must match the pattern and is stored trimmed.
        if (pin.length() > 0 && !CERT_PIN_PATTERN.matches(pin)) {
            validationErrors.getClass();
            validationErrors.updateState(null, "Server certificate must look like pin-sha256:<base64>, sha256:<hex> or sha1:<hex>");
            return null;
        }
        String proposedUnderlay = StringHelpers.trim(params.underlay).toString();
        // The self-reference check applies only when editing an existing profile, that is, when
        // excludeProfileId is non-null.
        if (excludeProfileId != null && proposedUnderlay.length() > 0 && proposedUnderlay.equals(excludeProfileId)) {
            validationErrors.getClass();
            validationErrors.updateState(null, "A tunnel cannot route its underlay through itself");
            return null;
        }
        String underlayNetwork = params.underlayNetwork;
        NetworkType.Companion.getClass();
        NetworkType network = ByteBufferPool.fromName(underlayNetwork);
        // Network names that fromName does not recognise are rejected.
        if (network == null) {
            validationErrors.getClass();
            validationErrors.updateState(null, "Underlay network must be DEFAULT, WIFI, CELLULAR, or ETHERNET");
            return null;
        }
        String cleanUser = StringHelpers.trim(username).toString();
        var reconnect = params.reconnect;
        String domain = StringHelpers.trim(params.domain).toString();
        String group = StringHelpers.trim(params.group).toString();
        var password = params.password;
        var routeTemplate = params.routeTemplate;
        var underlayNetworkId = network.id;
        // User, domain, group and pin are stored trimmed. Password and route template pass through
        // unchanged.
        return new AnyConnectConfigBlob(host, cleanUser, reconnect, domain, group, password, pin, routeTemplate, proposedUnderlay, underlayNetworkId, 128);
    }

    /** Tunnel config [configId] saved again under [label] with new config bytes (the NetBird and OpenVPN edit forms' save). */
    public final void saveCertificateForServer(String configId, String label, byte[] configBytes) {
        var scope = ScopeUtils.scopeOf(this);
        var lambda = new ConfigUpdateTask(this, configId, label, configBytes, null);
        CoroutineLauncher.launch(scope, null, null, lambda, 3);
    }

    /** The tunnel list's Connect: [config] brought up (its id among [selection] meanwhile). */
    public final void connect(TunnelConfig config) {
        TunnelConnections.connect(this, config);
    }

    /** The tunnel list's Disconnect: [config] brought down. */
    public final void disconnect(TunnelConfig config) {
        TunnelConnections.disconnect(this, config);
    }

    /** A connected tunnel brought down and up again. */
    public final void reconnect(TunnelConfig config) {
        TunnelConnections.reconnect(this, config);
    }

    /** The tunnel list's Delete, once confirmed: [config] brought down and removed from the stored tunnel configs. */
    public final void delete(TunnelConfig config) {
        TunnelConnections.delete(this, config);
    }
}
