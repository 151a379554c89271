/*
 * Runs one of many small Compose bodies or callbacks, picked by caseId, and each one reads or
 * writes the single MutableState the instance was built with. Most cases receive the Composer and
 * an Integer of changed flags. They skip their group when the composer finds nothing to redraw,
 * and otherwise draw a drop-down arrow, a text, a text field or a button from the state. Callbacks
 * handed to those widgets are kept in the composition's remembered slot, so recompositions reuse
 * them. Cases 15, 18, 21 and 22 take other arguments and act on the state directly.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.IntSize;

public final class ComposeContentLambda8 implements Function2 {
    /**
     * Chooses the branch of invoke and never changes after construction. Values without a case of
     * their own, such as 5, 11 and 29, run the default text field.
     */
    public final byte caseId;
    /**
     * Every case shares this state, but its type depends on caseId: Boolean, String, CaAuthority,
     * a list of Offset values, an IntSize slot or a ResultCallback3. Pairing a caseId with a state
     * of another type fails with ClassCastException when that case casts the value.
     */
    public final MutableState state;

    public ComposeContentLambda8(MutableState mutableState2, byte b) {
        this.caseId = b;
        this.state = mutableState2;
    }

    /**
     * The meaning of the two arguments depends on the case. Composable bodies take a Composer and
     * an Integer of changed flags, and case 15 uses only obj2, converted to an Offset. Case 18
     * treats both arguments as LayoutScope, and cases 21 and 22 take an Integer index and an
     * offset. Every branch returns UnitHolder.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            // Cases 0 to 4, 16, 20 and 24 share this body: the state is read as a Boolean and
            // handed to drawDropdownArrow, so the caseId alone does not change what they draw.
            case 0:
                Composer composer = (Composer) obj;
                // Every composable case gates its body this way: shouldExecute gets whether the
                // low two flag bits differ from 2, and gets the lowest bit. With flags 2, 2 & 3 is
                // 2, so false is passed, and if shouldExecute agrees, skipToGroupEnd skips the
                // body. With flags 3 or 0 the first argument is true.
                if (((Composer) composer).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Boolean bool = (Boolean) this.state.getValue();
                    DropdownArrowIcon.instance.drawDropdownArrow(bool, null, (Composer) composer, 384);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if (((Composer) composer2).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Boolean bool2 = (Boolean) this.state.getValue();
                    DropdownArrowIcon.instance.drawDropdownArrow(bool2, null, (Composer) composer2, 384);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if (((Composer) composer3).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Boolean bool3 = (Boolean) this.state.getValue();
                    DropdownArrowIcon.instance.drawDropdownArrow(bool3, null, (Composer) composer3, 384);
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if (((Composer) composer4).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Boolean bool4 = (Boolean) this.state.getValue();
                    DropdownArrowIcon.instance.drawDropdownArrow(bool4, null, (Composer) composer4, 384);
                } else {
                    ((Composer) composer4).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if (((Composer) composer5).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Boolean bool5 = (Boolean) this.state.getValue();
                    DropdownArrowIcon.instance.drawDropdownArrow(bool5, null, (Composer) composer5, 384);
                } else {
                    ((Composer) composer5).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if (((Composer) composer7).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    // The state Boolean picks between two one-character strings: "/" when true and
                    // "~" when false.
                    String str = ((Boolean) this.state.getValue()).booleanValue() ? "/" : "~";
                    Composer composerImpl = (Composer) composer7;
                    TextComposable.text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    ((Composer) composer7).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if (((Composer) composer8).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    // Same pattern as case 6, but true selects the loopback address and false a
                    // string listing two host names.
                    String str2 = ((Boolean) this.state.getValue()).booleanValue() ? "127.0.0.1" : "glkvm.lan / pikvm.local";
                    Composer composerImpl2 = (Composer) composer8;
                    TextComposable.text(str2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                } else {
                    ((Composer) composer8).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if (((Composer) composer9).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    // Here the Boolean picks between two string resource ids, and
                    // getStringResource resolves the chosen id through the composer before the
                    // text is drawn.
                    String stringResource = NetworkUtils.getStringResource((Composer) composer9, ((Boolean) this.state.getValue()).booleanValue() ? 2131821049 : 2131821048);
                    Composer composerImpl3 = (Composer) composer9;
                    TextComposable.text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
                } else {
                    ((Composer) composer9).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if (((Composer) composer10).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Composer composerImpl4 = (Composer) composer10;
                    // Unlike most cases, the remembered callback is rebuilt when changed reports
                    // that this.state differs from the value recorded last time, so a new state
                    // object gets a callback bound to it. An unchanged state on a filled slot
                    // reuses the stored callback.
                    boolean changed = composerImpl4.changed(this.state);
                    Object rememberedValue = composerImpl4.rememberedValue();
                    if (changed || rememberedValue == ComposerEmptySlot.EMPTY) {
                        // Built with kind 24 and stored back into the slot, so the next run finds
                        // it there.
                        rememberedValue = new ResetStateAction4(this.state, (byte) 24);
                        composerImpl4.updateRememberedValue(rememberedValue);
                    }
                    // The remembered callback goes to CoroutineLauncher.launch as its first
                    // argument, with CoroutineScopeProvider.SEND as the content.
                    CoroutineLauncher.launch((ValueProducer) rememberedValue, null, null, 0L, 0L, null, CoroutineScopeProvider.SEND, composerImpl4, 12582912, 126);
                } else {
                    ((Composer) composer10).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if (((Composer) composer11).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    String str3 = (String) this.state.getValue();
                    Modifier dp = DimensionUtils.toDp(ComposeUnits.INSTANCE, 1.0f);
                    Composer composerImpl5 = (Composer) composer11;
                    boolean changed2 = composerImpl5.changed(this.state);
                    Object rememberedValue2 = composerImpl5.rememberedValue();
                    // As in case 9, the TextLambda of kind 29 is replaced whenever changed reports
                    // a different state, so the callback is always built around the current state
                    // object.
                    if (changed2 || rememberedValue2 == ComposerEmptySlot.EMPTY) {
                        rememberedValue2 = new TextLambda(this.state, (byte) 29);
                        composerImpl5.updateRememberedValue(rememberedValue2);
                    }
                    // The field shows the state String and takes the remembered callback as its
                    // change handler. CoroutineScopeProvider.SHARE sits in the slot that case 28
                    // fills with FIELD_LABEL.
                    MathUtils.textField(str3, (ResultCallback3) rememberedValue2, dp, false, false, null, CoroutineScopeProvider.SHARE, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl5, 1573248, 12582912, 8257464);
                } else {
                    ((Composer) composer11).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if (((Composer) composer13).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Composer composerImpl7 = (Composer) composer13;
                    Object rememberedValue4 = composerImpl7.rememberedValue();
                    // Here the slot is filled only when empty, so the first ResetStateAction4 of
                    // kind 13 stays in use for every later run at this slot, whatever state this
                    // instance holds.
                    if (rememberedValue4 == ComposerEmptySlot.EMPTY) {
                        rememberedValue4 = new ResetStateAction4(this.state, (byte) 13);
                        composerImpl7.updateRememberedValue(rememberedValue4);
                    }
                    // An action button that takes the remembered callback, with
                    // CoroutineScopeProvider.ARCHIVE as its content.
                    ContextsKt.actionButton((ValueProducer) rememberedValue4, null, false, null, null, null, CoroutineScopeProvider.ARCHIVE, composerImpl7, 805306374, 510);
                } else {
                    ((Composer) composer13).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if (((Composer) composer14).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Composer composerImpl8 = (Composer) composer14;
                    Object rememberedValue5 = composerImpl8.rememberedValue();
                    if (rememberedValue5 == ComposerEmptySlot.EMPTY) {
                        rememberedValue5 = new ResetStateAction4(this.state, (byte) 15);
                        composerImpl8.updateRememberedValue(rememberedValue5);
                    }
                    // Same as case 12 but with kind 15 and DELETE content, so the two buttons
                    // differ only in action kind and content.
                    ContextsKt.actionButton((ValueProducer) rememberedValue5, null, false, null, null, null, CoroutineScopeProvider.DELETE, composerImpl8, 805306374, 510);
                } else {
                    ((Composer) composer14).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if (((Composer) composer15).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    String str4 = (String) this.state.getValue();
                    Modifier dp2 = DimensionUtils.toDp(ComposeUnits.INSTANCE, 1.0f);
                    Composer composerImpl9 = (Composer) composer15;
                    Object rememberedValue6 = composerImpl9.rememberedValue();
                    if (rememberedValue6 == ComposerEmptySlot.EMPTY) {
                        // Remembered once, as in case 12. The change handler is a TextChangeLambda
                        // of kind 2, and the field carries CoroutineScopeProvider.SEARCH where
                        // case 10 has SHARE.
                        rememberedValue6 = new TextChangeLambda(this.state, (byte) 2);
                        composerImpl9.updateRememberedValue(rememberedValue6);
                    }
                    MathUtils.textField(str4, (ResultCallback3) rememberedValue6, dp2, false, false, null, CoroutineScopeProvider.SEARCH, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl9, 1573296, 12582912, 8257464);
                } else {
                    ((Composer) composer15).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 15:
                // Not composable: obj2 becomes an Offset, and the state holds a ResultCallback3
                // rather than data, which is invoked with one Float. The float is rebuilt from its
                // raw bits, so low bits 0x3F800000 give 1.0f.
                Offset offset = Offset.from(obj2);
                List list = ConnectionScreenKt.avatarColors;
                // the callback receives the y coordinate (low 32 bits of the packed offset)
                ((ResultCallback3) this.state.getValue()).invoke(Float.valueOf(Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL))));
                return UnitHolder.INSTANCE;
            case 16:
                Composer composer16 = (Composer) obj;
                if (((Composer) composer16).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Boolean bool7 = (Boolean) this.state.getValue();
                    DropdownArrowIcon.instance.drawDropdownArrow(bool7, null, (Composer) composer16, 384);
                } else {
                    ((Composer) composer16).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 17:
                Composer composer17 = (Composer) obj;
                if (((Composer) composer17).shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    Composer composerImpl10 = (Composer) composer17;
                    Object rememberedValue7 = composerImpl10.rememberedValue();
                    if (rememberedValue7 == ComposerEmptySlot.EMPTY) {
                        // A ToggleAction5 of kind 0, remembered once, is passed to an action
                        // button whose content is Objects2.fallback.
                        rememberedValue7 = new ToggleAction5(this.state, (byte) 0);
                        composerImpl10.updateRememberedValue(rememberedValue7);
                    }
                    ContextsKt.actionButton((ValueProducer) rememberedValue7, null, false, null, null, null, Objects2.fallback, composerImpl10, 805306374, 510);
                } else {
                    ((Composer) composer17).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 18:
                // Not composable: both arguments go to AnimationDefaults.measure as LayoutScope
                // values. The returned long is wrapped in an IntSize and written to the state, so
                // composables reading it recompose.
                long measured = AnimationDefaults.measure((LayoutScope) obj, (LayoutScope) obj2);
                this.state.setValue(new IntSize(measured));
                return UnitHolder.INSTANCE;
            case 19:
                Composer composer18 = (Composer) obj;
                if (((Composer) composer18).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    String str5 = ((CaAuthority) this.state.getValue()).label;
                    // An empty label is shown as an em dash so the row still shows a visible mark;
                    // a label such as "Primary" is shown unchanged.
                    if (str5.length() == 0) {
                        str5 = "—";
                    }
                    // The only text case here that passes a modifier, built by paddingAll with
                    // 0.0f.
                    Modifier paddingAll = MailScreensKt.paddingAll(ComposeUnits.INSTANCE, 0.0f);
                    Composer composerImpl11 = (Composer) composer18;
                    TextComposable.text(str5, paddingAll, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl11, 48, 0, 262140);
                } else {
                    ((Composer) composer18).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 20:
                Composer composer19 = (Composer) obj;
                if (((Composer) composer19).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Boolean bool8 = (Boolean) this.state.getValue();
                    DropdownArrowIcon.instance.drawDropdownArrow(bool8, null, (Composer) composer19, 384);
                } else {
                    ((Composer) composer19).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 21:
                Offset offset2 = Offset.from(obj2);
                int intValue = ((Number) obj).intValue();
                // Not composable: obj is the index and obj2 the new offset. The list is turned
                // into an ArrayList, one entry is replaced, and the result is written back with
                // setValue. An index outside 0 to size-1 makes ArrayList.set throw
                // IndexOutOfBoundsException before setValue, so the state keeps its old list.
                ArrayList arrayList = CollectionUtils.toArrayList((List) this.state.getValue());
                arrayList.set(intValue, offset2);
                this.state.setValue(arrayList);
                return UnitHolder.INSTANCE;
            case 22:
                // Like case 21, but the list is treated as four corners: corners 0 and 1 share a
                // y, as do 2 and 3, while 0 and 2 share an x, as do 1 and 3. After the dragged
                // corner is set, the two corners that share a coordinate with it take that
                // coordinate from the new point.
                Offset offset3 = Offset.from(obj2);
                int intValue2 = ((Number) obj).intValue();
                ArrayList arrayList2 = CollectionUtils.toArrayList((List) this.state.getValue());
                arrayList2.set(intValue2, offset3);
                // moving one corner drags the two neighbouring corners along so the shape stays a rectangle
                if (intValue2 != 0) {
                    if (intValue2 != 1) {
                        if (intValue2 != 2) {
                            // Indices above 3 match no branch, so in a longer list only their own
                            // entry changes.
                            if (intValue2 == 3) {
                                // Corner 3 gives its x (high 32 bits) to corner 1 and its y (low
                                // 32 bits) to corner 2. For corners (0,0), (10,0), (0,10) and
                                // (10,10), dragging corner 3 to (12,15) makes corner 1 (12,0) and
                                // corner 2 (0,15).
                                long copied = Offset.copy(((Offset) arrayList2.get(1)).packedValue, Float.intBitsToFloat((int) (offset3.packedValue >> 32)), 0.0f, 2);
                                arrayList2.set(1, new Offset(copied));
                                long copied2 = Offset.copy(((Offset) arrayList2.get(2)).packedValue, 0.0f, Float.intBitsToFloat((int) (offset3.packedValue & 0xffffffffL)), 1);
                                arrayList2.set(2, new Offset(copied2));
                            }
                        } else {
                            // Corner 2 gives its x to corner 0 and its y to corner 3.
                            long copied3 = Offset.copy(((Offset) arrayList2.get(0)).packedValue, Float.intBitsToFloat((int) (offset3.packedValue >> 32)), 0.0f, 2);
                            arrayList2.set(0, new Offset(copied3));
                            long copied4 = Offset.copy(((Offset) arrayList2.get(3)).packedValue, 0.0f, Float.intBitsToFloat((int) (offset3.packedValue & 0xffffffffL)), 1);
                            arrayList2.set(3, new Offset(copied4));
                        }
                    } else {
                        // Corner 1 gives its y to corner 0 and its x to corner 3.
                        long copied5 = Offset.copy(((Offset) arrayList2.get(0)).packedValue, 0.0f, Float.intBitsToFloat((int) (offset3.packedValue & 0xffffffffL)), 1);
                        arrayList2.set(0, new Offset(copied5));
                        long copied6 = Offset.copy(((Offset) arrayList2.get(3)).packedValue, Float.intBitsToFloat((int) (offset3.packedValue >> 32)), 0.0f, 2);
                        arrayList2.set(3, new Offset(copied6));
                    }
                } else {
                    // Corner 0 gives its y to corner 1 and its x to corner 2.
                    long copied7 = Offset.copy(((Offset) arrayList2.get(1)).packedValue, 0.0f, Float.intBitsToFloat((int) (offset3.packedValue & 0xffffffffL)), 1);
                    arrayList2.set(1, new Offset(copied7));
                    long copied8 = Offset.copy(((Offset) arrayList2.get(2)).packedValue, Float.intBitsToFloat((int) (offset3.packedValue >> 32)), 0.0f, 2);
                    arrayList2.set(2, new Offset(copied8));
                }
                // All corner changes land in one setValue call, so readers see the points updated
                // together.
                this.state.setValue(arrayList2);
                return UnitHolder.INSTANCE;
            case 23:
                Composer composer20 = (Composer) obj;
                if (((Composer) composer20).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    String str6 = (String) this.state.getValue();
                    Modifier dp3 = DimensionUtils.toDp(ComposeUnits.INSTANCE, 1.0f);
                    Composer composerImpl12 = (Composer) composer20;
                    Object rememberedValue8 = composerImpl12.rememberedValue();
                    if (rememberedValue8 == ComposerEmptySlot.EMPTY) {
                        rememberedValue8 = new StateSetterFunction(this.state, (byte) 12);
                        composerImpl12.updateRememberedValue(rememberedValue8);
                    }
                    // The setter is kind 12 and is remembered once. This field passes nothing in
                    // the content slots, false where cases 10, 14 and 28 pass true, and the values
                    // 8 and 3 where the others pass 0.
                    MathUtils.textField(str6, (ResultCallback3) rememberedValue8, dp3, false, false, null, null, null, null, null, null, false, null, null, null, false, 8, 3, null, null, composerImpl12, 432, 905969664, 7602168);
                } else {
                    ((Composer) composer20).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 24:
                Composer composer21 = (Composer) obj;
                if (((Composer) composer21).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Boolean bool9 = (Boolean) this.state.getValue();
                    DropdownArrowIcon.instance.drawDropdownArrow(bool9, null, (Composer) composer21, 384);
                } else {
                    ((Composer) composer21).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Cases 25, 26 and 27 differ only in the ProduceAction kind (13, 17 and 14) and the
            // content constant (SURFACE, PRIMARY and SECONDARY). Each callback is created once per
            // slot.
            case 25:
                Composer composer22 = (Composer) obj;
                if (((Composer) composer22).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Composer composerImpl13 = (Composer) composer22;
                    Object rememberedValue9 = composerImpl13.rememberedValue();
                    if (rememberedValue9 == ComposerEmptySlot.EMPTY) {
                        rememberedValue9 = new ProduceAction(this.state, (byte) 13);
                        composerImpl13.updateRememberedValue(rememberedValue9);
                    }
                    ContextsKt.actionButton((ValueProducer) rememberedValue9, null, false, null, null, null, ComposableContents.SURFACE, composerImpl13, 805306374, 510);
                } else {
                    ((Composer) composer22).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 26:
                Composer composer23 = (Composer) obj;
                if (((Composer) composer23).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Composer composerImpl14 = (Composer) composer23;
                    Object rememberedValue10 = composerImpl14.rememberedValue();
                    if (rememberedValue10 == ComposerEmptySlot.EMPTY) {
                        rememberedValue10 = new ProduceAction(this.state, (byte) 17);
                        composerImpl14.updateRememberedValue(rememberedValue10);
                    }
                    ContextsKt.actionButton((ValueProducer) rememberedValue10, null, false, null, null, null, ComposableContents.PRIMARY, composerImpl14, 805306374, 510);
                } else {
                    ((Composer) composer23).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 27:
                Composer composer24 = (Composer) obj;
                if (((Composer) composer24).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Composer composerImpl15 = (Composer) composer24;
                    Object rememberedValue11 = composerImpl15.rememberedValue();
                    if (rememberedValue11 == ComposerEmptySlot.EMPTY) {
                        rememberedValue11 = new ProduceAction(this.state, (byte) 14);
                        composerImpl15.updateRememberedValue(rememberedValue11);
                    }
                    ContextsKt.actionButton((ValueProducer) rememberedValue11, null, false, null, null, null, ComposableContents.SECONDARY, composerImpl15, 805306374, 510);
                } else {
                    ((Composer) composer24).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 28:
                Composer composer26 = (Composer) obj;
                if (((Composer) composer26).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    String str8 = (String) this.state.getValue();
                    Modifier dp4 = DimensionUtils.toDp(ComposeUnits.INSTANCE, 1.0f);
                    Composer composerImpl17 = (Composer) composer26;
                    Object rememberedValue13 = composerImpl17.rememberedValue();
                    if (rememberedValue13 == ComposerEmptySlot.EMPTY) {
                        // The setter is kind 14 and is remembered once. The field shows the state
                        // String, with FIELD_LABEL in the slot where the default case uses
                        // BACKGROUND.
                        rememberedValue13 = new StateSetterFunction(this.state, (byte) 14);
                        composerImpl17.updateRememberedValue(rememberedValue13);
                    }
                    MathUtils.textField(str8, (ResultCallback3) rememberedValue13, dp4, false, false, null, ComposableContents.FIELD_LABEL, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl17, 1573296, 12582912, 8257464);
                } else {
                    ((Composer) composer26).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            default:
                // Any caseId not matched above lands here, including 5, 11, 29 and values outside
                // 0 to 29. It draws a text field with a kind 13 setter and passes both BACKGROUND
                // and OUTLINE; no other field here has a second content argument.
                Composer composer25 = (Composer) obj;
                if (((Composer) composer25).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    String str7 = (String) this.state.getValue();
                    Modifier dp5 = DimensionUtils.toDp(ComposeUnits.INSTANCE, 1.0f);
                    Composer composerImpl16 = (Composer) composer25;
                    Object rememberedValue12 = composerImpl16.rememberedValue();
                    if (rememberedValue12 == ComposerEmptySlot.EMPTY) {
                        rememberedValue12 = new StateSetterFunction(this.state, (byte) 13);
                        composerImpl16.updateRememberedValue(rememberedValue12);
                    }
                    MathUtils.textField(str7, (ResultCallback3) rememberedValue12, dp5, false, false, null, ComposableContents.BACKGROUND, ComposableContents.OUTLINE, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl16, 14156208, 12582912, 8257336);
                } else {
                    ((Composer) composer25).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
        }
    }
}
