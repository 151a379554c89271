/*
 * Draws the proxy part of a connection form on each composition. It shows a dropdown box whose
 * header is chosen from the selected profile and the type string in onToggleStrictHostKey. When
 * the jump-host conditions hold, it adds an editor backed by a VpnProfileEditor view model. When
 * the type string is set, it adds rows of proxy fields, hint captions and a route summary. The
 * MutableState fields supply current values and are captured by remembered setter objects, so
 * input flows back through those states and triggers recomposition. Callbacks are remembered in
 * slot order and rebuilt only when their captured states change, and each branch opens its own
 * replace group, so the order of remember and group calls must stay fixed.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Composable content for the proxy section of the connection form: the proxy profile picker, the
 * SSH jump-host fields, the proxy host/port/credential fields with their hints, and a route summary row.
 */
public final class ProxySettingsContent2 implements Function2 {
    /**
     * State objects passed in by the caller; the fields are final, so every composition reads and
     * hands out the same state objects given at construction.
     */
    public final List availableProxyProfiles;
    public final MutableState proxyHost;
    public final MutableState proxyPassword;
    public final MutableState proxyPassphrase;
    public final MutableState proxyKeyPath;
    public final MutableState proxyPort;
    public final MutableState selectedProxyName;
    public final MutableState sshStrictHostKeyChecking;
    public final MutableState proxyUser;
    /**
     * Plain string compared with "SSH"; the jump-host editor appears only when it equals that
     * value and sshStrictHostKeyChecking holds true.
     */
    public final String proxyType;
    public final MutableState dnsServer;
    public final MutableState proxyTimeout;
    public final ResultCallback3 onPickProfile;
    public final MutableState proxyNote;
    public final MutableState proxyEnabled;
    public final MutableState onSaveKnownHostsEntry;
    public final MutableState onToggleStrictHostKey;

