/*
 * Composable content lambdas for pickers, chosen by id. Ids 0, 1 and any id above 2 draw one
 * selectable row in a column for each (value, label) Pair2. The row whose value equals the
 * MutableState is marked selected, and each row gets a click action built from its value and the
 * state; these branches differ only in their codes and lambda keys. Id 2 draws one dropdown item
 * per DurationOption in a card, with an hours suffix on the label. When shouldExecute returns
 * false, each branch calls skipToGroupEnd instead of drawing.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;

public final class ItemListRenderer implements TriFunction {
    public final byte id;
    public final List items;
    public final MutableState state;

    public ItemListRenderer(List list, MutableState mutableState2, byte b) {
        this.id = b;
        this.items = list;
        this.state = mutableState2;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte id = this.id;
        // OR-ed into the change bits when the composer reports the scope unchanged; 4 is used when
        // it reports a change.
        int i = 2;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object empty = ComposerEmptySlot.EMPTY;
        boolean z = true;
        int i1 = 0;
        MutableState mutableState2 = this.state;
        List list = this.items;
        switch (id) {
            case 0:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    columnScope.getClass();
                    // The composer is asked only when the caller left the scope's bits (mask 6) at
                    // 0; changed then gains 4 if the scope changed, else 2.
                    if ((changed & 6) == 0) {
                        changed |= ((Composer) composer).changed(columnScope) ? 4 : i;
                    }
                    // Skips only when changed & 0x13 is exactly 18, that is bits 16 and 2 set and
                    // bit 1 clear. Example: changed 16 with an unchanged scope becomes 18, so
                    // render is false. changed 0 with a changed scope becomes 4, so render is
                    // true. Bit 1 goes to shouldExecute separately.
                    boolean render = (changed & 0x13) == 18 ? false : z;
                    int i2 = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(render, i2)) {
                        for (Object next : list) {
                            int i3 = i1 + 1;
                            // The running index is an int; a negative value means it overflowed,
                            // and the loop stops by throwing.
                            if (i1 < 0) {
                                AndroidHelpers.throwIndexOverflow();
                                throw null;
                            }
                            Pair2 pair = (Pair2) next;
                            String str2 = (String) pair.first;
                            String str3 = (String) pair.second;
                            // Selected when the state's current value equals this row's value.
                            boolean selected = Objects2.areEqual((String) mutableState2.getValue(), str2);
                            // Non-short-circuit | makes both changed calls run every time, so each
                            // recomposition makes the same composer calls in the same order.
                            boolean f = composerImpl.changed(mutableState2) | composerImpl.changed(str2);
                            Object data = composerImpl.rememberedValue();
                            // The click action is rebuilt and stored only when the state or the
                            // value changed, or when the slot is still empty. Otherwise the
                            // remembered one is reused, so the row keeps the same object across
                            // recompositions.
                            if (f || data == empty) {
                                data = new ValueSetterAction2(str2, mutableState2, (byte) 6);
                                composerImpl.updateRememberedValue(data);
                            }
                            ValueProducer onClick = (ValueProducer) data;
                            MailboxPositions mailboxPositions = MailboxPositions.INSTANCE;
                            // The row position comes from forIndex with the row's index and the
                            // list size; changed & 0xe passes the scope's change bits on to
                            // selectableRow.
                            MathUtils.selectableRow(columnScope, selected, onClick, MailboxPositions.forIndex(i1, list.size(), composerImpl), null, false, null, null, null, null,
                                    CoroutineLauncher.rememberLambda(1065708364, new ConnectionLabelContent(str3, (byte) 22), composerImpl), composerImpl, changed & 0xe);
                            i1 = i3;
                        }
                    } else {
                        // Taken when shouldExecute returns false: no rows are drawn in this pass.
                        composerImpl.skipToGroupEnd();
                    }
                    return unitHolder;
                }
            case 1:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    columnScope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= ((Composer) composer).changed(columnScope) ? 4 : i;
                    }
                    boolean render = (changed & 0x13) == 18 ? false : z;
                    int i2 = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(render, i2)) {
                        for (Object next : list) {
                            int i3 = i1 + 1;
                            if (i1 < 0) {
                                AndroidHelpers.throwIndexOverflow();
                                throw null;
                            }
                            Pair2 pair = (Pair2) next;
                            String str2 = (String) pair.first;
                            String str3 = (String) pair.second;
                            boolean selected = Objects2.areEqual((String) mutableState2.getValue(), str2);
                            boolean f = composerImpl.changed(mutableState2) | composerImpl.changed(str2);
                            Object data = composerImpl.rememberedValue();
                            if (f || data == empty) {
                                // Same as id 0 except for codes 5 and 12 and the lambda key.
                                data = new ValueSetterAction2(str2, mutableState2, (byte) 5);
                                composerImpl.updateRememberedValue(data);
                            }
                            ValueProducer onClick = (ValueProducer) data;
                            MailboxPositions mailboxPositions = MailboxPositions.INSTANCE;
                            MathUtils.selectableRow(columnScope, selected, onClick, MailboxPositions.forIndex(i1, list.size(), composerImpl), null, false, null, null, null, null,
                                    CoroutineLauncher.rememberLambda(1691967134, new ConnectionLabelContent(str3, (byte) 12), composerImpl), composerImpl, changed & 0xe);
                            i1 = i3;
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unitHolder;
                }
            case 2:
                {
                    CardScope cardScope = (CardScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    cardScope.getClass();
                    // The card branch checks no scope bits: it runs unless changed & 0x11 is
                    // exactly 16, meaning bit 16 set and bit 1 clear.
                    int i2 = (changed & 0x11) != 16 ? 1 : i1;
                    int i3 = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(i2 != 0, i3)) {
                        // The list is cast without a check, so each element must be a
                        // DurationOption or reading it in the loop throws ClassCastException.
                        for (DurationOption option : (List<DurationOption>) list) {
                            int hours = option.hours;
                            // Negative hours give an empty suffix. Otherwise HashUtils.concat gets
                            // the pieces " (", hours and "h)", for 24 the pieces " (", 24 and
                            // "h)".
                            String label = hours >= 0 ? HashUtils.concat(" (", hours, "h)") : "";
                            // changedInstance compares the option object itself, so the remembered
                            // action is rebuilt when either the state or the option instance
                            // changes.
                            boolean f = composerImpl.changed(mutableState2) | composerImpl.changedInstance(option);
                            Object data = composerImpl.rememberedValue();
                            if (f || data == empty) {
                                data = new CallbackHolder(option, mutableState2, (byte) 21);
                                composerImpl.updateRememberedValue(data);
                            }
                            MenuItems.dropdownItem((ValueProducer) data, CoroutineLauncher.rememberLambda(1792956311, new ComposeLambda15(option, label, (byte) 13), composerImpl), null, false, null, null,
                                    null, null, composerImpl, 48, 1020);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unitHolder;
                }
            default:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    columnScope.getClass();
                    // Same change-bit logic as id 0, but the result goes into i2, and i2 & 0xe is
                    // what each row receives.
                    int i2 = (changed & 6) == 0 ? changed | (((Composer) composer).changed(columnScope) ? 4 : i) : changed;
                    boolean render = (i2 & 0x13) == 18 ? false : z;
                    int i3 = i2 & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(render, i3)) {
                        for (Object next : list) {
                            int i4 = i1 + 1;
                            if (i1 < 0) {
                                AndroidHelpers.throwIndexOverflow();
                                throw null;
                            }
                            Pair2 pair = (Pair2) next;
                            String str2 = (String) pair.first;
                            String str3 = (String) pair.second;
                            boolean selected = Objects2.areEqual((String) mutableState2.getValue(), str2);
                            boolean f = composerImpl.changed(mutableState2) | composerImpl.changed(str2);
                            Object data = composerImpl.rememberedValue();
                            if (f || data == empty) {
                                // Codes 4 and 11, with its own lambda key, set this branch apart
                                // from ids 0 and 1.
                                data = new ValueSetterAction2(str2, mutableState2, (byte) 4);
                                composerImpl.updateRememberedValue(data);
                            }
                            ValueProducer onClick = (ValueProducer) data;
                            MailboxPositions mailboxPositions = MailboxPositions.INSTANCE;
                            MathUtils.selectableRow(columnScope, selected, onClick, MailboxPositions.forIndex(i1, list.size(), composerImpl), null, false, null, null, null, null,
                                    CoroutineLauncher.rememberLambda(-609750909, new ConnectionLabelContent(str3, (byte) 11), composerImpl), composerImpl, i2 & 0xe);
                            i1 = i4;
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unitHolder;
                }
        }
    }
}
