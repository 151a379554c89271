/*
 * Runs one of several bodies chosen by the $id byte, using the two captured values and the two
 * invoke arguments. Most ids take a Composer and an int of changed flags. The skippable bodies run
 * only when Composer.shouldExecute allows it and otherwise call skipToGroupEnd. Ids 21, 22 and 26
 * call a KeyScreensKt composable again with flags of 1. Any id that no case matches leaves the
 * switch and runs the answer handler, which takes a Boolean answer and a Boolean remember flag
 * instead of a composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

/**
 * One handler class that runs one of several bodies, chosen by $id. Only the body whose callers are
 * in the build is here; the first commit's whole class waits in src/unbuilt.
 * Body 16: the answer (allow, remember) to a pending question held in a LoadingStateHolder (arg0)
 * completes the question's deferred (arg1).
 * Bodies 21 and 26: the keys screen's restarts of an age identity's row (KeyScreensKt.InfoDialog) and
 * of a password's row (KeyScreensKt.DetailCard). Body 27: a TOTP row's supporting lines (its header, then
 * the code a State holds). Body 3: the text editor's title (the file's name, marked while it has
 * unsaved changes; a loading or failed file's label).
 */
public final class ComposeLambda16 implements Function2 {
    /**
     * Final, so one instance always runs the same body.
     */
    public final byte $id;
    /**
     * The types of arg0 and arg1 depend on $id, and each body casts them, so a pair of the wrong
     * types fails with ClassCastException only when invoke runs.
     */
    public final Object arg0;
    public final Object arg1;

    public ComposeLambda16(Object first, Object second, byte id) {
        this.$id = id;
        this.arg0 = first;
        this.arg1 = second;
    }

