/*
 * Draws one row of a lazy list for one of six item kinds, chosen by tag: conversations (0),
 * installed apps (1), SSH identities (2), SSH keys (3), sync log entries (4), and install log
 * items for any other tag. Each call gets the item scope, the row's index into items, the Composer
 * and the caller's change flags. It merges those flags, lets the Composer skip the row when
 * nothing changed, and otherwise emits the row inside a replace group. Click, toggle and delete
 * callbacks are cached in remembered slots and rebuilt only when their inputs change. The three
 * untyped fields carry each tag's extra inputs and are cast at the start of its branch.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.text.format.DateUtils;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements FourArgFunction {
    /**
     * Picks the branch in apply; 0 to 4 have their own branches, and any other value falls to the
     * install log branch instead of failing.
     */
    public final byte tag;
    /**
     * Rows are fetched with items.get at the index passed as apply's second argument, so that
     * index must lie inside this list.
     */
    public final List items;
    /**
     * Roles by tag: 0 is the selected conversation id, the click callback and the trailing
     * callback. 1 is the MapHolder of flags, a Function2 and a ValueProducer. 2 is the view model,
     * a MutableState of the key list and the state handed to the click action. 3 is the row
     * ComposableLambda, the list that bounds move-down, and a ValueHolder5 of the OrderMode. 4 is
     * the titles for two log codes and the fallback title. The default is the controller, a
     * MutableState of the selected id and a ValueHolder5 of an id/text pair.
     */
    public final Object first, second, third;

    /**
     * Stores the arguments unchecked; a wrong type only surfaces as a ClassCastException when
     * apply casts it for the matching tag.
     */
    public ComposableContentLambda(List list, Object a, Object b, Object c, byte tag) {
        this.tag = tag;
        this.items = list;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    // Renders one row of a lazy list; the tag selects which list the row belongs to.
    @Override public final Object apply(Object p1, Object p2, Object p3, Object p4) {
        byte tag = this.tag;
        // Used as the starting modifier by the conversation and sync log rows.
        Modifier.Companion baseModifier = Modifier.Companion;
        // Sentinel that rememberedValue returns for a slot never written, so the first composition
        // always builds the callback.
        Object empty = ComposerSentinels.EMPTY;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object third = this.third;
        List items = this.items;
        Object second = this.second;
        Object first = this.first;
        // Defaults to true: for tag 1 it is the app's flag when the map has no entry, and for tag
        // 3 it is the value move-down takes when allowed.
        boolean flag = true;
        switch (tag) {
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) p1;
                    int intValue = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int changedFlags = ((Number) p4).intValue();
                    ResultCallback3 resultCallback3 = (ResultCallback3) second;
                    int i;
                    // Merge the change flags of the item scope and the index
                    if ((changedFlags & 6) == 0) {
                        // Only when the caller left the scope bits (mask 6) unset does the
                        // Composer decide: 4 marks the scope changed, 2 unchanged.
                        i = changedFlags | (((Composer) composer).changed(columnScope) ? 4 : 2);
                    } else {
                        i = changedFlags;
                    }
                    // The same for the index bits (mask 0x30): 32 means the index changed, 16
                    // means it did not.
                    if ((changedFlags & 0x30) == 0) {
                        i |= ((Composer) composer).changed(intValue) ? 32 : 16;
                    }
                    // Skipping needs the masked bits to equal 0x92: scope unchanged (2), index
                    // unchanged (16), bit 0x80 set and force bit 0 clear. With p4 = 0 and both
                    // unchanged, i is 18, 18 & 0x93 is 18, not 146, so the row runs; it can skip
                    // only when the caller sets bit 0x80.
                    boolean mustRun = (i & 0x93) != 146;
                    int forceBit = i & 1;
                    Composer composerImpl = (Composer) composer;
                    // When the Composer declines, the else branch skips to the group end and the
                    // row's earlier output stays in place.
                    if (composerImpl.shouldExecute(mustRun, forceBit)) {
                        ChatConversation chatConversation = (ChatConversation) items.get(intValue);
                        // Each tag uses its own fixed group key, so rows of different kinds never
                        // share slot contents.
                        composerImpl.startReplaceGroup(-2132420414);
                        // A row is selected when its id equals the string in first; a null first
                        // selects no row, unless the id is also null.
                        boolean selected = Objects2.equal(chatConversation.id, (String) first);
                        Modifier modifier = SizeModifiers.fillWidth(baseModifier, 1.0F);
                        // Uses | rather than || so each changed call runs every time and records
                        // its current value; short-circuiting would leave later inputs unrecorded.
                        boolean invalid = composerImpl.changed(resultCallback3) | composerImpl.changedInstance(chatConversation);
                        // Remembered slots are read in call order, so the number and order of
                        // rememberedValue reads in a branch must stay the same between
                        // compositions.
                        Object onClick = composerImpl.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new ItemCallbackLambda(resultCallback3, chatConversation, (byte) 0);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        // The remembered callback becomes the tap handler on the full-width
                        // modifier.
                        Modifier clickableModifier = ClickableModifiers.clickable(modifier, false, null, null, (ValueProducer) onClick, 15);
                        // Both slot lambdas are remembered under fixed keys; the trailing content
                        // gets the third field's callback for this conversation.
                        ListItems.listItem(ComposableLambdas.remember(-656808131, new ConversationTitleContent(chatConversation, selected), composerImpl), clickableModifier, null, null,
                                ComposableLambdas.remember(183639320, new CallbackItemContent((ResultCallback3) third, chatConversation, (byte) 2), composerImpl), null, composerImpl, 196614, 476);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ColumnScope columnScope = (ColumnScope) p1;
                    int intValue = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int changedFlags = ((Number) p4).intValue();
                    ValueProducer value = (ValueProducer) third;
                    Function2 desktopToolHandler = (Function2) second;
                    MapHolder mapHolder = (MapHolder) first;
                    int i;
                    if ((changedFlags & 6) == 0) {
                        i = changedFlags | (((Composer) composer).changed(columnScope) ? 4 : 2);
                    } else {
                        i = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        i |= ((Composer) composer).changed(intValue) ? 32 : 16;
                    }
                    boolean mustRun = (i & 0x93) != 146;
                    int forceBit = i & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(mustRun, forceBit)) {
                        InstalledApp installedApp = (InstalledApp) items.get(intValue);
                        composerImpl.startReplaceGroup(-1145159713);
                        // Looks the app up by its key; a missing entry keeps flag true, while a
                        // stored false turns it off.
                        Boolean bool = (Boolean) mapHolder.get(installedApp.key);
                        if (bool != null) {
                            flag = bool;
                        }
                        // The toggle is rebuilt when the app or its flag changes, so it always
                        // captures the flag shown in this row.
                        boolean invalid = composerImpl.changedInstance(installedApp) | composerImpl.changed(flag);
                        Object onToggle = composerImpl.rememberedValue();
                        if (invalid || onToggle == empty) {
                            onToggle = new AppToggleLambda(mapHolder, installedApp, flag);
                            composerImpl.updateRememberedValue(onToggle);
                        }
                        ValueProducer toggleAction = (ValueProducer) onToggle;
                        // The action also captures the handler and the ValueProducer, so a change
                        // in either rebuilds it.
                        boolean actionInvalid = composerImpl.changed(desktopToolHandler) | composerImpl.changedInstance(installedApp) | composerImpl.changed(flag) | composerImpl.changed(value);
                        Object onAction = composerImpl.rememberedValue();
                        if (actionInvalid || onAction == empty) {
                            onAction = new AppActionLambda(desktopToolHandler, installedApp, flag, value);
                            composerImpl.updateRememberedValue(onAction);
                        }
                        // The row gets the resolved flag and both remembered callbacks, and a
                        // divider follows every app.
                        LayoutParts.installedAppRow(installedApp, flag, toggleAction, (ValueProducer) onAction, composerImpl, 0);
                        IconSourceD.divider(null, 0.0F, 0L, composerImpl, 0, 7);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ColumnScope columnScope = (ColumnScope) p1;
                    int intValue = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int changedFlags = ((Number) p4).intValue();
                    KeyManagerViewModel keyManagerViewModel = (KeyManagerViewModel) first;
                    int i;
                    if ((changedFlags & 6) == 0) {
                        i = changedFlags | (((Composer) composer).changed(columnScope) ? 4 : 2);
                    } else {
                        i = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        i |= ((Composer) composer).changed(intValue) ? 32 : 16;
                    }
                    boolean mustRun = (i & 0x93) != 146;
                    int forceBit = i & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(mustRun, forceBit)) {
                        SshIdentity sshIdentity = (SshIdentity) items.get(intValue);
                        composerImpl.startReplaceGroup(-1570805556);
                        // Scans the current key list in second on each run, so a key added or
                        // renamed there shows up here.
                        Iterator it = ((List) ((MutableState) second).getValue()).iterator();
                        Object next;
                        // Find the key referenced by this identity
                        do {
                            // When the list runs out without a match, next becomes null; an empty
                            // list gives null on the first pass.
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                        } while (!Objects2.equal(((SshKey) next).id, sshIdentity.keyId));
                        SshKey sshKey = (SshKey) next;
                        // keyName stays null when no key's id equals the identity's keyId, and the
                        // row is drawn without a key name.
                        String keyName = sshKey != null ? sshKey.name : null;
                        // The click action is keyed only on the identity; the state in third is
                        // captured when the action is first built.
                        boolean invalid = composerImpl.changedInstance(sshIdentity);
                        Object onClick = composerImpl.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new BoundAction(sshIdentity, (MutableState) third, (byte) 7);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        ValueProducer clickAction = (ValueProducer) onClick;
                        boolean deleteInvalid = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(sshIdentity);
                        Object onDelete = composerImpl.rememberedValue();
                        if (deleteInvalid || onDelete == empty) {
                            // Delete captures both the view model and the identity and is rebuilt
                            // when either instance changes.
                            onDelete = new BoundAction(keyManagerViewModel, sshIdentity, (byte) 8);
                            composerImpl.updateRememberedValue(onDelete);
                        }
                        IdentityComponents.identityRow(sshIdentity, keyName, clickAction, (ValueProducer) onDelete, composerImpl, 0);
                        IconSourceD.divider(null, 0.0F, 0L, composerImpl, 0, 7);
                        composerImpl.endReplaceGroup();
                        // Unlike the other branches, this one returns from inside the if; the else
                        // path below still ends with skipToGroupEnd.
                        return unit;
                    }
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
            case 3:
                {
                    ColumnScope columnScope = (ColumnScope) p1;
                    int intValue = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int changedFlags = ((Number) p4).intValue();
                    ValueHolder5 valueHolder5 = (ValueHolder5) third;
                    int i;
                    if ((changedFlags & 6) == 0) {
                        i = changedFlags | (((Composer) composer).changed(columnScope) ? 4 : 2);
                    } else {
                        i = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        i |= ((Composer) composer).changed(intValue) ? 32 : 16;
                    }
                    boolean mustRun = (i & 0x93) != 146;
                    int forceBit = i & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(mustRun, forceBit)) {
                        SshKey sshKey = (SshKey) items.get(intValue);
                        composerImpl.startReplaceGroup(-630242802);
                        ComposableLambda composableLambda = (ComposableLambda) first;
                        // Move-up needs manual order and an index above 0.
                        OrderMode mode = (OrderMode) valueHolder5.getValue();
                        // Move-down reads the order state again and gives flag (true) only in
                        // manual order with an index below the last index of the list in second.
                        // Example: three keys in manual order, so lastIndex is 2; row 0 gets up
                        // false and down true, row 2 up true and down false, and any other order
                        // disables both.
                        OrderMode manual = OrderMode.MANUAL;
                        // Move up/down is only offered in manual order and not past the list ends
                        composableLambda.render(sshKey, mode == manual && intValue > 0,
                                (OrderMode) valueHolder5.getValue() != manual || intValue >= AndroidHelpers.lastIndex((List) second) ? false : flag, composerImpl, 3072);
                        // Every key row is followed by a divider.
                        IconSourceD.divider(null, 0.0F, 0L, composerImpl, 0, 7);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ColumnScope columnScope = (ColumnScope) p1;
                    int intValue = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int changedFlags = ((Number) p4).intValue();
                    // Fallback title used when the entry's code and message give nothing better.
                    String title = (String) third;
                    int i;
                    if ((changedFlags & 6) == 0) {
                        i = changedFlags | (((Composer) composer).changed(columnScope) ? 4 : 2);
                    } else {
                        i = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        i |= ((Composer) composer).changed(intValue) ? 32 : 16;
                    }
                    boolean mustRun = (i & 0x93) != 146;
                    int forceBit = i & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(mustRun, forceBit)) {
                        SyncLogEntry entry = (SyncLogEntry) items.get(intValue);
                        composerImpl.startReplaceGroup(584004993);
                        // Two codes pick a fixed title from first or second, whatever the entry's
                        // message holds.
                        String code = entry.code;
                        if (Objects2.equal(code, "POLL_SKIPPED_DISCONNECTED")) {
                            title = (String) first;
                        } else if (Objects2.equal(code, "UIDVALIDITY_RESET")) {
                            title = (String) second;
                        } else {
                            // For other codes the message wins only when it is non-null and not
                            // blank. Example: message "Synced 3" becomes the title, while null or
                            // "  " leaves the fallback from third.
                            String message = entry.message;
                            if (message != null) {
                                if (Strings.isBlank(message)) {
                                    message = title;
                                }
                                if (message != null) {
                                    title = message;
                                }
                            }
                        }
                        // Full width with padding of 16 and 10 around the column.
                        Modifier modifier = PaddingModifiers.padding(SizeModifiers.fillWidth(baseModifier, 1.0F), 16.0F, 10.0F);
                        // Column measure policy built from the top arrangement and start
                        // alignment.
                        LayoutPolicy layoutPolicy = ColumnLayouts.measurePolicy(LayoutParts.verticalTop, NodeProps.alignStart, composerImpl, 0);
                        // The composite key hash is stored on the node below, together with the
                        // current composition locals.
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composerImpl, modifier);
                        UiNodes.COMPANION.getClass();
                        // Emit the column layout node
                        composerImpl.startReusableNode();
                        // The first composition creates a new layout node; later ones reuse the
                        // node already in the slot.
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(NodeConstructors.layoutNode);
                        } else {
                            composerImpl.useNode();
                        }
                        // These setters write the node's properties and must run between
                        // startReusableNode and endNode.
                        NodeUpdater.set(composerImpl, NodeProps.setMeasurePolicy, layoutPolicy);
                        NodeUpdater.set(composerImpl, NodeProps.setLocalMap, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(composerImpl, NodeProps.setKeyHash, integer);
                        NodeUpdater.update(composerImpl);
                        NodeUpdater.set(composerImpl, NodeProps.setModifier, materialized);
                        CompositionLocalKey typographyKey = TypographyLocals.LOCAL;
                        // The title text is styled with titleStyle from the typography local.
                        TextComponents.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, TextStyleHolder.of(composerImpl, typographyKey).titleStyle, composerImpl, 0,
                                24960, 110590);
                        // Subtitle is the entry's time relative to now, plus " · " and the detail
                        // when the detail is non-blank. Example: detail "3 new" gives "5 minutes
                        // ago · 3 new"; a blank detail leaves just "5 minutes ago".
                        StringBuilder builder = new StringBuilder();
                        builder.append(DateUtils.getRelativeTimeSpanString(entry.timestamp).toString());
                        String detail = entry.detail;
                        if (detail != null) {
                            if (Strings.isBlank(detail)) {
                                detail = null;
                            }
                            if (detail != null) {
                                builder.append(" \u00b7 ");
                                builder.append(detail);
                            }
                        }
                        String subtitle = builder.toString();
                        TextStyle captionStyle = TextStyleHolder.of(composerImpl, typographyKey).captionStyle;
                        // The subtitle uses captionStyle and the muted color from the color local.
                        TextComponents.text(subtitle, null, ColorValue.of(composerImpl, ColorLocals.LOCAL).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composerImpl,
                                0, 0, 131066);
                        // Closes the column node, so both text calls become its children and the
                        // divider comes after it.
                        composerImpl.endNode();
                        IconSourceD.divider(null, 0.0F, 0L, composerImpl, 0, 7);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ColumnScope columnScope = (ColumnScope) p1;
                    int intValue = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int changedFlags = ((Number) p4).intValue();
                    // first is the controller, second the state that holds the selected item's id.
                    InstallLogController controller = (InstallLogController) first;
                    MutableState mutableState2 = (MutableState) second;
                    int i;
                    if ((changedFlags & 6) == 0) {
                        i = changedFlags | (((Composer) composer).changed(columnScope) ? 4 : 2);
                    } else {
                        i = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        i |= ((Composer) composer).changed(intValue) ? 32 : 16;
                    }
                    boolean mustRun = (i & 0x93) != 146;
                    int forceBit = i & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(mustRun, forceBit)) {
                        ProotInstallLogItem logItem = (ProotInstallLogItem) items.get(intValue);
                        composerImpl.startReplaceGroup(99694359);
                        // A null id in the state means no row is selected; otherwise only the row
                        // with the matching id is.
                        Long selectedId = (Long) mutableState2.getValue();
                        long itemId = logItem.id;
                        boolean selected;
                        if (selectedId == null || selectedId.longValue() != itemId) {
                            selected = false;
                        } else {
                            selected = true;
                        }
                        // A disabled item gets a click handler that does not react.
                        boolean enabled = !logItem.disabled;
                        // The click action captures the selection, so it is rebuilt whenever the
                        // row's selected state flips.
                        boolean invalid = composerImpl.changed(selected) | composerImpl.changedInstance(controller) | composerImpl.changedInstance(logItem);
                        Object onClick = composerImpl.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new LogItemClickLambda(selected, controller, logItem, mutableState2, (byte) 0);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        ValueProducer clickAction = (ValueProducer) onClick;
                        Modifier modifier = ClickableModifiers.clickable(Modifier.Companion, enabled, null, null, clickAction, 14);
                        ListItems.listItem(ComposableLambdas.remember(-1151146178, new LogItemContent(logItem, (byte) 0), composerImpl), modifier,
                                ComposableLambdas.remember(1883464283, new LogItemContent(logItem, (byte) 1), composerImpl),
                                ComposableLambdas.remember(1463345338, new LogItemContent(logItem, (byte) 2), composerImpl),
                                ComposableLambdas.remember(1043226393, new LogItemTrailing(logItem, controller, selected, mutableState2), composerImpl), null, composerImpl, 224262, 452);
                        // The selected and unselected paths use different group keys, so the slot
                        // layout of each path stays separate.
                        if (selected) {
                            composerImpl.startReplaceGroup(102855087);
                            // A missing pair is replaced by an empty one, so no card is shown.
                            Pair2 pair = (Pair2) ((ValueHolder5) third).getValue();
                            if (pair == null) {
                                pair = new Pair2(null, null);
                            }
                            Long pairId = (Long) pair.first;
                            String pairText = (String) pair.second;
                            long currentId = logItem.id;
                            // Show the detail card only when it belongs to this item
                            if (pairId == null || pairId.longValue() != currentId || pairText == null) {
                                // An empty group with its own key keeps the slot layout stable
                                // while the card is absent.
                                composerImpl.startReplaceGroup(103808678);
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(102988945);
                                // The card shows the pair's text only for the row whose id the
                                // pair carries.
                                Cards.card(null, ComposableLambdas.remember(-996810077, new TextContent(pairText, (byte) 3), composerImpl), composerImpl, 48, 1);
                                composerImpl.endReplaceGroup();
                            }
                            composerImpl.endReplaceGroup();
                        } else {
                            // Empty group that stands in for the selected-only part on unselected
                            // rows.
                            composerImpl.startReplaceGroup(103830502);
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
