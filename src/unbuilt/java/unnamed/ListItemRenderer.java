/*
 * Item content for a lazy list of monitor rows. For an index it takes the item, works out whether
 * that row is selected and which name to show, remembers three callbacks, and hands everything to
 * DispatcherKey.renderItem.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListItemRenderer implements FourArgFunction {
    public final List items;
    public final MonitorViewModel viewModel;
    public final Context context;
    public final String key;
    public final CallbackHolder callbackHolder;
    public final MutableState selectedId;
    public final ValueHolder5 selectedName;

    public ListItemRenderer(List list, MonitorViewModel monitorViewModel, Context context, String str, CallbackHolder callbackHolder, MutableState mutableState2, ValueHolder5 valueHolder5) {
        this.items = list;
        this.viewModel = monitorViewModel;
        this.context = context;
        this.key = str;
        this.callbackHolder = callbackHolder;
        this.selectedId = mutableState2;
        this.selectedName = valueHolder5;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        int i;
        // Builds the change bits. If the caller left the item scope's slot undecided, it is
        // compared now (4 changed, 2 same); the index in the next slot is handled the same way (32
        // or 16).
        if ((iIntValue2 & 6) == 0) {
            i = (((Composer) composer).changed(itemScope) ? 4 : 2) | iIntValue2;
        } else {
            i = iIntValue2;
        }
        if ((iIntValue2 & 48) == 0) {
            i |= ((Composer) composer).changed(iIntValue) ? 32 : 16;
        }
        Composer composerImpl = (Composer) composer;
        // The body is skipped only when the force bit is clear and the packed bits report both
        // inputs unchanged.
        if (composerImpl.shouldExecute((i & 147) != 146, i & 1)) {
            // The index goes straight into the list, so an index outside items throws.
            MonitorItem monitorItem = (MonitorItem) this.items.get(iIntValue);
            composerImpl.startReplaceGroup(-1049960404);
            MutableState mutableState2 = this.selectedId;
            Long l = (Long) mutableState2.getValue();
            long j = monitorItem.id;
            boolean z;
            // A row is selected only when selectedId holds a value equal to this item's id; a null
            // selection matches no row.
            if (l == null || l.longValue() != j) {
                z = false;
            } else {
                z = true;
            }
            String str = null;
            // The name is taken only for the selected row, and only if selectedName's pair is for
            // the same id. For example, selectedId 7 with pair (7, "db") gives "db", while pair
            // (8, "db") gives null.
            if (z) {
                ValueHolder5 valueHolder5 = this.selectedName;
                Pair2 pair2 = (Pair2) valueHolder5.getValue();
                if (pair2 != null && ((Number) pair2.first).longValue() == monitorItem.id) {
                    Pair2 pair22 = (Pair2) valueHolder5.getValue();
                    if (pair22 != null) {
                        str = (String) pair22.second;
                    }
                }
            }
            // Remembered slots are read in a fixed order, and each callback is rebuilt when one of
            // its inputs changes or its slot is empty. The select action captures the selected
            // flag, so it is rebuilt whenever the row's selection toggles.
            boolean zG = composerImpl.changed(z) | composerImpl.changedInstance(this.viewModel) | composerImpl.changedInstance(monitorItem);
            Object objP = composerImpl.rememberedValue();
            Object obj5 = ComposerEmptySlot.EMPTY;
            if (zG || objP == obj5) {
                objP = new DeferredAction2((byte) 0, this.viewModel, monitorItem, mutableState2, z);
                composerImpl.updateRememberedValue(objP);
            }
            ValueProducer valueProducer = (ValueProducer) objP;
            boolean zH = composerImpl.changedInstance(monitorItem) | composerImpl.changedInstance(this.context) | composerImpl.changed(this.key);
            Object objP2 = composerImpl.rememberedValue();
            if (zH || objP2 == obj5) {
                objP2 = new ListItemClick(this.context, this.key, monitorItem, (byte) 0);
                composerImpl.updateRememberedValue(objP2);
            }
            Function1 function1 = (Function1) objP2;
            boolean zH2 = composerImpl.changedInstance(this.callbackHolder);
            Object objP3 = composerImpl.rememberedValue();
            if (zH2 || objP3 == obj5) {
                objP3 = new ProvidedCallback(this.callbackHolder, (byte) 1);
                composerImpl.updateRememberedValue(objP3);
            }
            DispatcherKey.renderItem(monitorItem, z, str, valueProducer, function1, (Function1) objP3, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
