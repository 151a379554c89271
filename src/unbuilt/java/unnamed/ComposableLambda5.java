/*
 * Packs many composable callbacks into one Function2. Each constructor fixes the byte kind and
 * stores two payload objects and an int. invoke switches on kind, casts first and second to the
 * types that branch expects, and runs it. Most branches forward to a rendering function with
 * changed flags rebuilt from number and ignore the second argument. Kinds 4, 5, 6 and 15 instead
 * read the changed bits from that argument, ask the composer whether to execute, and otherwise
 * skip to the group end. Kind 18 returns another method's result, and any kind outside 0 to 20
 * runs the ErrorState branch.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;

import org.talrelix.terminal.SelectionManager;
import org.talrelix.terminal.TerminalSnapshot;

import sh.haven.app.widget.ConnectionsWidgetConfigActivity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.ProvidedValue;

public final class ComposableLambda5 implements Function2 {
    /**
     * Selects the branch in invoke; it must agree with the runtime types of first and second, or
     * the casts there throw ClassCastException.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    /**
     * Its meaning depends on kind: the caller's changed bits for forwarding kinds, an item index
     * for kinds 6, 7 and 16, a gate on the label suffix in kind 4, the switch state in kind 15,
     * and a value handed to the content in kind 5.
     */
    public final int number;

    /**
     * Kind 6 binds item n of itemProvider with the payload object, but only once the composer
     * decides to execute.
     */
    public ComposableLambda5(int n, ItemProvider itemProvider, Object object) {
        this.kind = 6;
        this.first = itemProvider;
        this.number = n;
        this.second = object;
    }

    /**
     * Kind 15 shows a switch that is checked when n is above zero, with a callback built over the
     * view model and the list.
     */
    public ComposableLambda5(int n, SettingsViewModel settingsViewModel, ArrayList arrayList) {
        this.kind = 15;
        this.number = n;
        this.first = settingsViewModel;
        this.second = arrayList;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte by2 = this.kind;
        Unit missing = null;
        Object empty = ComposerSlots.EMPTY;
        Unit done = Unit.INSTANCE;
        // Only kind 5 uses this flag; theme ordinal 2 leaves it true and ordinal 1 clears it.
        boolean darkTheme = true;
        int n = this.number;
        Object second = this.second;
        Object first = this.first;
        switch (by2) {
            case 0: {
                AnnotatedText annotatedText = (AnnotatedText) first;
                List list = (List) second;
                Composer composer = (Composer) object;
                // Forwarding kinds rebuild the callee's changed flags from the stored number with
                // bit 0 set, the same bit the skipping kinds below pass to shouldExecute as the
                // force flag.
                AnnotatedTextRenderer.render(annotatedText, list, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 1: {
                ComposableBlock block = (ComposableBlock) first;
                Composer composer = (Composer) object;
                // Here bit 0 is set on the result of updateChangedFlags rather than on number
                // before the call.
                block.render(second, composer, AnimationDefaults.updateChangedFlags(n) | 1);
                return done;
            }
            case 2: {
                ProvidedValue entry = (ProvidedValue) first;
                Function2 content = (Function2) second;
                Composer composer = (Composer) object;
                // Kinds 2 and 3 provide one or several composition values around the content
                // lambda.
                VncIconsAndUtils.ProvideCompositionValue(entry, content, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 3: {
                ProvidedValue[] entries = (ProvidedValue[]) first;
                Function2 content = (Function2) second;
                Composer composer = (Composer) object;
                VncIconsAndUtils.ProvideCompositionValues(entries, content, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 4: {
                ConnectionProfile profile = (ConnectionProfile) first;
                String label = (String) second;
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // When the low pair of changed bits equals 2 the composer may skip this branch,
                // and bit 0 forces it to run.
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                Composer state = (Composer) composer;
                if (state.shouldExecute(shouldRun, force)) {
                    // Picks one subtitle line by profile type, tested in this order: local,
                    // Reticulum, rclone, display address, then user, host and port. Each type has
                    // its own replace group, so switching type does not mismatch slots.
                    boolean local = profile.isLocalType();
                    String proxyId = profile.proxyId;
                    String provider = profile.rcloneProvider;
                    String proxyLabel = profile.proxyLabel;
                    if (local) {
                        state.startReplaceGroup(1295662744);
                        // Each of the three shell-mode ordinals picks its own string resource; any
                        // other ordinal calls Unreachable.noWhenBranch and returns null.
                        int ordinal = profile.resolveLocalShellMode().ordinal();
                        int resId;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Unreachable.noWhenBranch();
                                    return missing;
                                }
                                resId = 2131821469;
                            } else {
                                resId = 2131821024;
                            }
                        } else {
                            resId = 2131821414;
                        }
                        TextComposable.text(NetworkUtils.getStringResource(state, resId), null, 0L, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, state, 0, 0, 262142);
                        state.endReplaceGroup();
                    } else {
                        boolean reticulum = profile.isReticulum();
                        // The empty suffix also stands in for a missing Reticulum destination and
                        // a missing rclone remote name.
                        String suffix = "";
                        if (reticulum) {
                            state.startReplaceGroup(1296294276);
                            String destination = profile.reticulumDestination;
                            String shortDestination = destination != null ? StringHelpers.take(12, destination) : suffix;
                            String host = profile.reticulumHost;
                            int port = profile.reticulumPort;
                            // For a destination D shortened by StringHelpers.take(12, D), host h
                            // and port 4242, this reads "RNS: " then the shortened D, then "...
                            // via h:4242"; the port is appended as an int.
                            TextComposable.text(StringBuilderUtils.builder("RNS: ", shortDestination, "... via ", host, ":")
                                    .append(port).toString(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, state, 0, 0, 262142);
                            state.endReplaceGroup();
                        } else if (profile.isRclone()) {
                            state.startReplaceGroup(1296502906);
                            // Known rclone provider keys become display names and leave the
                            // labeled block at once, skipping the fallback group below. An unknown
                            // key keeps its raw text, and only a null key is replaced by a string
                            // resource.
                            providerName: {
                                if (provider != null) {
                                    switch (provider) {
                                        case "pcloud":
                                            // Each known key opens its own empty replace group, so
                                            // the slot layout differs per provider.
                                            state.startReplaceGroup(273738879);
                                            state.endReplaceGroup();
                                            provider = "pCloud";
                                            break providerName;
                                        case "webdav":
                                            state.startReplaceGroup(-411066945);
                                            state.endReplaceGroup();
                                            provider = "WebDAV";
                                            break providerName;
                                        case "b2":
                                            state.startReplaceGroup(-427761495);
                                            state.endReplaceGroup();
                                            provider = "Backblaze B2";
                                            break providerName;
                                        case "s3":
                                            state.startReplaceGroup(256209843);
                                            state.endReplaceGroup();
                                            provider = "Amazon S3";
                                            break providerName;
                                        case "box":
                                            state.startReplaceGroup(1297150056);
                                            state.endReplaceGroup();
                                            provider = "Box";
                                            break providerName;
                                        case "ftp":
                                            state.startReplaceGroup(1297017119);
                                            state.endReplaceGroup();
                                            provider = "FTP";
                                            break providerName;
                                        case "mega":
                                            state.startReplaceGroup(1299353326);
                                            state.endReplaceGroup();
                                            provider = "MEGA";
                                            break providerName;
                                        case "sftp":
                                            state.startReplaceGroup(-273565958);
                                            state.endReplaceGroup();
                                            provider = "SFTP (rclone)";
                                            break providerName;
                                        case "drive":
                                            state.startReplaceGroup(2121961111);
                                            state.endReplaceGroup();
                                            provider = "Google Drive";
                                            break providerName;
                                        case "dropbox":
                                            state.startReplaceGroup(592056949);
                                            state.endReplaceGroup();
                                            provider = "Dropbox";
                                            break providerName;
                                        case "onedrive":
                                            state.startReplaceGroup(-956203364);
                                            state.endReplaceGroup();
                                            provider = "OneDrive";
                                            break providerName;
                                        default:
                                            break;
                                    }
                                }
                                state.startReplaceGroup(1297127184);
                                if (provider == null) {
                                    // The fallback name comes from a string resource inside its
                                    // own nested group, and is used only when the provider key is
                                    // null.
                                    provider = ComposeStrings.groupedStringResource(state, 1842958936, 2131821421, state, false);
                                } else {
                                    state.startReplaceGroup(1842958130);
                                    state.endReplaceGroup();
                                }
                                state.endReplaceGroup();
                            }
                            String remoteName = profile.rcloneRemoteName;
                            // TextJoin.join receives the provider name, the bullet separator and
                            // the remote name, which is empty when null.
                            TextComposable.text(TextJoin.join(provider, " \u2022 ", remoteName != null ? remoteName : suffix), null,
                                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, state, 0, 0, 262142);
                            state.endReplaceGroup();
                        } else if (profile.usesDisplayAddress()) {
                            state.startReplaceGroup(1297386623);
                            // A suffix is added only when number is 0. The given label wins over
                            // the profile's proxy label, and the proxy label also needs a
                            // non-blank proxy id.
                            if (label != null && n == 0) {
                                state.startReplaceGroup(1842969600);
                                // The label is formatted into a string resource as its single
                                // argument, with a space placed before the result.
                                suffix = " " + NetworkUtils.formatStringResource(2131821332, new Object[]{label}, state);
                                state.endReplaceGroup();
                            } else if (proxyLabel != null && proxyId != null && !StringHelpers.isBlank(proxyId) && n == 0) {
                                state.startReplaceGroup(1842975279);
                                suffix = " " + NetworkUtils.formatStringResource(2131821332, new Object[]{proxyLabel}, state);
                                state.endReplaceGroup();
                            } else {
                                state.startReplaceGroup(1297773408);
                                state.endReplaceGroup();
                            }
                            // The display-address form is displayAddress followed by the suffix,
                            // which stays empty unless a label applied.
                            TextComposable.text(ComposeStrings.join(profile.displayAddress(), suffix), null, 0L, 0L, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, state, 0, 0, 262142);
                            state.endReplaceGroup();
                        } else {
                            state.startReplaceGroup(1297906276);
                            // The suffix rule is the same as in the display-address form: the
                            // label first, then the proxy label, and both only when number is 0.
                            if (label != null && n == 0) {
                                state.startReplaceGroup(1842986336);
                                suffix = " " + NetworkUtils.formatStringResource(2131821332, new Object[]{label}, state);
                                state.endReplaceGroup();
                            } else if (proxyLabel != null && proxyId != null && !StringHelpers.isBlank(proxyId) && n == 0) {
                                state.startReplaceGroup(1842992015);
                                suffix = " " + NetworkUtils.formatStringResource(2131821332, new Object[]{proxyLabel}, state);
                                state.endReplaceGroup();
                            } else {
                                state.startReplaceGroup(1298292224);
                                state.endReplaceGroup();
                            }
                            // Builds the plain host form; for example, username u, host h, port 22
                            // and no suffix give "u@h:22".
                            TextComposable.text(profile.username + "@" + profile.host + ":" + profile.port + suffix, null, 0L, 0L,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, state, 0, 0, 262142);
                            state.endReplaceGroup();
                        }
                    }
                } else {
                    state.skipToGroupEnd();
                }
                missing = done;
                return missing;
            }
            case 5: {
                ConnectionsWidgetConfigActivity activity = (ConnectionsWidgetConfigActivity) first;
                WidgetConfigState config = (WidgetConfigState) second;
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                int stability = ConnectionsWidgetConfigActivity.STABILITY;
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                Composer state = (Composer) composer;
                // Works out dark theme from themeMode and collects connection groups starting from
                // an empty list. It seeds selection and option from config once; the two
                // rememberedValue reads are matched to slots by order, so they must stay in this
                // sequence.
                if (state.shouldExecute(shouldRun, force)) {
                    AppSettingsStore settings = activity.preferencesRepository;
                    // Both activity fields must be set before composition; a null one ends it with
                    // an exception.
                    if (settings == null) {
                        Objects2.throwUninitializedProperty("preferencesRepository");
                        throw null;
                    }
                    int ordinal = ((ItemUpdate) UiUtils.rememberStateValue(settings.themeMode, ItemUpdate.SYSTEM, state, 48, 2)
                            .getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // An ordinal other than 0, 1 or 2 throws the error built by
                                // HashUtils.invalidBranch.
                                throw HashUtils.invalidBranch(state, 1609721334, false);
                            }
                            state.startReplaceGroup(-1638107699);
                            state.endReplaceGroup();
                        } else {
                            state.startReplaceGroup(-1638173134);
                            state.endReplaceGroup();
                            darkTheme = false;
                        }
                    } else {
                        state.startReplaceGroup(1609727923);
                        darkTheme = VncIconsAndUtils.isSystemDark(state);
                        state.endReplaceGroup();
                    }
                    ConnectionGroupDao dao = activity.connectionGroupDao;
                    if (dao == null) {
                        Objects2.throwUninitializedProperty("connectionGroupDao");
                        throw null;
                    }
                    MutableState groups = UiUtils.rememberStateValue(CoroutineLauncher.createFlow(dao.database,
                            new String[]{"connection_groups"}, new ConnectionQueryFunction((byte) 13)),
                            EmptyListHolder.INSTANCE, state, 48, 2);
                    Object selectionSlot = state.rememberedValue();
                    if (selectionSlot == empty) {
                        // Seeded from config only while the slot is empty, so a later config does
                        // not reset the remembered state.
                        selectionSlot = MutableStates.mutableStateOf(config.selection);
                        state.updateRememberedValue(selectionSlot);
                    }
                    MutableState selection = (MutableState) selectionSlot;
                    Object optionSlot = state.rememberedValue();
                    if (optionSlot == empty) {
                        optionSlot = MutableStates.mutableStateOf(config.option);
                        state.updateRememberedValue(optionSlot);
                    }
                    MutableState option = (MutableState) optionSlot;
                    // The groups MutableState itself is passed in, so the content reads its latest
                    // value whenever it looks.
                    ThemeWrapper.render(darkTheme, false, CoroutineLauncher.composableLambda(651345324,
                            new WidgetConfigContent(selection, groups, option, activity, this.number, (byte) 0), state),
                            state, 384);
                } else {
                    state.skipToGroupEnd();
                }
                return done;
            }
            case 6: {
                ItemProvider itemProvider = (ItemProvider) first;
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                Composer state = (Composer) composer;
                // Among the item-binding kinds, only kind 6 checks shouldExecute; kinds 7 and 16
                // always bind.
                if (state.shouldExecute(shouldRun, force)) {
                    // Binds item n with changed flags 0, once the composer has decided to execute.
                    itemProvider.bindItem(n, second, state, 0);
                } else {
                    state.skipToGroupEnd();
                }
                return done;
            }
            case 7: {
                ItemAdapter itemAdapter = (ItemAdapter) first;
                Composer composer = (Composer) object;
                // Here number is the item index, so the changed flags are rebuilt from 1 alone.
                itemAdapter.bindItem(n, second, composer, AnimationDefaults.updateChangedFlags(1));
                return done;
            }
            case 8: {
                BulletList bulletList = (BulletList) first;
                BlockModifier modifier = (BlockModifier) second;
                Composer composer = (Composer) object;
                // Kinds 8 to 13 each render one markdown block type with its BlockModifier.
                MarkdownRendererKt.renderList(bulletList, modifier, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 9: {
                HeadingNode heading = (HeadingNode) first;
                BlockModifier modifier = (BlockModifier) second;
                Composer composer = (Composer) object;
                MarkdownRendererKt.renderHeading(heading, modifier, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 10: {
                CodeFenceNode codeFence = (CodeFenceNode) first;
                BlockModifier modifier = (BlockModifier) second;
                Composer composer = (Composer) object;
                MarkdownRendererKt.renderCodeBlock(codeFence, modifier, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 11: {
                AlertNode alert = (AlertNode) first;
                BlockModifier modifier = (BlockModifier) second;
                Composer composer = (Composer) object;
                MarkdownRendererKt.renderAlert(alert, modifier, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 12: {
                InlineContentNode inlineContent = (InlineContentNode) first;
                BlockModifier modifier = (BlockModifier) second;
                Composer composer = (Composer) object;
                MarkdownRendererKt.renderInlineContent(inlineContent, modifier, composer,
                        AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 13: {
                FallbackList fallbackList = (FallbackList) first;
                BlockModifier modifier = (BlockModifier) second;
                Composer composer = (Composer) object;
                MarkdownRendererKt.renderTextBlock(fallbackList, modifier, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 14: {
                String string = (String) first;
                String string2 = (String) second;
                Composer composer = (Composer) object;
                MarkdownRendererKt.renderText(string, string2, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 15: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) first;
                ArrayList list = (ArrayList) second;
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                Composer state = (Composer) composer;
                if (state.shouldExecute(shouldRun, force)) {
                    boolean bl2 = n > 0;
                    // Both changed calls are joined with | so each one runs every time. Each
                    // records its value in the composer's slots, and a short-circuit would skip
                    // the second call and shift later slots.
                    boolean bl3 = state.changed(settingsViewModel) | state.changed(list);
                    Object callback = state.rememberedValue();
                    // The callback is rebuilt when either input changed or nothing is remembered
                    // yet; otherwise the same instance is reused across compositions.
                    if (bl3 || callback == empty) {
                        callback = new ActionLambda(settingsViewModel, list, (byte) 8);
                        state.updateRememberedValue(callback);
                    }
                    SwitchControl.render(bl2, (ResultCallback3) callback, null, false, null, state, 0, 124);
                } else {
                    state.skipToGroupEnd();
                }
                return done;
            }
            case 16: {
                IndexedItemsProvider indexedItemsProvider = (IndexedItemsProvider) first;
                Composer composer = (Composer) object;
                indexedItemsProvider.bindItem(n, second, composer, AnimationDefaults.updateChangedFlags(1));
                // As in kind 7, number is the index and the flags come from 1.
                return done;
            }
            case 17: {
                PathOwner pathOwner = (PathOwner) first;
                ValueProducer valueProducer = (ValueProducer) second;
                Composer composer = (Composer) object;
                MutableStates.renderPath(pathOwner, valueProducer, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 18:
                // Both arguments are cast to Integer here rather than to a Composer, and the
                // result is returned as is.
                return SelectionManager.a((SelectionManager) first, (TerminalSnapshot) second, n, (Integer) object,
                        (Integer) object2);
            case 19: {
                InlineImage3 inlineImage = (InlineImage3) first;
                Modifier modifier = (Modifier) second;
                ComposableBlock defaultBlock = ComposableBlocks.DEFAULT;
                Composer composer = (Composer) object;
                AnimationDefaults.drawInlineImage(inlineImage, modifier, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            case 20: {
                SessionIdentity session = (SessionIdentity) first;
                Function2 content = (Function2) second;
                Composer composer = (Composer) object;
                // Kind 20 shows inline images for a session around the content lambda.
                TerminalScreenUtils.ShowInlineImage(session, content, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
            // Every kind not matched above, including values above 20, lands here with first
            // treated as an ErrorState.
            default: {
                ErrorState errorState = (ErrorState) first;
                Composer composer = (Composer) object;
                errorState.render(second, composer, AnimationDefaults.updateChangedFlags(n | 1));
                return done;
            }
        }
    }

    /**
     * Kind 19 draws an inline image with the given Modifier.
     */
    public ComposableLambda5(InlineImage3 inlineImage3, Modifier modifier, int n) {
        this.kind = 19;
        ComposableBlock defaultBlock = ComposableBlocks.DEFAULT;
        this.first = inlineImage3;
        this.second = modifier;
        this.number = n;
    }

    public ComposableLambda5(AlertNode alertNode, BlockModifier modifier, int n) {
        this.kind = 11;
        this.first = alertNode;
        this.second = modifier;
        this.number = n;
    }

    public ComposableLambda5(CodeFenceNode codeFenceNode, BlockModifier modifier, int n) {
        this.kind = 10;
        this.first = codeFenceNode;
        this.second = modifier;
        this.number = n;
    }

    public ComposableLambda5(HeadingNode headingNode, BlockModifier modifier, int n) {
        this.kind = 9;
        this.first = headingNode;
        this.second = modifier;
        this.number = n;
    }

    public ComposableLambda5(InlineContentNode inlineContentNode, BlockModifier modifier, int n) {
        this.kind = 12;
        this.first = inlineContentNode;
        this.second = modifier;
        this.number = n;
    }

    /**
     * The byte argument becomes kind, so it must name a branch whose cast fits itemProvider.
     */
    public ComposableLambda5(ItemProvider itemProvider, int n, Object object, int unused, byte by2) {
        this.kind = by2;
        this.first = itemProvider;
        this.number = n;
        this.second = object;
    }

    public ComposableLambda5(BulletList bulletList, BlockModifier modifier, int n) {
        this.kind = 8;
        this.first = bulletList;
        this.second = modifier;
        this.number = n;
    }

    public ComposableLambda5(FallbackList fallbackList, BlockModifier modifier, int n) {
        this.kind = 13;
        this.first = fallbackList;
        this.second = modifier;
        this.number = n;
    }

    /**
     * General form for kinds with no dedicated constructor: kind, number and both payloads are
     * stored as given.
     */
    public ComposableLambda5(byte by2, int n, Object object, Object object2) {
        this.kind = by2;
        this.first = object;
        this.second = object2;
        this.number = n;
    }

    /**
     * Kind 14 carries two strings for MarkdownRendererKt.renderText.
     */
    public ComposableLambda5(String string, String string2, int n) {
        this.kind = 14;
        this.first = string;
        this.second = string2;
        this.number = n;
    }
}