    public ProxySettingsContent2(List availableProxyProfiles, String proxyType, MutableState proxyEnabled, MutableState proxyHost, MutableState proxyPort, MutableState proxyUser, MutableState proxyPassword, MutableState proxyKeyPath, MutableState selectedProxyName, MutableState sshStrictHostKeyChecking, MutableState onToggleStrictHostKey, MutableState onSaveKnownHostsEntry, MutableState proxyTimeout, ResultCallback3 onPickProfile, MutableState proxyNote, MutableState proxyPassphrase, MutableState dnsServer) {
        this.availableProxyProfiles = availableProxyProfiles;
        this.proxyType = proxyType;
        this.proxyEnabled = proxyEnabled;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.proxyUser = proxyUser;
        this.proxyPassword = proxyPassword;
        this.proxyKeyPath = proxyKeyPath;
        this.selectedProxyName = selectedProxyName;
        this.sshStrictHostKeyChecking = sshStrictHostKeyChecking;
        this.onToggleStrictHostKey = onToggleStrictHostKey;
        this.onSaveKnownHostsEntry = onSaveKnownHostsEntry;
        this.proxyTimeout = proxyTimeout;
        this.onPickProfile = onPickProfile;
        this.proxyNote = proxyNote;
        this.proxyPassphrase = proxyPassphrase;
        this.dnsServer = dnsServer;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The changed argument packs change flags. The body may be skipped only when its low two
        // bits equal 2, and shouldExecute also takes bit 0 to choose between running the body and
        // skipToGroupEnd.
        boolean shouldCompose = (changed & 3) != 2;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
            // Remembered expanded flag of the profile dropdown.
            Object expandedSlot = composerImpl.rememberedValue();
            // rememberedValue returns EMPTY the first time a slot is read; the expanded state is
            // then created as false. Later compositions get the same state back, so the open or
            // closed flag survives recomposition.
            Object empty = ComposerEmptySlot.EMPTY;
            if (expandedSlot == empty) {
                expandedSlot = MutableStates.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(expandedSlot);
            }
            MutableState expanded = (MutableState) expandedSlot;
            List profiles = this.availableProxyProfiles;
            // Linear search for the first profile whose id equals the selected name; with an empty
            // list or no equal id, the match stays null and no profile title is formatted.
            Iterator it = profiles.iterator();
            Object match;
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                Object next = it.next();
                if (Objects2.areEqual(((TunnelConfig) next).id, (String) this.selectedProxyName.getValue())) {
                    match = next;
                    break;
                }
            }
            TunnelConfig selectedProfile = (TunnelConfig) match;
            String defaultTitle = NetworkUtils.getStringResource(composerImpl, 2131821103);
            String profileTitle = null;
            if (selectedProfile == null) {
                // Each branch opens a replace group with its own key, even when it emits nothing,
                // so the slot table can tell the two shapes apart when a selection appears or
                // disappears.
                composerImpl.startReplaceGroup(153110776);
                composerImpl.endReplaceGroup();
            } else {
                // The formatted title exists only when a profile matched; the header choice below
                // relies on profileTitle staying null otherwise.
                composerImpl.startReplaceGroup(153110777);
                profileTitle = NetworkUtils.formatString(2131821515, new Object[]{selectedProfile.label}, composerImpl);
                composerImpl.endReplaceGroup();
            }
            String jumpHostTitle = NetworkUtils.getStringResource(composerImpl, 2131821100);
            String header;
            // Header priority: the jump-host title when ConnectionFormKt.isEnabled holds for
            // sshStrictHostKeyChecking, then the selected profile's title, then the non-null type
            // string, then the default title. For example, with no profile match and a type string
            // of SOCKS5, the header reads SOCKS5.
            if (ConnectionFormKt.isEnabled(this.sshStrictHostKeyChecking)) {
                header = jumpHostTitle;
            } else if (profileTitle != null) {
                header = profileTitle;
            } else if (((String) this.onToggleStrictHostKey.getValue()) != null) {
                header = (String) this.onToggleStrictHostKey.getValue();
            } else {
                header = defaultTitle;
            }
            boolean expandedValue = ((Boolean) expanded.getValue()).booleanValue();
            Object expandedSetterSlot = composerImpl.rememberedValue();
            if (expandedSetterSlot == empty) {
                // The setter captures only the remembered expanded state, whose identity never
                // changes, so it is created once with no change keys.
                expandedSetterSlot = new FieldValueSetter(expanded, (byte) 15);
                composerImpl.updateRememberedValue(expandedSetterSlot);
            }
            ResultCallback3 onExpandedChange = (ResultCallback3) expandedSetterSlot;
            SettingsFieldLambda pickerContent = new SettingsFieldLambda(header, expanded, this.onToggleStrictHostKey, this.onSaveKnownHostsEntry, this.selectedProxyName, this.sshStrictHostKeyChecking, this.proxyTimeout, this.proxyType, profiles, this.onPickProfile, jumpHostTitle, this.proxyNote);
            CoroutineLauncher.dropdownBox(expandedValue, onExpandedChange, null, CoroutineLauncher.rememberLambda(1281673639, pickerContent, composerImpl), composerImpl, 3120, 4);
            // The raw Boolean is read here rather than through isEnabled. The editor needs it to
            // be true and proxyType to be exactly SSH; otherwise an empty replace group keeps the
            // slot layout stable.
            boolean jumpHostEnabled = ((Boolean) this.sshStrictHostKeyChecking.getValue()).booleanValue();
            Modifier composeUnits = ComposeUnits.INSTANCE;
            if (!jumpHostEnabled || !this.proxyType.equals("SSH")) {
                composerImpl.startReplaceGroup(167559505);
                composerImpl.endReplaceGroup();
            } else {
                CodeHelpers.applyPadding(8.0f, 164310364, composerImpl, composerImpl, composeUnits);
                // The view model is looked up through the nearest ViewModelStoreOwner; when none
                // is provided, the code fails with a message and returns before emitting the
                // editor.
                ViewModelStoreOwner owner = LocalStoreOwner.current(composerImpl);
                if (owner == null) {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                ViewModelProvider.Factory factory = TextCodec.getStateColors(OwnerDefaults.factoryOwner(owner), composerImpl);
                CreationExtras creationExtras = OwnerDefaults.creationExtras(owner);
                // The editor view model comes from the owner, the factory and the creation extras.
                // Its errorState is collected as state, so a new status recomposes this block.
                VpnProfileEditor vpnProfileEditor = (VpnProfileEditor) TextHelper.createViewModel(Reflection.getOrCreateKotlinClass(VpnProfileEditor.class), owner, factory, creationExtras, composerImpl);
                ValueHolder5 errorState = UiUtils.collectAsState(vpnProfileEditor.errorState, composerImpl, 0);
                LauncherContract contract = new LauncherContract((byte) 9);
                // The non-short-circuit | makes every changed call run. Each call reads a slot, so
                // skipping one with || would shift every slot read after it. The handler is
                // rebuilt when either captured state changes.
                boolean pickKeysChanged = composerImpl.changed(this.proxyEnabled) | composerImpl.changed(this.proxyHost);
                Object pickResultSlot = composerImpl.rememberedValue();
                if (pickKeysChanged || pickResultSlot == empty) {
                    pickResultSlot = new PickedFileHandler(this.proxyEnabled, this.proxyHost, (byte) 0);
                    composerImpl.updateRememberedValue(pickResultSlot);
                }
                ActionCallbacks launcher = DispatcherKey.rememberLauncher(contract, (ResultCallback3) pickResultSlot, composerImpl, 8);
                String sectionTitle = NetworkUtils.getStringResource(composerImpl, 2131821231);
                TextStyle sectionStyle = TextStyleHolder.of(composerImpl, ThemeAccess.local).sectionStyle;
                // The section title takes the section text style and muted color from the theme
                // locals in effect at this point.
                MathUtils.text(sectionTitle, null, ColorValue.of(composerImpl, ThemeColors.local).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, sectionStyle, composerImpl, 0, 0, 131066);
                String passwordValue = (String) this.proxyPassword.getValue();
                // The no-op action captures nothing, so it is remembered once without keys.
                Object noopSlot = composerImpl.rememberedValue();
                if (noopSlot == empty) {
                    noopSlot = new NoopAction((byte) 20);
                    composerImpl.updateRememberedValue(noopSlot);
                }
                ResultCallback3 noopAction = (ResultCallback3) noopSlot;
                String portValue = (String) this.proxyPort.getValue();
                boolean portChanged = composerImpl.changed(this.proxyPort);
                Object portSetterSlot = composerImpl.rememberedValue();
                if (portChanged || portSetterSlot == empty) {
                    // Each field setter is rebuilt when changed reports a different state object
                    // for its field, so the closure always writes to the current state.
                    portSetterSlot = new FieldValueSetter(this.proxyPort, (byte) 20);
                    composerImpl.updateRememberedValue(portSetterSlot);
                }
                ResultCallback3 onPortChange = (ResultCallback3) portSetterSlot;
                String enabledValue = (String) this.proxyEnabled.getValue();
                // proxyHost's value is read as a Number and widened to long before it goes to
                // render.
                long hostValue = ((Number) this.proxyHost.getValue()).longValue();
                String userValue = (String) this.proxyUser.getValue();
                boolean userChanged = composerImpl.changed(this.proxyUser);
                Object userSetterSlot = composerImpl.rememberedValue();
                if (userChanged || userSetterSlot == empty) {
                    userSetterSlot = new FieldValueSetter(this.proxyUser, (byte) 22);
                    composerImpl.updateRememberedValue(userSetterSlot);
                }
                ResultCallback3 onUserChange = (ResultCallback3) userSetterSlot;
                // changedInstance compares the launcher by identity, so a new launcher object
                // rebuilds the launch callback even when both captured states are unchanged.
                boolean launchKeysChanged = composerImpl.changed(this.proxyPassword) | composerImpl.changedInstance(launcher) | composerImpl.changed(this.proxyPort);
                Object launchSlot = composerImpl.rememberedValue();
                if (launchKeysChanged || launchSlot == empty) {
                    launchSlot = new TaskDispatcher3(launcher, this.proxyPassword, this.proxyPort, (byte) 7);
                    composerImpl.updateRememberedValue(launchSlot);
                }
                ValueProducer onLaunchPicker = (ValueProducer) launchSlot;
                // proxyKeyPath holds a Boolean here. It is passed to render with a remembered
                // toggle that captures the same state.
                boolean keyPathValue = ((Boolean) this.proxyKeyPath.getValue()).booleanValue();
                boolean keyPathChanged = composerImpl.changed(this.proxyKeyPath);
                Object toggleSlot = composerImpl.rememberedValue();
                if (keyPathChanged || toggleSlot == empty) {
                    toggleSlot = new SettingToggle(this.proxyKeyPath, (byte) 0);
                    composerImpl.updateRememberedValue(toggleSlot);
                }
                ValueProducer onToggle = (ValueProducer) toggleSlot;
                boolean switchKeysChanged = composerImpl.changed(this.proxyEnabled) | composerImpl.changed(this.proxyHost);
                Object switchSlot = composerImpl.rememberedValue();
                if (switchKeysChanged || switchSlot == empty) {
                    // The switch callback captures the same two states as the pick-result handler
                    // and uses them as its keys in the same way.
                    switchSlot = new SwitchLambda(this.proxyEnabled, this.proxyHost, (byte) 0);
                    composerImpl.updateRememberedValue(switchSlot);
                }
                Function2 desktopToolHandler = (Function2) switchSlot;
                EditorStatus editorStatus = (EditorStatus) errorState.getValue();
                // The task callback captures the view model and three states, so a change in any
                // of the four replaces it; otherwise the remembered task keeps its earlier
                // captures.
                boolean taskKeysChanged = composerImpl.changedInstance(vpnProfileEditor) | composerImpl.changed(this.proxyPassword) | composerImpl.changed(this.proxyEnabled) | composerImpl.changed(this.proxyUser);
                Object taskSlot = composerImpl.rememberedValue();
                if (taskKeysChanged || taskSlot == empty) {
                    taskSlot = new ActionTask2(vpnProfileEditor, this.proxyPassword, this.proxyEnabled, this.proxyUser, (byte) 4);
                    composerImpl.updateRememberedValue(taskSlot);
                }
                Coroutines.render(passwordValue, noopAction, portValue, onPortChange, enabledValue, hostValue, userValue, onUserChange, onLaunchPicker, keyPathValue, onToggle, desktopToolHandler, editorStatus, (ValueProducer) taskSlot, false, false, false, composerImpl, 48);
                composerImpl.endReplaceGroup();
            }
            // With no type string set, only a .onion warning can appear; every field row below
            // needs a non-null type.
            if (((String) this.onToggleStrictHostKey.getValue()) == null) {
                // A host string in proxyPassword ending in .onion shows the error-colored caption;
                // any other value takes the empty group.
                if (HexParser.endsWith((String) this.proxyPassword.getValue(), ".onion", false)) {
                    composerImpl.startReplaceGroup(173090649);
                    TextStyle captionStyle = TextStyleHolder.of(composerImpl, ThemeAccess.local).captionStyle;
                    long errorColor = ColorValue.of(composerImpl, ThemeColors.local).errorColor;
                    MathUtils.text(".onion addresses require a SOCKS5 proxy (e.g. Orbot on localhost:9050)", MailScreensKt.padding(composeUnits, 0.0f, 4.0f, 0.0f, 0.0f, 13), errorColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, 54, 0, 131064);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(173443057);
                    composerImpl.endReplaceGroup();
                }
            } else {
                composerImpl.startReplaceGroup(167773374);
                Spacer.place(composerImpl, DimensionUtils.height(composeUnits, 4.0f));
                SpacedArrangement spacedArrangement = new SpacedArrangement(8.0f, true, new Preconditions((byte) 11));
                VerticalAlignment rowAlignment = ComposeKeys.startAlignSmall;
                MeasurePolicy rowPolicy = ModifierFactory.rowPolicy(spacedArrangement, rowAlignment, composerImpl, 6);
                int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowModifier = TextCodec.resolveModifier(composerImpl, composeUnits);
                // Emits a row node by hand. When getInserting is true, a new node is created;
                // later passes reuse the existing one through useNode. Then the measure policy,
                // composition locals, key hash and modifier are applied in that order before the
                // children are composed.
                composerImpl.startReusableNode();
                Function0 nodeFactory = AlignmentSpec.nodeConstructor;
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter setPolicy = ComposeKeys.layoutAlignEnd;
                ViewUtilsKt.emitValue(composerImpl, setPolicy, rowPolicy);
                NodeSetter setLocals = ComposeKeys.layoutAlignCenter;
                ViewUtilsKt.emitValue(composerImpl, setLocals, localValues);
                NodeSetter setKeyHash = ComposeKeys.layoutAlignStretch;
                ViewUtilsKt.emitValue(composerImpl, setKeyHash, Integer.valueOf(keyHash));
                ViewUtilsKt.emitUnit(composerImpl);
                NodeSetter setModifier = ComposeKeys.layoutAlignStart;
                ViewUtilsKt.emitValue(composerImpl, setModifier, rowModifier);
                String knownHostsValue = (String) this.onSaveKnownHostsEntry.getValue();
                // The first field is flagged invalid when hasValidProxy rejects the pair of type
                // string and onSaveKnownHostsEntry value; the flag is passed as the field's error
                // argument.
                boolean invalid = !NetworkUtils.hasValidProxy((String) this.onToggleStrictHostKey.getValue(), (String) this.onSaveKnownHostsEntry.getValue());
                RowScopeHolder rowScope = RowScopeHolder.INSTANCE;
                // Weight 1 lets this field take the row width left over by the 80-unit note field
                // that follows it.
                Modifier weightedModifier = rowScope.weight(composeUnits, 1.0f);
                boolean knownHostsChanged = composerImpl.changed(this.onSaveKnownHostsEntry);
                Object knownHostsSlot = composerImpl.rememberedValue();
                if (knownHostsChanged || knownHostsSlot == empty) {
                    knownHostsSlot = new FieldValueSetter(this.onSaveKnownHostsEntry, (byte) 16);
                    composerImpl.updateRememberedValue(knownHostsSlot);
                }
                TextFields.textField(knownHostsValue, (ResultCallback3) knownHostsSlot, weightedModifier, false, false, null, PropertyKeys.slot11, PropertyKeys.slot12, null, null, null, invalid, null, null, null, true, 0, 0, null, null, composerImpl, 14155776, 12582912, 8249144);
                String noteValue = (String) this.proxyNote.getValue();
                KeyboardOptions keyboardOptions = new KeyboardOptions(3, 0, null, 123);
                Modifier narrowModifier = DimensionUtils.width(composeUnits, 80.0f);
                boolean noteChanged = composerImpl.changed(this.proxyNote);
                Object noteSlot = composerImpl.rememberedValue();
                if (noteChanged || noteSlot == empty) {
                    noteSlot = new FieldValueSetter(this.proxyNote, (byte) 17);
                    composerImpl.updateRememberedValue(noteSlot);
                }
                TextFields.textField(noteValue, (ResultCallback3) noteSlot, narrowModifier, false, false, null, PropertyKeys.slot13, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, composerImpl, 1573248, 12779520, 8224696);
                // endNode closes the first row, so the spacer and the second row become its
                // siblings, not its children.
                composerImpl.endNode();
                Spacer.place(composerImpl, DimensionUtils.height(composeUnits, 4.0f));
                // The second row repeats the node setup with a new arrangement, reading the
                // composite key hash and composition locals again at this position.
                MeasurePolicy rowPolicy2 = ModifierFactory.rowPolicy(new SpacedArrangement(8.0f, true, new Preconditions((byte) 11)), rowAlignment, composerImpl, 6);
                int keyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localValues2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowModifier2 = TextCodec.resolveModifier(composerImpl, composeUnits);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ViewUtilsKt.emitValue(composerImpl, setPolicy, rowPolicy2);
                ViewUtilsKt.emitValue(composerImpl, setLocals, localValues2);
                InlineHelpers.updateKeyHash(keyHash2, composerImpl, setKeyHash, composerImpl);
                ViewUtilsKt.emitValue(composerImpl, setModifier, rowModifier2);
                String passphraseValue = (String) this.proxyPassphrase.getValue();
                Modifier passphraseModifier = rowScope.weight(composeUnits, 1.0f);
                boolean passphraseChanged = composerImpl.changed(this.proxyPassphrase);
                Object passphraseSlot = composerImpl.rememberedValue();
                if (passphraseChanged || passphraseSlot == empty) {
                    passphraseSlot = new FieldValueSetter(this.proxyPassphrase, (byte) 18);
                    composerImpl.updateRememberedValue(passphraseSlot);
                }
                ResultCallback3 onPassphraseChange = (ResultCallback3) passphraseSlot;
                Function2 passphraseTrailing = PropertyKeys.slot14;
                TextFields.textField(passphraseValue, onPassphraseChange, passphraseModifier, false, false, null, passphraseTrailing, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 1572864, 12582912, 8257464);
                // A SOCKS4 type string gets no DNS field, only an empty group; every other type
                // string shows the labeled DNS field beside the passphrase field.
                if (Objects2.areEqual((String) this.onToggleStrictHostKey.getValue(), "SOCKS4")) {
                    composerImpl.startReplaceGroup(495322884);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(494904849);
                    String dnsValue = (String) this.dnsServer.getValue();
                    boolean dnsChanged = composerImpl.changed(this.dnsServer);
                    Object dnsSlot = composerImpl.rememberedValue();
                    if (dnsChanged || dnsSlot == empty) {
                        dnsSlot = new FieldValueSetter(this.dnsServer, (byte) 19);
                        composerImpl.updateRememberedValue(dnsSlot);
                    }
                    // The DNS field carries the same weight of 1 as the passphrase field, so the
                    // two share the row width equally.
                    TextFields.labeledField(dnsValue, (ResultCallback3) dnsSlot, NetworkUtils.getStringResource(composerImpl, 2131821178), rowScope.weight(composeUnits, 1.0f), false, false, 0, null, null, null, null, null, composerImpl, 0, 4080);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endNode();
                // The SOCKS4 caption appears only when the passphrase value is not blank; an empty
                // or whitespace-only value hides it.
                if (Objects2.areEqual((String) this.onToggleStrictHostKey.getValue(), "SOCKS4") && !StringUtils.isBlank((String) this.proxyPassphrase.getValue())) {
                    composerImpl.startReplaceGroup(170264131);
                    String socks4Hint = NetworkUtils.getStringResource(composerImpl, 2131821259);
                    TextStyle captionStyle = TextStyleHolder.of(composerImpl, ThemeAccess.local).captionStyle;
                    long mutedColor = ColorValue.of(composerImpl, ThemeColors.local).mutedColor;
                    MathUtils.text(socks4Hint, MailScreensKt.padding(composeUnits, 0.0f, 4.0f, 0.0f, 0.0f, 13), mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, 48, 0, 131064);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(170641649);
                    composerImpl.endReplaceGroup();
                }
                // The host string has three outcomes. A .onion host with SOCKS5 gets an
                // accent-colored note; a .onion host with any other type gets the error caption;
                // any other host gets an empty group. The onion check is repeated so each
                // condition stands on its own.
                if (HexParser.endsWith((String) this.proxyPassword.getValue(), ".onion", false) && Objects2.areEqual((String) this.onToggleStrictHostKey.getValue(), "SOCKS5")) {
                    composerImpl.startReplaceGroup(170761433);
                    TextStyle captionStyle = TextStyleHolder.of(composerImpl, ThemeAccess.local).captionStyle;
                    long accentColor = ColorValue.of(composerImpl, ThemeColors.local).accentColor;
                    MathUtils.text("Tor .onion address detected — hostname will be resolved through the SOCKS5 proxy", MailScreensKt.padding(composeUnits, 0.0f, 4.0f, 0.0f, 0.0f, 13), accentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, 54, 0, 131064);
                    composerImpl.endReplaceGroup();
                } else if (HexParser.endsWith((String) this.proxyPassword.getValue(), ".onion", false) && !Objects2.areEqual((String) this.onToggleStrictHostKey.getValue(), "SOCKS5")) {
                    composerImpl.startReplaceGroup(171249125);
                    TextStyle captionStyle = TextStyleHolder.of(composerImpl, ThemeAccess.local).captionStyle;
                    long errorColor = ColorValue.of(composerImpl, ThemeColors.local).errorColor;
                    MathUtils.text(".onion addresses require a SOCKS5 proxy (e.g. Orbot on localhost:9050)", MailScreensKt.padding(composeUnits, 0.0f, 4.0f, 0.0f, 0.0f, 13), errorColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, 54, 0, 131064);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(171624721);
                    composerImpl.endReplaceGroup();
                }
                // Route summary row: device icon, arrow, proxy type, arrow, server icon.
                Modifier routeModifier = MailScreensKt.padding(DimensionUtils.fillMaxWidth(composeUnits, 1.0f), 0.0f, 4.0f, 0.0f, 0.0f, 13);
                // Centered arrangement for the route items; like the rows above, it is emitted as
                // a node with policy, locals, key hash and modifier applied before its children.
                MeasurePolicy routePolicy = ModifierFactory.rowPolicy(ColorScheme4.center, ComposeKeys.bottomCenter, composerImpl, 54);
                int keyHash3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localValues3 = composerImpl.getCurrentCompositionLocalMap();
                Modifier routeRowModifier = TextCodec.resolveModifier(composerImpl, routeModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ViewUtilsKt.emitValue(composerImpl, setPolicy, routePolicy);
                ViewUtilsKt.emitValue(composerImpl, setLocals, localValues3);
                InlineHelpers.updateKeyHash(keyHash3, composerImpl, setKeyHash, composerImpl);
                ViewUtilsKt.emitValue(composerImpl, setModifier, routeRowModifier);
                ImageVector deviceIcon = MutableStates.deviceIcon();
                Modifier deviceIconSize = DimensionUtils.size(composeUnits, 16.0f);
                // Icon and label tints come from the theme colors read here: muted for the two end
                // icons, accent for both arrows and the type label.
                CompositionLocalKey colorsLocal = ThemeColors.local;
                DividerComponent.drawTextLabel(deviceIcon, null, deviceIconSize, ColorValue.of(composerImpl, colorsLocal).mutedColor, composerImpl, 432, 0);
                Spacer.place(composerImpl, DimensionUtils.width(composeUnits, 4.0f));
                DividerComponent.drawTextLabel(Objects2.arrowIcon(), null, DimensionUtils.size(composeUnits, 14.0f), ColorValue.of(composerImpl, colorsLocal).accentColor, composerImpl, 432, 0);
                Spacer.place(composerImpl, DimensionUtils.width(composeUnits, 4.0f));
                // String.valueOf turns the type state into the label; this branch runs only when
                // that state held a non-null value at the check above.
                String typeLabel = String.valueOf((String) this.onToggleStrictHostKey.getValue());
                TextStyle typeStyle = TextStyleHolder.of(composerImpl, ThemeAccess.local).captionStyle;
                MathUtils.text(typeLabel, null, ColorValue.of(composerImpl, colorsLocal).accentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, typeStyle, composerImpl, 0, 0, 131066);
                Spacer.place(composerImpl, DimensionUtils.width(composeUnits, 4.0f));
                DividerComponent.drawTextLabel(Objects2.arrowIcon(), null, DimensionUtils.size(composeUnits, 14.0f), ColorValue.of(composerImpl, colorsLocal).accentColor, composerImpl, 432, 0);
                Spacer.place(composerImpl, DimensionUtils.width(composeUnits, 4.0f));
                DividerComponent.drawTextLabel(ViewUtilsKt.getStorageIcon(), null, DimensionUtils.size(composeUnits, 16.0f), ColorValue.of(composerImpl, colorsLocal).mutedColor, composerImpl, 432, 0);
                composerImpl.endNode();
                // Closes the replace group of the non-null type branch, after endNode has closed
                // the route row.
                composerImpl.endReplaceGroup();
            }
        } else {
            // When shouldExecute declines, skipToGroupEnd leaves everything emitted by the
            // previous composition untouched.
            composerImpl.skipToGroupEnd();
        }
        // Returns the unit object, the only result this composable content produces.
        return UnitHolder.INSTANCE;
    }
}
