package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.util.Map;
import kotlin.Unit;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

/**
 * Partial: the connections list's empty state, the session colours and the list's rules (hiding a
 * collapsed group's rows, a profile's SSH identity, the search match), and quick connect (free
 * text such as user@host:port turned into a one-off profile and connected), the group header with its
 * identity dialog (groupHeader, which the list's group row calls as groupSection), the rename dialog and
 * the list's connection row (connectionRow, which the list's rows call as ServerRow). The first commit's full
 * file, with the connections screen itself, waits in src/unbuilt; its members join this one when
 * they come in.
 */
public abstract class ConnectionScreenKt {
    /**
     * Eight colours used by position. Active sessions take entry (index mod 8), and a row's
     * connected dot takes entry (colorIndex - 1). Changing the length or order shifts every colour
     * assignment.
     */
    public static final List GROUP_COLORS = ListUtils.listOf(new ColorValues[]{new ColorValues(ColorFactory.color(4282557941L)), new ColorValues(ColorFactory.color(4284922730L)), new ColorValues(ColorFactory.color(4294930499L)), new ColorValues(ColorFactory.color(4289415100L)), new ColorValues(ColorFactory.color(4294953512L)), new ColorValues(ColorFactory.color(4280731354L)), new ColorValues(ColorFactory.color(4293874512L)), new ColorValues(ColorFactory.color(4287458915L))});

    /**
     * Builds the visible list from the full ordered id list. Every entry starting with "group-" is
     * a header and is always kept. A group whose id (the text after the prefix) is in
     * expandedGroups hides every following non-header entry up to the next header, except the one
     * equal to keptId. Entries before the first header are always kept. For example, order
     * [group-a, p1, p2, group-b, p3] with set {a} and keptId p2 gives [group-a, p2, group-b, p3].
     */
    public static final ArrayList filterCollapsedGroups(List order, Set expandedGroups, String keptId) {
        ArrayList result = new ArrayList<>();
        Iterator iterator = order.iterator();
        boolean hidden = false;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            String entry = (String) item;
            // The prefix test is case-sensitive, so "Group-x" counts as an ordinary entry.
            boolean isGroup = StringUtils.startsWith(entry, "group-", false);
            boolean keep = true;
            if (isGroup) {
                // The flag is reset at every header, so a hidden group never hides entries under
                // the next header.
                hidden = expandedGroups.contains(StringUtils.removePrefix(entry, "group-"));
            } else if (hidden && !entry.equals(keptId)) {
                // Only entries under a group in the set are dropped. A null keptId never equals an
                // entry, so then that group's entries are all dropped.
                keep = false;
            }
            if (keep) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns the SSH identity to use for a profile, or null. "__none__" on the profile turns the
     * identity off even if its group has one. A null profile id falls back to the group's
     * identity. "__none__" or null on the group, a missing group, or an id matching no identity
     * all give null.
     */
    public static final SshIdentity resolveIdentity(ConnectionProfile profile, LinkedHashMap groups, List identities) {
        String identityId = profile.identityId;
        boolean disabled = Objects2.areEqual(identityId, "__none__");
        Object found = null;
        if (!disabled) {
            // Only a null id inherits from the group. An explicit id that matches nothing does not
            // fall back.
            if (identityId == null) {
                // fall back to the identity of the profile's group
                ConnectionGroup group = (ConnectionGroup) groups.get(profile.groupId);
                if (group != null) {
                    identityId = group.identityId;
                    if (identityId == null || identityId.equals("__none__")) {
                        identityId = null;
                    }
                } else {
                    identityId = null;
                }
            }
            if (identityId != null) {
                Iterator iterator = identities.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (Objects2.areEqual(((SshIdentity) candidate).id, identityId)) {
                        found = candidate;
                        break;
                    }
                }
                // The first identity with the id wins if ids repeat.
                return (SshIdentity) found;
            }
        }
        return null;
    }

    /** resolveIdentity under the name the row's tap (ChainedStep kinds 0 and 1) calls. */
    public static final SshIdentity findLinkedProfile(ConnectionProfile profile, LinkedHashMap groups, List identities) {
        return resolveIdentity(profile, groups, identities);
    }

    /**
     * openConnection under the name the row's tap (ChainedStep kinds 0 and 1) calls, with the profile's
     * connect state as the list's statuses map holds it (the same map the row's status dot reads as a
     * ConnectionState); none is DISCONNECTED.
     */
    public static final void handleConnectionClick(ConnectionProfile profile, ConnectionState state, List keys, boolean connectDirectly, ConnectionsViewModel viewModel, Function1 onOpenRemote, Function1 onOpenDesktop, Function1 onOpenTerminal, Function1 onOpenFiles, ValueProducer onEditRequired) {
        openConnection(profile, state != null ? state : ConnectionState.DISCONNECTED, keys, connectDirectly, viewModel, onOpenRemote, onOpenDesktop, onOpenTerminal, onOpenFiles, onEditRequired);
    }

    /**
     * openConnection under the name the row's tap (ChainedStep kinds 0 and 1) calls, its state read
     * from the statuses map as a ConnectionStatus: CONNECTED and RECONNECTING are the connect
     * states of those names, ERROR is FAILED, and anything else (none included) is DISCONNECTED.
     */
    public static final void handleConnectionClick(ConnectionProfile profile, ConnectionStatus status, List keys, boolean connectDirectly, ConnectionsViewModel viewModel, Function1 onOpenRemote, Function1 onOpenDesktop, Function1 onOpenTerminal, Function1 onOpenFiles, ValueProducer onEditRequired) {
        ConnectionState state = status == ConnectionStatus.CONNECTED ? ConnectionState.CONNECTED
                : status == ConnectionStatus.RECONNECTING ? ConnectionState.RECONNECTING
                : status == ConnectionStatus.ERROR ? ConnectionState.FAILED : ConnectionState.DISCONNECTED;
        openConnection(profile, state, keys, connectDirectly, viewModel, onOpenRemote, onOpenDesktop, onOpenTerminal, onOpenFiles, onEditRequired);
    }

