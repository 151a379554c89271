/*
 * Builds a terminal selection toolbar in Compose and holds the text rules behind selection:
 * widening a tapped point to a word, rejoining a web address the terminal wrapped over lines,
 * cutting out a table cell framed by box-drawing borders, and joining lines with or without
 * spaces. expandSelectionToWord finds the non-blank run under the selection start and hands it to
 * expandWordRange, which walks neighbouring lines and keeps the result only when URL_PATTERN
 * matches the joined text. getSelectedOrScrollbackText reads rows from the emulator snapshot and
 * tries, in order, a bordered cell, a wrapped address, then the controller's own selected text.
 * trimTrailingWhitespace and isWordChar decide where line content ends and which characters may
 * continue a word.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.util.Log;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.regex.Matcher;

import org.talrelix.terminal.SelectionController;
import org.talrelix.terminal.SelectionRange;
import org.talrelix.terminal.TerminalEmulator;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.foundation.layout.PaddingValues;

public abstract class TerminalSelectionUtils {
    public static final RegexPattern URL_PATTERN = new RegexPattern("^(?:https?://|www\\.)[\\w-]+(?:\\.[\\w-]+)+(?:[/:?#@!$&'()*+,;=._~%\\[\\]-]\\S*)?$", RegexOption.IGNORE_CASE);
    // Scripts written without spaces between words; lines in them are joined without a separator.
    public static final Set CJK_UNICODE_BLOCKS = ArraysKt.toSet(new Character.UnicodeBlock[]{Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B, Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS, Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION, Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS, Character.UnicodeBlock.HIRAGANA, Character.UnicodeBlock.KATAKANA, Character.UnicodeBlock.BOPOMOFO});

    /**
     * Each parameter's change state sits in three bits of i, starting at bit 1: 4 means changed, 2
     * means unchanged. Bit 0 forces the body to run, and the content lambda draws imageVector with
     * str as its description.
     */
    public static final void SelectionIconButton(ImageVector imageVector, String str, ValueProducer valueProducer, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(794176606);
        int i2 = (composerImpl.changed(imageVector) ? 4 : 2) | i | (composerImpl.changed(str) ? 32 : 16);
        // When the caller already set the callback's slot (384 covers 128 and 256), that state is
        // used and changedInstance is skipped; the toolbar's send button passes 384.
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(valueProducer) ? 256 : 128;
        }
        // The body is skipped only when bit 0 is clear and all three slots read unchanged. 147
        // masks bit 0 plus the low bit of each slot (2, 16, 128), and 146 is those three bits set.
        // Example: an unchanged icon (2), an unchanged label (16) and i = 384 give i2 = 402, and
        // 402 & 147 = 146, so the body is skipped.
        if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // (i2 >> 6) & 14 moves the callback's slot (bits 7 to 9) into slot 0, where IconButton
            // takes its click callback.
            IconButtons.IconButton(valueProducer, DimensionUtils.size(ComposeUnits.INSTANCE, 32.0f), false, null, null, ComposableLambdaFactory.composableLambda(2105424512, new ComposeContentLambda(imageVector, str, (byte) 4), composerImpl), composerImpl, ((i2 >> 6) & 14) | 1572912, 60);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A null scope means the body read no invalidating state. Otherwise the lambda reruns this
        // function alone with the same arguments.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new IconButtonUpdate(imageVector, str, valueProducer, i));
    }

    /**
     * Uses the same change-bit scheme, but the callback's slot is never compared here, so its
     * state comes only from i; the toolbar passes 384.
     */
    public static final void SelectionChip(String str, boolean z, ValueProducer valueProducer, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1049735025);
        int i2 = (composerImpl.changed(str) ? 4 : 2) | i | (composerImpl.changed(z) ? 32 : 16);
        if (!composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier height = DimensionUtils.height(Paddings.paddingHorizontalVerticalDefault(ComposeUnits.INSTANCE, 1.0f, 0.0f, 2), 32.0f);
            PaddingValues scrollContext = ComposeBridges.paddingValues(8.0f, 0.0f, 8.0f, 0.0f);
            ColorBoxesHolder colors;
            if (z) {
                // The branches use different group keys, so flipping z swaps groups instead of
                // reusing the other branch's slots. When selected, the chip uses the theme's
                // primary colour with onPrimary for its content.
                composerImpl.startReplaceableGroup(999583548);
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
        endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ChipUpdate(str, z, valueProducer, i));
    }

    /**
     * Lays out, from the start edge, copy, select-all, check and outlined icon buttons, then an
     * optional send menu, the boundary chip, four arrow buttons and delete. The six parameters use
     * change slots at bits 1–3, 4–6, 7–9, 10–12, 13–15 and 16–18.
     */
    public static final void SelectionToolbar(SelectionController selectionController, String str, boolean z, Function1 onActionSelected, List actions, Function1 onCursorMode, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(62492737);
        int i2 = i | (composerImpl.changed(selectionController) ? 4 : 2) | (composerImpl.changed(str) ? 32 : 16) | (composerImpl.changed(z) ? 256 : 128) | (composerImpl.changedInstance(onActionSelected) ? 2048 : 1024) | (composerImpl.changed(actions) ? 16384 : 8192) | (composerImpl.changedInstance(onCursorMode) ? 131072 : 65536);
        // 74899 masks bit 0 and the low bit of all six slots (2, 16, 128, 1024, 8192, 65536). The
        // toolbar is skipped only when the result is 74898, which means nothing changed and
        // nothing is forced.
        if (!composerImpl.shouldExecute((i2 & 74899) != 74898, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            ClipboardManager clipboardAccess2 = (ClipboardManager) composerImpl.consume(CompositionLocals.LocalClipboardManager);
            Context context2 = (Context) composerImpl.consume(LocalContext.current);
            // i4 == 4 only when the controller changed. That rebuilds the holder and every
            // controller-bound callback.
            int i4 = i2 & 14;
            boolean changed = i4 == 4;
            Object rememberedValue = composerImpl.rememberedValue();
            Object emptyMarker = ComposerEmptySlot.EMPTY;
            // EMPTY marks a slot never written; the holder is rebuilt then or when the controller
            // changes.
            if (changed || rememberedValue == emptyMarker) {
                rememberedValue = new SelectionHolder(selectionController);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            SelectionHolder selectionHolder = (SelectionHolder) rememberedValue;
            Object rememberedValue2 = composerImpl.rememberedValue();
            // The Boundary state has no key. It starts at END and keeps the chosen boundary across
            // recompositions.
            if (rememberedValue2 == emptyMarker) {
                rememberedValue2 = MutableStateFactory.create(Boundary.END);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            MutableState mutableState = (MutableState) rememberedValue2;
            Modifier padding = Paddings.padding(ComposeUnits.INSTANCE, 4.0f, 1.0f);
            VerticalAlignment vertical = ComposeKeys.centerAlignSmall;
            MeasurePolicy rowMeasurePolicy = LayoutFactory.rowMeasurePolicy(ColorScheme.startArrangement, vertical, composerImpl, 54);
            int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = CloseUtils.withDefaults(composerImpl, padding);
            ComposeTheme.DEFAULT.getClass();
            // startNode pairs with the endNode after the delete button. A node is created only
            // while inserting, and later passes reuse it.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(LayoutNode2.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, composition-local map, key hash and modifier are applied to the
            // node in this order.
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, rowMeasurePolicy);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, currentCompositionLocalScope);
            Integer valueOf = Integer.valueOf(hash);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, valueOf);
            ViewUtilsKt.emitUnit(composerImpl);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, modifier);
            // Every resource string is read on each composition. stringResource5 and
            // stringResource6 are only callback arguments, stringResource7 and stringResource8
            // label the chip, and the rest label buttons in order of appearance.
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
            // The non-short-circuit | runs every changed call, since each consumes its own
            // comparison slot and skipping one would shift the slots that follow.
            boolean changed2 = (i4 == 4) | composerImpl.changedInstance(clipboardAccess2) | composerImpl.changedInstance(context2) | composerImpl.changed(stringResource5);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue3 == emptyMarker) {
                // Copy and select-all receive the same values and differ only by the trailing byte
                // tag.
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
            // The check callback's keys come from the incoming bits for the controller, z ((i2 &
            // 896) == 256) and onActionSelected ((i2 & 7168) == 2048), plus a fresh comparison of
            // the clipboard manager.
            boolean z3 = composerImpl.changedInstance(clipboardAccess2) | (i4 == 4) | ((i2 & 896) == 256) | ((i2 & 7168) == 2048);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (z3 || rememberedValue5 == emptyMarker) {
                rememberedValue5 = new MultiAction(clipboardAccess2, selectionController, z, onActionSelected);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            SelectionIconButton(checkIcon, stringResource3, (ValueProducer) rememberedValue5, composerImpl, 0);
            ImageVector outlinedIcon = EnumSetUtil.getOutlinedIcon();
            // (i2 & 112) == 32 is the str slot reading changed, so the outlined button's callback
            // captures the current text.
            boolean changed4 = ((i2 & 112) == 32) | (i4 == 4) | composerImpl.changedInstance(context2) | composerImpl.changed(stringResource6);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (changed4 || rememberedValue6 == emptyMarker) {
                rememberedValue6 = new McpServerLambda(selectionController, str, context2, stringResource6, (byte) 7);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            SelectionIconButton(outlinedIcon, stringResource4, (ValueProducer) rememberedValue6, composerImpl, 0);
            // Actions whose label equals "PASTE", compared case sensitively, are left out of the
            // menu.
            ArrayList arrayList = new ArrayList();
            for (Object obj : actions) {
                if (!((ComposeContent) obj).label.equals("PASTE")) {
                    arrayList.add(obj);
                }
            }
            // The empty branch still opens its own keyed group, so the menu branch's slots are not
            // misread when the list empties or fills.
            if (arrayList.isEmpty()) {
                composerImpl.startReplaceableGroup(1917977981);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1916671982);
                String stringResource14 = NetworkUtils.getStringResource(composerImpl, 2131823161);
                Object rememberedValue7 = composerImpl.rememberedValue();
                // The Boolean starts false and is shared by the send button's callback and the
                // menu's callback.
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
                // 384 marks this key-less callback's slot, so SelectionIconButton does not compare
                // it.
                SelectionIconButton(sendIcon, stringResource14, (ValueProducer) rememberedValue8, composerImpl, 384);
                // Reading the value here subscribes the toolbar, so a change recomposes it and
                // feeds renderContent the new flag.
                boolean booleanValue = ((Boolean) mutableState2.getValue()).booleanValue();
                Object rememberedValue9 = composerImpl.rememberedValue();
                if (rememberedValue9 == emptyMarker) {
                    rememberedValue9 = new ResetStateAction2(mutableState2, (byte) 20);
                    composerImpl.updateRememberedValue(rememberedValue9);
                }
                ComposeRenderer.renderContent(booleanValue, (ValueProducer) rememberedValue9, null, 0L, null, null, null, 0L, 0.0f, ComposableLambdaFactory.composableLambda(567074661, new ComposeSlotHost(arrayList, onCursorMode, selectionController, mutableState2, (byte) 13), composerImpl), composerImpl, 48, 2044);
                composerImpl.endReplaceableGroup();
            }
            // When the Boundary is START, the chip shows stringResource7 and is drawn selected.
            // When it is END, the chip shows stringResource8 and is drawn unselected.
            Boundary boundary = (Boundary) mutableState.getValue();
            Boundary boundary2 = Boundary.START;
            String str2 = boundary == boundary2 ? stringResource7 : stringResource8;
            boolean z4 = ((Boundary) mutableState.getValue()) == boundary2;
            Object rememberedValue10 = composerImpl.rememberedValue();
            if (rememberedValue10 == emptyMarker) {
                rememberedValue10 = new ResetStateAction2(mutableState, (byte) 21);
                composerImpl.updateRememberedValue(rememberedValue10);
            }
            SelectionChip(str2, z4, (ValueProducer) rememberedValue10, composerImpl, 384);
            ImageVector keyboardArrowUpIcon = UiUtils.getKeyboardArrowUpIcon();
            // The arrow callbacks are rebuilt only with the holder, share the Boundary state, and
            // differ by the trailing byte tag.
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
            // The static cache means the path is built once per process; relative line steps
            // depend on the previous point, so node order fixes the shape.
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
            // Built and cached like the left arrow, in its own static field.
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
            // Closes the row node; every button since startNode is its child.
            composerImpl.endNode();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The rerun lambda captures all seven arguments and the original change bits.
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

    /*
     * Extends a word that ends at a line edge into the neighbouring lines, so that a URL wrapped
     * by the terminal is selected whole. Returns null when the joined text is not a URL.
     */
    public static final WordRange expandWordRange(int row, List snapshotLines, int startCol, int endCol, int columns) {
        // length is the trimmed length of the starting row and is not recomputed as endRow
        // advances.
        int length = trimTrailingWhitespace((String) snapshotLines.get(row)).length();
        int startRow = row;
        // Walking up continues only while the word being extended starts at its line's first
        // non-blank column and the line above ends in a word character. Each step moves startCol
        // to the start of that line's trailing word run.
        while (startRow > 0) {
            CharSequence line = (CharSequence) snapshotLines.get(startRow);
            int lineLength = line.length();
            int indent = -1;
            for (int j = 0; j < lineLength; j++) {
                if (!StringsKt.isWhitespace(line.charAt(j))) {
                    indent = j;
                    break;
                }
            }
            // A word that does not begin at the line's indent cannot be a continuation of the line
            // above.
            if (indent != startCol) {
                break;
            }
            String previous = trimTrailingWhitespace((String) snapshotLines.get(startRow - 1));
            // An empty or whitespace-only line above, or one ending in a character isWordChar
            // rejects, stops the walk.
            if (previous.length() == 0 || !isWordChar(StringUtils.lastChar(previous))) {
                break;
            }
            // Starts at the line's trimmed length and steps left over word characters. Example: a
            // previous line trimmed to 30 characters whose last 8 are word characters gives
            // startCol 22.
            for (startCol = previous.length(); startCol > 0; startCol--) {
                char c = previous.charAt(startCol - 1);
                if (StringsKt.isWhitespace(c) || !isWordChar(c)) {
                    break;
                }
            }
            startRow--;
        }
        int endRow = row;
        // Walking down runs only while endCol reaches the last non-blank column of the starting
        // row and a next line exists. Example: endCol 19 on a row trimmed to 20 characters
        // qualifies because 19 >= 19.
        while (endCol >= length - 1 && endRow < snapshotLines.size() - 1) {
            String next = (String) snapshotLines.get(endRow + 1);
            int nextLength = next.length();
            int indent = -1;
            for (int j = 0; j < nextLength; j++) {
                if (!StringsKt.isWhitespace(next.charAt(j))) {
                    indent = j;
                    break;
                }
            }
            // A blank next line, or one whose first non-blank character is not a word character,
            // ends the walk.
            if (indent < 0 || !isWordChar(next.charAt(indent))) {
                break;
            }
            int end = indent;
            // end stops at the first whitespace or non-word character, so end - indent is the
            // length of the leading word.
            while (end < next.length() && !StringsKt.isWhitespace(next.charAt(end)) && isWordChar(next.charAt(end))) {
                end++;
            }
            if (indent > 0) {
                // An indented continuation only counts when it is a short fragment alone on its line
                String rest = next.substring(end);
                int wordLength = end - indent;
                // With no column count, the next line's own length stands in for the width.
                // Example: 80 columns give half = 40, so a 12-character fragment at indent 4
                // followed only by blanks is joined, but a 50-character one is not.
                int width = columns > 0 ? columns : next.length();
                if (!StringUtils.isBlank(rest)) {
                    break;
                }
                // maxWordLength is at least 1, so a width under 2 still allows a one-character
                // fragment.
                int maxWordLength = 1;
                int half = width / 2;
                if (half >= 1) {
                    maxWordLength = half;
                }
                if (wordLength > maxWordLength) {
                    break;
                }
            }
            // end becomes the index of the fragment's last character, which is the new endCol.
            end--;
            if (end < indent) {
                endCol = indent;
            } else {
                endCol = end;
            }
            endRow++;
        }
        // A word that stays on one row returns null here; the caller then selects only the plain
        // run.
        if (startRow != row || endRow != row) {
            StringBuilder sb2 = new StringBuilder();
            for (int r = startRow; r <= endRow; r++) {
                String str3 = (String) snapshotLines.get(r);
                int from;
                // Later rows start at their first non-blank column, or at 0 when blank, so
                // indentation added by wrapping is dropped.
                if (r != startRow) {
                    int length4 = str3.length();
                    from = -1;
                    for (int j = 0; j < length4; j++) {
                        if (!StringsKt.isWhitespace(str3.charAt(j))) {
                            from = j;
                            break;
                        }
                    }
                    if (from < 0) {
                        from = 0;
                    }
                } else {
                    from = startCol;
                }
                int to;
                // On the end row the cut stops after endCol, clamped to the line length. Other
                // rows stop at their trimmed length.
                if (r == endRow) {
                    to = endCol + 1;
                    int length5 = str3.length();
                    if (to > length5) {
                        to = length5;
                    }
                } else {
                    to = trimTrailingWhitespace(str3).length();
                }
                if (from < to) {
                    sb2.append(str3.substring(from, to));
                }
            }
            String sb3 = sb2.toString();
            // A multi-line word that does not form an address is rejected as a whole, and the
            // caller falls back to the single-row run.
            if (URL_PATTERN.matches(sb3)) {
                return new WordRange(startRow, startCol, endRow, endCol);
            }
        }
        return null;
    }

    /**
     * Widens the selection from its start point. The column is expanded to the surrounding
     * non-whitespace run and then, through expandWordRange, to a wrapped address. Any exception is
     * logged and the selection is left as it was.
     */
    public static final void expandSelectionToWord(SelectionController selectionController, TerminalEmulator emulator) {
        try {
            SelectionRange selectionRange = selectionController.getSelectionRange();
            if (selectionRange == null) {
                return;
            }
            int startRow = selectionRange.getStartRow();
            int startCol = selectionRange.getStartCol();
            List<String> visibleLineTexts = selectionController.getVisibleLineTexts();
            // With no visible lines the snapshot is used only when the view is not scrolled back
            // (position 0), because snapshot rows would not line up with a scrolled view.
            if (visibleLineTexts.isEmpty()) {
                if (selectionController.getScrollbackPosition() != 0) {
                    return;
                }
                List<String> snapshotLines;
                try {
                    snapshotLines = emulator.getSnapshotLineTexts();
                } catch (Exception e) {
                    // A failed snapshot is logged and treated as absent, so the method returns
                    // without changing anything.
                    Log.d("SelectionToolbar", "getSnapshotLines: " + e.getMessage());
                    snapshotLines = null;
                }
                if (snapshotLines == null) {
                    return;
                }
                visibleLineTexts = snapshotLines;
            }
            // A start row outside the line list leaves the selection unchanged.
            if (startRow < 0 || startRow >= visibleLineTexts.size()) {
                return;
            }
            String str = visibleLineTexts.get(startRow);
            // A start column past the line end or on whitespace leaves the selection unchanged.
            if (startCol >= 0 && startCol < str.length() && !StringsKt.isWhitespace(str.charAt(startCol))) {
                int i = startCol;
                // The bounds here break only on whitespace, so punctuation isWordChar rejects is
                // still included. Example: for "ls -la /tmp" with startCol 8, i becomes 7 and i2
                // becomes 10.
                while (i > 0 && !StringsKt.isWhitespace(str.charAt(i - 1))) {
                    i--;
                }
                int i2 = startCol;
                while (i2 < str.length() - 1 && !StringsKt.isWhitespace(str.charAt(i2 + 1))) {
                    i2++;
                }
                // columns stays 0 when the emulator cannot report dimensions, and expandWordRange
                // then uses each line's own length as the width.
                int columns = 0;
                try {
                    columns = emulator.getDimensions().getColumns();
                } catch (Exception ignored) {
                }
                WordRange expandWordRange = expandWordRange(startRow, visibleLineTexts, i, i2, columns);
                if (expandWordRange != null) {
                    selectionController.updateSelectionStart(expandWordRange.startRow, expandWordRange.startCol);
                    selectionController.updateSelectionEnd(expandWordRange.endRow, expandWordRange.endCol);
                } else if (i != startCol || i2 != startCol) {
                    selectionController.updateSelectionStart(startRow, i);
                    selectionController.updateSelectionEnd(startRow, i2);
                }
            }
        } catch (Exception e2) {
            // All exceptions from the controller or emulator end here and are only logged.
            StringFormatter.logError("expandSelectionToWord: ", e2.getMessage(), "SelectionToolbar");
        }
    }

    /**
     * Letters, digits and the listed address punctuation count as word characters; whitespace
     * never does.
     */
    public static final boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || StringUtils.containsChar("/:@!$&'()*+,;=-._~%?#[]", c);
    }

    /**
     * Splits the text into lines, adds each through addTrimmedEnd, and drops those left empty. The
     * rest are joined with single spaces. An all-blank input returns "".
     */
    public static final String joinWrappedLines(String str) {
        Iterable lines = StringUtils.lines(str);
        ArrayList arrayList = new ArrayList(CollectionExtensions.collectionSizeOrDefault(lines, 10));
        for (String line : (Iterable<String>) lines) {
            CommonUtils.addTrimmedEnd(arrayList, line);
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((String) obj).length() > 0) {
                arrayList2.add(obj);
            }
        }
        if (arrayList2.isEmpty()) {
            return "";
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append((String) CollectionUtils.first(arrayList2));
        for (String str2 : (List<String>) CollectionUtils.drop(arrayList2, 1)) {
            // Code points are used so that supplementary characters, such as those in CJK
            // extension B, are looked up as whole characters.
            int codePointBefore = sb2.codePointBefore(sb2.length());
            int codePointAt = str2.codePointAt(0);
            // The space is left out when either the last character written so far or the first of
            // the next line falls in a listed script block. Example: "foo" then "bar" gives "foo
            // bar", while two Hiragana lines join with nothing between them.
            if (!CJK_UNICODE_BLOCKS.contains(Character.UnicodeBlock.of(codePointBefore)) && !CJK_UNICODE_BLOCKS.contains(Character.UnicodeBlock.of(codePointAt))) {
                sb2.append(' ');
            }
            sb2.append(str2);
        }
        return sb2.toString();
    }

    /**
     * i is the column offset and i2 the row offset. START moves the start point, and any other
     * value, null included, moves the end. Example: END at row 4, column 10 with i = 1, i2 = -1
     * calls updateSelectionEnd(3, 11). Without a current range nothing happens, and positions are
     * passed unclamped.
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

    /**
     * Returns the text to act on for the current selection, or null when there is none.
     */
    public static final String getSelectedOrScrollbackText(SelectionController selectionController, TerminalEmulator emulator, int i) {
        // A positive i uses only the controller's selected text and returns null when it is empty.
        if (i > 0) {
            String selectedText = selectionController.getSelectedText();
            if (selectedText.length() != 0) {
                return selectedText;
            }
        } else {
            // Without a selection range, or when the snapshot cannot be read, the method returns
            // null.
            SelectionRange selectionRange = selectionController.getSelectionRange();
            if (selectionRange != null) {
                List<String> snapshotLines;
                try {
                    snapshotLines = emulator.getSnapshotLineTexts();
                } catch (Exception e) {
                    StringFormatter.logError("getSnapshotLines: ", e.getMessage(), "SelectionToolbar");
                    snapshotLines = null;
                }
                if (snapshotLines != null) {
                    // When either end row falls outside the snapshot, only the controller's
                    // selected text is used.
                    if (selectionRange.getStartRow() >= 0 && selectionRange.getEndRow() < snapshotLines.size()) {
                        IntProgression rows = new CoverageSpan(selectionRange.getStartRow(), selectionRange.getEndRow(), 1);
                        ArrayList lines = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(rows, 10));
                        Iterator rowIterator = rows.iterator();
                        while (((IntProgressionIterator) rowIterator).hasNext) {
                            String line = "";
                            int nextInt = ((IntIterator) rowIterator).nextInt();
                            // A row index outside the snapshot becomes an empty line, so lines
                            // keeps one entry per selected row.
                            if (nextInt >= 0 && nextInt < snapshotLines.size()) {
                                line = snapshotLines.get(nextInt);
                            }
                            lines.add(line);
                        }
                        // Columns that hold a vertical box-drawing border in most of the non-blank lines
                        Set borderColumns = EmptySet.INSTANCE;
                        int threshold = 2;
                        // Border detection needs at least two rows and at least two non-blank
                        // rows; otherwise borderColumns stays empty.
                        if (lines.size() >= 2) {
                            int nonBlankCount;
                            if (lines.isEmpty()) {
                                nonBlankCount = 0;
                            } else {
                                nonBlankCount = 0;
                                for (String line : (ArrayList<String>) lines) {
                                    // The check throws if the count would wrap past the largest
                                    // int.
                                    if (!StringUtils.isBlank(line) && ++nonBlankCount < 0) {
                                        ListUtils.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            if (nonBlankCount >= 2) {
                                Iterator lengthIterator = lines.iterator();
                                if (!lengthIterator.hasNext()) {
                                    IterationErrors.throwNoSuchElement();
                                    return null;
                                }
                                int length = ((String) lengthIterator.next()).length();
                                while (lengthIterator.hasNext()) {
                                    int length2 = ((String) lengthIterator.next()).length();
                                    if (length < length2) {
                                        length = length2;
                                    }
                                }
                                // iArr has one counter per column of the longest line. A column
                                // gains one per line with a vertical border character there, so a
                                // border drawn on 6 of 10 lines counts 6.
                                int[] iArr = new int[length];
                                for (String str : (ArrayList<String>) lines) {
                                    int length3 = str.length();
                                    for (int i2 = 0; i2 < length3; i2++) {
                                        char charAt = str.charAt(i2);
                                        // Vertical box-drawing characters
                                        if (charAt == 9474 || charAt == 9475 || charAt == 9553 || charAt == 9478 || charAt == 9479 || charAt == 9482 || charAt == 9483) {
                                            iArr[i2]++;
                                        }
                                    }
                                }
                                // threshold is 60% of the non-blank lines, rounded down, but at
                                // least 2. Example: 10 lines give 6, and 3 lines give 1, which is
                                // raised to 2.
                                int scaled = (int) (nonBlankCount * 0.6);
                                if (scaled >= 2) {
                                    threshold = scaled;
                                }
                                IntProgression indices = ArraysKt.getIndices(iArr);
                                ArrayList arrayList2 = new ArrayList();
                                Iterator indexIterator = indices.iterator();
                                while (((IntProgressionIterator) indexIterator).hasNext) {
                                    Object next = ((IntIterator) indexIterator).next();
                                    // Every column whose count reaches the threshold becomes a
                                    // border column.
                                    if (iArr[((Number) next).intValue()] >= threshold) {
                                        arrayList2.add(next);
                                    }
                                }
                                borderColumns = CollectionUtils.toSet(arrayList2);
                            }
                        }
                        // The column span is taken regardless of which row each end is on, so
                        // start and end may be in either order.
                        int min2 = Math.min(selectionRange.getStartCol(), selectionRange.getEndCol());
                        int max2 = Math.max(selectionRange.getStartCol(), selectionRange.getEndCol());
                        Iterable iterable = (Iterable) borderColumns;
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            for (Number number : (Iterable<Number>) iterable) {
                                int intValue = number.intValue();
                                // Only a border strictly inside the span triggers a cell cut;
                                // borders at the end columns themselves do not. The first such
                                // border returns immediately.
                                if (intValue > min2 && intValue < max2) {
                                    // The selection crosses a border: take the cell between the borders around the start column
                                    int startCol = selectionRange.getStartCol();
                                    // left is the greatest border at or before startCol, or -1.
                                    // right is the smallest border after startCol, or the longest
                                    // line's length when none exists. Example: borders {0, 20, 40}
                                    // with columns 5 to 30 find 20 inside, so left = 0 and right =
                                    // 20.
                                    List sortedColumns = CollectionUtils.sorted(iterable);
                                    ListIterator backward = sortedColumns.listIterator(sortedColumns.size());
                                    Object before;
                                    do {
                                        if (!backward.hasPrevious()) {
                                            before = null;
                                            break;
                                        }
                                        before = backward.previous();
                                    } while (((Number) before).intValue() > startCol);
                                    Integer leftBorder = (Integer) before;
                                    int left = leftBorder != null ? leftBorder.intValue() : -1;
                                    Iterator forward = sortedColumns.iterator();
                                    Object after;
                                    do {
                                        if (!forward.hasNext()) {
                                            after = null;
                                            break;
                                        }
                                        after = forward.next();
                                    } while (((Number) after).intValue() <= startCol);
                                    Integer rightBorder = (Integer) after;
                                    int right;
                                    if (rightBorder != null) {
                                        right = rightBorder;
                                    } else {
                                        Iterator longestIterator = lines.iterator();
                                        Integer longest;
                                        if (!longestIterator.hasNext()) {
                                            longest = null;
                                        } else {
                                            longest = ((String) longestIterator.next()).length();
                                            while (longestIterator.hasNext()) {
                                                Integer candidate = ((String) longestIterator.next()).length();
                                                if (longest.compareTo(candidate) < 0) {
                                                    longest = candidate;
                                                }
                                            }
                                        }
                                        if (longest != null) {
                                            right = longest;
                                        } else {
                                            right = 0;
                                        }
                                    }
                                    ArrayList cells = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(lines, 10));
                                    for (String line : (ArrayList<String>) lines) {
                                        // Each row is cut to [left + 1, min(right, length)). With
                                        // the example, that keeps columns 1 to 19, and a row
                                        // shorter than column 1 contributes "".
                                        int from = left + 1;
                                        if (from < 0) {
                                            from = 0;
                                        }
                                        int to = line.length();
                                        if (right <= to) {
                                            to = right;
                                        }
                                        cells.add(from < to ? TextRanges.substring(from, to, line) : "");
                                    }
                                    // Rows are joined with newlines and the whole result is
                                    // trimmed, so blanks at the very start and end go but inner
                                    // line breaks stay.
                                    return StringUtils.trim(CollectionUtils.joinToString(cells, "\n", null, null, null, 62)).toString();
                                }
                            }
                        }
                        // A multi-row selection may be a URL wrapped over several lines
                        if (selectionRange.getEndRow() > selectionRange.getStartRow()) {
                            int startRow = selectionRange.getStartRow();
                            int startCol = selectionRange.getStartCol();
                            int endRow = selectionRange.getEndRow();
                            int endCol = selectionRange.getEndCol();
                            StringBuilder builder = new StringBuilder();
                            String url = null;
                            boolean complete = true;
                            // Each row's piece is trimmed at the end and appended with no
                            // separator, which rebuilds a wrapped address. Later rows start at
                            // column 0, so indentation stays, and URL_PATTERN rejects text
                            // containing spaces.
                            for (int row = startRow; row <= endRow; row++) {
                                String line = (String) CollectionUtils.getOrNull(row, snapshotLines);
                                // A missing row marks the text incomplete, so no address is
                                // returned.
                                if (line == null) {
                                    complete = false;
                                    break;
                                }
                                int from;
                                if (row == startRow) {
                                    // Columns are clamped into each line, so ends past the line
                                    // length cut at the line end.
                                    from = RangeUtils.coerceIn(startCol, 0, line.length());
                                } else {
                                    from = 0;
                                }
                                int to;
                                if (row == endRow) {
                                    to = RangeUtils.coerceIn(endCol + 1, 0, line.length());
                                } else {
                                    to = line.length();
                                }
                                if (from < to) {
                                    builder.append(StringUtils.trimEnd(line.substring(from, to)).toString());
                                }
                            }
                            if (complete) {
                                String text = builder.toString();
                                // Only text that is a whole address is returned here; anything
                                // else falls through to the plain selected text.
                                if (URL_PATTERN.matches(text)) {
                                    url = text;
                                }
                            }
                            if (url != null) {
                                return url;
                            }
                        }
                        // Used when no bordered cell or wrapped address applies; an empty
                        // selection gives null.
                        String selectedText = selectionController.getSelectedText();
                        if (selectedText.length() == 0) {
                            return null;
                        }
                        return selectedText;
                    }
                    // When the rows fall outside the snapshot, the controller's text is still
                    // returned when it is non-empty.
                    String selectedText = selectionController.getSelectedText();
                    if (selectedText.length() != 0) {
                        return selectedText;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Strips whitespace and NUL characters from the end only. Example: "ab \0 " gives "ab", and a
     * string made only of these gives "".
     */
    public static final String trimTrailingWhitespace(String str) {
        int length = str.length() - 1;
        int i = -1;
        while (true) {
            if (length < 0) {
                break;
            }
            int i2 = length - 1;
            char charAt = str.charAt(length);
            // NUL counts as trailing blank alongside whitespace, so lines padded with zero
            // characters end at their last visible character.
            if (!StringsKt.isWhitespace(charAt) && charAt != 0) {
                i = length;
                break;
            }
            length = i2;
        }
        // i stays -1 when no visible character is found, so substring(0, 0) returns "".
        return str.substring(0, i + 1);
    }
}
