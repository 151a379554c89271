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
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Partial: the connections list's empty state, the session colours and the list's rules (hiding a
 * collapsed group's rows, a profile's SSH identity, the search match), and quick connect (free
 * text such as user@host:port turned into a one-off profile and connected). The first commit's full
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
}