    /**
     * The flags argument is accepted but never stored, so this constructor differs from the first
     * only in the order of its arguments.
     */
    public ComposeLambda16(byte id, int flags, Object first, Object second) {
        this.$id = id;
        this.arg0 = first;
        this.arg1 = second;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // These are read before the switch so every body can use them: the node factory passed to
        // createNode, the empty modifier that sizes are applied to, the composer's empty sentinel
        // for remembered slots, and the Unit result.
        RestartMarker nodeFactory = AlignmentSpec.RESTART;
        Modifier modifier = EmptyModifier.INSTANCE;
        Object empty = ComposerConstants.EMPTY;
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (this.$id) {
            case 3: {
                ContentState content = (ContentState) this.arg0;
                State showBullet = (MutableState) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                // When the two low bits of flags equal 2, the first argument is false and
                // shouldExecute may let the composer skip the body, with bit 0 handed over
                // separately. The else branch's skipToGroupEnd keeps the composer's position in
                // step with what the body would have written.
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    String text;
                    if (content instanceof LoadedFile) {
                        // This empty group under its own key keeps the loaded-file branch apart
                        // from the resource-string branch, so a change of content type is seen as
                        // a different group.
                        composer.startReplaceGroup(-1374311664);
                        composer.endReplaceGroup();
                        // Reading the State during composition ties the title to later changes of
                        // this flag. When the flag is true, a file named notes.txt shows as "•
                        // notes.txt".
                        boolean bullet = (Boolean) showBullet.getValue();
                        LoadedFile file = (LoadedFile) content;
                        text = bullet ? StringHelpers.concat("\u2022 ", file.name) : file.name;
                    } else {
                        int groupKey;
                        int stringRes;
                        if (content instanceof LoadingState) {
                            groupKey = 371314598;
                            stringRes = 2131821580;
                        } else {
                            groupKey = 371316900;
                            stringRes = 2131821590;
                        }
                        text = ComposeHelpers.groupString(composer, groupKey, stringRes, composer, false);
                    }
                    TextComposeKt.Text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            composer, 0, 24960, 241662);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                AgeIdentity identity = (AgeIdentity) this.arg0;
                ValueProducer producer = (ValueProducer) this.arg1;
                Composer composer = (Composer) first;
                // Passes changed flags of 1, the same bit the other bodies test as flags & 1. The
                // incoming flags argument is not read.
                KeyScreensKt.InfoDialog(identity, producer, composer, ComposeFlags.updateChangedFlags(1));
                return UnitHolder.INSTANCE;
            }
            case 22: {
                OrderMode items = (OrderMode) this.arg0;
                ResultCallback3 callback = (ResultCallback3) this.arg1;
                Composer composer = (Composer) first;
                KeyScreensKt.StatusPanel(items, callback, composer, ComposeFlags.updateChangedFlags(1));
                return UnitHolder.INSTANCE;
            }
            case 23: {
                OrderMode current = (OrderMode) this.arg0;
                OrderMode selected = (OrderMode) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // The label is drawn only when current is the selected mode itself or its
                    // parent. Any other mode emits an empty group, so both outcomes occupy a
                    // group.
                    if (current != selected && current != selected.parent()) {
                        composer.startReplaceGroup(1624481716);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1624378889);
                        DividerComponent.drawTextLabel(ScaffoldLayout.currentContext(), null, null, 0L, composer, 48,
                                12);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                KeyManagerViewModel viewModel = (KeyManagerViewModel) this.arg0;
                MutableState state = (MutableState) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // The ItemAction is built again only when viewModel changes or the slot still
                    // holds the empty sentinel. Otherwise the stored instance is reused, so
                    // ActionButton gets the same callback object across recompositions.
                    boolean viewModelChanged = composer.changed(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (viewModelChanged || rememberedValue == empty) {
                        rememberedValue = new ItemAction(state, viewModel);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ScaffoldLayout.ActionButton((ValueProducer) rememberedValue, null, false, null, null, null,
                            ColorScheme.ALT, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                ArrayList<SshKey> keys = (ArrayList<SshKey>) this.arg0;
                ArrayList others = (ArrayList) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // Builds a column node by hand. The measure policy, composition locals,
                    // composite key hash and modifier are gathered first. Then startNode opens the
                    // node, and getInserting decides whether createNode makes a new node with the
                    // shared factory or useNode keeps the existing one.
                    Modifier scrollModifier = ShapeFactory.modifierWithTheme(modifier,
                            ShapeFactory.themeOf(composer), true);
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ColorScheme.DEFAULT,
                            ComposeKeys.startAlignLarge, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Broadcast.modifierWithDefaults(composer, scrollModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, ComposeKeys.LayoutAlignEnd, columnPolicy);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.LayoutAlignCenter, columnLocals);
                    Integer keyHash = columnKeyHash;
                    ViewUtilsKt.emitValue(composer, ComposeKeys.LayoutAlignStretch, keyHash);
                    ViewUtilsKt.emitUnit(composer);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.LayoutAlignStart, columnModifier);
                    TextComposeKt.Text(StringResources.getString(composer, 2131821645), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    Spacer.addSpacer(composer, DimensionUtils.height(modifier, 8.0F));
                    // The loop has its own replace group because the number of Text calls follows
                    // the size of keys. An empty list still opens and closes the group.
                    composer.startReplaceGroup(-1291769719);
                    // Each key gives one bullet line in the label style; a key named work becomes
                    // "• work".
                    for (SshKey key : keys) {
                        TextComposeKt.Text(StringHelpers.concat("\u2022 ", key.name), null, 0L, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0,
                                TextStyleHolder.of(composer, TypographyLocals.LOCAL_TYPOGRAPHY).labelStyle,
                                composer, 0, 0, 131070);
                    }
                    composer.endReplaceGroup();
                    // The second paragraph appears only when others has entries. The else branch
                    // emits an empty group under a different key, so the two states stay distinct.
                    if (!others.isEmpty()) {
                        composer.startReplaceGroup(-1389885241);
                        Spacer.addSpacer(composer, DimensionUtils.height(modifier, 8.0F));
                        // The KeyLabelSelector is remembered without any key, so the one instance
                        // made on first composition serves every later pass.
                        Object labelSelector = composer.rememberedValue();
                        if (labelSelector == empty) {
                            labelSelector = new KeyLabelSelector((byte) 27);
                            composer.updateRememberedValue(labelSelector);
                        }
                        // Each element of others is mapped through that selector and joined with
                        // ", ". Two entries become their two labels separated by a comma and a
                        // space, and the joined string fills the format resource's single
                        // argument.
                        String text = StringResources.format(2131821646, new Object[]{
                                CollectionUtils.joinToString(others, ", ", null, null, (ResultCallback3) labelSelector,
                                        30)}, composer);
                        TextStyle labelStyle = TextStyleHolder.of(composer, TypographyLocals.LOCAL_TYPOGRAPHY)
                                .labelStyle;
                        TextComposeKt.Text(text, null, ColorValue.of(composer, ColorLocals.LOCAL_COLORS).tertiary,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1389411468);
                        composer.endReplaceGroup();
                    }
                    // Closes the column opened by startNode. It comes after every child so that
                    // the children attach to this node.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                PasswordEntry passwordEntry = (PasswordEntry) this.arg0;
                ValueProducer producer = (ValueProducer) this.arg1;
                Composer composer = (Composer) first;
                KeyScreensKt.DetailCard(passwordEntry, producer, composer, ComposeFlags.updateChangedFlags(1));
                return UnitHolder.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    KeyRowPartsKt.TotpCodeLines((String) this.arg0, (State) this.arg1, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            default:
                break;
        }
        // Reached for id 16 and for any id not matched above. The first invoke argument is the
        // answer and the second says whether to remember it.
        LoadingStateHolder holder = (LoadingStateHolder) this.arg0;
        FailableDeferred deferred = (FailableDeferred) this.arg1;
        Boolean result = (Boolean) first;
        // A true remember flag sets the holder's dismissed flow to TRUE before loading is cleared.
        if ((Boolean) second) {
            ((ValueStateFlow) holder.dismissed).updateState(null, Boolean.TRUE);
        }
        // Loading is cleared before the deferred completes, so the resumed code sees it cleared.
        holder.loading.setValue(null);
        deferred.complete(result);
        return UnitHolder.INSTANCE;
    }
}
