/*
 * Draws one row of a lazy list in Compose, in three variants picked by kind. Kinds 0 and 2 show a
 * String item on a surface that is marked selected when the item equals tag. Kind 1 shows a
 * ModelInfo id as a clickable, weighted row. Every variant first folds whether the item scope and
 * the index changed into flags and lets the Composer skip the row when nothing changed. Otherwise
 * it remembers a ListItem click handler keyed on the action and the displayed text.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;

public final class ListItemContent2 implements FourArgFunction {
    public final byte kind;
    public final List items;
    public final String tag;
    public final ResultCallback3 action;

    /**
     * For kinds 0 and 2, tag is the value to mark as selected; for kind 1 it is a suffix to
     * append.
     */
    public ListItemContent2(List items, String tag, ResultCallback3 action, byte kind) {
        this.kind = kind;
        this.items = items;
        this.tag = tag;
        this.action = action;
    }

    @Override
    public final Object apply(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        String label;
        byte kind = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object empty = ComposerEmptySlot.EMPTY;
        String tag = this.tag;
        List items = this.items;
        // Bit 4 marks a changed item scope; it is lowered to 2 when the scope is unchanged.
        int changedBit = 4;
        ResultCallback3 action = this.action;
        switch (kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                // record whether the item scope and the index changed
                if ((flags & 6) == 0) {
                    if (!((Composer) composer).changed(itemScope)) {
                        changedBit = 2;
                    }
                    flags |= changedBit;
                }
                // The index bits under mask 48 become 32 when the index changed and 16 when it did
                // not; each block runs only if the caller left its bits at zero.
                if ((flags & 48) == 0) {
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // The mask 147 covers bits 1, 2, 16 and 128, and the result equals 146 only when
                // scope and index are unchanged, bit 128 is set and bit 1 is clear. For example,
                // incoming 128 with both unchanged gives 128|2|16 = 146, so false is passed and
                // the Composer may skip; incoming 0 gives 18, so the row is drawn.
                if (!((Composer) composer).shouldExecute((flags & 147) != 146, flags & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // List.get throws when the index is outside the list, so the caller must pass
                    // a valid position.
                    String item = (String) items.get(index);
                    ((Composer) composer).startReplaceGroup(1550576781);
                    boolean isSelected = Objects2.areEqual(tag, item);
                    boolean changed = ((Composer) composer).changed(action) | ((Composer) composer).changed(item);
                    Object rememberedValue = ((Composer) composer).rememberedValue();
                    // A new ListItem is built only when the action or the item changed, or when
                    // nothing was remembered yet, so recompositions with the same inputs reuse one
                    // click handler.
                    if (changed || rememberedValue == empty) {
                        ListItem listItem = new ListItem((byte) 0, action, item);
                        Composer composerImpl = (Composer) composer;
                        composerImpl.updateRememberedValue(listItem);
                        rememberedValue = listItem;
                    }
                    ItemSurface.render(isSelected, (ValueProducer) rememberedValue, Coroutines.composableLambda(-1037629541, new TextLabelContent(item, (byte) 0), (Composer) composer), null, false, null, null, null, null, (Composer) composer, 384, 4088);
                    ((Composer) composer).endReplaceGroup();
                }
                break;
            }
            case 1: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                if ((flags & 6) == 0) {
                    if (!((Composer) composer).changed(itemScope)) {
                        changedBit = 2;
                    }
                    flags |= changedBit;
                }
                if ((flags & 48) == 0) {
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                if (!((Composer) composer).shouldExecute((flags & 147) != 146, flags & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Kind 1 reads ModelInfo items, so the list must hold ModelInfo here and
                    // Strings in the other kinds, or the cast fails.
                    ModelInfo modelInfo = (ModelInfo) items.get(index);
                    ((Composer) composer).startReplaceGroup(-1724759653);
                    // For example, with tag "-x" and id "m", the label is "m-x" if stripSuffix
                    // returns null and stays "m" otherwise; a null tag always keeps the id.
                    if (tag != null) {
                        List suffixes = ModelSuffixStripper.suffixes;
                        if (ModelSuffixStripper.stripSuffix(modelInfo.id) == null) {
                            label = modelInfo.id.concat(tag);
                        } else {
                            label = modelInfo.id;
                        }
                    } else {
                        label = modelInfo.id;
                    }
                    ComposableLambda composableLambda = Coroutines.composableLambda(1635503602, new ComposeContentLambda3(modelInfo, (byte) 3), (Composer) composer);
                    Modifier modifier = DimensionUtils.weight(ComposeUnits.DEFAULT, 1.0f);
                    // The handler is keyed on the label rather than the raw id, so a change of tag
                    // also rebuilds it.
                    boolean changed = ((Composer) composer).changed(action) | ((Composer) composer).changed(label);
                    Object rememberedValue = ((Composer) composer).rememberedValue();
                    if (changed || rememberedValue == empty) {
                        ListItem listItem = new ListItem((byte) 1, action, label);
                        Composer composerImpl = (Composer) composer;
                        composerImpl.updateRememberedValue(listItem);
                        rememberedValue = listItem;
                    }
                    // The remembered ListItem is passed as the ValueProducer to Globals.clickable
                    // over a modifier with weight 1.0.
                    AnimationDefaults.animate(composableLambda, Globals.clickable(modifier, false, null, null, (ValueProducer) rememberedValue, 15), null, null, null, null, (Composer) composer, 6, 508);
                    ((Composer) composer).endReplaceGroup();
                }
                break;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                if ((flags & 6) == 0) {
                    if (!((Composer) composer).changed(itemScope)) {
                        changedBit = 2;
                    }
                    flags |= changedBit;
                }
                if ((flags & 48) == 0) {
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                if (!((Composer) composer).shouldExecute((flags & 147) != 146, flags & 1)) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // This follows the same flow as kind 0, but with its own group key, ListItem
                    // kind 2 and TextLabelContent kind 1.
                    String item = (String) items.get(index);
                    ((Composer) composer).startReplaceGroup(-1911588679);
                    boolean isSelected = Objects2.areEqual(tag, item);
                    boolean changed = ((Composer) composer).changed(action) | ((Composer) composer).changed(item);
                    Object rememberedValue = ((Composer) composer).rememberedValue();
                    if (changed || rememberedValue == empty) {
                        ListItem listItem = new ListItem((byte) 2, action, item);
                        Composer composerImpl = (Composer) composer;
                        composerImpl.updateRememberedValue(listItem);
                        rememberedValue = listItem;
                    }
                    ItemSurface.render(isSelected, (ValueProducer) rememberedValue, Coroutines.composableLambda(1583274649, new TextLabelContent(item, (byte) 1), (Composer) composer), null, false, null, null, null, null, (Composer) composer, 384, 4088);
                    ((Composer) composer).endReplaceGroup();
                }
                break;
            }
        }
        // Every path returns UnitHolder.INSTANCE, whether the row was drawn or skipped.
        return unitHolder;
    }
}