    /**
     * Turns free text into a one-off profile. The two local keywords give a local shell profile.
     * Anything else must match ConnectionUri.PATTERN as user, host and optional port. On any
     * failure quickConnectError gets errorMessage and the dialog is not dismissed.
     */
    public static final void quickConnect(String input, ConnectionsViewModel viewModel, List keys, Function1 onConnect, ValueProducer onDismiss, String errorMessage) {
        String normalized = UriText.normalize(input, input);
        ConnectionProfile profile;
        // The comparison uses the normalized text, while the pattern below is matched against the
        // trimmed original input.
        if (!StringUtils.textEquals(normalized, "shizuku") && !StringUtils.textEquals(normalized, "shizuku://")) {
            Pattern2 pattern = ConnectionUri.PATTERN;
            String trimmed = TextUtils.trim(input).toString();
            ConnectionUri uri;
            if (!TextUtils.isBlank(trimmed)) {
                MatchResultHolder match = ConnectionUri.PATTERN.find(trimmed);
                if (match != null) {
                    String user = (String) ((MatchGroups) match.groupValues()).get(1);
                    String host = (String) ((MatchGroups) match.groupValues()).get(2);
                    CharSequence portText = (CharSequence) ((MatchGroups) match.groupValues()).get(3);
                    // An empty port group means port 22. A port group that is not a base-10
                    // integer makes the input invalid.
                    Integer port = StringUtils.toIntOrNull(10, (String) (portText.length() == 0 ? "22" : portText));
                    if (port != null) {
                        int portValue = port;
                        if (!TextUtils.isBlank(host)) {
                            try {
                                uri = new ConnectionUri(host, portValue, user, null, null, null, false, null, null, null, 4088);
                            } catch (IllegalArgumentException e) {
                                // Argument errors thrown while building the URI are turned into
                                // the same invalid-input path, not propagated.
                                uri = null;
                            }
                        } else {
                            uri = null;
                        }
                    } else {
                        uri = null;
                    }
                } else {
                    uri = null;
                }
            } else {
                uri = null;
            }
            if (uri == null) {
                profile = null;
            } else {
                // The nickname is user and host joined by "@". For example, user "u" and host "h"
                // give "u@h".
                profile = new ConnectionProfile(null, Strings.concat(uri.user, "@", uri.host), uri.host, uri.port, uri.user, null, null, null, false, null, null, null,
                        null, 0, null, null, null, null, false, null, null, false, false, 0, null, null, null, null,
                        null, false, null, null, null, null, null, false, null, 0, null, null, null, null, null, null,
                        null, null, 0, 0, false, null, null, null, null, null, null, false, null, false, null, false,
                        null, null, null, null, null, null, null, false, null, false, null, 0, null, -31, -1, -1, -1);
            }
        } else {
            profile = new ConnectionProfile(null, "Shizuku Shell", "localhost", 0, "", null, null, null, false, "LOCAL", null, null, null,
                    0, null, null, null, null, false, null, null, false, false, 0, null, null, null, null, null, false,
                    null, null, null, null, null, false, null, 0, null, null, null, null, null, null, null, null, 0, 0,
                    false, null, null, null, null, null, null, false, "SHIZUKU", false, null, false, null, null, null,
                    null, null, null, null, false, null, false, null, 0, null, -16415, -1, -16777217, -1);
        }
        if (profile == null) {
            MutableStateFlow error = viewModel.quickConnectError;
            error.setValue(errorMessage);
            return;
        }
        // The dialog is dismissed only on success, before any connection or key prompt starts.
        onDismiss.invoke();
        ConnectionProfile connectionProfile = ConnectionProfile.copy(profile, null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null, null, null,
                0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null, null, null, false,
                null, false, 0, false, null, null, false, false, false, null, null, false, null, null, null, null, null,
                false, null, 0, null, null, null, false, null, null, null, 0, null, null, null, null, null, false, null,
                null, null, null, null, 0, 0, false, null, null, null, null, null, null, null, null, false, null, false,
                null, false, null, null, null, null, false, null, null, null, null, null, null, false, null, false,
                null, null, null, null, null, false, 0, false, false, false, null, 0, null, false, null, false, null,
                null, null, 0, -1, -1, -1, -1);
        // The flag is set on the copy that is handed on, not on the profile built above.
        connectionProfile.ephemeral = true;
        // Local profiles connect directly. When keys exist the key prompt always comes before
        // onConnect, whatever the profile's own settings.
        if (connectionProfile.isLocalSession()) {
            ConnectionsViewModel.connect(viewModel, connectionProfile, "", null, null, null, null, 124);
        } else if (!keys.isEmpty()) {
            viewModel.promptForKey(connectionProfile);
        } else {
            onConnect.invoke(connectionProfile);
        }
    }

