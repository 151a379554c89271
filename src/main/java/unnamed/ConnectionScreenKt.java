/*
 * Builds the connections screen in Compose and keeps the rules behind it: which list entries are
 * visible, which SSH identity a profile uses, what a tap on a profile does, and how typed text
 * becomes a one-off connection. connectionsScreen gets the ConnectionsViewModel, collects its
 * flows as state, starts one effect per navigation request, message or permission check, composes
 * each dialog whose state is set, and then hands the list body its states inside a scaffold. The
 * list order is one list of strings: "group-" plus a group id for each header, followed by the ids
 * of that group's profiles. filterCollapsedGroups, groupRange, moveGroup and persistOrder all rely
 * on that layout, and moveGroup writes the reordered list back before persistOrder saves it
 * through the view model. connectionRow and groupHeader keep their menu and dialog visibility in
 * remembered booleans, and those are read in a fixed order on every composition.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.window.DialogProperties;
import kotlinx.coroutines.flow.StateFlow;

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
     * Eight colours used by two lookups. A connected row's status dot takes entry colorTag − 1
     * when colorTag is 1 to 8. connectionsScreen gives each profile with a live session the entry
     * at its first-seen index modulo 8. Adding, removing or reordering entries changes both
     * mappings, so a saved colorTag would then point at a different colour.
     */
    public static final List GROUP_COLORS = ListUtils.listOf(new ColorValues[]{new ColorValues(ColorFactory.color(4282557941L)), new ColorValues(ColorFactory.color(4284922730L)), new ColorValues(ColorFactory.color(4294930499L)), new ColorValues(ColorFactory.color(4289415100L)), new ColorValues(ColorFactory.color(4294953512L)), new ColorValues(ColorFactory.color(4280731354L)), new ColorValues(ColorFactory.color(4293874512L)), new ColorValues(ColorFactory.color(4287458915L))});

    /**
     * Returns the entries of order that stay visible, in their original order. A "group-" entry is
     * always kept and decides whether the rows after it are hidden: they are hidden when the id
     * after the prefix is in the set, whatever the parameter is called. A hidden row survives only
     * if it equals keptId. Example: order [group-a, p1, p2, group-b, p3], set {a}, keptId p2 gives
     * [group-a, p2, group-b, p3]. Rows before the first header are never hidden, and a null keptId
     * matches no row.
     */
    public static final ArrayList filterCollapsedGroups(List order, Set expandedGroups, String keptId) {
        ArrayList result = new ArrayList<>();
        Iterator iterator = order.iterator();
        // Holds the verdict of the most recent header for each row that follows it, until the next
        // header replaces it. It starts false, which is why rows before any header always stay.
        boolean hidden = false;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            String entry = (String) item;
            // Headers are recognised only by this prefix, the same one persistOrder and moveGroup
            // test. A profile id that began with "group-" would therefore be read as a header.
            // Each entry is cast to String, so any other element type throws ClassCastException.
            boolean isGroup = StringUtils.startsWith(entry, "group-", false);
            boolean keep = true;
            if (isGroup) {
                // Only the flag changes on a header. The header itself falls through with keep
                // still true, so a hidden group still shows its header row.
                hidden = expandedGroups.contains(StringUtils.removePrefix(entry, "group-"));
            } else if (hidden && !entry.equals(keptId)) {
                keep = false;
            }
            if (keep) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Finds the SSH identity a profile uses. A profile identityId of "__none__" means none, and
     * null is returned at once without looking at the group. A null identityId falls back to the
     * group found in groups by groupId, where null or "__none__" also mean none. The chosen id is
     * matched against identities by id, and the first match is returned; no match gives null.
     * Example: a profile with a null identityId in group g, where g has identityId "k1", and
     * identities [k0, k1] gives k1.
     */
    public static final SshIdentity resolveIdentity(ConnectionProfile profile, LinkedHashMap groups, List identities) {
        String identityId = profile.identityId;
        boolean disabled = Objects2.areEqual(identityId, "__none__");
        Object found = null;
        if (!disabled) {
            if (identityId == null) {
                // fall back to the identity of the profile's group
                ConnectionGroup group = (ConnectionGroup) groups.get(profile.groupId);
                // A groupId that names no entry in groups, including a null groupId, leaves the
                // profile with no identity rather than failing.
                if (group != null) {
                    identityId = group.identityId;
                    // A group set to "__none__" is treated the same as a group with no identity.
                    // Both cases clear identityId, so the search below is skipped and null is
                    // returned.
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
                // found stays null when no identity in the list carries the id, so a dangling
                // identityId quietly resolves to no identity.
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

    public static final void quickConnect(String input, ConnectionsViewModel viewModel, List keys, Function1 onConnect, ValueProducer onDismiss, String errorMessage) {
        String normalized = UriText.normalize(input, input);
        ConnectionProfile profile;
        if (!StringUtils.textEquals(normalized, "shizuku") && !StringUtils.textEquals(normalized, "shizuku://")) {
            Pattern2 pattern = ConnectionUri.PATTERN;
            // Parsing uses the trimmed input, while the Shizuku test above used the normalized
            // text. Blank input fails before the pattern is even tried.
            String trimmed = TextUtils.trim(input).toString();
            ConnectionUri uri;
            if (!TextUtils.isBlank(trimmed)) {
                MatchResultHolder match = ConnectionUri.PATTERN.find(trimmed);
                if (match != null) {
                    String user = (String) ((MatchGroups) match.groupValues()).get(1);
                    String host = (String) ((MatchGroups) match.groupValues()).get(2);
                    CharSequence portText = (CharSequence) ((MatchGroups) match.groupValues()).get(3);
                    // An empty third group becomes "22", so a match with no port part connects on
                    // port 22. A match whose third group is "2222" uses 2222. Text that is not a
                    // base-10 integer gives null, which fails the whole parse instead of falling
                    // back to 22.
                    Integer port = StringUtils.toIntOrNull(10, (String) (portText.length() == 0 ? "22" : portText));
                    if (port != null) {
                        int portValue = port;
                        // A host of only whitespace is rejected here, so ConnectionUri never sees
                        // one.
                        if (!TextUtils.isBlank(host)) {
                            // ConnectionUri's constructor may reject the values with
                            // IllegalArgumentException. That is handled like a failed match,
                            // reaching the error message instead of propagating.
                            try {
                                uri = new ConnectionUri(host, portValue, user, null, null, null, false, null, null, null, 4088);
                            } catch (IllegalArgumentException e) {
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
                profile = new ConnectionProfile(null, Strings.concat(uri.user, "@", uri.host), uri.host, uri.port, uri.user, null, null, null, false, null, null, null,
                        null, 0, null, null, null, null, false, null, null, false, false, 0, null, null, null, null,
                        null, false, null, null, null, null, null, false, null, 0, null, null, null, null, null, null,
                        null, null, 0, 0, false, null, null, null, null, null, null, false, null, false, null, false,
                        null, null, null, null, null, null, null, false, null, false, null, 0, null, -31, -1, -1, -1);
            }
        } else {
            // Fixed values for the local shell: label "Shizuku Shell", host "localhost", port 0,
            // empty user, and the strings "LOCAL" and "SHIZUKU" in two later fields.
            profile = new ConnectionProfile(null, "Shizuku Shell", "localhost", 0, "", null, null, null, false, "LOCAL", null, null, null,
                    0, null, null, null, null, false, null, null, false, false, 0, null, null, null, null, null, false,
                    null, null, null, null, null, false, null, 0, null, null, null, null, null, null, null, null, 0, 0,
                    false, null, null, null, null, null, null, false, "SHIZUKU", false, null, false, null, null, null,
                    null, null, null, null, false, null, false, null, 0, null, -16415, -1, -16777217, -1);
        }
        // Failure path: only the error flow is set. onDismiss is not called, so the quick-connect
        // dialog stays open and can show errorMessage.
        if (profile == null) {
            MutableStateFlow error = viewModel.quickConnectError;
            error.setValue(errorMessage);
            return;
        }
        // The dialog is dismissed before the connect step runs, so a key prompt or navigation
        // triggered below does not open on top of it.
        onDismiss.invoke();
        ConnectionProfile connectionProfile = ConnectionProfile.copy(profile, null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null, null, null,
                0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null, null, null, false,
                null, false, 0, false, null, null, false, false, false, null, null, false, null, null, null, null, null,
                false, null, 0, null, null, null, false, null, null, null, 0, null, null, null, null, null, false, null,
                null, null, null, null, 0, 0, false, null, null, null, null, null, null, null, null, false, null, false,
                null, false, null, null, null, null, false, null, null, null, null, null, null, false, null, false,
                null, null, null, null, null, false, 0, false, false, false, null, 0, null, false, null, false, null,
                null, null, 0, -1, -1, -1, -1);
        // The copy, not the parsed profile, is flagged ephemeral before any of the three branches
        // below receives it.
        connectionProfile.ephemeral = true;
        // Local sessions connect at once with an empty argument and no key or password step.
        // Otherwise a non-empty keys list sends the profile to promptForKey, and only an empty
        // list hands it to onConnect.
        if (connectionProfile.isLocalSession()) {
            ConnectionsViewModel.connect(viewModel, connectionProfile, "", null, null, null, null, 124);
        } else if (!keys.isEmpty()) {
            viewModel.promptForKey(connectionProfile);
        } else {
            onConnect.invoke(connectionProfile);
        }
    }

    /**
     * Decides what a tap on a saved profile does. Tests run in a fixed order, and the first one
     * that applies acts and returns. Local sessions come first. For a CONNECTED state, the profile
     * either opens its view, connects again with an argument, or reuses its live session. For any
     * other state, the profile's kind picks between connecting now and calling onEditRequired, and
     * last come the username, key and password rules. Moving a test changes the branch a profile
     * that matches several tests takes.
     */
    public static final void openConnection(ConnectionProfile profile, ConnectionState state, List keys, boolean connectDirectly, ConnectionsViewModel viewModel, Function1 onOpenRemote, Function1 onOpenDesktop, Function1 onOpenTerminal, Function1 onOpenFiles, ValueProducer onEditRequired) {
        // These fields are read once up front. argument may be replaced below before it is passed
        // to connect, while the profile's own field stays as it was.
        String storedSecret = profile.storedSecret;
        boolean local = profile.isLocalSession();
        String password = profile.password;
        String argument = profile.commandArgument;
        String id = profile.id;
        // Local sessions skip every state check, so tapping one always connects again with an
        // empty argument, whether it is connected or not.
        if (local) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        ConnectionState connected = ConnectionState.CONNECTED;
        // For a connected profile the four view tests run in this order. A profile for which
        // several are true opens the terminal first, then files, then desktop, then remote. Each
        // passes only the profile id.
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
        // Connected profiles of these four kinds are connected again instead of opened. The
        // argument is the command argument (null becomes ""), else a non-null stored secret, else
        // "".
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
        // Any other connected profile: the repository's sessions for this id are searched for the
        // first whose record state is CONNECTED.
        if (state == connected) {
            SessionRepository repository = viewModel.sessionRepository;
            Iterator iterator = SessionRepository.sessionsFor(repository, id).iterator();
            Object candidate;
            // The loop ends on the first CONNECTED record. When the iterator runs out, candidate
            // is set to null and the loop breaks.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((SessionRecord) candidate).state != ConnectionState9.CONNECTED);
            SessionRecord session = (SessionRecord) candidate;
            // The state said CONNECTED, but no session record agrees, so the tap does nothing at
            // all: no navigation and no error.
            if (session == null) {
                return;
            }
            // An attached session is opened by publishing the profile id on openSessionRequest.
            // Otherwise ReauthTask is launched in the view model's scope with the view model, the
            // id and the found session.
            if (repository.isAttached(session.sessionId)) {
                MutableStateFlow request = viewModel.openSessionRequest;
                request.setValue(id);
                return;
            }
            CoroutineLauncher.launch$default(ResultCallback3.scopeOf(viewModel), null, null, new ReauthTask(viewModel, id, session, null, (byte) 7), 3);
            return;
        }
        // From here on the profile is not connected, and its kind decides, again in a fixed order.
        if (profile.isPlainSession()) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        // A command-argument profile needs a non-null argument. An empty string still connects;
        // only null sends the user to the editor.
        if (profile.usesCommandArgument()) {
            if (argument != null) {
                ConnectionsViewModel.connect(viewModel, profile, argument, null, null, null, null, 124);
                return;
            }
            onEditRequired.invoke();
            return;
        }
        // Relay sessions connect with an empty argument and need no stored value.
        if (profile.isRelaySession()) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        // A stored-secret profile needs a secret that is neither null nor blank. This is stricter
        // than the connected case above, which accepts a blank one.
        if (profile.usesStoredSecret()) {
            if (storedSecret != null && !TextUtils.isBlank(storedSecret)) {
                ConnectionsViewModel.connect(viewModel, profile, storedSecret, null, null, null, null, 124);
                return;
            }
            onEditRequired.invoke();
            return;
        }
        // Only null counts as missing here. An empty remote password is sent as is, unlike the
        // stored-secret check just above, which also rejects blanks.
        if (profile.opensInRemoteView()) {
            String remotePassword = profile.remotePassword;
            if (remotePassword != null) {
                ConnectionsViewModel.connect(viewModel, profile, remotePassword, null, null, null, null, 124);
                return;
            }
            onEditRequired.invoke();
            return;
        }
        // Tunnel and the three view kinds need nothing more and connect with an empty argument.
        // They are tested after the kinds that need a stored value, so a profile that is both
        // takes the earlier branch.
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
        // connectDirectly skips the username, key and password checks below and connects every
        // remaining profile with an empty argument.
        if (connectDirectly) {
            ConnectionsViewModel.connect(viewModel, profile, "", null, null, null, null, 124);
            return;
        }
        // Without a username nothing can be tried, so the editor is requested. This check comes
        // before any key prompt or password use.
        if (TextUtils.isBlank(profile.username)) {
            onEditRequired.invoke();
            return;
        }
        // Labelled blocks: break checkKeys jumps straight to the password check, while break
        // scanMethods only leaves the scan and reaches the key-list check.
        checkKeys: {
            // The key prompt is considered only for key-auth profiles whose auth methods include
            // no PasswordAuthMethod. Example: methods [key] with two stored keys prompts for a
            // key, while methods [key, password] falls through to the password rule. An empty
            // methods list counts as having no password method.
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
                // With no stored keys the prompt would have nothing to offer, so the password rule
                // below gets its turn.
                if (!keys.isEmpty()) {
                    viewModel.promptForKey(profile);
                    return;
                }
            }
        }
        // A non-blank saved password connects. A key-auth profile is still sent an empty argument
        // rather than that password.
        if (password != null && !TextUtils.isBlank(password)) {
            ConnectionsViewModel.connect(viewModel, profile, ColorFactory.usesKeyAuth(profile) ? "" : password, null, null, null, null, 124);
            return;
        }
        // The last options are the key prompt if any keys exist, otherwise the editor. A profile
        // with no password and no stored keys always ends in onEditRequired.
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
     * The Connections page (PageContentLambda case 0): the first commit's connections screen (connectionsScreen),
     * handed the page's six open callbacks by ConnectionScreenPager in their order (TabSelectLambda kinds 0 to 5:
     * the Terminal page's two, the Files page's two, the Mail page's, the Text page's), then the dispatch, the click
     * and the toggle for the screen's two flags and its Settings action; the content slot and the modifier are
     * not read.
     */
    public static void render(ValueProducer onOpenTerminal, ValueProducer onOpenUri, ValueProducer onOpenFiles,
            ValueProducer onOpenFilesPath, ValueProducer onOpenMail, ValueProducer onOpenText, ValueProducer onDispatch,
            ValueProducer onClick, ValueProducer onToggle, kotlin.jvm.functions.Function2 content, Modifier modifier, Composer composer, int changed) {
        // The incoming changed mask is not forwarded. The two zeros passed instead mark every
        // argument as uncertain, so the pager compares each one itself.
        ConnectionScreenPager.show(onOpenTerminal, onOpenUri, onOpenFiles, onOpenFilesPath, onOpenMail, onOpenText, onDispatch, onClick, onToggle, content, composer, 0, 0);
    }

    /**
     * True only while searching is true and the query occurs in the label, host or username. They
     * are tried in that order, stopping at the first hit. Each field is lowercased with
     * Locale.ROOT, so the result does not depend on the device locale, and the query is used as
     * given. With searching false the result is false for any query. A null field that is reached
     * throws NullPointerException.
     */
    public static final boolean matchesQuery(boolean searching, String query, ConnectionProfile profile) {
        if (searching) {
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
     * Shows the list's empty state: a full-size column centred horizontally, holding an icon, a
     * title and a body text in the theme's hint colour. With no parameters of its own, it runs
     * when the caller passes a non-zero changed mask or the composer cannot skip. Otherwise it
     * reuses the previous output.
     */
    public static final void emptyState(Composer parent, int changed) {
        Composer composer = (Composer) parent;
        // The group key identifies this restart group in the slot table. Each composable here uses
        // its own key, and changing one discards that group's remembered state.
        composer.startRestartGroup(569376525);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Modifier fill = DimensionUtils.fillMaxSize;
            Horizontal centered = ComposeKeys.CENTER_HORIZONTALLY;
            // Column measure policy with the vertical arrangement from ColorScheme.CENTER and
            // children centred horizontally.
            MeasurePolicy measurePolicy = ItemStateFactory.create(ColorScheme.CENTER, centered, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = Broadcast.materialize(composer, fill);
            CommonDefaults.COMPANION.getClass();
            // Creates the layout node on first composition and reuses the existing node
            // afterwards. The updates below then apply the measure policy, composition locals, key
            // hash and modifier to it.
            composer.startReusableNode();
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
            // The icon is 64 units square and is tinted with the hint colour from the colour
            // local.
            Modifier iconModifier = DimensionUtils.size(base, 64.0f);
            CompositionKey colorsKey = ColorKey.LOCAL_COLORS;
            ComposableIcon.icon(icon, null, iconModifier, ColorScheme4.of(composer, colorsKey).hintColor, composer, 432, 0);
            // The title sits 16 units below the icon with the theme's title style. The body sits 4
            // units below the title with the body style. Both texts come from string resources.
            String title = StringResources.getString(composer, 2131821117);
            CompositionKey typographyKey = ThemeAccess.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ThemeInfo.of(composer, typographyKey).titleStyle;
            long titleColor = ColorScheme4.of(composer, colorsKey).hintColor;
            Text.show(title, Modifiers.padding(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064);
            String body = StringResources.getString(composer, 2131821116);
            TextStyle bodyStyle = ThemeInfo.of(composer, typographyKey).bodyStyle;
            long bodyColor = ColorScheme4.of(composer, colorsKey).hintColor;
            Text.show(body, Modifiers.padding(base, 0.0f, 4.0f, 0.0f, 0.0f, 13), bodyColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
            // Closes the column node opened by startReusableNode. The icon and both texts must
            // stay between the two calls to be its children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer hands back a scope, it gets a lambda that calls emptyState again with
        // the same changed mask. That lets this group be recomposed on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new Action2(changed, (byte) 11));
        }
    }

    /**
     * Dialog for naming a new group. The typed name lives in rememberSaveable state created by
     * ComposeLambda3 kind 18, so it survives activity recreation while the dialog is composed.
     * ComposeLambda15 kind 0 is built from onCreate and the name state, and ComposeLambda12 kind
     * 10 from the name state alone.
     */
    public static final void newGroupDialog(int changed, Composer parent, ValueProducer onDismiss, Function1 onCreate) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(-978000311);
        // Changed mask: 4 or 2 for onDismiss (different or same, compared by identity) and 32 or
        // 16 for onCreate. The skip test below passes only when both read same and the force bit
        // is clear, that is 2 + 16 = 18 under the mask 0x13.
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed | (composer.changedInstance(onCreate) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            if (remembered == Composables.EMPTY) {
                remembered = new ComposeLambda3((byte) 18);
                composer.updateRememberedValue(remembered);
            }
            MutableState nameState = (MutableState) ComposableEmpty.rememberSaveable(inputs, (ValueProducer) remembered, composer, 48);
            // dirty & 0xe passes onDismiss's comparison result to the dialog, since onDismiss is
            // the dialog's first argument too.
            ScaffoldLayout.alertDialog(onDismiss, CoroutineLauncher.composableLambda(86793361, new ComposeLambda15(onCreate, nameState, (byte) 0), composer), null, CoroutineLauncher.composableLambda(574840467, new ComposeLambda(onDismiss, (byte) 4), composer), null, ResultCallback3.NEW_GROUP_TITLE, CoroutineLauncher.composableLambda(-840572522, new ComposeLambda12(nameState, (byte) 10), composer), null, 0L, 0L, 0L, 0L, null, composer, dirty & 0xe | 0x1b0c30, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda, ComposeContentLambda kind 2, calls the dialog again with the same
        // callbacks and changed mask.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeContentLambda(onDismiss, onCreate, changed, (byte) 2));
        }
    }

    /**
     * Rename dialog for a group; connection rows reuse it for a profile's label. Its text starts
     * at currentName and is remembered without a key. If currentName changes while the dialog is
     * open, the field keeps what the user typed, and only leaving and re-entering composition
     * seeds it again.
     */
    public static final void renameGroupDialog(int changed, Composer parent, ValueProducer onDismiss, Function1 onRename, String currentName) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(887109301);
        int dirty;
        // A caller can settle an argument's comparison in changed. Each argument is compared here
        // only when its slot in changed is zero.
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
        // The dialog is skipped when currentName, onDismiss and onRename all read same: 2 + 16 +
        // 128 = 146 under the mask 0x93, which also covers the force bit.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            if (remembered == Composables.EMPTY) {
                remembered = MutableStates.mutableStateOf(currentName);
                composer.updateRememberedValue(remembered);
            }
            MutableState nameState = (MutableState) remembered;
            // dirty >> 3 & 0xe moves onDismiss's bits from its own slot (0x30) down to the
            // dialog's first slot (0x6), because onDismiss is also the dialog's first argument.
            ScaffoldLayout.alertDialog(onDismiss, CoroutineLauncher.composableLambda(-562074259, new ComposeLambda15(onRename, nameState, (byte) 1), composer), null, CoroutineLauncher.composableLambda(-991732565, new ComposeLambda(onDismiss, (byte) 5), composer), null, ResultCallback3.RENAME_GROUP_TITLE, CoroutineLauncher.composableLambda(-1636220024, new ComposeLambda12(nameState, (byte) 14), composer), null, 0L, 0L, 0L, 0L, null, composer, dirty >> 3 & 0xe | 0x1b0c30, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // SwitchedLambda re-runs the dialog with the original arguments and changed mask when
            // only this scope is invalidated.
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

    /**
     * One row of the connection list. It holds an optional drag handle or session badge, a status
     * indicator, the profile's list item with tap and long press, and a dropdown menu. It also
     * composes the rename dialog and two confirmation dialogs the menu can open. Four remembered
     * booleans hold menu and dialog visibility, and the menu content receives all of them so its
     * items can switch them.
     */
    public static final void connectionRow(ConnectionProfile profile, int sessionCount, boolean highlighted, Map connectionStates, Map sessionMap, Map profileDetails, Function1 onDetailAction, Map extraStates, boolean connecting,
            boolean menuFlag, boolean unusedFlag, String query, ValueProducer onClick, Function1 onRename, ValueProducer onMenuFirst, ValueProducer onFirstConfirm, ValueProducer onMenuSecond, ValueProducer onMenuThird, ValueProducer onMenuFourth, ValueProducer onMenuFifth,
            ValueProducer onSecondConfirm, ValueProducer onMenuSixth, ValueProducer onMenuSeventh, ValueProducer onMenuEighth, ValueProducer onMenuNinth, boolean reorderEnabled, Modifier modifier, ValueProducer onDragStart, Function1 onDrag, ValueProducer onDragEnd, Composer parent,
            int changed, int changed1, int defaults) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(1320961609);
        // Three masks of ten 3-bit slots each, after the force bit. A changed argument sets the
        // higher bit of its slot (4, 32, 256 and so on), an unchanged one the lower bit (2, 16,
        // 128 and so on). The slots for sessionCount, highlighted and query are compared only when
        // the caller left them unsettled.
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
        // defaults marks arguments the caller left out: bit 0x2000000 for reorderEnabled, and
        // 0x8000000, 0x10000000 and 0x20000000 for the three drag callbacks. A defaulted slot gets
        // both bits (0x30000 for reorderEnabled). That sets the bit the skip test checks, and the
        // value itself is replaced inside the body.
        int defaultReorder = defaults & 0x2000000;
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
        // The row re-runs when any tested slot is not same or the force bit is set. The expected
        // values 302580882, 306783376 and 306783378 are each mask with only its slots' same bits
        // set, that is the mask minus the force bit.
        if (composer.shouldExecute((dirty & 0x12090493) != 302580882 || (0x12492491 & dirty1) != 306783376 || (dirty2 & 0x12492493) != 306783378, dirty & 1)) {
            // A defaulted reorderEnabled means true. The drag handle then shows whenever the row
            // has no sessions, unless the caller turns reordering off.
            if (defaultReorder != 0) {
                reorderEnabled = true;
            }
            Object empty = Composables.EMPTY;
            // Defaulted drag callbacks become lambdas remembered once per row: ComposeLambda3 kind
            // 19 for start, ComposeLambda11 kind 4 for drag and ComposeLambda3 kind 20 for end.
            // They keep their identity across recompositions.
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
            // A profile missing from connectionStates gives null, which the status indicator below
            // draws as idle.
            ConnectionState state = (ConnectionState) connectionStates.get(profile.id);
            // Four remembered booleans for the menu, the rename dialog and the two confirmation
            // dialogs, all starting false. Remembered slots are matched by call order, so these
            // four must stay in this order and must never become conditional.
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
            // Each optional dialog sits in its own replace group, and the empty else branches open
            // and close one too. Opening a dialog therefore does not shift the remembered slots
            // that follow.
            if ((Boolean) renameDialogState.getValue()) {
                composer.startReplaceGroup(-2016723918);
                // Profiles are renamed through the group rename dialog, seeded with the profile's
                // label.
                String nickname = profile.label;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda14(renameDialogState, (byte) 2);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                // The confirm lambda is rebuilt when onRename's slot in dirty1 reads different
                // (2048 within 0x1c00), so the dialog never calls a stale callback.
                boolean renameChanged = (dirty1 & 0x1c00) == 2048;
                Object rememberedConfirm = composer.rememberedValue();
                if (renameChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new ComposeBlockLambda(onRename, renameDialogState, (byte) 2);
                    composer.updateRememberedValue(rememberedConfirm);
                }
                // 48 sets both bits of the dialog's onDismiss slot, declaring it unchanging. That
                // holds because the dismiss lambda is remembered once.
                renameGroupDialog(48, composer, onDismiss, (Function1) rememberedConfirm, nickname);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2016471175);
                composer.endReplaceGroup();
            }
            // Confirmation dialog for onFirstConfirm: ComposeBlockLambda4 kind 2 gets the callback
            // and the state, ComposeLambda12 kind 13 the state, and the text slot is built from
            // the profile.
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
            // Second confirmation dialog, built the same way around onSecondConfirm with its own
            // state and title.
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
            // Outer box aligned top-start and wrapping the caller's modifier. The row and the
            // dropdown menu below are both its children, so the menu anchors to the row.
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
            // The row lays its children out from the start and centres them vertically.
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
            // The drag handle appears only for a row with no sessions and with reordering on. The
            // three callbacks pass through rememberUpdatedState, so the pointer handler always
            // reads the latest ones without being rebuilt.
            if (sessionCount == 0 && reorderEnabled) {
                composer.startReplaceGroup(1039790641);
                MutableState dragStartState = MutableStates.rememberUpdatedState(dragStart, composer);
                MutableState dragState = MutableStates.rememberUpdatedState(drag, composer);
                MutableState dragEndState = MutableStates.rememberUpdatedState(dragEnd, composer);
                // The haptic feedback from the local is handed to the pointer handler along with
                // the three callback states.
                HapticFeedback deviceInfo = (HapticFeedback) composer.consume(Listeners.LOCAL_DEVICE_INFO);
                ImageVector handleIcon = ColorFactory2.dragHandleIcon;
                // The handle icon is built on first use and kept in a static field, so every later
                // row reuses it. It is two bars 16 wide and 2 high, at y 9 to 11 and 13 to 15, in
                // a 24-unit viewport.
                if (handleIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.DragHandle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = ColorBoxes.DEFAULT_FILL;
                    SolidColorBrush brush = new SolidColorBrush(ColorValues.BLACK);
                    PathBuilder2 path = new PathBuilder2((byte) 3);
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
                // The handle is 32 units square with 4 units of start padding.
                Modifier handleModifier = Modifiers.padding(DimensionUtils.size(base, 32.0f), 4.0f, 0.0f, 0.0f, 0.0f, 14);
                // The handler is rebuilt only when the haptic instance or one of the three state
                // holders changes. Those holders keep their identity while their values update, so
                // new callbacks alone do not rebuild it.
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
            // The handle and the badge exclude each other: the handle needs sessionCount 0 and the
            // badge any count above 0. The badge is 24 wide and 56 tall with 12 units of start
            // padding, drawn in the divider colour.
            if (sessionCount > 0) {
                composer.startReplaceGroup(1041596577);
                long badgeColor = ColorScheme4.of(composer, ColorKey.LOCAL_COLORS).dividerColor;
                Modifier badgeModifier = Modifiers.padding(DimensionUtils.height(DimensionUtils.width(base, 24.0f), 56.0f), 12.0f, 0.0f, 0.0f, 0.0f, 14);
                // The badge's draw lambda is rebuilt when the colour changes or highlighted's slot
                // reads different (256 within 0x380).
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
            // A 28-unit box centres one status indicator, chosen in this order. connecting wins
            // over the state, so a connecting profile shows the 24-unit spinner whatever
            // connectionStates holds for it.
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
            // Closes the status box. The next endNode closes the row, and the last one closes the
            // outer box.
            composer.endNode();
            // Weight 1 with fill lets the list item take the width left after the handle or badge
            // and the status box.
            FilterOptions weight = new FilterOptions(1.0f, true);
            Object rememberedLongClick = composer.rememberedValue();
            if (rememberedLongClick == empty) {
                rememberedLongClick = new ComposeLambda14(menuState, (byte) 0);
                composer.updateRememberedValue(rememberedLongClick);
            }
            // A long press opens the menu through the remembered ComposeLambda14 kind 0, and a
            // plain tap goes to onClick.
            Modifier itemModifier = ClickableFactory.combinedClickable(weight, (ValueProducer) rememberedLongClick, onClick, 239);
            // The list item's slots are built from the profile (ComposeLambda17 kind 4), from
            // session count, profile and query (ComposeLambda7 kind 4), and from profileDetails,
            // profile and onDetailAction (ComposeLambda5 kind 8).
            ListItems.listItem(CoroutineLauncher.composableLambda(-948948223, new ComposeLambda17(profile, (byte) 4), composer), itemModifier, CoroutineLauncher.composableLambda(-1245008290, new ComposeLambda7((byte) 4, sessionCount, profile, query), composer),
                    null, CoroutineLauncher.composableLambda(-1442381668, new ComposeLambda5(profileDetails, profile, onDetailAction, (byte) 8), composer), null, composer, 199686, 468);
            composer.endNode();
            boolean menuExpanded = (Boolean) menuState.getValue();
            Object rememberedMenuDismiss = composer.rememberedValue();
            if (rememberedMenuDismiss == empty) {
                rememberedMenuDismiss = new ComposeLambda14(menuState, (byte) 1);
                composer.updateRememberedValue(rememberedMenuDismiss);
            }
            // The menu's content gets every menu callback, the profile, its state and menuFlag,
            // plus the menu and the three dialog states. Its dismiss, ComposeLambda14 kind 1, is
            // remembered once.
            DropdownMenus.menu(menuExpanded, (ValueProducer) rememberedMenuDismiss, null, 0L, null, null, null, 0L, 0.0f,
                    CoroutineLauncher.composableLambda(1694924222,
                    new ComposeBlockLambda5(onMenuFirst, onMenuSecond, profile, onMenuSixth, state, onMenuFifth, onMenuSeventh, onMenuEighth, onMenuNinth, onMenuThird, menuFlag, onMenuFourth, menuState, renameDialogState, secondConfirmState, firstConfirmState), composer), composer, 48, 2044);
            composer.endNode();
        } else {
            // Skipped: the drag values are set to the raw arguments, so the restart lambda
            // receives exactly what was passed in.
            composer.skipToGroupEnd();
            dragStart = onDragStart;
            drag = onDrag;
            dragEnd = onDragEnd;
        }
        // The restart lambda calls the row again with the same arguments and masks. Resolved drag
        // defaults are passed along, but the defaults bits still mark them, so they are replaced
        // again on the next run.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ServerRow(profile, sessionCount, highlighted, connectionStates, sessionMap, profileDetails, onDetailAction, extraStates, connecting, menuFlag, unusedFlag, query, onClick, onRename, onMenuFirst, onFirstConfirm, onMenuSecond, onMenuThird, onMenuFourth, onMenuFifth,
                    onSecondConfirm, onMenuSixth, onMenuSeventh, onMenuEighth, onMenuNinth, reorderEnabled, modifier, dragStart, drag, dragEnd, changed, changed1, defaults));
        }
    }

    /**
     * Returns the indexes of order covered by the group whose header sits at
     * groupIndices[position]. The range runs from that header up to one before the next header, or
     * to the end of order for the last group. Example: headers at [0, 3, 7] in an order of 10 give
     * 3..6 for position 1 and 7..9 for position 2. position must be a valid index into
     * groupIndices.
     */
    public static final IntRange groupRange(ArrayList groupIndices, SnapshotStateList order, int position) {
        // getOrNull gives null past the last header, which makes the range end at order.size() −
        // 1.
        Integer next = (Integer) CollectionUtils.getOrNull(position + 1, groupIndices);
        return new IntRange(((Number) groupIndices.get(position)).intValue(), (next != null ? next.intValue() : order.size()) - 1, 1);
    }

    /**
     * Saves the current order through the view model. Headers get consecutive group indexes from
     * 0. Every other entry gets a running orderIndex counted across all groups, and its group is
     * the last header seen (null before the first). Example: [group-a, p1, p2, group-b, p3] gives
     * a = 0 and b = 1, with p1 = 0 and p2 = 1 in a and p3 = 2 in b. Each write is its own
     * coroutine in the view model's scope, launched without waiting.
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
            if (StringUtils.startsWith(entry, "group-", false)) {
                currentGroup = TextUtils.removePrefix(entry, "group-");
                // Each header's index is saved through SendRequestJob kind 0 with the group id;
                // groupIndex counts headers only.
                CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, null, new SendRequestJob(viewModel, currentGroup, groupIndex, null, (byte) 0), 3);
                groupIndex++;
                continue;
            }
            // Linear search of profiles by id for each entry. An id with no profile is skipped but
            // still uses up an orderIndex, because the increment below runs either way.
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
                // A profile whose group changed is saved through updateProfile with a copy
                // carrying the new orderIndex and currentGroup. One that kept its group only has
                // its index sent, through SendRequestJob kind 1.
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
                    CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, null, new SendRequestJob(viewModel, entry, orderIndex, null, (byte) 1), 3);
                }
            }
            orderIndex++;
        }
    }

    /**
     * Swaps a group, header and rows, with its neighbour above when moveUp is true and below
     * otherwise. Rows before the first header and rows after the later group stay where they are.
     * An unknown id, or a move past the first or last group, changes nothing and saves nothing. On
     * success the new list replaces order's contents, becomes manualOrder's value and is saved by
     * persistOrder.
     */
    public static final void moveGroup(SnapshotStateList order, MutableState manualOrder, ConnectionsViewModel viewModel, ArrayList profiles, String groupId, boolean moveUp) {
        // Collects the indexes of all header entries. For [group-a, p1, group-b, p2, p3, group-c]
        // that gives [0, 2, 5].
        IntProgression indices = new IntRange(0, order.size() - 1, 1);
        ArrayList groupPositions = new ArrayList<>();
        Iterator iterator = indices.iterator();
        while (((IntProgressionIterator) iterator).hasNext) {
            Object position = ((IntIterator) iterator).next();
            if (StringUtils.startsWith((String) order.get(((Number) position).intValue()), "group-", false)) {
                groupPositions.add(position);
            }
        }
        // The group's position among the headers. An unknown id gives order index −1, which is not
        // in the list, so indexOf is −1 here too.
        int indexOf = groupPositions.indexOf(order.indexOf("group-".concat(groupId)));
        int targetIndex;
        if (moveUp) {
            targetIndex = indexOf - 1;
        } else {
            targetIndex = indexOf + 1;
        }
        ArrayList newOrder;
        // Example with the order above: moving b up gives indexOf 1 and target 0. The ranges are
        // 0..1 and 2..4, and the result is [] + [group-b, p2, p3] + [group-a, p1] + [group-c].
        if (indexOf >= 0 && targetIndex >= 0 && targetIndex < groupPositions.size()) {
            IntRange firstRange = groupRange(groupPositions, order, Math.min(indexOf, targetIndex));
            int firstStart = firstRange.first;
            IntRange secondRange = groupRange(groupPositions, order, Math.max(indexOf, targetIndex));
            int secondEnd = secondRange.last;
            List beforeFirst = order.subList(0, firstStart);
            boolean secondEmpty = secondRange.isEmpty();
            List emptyList = EmptyList.INSTANCE;
            // the later group is placed before the earlier one
            ArrayList withSecond = CollectionUtils.plusAll(secondEmpty ? emptyList : CollectionUtils.toList(order.subList(secondRange.first, secondEnd + 1)), beforeFirst);
            ArrayList withFirst = CollectionUtils.plusAll(!firstRange.isEmpty() ? CollectionUtils.toList(order.subList(firstStart, firstRange.last + 1)) : emptyList, withSecond);
            secondEnd++;
            // plusAll(x, list) returns list followed by x, so the pieces join as: before, later
            // group, earlier group, rest.
            newOrder = CollectionUtils.plusAll(order.subList(secondEnd, order.size()), withFirst);
        } else {
            newOrder = null;
        }
        if (newOrder == null) {
            return;
        }
        // The snapshot list is refilled in place and manualOrder gets newOrder itself.
        // persistOrder then walks the refilled order, so every profile in both groups has its
        // index saved again.
        order.clear();
        order.addAll(newOrder);
        manualOrder.setValue(newOrder);
        persistOrder(order, viewModel, profiles);
    }

    /** moveGroup under the name the group row's move actions (DeferredSyncTask) call. */
    public static final void moveGroupItem(SnapshotStateList order, MutableState manualOrder, ConnectionsViewModel viewModel, ArrayList profiles, String groupId, boolean moveUp) {
        moveGroup(order, manualOrder, viewModel, profiles, groupId, moveUp);
    }

    /**
     * The readers below each return one state's value with a cast. A value of another type throws
     * ClassCastException at the call.
     */
    public static final ServerInfo readServerInfo(MutableState state) {
        return (ServerInfo) state.getValue();
    }

    public static final ConnectionProfile readPasswordPromptProfile(MutableState state) {
        return (ConnectionProfile) state.getValue();
    }

    public static final ConnectionSpec readConnectionSpec(MutableState state) {
        return (ConnectionSpec) state.getValue();
    }

    public static final TunnelConfig readTunnelConfig(MutableState state) {
        return (TunnelConfig) state.getValue();
    }

    public static final String readDesktopRequest(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * The Boolean readers unbox the value, so a null state value throws NullPointerException.
     */
    public static final boolean readFirstNoticeShown(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final boolean readSecondNoticeShown(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Returns quietly while the state is null; any other value goes to Unreachable.fail().
     * connectionsScreen calls this on every composition.
     */
    public static final void checkUnsupportedState(MutableState state) {
        if (state.getValue() == null) {
            return;
        }
        Unreachable.fail();
    }

    public static final boolean readEditorOpen(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final ConnectionProfile readEditedProfile(MutableState state) {
        return (ConnectionProfile) state.getValue();
    }

    public static final boolean readSideDialogOpen(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final boolean readGroupEditorOpen(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final String readEditingProfileId(MutableState state) {
        return (String) state.getValue();
    }

    public static final ConnectionProfile readPasswordProfile(MutableState state) {
        return (ConnectionProfile) state.getValue();
    }

    public static final ConnectionProfile readAuthProfile(MutableState state) {
        return (ConnectionProfile) state.getValue();
    }

    /**
     * The top-level connections screen. It uses viewModelParam when the caller supplied it and the
     * defaults are still valid, and otherwise gets the ConnectionsViewModel from the nearest
     * ViewModelStoreOwner. It collects the view model's flows, launches one effect per navigation
     * request, message, permission check and import, composes every dialog whose state is set, and
     * ends with the scaffold holding the list. Each dialog has its own replace group with an empty
     * counterpart, so the remembered slots after it keep their positions whichever dialogs show.
     */
    public static final void connectionsScreen(Function1 onSessionRequested, Function1 onDesktopRequested, Function1 onTerminalRequested, Function1 onFilesRequested, Function1 onEditorRequested, Function1 onSettingsRequested, ValueProducer onFirstFlag, ValueProducer onSecondFlag, ValueProducer onOpenSettings, ComposableLambda navigation,
            ConnectionsViewModel viewModelParam, Composer parent, int changed) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(716458218);
        // The eight callbacks are compared by identity into slots 0 to 7. onOpenSettings and
        // navigation are not compared here.
        int dirty = changed | (composer.changedInstance(onSessionRequested) ? 4 : 2) | (composer.changedInstance(onDesktopRequested) ? 32 : 16) | (composer.changedInstance(onTerminalRequested) ? 256 : 128) | (composer.changedInstance(onFilesRequested) ? 2048 : 1024)
                | (composer.changedInstance(onEditorRequested) ? 16384 : 8192) | (composer.changedInstance(onSettingsRequested) ? 131072 : 65536) | (composer.changedInstance(onFirstFlag) ? 1048576 : 524288)
                | (composer.changedInstance(onSecondFlag) ? 8388608 : 4194304);
        ConnectionsViewModel restartViewModel;
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            // The default viewModel is resolved between startDefaults and endDefaults. Bit 1 of
            // changed with still-valid defaults means the caller already supplied it, and the
            // default branch is skipped.
            composer.startDefaults();
            ConnectionsViewModel viewModel;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                viewModel = viewModelParam;
            } else {
                ViewModelStoreOwner owner = ContextHolder2.current(composer);
                // Without a ViewModelStoreOwner the error is logged and this composition of the
                // screen stops here.
                if (owner == null) {
                    Logger4.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The view model comes from a ViewModelProvider on that owner. Every composition
                // under the same owner gets the same instance, and its flows outlive
                // recomposition.
                ViewModelProvider.Factory factory = Broadcast.resolveFactory(CoroutineContexts.defaultFactory(owner), composer);
                CreationExtras extras = CoroutineContexts.defaultExtras(owner);
                viewModel = (ConnectionsViewModel) ViewModelItem.getViewModel(Reflection.kotlinClass(ConnectionsViewModel.class), owner, factory, extras, composer);
            }
            composer.endDefaults();
            StateFlow profilesFlow = viewModel.profiles;
            StateFlow sessionsFlow = viewModel.activeSessions;
            // Each collectAsState below subscribes to one view-model flow while the screen is
            // composed. A new value recomposes the screen.
            MutableState profilesState = Flows.collectAsState(profilesFlow, composer, 0);
            MutableState groupsState = Flows.collectAsState(viewModel.groups, composer, 0);
            MutableState keysState = Flows.collectAsState(viewModel.keys, composer, 0);
            MutableState identitiesState = Flows.collectAsState(viewModel.identities, composer, 0);
            State tagsState = Flows.collectAsState(viewModel.tags, composer, 0);
            State recentsState = Flows.collectAsState(viewModel.recents, composer, 0);
            // Options and presets are read from the view model once per screen instance and are
            // not refreshed on later recompositions.
            Object rememberedOptions = composer.rememberedValue();
            Object empty = Composables.EMPTY;
            if (rememberedOptions == empty) {
                rememberedOptions = viewModel.listOptions();
                composer.updateRememberedValue(rememberedOptions);
            }
            List options = (List) rememberedOptions;
            Object rememberedPresets = composer.rememberedValue();
            if (rememberedPresets == empty) {
                rememberedPresets = viewModel.listPresets();
                composer.updateRememberedValue(rememberedPresets);
            }
            List presets = (List) rememberedPresets;
            State editorEnabledState = Flows.collectAsState(viewModel.editorEnabled, composer, 0);
            // Sheet visibility and its target are plain remembered state. They are lost when the
            // activity is recreated, unlike the rememberSaveable values further down.
            Object rememberedSheetVisible = composer.rememberedValue();
            if (rememberedSheetVisible == empty) {
                rememberedSheetVisible = MutableStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSheetVisible);
            }
            MutableState sheetVisibleState = (MutableState) rememberedSheetVisible;
            Object rememberedSheetTarget = composer.rememberedValue();
            if (rememberedSheetTarget == empty) {
                rememberedSheetTarget = MutableStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedSheetTarget);
            }
            MutableState sheetTargetState = (MutableState) rememberedSheetTarget;
            MutableState sortModeState = Flows.collectAsState(viewModel.sortMode, composer, 0);
            MutableState filterModeState = Flows.collectAsState(viewModel.filterMode, composer, 0);
            MutableState searchQueryState = Flows.collectAsState(viewModel.searchQuery, composer, 0);
            State sessionsState = Flows.collectAsState(sessionsFlow, composer, 0);
            // Session colours are recomputed only when the sessions map differs from the one seen
            // at the last composition; otherwise the remembered map is reused.
            boolean sessionsChanged = composer.changed((Map) sessionsState.getValue());
            Object rememberedColors = composer.rememberedValue();
            if (sessionsChanged || rememberedColors == empty) {
                Iterable sessions = (Iterable) ((Map) sessionsState.getValue()).values();
                ArrayList activeSessions = new ArrayList<>();
                for (Object candidate : sessions) {
                    ConnectionState9 sessionState = ((SessionRecord) candidate).state;
                    // Only CONNECTED and RECONNECTING sessions get a colour. Others are dropped
                    // before the ids are taken.
                    if (sessionState == ConnectionState9.CONNECTED || sessionState == ConnectionState9.RECONNECTING) {
                        activeSessions.add(candidate);
                    }
                }
                ArrayList profileIds = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(activeSessions, 10));
                for (SessionRecord record : (ArrayList<SessionRecord>) activeSessions) {
                    profileIds.add(record.profileId);
                }
                // Distinct profile ids in first-seen order. A profile with several live sessions
                // still gets only one colour.
                List distinctIds = CollectionUtils.distinct(profileIds);
                IndexingIterable indexed = new IndexingIterable(new IndexedListSupplier(distinctIds, (byte) 16), (byte) 1);
                // The map's initial capacity is at least 16, however few ids there are.
                int capacity = RangeUtils.coerceAtLeast(MapUtils.mapCapacity(CollectionExtensions.collectionSizeOrDefault(indexed, 10)), 16);
                Map colors = new LinkedHashMap<>(capacity);
                Iterator iterator = indexed.iterator();
                while (true) {
                    IndexingIterator indexing = (IndexingIterator) iterator;
                    if (!indexing.hasNext()) {
                        break;
                    }
                    IndexedValue entry = (IndexedValue) indexing.next();
                    int index = entry.index;
                    String profileId = (String) entry.value;
                    List palette = ConnectionScreenKt.GROUP_COLORS;
                    // Colours wrap around the eight-entry palette, so the ninth id gets the first
                    // colour again. Example: live sessions for A, B, A give A the first colour and
                    // B the second.
                    Pair2 pair = ViewModelItem.pairOf(profileId, palette.get(index % palette.size()));
                    colors.put(pair.first, pair.second);
                }
                // Stored in the slot read just above, so later compositions reuse the map until
                // the sessions change.
                composer.updateRememberedValue(colors);
                rememberedColors = colors;
            }
            Map sessionColors = (Map) rememberedColors;
            State editorOptionsState = Flows.collectAsState(viewModel.editorOptions, composer, 0);
            State editorChoicesState = Flows.collectAsState(viewModel.editorChoices, composer, 0);
            MutableState groupEditorState = Flows.collectAsState(viewModel.groupEditor, composer, 0);
            Flows.collectAsState(viewModel.groupEditorExtras, composer, 0);
            Flows.collectAsState(viewModel.groupEditorMode, composer, 0);
            MutableState statusMessageState = Flows.collectAsState(viewModel.statusMessage, composer, 0);
            Flows.collectAsState(viewModel.lastError, composer, 0);
            MutableState infoMessageState = Flows.collectAsState(viewModel.infoMessage, composer, 0);
            MutableState alertMessageState = Flows.collectAsState(viewModel.alertMessage, composer, 0);
            MutableState pendingConfirmationState = Flows.collectAsState(viewModel.pendingConfirmation, composer, 0);
            MutableState pendingImportState = Flows.collectAsState(viewModel.pendingImport, composer, 0);
            MutableState sessionRequestState = Flows.collectAsState(viewModel.sessionRequest, composer, 0);
            MutableState terminalRequestState = Flows.collectAsState(viewModel.terminalRequest, composer, 0);
            MutableState filesRequestState = Flows.collectAsState(viewModel.filesRequest, composer, 0);
            MutableState editorRequestState = Flows.collectAsState(viewModel.editorRequest, composer, 0);
            MutableState settingsRequestState = Flows.collectAsState(viewModel.settingsRequest, composer, 0);
            MutableState firstFlagState = Flows.collectAsState(viewModel.firstFlag, composer, 0);
            MutableState secondFlagState = Flows.collectAsState(viewModel.secondFlag, composer, 0);
            State busyState = Flows.collectAsState(viewModel.busy, composer, 0);
            MutableState serverInfoState = Flows.collectAsState(viewModel.serverInfo, composer, 0);
            MutableState passwordPromptState = Flows.collectAsState(viewModel.passwordPrompt, composer, 0);
            Flows.collectAsState(viewModel.passwordPromptExtras, composer, 0);
            MutableState connectionSpecState = Flows.collectAsState(viewModel.connectionSpec, composer, 0);
            MutableState tunnelConfigState = Flows.collectAsState(viewModel.tunnelConfig, composer, 0);
            State sheetState = Flows.collectAsState(viewModel.sheet, composer, 0);
            State sheetDetailsState = Flows.collectAsState(viewModel.sheetDetails, composer, 0);
            State editorHintState = Flows.collectAsState(viewModel.editorHint, composer, 0);
            State editorLabelState = Flows.collectAsState(viewModel.editorLabel, composer, 0);
            MutableState desktopRequestState = Flows.collectAsState(viewModel.desktopRequest, composer, 0);
            State editorToggleState = Flows.collectAsState(viewModel.editorToggle, composer, 0);
            State editorOptionFlagState = Flows.collectAsState(viewModel.editorOptionFlag, composer, 0);
            State editorOptionTextState = Flows.collectAsState(viewModel.editorOptionText, composer, 0);
            State editorCheckState = Flows.collectAsState(viewModel.editorCheck, composer, 0);
            State editorExtrasState = Flows.collectAsState(viewModel.editorExtras, composer, 0);
            State editorSwitchState = Flows.collectAsState(viewModel.editorSwitch, composer, 0);
            MutableState firstNoticeState = Flows.collectAsState(viewModel.firstNotice, composer, 0);
            MutableState secondNoticeState = Flows.collectAsState(viewModel.secondNotice, composer, 0);
            Flows.collectAsState(viewModel.noticeExtras, composer, 0);
            Flows.collectAsState(viewModel.noticeMode, composer, 0);
            MutableState unsupportedState = Flows.collectAsState(viewModel.unsupported, composer, 0);
            MutableState dialogFlagState = Flows.collectAsState(viewModel.dialogFlag, composer, 0);
            MutableState reorderModeState = Flows.collectAsState(viewModel.reorderMode, composer, 0);
            // Navigation requests all follow one pattern. The current request value is the
            // LaunchedEffect key, so the effect restarts whenever a new request appears. The
            // effect block is rebuilt when the request state, its callback or the view model
            // changes, and it gets all three.
            String sessionRequest = readSessionRequest(sessionRequestState);
            // (dirty & 0xe) == 4 means onSessionRequested's slot reads different.
            boolean sessionEffectChanged = (dirty & 0xe) == 4 | composer.changed(sessionRequestState) | composer.changedInstance(viewModel);
            Object rememberedSessionEffect = composer.rememberedValue();
            if (sessionEffectChanged || rememberedSessionEffect == empty) {
                NavigationRequestEffect effect = new NavigationRequestEffect(sessionRequestState, onSessionRequested, viewModel, null, (byte) 0);
                composer.updateRememberedValue(effect);
                rememberedSessionEffect = effect;
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedSessionEffect, sessionRequest);
            Boolean firstFlag = (Boolean) firstFlagState.getValue();
            // The two flags use the same pattern with FlagEffect. (dirty & 0x380000) == 1048576
            // checks onFirstFlag's slot, and the second flag checks slot 7 the same way.
            boolean firstFlagChanged = composer.changed(firstFlagState) | (0x380000 & dirty) == 1048576 | composer.changedInstance(viewModel);
            Object rememberedFirstFlag = composer.rememberedValue();
            if (firstFlagChanged || rememberedFirstFlag == empty) {
                rememberedFirstFlag = new FlagEffect(onFirstFlag, viewModel, firstFlagState, null, (byte) 0);
                composer.updateRememberedValue(rememberedFirstFlag);
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedFirstFlag, firstFlag);
            String terminalRequest = readTerminalRequest(terminalRequestState);
            // (dirty & 0x380) == 256 checks onTerminalRequested's slot. The files, editor and
            // settings requests below each check their own callback's slot the same way.
            boolean terminalChanged = composer.changed(terminalRequestState) | (dirty & 0x380) == 256 | composer.changedInstance(viewModel);
            Object rememberedTerminal = composer.rememberedValue();
            if (terminalChanged || rememberedTerminal == empty) {
                NavigationRequestEffect effect = new NavigationRequestEffect(terminalRequestState, onTerminalRequested, viewModel, null, (byte) 1);
                composer.updateRememberedValue(effect);
                rememberedTerminal = effect;
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedTerminal, terminalRequest);
            String filesRequest = readFilesRequest(filesRequestState);
            boolean filesChanged = composer.changed(filesRequestState) | (dirty & 0x1c00) == 2048 | composer.changedInstance(viewModel);
            Object rememberedFiles = composer.rememberedValue();
            if (filesChanged || rememberedFiles == empty) {
                NavigationRequestEffect effect = new NavigationRequestEffect(filesRequestState, onFilesRequested, viewModel, null, (byte) 2);
                composer.updateRememberedValue(effect);
                rememberedFiles = effect;
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedFiles, filesRequest);
            String editorRequest = readEditorRequest(editorRequestState);
            boolean editorChanged = composer.changed(editorRequestState) | (0xe000 & dirty) == 16384 | composer.changedInstance(viewModel);
            Object rememberedEditor = composer.rememberedValue();
            if (editorChanged || rememberedEditor == empty) {
                NavigationRequestEffect effect = new NavigationRequestEffect(editorRequestState, onEditorRequested, viewModel, null, (byte) 3);
                composer.updateRememberedValue(effect);
                rememberedEditor = effect;
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedEditor, editorRequest);
            String settingsRequest = readSettingsRequest(settingsRequestState);
            boolean settingsChanged = composer.changed(settingsRequestState) | (0x70000 & dirty) == 131072 | composer.changedInstance(viewModel);
            Object rememberedSettings = composer.rememberedValue();
            if (settingsChanged || rememberedSettings == empty) {
                NavigationRequestEffect effect = new NavigationRequestEffect(settingsRequestState, onSettingsRequested, viewModel, null, (byte) 4);
                composer.updateRememberedValue(effect);
                rememberedSettings = effect;
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedSettings, settingsRequest);
            String desktopRequest = readDesktopRequest(desktopRequestState);
            // The desktop callback is the second argument, hence slot 1 (0x70, where different is
            // 32).
            boolean desktopChanged = composer.changed(desktopRequestState) | (dirty & 0x70) == 32 | composer.changedInstance(viewModel);
            Object rememberedDesktop = composer.rememberedValue();
            if (desktopChanged || rememberedDesktop == empty) {
                NavigationRequestEffect effect = new NavigationRequestEffect(desktopRequestState, onDesktopRequested, viewModel, null, (byte) 5);
                composer.updateRememberedValue(effect);
                rememberedDesktop = effect;
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedDesktop, desktopRequest);
            Boolean secondFlag = (Boolean) secondFlagState.getValue();
            boolean secondFlagChanged = (dirty & 0x1c00000) == 8388608 | composer.changed(secondFlagState) | composer.changedInstance(viewModel);
            Object rememberedSecondFlag = composer.rememberedValue();
            if (secondFlagChanged || rememberedSecondFlag == empty) {
                FlagEffect effect = new FlagEffect(onSecondFlag, viewModel, secondFlagState, null, (byte) 1);
                composer.updateRememberedValue(effect);
                rememberedSecondFlag = effect;
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedSecondFlag, secondFlag);
            // The rememberSaveable values are the editor flag, side dialog, group editor, editing
            // id, expanded groups and manual order. They survive activity recreation, and each
            // starts from the ComposeLambda3 initializer of its kind.
            Object[] editorOpenInputs = new Object[0];
            Object rememberedEditorOpen = composer.rememberedValue();
            if (rememberedEditorOpen == empty) {
                rememberedEditorOpen = new ComposeLambda3((byte) 17);
                composer.updateRememberedValue(rememberedEditorOpen);
            }
            MutableState editorOpenState = (MutableState) ComposableEmpty.rememberSaveable(editorOpenInputs, (ValueProducer) rememberedEditorOpen, composer, 48);
            Object rememberedEdited = composer.rememberedValue();
            if (rememberedEdited == empty) {
                rememberedEdited = MutableStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedEdited);
            }
            MutableState editedProfileState = (MutableState) rememberedEdited;
            Object[] sideDialogInputs = new Object[0];
            Object rememberedSideDialog = composer.rememberedValue();
            if (rememberedSideDialog == empty) {
                rememberedSideDialog = new ComposeLambda3((byte) 9);
                composer.updateRememberedValue(rememberedSideDialog);
            }
            MutableState sideDialogState = (MutableState) ComposableEmpty.rememberSaveable(sideDialogInputs, (ValueProducer) rememberedSideDialog, composer, 48);
            Object[] groupEditorInputs = new Object[0];
            Object rememberedGroupEditor = composer.rememberedValue();
            if (rememberedGroupEditor == empty) {
                rememberedGroupEditor = new ComposeLambda3((byte) 10);
                composer.updateRememberedValue(rememberedGroupEditor);
            }
            MutableState groupEditorOpenState = (MutableState) ComposableEmpty.rememberSaveable(groupEditorInputs, (ValueProducer) rememberedGroupEditor, composer, 48);
            Object[] editingIdInputs = new Object[0];
            Object rememberedEditingId = composer.rememberedValue();
            if (rememberedEditingId == empty) {
                rememberedEditingId = new ComposeLambda3((byte) 11);
                composer.updateRememberedValue(rememberedEditingId);
            }
            MutableState editingProfileIdState = (MutableState) ComposableEmpty.rememberSaveable(editingIdInputs, (ValueProducer) rememberedEditingId, composer, 48);
            // editingProfileId picks the profile to edit, looked up in the current profile list on
            // every composition. If that id leaves the list, the result is null and the edit
            // dialog goes away.
            String editingProfileId = readEditingProfileId(editingProfileIdState);
            ConnectionProfile editingProfile;
            if (editingProfileId != null) {
                Iterator iterator = ((List) profilesState.getValue()).iterator();
                while (true) {
                    Object candidate;
                    if (iterator.hasNext()) {
                        candidate = iterator.next();
                        if (!Objects2.areEqual(((ConnectionProfile) candidate).id, editingProfileId)) {
                            continue;
                        }
                    } else {
                        candidate = null;
                    }
                    editingProfile = (ConnectionProfile) candidate;
                    break;
                }
            } else {
                editingProfile = null;
            }
            // The password, auth and sessions dialogs keep their profile in plain remembered
            // state, starting null. Null means the dialog is closed.
            Object rememberedPasswordProfile = composer.rememberedValue();
            if (rememberedPasswordProfile == empty) {
                rememberedPasswordProfile = MutableStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedPasswordProfile);
            }
            MutableState passwordProfileState = (MutableState) rememberedPasswordProfile;
            Object rememberedAuthProfile = composer.rememberedValue();
            if (rememberedAuthProfile == empty) {
                rememberedAuthProfile = MutableStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedAuthProfile);
            }
            MutableState authProfileState = (MutableState) rememberedAuthProfile;
            Object rememberedSessionsProfile = composer.rememberedValue();
            if (rememberedSessionsProfile == empty) {
                rememberedSessionsProfile = MutableStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedSessionsProfile);
            }
            MutableState sessionsProfileState = (MutableState) rememberedSessionsProfile;
            Object[] expandedInputs = new Object[0];
            Object rememberedExpanded = composer.rememberedValue();
            if (rememberedExpanded == empty) {
                rememberedExpanded = new ComposeLambda3((byte) 12);
                composer.updateRememberedValue(rememberedExpanded);
            }
            MutableState expandedGroupsState = (MutableState) ComposableEmpty.rememberSaveable(expandedInputs, (ValueProducer) rememberedExpanded, composer, 48);
            Object[] manualOrderInputs = new Object[0];
            Object rememberedManualOrder = composer.rememberedValue();
            if (rememberedManualOrder == empty) {
                rememberedManualOrder = new ComposeLambda3((byte) 13);
                composer.updateRememberedValue(rememberedManualOrder);
            }
            MutableState manualOrderState = (MutableState) ComposableEmpty.rememberSaveable(manualOrderInputs, (ValueProducer) rememberedManualOrder, composer, 48);
            Object rememberedSnackbar = composer.rememberedValue();
            if (rememberedSnackbar == empty) {
                rememberedSnackbar = new DispatcherHolder2();
                composer.updateRememberedValue(rememberedSnackbar);
            }
            // One snackbar host state, shared by the info, alert and busy effects and by the
            // scaffold's snackbar slot.
            DispatcherHolder2 snackbarState = (DispatcherHolder2) rememberedSnackbar;
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // The import effect is keyed on the pending import. ImportEffect is also given the
            // edited-profile and editor-open states.
            ImportRequest pendingImport = readPendingImport(pendingImportState);
            boolean importChanged = composer.changed(pendingImportState) | composer.changed(editorOpenState) | composer.changedInstance(viewModel);
            Object rememberedImport = composer.rememberedValue();
            if (importChanged || rememberedImport == empty) {
                rememberedImport = new ImportEffect(viewModel, pendingImportState, editedProfileState, editorOpenState, null, (byte) 0);
                composer.updateRememberedValue(rememberedImport);
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedImport, pendingImport);
            String infoMessage = readInfoMessage(infoMessageState);
            boolean infoChanged = composer.changed(infoMessageState) | composer.changedInstance(viewModel);
            Object rememberedInfo = composer.rememberedValue();
            if (infoChanged || rememberedInfo == empty) {
                SnackbarEffect effect = new SnackbarEffect(infoMessageState, snackbarState, viewModel, null, (byte) 0);
                composer.updateRememberedValue(effect);
                rememberedInfo = effect;
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedInfo, infoMessage);
            String alertMessage = readAlertMessage(alertMessageState);
            boolean alertChanged = composer.changed(alertMessageState) | composer.changedInstance(viewModel);
            Object rememberedAlert = composer.rememberedValue();
            if (alertChanged || rememberedAlert == empty) {
                rememberedAlert = new SnackbarEffect(alertMessageState, snackbarState, viewModel, null, (byte) 1);
                composer.updateRememberedValue(rememberedAlert);
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedAlert, alertMessage);
            // The status effect is rebuilt when the message, the profiles, the view model or the
            // fallback text changes. It restarts only when the message changes.
            String statusFallback = StringResources.getString(composer, 2131821486);
            String statusMessage = readStatusMessage(statusMessageState);
            boolean statusChanged = composer.changed(statusMessageState) | composer.changed(profilesState) | composer.changedInstance(viewModel) | composer.changed(statusFallback);
            Object rememberedStatus = composer.rememberedValue();
            if (statusChanged || rememberedStatus == empty) {
                rememberedStatus = new StatusMessageEffect(viewModel, statusFallback, statusMessageState, profilesState, null);
                composer.updateRememberedValue(rememberedStatus);
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedStatus, statusMessage);
            String busyText = StringResources.getString(composer, 2131821317);
            Boolean busy = (Boolean) busyState.getValue();
            boolean busyChanged = composer.changed(busyState) | composer.changed(busyText) | composer.changedInstance(viewModel);
            Object rememberedBusy = composer.rememberedValue();
            if (busyChanged || rememberedBusy == empty) {
                ScreenEffect effect = new ScreenEffect(snackbarState, busyText, viewModel, busyState, null, (byte) 7);
                composer.updateRememberedValue(effect);
                rememberedBusy = effect;
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedBusy, busy);
            State editorNoteState = Flows.collectAsState(viewModel.editorNote, composer, 0);
            // The document picker launcher sends its result to ViewModelCallback kind 0. Both
            // editors reach it through LauncherCallback in their pick-document slot.
            ActivityContract documentContract = new ActivityContract((byte) 1);
            boolean documentChanged = composer.changedInstance(viewModel);
            Object rememberedDocument = composer.rememberedValue();
            if (documentChanged || rememberedDocument == empty) {
                rememberedDocument = new ViewModelCallback(viewModel, (byte) 0);
                composer.updateRememberedValue(rememberedDocument);
            }
            ActionCallbacks documentLauncher = DispatcherKey.rememberLauncher(documentContract, (Function1) rememberedDocument, composer, 0);
            boolean startChanged = composer.changedInstance(viewModel);
            Object rememberedStart = composer.rememberedValue();
            if (startChanged || rememberedStart == empty) {
                // Keyed on Unit, so this effect runs once when the screen enters composition and
                // is cancelled when it leaves.
                rememberedStart = new ViewModelEffect(viewModel, null, (byte) 0);
                composer.updateRememberedValue(rememberedStart);
            }
            EffectBlock startEffect = (EffectBlock) rememberedStart;
            Unit unit = Unit.INSTANCE;
            ComposerScope.launchedEffect(composer, startEffect, unit);
            ActivityContract permissionContract = new ActivityContract((byte) 6);
            Object rememberedPermissionResult = composer.rememberedValue();
            if (rememberedPermissionResult == empty) {
                rememberedPermissionResult = new ComposeLambda11((byte) 3);
                composer.updateRememberedValue(rememberedPermissionResult);
            }
            // Permission launcher with a result lambda remembered once. PermissionEffect gets the
            // context and the launcher and, keyed on Unit, runs once per entry into composition.
            ActionCallbacks permissionLauncher = DispatcherKey.rememberLauncher(permissionContract, (Function1) rememberedPermissionResult, composer, 48);
            boolean permissionChanged = composer.changedInstance(context) | composer.changedInstance(permissionLauncher);
            Object rememberedPermission = composer.rememberedValue();
            if (permissionChanged || rememberedPermission == empty) {
                rememberedPermission = new PermissionEffect(context, permissionLauncher, null, (byte) 6);
                composer.updateRememberedValue(rememberedPermission);
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedPermission, unit);
            Object[] permissionDialogInputs = new Object[0];
            Object rememberedPermissionDialog = composer.rememberedValue();
            if (rememberedPermissionDialog == empty) {
                rememberedPermissionDialog = new ComposeLambda3((byte) 14);
                composer.updateRememberedValue(rememberedPermissionDialog);
            }
            MutableState permissionDialogState = (MutableState) ComposableEmpty.rememberSaveable(permissionDialogInputs, (ValueProducer) rememberedPermissionDialog, composer, 48);
            Object[] permissionDeniedInputs = new Object[0];
            Object rememberedPermissionDenied = composer.rememberedValue();
            if (rememberedPermissionDenied == empty) {
                rememberedPermissionDenied = new ComposeLambda3((byte) 15);
                composer.updateRememberedValue(rememberedPermissionDenied);
            }
            MutableState permissionDeniedState = (MutableState) ComposableEmpty.rememberSaveable(permissionDeniedInputs, (ValueProducer) rememberedPermissionDenied, composer, 48);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = ComposerScope.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            boolean checkChanged = composer.changedInstance(viewModel) | composer.changedInstance(context) | composer.changed(permissionDeniedState) | composer.changed(permissionDialogState);
            Object rememberedCheck = composer.rememberedValue();
            if (checkChanged || rememberedCheck == empty) {
                // ScreenEffect kind 8 gets the view model, the context and the permission denied
                // and dialog states, the same states the dialog below reads.
                rememberedCheck = new ScreenEffect(viewModel, context, permissionDeniedState, permissionDialogState, null, (byte) 8);
                composer.updateRememberedValue(rememberedCheck);
            }
            ComposerScope.launchedEffect(composer, (EffectBlock) rememberedCheck, unit);
            // Permission dialog. Its dismiss goes through PermissionDismiss with the view model
            // and the dialog state, and the text slot reads the denied state.
            if (readPermissionDialogOpen(permissionDialogState)) {
                composer.startReplaceGroup(-1964701174);
                boolean dismissChanged = composer.changed(permissionDialogState) | composer.changedInstance(viewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new PermissionDismiss(viewModel, permissionDialogState, (byte) 0);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ScaffoldLayout.alertDialog((ValueProducer) rememberedDismiss, CoroutineLauncher.composableLambda(-1735564041, new ComposeLambda5(viewModel, permissionDialogState, context, (byte) 6), composer), null,
                        CoroutineLauncher.composableLambda(557291513, new DialogActionContent(viewModel, permissionDialogState, (byte) 14), composer), null, ResultCallback3.PERMISSION_TITLE,
                        CoroutineLauncher.composableLambda(1849091196, new ComposeLambda12(permissionDeniedState, (byte) 8), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1963027112);
                composer.endReplaceGroup();
            }
            boolean disposeChanged = composer.changedInstance(viewModel);
            Object rememberedDispose = composer.rememberedValue();
            if (disposeChanged || rememberedDispose == empty) {
                rememberedDispose = new ViewModelCallback(viewModel, (byte) 1);
                composer.updateRememberedValue(rememberedDispose);
            }
            // DisposableEffect keyed on Unit: its block, ViewModelCallback kind 1, runs when the
            // screen enters composition, and its returned disposal runs when it leaves.
            ComposerScope.disposableEffect(unit, (Function1) rememberedDispose, composer);
            // Editor for a new profile: the existing-profile argument is null and the draft comes
            // from editedProfileState. Its cancel, save and delete callbacks all receive
            // editorOpenState and editedProfileState.
            if (readEditorOpen(editorOpenState)) {
                composer.startReplaceGroup(-1962456650);
                ConnectionProfile editedProfile = readEditedProfile(editedProfileState);
                List editorOptions = (List) editorOptionsState.getValue();
                List editorChoices = (List) editorChoicesState.getValue();
                List editorExtras = (List) editorExtrasState.getValue();
                List profiles = (List) profilesState.getValue();
                List groups = (List) groupsState.getValue();
                List identities = (List) identitiesState.getValue();
                List keys = readKeys(keysState);
                List tags = (List) tagsState.getValue();
                List recents = (List) recentsState.getValue();
                boolean editorEnabled = (Boolean) editorEnabledState.getValue();
                boolean optionCallbackChanged = composer.changedInstance(viewModel);
                Object rememberedOptionCallback = composer.rememberedValue();
                if (optionCallbackChanged || rememberedOptionCallback == empty) {
                    rememberedOptionCallback = new ViewModelCallback(viewModel, (byte) 2);
                    composer.updateRememberedValue(rememberedOptionCallback);
                }
                Function1 onOption = (Function1) rememberedOptionCallback;
                Object rememberedSheetCallback = composer.rememberedValue();
                if (rememberedSheetCallback == empty) {
                    rememberedSheetCallback = new SheetCallback(sheetTargetState, sheetVisibleState, (byte) 5);
                    composer.updateRememberedValue(rememberedSheetCallback);
                }
                Function1 onOpenSheet = (Function1) rememberedSheetCallback;
                String editorHint = (String) editorHintState.getValue();
                String editorLabel = (String) editorLabelState.getValue();
                boolean editorToggle = (Boolean) editorToggleState.getValue();
                boolean editorSwitch = (Boolean) editorSwitchState.getValue();
                boolean editorCheck = (Boolean) editorCheckState.getValue();
                String editorNote = (String) editorNoteState.getValue();
                boolean launcherChanged = composer.changedInstance(documentLauncher);
                Object rememberedLauncher = composer.rememberedValue();
                if (launcherChanged || rememberedLauncher == empty) {
                    rememberedLauncher = new LauncherCallback(documentLauncher, (byte) 1);
                    composer.updateRememberedValue(rememberedLauncher);
                }
                ValueProducer onPickDocument = (ValueProducer) rememberedLauncher;
                // Passed in the editor's side-dialog slot. EditorDismiss gets the editor-open,
                // draft and side-dialog states.
                boolean closeChanged = composer.changed(editorOpenState) | composer.changed(sideDialogState);
                Object rememberedClose = composer.rememberedValue();
                if (closeChanged || rememberedClose == empty) {
                    rememberedClose = new EditorDismiss(editorOpenState, editedProfileState, sideDialogState, (byte) 0);
                    composer.updateRememberedValue(rememberedClose);
                }
                ValueProducer onOpenSideDialog = (ValueProducer) rememberedClose;
                boolean firstActionChanged = composer.changedInstance(viewModel);
                Object rememberedFirstAction = composer.rememberedValue();
                if (firstActionChanged || rememberedFirstAction == empty) {
                    rememberedFirstAction = new ViewModelAction(viewModel, (byte) 0);
                    composer.updateRememberedValue(rememberedFirstAction);
                }
                ValueProducer firstAction = (ValueProducer) rememberedFirstAction;
                boolean secondActionChanged = composer.changedInstance(viewModel);
                Object rememberedSecondAction = composer.rememberedValue();
                if (secondActionChanged || rememberedSecondAction == empty) {
                    rememberedSecondAction = new ViewModelAction(viewModel, (byte) 1);
                    composer.updateRememberedValue(rememberedSecondAction);
                }
                ValueProducer secondAction = (ValueProducer) rememberedSecondAction;
                boolean editorOptionFlag = (Boolean) editorOptionFlagState.getValue();
                String editorOptionText = (String) editorOptionTextState.getValue();
                boolean textCallbackChanged = composer.changedInstance(viewModel);
                Object rememberedTextCallback = composer.rememberedValue();
                if (textCallbackChanged || rememberedTextCallback == empty) {
                    rememberedTextCallback = new ViewModelCallback(viewModel, (byte) 3);
                    composer.updateRememberedValue(rememberedTextCallback);
                }
                Function1 onOptionText = (Function1) rememberedTextCallback;
                boolean selectionChanged = composer.changedInstance(viewModel);
                Object rememberedSelection = composer.rememberedValue();
                if (selectionChanged || rememberedSelection == empty) {
                    rememberedSelection = new ViewModelSelectionCallback(viewModel, (byte) 0);
                    composer.updateRememberedValue(rememberedSelection);
                }
                TriCallback onSelection = (TriCallback) rememberedSelection;
                boolean suspendChanged = composer.changedInstance(viewModel);
                Object rememberedSuspend = composer.rememberedValue();
                if (suspendChanged || rememberedSuspend == empty) {
                    rememberedSuspend = new SuspendCallback(viewModel, null, (byte) 0);
                    composer.updateRememberedValue(rememberedSuspend);
                }
                TriCallback onSuspendAction = (TriCallback) rememberedSuspend;
                boolean pairChanged = composer.changedInstance(viewModel);
                Object rememberedPair = composer.rememberedValue();
                if (pairChanged || rememberedPair == empty) {
                    rememberedPair = new SuspendPairCallback(viewModel, null, (byte) 0);
                    composer.updateRememberedValue(rememberedPair);
                }
                BiCallback onPairAction = (BiCallback) rememberedPair;
                boolean cancelChanged = composer.changed(editorOpenState);
                Object rememberedCancel = composer.rememberedValue();
                if (cancelChanged || rememberedCancel == empty) {
                    rememberedCancel = new StatePairAction(editorOpenState, editedProfileState, (byte) 11);
                    composer.updateRememberedValue(rememberedCancel);
                }
                ValueProducer onCancel = (ValueProducer) rememberedCancel;
                boolean saveChanged = composer.changedInstance(viewModel) | composer.changed(editorOpenState);
                Object rememberedSave = composer.rememberedValue();
                if (saveChanged || rememberedSave == empty) {
                    rememberedSave = new ProfileSaveCallback(viewModel, editorOpenState, editedProfileState, (byte) 5);
                    composer.updateRememberedValue(rememberedSave);
                }
                BiCallback onSave = (BiCallback) rememberedSave;
                // Delete also captures the keys state, so its callback is rebuilt when the key
                // list changes.
                boolean deleteChanged = composer.changed(editorOpenState) | composer.changed(keysState) | composer.changedInstance(viewModel);
                Object rememberedDelete = composer.rememberedValue();
                if (deleteChanged || rememberedDelete == empty) {
                    rememberedDelete = new ProfileDeleteCallback(viewModel, editorOpenState, editedProfileState, keysState, (byte) 7);
                    composer.updateRememberedValue(rememberedDelete);
                }
                FilteredGroupList.profileEditor(null, editedProfile, null, editorOptions, editorChoices, editorExtras, profiles, groups, identities, keys, tags, recents, options,
                        editorEnabled, onOption, presets, null, false, onOpenSheet, editorHint, editorLabel, editorToggle, editorSwitch,
                        editorCheck, editorNote, onPickDocument, onOpenSideDialog, firstAction, secondAction, editorOptionFlag, editorOptionText, onOptionText, onSelection, onSuspendAction, onPairAction, onCancel, onSave,
                        (Function1) rememberedDelete, composer, 0, 196613, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1959594792);
                composer.endReplaceGroup();
            }
            // Confirmation dialog, shown while a pending confirmation exists. Its title falls back
            // to the host when the profile's label is blank.
            ConnectConfirm pendingConfirmation = readPendingConfirmation(pendingConfirmationState);
            if (pendingConfirmation == null) {
                composer.startReplaceGroup(-1959395928);
                composer.endReplaceGroup();
            } else {
                ConnectionProfile confirmedProfile = pendingConfirmation.profile;
                composer.startReplaceGroup(-1959395927);
                String title = confirmedProfile.label;
                if (TextUtils.isBlank(title)) {
                    title = confirmedProfile.host;
                }
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new ViewModelAction(viewModel, (byte) 2);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // Dismiss and both buttons go through the view model (ViewModelAction kind 2,
                // ViewModelContent kinds 0 and 1). The text slot gets the confirmation and the
                // chosen title.
                ScaffoldLayout.alertDialog((ValueProducer) rememberedDismiss, CoroutineLauncher.composableLambda(-1950843557, new ViewModelContent(viewModel, (byte) 0), composer), null,
                        CoroutineLauncher.composableLambda(155229977, new ViewModelContent(viewModel, (byte) 1), composer), null, ResultCallback3.CONFIRMATION_TITLE,
                        CoroutineLauncher.composableLambda(-980627018, new DialogActionContent(pendingConfirmation, title, (byte) 15), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276);
                composer.endReplaceGroup();
            }
            // Side dialog. Its state is also handed to the new-profile editor's EditorDismiss, and
            // its own dismiss is ComposeLambda10 kind 17 over that state.
            if (readSideDialogOpen(sideDialogState)) {
                composer.startReplaceGroup(-1958182618);
                boolean dismissChanged = composer.changed(sideDialogState);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda10(sideDialogState, (byte) 17);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                SideDialogs.show((ValueProducer) rememberedDismiss, null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1958103816);
                composer.endReplaceGroup();
            }
            // Group editor. Its save, delete, rename and move callbacks each capture the localised
            // group-prefix text, the view model, the editor-open state, the profiles and the
            // password-profile state. Each is rebuilt when any of those changes, and rename and
            // move also when the group editor state does.
            if (readGroupEditorOpen(groupEditorOpenState)) {
                composer.startReplaceGroup(-1957987225);
                String groupPrefix = StringResources.getString(composer, 2131821331);
                GroupEditorState groupEditor = readGroupEditorState(groupEditorState);
                boolean saveChanged = composer.changed(groupEditorOpenState) | composer.changed(profilesState) | composer.changed(groupPrefix) | composer.changedInstance(viewModel);
                Object rememberedSave = composer.rememberedValue();
                if (saveChanged || rememberedSave == empty) {
                    GroupSaveCallback callback = new GroupSaveCallback(groupPrefix, viewModel, groupEditorOpenState, profilesState, passwordProfileState);
                    composer.updateRememberedValue(callback);
                    rememberedSave = callback;
                }
                Function1 onSave = (Function1) rememberedSave;
                boolean deleteChanged = composer.changed(groupEditorOpenState) | composer.changed(profilesState) | composer.changed(groupPrefix) | composer.changedInstance(viewModel);
                Object rememberedDelete = composer.rememberedValue();
                if (deleteChanged || rememberedDelete == empty) {
                    GroupDeleteCallback callback = new GroupDeleteCallback(groupPrefix, viewModel, groupEditorOpenState, profilesState, passwordProfileState);
                    composer.updateRememberedValue(callback);
                    rememberedDelete = callback;
                }
                EffectBlock onDelete = (EffectBlock) rememberedDelete;
                boolean renameChanged = composer.changed(groupEditorOpenState) | composer.changed(groupEditorState) | composer.changed(profilesState) | composer.changed(groupPrefix) | composer.changedInstance(viewModel);
                Object rememberedRename = composer.rememberedValue();
                if (renameChanged || rememberedRename == empty) {
                    rememberedRename = new GroupRenameCallback(groupPrefix, viewModel, groupEditorOpenState, groupEditorState, profilesState, passwordProfileState, (byte) 1);
                    composer.updateRememberedValue(rememberedRename);
                }
                Function1 onRename = (Function1) rememberedRename;
                boolean moveChanged = composer.changed(groupEditorOpenState) | composer.changed(profilesState) | composer.changed(groupEditorState) | composer.changed(groupPrefix) | composer.changedInstance(viewModel);
                Object rememberedMove = composer.rememberedValue();
                if (moveChanged || rememberedMove == empty) {
                    rememberedMove = new GroupMoveCallback(groupPrefix, viewModel, groupEditorOpenState, profilesState, groupEditorState, passwordProfileState, (byte) 1);
                    composer.updateRememberedValue(rememberedMove);
                }
                EffectBlock onMove = (EffectBlock) rememberedMove;
                boolean dismissChanged = composer.changed(groupEditorOpenState);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda10(groupEditorOpenState, (byte) 18);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                MutableStates.groupEditorDialog(groupEditor, onSave, onDelete, onRename, onMove, (ValueProducer) rememberedDismiss, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1955080200);
                composer.endReplaceGroup();
            }
            // Editor for an existing profile, shown while editingProfile is found. produceState
            // keyed on the id fetches its status (initially null) and a flag (initially false),
            // and both restart when the id changes.
            if (editingProfile == null) {
                composer.startReplaceGroup(-1954950249);
                composer.endReplaceGroup();
            } else {
                String profileId = editingProfile.id;
                composer.startReplaceGroup(-1954950248);
                boolean statusProducerChanged = composer.changedInstance(viewModel) | composer.changedInstance(editingProfile);
                Object rememberedStatusProducer = composer.rememberedValue();
                if (statusProducerChanged || rememberedStatusProducer == empty) {
                    rememberedStatusProducer = new ProfileStateProducer(viewModel, editingProfile, null, (byte) 0);
                    composer.updateRememberedValue(rememberedStatusProducer);
                }
                State profileStatusState = ProduceState.produce(null, profileId, (EffectBlock) rememberedStatusProducer, composer, 6);
                Boolean initialFlag = Boolean.FALSE;
                boolean flagProducerChanged = composer.changedInstance(viewModel) | composer.changedInstance(editingProfile);
                Object rememberedFlagProducer = composer.rememberedValue();
                if (flagProducerChanged || rememberedFlagProducer == empty) {
                    rememberedFlagProducer = new ProfileStateProducer(viewModel, editingProfile, null, (byte) 1);
                    composer.updateRememberedValue(rememberedFlagProducer);
                }
                State profileFlagState = ProduceState.produce(initialFlag, profileId, (EffectBlock) rememberedFlagProducer, composer, 6);
                String exportSuccess = StringResources.getString(composer, 2131821435);
                String exportFailure = StringResources.getString(composer, 2131821434);
                boolean exportChanged = composer.changedInstance(viewModel) | composer.changed(exportSuccess) | composer.changed(exportFailure);
                Object rememberedExport = composer.rememberedValue();
                if (exportChanged || rememberedExport == empty) {
                    // Export callback carrying the success and failure texts. Only this editor
                    // gets one; the new-profile editor passes null.
                    rememberedExport = new ProfileExportCallback(viewModel, exportSuccess, exportFailure, null, (byte) 1);
                    composer.updateRememberedValue(rememberedExport);
                }
                Function1 onExport = (Function1) rememberedExport;
                List editorOptions = (List) editorOptionsState.getValue();
                List editorChoices = (List) editorChoicesState.getValue();
                List editorExtras = (List) editorExtrasState.getValue();
                List profiles = (List) profilesState.getValue();
                List groups = (List) groupsState.getValue();
                List identities = (List) identitiesState.getValue();
                List keys = readKeys(keysState);
                List tags = (List) tagsState.getValue();
                List recents = (List) recentsState.getValue();
                boolean editorEnabled = (Boolean) editorEnabledState.getValue();
                boolean optionCallbackChanged = composer.changedInstance(viewModel);
                Object rememberedOptionCallback = composer.rememberedValue();
                if (optionCallbackChanged || rememberedOptionCallback == empty) {
                    rememberedOptionCallback = new ViewModelCallback(viewModel, (byte) 4);
                    composer.updateRememberedValue(rememberedOptionCallback);
                }
                Function1 onOption = (Function1) rememberedOptionCallback;
                ProfileStatus profileStatus = (ProfileStatus) profileStatusState.getValue();
                boolean profileFlag = (Boolean) profileFlagState.getValue();
                Object rememberedSheetCallback = composer.rememberedValue();
                if (rememberedSheetCallback == empty) {
                    rememberedSheetCallback = new SheetCallback(sheetTargetState, sheetVisibleState, (byte) 6);
                    composer.updateRememberedValue(rememberedSheetCallback);
                }
                Function1 onOpenSheet = (Function1) rememberedSheetCallback;
                String editorHint = (String) editorHintState.getValue();
                String editorLabel = (String) editorLabelState.getValue();
                boolean editorToggle = (Boolean) editorToggleState.getValue();
                boolean editorSwitch = (Boolean) editorSwitchState.getValue();
                boolean editorCheck = (Boolean) editorCheckState.getValue();
                String editorNote = (String) editorNoteState.getValue();
                boolean launcherChanged = composer.changedInstance(documentLauncher);
                Object rememberedLauncher = composer.rememberedValue();
                if (launcherChanged || rememberedLauncher == empty) {
                    rememberedLauncher = new LauncherCallback(documentLauncher, (byte) 2);
                    composer.updateRememberedValue(rememberedLauncher);
                }
                ValueProducer onPickDocument = (ValueProducer) rememberedLauncher;
                boolean firstActionChanged = composer.changedInstance(viewModel);
                Object rememberedFirstAction = composer.rememberedValue();
                if (firstActionChanged || rememberedFirstAction == empty) {
                    rememberedFirstAction = new ViewModelAction(viewModel, (byte) 3);
                    composer.updateRememberedValue(rememberedFirstAction);
                }
                ValueProducer firstAction = (ValueProducer) rememberedFirstAction;
                boolean secondActionChanged = composer.changedInstance(viewModel);
                Object rememberedSecondAction = composer.rememberedValue();
                if (secondActionChanged || rememberedSecondAction == empty) {
                    rememberedSecondAction = new ViewModelAction(viewModel, (byte) 4);
                    composer.updateRememberedValue(rememberedSecondAction);
                }
                ValueProducer secondAction = (ValueProducer) rememberedSecondAction;
                boolean editorOptionFlag = (Boolean) editorOptionFlagState.getValue();
                String editorOptionText = (String) editorOptionTextState.getValue();
                boolean textCallbackChanged = composer.changedInstance(viewModel);
                Object rememberedTextCallback = composer.rememberedValue();
                if (textCallbackChanged || rememberedTextCallback == empty) {
                    rememberedTextCallback = new ViewModelCallback(viewModel, (byte) 5);
                    composer.updateRememberedValue(rememberedTextCallback);
                }
                Function1 onOptionText = (Function1) rememberedTextCallback;
                boolean selectionChanged = composer.changedInstance(viewModel);
                Object rememberedSelection = composer.rememberedValue();
                if (selectionChanged || rememberedSelection == empty) {
                    rememberedSelection = new ViewModelSelectionCallback(viewModel, (byte) 1);
                    composer.updateRememberedValue(rememberedSelection);
                }
                TriCallback onSelection = (TriCallback) rememberedSelection;
                boolean suspendChanged = composer.changedInstance(viewModel);
                Object rememberedSuspend = composer.rememberedValue();
                if (suspendChanged || rememberedSuspend == empty) {
                    rememberedSuspend = new SuspendCallback(viewModel, null, (byte) 1);
                    composer.updateRememberedValue(rememberedSuspend);
                }
                TriCallback onSuspendAction = (TriCallback) rememberedSuspend;
                boolean pairChanged = composer.changedInstance(viewModel);
                Object rememberedPair = composer.rememberedValue();
                if (pairChanged || rememberedPair == empty) {
                    rememberedPair = new SuspendPairCallback(viewModel, null, (byte) 1);
                    composer.updateRememberedValue(rememberedPair);
                }
                BiCallback onPairAction = (BiCallback) rememberedPair;
                // Cancel (ComposeLambda10 kind 19) and save (EditorSaveCallback) both get
                // editingProfileIdState and are rebuilt when it changes.
                boolean cancelChanged = composer.changed(editingProfileIdState);
                Object rememberedCancel = composer.rememberedValue();
                if (cancelChanged || rememberedCancel == empty) {
                    rememberedCancel = new ComposeLambda10(editingProfileIdState, (byte) 19);
                    composer.updateRememberedValue(rememberedCancel);
                }
                ValueProducer onCancel = (ValueProducer) rememberedCancel;
                boolean saveChanged = composer.changedInstance(viewModel) | composer.changed(editingProfileIdState);
                Object rememberedSave = composer.rememberedValue();
                if (saveChanged || rememberedSave == empty) {
                    rememberedSave = new EditorSaveCallback(viewModel, editingProfileIdState, (byte) 4);
                    composer.updateRememberedValue(rememberedSave);
                }
                BiCallback onSave = (BiCallback) rememberedSave;
                FilteredGroupList.profileEditor(editingProfile, null, onExport, editorOptions, editorChoices, editorExtras, profiles, groups, identities, keys, tags, recents, options,
                        editorEnabled, onOption, presets, profileStatus, profileFlag, onOpenSheet, editorHint, editorLabel, editorToggle,
                        editorSwitch, editorCheck, editorNote, onPickDocument, null, firstAction, secondAction, editorOptionFlag, editorOptionText, onOptionText, onSelection,
                        onSuspendAction, onPairAction, onCancel, onSave, null, composer, 0, 67108866, 64);
                composer.endReplaceGroup();
            }
            ConnectionProfile passwordProfile = readPasswordProfile(passwordProfileState);
            // The four prompt modes for the two password dialogs below.
            AuthPromptMode promptMode = AuthPromptMode.PASSWORD_OR_UNASSIGNED_KEY;
            AuthPromptMode assignedMode = AuthPromptMode.PASSWORD_OR_ASSIGNED_KEY;
            AuthPromptMode encryptedMode = AuthPromptMode.ASSIGNED_ENCRYPTED_KEY_PASSPHRASE;
            AuthPromptMode passwordOnlyMode = AuthPromptMode.PASSWORD_ONLY;
            if (passwordProfile == null) {
                composer.startReplaceGroup(-1951528500);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1951528499);
                // Key or tunnel profiles with an assigned key found in keys get the passphrase
                // mode if that key is encrypted, and password-or-assigned-key otherwise. With no
                // assigned key, a non-empty key list gives password-or-unassigned-key and an empty
                // one password only. Other profiles always get password only. A keyId not found
                // among the keys counts as no assigned key.
                boolean keyCapable = passwordProfile.isKeySession() || passwordProfile.isTunnelSession();
                String keyId;
                SshKey assignedKey;
                if (keyCapable && (keyId = passwordProfile.keyId) != null) {
                    Iterator iterator = readKeys(keysState).iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Objects2.areEqual(((SshKey) candidate).id, keyId));
                    assignedKey = (SshKey) candidate;
                } else {
                    assignedKey = null;
                }
                AuthPromptMode mode;
                if (keyCapable) {
                    if (assignedKey != null && assignedKey.isEncrypted) {
                        mode = encryptedMode;
                    } else if (assignedKey != null) {
                        mode = assignedMode;
                    } else if (!readKeys(keysState).isEmpty()) {
                        mode = promptMode;
                    } else {
                        mode = passwordOnlyMode;
                    }
                } else {
                    mode = passwordOnlyMode;
                }
                // Keys are offered only to key or tunnel profiles, and only when at least one key
                // exists.
                boolean offerKeys = keyCapable && !readKeys(keysState).isEmpty();
                String keyName = assignedKey != null ? assignedKey.name : null;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda10(passwordProfileState, (byte) 20);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                boolean submitChanged = composer.changedInstance(viewModel) | composer.changedInstance(passwordProfile);
                Object rememberedSubmit = composer.rememberedValue();
                if (submitChanged || rememberedSubmit == empty) {
                    // Submit gets the view model, the profile and its state. Dismiss,
                    // ComposeLambda10 kind 20, needs only the state.
                    rememberedSubmit = new ProfileSaveCallback(viewModel, passwordProfile, passwordProfileState, (byte) 6);
                    composer.updateRememberedValue(rememberedSubmit);
                }
                ListItems.passwordDialog(passwordProfile, offerKeys, onDismiss, (BiCallback) rememberedSubmit, mode, keyName, composer, 384);
                composer.endReplaceGroup();
            }
            ConnectionProfile promptProfile = readPasswordPromptProfile(passwordPromptState);
            if (promptProfile == null) {
                composer.startReplaceGroup(-1950056589);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1950056588);
                // The same mode choice as the dialog above, made by overwriting promptMode. Its
                // starting value already covers the case of keys existing with none assigned.
                boolean keyCapable = promptProfile.isKeySession() || promptProfile.isTunnelSession();
                String keyId;
                SshKey assignedKey;
                if (keyCapable && (keyId = promptProfile.keyId) != null) {
                    Iterator iterator = readKeys(keysState).iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Objects2.areEqual(((SshKey) candidate).id, keyId));
                    assignedKey = (SshKey) candidate;
                } else {
                    assignedKey = null;
                }
                if (keyCapable) {
                    if (assignedKey != null && assignedKey.isEncrypted) {
                        promptMode = encryptedMode;
                    } else if (assignedKey != null) {
                        promptMode = assignedMode;
                    } else if (readKeys(keysState).isEmpty()) {
                        promptMode = passwordOnlyMode;
                    }
                } else {
                    promptMode = passwordOnlyMode;
                }
                boolean offerKeys = keyCapable && !readKeys(keysState).isEmpty();
                String keyName = assignedKey != null ? assignedKey.name : null;
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new ViewModelAction(viewModel, (byte) 5);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                boolean submitChanged = composer.changedInstance(viewModel);
                Object rememberedSubmit = composer.rememberedValue();
                if (submitChanged || rememberedSubmit == empty) {
                    rememberedSubmit = new PasswordSubmitCallback(viewModel, (byte) 4);
                    composer.updateRememberedValue(rememberedSubmit);
                }
                ListItems.passwordDialog(promptProfile, offerKeys, onDismiss, (BiCallback) rememberedSubmit, promptMode, keyName, composer, 0);
                composer.endReplaceGroup();
            }
            ConnectionSpec connectionSpec = readConnectionSpec(connectionSpecState);
            if (connectionSpec == null) {
                composer.startReplaceGroup(-1948348768);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1948348767);
                // NewHostEvent and KeyChangedEvent are the two kinds handled; a key change also
                // passes the old fingerprint to its dialog. Any other ConnectionSpec leaves its
                // replace group empty and ends at NoWhenBranch.raise().
                if (connectionSpec instanceof NewHostEvent) {
                    composer.startReplaceGroup(-1768962376);
                    KnownHostEntry endpoint = ((NewHostEvent) connectionSpec).entry;
                    boolean dismissChanged = composer.changedInstance(viewModel);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (dismissChanged || rememberedDismiss == empty) {
                        rememberedDismiss = new ViewModelAction(viewModel, (byte) 6);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                    boolean confirmChanged = composer.changedInstance(viewModel);
                    Object rememberedConfirm = composer.rememberedValue();
                    if (confirmChanged || rememberedConfirm == empty) {
                        rememberedConfirm = new ViewModelAction(viewModel, (byte) 7);
                        composer.updateRememberedValue(rememberedConfirm);
                    }
                    Alignment.endpointDialog(endpoint, onDismiss, (ValueProducer) rememberedConfirm, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    if (!(connectionSpec instanceof KeyChangedEvent)) {
                        composer.startReplaceGroup(497124019);
                        composer.endReplaceGroup();
                        NoWhenBranch.raise();
                        return;
                    }
                    composer.startReplaceGroup(-1768657801);
                    KeyChangedEvent labeledSpec = (KeyChangedEvent) connectionSpec;
                    String label = labeledSpec.oldFingerprint;
                    KnownHostEntry endpoint = labeledSpec.entry;
                    boolean dismissChanged = composer.changedInstance(viewModel);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (dismissChanged || rememberedDismiss == empty) {
                        rememberedDismiss = new ViewModelAction(viewModel, (byte) 8);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                    boolean confirmChanged = composer.changedInstance(viewModel);
                    Object rememberedConfirm = composer.rememberedValue();
                    if (confirmChanged || rememberedConfirm == empty) {
                        rememberedConfirm = new ViewModelAction(viewModel, (byte) 9);
                        composer.updateRememberedValue(rememberedConfirm);
                    }
                    Alignment.labeledEndpointDialog(label, endpoint, onDismiss, (ValueProducer) rememberedConfirm, composer, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            TunnelConfig tunnelConfig = readTunnelConfig(tunnelConfigState);
            // Tunnel dialog, shown while a tunnel config is set. Its dismiss is ViewModelAction
            // kind 10.
            if (tunnelConfig == null) {
                composer.startReplaceGroup(-1947623988);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1947623987);
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new ViewModelAction(viewModel, (byte) 10);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                TunnelDialogs.show(tunnelConfig, (ValueProducer) rememberedDismiss, composer, 0);
                composer.endReplaceGroup();
            }
            // The challenge sheet and the details sheet never show together. The details sheet is
            // composed only while no challenge is pending, even if details are set.
            ChallengeRequest sheet = (ChallengeRequest) sheetState.getValue();
            if (sheet == null) {
                composer.startReplaceGroup(-1947471933);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1947471932);
                KeyboardInteractiveChallenge sheetModel = sheet.model;
                boolean selectChanged = composer.changedInstance(viewModel);
                Object rememberedSelect = composer.rememberedValue();
                if (selectChanged || rememberedSelect == empty) {
                    rememberedSelect = new ViewModelCallback(viewModel, (byte) 6);
                    composer.updateRememberedValue(rememberedSelect);
                }
                Function1 onSelect = (Function1) rememberedSelect;
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new ViewModelAction(viewModel, (byte) 11);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                ConnectionsSheetState sheetDetails = (ConnectionsSheetState) sheetDetailsState.getValue();
                // The challenge sheet also shows the details' label when details exist, and null
                // otherwise.
                String detailsLabel = sheetDetails != null ? sheetDetails.label : null;
                boolean primaryEnabled = sheet.primaryEnabled;
                boolean secondaryEnabled = sheet.secondaryEnabled;
                boolean confirmChanged = composer.changedInstance(viewModel);
                Object rememberedConfirm = composer.rememberedValue();
                if (confirmChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new ViewModelContent(viewModel, (byte) 2);
                    composer.updateRememberedValue(rememberedConfirm);
                }
                IconState.sheet(sheetModel, onSelect, onDismiss, detailsLabel, primaryEnabled, secondaryEnabled, (EffectBlock) rememberedConfirm, composer, 0, 0);
                composer.endReplaceGroup();
            }
            if ((ChallengeRequest) sheetState.getValue() == null) {
                composer.startReplaceGroup(1322672467);
                ConnectionsSheetState sheetDetails = (ConnectionsSheetState) sheetDetailsState.getValue();
                if (sheetDetails == null) {
                    composer.startReplaceGroup(-1946826482);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1946826481);
                    boolean dismissChanged = composer.changedInstance(viewModel);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (dismissChanged || rememberedDismiss == empty) {
                        rememberedDismiss = new ViewModelAction(viewModel, (byte) 12);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    IconState.sheetState(sheetDetails, (ValueProducer) rememberedDismiss, composer, 8);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1946658120);
                composer.endReplaceGroup();
            }
            // Bottom sheet driven by the editors' onOpenSheet callbacks. Its dismiss and content
            // both get the visibility and the target state.
            if (readSheetVisible(sheetVisibleState)) {
                composer.startReplaceGroup(-1946464928);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StatePairAction(sheetVisibleState, sheetTargetState, (byte) 12);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ColumnDataExt.bottomSheet((ValueProducer) rememberedDismiss, new DialogProperties(true, true, false), CoroutineLauncher.composableLambda(1644542941, new SheetContent(sheetVisibleState, sheetTargetState, (byte) 5), composer), composer, 438);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1945888328);
                composer.endReplaceGroup();
            }
            ConnectionProfile authProfile = readAuthProfile(authProfileState);
            // Identity dialog for authProfile with the current key list. Its confirm block gets
            // the view model, the profile and the state, and is rebuilt when the profile changes.
            if (authProfile == null) {
                composer.startReplaceGroup(-1945706483);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1945706482);
                List keys = readKeys(keysState);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda10(authProfileState, (byte) 21);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                boolean confirmChanged = composer.changedInstance(viewModel) | composer.changedInstance(authProfile);
                Object rememberedConfirm = composer.rememberedValue();
                if (confirmChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new ComposeLambda5(viewModel, authProfile, authProfileState, (byte) 7);
                    composer.updateRememberedValue(rememberedConfirm);
                }
                IdentityDialogs.show(authProfile, keys, onDismiss, (EffectBlock) rememberedConfirm, composer, 384);
                composer.endReplaceGroup();
            }
            ConnectionProfile sessionsProfile = readSessionsProfile(sessionsProfileState);
            if (sessionsProfile == null) {
                composer.startReplaceGroup(-1945339567);
                composer.endReplaceGroup();
            } else {
                String profileId = sessionsProfile.id;
                composer.startReplaceGroup(-1945339566);
                // The entries flow is requested from the view model once per profile id and
                // remembered. A different profile fetches a new flow.
                boolean entriesChanged = composer.changed(profileId);
                Object rememberedEntries = composer.rememberedValue();
                if (entriesChanged || rememberedEntries == empty) {
                    rememberedEntries = viewModel.sessionEntries(profileId);
                    composer.updateRememberedValue(rememberedEntries);
                }
                MutableState entriesState = Flows.collectAsState((StateFlow) rememberedEntries, composer, 0);
                // Channels of all of this profile's sessions, flattened in session order, are
                // shown alongside the entries.
                Iterable sessions = (Iterable) readSessionMap(Flows.collectAsState(sessionsFlow, composer, 0)).values();
                ArrayList profileSessions = new ArrayList<>();
                for (Object candidate : sessions) {
                    if (Objects2.areEqual(((SessionRecord) candidate).profileId, profileId)) {
                        profileSessions.add(candidate);
                    }
                }
                ArrayList channels = new ArrayList<>();
                for (SessionRecord record : (ArrayList<SessionRecord>) profileSessions) {
                    CollectionAdders.addAll(record.channels, channels);
                }
                String nickname = sessionsProfile.label;
                String id = sessionsProfile.id;
                List entries = readSessionEntries(entriesState);
                boolean openChanged = composer.changedInstance(viewModel);
                Object rememberedOpen = composer.rememberedValue();
                if (openChanged || rememberedOpen == empty) {
                    rememberedOpen = new ViewModelCallback(viewModel, (byte) 7);
                    composer.updateRememberedValue(rememberedOpen);
                }
                Function1 onOpen = (Function1) rememberedOpen;
                boolean closeChanged = composer.changedInstance(viewModel) | composer.changedInstance(sessionsProfile);
                Object rememberedClose = composer.rememberedValue();
                if (closeChanged || rememberedClose == empty) {
                    rememberedClose = new SessionCallback(viewModel, sessionsProfile, (byte) 0);
                    composer.updateRememberedValue(rememberedClose);
                }
                Function1 onClose = (Function1) rememberedClose;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda10(sessionsProfileState, (byte) 22);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                SessionDialogs.show(nickname, id, entries, channels, onOpen, onClose, (ValueProducer) rememberedDismiss, composer, 1572864);
                composer.endReplaceGroup();
            }
            ServerInfo serverInfo = readServerInfo(serverInfoState);
            if (serverInfo == null) {
                composer.startReplaceGroup(-1944503807);
                composer.endReplaceGroup();
            } else {
                List serverOptions = serverInfo.options;
                composer.startReplaceGroup(-1944503806);
                // The title is a formatted resource with the server's name. Confirm, select and
                // option callbacks each capture the view model and this serverInfo.
                String title = StringResources.formatString(2131821467, new Object[]{serverInfo.name}, composer);
                List entries = serverInfo.entries;
                String selected = serverInfo.selected;
                String confirmText = StringResources.getString(composer, 2131821366);
                boolean confirmChanged = composer.changedInstance(viewModel) | composer.changedInstance(serverInfo);
                Object rememberedConfirm = composer.rememberedValue();
                if (confirmChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new ServerInfoCallback(viewModel, serverInfo, (byte) 0);
                    composer.updateRememberedValue(rememberedConfirm);
                }
                Function1 onConfirm = (Function1) rememberedConfirm;
                boolean selectChanged = composer.changedInstance(viewModel) | composer.changedInstance(serverInfo);
                Object rememberedSelect = composer.rememberedValue();
                if (selectChanged || rememberedSelect == empty) {
                    rememberedSelect = new ServerInfoCallback(viewModel, serverInfo, (byte) 1);
                    composer.updateRememberedValue(rememberedSelect);
                }
                Function1 onSelect = (Function1) rememberedSelect;
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new ViewModelAction(viewModel, (byte) 13);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                String countText;
                // The count text appears only when the server offers more than one option;
                // otherwise null is passed.
                if (serverOptions.size() > 1) {
                    composer.startReplaceGroup(1847564411);
                    countText = StringResources.formatString(2131821433, new Object[]{serverOptions.size()}, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1847696377);
                    composer.endReplaceGroup();
                    countText = null;
                }
                boolean optionChanged = composer.changedInstance(viewModel) | composer.changedInstance(serverInfo);
                Object rememberedOption = composer.rememberedValue();
                if (optionChanged || rememberedOption == empty) {
                    rememberedOption = new ServerInfoCallback(viewModel, serverInfo, (byte) 2);
                    composer.updateRememberedValue(rememberedOption);
                }
                Function1 onOption = (Function1) rememberedOption;
                ServerDetails details = serverInfo.details;
                boolean hasPrimary;
                // The primary and secondary actions are enabled according to whether the details
                // carry those values.
                if (details.primary != null) {
                    hasPrimary = true;
                } else {
                    hasPrimary = false;
                }
                boolean hasSecondary = details.secondary != null;
                String primaryText = StringResources.getString(composer, 2131821323);
                String secondaryText = StringResources.getString(composer, 2131821429);
                boolean detailChanged = composer.changedInstance(viewModel);
                Object rememberedDetail = composer.rememberedValue();
                if (detailChanged || rememberedDetail == empty) {
                    rememberedDetail = new ViewModelCallback(viewModel, (byte) 8);
                    composer.updateRememberedValue(rememberedDetail);
                }
                Function1 onDetail = (Function1) rememberedDetail;
                boolean effectChanged = composer.changedInstance(viewModel);
                Object rememberedEffect = composer.rememberedValue();
                if (effectChanged || rememberedEffect == empty) {
                    rememberedEffect = new ViewModelContent(viewModel, (byte) 3);
                    composer.updateRememberedValue(rememberedEffect);
                }
                EffectBlock onDetailEffect = (EffectBlock) rememberedEffect;
                String dismissText = StringResources.getString(composer, 2131821367);
                boolean closeChanged = composer.changedInstance(viewModel) | composer.changedInstance(serverInfo);
                Object rememberedClose = composer.rememberedValue();
                if (closeChanged || rememberedClose == empty) {
                    rememberedClose = new ServerInfoDismiss(viewModel, serverInfo, (byte) 26);
                    composer.updateRememberedValue(rememberedClose);
                }
                Flows.infoDialog(title, entries, selected, confirmText, onConfirm, onSelect, onDismiss, serverOptions, countText, onOption, hasPrimary, hasSecondary, primaryText, secondaryText, onDetail, onDetailEffect, null, dismissText, (ValueProducer) rememberedClose,
                        StringResources.getString(composer, 2131820974), ResultCallback3.SERVER_INFO_ICON, composer, 0, 65536);
                composer.endReplaceGroup();
            }
            // The two notices differ only in their dismiss action, button content and texts. Each
            // reads the listener local for its text content.
            if (readFirstNoticeShown(firstNoticeState)) {
                composer.startReplaceGroup(-1942323545);
                Listener listener = (Listener) composer.consume(Listeners.LOCAL_LISTENER);
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new ViewModelAction(viewModel, (byte) 14);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ScaffoldLayout.alertDialog((ValueProducer) rememberedDismiss, CoroutineLauncher.composableLambda(-159278661, new NoticeTextContent(listener, (byte) 0), composer), null,
                        CoroutineLauncher.composableLambda(-43314115, new ViewModelContent(viewModel, (byte) 4), composer), null, ResultCallback3.FIRST_NOTICE_TITLE, ResultCallback3.FIRST_NOTICE_TEXT, null, 0L, 0L, 0L, 0L, null, composer,
                        1772592, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1941138632);
                composer.endReplaceGroup();
            }
            if (readSecondNoticeShown(secondNoticeState)) {
                composer.startReplaceGroup(-1941075578);
                Listener listener = (Listener) composer.consume(Listeners.LOCAL_LISTENER);
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new ViewModelAction(viewModel, (byte) 15);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ScaffoldLayout.alertDialog((ValueProducer) rememberedDismiss, CoroutineLauncher.composableLambda(434210010, new NoticeTextContent(listener, (byte) 1), composer), null,
                        CoroutineLauncher.composableLambda(550174556, new ViewModelContent(viewModel, (byte) 5), composer), null, ResultCallback3.SECOND_NOTICE_TITLE, ResultCallback3.SECOND_NOTICE_TEXT, null, 0L, 0L, 0L, 0L, null, composer,
                        1772592, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1940135720);
                composer.endReplaceGroup();
            }
            // Called on every composition; a null unsupported state passes.
            checkUnsupportedState(unsupportedState);
            composer.startReplaceGroup(-1939854272);
            composer.endReplaceGroup();
            Object[] newGroupInputs = new Object[0];
            Object rememberedNewGroup = composer.rememberedValue();
            if (rememberedNewGroup == empty) {
                rememberedNewGroup = new ComposeLambda3((byte) 16);
                composer.updateRememberedValue(rememberedNewGroup);
            }
            // New-group dialog state, saveable. It is passed to the scaffold slot built with
            // onOpenSettings, and creating a group goes through NewGroupCallback.
            MutableState newGroupDialogState = (MutableState) ComposableEmpty.rememberSaveable(newGroupInputs, (ValueProducer) rememberedNewGroup, composer, 48);
            if (readNewGroupDialogOpen(newGroupDialogState)) {
                composer.startReplaceGroup(-1938706930);
                boolean dismissChanged = composer.changed(newGroupDialogState);
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda10(newGroupDialogState, (byte) 23);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                boolean createChanged = composer.changedInstance(viewModel) | composer.changed(newGroupDialogState);
                Object rememberedCreate = composer.rememberedValue();
                if (createChanged || rememberedCreate == empty) {
                    rememberedCreate = new NewGroupCallback(viewModel, newGroupDialogState, (byte) 24);
                    composer.updateRememberedValue(rememberedCreate);
                }
                // changed 0 makes the dialog compare both of its callbacks itself.
                newGroupDialog(0, composer, onDismiss, (Function1) rememberedCreate);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1938482056);
                composer.endReplaceGroup();
            }
            long transparent = ColorValues.TRANSPARENT;
            long background = ColorScheme4.of(composer, ColorKey.LOCAL_COLORS).backgroundColor;
            // Scaffold with a transparent colour argument and the theme's background. Its slots
            // are built from onOpenSettings with the new-group state, from the snackbar state and
            // from the editor-open state. The list body, FilteredGroupList, gets the view model,
            // the request callbacks and the list states declared above.
            ScreenScaffold.show(null, CoroutineLauncher.composableLambda(1032386470, new ComposeBlockLambda4(onOpenSettings, newGroupDialogState, (byte) 0), composer), null,
                    CoroutineLauncher.composableLambda(2013137252, new SnackbarHostContent(snackbarState, (byte) 0), composer), CoroutineLauncher.composableLambda(356028995, new ComposeLambda12(editorOpenState, (byte) 9), composer), 0, transparent, background,
                    null,
                    CoroutineLauncher.composableLambda(164592763,
                    new FilteredGroupList(viewModel, expandedGroupsState, keysState, manualOrderState, navigation, onTerminalRequested, onFilesRequested, onEditorRequested, onSettingsRequested, dialogFlagState, identitiesState, sortModeState, filterModeState, searchQueryState, sessionColors, statusMessageState, editingProfileIdState, reorderModeState,
                    passwordProfileState, profilesState, groupsState, authProfileState, sessionsProfileState), composer), composer, 806906928, 293);
            // The resolved view model goes to the restart lambda, so a restart of this group
            // passes it back as viewModelParam.
            restartViewModel = viewModel;
        } else {
            composer.skipToGroupEnd();
            restartViewModel = viewModelParam;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConnectionsScreenRestart(onSessionRequested, onDesktopRequested, onTerminalRequested, onFilesRequested, onEditorRequested, onSettingsRequested, onFirstFlag, onSecondFlag, onOpenSettings, navigation, restartViewModel, changed));
        }
    }

    public static final ConnectionProfile readSessionsProfile(MutableState state) {
        return (ConnectionProfile) state.getValue();
    }

    public static final List readKeys(MutableState state) {
        return (List) state.getValue();
    }

    /**
     * Unboxes like the other Boolean readers, so a null value throws NullPointerException.
     */
    public static final boolean readPermissionDialogOpen(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final List readSessionEntries(MutableState state) {
        return (List) state.getValue();
    }

    public static final Map readSessionMap(MutableState state) {
        return (Map) state.getValue();
    }

    public static final boolean readNewGroupDialogOpen(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final boolean readSheetVisible(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final GroupEditorState readGroupEditorState(MutableState state) {
        return (GroupEditorState) state.getValue();
    }

    public static final String readStatusMessage(MutableState state) {
        return (String) state.getValue();
    }

    public static final String readInfoMessage(MutableState state) {
        return (String) state.getValue();
    }

    public static final String readAlertMessage(MutableState state) {
        return (String) state.getValue();
    }

    public static final ConnectConfirm readPendingConfirmation(MutableState state) {
        return (ConnectConfirm) state.getValue();
    }

    public static final ImportRequest readPendingImport(MutableState state) {
        return (ImportRequest) state.getValue();
    }

    public static final String readSessionRequest(MutableState state) {
        return (String) state.getValue();
    }

    public static final String readTerminalRequest(MutableState state) {
        return (String) state.getValue();
    }

    public static final String readFilesRequest(MutableState state) {
        return (String) state.getValue();
    }

    public static final String readEditorRequest(MutableState state) {
        return (String) state.getValue();
    }

    public static final String readSettingsRequest(MutableState state) {
        return (String) state.getValue();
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

    /**
     * Dialog for choosing a group's SSH identity. The title shows groupName, and the confirm slot
     * is the fixed GROUP_DIALOG_CONFIRM content. The identity list content gets onSelect, the
     * selected id and identities.
     */
    public static final void groupIdentityDialog(String groupName, List identities, String selectedIdentityId, ValueProducer onDismiss, Function1 onSelect, Composer parent, int changed) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(1178991813);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(groupName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 in changed decides how identities is compared: with equals through changed
            // when clear, by identity through changedInstance when set.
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
        // Skipped when all five slots read same: 2 + 16 + 128 + 1024 + 8192 = 9362 under 0x2493.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // dirty >> 9 & 0xe moves onDismiss from slot 3 (2048 when different) down to the
            // dialog's first slot (4).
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
        // Arguments pass through by position. connecting arrives as groupHeader's expanded and
        // progress as its label. onConnectAll, onMoveUp and onMoveDown arrive as its onMoveUp,
        // onMoveDown and onAddConnection.
        groupHeader(group, memberCount, connecting, progress, identities, onToggle, onRename, onDelete, onIdentitySelected, onConnectAll, onMoveUp, onMoveDown, composer, changed);
    }

    /**
     * Group header row: a list item that calls onToggle on tap and opens a menu on long press,
     * with a divider below it. It also composes the rename and identity dialogs the menu can open.
     * Three remembered booleans, always read in this order, hold menu, rename and identity-dialog
     * visibility.
     */
    public static final void groupHeader(ConnectionGroup group, int memberCount, boolean expanded, String label, List identities, ValueProducer onToggle, Function1 onRename, ValueProducer onDelete, Function1 onIdentitySelected, ValueProducer onMoveUp, ValueProducer onMoveDown, ValueProducer onAddConnection, Composer parent, int changed) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(1899340562);
        // Ten slots in dirty and two in dirty1. Every argument is compared here whatever changed
        // says, and the header is skipped only when all twelve read same.
        int dirty = changed | (composer.changedInstance(group) ? 4 : 2) | (composer.changed(memberCount) ? 32 : 16) | (composer.changed(expanded) ? 256 : 128) | (composer.changed(label) ? 2048 : 1024)
                | (composer.changed(identities) ? 16384 : 8192) | (composer.changedInstance(onToggle) ? 131072 : 65536) | (composer.changedInstance(onRename) ? 1048576 : 524288)
                | (composer.changedInstance(onDelete) ? 8388608 : 4194304) | (composer.changedInstance(onIdentitySelected) ? 67108864 : 33554432) | (composer.changedInstance(onMoveUp) ? 536870912 : 268435456);
        int dirty1 = (composer.changedInstance(onMoveDown) ? 4 : 2) | (composer.changedInstance(onAddConnection) ? 32 : 16);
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
            if (((Boolean) renameDialogState.getValue()).booleanValue()) {
                composer.startReplaceGroup(1356295979);
                String name = group.label;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda10(renameDialogState, (byte) 26);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                // onRename's slot 6 reading different (1048576 within 0x380000) rebuilds the
                // confirm lambda.
                boolean renameChanged = (dirty & 0x380000) == 1048576;
                Object rememberedConfirm = composer.rememberedValue();
                if (renameChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new ComposeBlockLambda(onRename, renameDialogState, (byte) 0);
                    composer.updateRememberedValue(rememberedConfirm);
                }
                renameGroupDialog(48, composer, onDismiss, (Function1) rememberedConfirm, name);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1356546800);
                composer.endReplaceGroup();
            }
            if (((Boolean) identityDialogState.getValue()).booleanValue()) {
                composer.startReplaceGroup(1356587193);
                // The identity dialog opens with the group's current identityId as the selection.
                String name = group.label;
                String identityId = group.identityId;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ComposeLambda10(identityDialogState, (byte) 27);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) rememberedDismiss;
                // onIdentitySelected's slot 8 reading different (67108864 within 0xe000000)
                // rebuilds the select lambda.
                boolean selectChanged = (dirty & 0xe000000) == 67108864;
                Object rememberedSelect = composer.rememberedValue();
                if (selectChanged || rememberedSelect == empty) {
                    rememberedSelect = new ComposeBlockLambda(onIdentitySelected, identityDialogState, (byte) 1);
                    composer.updateRememberedValue(rememberedSelect);
                }
                // dirty >> 9 & 0x70 moves identities' bits from slot 4 (shift 13) to the dialog's
                // slot 1 (shift 4). 0xc00 marks the dialog's onDismiss, remembered once, as
                // unchanging.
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
            // A tap calls onToggle, and a long press opens the menu through ComposeLambda10 kind
            // 28.
            Modifier rowModifier = ClickableFactory.combinedClickable(base, (ValueProducer) rememberedLongClick, onToggle, 239);
            // The list item's first slot is built from group and memberCount. The other slot is
            // built from expanded, label, onMoveUp, onToggle and group.
            ListItems.listItem(CoroutineLauncher.composableLambda(-817254538, new ComposeBlockLambda2(group, memberCount, (byte) 0), composer), rowModifier, null, null,
                    CoroutineLauncher.composableLambda(1616217339, new ComposeBlockLambda3(expanded, label, onMoveUp, onToggle, group), composer), null, composer, 196614, 476);
            boolean menuExpanded = (Boolean) menuState.getValue();
            Object rememberedMenuDismiss = composer.rememberedValue();
            if (rememberedMenuDismiss == empty) {
                rememberedMenuDismiss = new ComposeLambda10(menuState, (byte) 29);
                composer.updateRememberedValue(rememberedMenuDismiss);
            }
            // The menu content gets the move and add callbacks, identities, onDelete and all three
            // visibility states, so it can open either dialog and close itself.
            DropdownMenus.menu(menuExpanded, (ValueProducer) rememberedMenuDismiss, null, 0L, null, null, null, 0L, 0.0f,
                    CoroutineLauncher.composableLambda(-1218766019, new GroupMenuContent(onMoveUp, onMoveDown, onAddConnection, identities, onDelete, menuState, renameDialogState, identityDialogState), composer), composer, 48, 2044);
            // Closes the box before the divider, so the divider is drawn below the header rather
            // than inside its box.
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
