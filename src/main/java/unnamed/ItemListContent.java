/*
 * Composes a titled list of integer choices as a column of full-width clickable rows, each holding
 * a radio button and a label. invoke takes a Composer and an Integer of change flags. It opens an
 * outer layout node, emits a title, then loops over items and emits one child node per value. A
 * row is selected when callbacks.getIndex() equals its value, and both the row and its radio
 * button get remembered ItemPickCallback handlers built from that value. mode picks how the labels
 * are worded.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;

public final class ItemListContent implements Function2 {
    /**
     * Selects the branch in invoke. 0 gives plural-aware labels and callback variants 3 and 4; any
     * other value gives formatted labels and variants 1 and 2.
     */
    public final byte mode;
    /**
     * Read as an Iterable of Number, and each element is narrowed with intValue. A value such as
     * 2.7 becomes row value 2, and a null element would throw.
     */
    public final List items;
    public final IndexHolder callbacks;

    /**
     * callbacks holds the picked value; each row reads it to check itself, and a tap sets it.
     */
    public ItemListContent(List list, IndexHolder selectionState, byte b) {
        this.mode = b;
        this.items = list;
        this.callbacks = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches share these. empty is what rememberedValue returns for a slot that has
        // never been written.
        NodeFactory factory = LayoutNodes.FACTORY;
        Object empty = Composers.EMPTY;
        switch (this.mode) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                ComposeKey setModifier = ComposeKeys.SET_MODIFIER;
                ComposeKey setHash = ComposeKeys.SET_COMPOSITE_HASH;
                ComposeKey setLocals = ComposeKeys.SET_LOCAL_MAP;
                ComposeKey setPolicy = ComposeKeys.SET_MEASURE_POLICY;
                Composer composer = (Composer)obj;
                // The first argument is true unless the low two flag bits equal 2, and the second
                // is bit 0. For flags 2 that is (false, 0), which lets the composer skip the body
                // and go to skipToGroupEnd. Flags 1 gives (true, 1), and the body runs.
                if (composer.shouldExecute((((Integer)obj2).intValue() & 3) != 2, ((Integer)obj2).intValue() & 1)) {
                    Modifier fullWidth = SizeModifiers.fillMaxWidth(Companion.INSTANCE, 1.0f);
                    MeasurePolicy state = ItemStateFactory.create(ColorScheme.TOP, ComposeKeys.START, composer, 0);
                    // Long.hashCode folds the 64-bit key hash to an int by XORing its high and low
                    // halves.
                    int i = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap partialMap = composer.getCurrentCompositionLocalMap();
                    Modifier newModifier = ComposeVersion.materialize(composer, fullWidth);
                    // startNode must come before the node is created or reused, and the
                    // setters must follow both. The node group opened here is closed by the final
                    // endGroup(true).
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, setPolicy, state);
                    ViewUtilsKt.emitValue(composer, setLocals, partialMap);
                    // Mode 0 passes the hash through CompositeHashes.update; the default branch
                    // emits it with emitValue followed by emitUnit.
                    CompositeHashes.update(i, composer, setHash, composer);
                    ViewUtilsKt.emitValue(composer, setModifier, newModifier);
                    // Title text above the list. Only the fourth padding value, 12, is nonzero.
                    String screenTitle = NetworkUtils.getStringResource(composer, 2131822540);
                    TextStyle style = TextStyleHolder.of(composer, LocalTextStyle.CURRENT).style;
                    TextComposable.text(screenTitle, PaddingUtilsKt.paddingEachSide(Companion.INSTANCE, 0.0f, 0.0f, 0.0f, 12.0f, 7), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 0x1FFFC);
                    // The loop runs inside one replaceable group, closed by endReplaceGroup after
                    // it, so the varying number of rows is tracked as one unit inside the outer
                    // node.
                    composer.startReplaceableGroup(1293149472);
                    for (Number number : (Iterable<Number>)this.items) {
                        int itemvalue = number.intValue();
                        String label;
                        // A value of zero or below gets a fixed string. A positive value such as 3
                        // gets the plural form for quantity 3, with 3 as its format argument.
                        if (itemvalue <= 0) {
                            label = CodeHelpers.textWithModifier(composer, 1981311043, 2131822543, composer, false);
                        } else {
                            // The positive branch wraps its lookup in its own replaceable group
                            // and closes it right after, so the two branches keep separate group
                            // structure.
                            composer.startReplaceableGroup(1981418830);
                            label = NetworkUtils.pluralString(2131755015, itemvalue, new Object[]{itemvalue}, composer);
                            composer.endReplaceGroup();
                        }
                        Modifier rowWidth = SizeModifiers.fillMaxWidth(Companion.INSTANCE, 1.0f);
                        // the remembered handler is only rebuilt when the item value changes
                        boolean changed = composer.changed(itemvalue);
                        // Remembered slots are read in call order, so onClick and onSelect each
                        // hold their own position in every row. Swapping these reads would give
                        // each handler the other's stored value.
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            // Variant 3 goes to the row's clickable modifier and variant 4, below,
                            // to the radio button. Both carry the same value and callbacks.
                            onClick = new ItemPickCallback(itemvalue, this.callbacks, (byte)3);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier item = PaddingUtilsKt.paddingTopBottom(ClickableFactory.clickable(rowWidth, false, null, null, (ValueProducer)onClick, 15), 0.0f, 6.0f, 1);
                        // The row node repeats the outer node's create-or-reuse and setter
                        // sequence, using its own policy, hash, locals and modifier.
                        MeasurePolicy measurePolicy = ModifierFactory.create(ColorScheme.START, ComposeKeys.CENTER_VERTICALLY, composer, 0x30);
                        int i1 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap partialMap1 = composer.getCurrentCompositionLocalMap();
                        Modifier newModifier1 = ComposeVersion.materialize(composer, item);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.emitValue(composer, setPolicy, measurePolicy);
                        ViewUtilsKt.emitValue(composer, setLocals, partialMap1);
                        CompositeHashes.update(i1, composer, setHash, composer);
                        ViewUtilsKt.emitValue(composer, setModifier, newModifier1);
                        // Selection is a plain int equality test. With items [1, 2, 2] and index
                        // 2, both rows holding 2 show as selected, and an index that matches no
                        // row selects none.
                        boolean flag = ((IndexHolder)this.callbacks).getIndex() == itemvalue;
                        boolean changed1 = composer.changed(itemvalue);
                        Object onSelect = composer.rememberedValue();
                        if (changed1 || onSelect == empty) {
                            onSelect = new ItemPickCallback(itemvalue, this.callbacks, (byte)4);
                            composer.updateRememberedValue(onSelect);
                        }
                        ThemeIcons.radioButton(flag, (ValueProducer)onSelect, null, false, null, composer, 0, 60);
                        TextComposable.text(label, PaddingUtilsKt.paddingEachSide(Companion.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0x3FFFC);
                        // This closes the row's node group and must balance its startNode and
                        // node creation.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // Closes the outer node opened before the title, after the loop's group has
                    // closed, which keeps the groups nested.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Any mode other than 0 builds the same node layout, but each label is a formatted
                // string and the callbacks use variants 1 and 2.
                Unit unit1 = Unit.INSTANCE;
                ComposeKey setModifier = ComposeKeys.SET_MODIFIER;
                ComposeKey setHash = ComposeKeys.SET_COMPOSITE_HASH;
                ComposeKey setLocals = ComposeKeys.SET_LOCAL_MAP;
                ComposeKey setPolicy = ComposeKeys.SET_MEASURE_POLICY;
                Composer composer = (Composer)obj;
                if (composer.shouldExecute((((Integer)obj2).intValue() & 3) != 2, ((Integer)obj2).intValue() & 1)) {
                    Modifier fullWidth = SizeModifiers.fillMaxWidth(Companion.INSTANCE, 1.0f);
                    MeasurePolicy state = ItemStateFactory.create(ColorScheme.TOP, ComposeKeys.START, composer, 0);
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier newModifier2 = ComposeVersion.materialize(composer, fullWidth);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    ViewUtilsKt.emitValue(composer, setPolicy, state);
                    ViewUtilsKt.emitValue(composer, setLocals, localMap);
                    ViewUtilsKt.emitValue(composer, setHash, hash);
                    ViewUtilsKt.emitUnit(composer);
                    ViewUtilsKt.emitValue(composer, setModifier, newModifier2);
                    String string = NetworkUtils.getStringResource(composer, 2131822583);
                    TextStyle style = TextStyleHolder.of(composer, LocalTextStyle.CURRENT).style;
                    TextComposable.text(string, PaddingUtilsKt.paddingEachSide(Companion.INSTANCE, 0.0f, 0.0f, 0.0f, 12.0f, 7), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 0x1FFFC);
                    composer.startReplaceableGroup(1285596601);
                    for (Number number : (Iterable<Number>)this.items) {
                        int itemValue = number.intValue();
                        // One string resource is formatted with the value, with no special case
                        // for zero or negative values. For 4, the value 4 is the only argument.
                        String label = NetworkUtils.formatString(2131822587, new Object[]{itemValue}, composer);
                        Modifier rowWidth = SizeModifiers.fillMaxWidth(Companion.INSTANCE, 1.0f);
                        // the remembered handler is only rebuilt when the item value changes
                        boolean changed = composer.changed(itemValue);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new ItemPickCallback(itemValue, this.callbacks, (byte)1);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier pad2 = PaddingUtilsKt.paddingTopBottom(ClickableFactory.clickable(rowWidth, false, null, null, (ValueProducer)onClick, 15), 0.0f, 6.0f, 1);
                        MeasurePolicy measurePolicy = ModifierFactory.create(ColorScheme.START, ComposeKeys.CENTER_VERTICALLY, composer, 0x30);
                        int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier newModifier3 = ComposeVersion.materialize(composer, pad2);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }

                        ViewUtilsKt.emitValue(composer, setPolicy, measurePolicy);
                        ViewUtilsKt.emitValue(composer, setLocals, rowLocalMap);
                        ViewUtilsKt.emitValue(composer, setHash, rowHash);
                        ViewUtilsKt.emitUnit(composer);
                        ViewUtilsKt.emitValue(composer, setModifier, newModifier3);
                        // The same int equality as mode 0, so duplicate values are selected
                        // together.
                        boolean selected = ((IndexHolder)this.callbacks).getIndex() == itemValue;
                        boolean changed1 = composer.changed(itemValue);
                        Object change = composer.rememberedValue();
                        if (changed1 || change == empty) {
                            change = new ItemPickCallback(itemValue, this.callbacks, (byte)2);
                            composer.updateRememberedValue(change);
                        }

                        ThemeIcons.radioButton(selected, (ValueProducer)change, null, false, null, composer, 0, 60);
                        TextComposable.text(label, PaddingUtilsKt.paddingEachSide(Companion.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0x3FFFC);
                        composer.endNode();
                    }

                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }

                return unit1;
            }
        }
    }
}