    /**
     * Decides what tapping a profile does. The order of the checks is the contract. Local sessions
     * connect at once. For a profile already CONNECTED, an existing view is reopened first.
     * Otherwise the session type decides whether to connect, prompt for a key or open the editor
     * through onEditRequired.
     */
    public static final void openConnection(ConnectionProfile profile, ConnectionState state, List keys, boolean connectDirectly, ConnectionsViewModel viewModel, Function1 onOpenRemote, Function1 onOpenDesktop, Function1 onOpenTerminal, Function1 onOpenFiles, ValueProducer onEditRequired) {
        String storedSecret = profile.storedSecret;
        boolean local = profile.isLocalSession();
        String password = profile.password;
        String argument = profile.commandArgument;
        String id = profile.id;
        // Local sessions never need credentials and skip every state check below.
        if (local) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        ConnectionState connected = ConnectionState.CONNECTED;
        // The view checks run in the fixed order terminal, files, desktop, remote, and the first
        // match wins. Reordering them changes which screen a profile with several flags opens.
        if (state == connected && profile.opensInTerminalView()) {
            onOpenTerminal.invoke(id);
            return;
        }
        if (state == connected && profile.opensInFileView()) {
            onOpenFiles.invoke(id);
            return;
        }
        if (state == connected && profile.opensInDesktopView()) {
            onOpenDesktop.invoke(id);
            return;
        }
        if (state == connected && profile.opensInRemoteView()) {
            onOpenRemote.invoke(id);
            return;
        }
        // A connected profile of these types is reconnected, not reopened. The argument is the
        // command argument (null becomes ""), else a non-null stored secret, else "". Unlike the
        // disconnected path, a blank stored secret is passed as is here.
        if (state == connected && (profile.isPlainSession() || profile.usesCommandArgument() || profile.isRelaySession() || profile.usesStoredSecret())) {
            if (profile.usesCommandArgument()) {
                if (argument == null) {
                    argument = "";
                }
            } else if (profile.usesStoredSecret() && storedSecret != null) {
                argument = storedSecret;
            } else {
                argument = "";
            }
            ConnectionsViewModel.connect(viewModel, profile, argument, null, null, null, null, 124);
            return;
        }
        // Only a session record in CONNECTED state is reused. Records that are reconnecting or in
        // any other state are passed over, and with none found the tap does nothing.
        if (state == connected) {
            SessionRepository repository = viewModel.sessionRepository;
            Iterator iterator = SessionRepository.sessionsFor(repository, id).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((SessionRecord) candidate).state != ConnectionState9.CONNECTED);
            SessionRecord session = (SessionRecord) candidate;
            if (session == null) {
                return;
            }
            // An attached session is only re-shown by publishing the profile id. A detached one
            // needs the launched re-authentication task instead.
            if (repository.isAttached(session.sessionId)) {
                MutableStateFlow request = viewModel.openSessionRequest;
                request.setValue(id);
                return;
            }
            CoroutineLauncher.launch$default(ResultCallback3.scopeOf(viewModel), null, null, new ReauthTask(viewModel, id, session, null, (byte) 7), 3);
            return;
        }
        if (profile.isPlainSession()) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        // The disconnected path needs a non-null command argument. Without one the editor is
        // opened rather than connecting with "".
        if (profile.usesCommandArgument()) {
            if (argument != null) {
                ConnectionsViewModel.connect(viewModel, profile, argument, null, null, null, null, 124);
                return;
            }
            onEditRequired.invoke();
            return;
        }
        if (profile.isRelaySession()) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        if (profile.usesStoredSecret()) {
            // A null or blank stored secret sends the user to the editor instead of connecting.
            if (storedSecret != null && !TextUtils.isBlank(storedSecret)) {
                ConnectionsViewModel.connect(viewModel, profile, storedSecret, null, null, null, null, 124);
                return;
            }
            onEditRequired.invoke();
            return;
        }
        if (profile.opensInRemoteView()) {
            String remotePassword = profile.remotePassword;
            if (remotePassword != null) {
                ConnectionsViewModel.connect(viewModel, profile, remotePassword, null, null, null, null, 124);
                return;
            }
            onEditRequired.invoke();
            return;
        }
        if (profile.isTunnelSession()) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        if (profile.opensInTerminalView()) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        if (profile.opensInFileView()) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        if (profile.opensInDesktopView()) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        // Direct connection bypasses the username and credential checks below.
        if (connectDirectly) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        // A blank username always opens the editor, even when keys or a password exist.
        if (TextUtils.isBlank(profile.username)) {
            onEditRequired.invoke();
            return;
        }
        checkKeys: {
            // For key-auth profiles, the key prompt comes first unless the profile lists a
            // password method. An empty method list counts as having no password method.
            if (ColorFactory.usesKeyAuth(profile)) {
                List methods = profile.authMethods();
                scanMethods: {
                    if (!methods.isEmpty()) {
                        Iterator iterator = methods.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break scanMethods;
                            }
                        } while (!(((ValueHolder2) iterator.next()) instanceof PasswordAuthMethod));
                        // a password method skips the key prompt
                        break checkKeys;
                    }
                }
                // With no stored keys, a key-auth profile falls through to the password check
                // below.
                if (!keys.isEmpty()) {
                    viewModel.promptForKey(profile);
                    return;
                }
            }
        }
        if (password != null && !TextUtils.isBlank(password)) {
            // A key-auth profile is connected with an empty secret, so the stored password is not
            // sent for it.
            ConnectionsViewModel.connect(viewModel, profile, ColorFactory.usesKeyAuth(profile) ? "" : password, null, null, null, null, 124);
            return;
        }
        // Without a usable password, any stored key leads to the key prompt. Only with neither a
        // password nor keys does the editor open.
        if (!keys.isEmpty()) {
            viewModel.promptForKey(profile);
            return;
        }
        onEditRequired.invoke();
    }

    /** {@link #quickConnect} under the name the quick-connect dialog's Connect button (ConsentUiTask kind 5) uses. */
    public static final void openConnectionUri(String input, ConnectionsViewModel viewModel, List keys, Function1 onConnect, ValueProducer onDismiss, String errorMessage) {
        quickConnect(input, viewModel, keys, onConnect, onDismiss, errorMessage);
    }

    /** Shows or hides the sheet the state stands for (ResetStateAction4 kind 28). */
    public static final void setSheetVisible(MutableState state, boolean visible) {
        state.setValue(visible);
    }

    /**
     * Returns false whenever searching is off, so callers must not use it as a filter outside
     * search. A match is the query found in the nickname, host or username.
     */
    /**
     * The Connections page (PageContentLambda case 0): the connections screen, built by ConnectionsPage. Of the
     * page's open callbacks (TabSelectLambda kinds 0-5, the desktop dispatch, the click and the toggle) the
     * Files page's (kind 2) opens a profile's files and the Mail page's (kind 4) a signed-in mail account; the others, the content slot and the modifier are
     * not read there: ConnectionsPage opens a profile's other pages itself.
     */
    public static void render(ValueProducer onOpenTerminal, ValueProducer onOpenUri, ValueProducer onOpenFiles,
            ValueProducer onOpenFilesPath, ValueProducer onOpenMail, ValueProducer onOpenText, ValueProducer onDispatch,
            ValueProducer onClick, ValueProducer onToggle, kotlin.jvm.functions.Function2 content, Modifier modifier, Composer composer, int changed) {
        ConnectionsPage.render((kotlin.jvm.functions.Function1) onOpenFiles, (kotlin.jvm.functions.Function1) onOpenMail, composer, 0);
    }

    public static final boolean matchesQuery(boolean searching, String query, ConnectionProfile profile) {
        if (searching) {
            // Fields are lowered with Locale.ROOT so the result does not depend on the device
            // language. The query itself is not lowered here. Nickname, host and username must be
            // non-null.
            Locale locale = Locale.ROOT;
            String lowerCase = profile.label.toLowerCase(locale);
            if (!StringUtils.contains(lowerCase, query, false)) {
                String lowerCase2 = profile.host.toLowerCase(locale);
                if (!StringUtils.contains(lowerCase2, query, false)) {
                    String lowerCase3 = profile.username.toLowerCase(locale);
                    if (!StringUtils.contains(lowerCase3, query, false)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }


    /**
     * A centred, full-size column with a 64 dp icon, a title 16 dp below it and a body 4 dp below
     * the title, all in the hint colour.
     */
    public static final void emptyState(Composer parent, int changed) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(569376525);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Modifier fill = DimensionUtils.fillMaxSize;
            Horizontal centered = ComposeKeys.CENTER_HORIZONTALLY;
            MeasurePolicy measurePolicy = ItemStateFactory.create(ColorScheme.CENTER, centered, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = Broadcast.materialize(composer, fill);
            CommonDefaults.COMPANION.getClass();
            composer.startReusableNode();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused and only changed properties are written.
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.update(composer, ComposeKeys.SET_MEASURE_POLICY, measurePolicy);
            ViewUtilsKt.update(composer, ComposeKeys.SET_LOCALS, locals);
            Integer integer = hashCode;
            ViewUtilsKt.update(composer, ComposeKeys.SET_KEY_HASH, integer);
            ViewUtilsKt.reconcileKeyHash(composer);
            ViewUtilsKt.update(composer, ComposeKeys.SET_MODIFIER, modifier);
            ImageVector icon = Alignment.emptyListIcon();
            Modifier base = ComposeUnits.INSTANCE;
            Modifier iconModifier = DimensionUtils.size(base, 64.0f);
            CompositionKey colorsKey = ColorKey.LOCAL_COLORS;
            ComposableIcon.icon(icon, null, iconModifier, ColorScheme4.of(composer, colorsKey).hintColor, composer, 432, 0);
            String title = StringResources.getString(composer, 2131821117);
            CompositionKey typographyKey = ThemeAccess.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ThemeInfo.of(composer, typographyKey).titleStyle;
            long titleColor = ColorScheme4.of(composer, colorsKey).hintColor;
            Text.show(title, Modifiers.padding(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064);
            String body = StringResources.getString(composer, 2131821116);
            TextStyle bodyStyle = ThemeInfo.of(composer, typographyKey).bodyStyle;
            long bodyColor = ColorScheme4.of(composer, colorsKey).hintColor;
            Text.show(body, Modifiers.padding(base, 0.0f, 4.0f, 0.0f, 0.0f, 13), bodyColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block lets this function be called again on its own when its state is
            // invalidated.
            scope.updateScope((kotlin.jvm.functions.Function2) new Action2(changed, (byte) 11));
        }
    }

    public static final void newGroupDialog(int changed, Composer parent, ValueProducer onDismiss, Function1 onCreate) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(-978000311);
        // Both slots are always compared here, because the caller's mask is not consulted before
        // the changedInstance calls.
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed | (composer.changedInstance(onCreate) ? 32 : 16);
        // 18 is the "same" bit of both slots (2 and 16). Only when both callbacks are unchanged
        // and bit 0 is clear is the dialog skipped.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            if (remembered == Composables.EMPTY) {
                remembered = new ComposeLambda3((byte) 18);
                composer.updateRememberedValue(remembered);
            }
            // The typed group name survives configuration changes because it is saveable. It is
            // kept for as long as the dialog stays composed.
            MutableState nameState = (MutableState) ComposableEmpty.rememberSaveable(inputs, (ValueProducer) remembered, composer, 48);
            ScaffoldLayout.alertDialog(onDismiss, CoroutineLauncher.composableLambda(86793361, new ComposeLambda15(onCreate, nameState, (byte) 0), composer), null, CoroutineLauncher.composableLambda(574840467, new ComposeLambda(onDismiss, (byte) 4), composer), null, ResultCallback3.NEW_GROUP_TITLE, CoroutineLauncher.composableLambda(-840572522, new ComposeLambda12(nameState, (byte) 10), composer), null, 0L, 0L, 0L, 0L, null, composer, dirty & 0xe | 0x1b0c30, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeContentLambda(onDismiss, onCreate, changed, (byte) 2));
        }
    }

    public static final void renameGroupDialog(int changed, Composer parent, ValueProducer onDismiss, Function1 onRename, String currentName) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(887109301);
        int dirty;
        // The slot order is currentName, onDismiss, onRename, not the order of the Java
        // parameters.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(currentName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onRename) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            if (remembered == Composables.EMPTY) {
                // The field starts from currentName only the first time. A later currentName while
                // the dialog stays composed does not reset what the user typed.
                remembered = MutableStates.mutableStateOf(currentName);
                composer.updateRememberedValue(remembered);
            }
            MutableState nameState = (MutableState) remembered;
            // Shifting right by 3 moves the onDismiss slot (bits 4 to 6) to bits 1 to 3 for the
            // dialog.
            ScaffoldLayout.alertDialog(onDismiss, CoroutineLauncher.composableLambda(-562074259, new ComposeLambda15(onRename, nameState, (byte) 1), composer), null, CoroutineLauncher.composableLambda(-991732565, new ComposeLambda(onDismiss, (byte) 5), composer), null, ResultCallback3.RENAME_GROUP_TITLE, CoroutineLauncher.composableLambda(-1636220024, new ComposeLambda12(nameState, (byte) 14), composer), null, 0L, 0L, 0L, 0L, null, composer, dirty >> 3 & 0xe | 0x1b0c30, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new SwitchedLambda(changed, onDismiss, onRename, currentName));
        }
    }

    public static final void setStateValue(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * connectionRow under the name the list's rows call (ProxyRenderer, and the first commit's
     * restart body ParamForwardingInvoker): the same arguments with the callbacks typed as plain
     * functions; those that are not ValueProducers already are wrapped.
     */
    public static final void ServerRow(ConnectionProfile profile, int sessionCount, boolean highlighted, Map connectionStates, Map sessionMap, Map profileDetails, Function1 onDetailAction, Map extraStates, boolean connecting,
            boolean menuFlag, boolean unusedFlag, String query, Function0 onClick, Function1 onRename, Function0 onMenuFirst, Function0 onFirstConfirm, Function0 onMenuSecond, Function0 onMenuThird, Function0 onMenuFourth, Function0 onMenuFifth,
            Function0 onSecondConfirm, Function0 onMenuSixth, Function0 onMenuSeventh, Function0 onMenuEighth, Function0 onMenuNinth, boolean reorderEnabled, Modifier modifier, Function0 onDragStart, Function1 onDrag, Function0 onDragEnd, Composer parent,
            int changed, int changed1, int defaults) {
        connectionRow(profile, sessionCount, highlighted, connectionStates, sessionMap, profileDetails, onDetailAction, extraStates, connecting, menuFlag, unusedFlag, query,
                CallbackProducer.of(onClick), onRename, CallbackProducer.of(onMenuFirst), CallbackProducer.of(onFirstConfirm), CallbackProducer.of(onMenuSecond), CallbackProducer.of(onMenuThird),
                CallbackProducer.of(onMenuFourth), CallbackProducer.of(onMenuFifth), CallbackProducer.of(onSecondConfirm), CallbackProducer.of(onMenuSixth), CallbackProducer.of(onMenuSeventh),
                CallbackProducer.of(onMenuEighth), CallbackProducer.of(onMenuNinth), reorderEnabled, modifier, CallbackProducer.of(onDragStart), onDrag, CallbackProducer.of(onDragEnd), parent,
                changed, changed1, defaults);
    }

    public static final void connectionRow(ConnectionProfile profile, int sessionCount, boolean highlighted, Map connectionStates, Map sessionMap, Map profileDetails, Function1 onDetailAction, Map extraStates, boolean connecting,
            boolean menuFlag, boolean unusedFlag, String query, ValueProducer onClick, Function1 onRename, ValueProducer onMenuFirst, ValueProducer onFirstConfirm, ValueProducer onMenuSecond, ValueProducer onMenuThird, ValueProducer onMenuFourth, ValueProducer onMenuFifth,
            ValueProducer onSecondConfirm, ValueProducer onMenuSixth, ValueProducer onMenuSeventh, ValueProducer onMenuEighth, ValueProducer onMenuNinth, boolean reorderEnabled, Modifier modifier, ValueProducer onDragStart, Function1 onDrag, ValueProducer onDragEnd, Composer parent,
            int changed, int changed1, int defaults) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(1320961609);
        int dirty = changed | (composer.changedInstance(profile) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(sessionCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(highlighted) ? 256 : 128;
        }
        dirty |= composer.changed(connectionStates) ? 2048 : 1024;
        dirty |= composer.changed(profileDetails) ? 131072 : 65536;
        dirty |= composer.changedInstance(onDetailAction) ? 1048576 : 524288;
        dirty |= composer.changed(connecting) ? 67108864 : 33554432;
        dirty |= composer.changed(menuFlag) ? 536870912 : 268435456;
        int dirty1 = ((changed1 & 0x30) == 0 ? changed1 | (composer.changed(query) ? 32 : 16) : changed1) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(onRename) ? 2048 : 1024)
                | (composer.changedInstance(onMenuFirst) ? 16384 : 8192) | (composer.changedInstance(onFirstConfirm) ? 131072 : 65536) | (composer.changedInstance(onMenuSecond) ? 1048576 : 524288)
                | (composer.changedInstance(onMenuThird) ? 8388608 : 4194304) | (composer.changedInstance(onMenuFourth) ? 67108864 : 33554432) | (composer.changedInstance(onMenuFifth) ? 536870912 : 268435456);
        int dirty2 = (composer.changedInstance(onSecondConfirm) ? 4 : 2) | (composer.changedInstance(onMenuSixth) ? 32 : 16) | (composer.changedInstance(onMenuSeventh) ? 256 : 128) | (composer.changedInstance(onMenuEighth) ? 2048 : 1024)
                | (composer.changedInstance(onMenuNinth) ? 16384 : 8192);
        int defaultReorder = defaults & 0x2000000;
        // A parameter left to its default has its slot filled with 0b011. That still passes the
        // "same" test, so defaulted parameters never force recomposition.
        dirty2 = (defaultReorder != 0 ? dirty2 | 0x30000 : dirty2 | (composer.changed(reorderEnabled) ? 131072 : 65536)) | (composer.changed(modifier) ? 1048576 : 524288);
        int defaultDragStart = defaults & 0x8000000;
        if (defaultDragStart != 0) {
            dirty2 |= 0xc00000;
        } else {
            dirty2 |= composer.changedInstance(onDragStart) ? 8388608 : 4194304;
        }
        int defaultDrag = defaults & 0x10000000;
        if (defaultDrag != 0) {
            dirty2 |= 0x6000000;
        } else {
            dirty2 |= composer.changedInstance(onDrag) ? 67108864 : 33554432;
        }
        int defaultDragEnd = defaults & 0x20000000;
        dirty2 = defaultDragEnd != 0 ? dirty2 | 0x30000000 : dirty2 | (composer.changedInstance(onDragEnd) ? 536870912 : 268435456);
        ValueProducer dragEnd;
        Function1 drag;
        ValueProducer dragStart;
        // The first mask leaves out the sessionMap and extraStates slots, and the second leaves
        // out unusedFlag. A change to only those never recomposes the row.
        if (composer.shouldExecute((dirty & 0x12090493) != 302580882 || (0x12492491 & dirty1) != 306783376 || (dirty2 & 0x12492493) != 306783378, dirty & 1)) {
            // Reordering is on by default. The default drag callbacks are remembered once, without
            // keys.
            if (defaultReorder != 0) {
                reorderEnabled = true;
            }
            Object empty = Composables.EMPTY;
            if (defaultDragStart != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ComposeLambda3((byte) 19);
                    composer.updateRememberedValue(remembered);
                }
                dragStart = (ValueProducer) remembered;
            } else {
                dragStart = onDragStart;
            }
            if (defaultDrag != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ComposeLambda11((byte) 4);
                    composer.updateRememberedValue(remembered);
                }
                drag = (Function1) remembered;
            } else {
                drag = onDrag;
            }
            if (defaultDragEnd != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ComposeLambda3((byte) 20);
                    composer.updateRememberedValue(remembered);
                }
                dragEnd = (ValueProducer) remembered;
            } else {
                dragEnd = onDragEnd;
            }
            // A profile id missing from the map gives a null state, which falls through to the
            // idle branch below.
            ConnectionState state = (ConnectionState) connectionStates.get(profile.id);
            Object rememberedMenu = composer.rememberedValue();
            if (rememberedMenu == empty) {
                rememberedMenu = MutableStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedMenu);
            }
            MutableState menuState = (MutableState) rememberedMenu;
            Object rememberedRename = composer.rememberedValue();
            if (rememberedRename == empty) {
                rememberedRename = MutableStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedRename);
            }
            MutableState renameDialogState = (MutableState) rememberedRename;
            Object rememberedFirstConfirm = composer.rememberedValue();
            if (rememberedFirstConfirm == empty) {
                rememberedFirstConfirm = MutableStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFirstConfirm);
            }
            MutableState firstConfirmState = (MutableState) rememberedFirstConfirm;
            Object rememberedSecondConfirm = composer.rememberedValue();
            if (rememberedSecondConfirm == empty) {
                rememberedSecondConfirm = MutableStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSecondConfirm);
            }
            MutableState secondConfirmState = (MutableState) rememberedSecondConfirm;
            if ((Boolean) renameDialogState.getValue()) {
                composer.startReplaceGroup(-2016723918);
                String nickname = profile.label;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda14(renameDialogState, (byte) 2);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                // The rename callback is rebuilt only when the onRename slot (bits 10 to 12 of the
                // second mask) reports a change.
                boolean renameChanged = (dirty1 & 0x1c00) == 2048;
                Object rememberedConfirm = composer.rememberedValue();
                if (renameChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new ComposeBlockLambda(onRename, renameDialogState, (byte) 2);
                    composer.updateRememberedValue(rememberedConfirm);
                }
                renameGroupDialog(48, composer, onDismiss, (Function1) rememberedConfirm, nickname);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2016471175);
                composer.endReplaceGroup();
            }
            if ((Boolean) firstConfirmState.getValue()) {
                composer.startReplaceGroup(-2016420397);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda14(firstConfirmState, (byte) 3);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ScaffoldLayout.alertDialog((ValueProducer) rememberedDismiss, CoroutineLauncher.composableLambda(-947233025, new ComposeBlockLambda4(onFirstConfirm, firstConfirmState, (byte) 2), composer), null,
                        CoroutineLauncher.composableLambda(1179144193, new ComposeLambda12(firstConfirmState, (byte) 13), composer), null, ResultCallback3.FIRST_CONFIRM_TITLE,
                        CoroutineLauncher.composableLambda(73742724, new ComposeLambda17(profile, (byte) 5), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2015738087);
                composer.endReplaceGroup();
            }
            if ((Boolean) secondConfirmState.getValue()) {
                composer.startReplaceGroup(-2015672956);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda14(secondConfirmState, (byte) 4);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ScaffoldLayout.alertDialog((ValueProducer) rememberedDismiss, CoroutineLauncher.composableLambda(-422426914, new ComposeBlockLambda4(onSecondConfirm, secondConfirmState, (byte) 1), composer), null,
                        CoroutineLauncher.composableLambda(1703950304, new ComposeLambda12(secondConfirmState, (byte) 12), composer), null, ResultCallback3.SECOND_CONFIRM_TITLE,
                        CoroutineLauncher.composableLambda(598548835, new ComposeLambda17(profile, (byte) 3), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2014791719);
                composer.endReplaceGroup();
            }
            MeasurePolicy boxPolicy = ScrollStateFactory.create(ComposeKeys.TOP_START, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = Broadcast.materialize(composer, modifier);
            CommonDefaults.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory nodeFactory = AlignmentSpec.NODE_FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ViewUtilsKt.update(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = ComposeKeys.SET_LOCALS;
            ViewUtilsKt.update(composer, setLocals, locals);
            Integer integer = hashCode;
            NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
            ViewUtilsKt.update(composer, setKeyHash, integer);
            ViewUtilsKt.reconcileKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ViewUtilsKt.update(composer, setModifier, boxModifier);
            VerticalBias centerVertically = ComposeKeys.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = LayoutFactory.create(ColorScheme.START, centerVertically, composer, 48);
            int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier base = ComposeUnits.INSTANCE;
            Modifier rowModifier = Broadcast.materialize(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.update(composer, setMeasurePolicy, rowPolicy);
            ViewUtilsKt.update(composer, setLocals, rowLocals);
            NodeUpdater.setKeyHash(rowHashCode, composer, setKeyHash, composer);
            ViewUtilsKt.update(composer, setModifier, rowModifier);
            // The drag handle appears only for rows with no open sessions and only when reordering
            // is enabled.
            if (sessionCount == 0 && reorderEnabled) {
                composer.startReplaceGroup(1039790641);
                // The pointer handler reads the drag callbacks through updated state. A new lambda
                // from the caller is then picked up without restarting the running gesture
                // handler.
                MutableState dragStartState = MutableStates.rememberUpdatedState(dragStart, composer);
                MutableState dragState = MutableStates.rememberUpdatedState(drag, composer);
                MutableState dragEndState = MutableStates.rememberUpdatedState(dragEnd, composer);
                HapticFeedback deviceInfo = (HapticFeedback) composer.consume(Listeners.LOCAL_DEVICE_INFO);
                ImageVector handleIcon = ColorFactory2.dragHandleIcon;
                // The handle icon is built once, on first use, and cached in a static field for
                // every later row.
                if (handleIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.DragHandle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = ColorBoxes.DEFAULT_FILL;
                    SolidColorBrush brush = new SolidColorBrush(ColorValues.BLACK);
                    PathBuilder2 path = new PathBuilder2((byte) 3);
                    // Two bars 16 units wide and 2 units tall, at y 9 to 11 and y 13 to 15, on a
                    // 24 by 24 viewport.
                    path.moveTo(20.0f, 9.0f);
                    path.horizontalLineTo(4.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineToRelative(16.0f);
                    path.verticalLineTo(9.0f);
                    path.close();
                    path.moveTo(4.0f, 15.0f);
                    path.horizontalLineToRelative(16.0f);
                    path.verticalLineToRelative(-2.0f);
                    path.horizontalLineTo(4.0f);
                    path.verticalLineTo(15.0f);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, brush);
                    handleIcon = builder.build();
                    ColorFactory2.dragHandleIcon = handleIcon;
                }
                String description = StringResources.getString(composer, 2131821432);
                long tint = ColorScheme4.of(composer, ColorKey.LOCAL_COLORS).iconColor;
                Modifier handleModifier = Modifiers.padding(DimensionUtils.size(base, 32.0f), 4.0f, 0.0f, 0.0f, 0.0f, 14);
                // The handler is rebuilt when the device info or any of the three state holders
                // changes.
                boolean handlerChanged = composer.changedInstance(deviceInfo) | composer.changed(dragStartState) | composer.changed(dragEndState) | composer.changed(dragState);
                Object rememberedHandler = composer.rememberedValue();
                if (handlerChanged || rememberedHandler == empty) {
                    rememberedHandler = new ComposeLambda8(deviceInfo, dragStartState, dragEndState, dragState);
                    composer.updateRememberedValue(rememberedHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
                ComposableIcon.icon(handleIcon, description, ShapeFactory.pointerInput(handleModifier, Unit.INSTANCE, handler), tint, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1041530051);
                composer.endReplaceGroup();
            }
            // The session badge appears only when at least one session exists. It takes the place
            // of the drag handle, which is hidden in that case.
            if (sessionCount > 0) {
                composer.startReplaceGroup(1041596577);
                long badgeColor = ColorScheme4.of(composer, ColorKey.LOCAL_COLORS).dividerColor;
                Modifier badgeModifier = Modifiers.padding(DimensionUtils.height(DimensionUtils.width(base, 24.0f), 56.0f), 12.0f, 0.0f, 0.0f, 0.0f, 14);
                // Rebuilt when the colour changes or the highlighted slot (bits 7 to 9) reports a
                // change.
                boolean badgeChanged = composer.changed(badgeColor) | (dirty & 0x380) == 256;
                Object rememberedBadge = composer.rememberedValue();
                if (badgeChanged || rememberedBadge == empty) {
                    rememberedBadge = new ComposeLambda9(badgeColor, highlighted);
                    composer.updateRememberedValue(rememberedBadge);
                }
                ColorFactory2.sessionBadge(badgeModifier, (Function1) rememberedBadge, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1042767075);
                composer.endReplaceGroup();
            }
            Modifier statusBoxModifier = DimensionUtils.width(base, 28.0f);
            MeasurePolicy statusPolicy = ScrollStateFactory.create(ComposeKeys.CENTER, false);
            int statusHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap statusLocals = composer.getCurrentCompositionLocalMap();
            Modifier statusModifier = Broadcast.materialize(composer, statusBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.update(composer, setMeasurePolicy, statusPolicy);
            ViewUtilsKt.update(composer, setLocals, statusLocals);
            NodeUpdater.setKeyHash(statusHashCode, composer, setKeyHash, composer);
            ViewUtilsKt.update(composer, setModifier, statusModifier);
            // A connect in progress takes precedence over the stored state. RECONNECTING shows a
            // smaller spinner. Any state other than CONNECTED or ERROR, including null for an
            // unknown id, shows the idle dot.
            if (connecting) {
                composer.startReplaceGroup(1157178227);
                ProgressIndicators.circular(DimensionUtils.size(base, 24.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                composer.endReplaceGroup();
            } else if (state == ConnectionState.RECONNECTING) {
                composer.startReplaceGroup(1157183047);
                ProgressIndicators.circular(DimensionUtils.size(base, 12.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58);
                composer.endReplaceGroup();
            } else if (state == ConnectionState.CONNECTED) {
                composer.startReplaceGroup(1513091804);
                List palette = ConnectionScreenKt.GROUP_COLORS;
                int size = palette.size();
                // colorIndex is 1-based. 1 to the palette size (8) picks GROUP_COLORS[colorIndex -
                // 1]. 0, negative or larger values use the fixed fallback colour. For example,
                // colorIndex 3 uses palette entry 2 and colorIndex 9 uses the fallback.
                int colorIndex = profile.colorTag;
                long dotColor = 1 <= colorIndex && colorIndex <= size ? ((ColorValues) palette.get(colorIndex - 1)).value : ColorFactory.color(4283215696L);
                ComposableIcon.icon(Alignment.statusDot(), StringResources.getString(composer, 2131821483), DimensionUtils.size(base, 12.0f), dotColor, composer, 384, 0);
                composer.endReplaceGroup();
            } else if (state == ConnectionState.ERROR) {
                composer.startReplaceGroup(1513665366);
                ImageVector dot = Alignment.statusDot();
                String description = StringResources.getString(composer, 2131821485);
                long errorColor = ColorFactory.color(4294198070L);
                ComposableIcon.icon(dot, description, DimensionUtils.size(base, 12.0f), errorColor, composer, 3456, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1513967647);
                ImageVector dot = Alignment.statusDot();
                String description = StringResources.getString(composer, 2131821484);
                long idleColor = ColorScheme4.of(composer, ColorKey.LOCAL_COLORS).iconColor;
                ComposableIcon.icon(dot, description, DimensionUtils.size(base, 12.0f), idleColor, composer, 384, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
            FilterOptions weight = new FilterOptions(1.0f, true);
            Object rememberedLongClick = composer.rememberedValue();
            if (rememberedLongClick == empty) {
                rememberedLongClick = new ComposeLambda14(menuState, (byte) 0);
                composer.updateRememberedValue(rememberedLongClick);
            }
            // Long press opens the row menu; a plain click calls onClick.
            Modifier itemModifier = ClickableFactory.combinedClickable(weight, (ValueProducer) rememberedLongClick, onClick, 239);
            ListItems.listItem(CoroutineLauncher.composableLambda(-948948223, new ComposeLambda17(profile, (byte) 4), composer), itemModifier, CoroutineLauncher.composableLambda(-1245008290, new ComposeLambda7((byte) 4, sessionCount, profile, query), composer),
                    null, CoroutineLauncher.composableLambda(-1442381668, new ComposeLambda5(profileDetails, profile, onDetailAction, (byte) 8), composer), null, composer, 199686, 468);
            composer.endNode();
            boolean menuExpanded = (Boolean) menuState.getValue();
            Object rememberedMenuDismiss = composer.rememberedValue();
            if (rememberedMenuDismiss == empty) {
                rememberedMenuDismiss = new ComposeLambda14(menuState, (byte) 1);
                composer.updateRememberedValue(rememberedMenuDismiss);
            }
            DropdownMenus.menu(menuExpanded, (ValueProducer) rememberedMenuDismiss, null, 0L, null, null, null, 0L, 0.0f,
                    CoroutineLauncher.composableLambda(1694924222,
                    new ComposeBlockLambda5(onMenuFirst, onMenuSecond, profile, onMenuSixth, state, onMenuFifth, onMenuSeventh, onMenuEighth, onMenuNinth, onMenuThird, menuFlag, onMenuFourth, menuState, renameDialogState, secondConfirmState, firstConfirmState), composer), composer, 48, 2044);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // When skipped, the restart lambda receives the caller's own drag callbacks, not the
            // remembered defaults.
            dragStart = onDragStart;
            drag = onDrag;
            dragEnd = onDragEnd;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ServerRow(profile, sessionCount, highlighted, connectionStates, sessionMap, profileDetails, onDetailAction, extraStates, connecting, menuFlag, unusedFlag, query, onClick, onRename, onMenuFirst, onFirstConfirm, onMenuSecond, onMenuThird, onMenuFourth, onMenuFifth,
                    onSecondConfirm, onMenuSixth, onMenuSeventh, onMenuEighth, onMenuNinth, reorderEnabled, modifier, dragStart, drag, dragEnd, changed, changed1, defaults));
        }
    }

    public static final IntRange groupRange(ArrayList groupIndices, SnapshotStateList order, int position) {
        // The range runs from a header's list position to just before the next header, or to the
        // end of the list for the last group. With header positions [0, 3] and 6 entries, position
        // 0 gives 0..2 and position 1 gives 3..5. position must be a valid index into
        // groupIndices.
        Integer next = (Integer) CollectionUtils.getOrNull(position + 1, groupIndices);
        return new IntRange(((Number) groupIndices.get(position)).intValue(), (next != null ? next.intValue() : order.size()) - 1, 1);
    }

    /**
     * Writes the current on-screen order back through the view model. Headers receive consecutive
     * group indexes (0, 1, 2, ...) in list order. Profile entries receive consecutive order
     * indexes that skip headers. Each write is its own launched job, so the writes are not awaited
     * and not ordered relative to one another.
     */
    public static final void persistOrder(SnapshotStateList order, ConnectionsViewModel viewModel, ArrayList profiles) {
        ListIterator iterator = order.listIterator();
        String currentGroup = null;
        int groupIndex = 0;
        int orderIndex = 0;
        while (true) {
            ListIterator view = iterator;
            if (!view.hasNext()) {
                return;
            }
            String entry = (String) view.next();
            // A header sets the group that every following profile entry belongs to, until the
            // next header.
            if (StringUtils.startsWith(entry, "group-", false)) {
                currentGroup = TextUtils.removePrefix(entry, "group-");
                CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, null, new SendRequestJob(viewModel, currentGroup, groupIndex, null, (byte) 0), 3);
                groupIndex++;
                continue;
            }
            // Linear search by id for each entry, so the cost grows with entries times profiles.
            // An id with no matching profile is skipped but still takes an order index.
            Iterator profileIterator = profiles.iterator();
            Object candidate;
            do {
                if (!profileIterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = profileIterator.next();
            } while (!Objects2.areEqual(((ConnectionProfile) candidate).id, entry));
            ConnectionProfile existing = (ConnectionProfile) candidate;
            if (existing != null) {
                // A profile whose group differs from the header it now sits under is moved into
                // that group with its new order index in one update. Entries before any header get
                // a null group.
                if (!Objects2.areEqual(existing.groupId, currentGroup)) {
                    viewModel.updateProfile(ConnectionProfile.copy(existing, null, null, null, 0, null, null, null, null, null, false, false, 0, null, orderIndex, null,
                            null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0,
                            null, null, null, false, null, false, 0, false, null, null, false, false, false, null, null,
                            false, null, null, null, null, null, false, null, 0, null, null, null, false, null, null,
                            null, 0, null, null, currentGroup, null, null, false, null, null, null, null, null, 0, 0, false, null,
                            null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
                            null, false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                            null, false, 0, false, false, false, null, 0, null, false, null, false, null, null, null, 0,
                            -8193, -1, -5, -1));
                } else {
                    // When the group is unchanged, only the position is sent, as a separate job
                    // keyed by profile id.
                    CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, null, new SendRequestJob(viewModel, entry, orderIndex, null, (byte) 1), 3);
                }
            }
            // Counts every non-header entry, including ids that matched no profile. For example,
            // [p1, group-a, p2] gives p1 index 0 with no group, group a index 0, and p2 index 1.
            orderIndex++;
        }
    }

    /**
     * Swaps the named group, header and members, with the neighbouring group above (moveUp) or
     * below. The result is written back to the live list, to manualOrder and, through
     * persistOrder, to the view model. An unknown group id, or a move past the first or last
     * group, leaves everything unchanged.
     */
    public static final void moveGroup(SnapshotStateList order, MutableState manualOrder, ConnectionsViewModel viewModel, ArrayList profiles, String groupId, boolean moveUp) {
        IntProgression indices = new IntRange(0, order.size() - 1, 1);
        ArrayList groupPositions = new ArrayList<>();
        Iterator iterator = indices.iterator();
        // Collects the list positions of every header, in list order. For example, [group-a, p1,
        // group-b, p2, p3, group-c] gives [0, 2, 5].
        while (((IntProgressionIterator) iterator).hasNext) {
            Object position = ((IntIterator) iterator).next();
            if (StringUtils.startsWith((String) order.get(((Number) position).intValue()), "group-", false)) {
                groupPositions.add(position);
            }
        }
        // This is the group's rank among the headers, not its list position. An id with no header
        // gives -1 here, because order.indexOf returns -1 and -1 is not among the positions.
        int indexOf = groupPositions.indexOf(order.indexOf("group-".concat(groupId)));
        int targetIndex;
        if (moveUp) {
            targetIndex = indexOf - 1;
        } else {
            targetIndex = indexOf + 1;
        }
        ArrayList newOrder;
        // Both the group and its target neighbour must be real headers. Otherwise newOrder stays
        // null and the method returns before touching any state.
        if (indexOf >= 0 && targetIndex >= 0 && targetIndex < groupPositions.size()) {
            // The first range always belongs to the earlier of the two groups, whatever the
            // direction. With the example above, moving b up gives a first range of 0..1 and a
            // second range of 2..4.
            IntRange firstRange = groupRange(groupPositions, order, Math.min(indexOf, targetIndex));
            int firstStart = firstRange.first;
            IntRange secondRange = groupRange(groupPositions, order, Math.max(indexOf, targetIndex));
            int secondEnd = secondRange.last;
            // Entries before the first header, and everything after the second group, keep their
            // places. Only the two adjacent blocks trade positions.
            List beforeFirst = order.subList(0, firstStart);
            boolean secondEmpty = secondRange.isEmpty();
            List emptyList = EmptyList.INSTANCE;
            // the later group is placed before the earlier one
            ArrayList withSecond = CollectionUtils.plusAll(secondEmpty ? emptyList : CollectionUtils.toList(order.subList(secondRange.first, secondEnd + 1)), beforeFirst);
            ArrayList withFirst = CollectionUtils.plusAll(!firstRange.isEmpty() ? CollectionUtils.toList(order.subList(firstStart, firstRange.last + 1)) : emptyList, withSecond);
            secondEnd++;
            // The tail view is taken from the old list here, so the result must be complete before
            // the list is cleared below. The example becomes [group-b, p2, p3, group-a, p1,
            // group-c].
            newOrder = CollectionUtils.plusAll(order.subList(secondEnd, order.size()), withFirst);
        } else {
            newOrder = null;
        }
        if (newOrder == null) {
            return;
        }
        // The list is cleared only after newOrder has been fully built from the old contents.
        // Clearing first would leave the sublist views with nothing to copy.
        order.clear();
        order.addAll(newOrder);
        manualOrder.setValue(newOrder);
        // Persisting runs over the whole reordered list, so the order index of every group and
        // profile is re-sent, not just the two moved blocks.
        persistOrder(order, viewModel, profiles);
    }

    /** moveGroup under the name the group row's move actions (DeferredSyncTask) call. */
    public static final void moveGroupItem(SnapshotStateList order, MutableState manualOrder, ConnectionsViewModel viewModel, ArrayList profiles, String groupId, boolean moveUp) {
        moveGroup(order, manualOrder, viewModel, profiles, groupId, moveUp);
    }

    /**
     * Kotlin's IntRange under the name this file builds a range with (start, end inclusive, step),
     * read through IntProgression's first and last fields and iterated by IntProgressionIterator;
     * nested, since a package class of that name would hide Kotlin's from the package's Kotlin files.
     */
    public static class IntRange extends IntProgression {
        public IntRange(int start, int endInclusive, int step) {
            super(start, endInclusive, step);
        }

        @Override
        public IntProgressionIterator iterator() {
            return new IntProgressionIterator(first, last, step);
        }
    }

    public static final void updateStateValue(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final void groupIdentityDialog(String groupName, List identities, String selectedIdentityId, ValueProducer onDismiss, Function1 onSelect, Composer parent, int changed) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(1178991813);
        int dirty;
        // Each parameter owns a 3-bit slot in the change mask: slot n holds 4 << 3n when the value
        // differs from the last call and 2 << 3n when it is the same. A slot the caller already
        // filled (non-zero) is trusted and not compared again.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(groupName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // When the caller sets 0x40, the list is compared by instance instead of by equality.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(identities) : composer.changedInstance(identities)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(selectedIdentityId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 16384 : 8192;
        }
        // 9362 is the "same" bit of all five slots (2, 16, 128, 1024, 8192) with bit 0 clear. Any
        // slot reporting a change, or bit 0 set, runs the body instead of skipping it.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Shifting right by 9 moves the onDismiss slot (bits 9 to 11) to bits 1 to 3, the
            // first parameter slot of the dialog.
            ScaffoldLayout.alertDialog(onDismiss, ResultCallback3.GROUP_DIALOG_CONFIRM, null, CoroutineLauncher.composableLambda(853718799, new ComposeLambda(onDismiss, (byte) 6), composer), null, CoroutineLauncher.composableLambda(-1544269039, new TitleLambda(groupName, (byte) 8), composer), CoroutineLauncher.composableLambda(-595779310, new IdentityListLambda(onSelect, selectedIdentityId, identities), composer), null, 0L, 0L, 0L, 0L, null, composer, dirty >> 9 & 0xe | 0x1b0c30, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda2(groupName, identities, selectedIdentityId, onDismiss, onSelect, changed, (byte) 1));
        }
    }


    /** groupHeader under the name the list's group row (EditorScreenContent kind 1) calls. */
    public static final void groupSection(ConnectionGroup group, int memberCount, boolean connecting, String progress, List identities, ValueProducer onToggle, Function1 onRename, ValueProducer onDelete, Function1 onIdentitySelected, ValueProducer onConnectAll, ValueProducer onMoveUp, ValueProducer onMoveDown, Composer composer, int changed) {
        groupHeader(group, memberCount, connecting, progress, identities, onToggle, onRename, onDelete, onIdentitySelected, onConnectAll, onMoveUp, onMoveDown, composer, changed);
    }

    public static final void groupHeader(ConnectionGroup group, int memberCount, boolean expanded, String label, List identities, ValueProducer onToggle, Function1 onRename, ValueProducer onDelete, Function1 onIdentitySelected, ValueProducer onMoveUp, ValueProducer onMoveDown, ValueProducer onAddConnection, Composer parent, int changed) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(1899340562);
        int dirty = changed | (composer.changedInstance(group) ? 4 : 2) | (composer.changed(memberCount) ? 32 : 16) | (composer.changed(expanded) ? 256 : 128) | (composer.changed(label) ? 2048 : 1024)
                | (composer.changed(identities) ? 16384 : 8192) | (composer.changedInstance(onToggle) ? 131072 : 65536) | (composer.changedInstance(onRename) ? 1048576 : 524288)
                | (composer.changedInstance(onDelete) ? 8388608 : 4194304) | (composer.changedInstance(onIdentitySelected) ? 67108864 : 33554432) | (composer.changedInstance(onMoveUp) ? 536870912 : 268435456);
        int dirty1 = (composer.changedInstance(onMoveDown) ? 4 : 2) | (composer.changedInstance(onAddConnection) ? 32 : 16);
        // The body is skipped only when all ten slots of the first mask and both slots of the
        // second report no change.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            Object empty = Composables.EMPTY;
            if (remembered == empty) {
                remembered = MutableStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState menuState = (MutableState) remembered;
            Object rememberedRename = composer.rememberedValue();
            if (rememberedRename == empty) {
                rememberedRename = MutableStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedRename);
            }
            MutableState renameDialogState = (MutableState) rememberedRename;
            Object rememberedIdentity = composer.rememberedValue();
            if (rememberedIdentity == empty) {
                rememberedIdentity = MutableStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedIdentity);
            }
            MutableState identityDialogState = (MutableState) rememberedIdentity;
            // Each dialog branch, shown or not, opens a group with its own key. The slot table
            // then keeps the same shape whether or not the dialog is visible.
            if (((Boolean) renameDialogState.getValue()).booleanValue()) {
                composer.startReplaceGroup(1356295979);
                String name = group.label;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda10(renameDialogState, (byte) 26);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                // The rename callback is rebuilt only when the onRename slot reports a change (4
                // << 18). Otherwise the remembered lambda keeps capturing the earlier onRename.
                boolean renameChanged = (dirty & 0x380000) == 1048576;
                Object rememberedConfirm = composer.rememberedValue();
                if (renameChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new ComposeBlockLambda(onRename, renameDialogState, (byte) 0);
                    composer.updateRememberedValue(rememberedConfirm);
                }
                // 48 fills renameGroupDialog's onDismiss slot, so it does not compare the
                // remembered dismiss lambda. The name and onRename are still compared.
                renameGroupDialog(48, composer, onDismiss, (Function1) rememberedConfirm, name);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1356546800);
                composer.endReplaceGroup();
            }
            if (((Boolean) identityDialogState.getValue()).booleanValue()) {
                composer.startReplaceGroup(1356587193);
                String name = group.label;
                String identityId = group.identityId;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda10(identityDialogState, (byte) 27);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                // Same rule for onIdentitySelected, whose slot starts at bit 24.
                boolean selectChanged = (dirty & 0xe000000) == 67108864;
                Object rememberedSelect = composer.rememberedValue();
                if (selectChanged || rememberedSelect == empty) {
                    rememberedSelect = new ComposeBlockLambda(onIdentitySelected, identityDialogState, (byte) 1);
                    composer.updateRememberedValue(rememberedSelect);
                }
                // The identities slot (bits 12 to 14 here) is moved to bits 4 to 6,
                // groupIdentityDialog's identities slot. 0xc00 pre-fills its onDismiss slot. The
                // name and selected id are still compared there.
                groupIdentityDialog(name, identities, identityId, onDismiss, (Function1) rememberedSelect, composer, dirty >> 9 & 0x70 | 0xc00);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1356916816);
                composer.endReplaceGroup();
            }
            MeasurePolicy boxPolicy = ScrollStateFactory.create(ComposeKeys.TOP_START, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier base = ComposeUnits.INSTANCE;
            Modifier boxModifier = Broadcast.materialize(composer, base);
            CommonDefaults.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.update(composer, ComposeKeys.SET_MEASURE_POLICY, boxPolicy);
            ViewUtilsKt.update(composer, ComposeKeys.SET_LOCALS, locals);
            Integer integer = hashCode;
            ViewUtilsKt.update(composer, ComposeKeys.SET_KEY_HASH, integer);
            ViewUtilsKt.reconcileKeyHash(composer);
            ViewUtilsKt.update(composer, ComposeKeys.SET_MODIFIER, boxModifier);
            Object rememberedLongClick = composer.rememberedValue();
            if (rememberedLongClick == empty) {
                rememberedLongClick = new ComposeLambda10(menuState, (byte) 28);
                composer.updateRememberedValue(rememberedLongClick);
            }
            // Long press opens the group menu; a plain click toggles the group.
            Modifier rowModifier = ClickableFactory.combinedClickable(base, (ValueProducer) rememberedLongClick, onToggle, 239);
            ListItems.listItem(CoroutineLauncher.composableLambda(-817254538, new ComposeBlockLambda2(group, memberCount, (byte) 0), composer), rowModifier, null, null,
                    CoroutineLauncher.composableLambda(1616217339, new ComposeBlockLambda3(expanded, label, onMoveUp, onToggle, group), composer), null, composer, 196614, 476);
            boolean menuExpanded = (Boolean) menuState.getValue();
            Object rememberedMenuDismiss = composer.rememberedValue();
            if (rememberedMenuDismiss == empty) {
                rememberedMenuDismiss = new ComposeLambda10(menuState, (byte) 29);
                composer.updateRememberedValue(rememberedMenuDismiss);
            }
            DropdownMenus.menu(menuExpanded, (ValueProducer) rememberedMenuDismiss, null, 0L, null, null, null, 0L, 0.0f,
                    CoroutineLauncher.composableLambda(-1218766019, new GroupMenuContent(onMoveUp, onMoveDown, onAddConnection, identities, onDelete, menuState, renameDialogState, identityDialogState), composer), composer, 48, 2044);
            composer.endNode();
            SizeConvertKt.divider(null, 0.0f, 0L, composer, 0, 7);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ServerListContent(group, memberCount, expanded, label, identities, onToggle, onRename, onDelete, onIdentitySelected, onMoveUp, onMoveDown, onAddConnection, changed));
        }
    }

    /** {@link #filterCollapsedGroups} under the name the connection list's body (FilteredGroupList) calls. */
    public static final ArrayList visibleEntries(List order, Set collapsedGroups, String keptId) {
        return filterCollapsedGroups(order, collapsedGroups, keptId);
    }

    /** {@link #matchesQuery} under the name the connection list's filter (FilteredGroupList) calls. */
    public static final boolean matchesFilter(boolean searching, String query, ConnectionProfile profile) {
        return matchesQuery(searching, query, profile);
    }
}
