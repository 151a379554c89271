/*
 * Renders host-related Compose UI through one two-argument callback whose branch is chosen by
 * classId. Each branch receives a Composer and an int, and every branch returns
 * UnitHolder.INSTANCE. All branches work on the same hosts list and content callback: buttons and
 * text fields get small updater objects built from those two, remembered in the composition and
 * rebuilt when either changes. Branch 1 builds the full editor, listing each host/value pair and
 * warning about hosts that bindHostPresent rejects. Branch 2 and the default hand off to
 * ListEditor and ProxyDialog.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;

import sh.haven.core.local.proot.ManifestKt;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.text.TextStyle;

public final class HostListContent implements Callback2 {
    /**
     * Chooses the invoke branch. Values 0, 1, 2 and 3 have their own cases, and every other value
     * shows ProxyDialog.
     */
    public final byte classId;
    /**
     * Branch 1 reads its entries as PairValue objects with String first and second values; the
     * other branches only pass the list on.
     */
    public final List hosts;
    public final Callback1 content;

    public HostListContent(byte classId, Callback1 function1, List list) {
        this.classId = classId;
        this.hosts = list;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Callback1 function1 = this.content;
        List list = this.hosts;
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // shouldExecute decides from bits of the int argument whether to compose. When it
                // returns false, skipToGroupEnd keeps what was composed before and nothing new is
                // emitted.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The updater is rebuilt only when the list instance or the callback changes,
                    // or on first composition, when rememberedValue returns the
                    // Base64Encoder.EMPTY marker. Otherwise the stored updater is reused, so the
                    // button keeps the same click object across recompositions.
                    boolean changed = composerImpl.changedInstance(list) | composerImpl.changed(function1);
                    Object nextSlot = composerImpl.rememberedValue();
                    if (changed || nextSlot == Base64Encoder.EMPTY) {
                        nextSlot = new CustomBindsUpdater(function1, list);
                        composerImpl.updateRememberedValue(nextSlot);
                    }
                    Buttons.button((ValueProducer) nextSlot, null, false, null, null, null, HostListLambdas.buttonContent,
                            composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                NodeSetter setModifier = LayoutDefaults.setModifier;
                NodeSetter setCompositeKeyHash = LayoutDefaults.setCompositeKeyHash;
                NodeSetter setLocals = LayoutDefaults.setResolvedCompositionLocals;
                NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                BiasAlignment.Horizontal horizontal = LayoutDefaults.centerHorizontally;
                VerticalArrangement top = Arrangements.top;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Opens the outer column node: startReusableNode, then createNode on first
                    // insertion or useNode on reuse, then the measure policy, locals, key hash and
                    // modifier setters. The matching endNode is the last call in this branch, so
                    // every child below sits inside this node.
                    MeasurePolicy itemState = ItemStateFactory.itemState(top, horizontal, composerImpl, 0);
                    int compoundKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierRoot = EmptyModifier.INSTANCE;
                    Modifier composed = Broadcast.composed(composerImpl, modifierRoot);
                    composerImpl.startReusableNode();
                    boolean inserting = composerImpl.getInserting();
                    NodeConstructor constructor = UiNodeFactory.CONSTRUCTOR;
                    if (inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    AlignmentSpec.set(composerImpl, setMeasurePolicy, itemState);
                    AlignmentSpec.set(composerImpl, setLocals, currentCompositionLocalMap);
                    CommonDefaults.setCompositeKeyHash(compoundKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                    AlignmentSpec.set(composerImpl, setModifier, composed);
                    // The empty-list message and the empty group use different keys, so the
                    // composer keeps each one's contents apart when the list switches between
                    // empty and non-empty.
                    if (list.isEmpty()) {
                        composerImpl.startReplaceGroup(-1962046161);
                        String emptyText = NetworkUtils.stringResource(composerImpl, 2131820656);
                        TextStyle emptyStyle = TextStyleHolder.of(composerImpl, TypographyLocals.LOCAL_TYPOGRAPHY).smallStyle;
                        Texts.text(emptyText, null, ColorValue.of(composerImpl, ColorLocals.LOCAL_COLORS).mutedColor, 0L,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, emptyStyle, composerImpl, 0, 0, 131066);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1961783250);
                        composerImpl.endReplaceGroup();
                    }
                    // entries with a host that is set but not bound
                    int invalidCount;
                    // For [("", a), ("h1", b), ("h2", c)], where bindHostPresent accepts only h2,
                    // the count is 1. The ++invalidCount < 0 test catches int wraparound and
                    // throws through throwCountOverflow.
                    if (list.isEmpty()) {
                        invalidCount = 0;
                    } else {
                        Iterator iterator = list.iterator();
                        invalidCount = 0;
                        while (iterator.hasNext()) {
                            String host = (String) ((PairValue) iterator.next()).first;
                            if (!TextHelpers.isBlank(host) && !ManifestKt.bindHostPresent(host) && ++invalidCount < 0) {
                                AndroidHelpers.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // A positive count shows a formatted warning that contains the count, in the
                    // error color and followed by an 8.0F spacer. A count of zero shows nothing.
                    if (invalidCount > 0) {
                        composerImpl.startReplaceGroup(-1961333068);
                        String warning = NetworkUtils.formattedStringResource(2131820660, new Object[]{invalidCount}, composerImpl);
                        TextStyle warningStyle = TextStyleHolder.of(composerImpl, TypographyLocals.LOCAL_TYPOGRAPHY).smallStyle;
                        Texts.text(warning, null, ColorValue.of(composerImpl, ColorLocals.LOCAL_COLORS).errorColor, 0L,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, warningStyle, composerImpl, 0, 0, 131066);
                        Spacers.spacer(composerImpl, DimensionUtils.height(modifierRoot, 8.0F));
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1961000562);
                        composerImpl.endReplaceGroup();
                    }
                    // Wraps all rows in one replace group. Each pass emits a row node that holds a
                    // weighted column with the host and value fields, then a remove button, then
                    // an 8.0F spacer.
                    composerImpl.startReplaceGroup(-1448728377);
                    Iterator iterator = list.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // The index is checked before use, so a list too long for an int index
                        // fails through throwIndexOverflow instead of handing out a negative
                        // index.
                        if (index < 0) {
                            AndroidHelpers.throwIndexOverflow();
                            throw null;
                        }
                        PairValue entry = (PairValue) next;
                        String host = (String) entry.first;
                        String second = (String) entry.second;
                        boolean invalid;
                        // Repeats the test used for the count, once per row, so each host field
                        // can be flagged on its own.
                        if (!TextHelpers.isBlank(host) && !ManifestKt.bindHostPresent(host)) {
                            invalid = true;
                        } else {
                            invalid = false;
                        }
                        VerticalAlignment centerVertically = LayoutDefaults.centerVertically;
                        Modifier rowModifier = DimensionUtils.fillMaxWidth(modifierRoot, 1.0F);
                        RowState rowState = RowStateFactory.rowState(Arrangements.start, centerVertically, composerImpl, 48);
                        int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier rowComposed = Broadcast.composed(composerImpl, rowModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        AlignmentSpec.set(composerImpl, setMeasurePolicy, rowState);
                        AlignmentSpec.set(composerImpl, setLocals, rowLocals);
                        CommonDefaults.setCompositeKeyHash(rowKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                        // The row's modifier goes through setModifierWithWeight with weight 1.0F,
                        // and the returned value is composed onto the inner column's modifier.
                        WeightModifier weighted = MathUtils.setModifierWithWeight(composerImpl, rowComposed, setModifier, 1.0F, true);
                        MeasurePolicy columnState = ItemStateFactory.itemState(top, horizontal, composerImpl, 0);
                        int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnComposed = Broadcast.composed(composerImpl, weighted);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        AlignmentSpec.set(composerImpl, setMeasurePolicy, columnState);
                        AlignmentSpec.set(composerImpl, setLocals, columnLocals);
                        CommonDefaults.setCompositeKeyHash(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                        AlignmentSpec.set(composerImpl, setModifier, columnComposed);
                        // Only a rejected host gets invalidHostIcon, and the same invalid flag
                        // goes to the host field. The value field below always gets null and false
                        // in those positions.
                        IconContent errorIcon = invalid ? HostListLambdas.invalidHostIcon : null;
                        Modifier hostModifier = DimensionUtils.fillMaxWidth(modifierRoot, 1.0F);
                        // Keyed on the callback, the list and the index, so a row that shifts to a
                        // new index gets updaters aimed at its new position.
                        boolean changedHost = composerImpl.changed(function1) | composerImpl.changedInstance(list) | composerImpl.changed(index);
                        Object onHostChange = composerImpl.rememberedValue();
                        if (changedHost || onHostChange == Base64Encoder.EMPTY) {
                            // EntryUpdater with byte 0 serves the host field, and the one built
                            // below with byte 1 serves the value field. Both carry this row's
                            // index.
                            onHostChange = new EntryUpdater((byte) 0, index, function1, list);
                            composerImpl.updateRememberedValue(onHostChange);
                        }
                        TextFields.outlinedTextField(host, (Callback1) onHostChange, hostModifier, false, false, null,
                                HostListLambdas.hostLabel, null, null, null, errorIcon, invalid, null, null, null, true, 0, 0,
                                null, null, composerImpl, 1573248, 12582912, 8245176);
                        Spacers.spacer(composerImpl, DimensionUtils.height(modifierRoot, 4.0F));
                        Modifier valueModifier = DimensionUtils.fillMaxWidth(modifierRoot, 1.0F);
                        boolean changedValue = composerImpl.changed(function1) | composerImpl.changedInstance(list) | composerImpl.changed(index);
                        Object onValueChange = composerImpl.rememberedValue();
                        if (changedValue || onValueChange == Base64Encoder.EMPTY) {
                            onValueChange = new EntryUpdater((byte) 1, index, function1, list);
                            composerImpl.updateRememberedValue(onValueChange);
                        }
                        TextFields.outlinedTextField(second, (Callback1) onValueChange, valueModifier, false, false, null,
                                HostListLambdas.valueLabel, null, null, null, null, false, null, null, null, true, 0, 0,
                                null, null, composerImpl, 1573248, 12582912, 8257464);
                        // Closes the inner column. The endNode near the end of the loop body
                        // closes the row, so the remove button sits in the row next to the field
                        // column.
                        composerImpl.endNode();
                        boolean changedRemove = composerImpl.changed(function1) | composerImpl.changedInstance(list) | composerImpl.changed(index);
                        Object onRemove = composerImpl.rememberedValue();
                        if (changedRemove || onRemove == Base64Encoder.EMPTY) {
                            onRemove = new EntryRemover(function1, list, index);
                            composerImpl.updateRememberedValue(onRemove);
                        }
                        IconButtons.iconButton((ValueProducer) onRemove, null, false, null, null, HostListLambdas.removeIcon,
                                composerImpl, 1572864, 62);
                        composerImpl.endNode();
                        Spacers.spacer(composerImpl, DimensionUtils.height(modifierRoot, 8.0F));
                        index = nextIndex;
                    }
                    composerImpl.endReplaceGroup();
                    // The add updater depends only on the callback and the list, not on any index.
                    boolean changedAdd = composerImpl.changed(function1) | composerImpl.changedInstance(list);
                    Object onAdd = composerImpl.rememberedValue();
                    if (changedAdd || onAdd == Base64Encoder.EMPTY) {
                        onAdd = new CustomBindsUpdater((byte) 1, function1, list);
                        composerImpl.updateRememberedValue(onAdd);
                    }
                    Buttons.button((ValueProducer) onAdd, null, false, null, null, null, HostListLambdas.addButtonContent,
                            composerImpl, 805306368, 510);
                    String hint = NetworkUtils.stringResource(composerImpl, 2131820662);
                    TextStyle hintStyle = TextStyleHolder.of(composerImpl, TypographyLocals.LOCAL_TYPOGRAPHY).captionStyle;
                    Texts.text(hint, null, ColorValue.of(composerImpl, ColorLocals.LOCAL_COLORS).mutedColor, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composerImpl, 0, 0, 131066);
                    // Closes the outer column opened at the start of this branch, after the add
                    // button and the caption-style hint.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                // The int is cast and null-checked but not forwarded. ListEditor receives
                // AnimationDefaults.getResetTransitionUpdateChildrenBlock(1) in its place.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ListEditors.ListEditor(list, function1, composer, AnimationDefaults.getResetTransitionUpdateChildrenBlock(1));
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue3 = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    boolean changed3 = composerImpl.changed(function1) | composerImpl.changedInstance(list);
                    Object nextSlot2 = composerImpl.rememberedValue();
                    if (changed3 || nextSlot2 == Base64Encoder.EMPTY) {
                        nextSlot2 = new CustomBindsUpdater((byte) 3, function1, list);
                        composerImpl.updateRememberedValue(nextSlot2);
                    }
                    // The third argument is !list.isEmpty(), so it is false for an empty list,
                    // while the other buttons in this class always pass false in that position.
                    Buttons.button((ValueProducer) nextSlot2, null, !list.isEmpty(), null, null, null,
                            ButtonLambdas.listActionContent, composerImpl, 805306368, 506);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                // As in branch 2, the int is only cast. ProxyDialog receives the list, the
                // callback and getResetTransitionUpdateChildrenBlock(49).
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                NetworkUtils.ProxyDialog(list, function1, composer, AnimationDefaults.getResetTransitionUpdateChildrenBlock(49));
                break;
            }
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * Always selects branch 3 and takes an ArgList as the hosts list.
     */
    public HostListContent(Callback1 content, ArgList hosts) {
        this.classId = 3;
        this.content = content;
        this.hosts = hosts;
    }

    // the int argument is not used
    public HostListContent(byte classId, int ignored, Callback1 function1, List list) {
        this.classId = classId;
        this.hosts = list;
        this.content = function1;
    }
}
