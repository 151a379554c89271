/*
 * Renders one item of a column list for Compose, with three bodies chosen by the variant byte.
 * Variant 0 draws an entry row with edit, select and secondary actions, 1 draws a pair of option
 * rows for a string, and any other value draws a clickable library row with a title and an
 * optional description. Each body takes the scope, item index, composer and changed flags, works
 * out dirty bits, may skip, and otherwise reads items at the index. The five Object slots carry
 * different callbacks, states and objects per variant, so each body casts them to what it expects.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemListContent2 implements SessionHandler {

    /**
     * 0 and 1 pick their own bodies; every other value, including the 2 set by the six-argument
     * constructor, falls to the default body.
     */
    public final byte variant;
    public final List items;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fixes variant 2, the library-row body; the third argument is stored in fifth, which that
     * body reads as the dialog name state.
     */
    public ItemListContent2(List items, SnapshotStateList first, MutableState fifth, MutableState second, MutableState third, MutableState fourth) {
        this.variant = 2;
        this.items = items;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object apply(Object value, Object p2, Object p3, Object p4) {
        byte variant = this.variant;
        // Sentinel compared with rememberedValue to spot a slot that has never been filled, such
        // as on first composition.
        EmptyValue empty = EmptyMarker.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object fifth = this.fifth;
        Object first = this.first;
        List items = this.items;
        switch (variant) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) value;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();
                Function1 secondaryCallback = (Function1) fourth;
                Function1 editCallback = (Function1) third;
                int change;
                // When the caller's low bits are zero it has no verdict on the scope, so the
                // composer is asked: 4 means changed, 2 unchanged.
                if ((changed & 6) == 0) {
                    change = changed | (((Composer) composer).changed(columnScope) ? 4 : 2);
                } else {
                    change = changed;
                }
                // Same for the index: 32 means changed, 16 unchanged.
                if ((changed & 0x30) == 0) {
                    change |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // 0x93 covers the scope bits, the index bits, 0x80 and bit 1. The result is 146
                // only when scope and index are unchanged, 0x80 came in set and bit 1 is clear.
                // With changed 0 and nothing new, change is 18, so the body still runs.
                boolean shouldRun = (change & 0x93) != 146;
                int skipBit = change & 1;
                Composer mu = (Composer) composer;
                if (mu.shouldExecute(shouldRun, skipBit)) {
                    // The index must lie within items, or get throws.
                    EntryItem entry = (EntryItem) items.get(index);
                    mu.startReplaceGroup(-444567164);
                    // first acts as a predicate for the selected state, and second maps the entry
                    // key to the shown name.
                    boolean selected = (Boolean) ((Function1) first).invoke(entry);
                    String languageName = (String) ((Function1) second).invoke(entry.key);
                    // The three remembered actions occupy consecutive slots read in this order, so
                    // the order must stay fixed; each is rebuilt when its inputs or the entry
                    // instance change, or when its slot is empty.
                    boolean changedCopy = mu.changed(editCallback) | mu.changedInstance(entry);
                    Object rememberedCopy = mu.rememberedValue();
                    if (changedCopy || rememberedCopy == empty) {
                        rememberedCopy = new EntryClickAction(editCallback, entry, (byte) 0);
                        mu.updateRememberedValue(rememberedCopy);
                    }
                    Function0 onEdit = (Function0) rememberedCopy;
                    // The select action is rebuilt only on a new entry instance, so it keeps the
                    // selection state it was built with.
                    boolean entryChanged = mu.changedInstance(entry);
                    Object rememberedCopy2 = mu.rememberedValue();
                    if (entryChanged || rememberedCopy2 == empty) {
                        MutableState selectionState = (MutableState) fifth;
                        rememberedCopy2 = new ConnectionReaderTask(entry, selectionState, (byte) 9);
                        mu.updateRememberedValue(rememberedCopy2);
                    }
                    Function0 onSelect = (Function0) rememberedCopy2;
                    boolean secondaryChanged = mu.changed(secondaryCallback) | mu.changedInstance(entry);
                    Object rememberedCopy3 = mu.rememberedValue();
                    if (secondaryChanged || rememberedCopy3 == empty) {
                        rememberedCopy3 = new EntryClickAction(secondaryCallback, entry, (byte) 1);
                        mu.updateRememberedValue(rememberedCopy3);
                    }
                    ArrayUtils.renderEntry(entry, selected, languageName, onEdit, onSelect, (Function0) rememberedCopy3, mu, 0);
                    // Each entry is followed by a divider inside the same replace group.
                    SizeConvertKt.drawDivider(null, 0.0f, 0L, mu, 0, 7);
                    mu.endReplaceGroup();
                } else {
                    mu.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                SettingsViewModel viewModel = (SettingsViewModel) second;
                ColumnScope columnScope = (ColumnScope) value;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();
                int change;
                if ((changed & 6) == 0) {
                    change = changed | (((Composer) composer).changed(columnScope) ? 4 : 2);
                } else {
                    change = changed;
                }
                if ((changed & 0x30) == 0) {
                    change |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = (change & 0x93) != 146;
                int skipBit = change & 1;
                Composer mu = (Composer) composer;
                if (mu.shouldExecute(shouldRun, skipBit)) {
                    // This body needs items to be an ArrayList of strings.
                    String string = (String) ((ArrayList) items).get(index);
                    mu.startReplaceGroup(867452506);
                    // Whether the string is in the set held by first decides what the trailing
                    // content and the toggle show.
                    boolean z = ((Set) ((StateHolder2) first).getValue()).contains(string);
                    Companion companion2 = Companion.INSTANCE;
                    Modifier paddedModifier = PaddingFactory.paddingSymmetricDefault(companion2, 8.0f, 0.0f, 2);
                    ComposableLambda label = Coroutines.composableLambda(-1427531055, new ExpandableLayout$createMeasurePolicy$1(string, (byte) 2), mu);
                    ComposableLambda trailing = Coroutines.composableLambda(-245591020, new ConditionalContent((byte) 0, z), mu);
                    Context context = (Context) third;
                    String key = (String) fourth;
                    SnapshotStateList list = (SnapshotStateList) fifth;
                    // First row: label and trailing content, with a click body built from the view
                    // model, list, context, the string and the key.
                    CharUtils.renderRow(label, paddedModifier, trailing, null, Coroutines.composableLambda(-889286762, new OptionClickAction(viewModel, list, context, string, key), mu), null, mu, 199734, 468);
                    // The second row is inset 24 at the start and 8 at the end.
                    Modifier rememberedValue = PaddingFactory.paddingSidesDefault(companion2, 24.0f, 0.0f, 8.0f, 0.0f, 10);
                    CharUtils.renderRow(MaterialUiKt.content, rememberedValue, null, null, Coroutines.composableLambda(1635992269, new OptionToggleAction(z, viewModel, string, (byte) 1), mu), null, mu, 196662, 476);
                    mu.endReplaceGroup();
                } else {
                    mu.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) value;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();
                int change;
                if ((changed & 6) == 0) {
                    change = changed | (((Composer) composer).changed(columnScope) ? 4 : 2);
                } else {
                    change = changed;
                }
                if ((changed & 0x30) == 0) {
                    change |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = (change & 0x93) != 146;
                int skipBit = change & 1;
                Composer mu2 = (Composer) composer;
                if (mu2.shouldExecute(shouldRun, skipBit)) {
                    // Here items holds library items, and the slots hold the library list and four
                    // states that the click action captures.
                    LibraryItem libraryItem = (LibraryItem) items.get(index);
                    mu2.startReplaceGroup(-1699732070);
                    Companion companion = Companion.INSTANCE;
                    Modifier fullWidth = DimensionUtils.fillMaxWidth(companion, 1.0f);
                    boolean itemChanged = mu2.changedInstance(libraryItem);
                    Object clickAction = mu2.rememberedValue();
                    // The click action is rebuilt only when the item instance changes or the slot
                    // is empty.
                    if (itemChanged || clickAction == empty) {
                        SnapshotStateList library = (SnapshotStateList) first;
                        MutableState dialogNameState = (MutableState) fifth;
                        MutableState selectedItem = (MutableState) second;
                        MutableState showDialog = (MutableState) third;
                        MutableState dialogUrlState = (MutableState) fourth;
                        clickAction = new LaunchAction(libraryItem, library, dialogNameState, selectedItem, showDialog, dialogUrlState, (byte) 1);
                        mu2.updateRememberedValue(clickAction);
                    }
                    // clickable wraps the full-width modifier before the 16 and 12 padding is
                    // added, so the padding lies inside the clickable area.
                    Modifier m = PaddingFactory.paddingSymmetric(ClickableModifiers.clickable(fullWidth, false, null, null, (Function0) clickAction, 15), 16.0f, 12.0f);
                    // The steps up to endNode emit a layout node by hand: measure policy,
                    // composition locals, composite key hash and materialized modifier are set on
                    // it; the node is created while inserting and reused otherwise.
                    BoxLayout measurePolicy = BoxFactory.measurePolicy(ColorScheme.defaultArrangement, ColorTokens.startAlignLarge, mu2, 0);
                    int keyHash = Long.hashCode(mu2.getCompositeKeyHashCode());
                    CompositionLocalMap composeContext = mu2.getCurrentCompositionLocalMap();
                    Modifier materialized = CloseUtils.materializeModifier(mu2, m);
                    ComposeTheme.COMPANION.getClass();
                    mu2.startReusableNode();
                    if (mu2.getInserting()) {
                        mu2.createNode(NodeFactories.constructor);
                    } else {
                        mu2.useNode();
                    }
                    ComposeSetter.set(mu2, ColorTokens.layoutAlignEnd, measurePolicy);
                    ComposeSetter.set(mu2, ColorTokens.layoutAlignCenter, composeContext);
                    Integer num = keyHash;
                    ComposeSetter.set(mu2, ColorTokens.layoutAlignStretch, num);
                    ComposeSetter.update(mu2);
                    ComposeSetter.set(mu2, ColorTokens.layoutAlignStart, materialized);
                    LibraryInfo info = libraryItem.library;
                    String description = libraryItem.description;
                    String title = info.name;
                    CompositionKey compositionKey6 = ThemeAccess.LOCAL;
                    TextStyle itemTitle = ThemeInfo.of(mu2, compositionKey6).titleStyle;
                    CompositionKey colorKey = ColorKey.LOCAL;
                    Text.draw(title, null, ColorScheme4.of(mu2, colorKey).textPrimary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, itemTitle, mu2, 0, 0, 131066);
                    // The description, in caption style, appears only when it is not blank; the
                    // blank branch opens and closes an empty group with its own key, so both
                    // branches leave the same number of open groups.
                    if (!StringUtils.isBlank(description)) {
                        ExceptionsKt.spacerGroup(4.0f, -1678558967, mu2, mu2, companion);
                        TextStyle itemSnippet = ThemeInfo.of(mu2, compositionKey6).captionStyle;
                        Text.draw(description, null, ColorScheme4.of(mu2, colorKey).textSecondary, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, itemSnippet, mu2, 0, 24960, 110586);
                        mu2.endReplaceGroup();
                    } else {
                        mu2.startReplaceGroup(-1677920863);
                        mu2.endReplaceGroup();
                    }
                    // The node closes before the divider, so the divider sits outside the
                    // clickable row.
                    mu2.endNode();
                    SizeConvertKt.drawDivider(null, 0.0f, 0L, mu2, 0, 7);
                    mu2.endReplaceGroup();
                } else {
                    mu2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor taking the variant explicitly; slots are stored in argument order.
     */
    public ItemListContent2(List list, Object first, Object second, Object third, Object fourth, Object fifth, byte position) {
        this.variant = position;
        this.items = list;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
