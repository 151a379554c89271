/*
 * Dispatches each invoke call to one of many bodies chosen by $id, using the two captured values
 * and the two call arguments. Ids 0 to 2 store a pointer position in a state cell and send it to a
 * remote session. Ids 5 and 12 update int cells or a node tree, 16 settles an answered question
 * and resumes its continuation, and 17 delegates to Interface.b. The other ids take a Composer and
 * changed flags: they either build layout nodes and Text calls behind shouldExecute or call a
 * composable again with fixed flags. An id without its own case, such as 3, runs the lazy-list
 * item body.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;

import network.reticulum.common.ByteArrayKey;
import network.reticulum.interfaces.Interface;
import network.reticulum.transport.HeldAnnounce;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class ComposeLambda16 implements Function2 {
    /**
     * The VncConfig constructor always sets 2; the other two constructors take the id from the
     * caller.
     */
    public final byte $id;
    public final Object arg0;
    public final Object arg1;

    /**
     * Stores pointerState in arg0 and vncConfig in arg1, the reverse of the parameter order, and
     * this is the layout that case 2 reads back.
     */
    public ComposeLambda16(VncConfig vncConfig, WritableState pointerState) {
        this.$id = 2;
        this.arg1 = vncConfig;
        this.arg0 = pointerState;
    }

    public ComposeLambda16(Object first, Object second, byte id) {
        this.$id = id;
        this.arg0 = first;
        this.arg1 = second;
    }

    /**
     * The flags argument is accepted but never stored.
     */
    public ComposeLambda16(byte id, int flags, Object first, Object second) {
        this.$id = id;
        this.arg0 = first;
        this.arg1 = second;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Read before the switch for all bodies: the factory passed to createNode, the empty
        // modifier that sizes are applied to, the composer's empty sentinel for remembered slots,
        // and the Unit result.
        RestartMarker nodeFactory = AlignmentSpec.RESTART;
        Modifier modifier = EmptyModifier.INSTANCE;
        Object empty = ComposerConstants.EMPTY;
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (this.$id) {
            case 0: {
                // Ids 0, 1 and 2 follow the same steps with different sessions. The boxed
                // coordinates become a Pair2 that is stored in pointerState first, and only then
                // are the unboxed ints sent. The local pointer is therefore updated even if
                // sending throws afterwards.
                WritableState pointerState = (WritableState) this.arg0;
                RdpConnectionState connection = (RdpConnectionState) this.arg1;
                Integer x = (Integer) first;
                int xValue = x;
                Integer y = (Integer) second;
                int yValue = y;
                Pair2 position = new Pair2(x, y);
                ((StateCell) pointerState).update(null, position);
                connection.controller.sendMouseMove(xValue, yValue);
                return unit;
            }
            case 1: {
                WritableState pointerState = (WritableState) this.arg0;
                Spice spice = (Spice) this.arg1;
                Integer x = (Integer) first;
                int xValue = x;
                Integer y = (Integer) second;
                int yValue = y;
                Pair2 position = new Pair2(x, y);
                ((StateCell) pointerState).update(null, position);
                spice.sessionHandle.sendMouseMove(xValue, yValue);
                return unit;
            }
            case 2: {
                VncConfig vncConfig = (VncConfig) this.arg1;
                WritableState pointerState = (WritableState) this.arg0;
                Integer x = (Integer) first;
                int xValue = x;
                Integer y = (Integer) second;
                int yValue = y;
                // Pointer moves are not forwarded while the session is view-only
                if (!(Boolean) ((StateCell) vncConfig.viewOnly).getValue()) {
                    // Inside the guard both the stored position and the sent move are skipped, so
                    // in a view-only session pointerState keeps its previous value.
                    Pair2 position = new Pair2(x, y);
                    ((StateCell) pointerState).update(null, position);
                    vncConfig.clientHandle.sendMouseMove(xValue, yValue);
                }
                return unit;
            }
            case 4: {
                EditorView editorView = (EditorView) this.arg0;
                ValueProducer producer = (ValueProducer) this.arg1;
                Composer composer = (Composer) first;
                // Calls renderEditor again with changed flags of 1, the bit the skippable bodies
                // pass to shouldExecute as flags & 1. The incoming flags argument is ignored.
                CoroutineScopeProvider.renderEditor(editorView, producer, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 5: {
                IndexHolder firstHolder = (IndexHolder) this.arg0;
                IndexHolder secondHolder = (IndexHolder) this.arg1;
                // Both arguments are unboxed before either write, so a null in either one throws
                // before any cell changes.
                int firstValue = (Integer) first;
                int secondValue = (Integer) second;
                ((IntStateCell) firstHolder).setIntValue(firstValue);
                ((IntStateCell) secondHolder).setIntValue(secondValue);
                return unit;
            }
            case 6: {
                LayoutHost layoutHost = (LayoutHost) this.arg0;
                ComposableLambda content = (ComposableLambda) this.arg1;
                Composer composer = (Composer) first;
                LayoutRenderer.render(layoutHost, content, composer, ComposeFlags.updateChangedFlags(49));
                return unit;
            }
            case 7: {
                ActionOwner owner = (ActionOwner) this.arg0;
                MutableState textState = (MutableState) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // The ActionProducer is built again only when owner changes or the slot still
                    // holds the empty sentinel. Otherwise the stored producer is reused across
                    // recompositions.
                    boolean ownerChanged = composer.changed(owner);
                    Object rememberedValue = composer.rememberedValue();
                    if (ownerChanged || rememberedValue == empty) {
                        rememberedValue = new ActionProducer(owner, textState, (byte) 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The button is enabled only while the text state holds a non-empty string, so
                    // an empty field shows it disabled. Reading textState here also makes this
                    // body recompose when the text changes.
                    ScaffoldLayout.ActionButton((ValueProducer) rememberedValue, null,
                            ((String) textState.getValue()).length() > 0, null, null, null, ShapeFactory.DEFAULT_SHAPE,
                            composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                String title = (String) this.arg0;
                Broadcast broadcast = (Broadcast) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    VerticalAlignment centerVertically = ComposeKeys.centerVertically;
                    // Builds a row with 16-unit spacing, centred vertically, that holds a 32-unit
                    // progress indicator, a 4-unit spacer and a column. Both nodes are opened with
                    // startNode and filled through the same four setters, so the setters are kept
                    // in locals and reused for the column.
                    RowMeasurePolicy rowPolicy = Arrangement.rowMeasurePolicy(
                            new SpacedArrangement(16.0F, true, new AlignmentLambda((byte) 11)), centerVertically,
                            composer, 54);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = Broadcast.modifierWithDefaults(composer, modifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = ComposeKeys.LayoutAlignEnd;
                    ViewUtilsKt.emitValue(composer, setPolicy, rowPolicy);
                    NodeSetter setLocals = ComposeKeys.LayoutAlignCenter;
                    ViewUtilsKt.emitValue(composer, setLocals, rowLocals);
                    Integer keyHash = rowKeyHash;
                    NodeSetter setKeyHash = ComposeKeys.LayoutAlignStretch;
                    ViewUtilsKt.emitValue(composer, setKeyHash, keyHash);
                    ViewUtilsKt.emitUnit(composer);
                    NodeSetter setModifier = ComposeKeys.LayoutAlignStart;
                    ViewUtilsKt.emitValue(composer, setModifier, rowModifier);
                    ProgressIndicators.CircularProgress(DimensionUtils.size(modifier, 32.0F), 0L, 0.0F, 0L, 0, 0.0F,
                            composer, 6, 62);
                    Spacer.addSpacer(composer, DimensionUtils.width(modifier, 4.0F));
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ColorScheme.DEFAULT,
                            ComposeKeys.startAlignLarge, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Broadcast.modifierWithDefaults(composer, modifier);
                    // The column node is opened while the row is still open, which makes the
                    // column a child of the row.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, setPolicy, columnPolicy);
                    ViewUtilsKt.emitValue(composer, setLocals, columnLocals);
                    KeyHashHelper.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    ViewUtilsKt.emitValue(composer, setModifier, columnModifier);
                    CompositionKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
                    TextComposeKt.Text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(composer, typographyKey).bodyStyle, composer, 0, 0, 131070);
                    // A null label emits an empty group. Otherwise the group opened by
                    // startSpacedGroup shows the label through the format resource in the primary
                    // colour and is closed by the endReplaceGroup in that branch.
                    String label = broadcast.getLabel();
                    if (label == null) {
                        composer.startReplaceGroup(1551378413);
                        composer.endReplaceGroup();
                    } else {
                        ComposeHelpers.startSpacedGroup(4.0F, 1551378414, composer, composer, modifier);
                        String labelText = StringResources.format(2131821122, new Object[]{label}, composer);
                        TextStyle bodyStyle = TextStyleHolder.of(composer, typographyKey).bodyStyle;
                        TextComposeKt.Text(labelText, null, ColorValue.of(composer, ColorLocals.LOCAL_COLORS).primary,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                    }
                    String hint = SpacerHelpers.spacedString(8.0F, 2131821121, composer, composer, modifier);
                    TextStyle labelStyle = TextStyleHolder.of(composer, typographyKey).labelStyle;
                    TextComposeKt.Text(hint, null, ColorValue.of(composer, ColorLocals.LOCAL_COLORS).secondary, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                    // The first endNode closes the column and the second closes the row, the
                    // reverse of the order they were opened.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                SourceConfigPair configPair = (SourceConfigPair) this.arg0;
                LayoutCoordinates coordinates = (LayoutCoordinates) this.arg1;
                Composer composer = (Composer) first;
                ArrayUtils.render(configPair, coordinates, modifier, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 10: {
                List<SshProject> entries = (List<SshProject>) this.arg0;
                SourceConfigPair configPair = (SourceConfigPair) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // The entry's type picks the group key: a text entry renders an action, a
                    // section entry a sized icon 24 units high, and any other type an empty group.
                    // Each type thus keeps its own group instead of taking over another type's
                    // slots.
                    for (SshProject entry : entries) {
                        if (entry instanceof TextActionEntry) {
                            composer.startReplaceGroup(-1650432455);
                            TextActionEntry textEntry = (TextActionEntry) entry;
                            String text = textEntry.text;
                            // The non-short-circuit | runs both changed checks every time, so each
                            // composition records both entry and configPair. The EntryAction is
                            // built again when either one differs.
                            boolean inputsChanged = composer.changed(entry) | composer.changed(configPair);
                            Object rememberedValue = composer.rememberedValue();
                            if (inputsChanged || rememberedValue == empty) {
                                rememberedValue = new EntryAction(textEntry, configPair, (byte) 18);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            ArrayUtils.renderAction(text, (ValueProducer) rememberedValue, composer, 0);
                            composer.endReplaceGroup();
                            continue;
                        }
                        if (entry instanceof SectionEntry) {
                            composer.startReplaceGroup(-1650425963);
                            IconSourceD.sized(DimensionUtils.height(modifier, 24.0F), 0.0F, 0L, composer, 6, 6);
                            composer.endReplaceGroup();
                            continue;
                        }
                        composer.startReplaceGroup(-1650422400);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                ResultHolder holder = (ResultHolder) this.arg0;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // Renders the captured arg1 through the holder's store with zero flags.
                    holder.store.render(this.arg1, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Vertex vertex = (Vertex) this.arg0;
                SegmentIterator iterator = (SegmentIterator) this.arg1;
                int index = (Integer) first;
                // Handles one indexed element. A Node is added to vertex.children and a
                // PlaceholderNode is ignored. A LinkNode or DoneNode is first logged with the
                // iterator and index and then linked or finished. Any other type is also ignored.
                if (second instanceof Node) {
                    Node node = (Node) second;
                    ((NodeCollection) vertex.children).add(node);
                } else if (!(second instanceof PlaceholderNode)) {
                    if (second instanceof LinkNode) {
                        ShapeFactory.logUpdate(iterator, index, second);
                        vertex.link((LinkNode) second);
                    } else if (second instanceof DoneNode) {
                        ShapeFactory.logUpdate(iterator, index, second);
                        ((DoneNode) second).finish();
                    }
                }
                return unit;
            }
            case 13: {
                KnownHostEntry entry = (KnownHostEntry) this.arg0;
                String keyText = (String) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // Builds the same hand-made column as the other layout bodies. Its children
                    // are five Text calls in order: host line, key caption, key, fingerprint
                    // caption, fingerprint.
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ColorScheme.DEFAULT,
                            ComposeKeys.startAlignLarge, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Broadcast.modifierWithDefaults(composer, modifier);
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
                    // For example, hostname h with port 2222 fills the format resource with
                    // h:2222, while port 22 gives h alone.
                    int port = entry.port;
                    String hostname = entry.hostname;
                    // The default SSH port is left out of the displayed host
                    TextComposeKt.Text(StringResources.format(2131821288,
                            new Object[]{port != 22 ? Strings.concat(hostname, ":", port) : hostname}, composer), null,
                            ColorValue.of(composer, ColorLocals.LOCAL_COLORS).tertiary, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    String keyLabel = SpacerHelpers.spacedString(12.0F, 2131821295, composer, composer, modifier);
                    CompositionKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
                    TextComposeKt.Text(keyLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(composer, typographyKey).labelStyle, composer, 0, 0, 131070);
                    TextStyle labelStyle = TextStyleHolder.of(composer, typographyKey).labelStyle;
                    // The key text and the fingerprint both use the label style with a monospace
                    // font family. Their captions come from spacedString with 12 and 8 units.
                    FontFamily monospace = FontFamilies.MONOSPACE;
                    TextComposeKt.Text(keyText, null, 0L, 0L, null, monospace, 0L, null, null, 0L, 0, false, 0, 0,
                            labelStyle, composer, 0, 0, 130942);
                    TextComposeKt.Text(SpacerHelpers.spacedString(8.0F, 2131821294, composer, composer, modifier), null,
                            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(composer, typographyKey).labelStyle, composer, 0, 0, 131070);
                    TextComposeKt.Text(entry.fingerprint(), null, 0L, 0L, null, monospace, 0L, null, null, 0L, 0,
                            false, 0, 0, TextStyleHolder.of(composer, typographyKey).labelStyle, composer, 0, 0,
                            130942);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ScanHandler scanHandler = (ScanHandler) this.arg0;
                ScanRequest scanRequest = (ScanRequest) this.arg1;
                Composer composer = (Composer) first;
                ScaffoldLayout.scan(scanHandler, scanRequest, composer, ComposeFlags.updateChangedFlags(65));
                return unit;
            }
            case 15: {
                ValueProducer producer = (ValueProducer) this.arg0;
                ScanRequest scanRequest = (ScanRequest) this.arg1;
                Composer composer = (Composer) first;
                ScaffoldLayout.scanAction(producer, scanRequest, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 16: {
                LoadingStateHolder holder = (LoadingStateHolder) this.arg0;
                Continuation continuation = (FailableDeferred) this.arg1;
                Boolean result = (Boolean) first;
                if ((Boolean) second) {
                    // A true second argument sets dismissed to TRUE. Loading is then cleared
                    // before resume, so code resumed through the continuation sees no pending
                    // question.
                    holder.dismissed.update(null, Boolean.TRUE);
                }
                holder.loading.setValue(null);
                continuation.resume(result);
                return unit;
            }
            case 17:
                // Passes both captured values and both arguments to Interface.b and returns its
                // result unchanged; this is the only body whose result is not Unit.
                return Interface.b((HeldAnnounce) this.arg0, (Interface) this.arg1, (ByteArrayKey) first,
                        (HeldAnnounce) second);
            case 18: {
                String value = (String) this.arg0;
                Callback2 callback = (Callback2) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // A null value emits an empty group and no button. A non-null value gets a
                    // CallbackLambda remembered against callback and value, and the
                    // non-short-circuit | makes both checks run every time.
                    if (value != null) {
                        composer.startReplaceGroup(98438513);
                        boolean inputsChanged = composer.changed(callback) | composer.changedInstance(value);
                        Object rememberedValue = composer.rememberedValue();
                        if (inputsChanged || rememberedValue == empty) {
                            rememberedValue = new CallbackLambda(callback, value, (byte) 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ScaffoldLayout.ActionButton((ValueProducer) rememberedValue, null, false, null, null, null,
                                Objects2.DEFAULT_ICON, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(98639362);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                TargetHolder targetHolder = (TargetHolder) this.arg0;
                ValueProducer producer = (ValueProducer) this.arg1;
                Composer composer = (Composer) first;
                ByteUtils.bindTarget(targetHolder, producer, composer, ComposeFlags.updateChangedFlags(9));
                return unit;
            }
            case 20: {
                KeyManagerViewModel viewModel = (KeyManagerViewModel) this.arg0;
                State itemsState = (State) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // Reading itemsState here makes a new value recompose this body. The
                    // ItemsActionProducer is kept until viewModel changes.
                    OrderMode items = (OrderMode) itemsState.getValue();
                    boolean viewModelChanged = composer.changed(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (viewModelChanged || rememberedValue == empty) {
                        rememberedValue = new ItemsActionProducer(viewModel, (byte) 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    KeyScreensKt.StatusPanel(items, (ResultCallback3) rememberedValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                AgeIdentity identity = (AgeIdentity) this.arg0;
                ValueProducer producer = (ValueProducer) this.arg1;
                Composer composer = (Composer) first;
                KeyScreensKt.InfoDialog(identity, producer, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 22: {
                OrderMode items = (OrderMode) this.arg0;
                ResultCallback3 callback = (ResultCallback3) this.arg1;
                Composer composer = (Composer) first;
                KeyScreensKt.StatusPanel(items, callback, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 26: {
                PasswordEntry passwordEntry = (PasswordEntry) this.arg0;
                ValueProducer producer = (ValueProducer) this.arg1;
                Composer composer = (Composer) first;
                KeyScreensKt.DetailCard(passwordEntry, producer, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 27: {
                String header = (String) this.arg0;
                State valueState = (State) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ColorScheme.DEFAULT,
                            ComposeKeys.startAlignLarge, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Broadcast.modifierWithDefaults(composer, modifier);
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
                    // A blank header emits no text but still opens a group under its own key. The
                    // single endReplaceGroup after the branch closes whichever group was opened.
                    if (!StringUtils.isBlank(header)) {
                        composer.startReplaceGroup(1637739428);
                        TextComposeKt.Text(header, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.startReplaceGroup(-769671828);
                    }
                    composer.endReplaceGroup();
                    // The State is read inside the column, so a change of its string recomposes
                    // this body. The value is drawn in monospace with the headline style.
                    String value = (String) valueState.getValue();
                    TextStyle headlineStyle = TextStyleHolder.of(composer, TypographyLocals.LOCAL_TYPOGRAPHY)
                            .headlineStyle;
                    TextComposeKt.Text(value, null, 0L, 0L, null, FontFamilies.MONOSPACE, 0L, null, null, 0L, 0, false,
                            0, 0, headlineStyle, composer, 0, 0, 130942);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                SlotState slot = (SlotState) this.arg0;
                Function2 content = (Function2) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // The active value keys the reusable group, so switching between active and
                    // inactive moves to a different group. The changed check on the unboxed value
                    // records whether it differs from the last composition.
                    Boolean active = (Boolean) slot.active.getValue();
                    boolean isActive = active;
                    composer.startReusableGroup(active);
                    boolean activeChanged = composer.changed(isActive);
                    if (isActive) {
                        // Active content runs inside the group with zero flags.
                        content.invoke(composer, 0);
                    } else {
                        // Inactive content is deactivated up to the end of the current group
                        if (composer.childrenComposing != 0) {
                            RuntimeChecks.composeError("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // While inserting there is nothing to deactivate, so no operation is
                        // recorded. Otherwise an unchanged flag just skips the group. A changed
                        // flag records DEACTIVATE_CURRENT_GROUP, drops invalidations whose
                        // positions fall between the group's start and end, and moves the reader
                        // past the group.
                        if (!composer.getInserting()) {
                            if (!activeChanged) {
                                composer.skipToGroupEnd();
                            } else {
                                SlotReader reader = composer.reader;
                                int start = reader.currentGroup;
                                int end = reader.currentEnd;
                                ChangeListWriter writer = composer.changeListWriter;
                                writer.realizeOperationLocation(false);
                                writer.changeList.operations.push(Operations.DEACTIVATE_CURRENT_GROUP);
                                ShapeFactory.removeRange(composer.invalidations, start, end);
                                composer.reader.skipToGroupEnd();
                            }
                        }
                    }
                    // Leaves reuse mode once the reader's parent is the group where reuse began,
                    // and resets reusingGroup to -1.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1;
                        composer.reusing = false;
                    }
                    // Closes the group opened by startReusableGroup.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyItemContent itemContent = (LazyItemContent) this.arg0;
                TaggedValue2 item = (TaggedValue2) this.arg1;
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // The factory is created again on every pass, so its count and keys follow the
                    // current list.
                    LazyItemFactory factory = (LazyItemFactory) itemContent.factory.create();
                    int index = item.index;
                    Object key = item.key;
                    // The cached index is refreshed when the item moved in the list
                    if (index >= factory.getCount() || !factory.getKey(index).equals(key)) {
                        // The check short-circuits, so getKey is only called with an index below
                        // getCount. For example, a cached index 5 in a list that now holds 4 items
                        // leads to indexOf(key). If the key now sits at 2, item.index becomes 2.
                        // If the key is gone, -1 is used for this pass only and the cached 5
                        // stays.
                        index = factory.indexOf(key);
                        if (index != -1) {
                            item.index = index;
                        }
                    }
                    // An item that was not found emits an empty group under its own key instead of
                    // the rendered item.
                    if (index != -1) {
                        composer.startReplaceGroup(-1664741271);
                        MathUtils.renderItem(factory, itemContent.zone, index, item.key, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1664505826);
                        composer.endReplaceGroup();
                    }
                    // The DispatchFunction3 is built again only when item changes. It goes to
                    // ActionRunner2.run with the key even when the item was not found.
                    boolean itemChanged = composer.changed(item);
                    Object rememberedValue = composer.rememberedValue();
                    if (itemChanged || rememberedValue == empty) {
                        rememberedValue = new DispatchFunction3(item, (byte) 28);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ActionRunner2.run(key, (ResultCallback3) rememberedValue, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
