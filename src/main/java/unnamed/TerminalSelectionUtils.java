/*
 * Draws a terminal selection toolbar as one Compose row of 32-unit icon buttons and a chip, moves
 * a selection boundary by row and column offsets, and pulls the first web address out of a text.
 * SelectionToolbar reads the clipboard manager and context from composition locals, remembers one
 * click callback per button in the slot table, and hands each callback to SelectionIconButton or
 * SelectionChip. A remembered Boundary state, which starts at END, is shared by the chip and the
 * four arrow callbacks. Every remember read takes the next slot, so these reads must run in the
 * same order on each recomposition.
 */
package unnamed;

import android.util.Patterns;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.talrelix.terminal.SelectionController;
import org.talrelix.terminal.SelectionRange;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.foundation.layout.PaddingValues;

import java.util.regex.Matcher;

/**
 * The terminal's selection helpers (partial: the first commit's whole class waits in src/unbuilt).
 * findUrl, the web address in a selected text, is here for McpServerLambda's open-URL action (kind 7);
 * SelectionToolbar (with its icon button and chip) is the terminal screen's key bar's selection toolbar.
 */
public abstract class TerminalSelectionUtils {
    /**
     * Each parameter's change state sits in three bits of i, starting at bit 1: 4 means changed, 2
     * means unchanged. Bit 0 forces the body to run, and the content lambda draws imageVector with
     * str as its description.
     */
    public static final void SelectionIconButton(ImageVector imageVector, String str, ValueProducer valueProducer, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        // The restart group key must stay unique to this function so the slot table can match the
        // group across recompositions.
        composerImpl.startRestartGroup(794176606);
        int i2 = (composerImpl.changed(imageVector) ? 4 : 2) | i | (composerImpl.changed(str) ? 32 : 16);
        // When the caller has already set bits in the callback's slot (384 covers 128 and 256),
        // that state is kept and changedInstance is not consulted; the send button in
        // SelectionToolbar passes 384.
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(valueProducer) ? 256 : 128;
        }
        // The body is skipped only when bit 0 is clear and all three slots read unchanged. 147
        // masks bit 0 plus the low bit of each slot (2, 16, 128), and 146 is those three bits set.
        // Example: an unchanged icon (2), an unchanged label (16) and i = 384 give i2 = 402, and
        // 402 & 147 = 146, so the button is not redrawn.
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // (i2 >> 6) & 14 shifts the callback's slot (bits 7 to 9) down into slot 0, where
            // IconButton takes its click callback, so the callback's change state carries over.
            IconButtons.IconButton(valueProducer, DimensionUtils.size(ComposeUnits.INSTANCE, 32.0f), false, null, null, ComposableLambdaFactory.composableLambda(2105424512, new ComposeContentLambda(imageVector, str, (byte) 4), composerImpl), composerImpl, ((i2 >> 6) & 14) | 1572912, 60);
        } else {
            // Skipping leaves the children emitted by the last run in place.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no state that could invalidate it.
        // Otherwise the scope gets a lambda that reruns this function alone with the same four
        // arguments.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new IconButtonUpdate(imageVector, str, valueProducer, i));
    }

    /**
     * Uses the same three-bits-per-parameter change scheme. The callback's slot is never compared
     * here, so its state comes only from i; the toolbar passes 384 for it.
     */
    public static final void SelectionChip(String str, boolean z, ValueProducer valueProducer, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1049735025);
        int i2 = (composerImpl.changed(str) ? 4 : 2) | i | (composerImpl.changed(z) ? 32 : 16);
        // When all three slots read unchanged and nothing is forced, the chip keeps its last
        // content.
        if (!composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier height = DimensionUtils.height(Paddings.paddingHorizontalVerticalDefault(ComposeUnits.INSTANCE, 1.0f, 0.0f, 2), 32.0f);
            PaddingValues scrollContext = ComposeBridges.paddingValues(8.0f, 0.0f, 8.0f, 0.0f);
            ColorBoxesHolder colors;
            if (z) {
                // The two branches open replaceable groups with different keys, so flipping z
                // swaps the group instead of reading the other branch's slots.
                composerImpl.startReplaceableGroup(999583548);
                // When selected, the chip takes the theme's primary colour with onPrimary for its
                // content.
                colors = ColorBoxes.selectedColors(ColorValue.of(composerImpl, ColorKey.key).primary, ColorValue.of(composerImpl, ColorKey.key).onPrimary, composerImpl, 12);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(999796177);
                colors = ColorBoxes.unselectedColorsColorValue.of(composerImpl, ColorKey.key);
                composerImpl.endReplaceableGroup();
            }
            Card.button(valueProducer, height, false, null, colors, null, scrollContext, ComposableLambdaFactory.composableLambda(-1477971617, new ContentLambda7(str, (byte) 19), composerImpl), composerImpl, 817889334, 364);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Registers a rerun with the same four arguments, used when state read inside the chip
        // changes.
        endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ChipUpdate(str, z, valueProducer, i));
    }

    /**
     * Lays out, from the start edge and vertically centred, icon buttons for copy, select-all,
     * check and the outlined icon, then an optional send menu, the boundary chip, four arrow
     * buttons and delete. The six parameters occupy change slots at bits 1–3, 4–6, 7–9, 10–12,
     * 13–15 and 16–18.
     */
    public static final void SelectionToolbar(SelectionController selectionController, String str, boolean z, Function1 onActionSelected, List actions, Function1 onCursorMode, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(62492737);
        int i2 = i | (composerImpl.changed(selectionController) ? 4 : 2) | (composerImpl.changed(str) ? 32 : 16) | (composerImpl.changed(z) ? 256 : 128) | (composerImpl.changedInstance(onActionSelected) ? 2048 : 1024) | (composerImpl.changed(actions) ? 16384 : 8192) | (composerImpl.changedInstance(onCursorMode) ? 131072 : 65536);
        // 74899 masks bit 0 and the low bit of each of the six slots (2, 16, 128, 1024, 8192,
        // 65536). 74898 means all six are unchanged and nothing is forced, and only then is the
        // whole toolbar skipped.
        if (!composerImpl.shouldExecute((i2 & 74899) != 74898, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            ClipboardManager clipboardAccess2 = (ClipboardManager) composerImpl.consume(CompositionLocals.LocalClipboardManager);
            Context context2 = (Context) composerImpl.consume(LocalContext.current);
            // i4 is the selectionController slot. It equals 4 only when the controller changed,
            // and that forces the holder and every callback bound to the controller to be rebuilt.
            int i4 = i2 & 14;
            boolean changed = i4 == 4;
            Object rememberedValue = composerImpl.rememberedValue();
            Object emptyMarker = ComposerEmptySlot.EMPTY;
            // EMPTY marks a slot never written, so it appears on first composition. The holder is
            // rebuilt then or when the controller changes, and the arrow callbacks keyed on the
            // holder follow it.
            if (changed || rememberedValue == emptyMarker) {
                rememberedValue = new SelectionHolder(selectionController);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            SelectionHolder selectionHolder = (SelectionHolder) rememberedValue;
            Object rememberedValue2 = composerImpl.rememberedValue();
            // The Boundary state has no key. It is created once with END and survives
            // recompositions, so a chosen boundary persists while the toolbar stays composed.
            if (rememberedValue2 == emptyMarker) {
                rememberedValue2 = MutableStateFactory.create(Boundary.END);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            MutableState mutableState = (MutableState) rememberedValue2;
            Modifier padding = Paddings.padding(ComposeUnits.INSTANCE, 4.0f, 1.0f);
            VerticalAlignment vertical = ComposeKeys.CENTER_VERTICALLY;
            MeasurePolicy rowMeasurePolicy = LayoutFactory.rowMeasurePolicy(ColorScheme.startArrangement, vertical, composerImpl, 54);
            int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = CloseUtils.withDefaults(composerImpl, padding);
            ComposeTheme.DEFAULT.getClass();
            // startNode is matched by the endNode after the delete button. createNode runs only
            // while the composer is inserting; later passes reuse the existing node.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(LayoutNode2.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            // These calls apply the row measure policy, the composition-local map, the composite
            // key hash and then the modifier to the node, in that order.
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, rowMeasurePolicy);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalScope);
            Integer valueOf = Integer.valueOf(hash);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, valueOf);
            ViewUtilsKt.emitUnit(composerImpl);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, modifier);
            // All fourteen resource strings are read on every composition. stringResource5 and
            // stringResource6 are only callback arguments, stringResource7 and stringResource8 are
            // the chip labels, and the rest label the buttons in the order they appear.
            String stringResource = NetworkUtils.getStringResource(composerImpl, 2131823157);
            String stringResource2 = NetworkUtils.getStringResource(composerImpl, 2131823158);
            String stringResource3 = NetworkUtils.getStringResource(composerImpl, 2131823169);
            String stringResource4 = NetworkUtils.getStringResource(composerImpl, 2131823168);
            String stringResource5 = NetworkUtils.getStringResource(composerImpl, 2131823156);
            String stringResource6 = NetworkUtils.getStringResource(composerImpl, 2131823167);
            String stringResource7 = NetworkUtils.getStringResource(composerImpl, 2131823154);
            String stringResource8 = NetworkUtils.getStringResource(composerImpl, 2131823153);
            String stringResource9 = NetworkUtils.getStringResource(composerImpl, 2131823175);
            String stringResource10 = NetworkUtils.getStringResource(composerImpl, 2131823159);
            String stringResource11 = NetworkUtils.getStringResource(composerImpl, 2131823160);
            String stringResource12 = NetworkUtils.getStringResource(composerImpl, 2131823170);
            String stringResource13 = NetworkUtils.getStringResource(composerImpl, 2131823155);
            ImageVector contentCopyIcon = ListUtils.getContentCopyIcon();
            // The copy callback is rebuilt when the controller, clipboard manager, context or
            // stringResource5 changes. The non-short-circuit | lets every changed call run,
            // because each one consumes its own comparison slot.
            boolean changed2 = (i4 == 4) | composerImpl.changedInstance(clipboardAccess2) | composerImpl.changedInstance(context2) | composerImpl.changed(stringResource5);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue3 == emptyMarker) {
                // Copy and select-all receive the same four values, and only the trailing byte tag
                // tells them apart.
                rememberedValue3 = new ContextMenuLambda(selectionController, clipboardAccess2, context2, stringResource5, (byte) 0);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            SelectionIconButton(contentCopyIcon, stringResource, (ValueProducer) rememberedValue3, composerImpl, 0);
            ImageVector selectAllIcon = ComposeSetter.selectAllIcon();
            boolean changed3 = composerImpl.changedInstance(clipboardAccess2) | (i4 == 4) | composerImpl.changedInstance(context2) | composerImpl.changed(stringResource5);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changed3 || rememberedValue4 == emptyMarker) {
                rememberedValue4 = new ContextMenuLambda(selectionController, clipboardAccess2, context2, stringResource5, (byte) 1);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            SelectionIconButton(selectAllIcon, stringResource2, (ValueProducer) rememberedValue4, composerImpl, 0);
            ImageVector checkIcon = Card.getCheckIcon();
            // The check callback is keyed on the clipboard manager and on the incoming bits for
            // the controller (i4 == 4), z ((i2 & 896) == 256) and onActionSelected ((i2 & 7168) ==
            // 2048). No new comparison slots are used for these.
            boolean z3 = composerImpl.changedInstance(clipboardAccess2) | (i4 == 4) | ((i2 & 896) == 256) | ((i2 & 7168) == 2048);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (z3 || rememberedValue5 == emptyMarker) {
                rememberedValue5 = new MultiAction(clipboardAccess2, selectionController, z, onActionSelected);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            SelectionIconButton(checkIcon, stringResource3, (ValueProducer) rememberedValue5, composerImpl, 0);
            ImageVector outlinedIcon = EnumSetUtil.getOutlinedIcon();
            // (i2 & 112) == 32 is the str slot reading changed, so the outlined button's callback
            // picks up new text.
            boolean changed4 = ((i2 & 112) == 32) | (i4 == 4) | composerImpl.changedInstance(context2) | composerImpl.changed(stringResource6);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (changed4 || rememberedValue6 == emptyMarker) {
                rememberedValue6 = new McpServerLambda(selectionController, str, context2, stringResource6, (byte) 7);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            SelectionIconButton(outlinedIcon, stringResource4, (ValueProducer) rememberedValue6, composerImpl, 0);
            // The menu list keeps every action except those whose label equals "PASTE" exactly;
            // the comparison is case sensitive.
            ArrayList arrayList = new ArrayList();
            for (Object obj : actions) {
                if (!((ComposeContent) obj).label.equals("PASTE")) {
                    arrayList.add(obj);
                }
            }
            // Both branches open groups with distinct keys, so when actions appear or vanish the
            // menu branch's remembered slots are not misread.
            if (arrayList.isEmpty()) {
                composerImpl.startReplaceableGroup(1917977981);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1916671982);
                String stringResource14 = NetworkUtils.getStringResource(composerImpl, 2131823161);
                Object rememberedValue7 = composerImpl.rememberedValue();
                // mutableState2 holds a Boolean that starts false. It is remembered without keys,
                // and both callbacks below share it.
                if (rememberedValue7 == emptyMarker) {
                    rememberedValue7 = MutableStateFactory.create(Boolean.FALSE);
                    composerImpl.updateRememberedValue(rememberedValue7);
                }
                MutableState mutableState2 = (MutableState) rememberedValue7;
                ImageVector sendIcon = ColorFactory.getSendIcon();
                Object rememberedValue8 = composerImpl.rememberedValue();
                if (rememberedValue8 == emptyMarker) {
                    rememberedValue8 = new ResetStateAction2(mutableState2, (byte) 19);
                    composerImpl.updateRememberedValue(rememberedValue8);
                }
                // Passing 384 marks this key-less callback's slot, so SelectionIconButton skips
                // its own changedInstance check.
                SelectionIconButton(sendIcon, stringResource14, (ValueProducer) rememberedValue8, composerImpl, 384);
                // Reading the state during composition subscribes the toolbar, so a change to the
                // Boolean recomposes it and passes the new value to renderContent.
                boolean booleanValue = ((Boolean) mutableState2.getValue()).booleanValue();
                Object rememberedValue9 = composerImpl.rememberedValue();
                if (rememberedValue9 == emptyMarker) {
                    rememberedValue9 = new ResetStateAction2(mutableState2, (byte) 20);
                    composerImpl.updateRememberedValue(rememberedValue9);
                }
                // The content lambda captures the filtered list, onCursorMode, the controller and
                // mutableState2.
                ComposeRenderer.renderContent(booleanValue, (ValueProducer) rememberedValue9, null, 0L, null, null, null, 0L, 0.0f, ComposableLambdaFactory.composableLambda(567074661, new ComposeSlotHost(arrayList, onCursorMode, selectionController, mutableState2, (byte) 13), composerImpl), composerImpl, 48, 2044);
                composerImpl.endReplaceableGroup();
            }
            // When the shared Boundary is START, the chip shows stringResource7 and is drawn
            // selected. When it is END, the chip shows stringResource8 and is drawn unselected.
            Boundary boundary = (Boundary) mutableState.getValue();
            Boundary boundary2 = Boundary.START;
            String str2 = boundary == boundary2 ? stringResource7 : stringResource8;
            boolean z4 = ((Boundary) mutableState.getValue()) == boundary2;
            Object rememberedValue10 = composerImpl.rememberedValue();
            if (rememberedValue10 == emptyMarker) {
                // The chip's callback gets the Boundary state itself and is built once.
                rememberedValue10 = new ResetStateAction2(mutableState, (byte) 21);
                composerImpl.updateRememberedValue(rememberedValue10);
            }
            SelectionChip(str2, z4, (ValueProducer) rememberedValue10, composerImpl, 384);
            ImageVector keyboardArrowUpIcon = UiUtils.getKeyboardArrowUpIcon();
            // Each arrow callback is rebuilt only when selectionHolder changes, which follows the
            // controller. All four share the Boundary state and differ only by the trailing byte
            // tag.
            boolean changedInstance = composerImpl.changedInstance(selectionHolder);
            Object rememberedValue11 = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue11 == emptyMarker) {
                rememberedValue11 = new CursorMoveAction(selectionHolder, mutableState, (byte) 0);
                composerImpl.updateRememberedValue(rememberedValue11);
            }
            SelectionIconButton(keyboardArrowUpIcon, stringResource9, (ValueProducer) rememberedValue11, composerImpl, 0);
            ImageVector icon = FilledIconCache.getIcon();
            boolean changedInstance2 = composerImpl.changedInstance(selectionHolder);
            Object rememberedValue12 = composerImpl.rememberedValue();
            if (changedInstance2 || rememberedValue12 == emptyMarker) {
                rememberedValue12 = new CursorMoveAction(selectionHolder, mutableState, (byte) 1);
                composerImpl.updateRememberedValue(rememberedValue12);
            }
            SelectionIconButton(icon, stringResource10, (ValueProducer) rememberedValue12, composerImpl, 0);
            // Built once and cached on first use
            ImageVector leftIcon = KeyboardArrowLeftIcon.cached;
            // The vector is stored in a static field, so later compositions reuse it.
            // PathRelativeLineTo steps are offsets from the previous point, so reordering the
            // nodes changes the shape.
            if (leftIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                SolidColorBrush brush = new SolidColorBrush(ColorConstants.BLACK);
                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new PathMoveTo(15.41f, 16.59f));
                pathNodes.add(new PathLineTo(10.83f, 12.0f));
                pathNodes.add(new PathRelativeLineTo(4.58f, -4.59f));
                pathNodes.add(new PathLineTo(14.0f, 6.0f));
                pathNodes.add(new PathRelativeLineTo(-6.0f, 6.0f));
                pathNodes.add(new PathRelativeLineTo(6.0f, 6.0f));
                pathNodes.add(new PathRelativeLineTo(1.41f, -1.41f));
                leftIcon = CommonUtils.finishPath(pathNodes, PathNodes.CLOSE, builder, pathNodes, brush);
                KeyboardArrowLeftIcon.cached = leftIcon;
            }
            boolean changedInstance3 = composerImpl.changedInstance(selectionHolder);
            Object rememberedValue13 = composerImpl.rememberedValue();
            if (changedInstance3 || rememberedValue13 == emptyMarker) {
                rememberedValue13 = new CursorMoveAction(selectionHolder, mutableState, (byte) 2);
                composerImpl.updateRememberedValue(rememberedValue13);
            }
            SelectionIconButton(leftIcon, stringResource11, (ValueProducer) rememberedValue13, composerImpl, 0);
            ImageVector rightIcon = KeyboardArrowRightIcon.cached;
            // Built the same way as the left arrow and cached in its own static field.
            if (rightIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                SolidColorBrush brush = new SolidColorBrush(ColorConstants.BLACK);
                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new PathMoveTo(8.59f, 16.59f));
                pathNodes.add(new PathLineTo(13.17f, 12.0f));
                pathNodes.add(new PathLineTo(8.59f, 7.41f));
                pathNodes.add(new PathLineTo(10.0f, 6.0f));
                pathNodes.add(new PathRelativeLineTo(6.0f, 6.0f));
                pathNodes.add(new PathRelativeLineTo(-6.0f, 6.0f));
                pathNodes.add(new PathRelativeLineTo(-1.41f, -1.41f));
                rightIcon = CommonUtils.finishPath(pathNodes, PathNodes.CLOSE, builder, pathNodes, brush);
                KeyboardArrowRightIcon.cached = rightIcon;
            }
            boolean changedInstance4 = composerImpl.changedInstance(selectionHolder);
            Object rememberedValue14 = composerImpl.rememberedValue();
            if (changedInstance4 || rememberedValue14 == emptyMarker) {
                rememberedValue14 = new CursorMoveAction(selectionHolder, mutableState, (byte) 3);
                composerImpl.updateRememberedValue(rememberedValue14);
            }
            SelectionIconButton(rightIcon, stringResource12, (ValueProducer) rememberedValue14, composerImpl, 0);
            ImageVector deleteIcon = CursorColumns.getDeleteIcon();
            // The delete callback depends only on the controller.
            boolean changed5 = i4 == 4;
            Object rememberedValue15 = composerImpl.rememberedValue();
            if (changed5 || rememberedValue15 == emptyMarker) {
                rememberedValue15 = new TransactionWrapper(selectionController, (byte) 18);
                composerImpl.updateRememberedValue(rememberedValue15);
            }
            SelectionIconButton(deleteIcon, stringResource13, (ValueProducer) rememberedValue15, composerImpl, 0);
            // Closes the row node; every button emitted since startNode is a child of that row.
            composerImpl.endNode();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The rerun lambda captures all seven arguments along with the original change bits.
        endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ToolbarUpdate(selectionController, str, z, onActionSelected, actions, onCursorMode, i));
    }


    public static final String findUrl(String text) {
        if (text != null && !StringUtils.isBlank(text)) {
            Matcher matcher = Patterns.WEB_URL.matcher(text);
            if (matcher.find()) {
                String group = matcher.group();
                if (StringUtils.contains(group, "://", false)) {
                    return group;
                }
                return "https://".concat(group);
            }
        }
        return null;
    }

    /**
     * i is the column offset and i2 the row offset. START moves the start point, and any other
     * value, null included, moves the end. Example: START with a start point at row 3, column 5
     * and i = -1, i2 = 0 calls updateSelectionStart(3, 4). Without a current range nothing
     * happens, and the new position goes to the controller unclamped.
     */
    public static final void moveSelectionHandle(SelectionHolder selectionHolder, Boundary boundary, int i, int i2) {
        if (boundary == Boundary.START) {
            SelectionController selectionController2 = selectionHolder.controller;
            SelectionRange selectionRange = selectionController2.getSelectionRange();
            if (selectionRange != null) {
                selectionController2.updateSelectionStart(selectionRange.getStartRow() + i2, selectionRange.getStartCol() + i);
                return;
            }
            return;
        }
        SelectionController selectionController3 = selectionHolder.controller;
        SelectionRange selectionRange2 = selectionController3.getSelectionRange();
        if (selectionRange2 != null) {
            selectionController3.updateSelectionEnd(selectionRange2.getEndRow() + i2, selectionRange2.getEndCol() + i);
        }
    }

    /** The same move for the selection toolbar's cursor keys (CursorMoveAction), over its holder. */
    public static final void moveSelectionHandle(Editor editor, Boundary boundary, int i, int i2) {
        // A new SelectionHolder is built around editor.controller on each call.
        moveSelectionHandle(new SelectionHolder(editor.controller), boundary, i, i2);
    }
}
