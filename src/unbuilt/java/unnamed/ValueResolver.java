/*
 * Creates ProvidedValue records that point back at this resolver and turns each provided value
 * into a StateRecord, reusing the record already held when it still fits. There are three record
 * kinds: a holder around a MutableState, a holder around a compute function, and a plain value.
 * reconcile is the step that picks between reusing a record and building a new one.
 */
package unnamed;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ValueResolver {
    public final LazyValueProvider store;

    public ProvidedValue newRecord(Object obj) {
        return new ProvidedValue(this, obj, obj == null, null, null, true);
    }

    public ValueResolver(ValueProducer valueProducer) {
        // The producer is wrapped in a LazyValueProvider, which getStore returns as this
        // resolver's StateRecord.
        this.store = new LazyValueProvider(valueProducer);
    }

    public StateRecord getStore() {
        return this.store;
    }

    // Reuses the given record while it still matches the provided value, otherwise builds a new one.
    public final StateRecord reconcile(ProvidedValue providedValue, StateRecord stateRecord) {
        // A dynamic holder is reused only when skipCache is set, and its MutableState is then
        // given the new value.
        boolean isDynamic = stateRecord instanceof DynamicValueHolder;
        StateRecord result = null;
        if (isDynamic) {
            if (providedValue.skipCache) {
                DynamicValueHolder holder = (DynamicValueHolder) stateRecord;
                result = holder;
                holder.state.setValue(providedValue.getValue());
            }
        } else {
            if (stateRecord instanceof ValueRecord) {
                // A plain record is reused only when skipCache is off, the value is lazy or
                // non-null, and it equals the held value; a null non-lazy value always gets a new
                // record.
                if ((providedValue.isLazy || providedValue.value != null) && !providedValue.skipCache) {
                    Object value = providedValue.getValue();
                    ValueRecord record = (ValueRecord) stateRecord;
                    if (Intrinsics.areEqual(value, record.value)) {
                        result = record;
                    }
                }
            } else if (stateRecord instanceof ComputedValueHolder) {
                Function1 onChange = providedValue.onChange;
                ComputedValueHolder holder = (ComputedValueHolder) stateRecord;
                // The compute function is compared by identity, so an equal but different function
                // instance gets a new holder.
                if (onChange == holder.compute) {
                    result = holder;
                }
            }
        }
        if (result == null) {
            // New records are chosen in this order: dynamic when skipCache is set, computed when
            // onChange is non-null, and a plain value otherwise.
            if (providedValue.skipCache) {
                Object obj = providedValue.value;
                SnapshotPolicy state = providedValue.state;
                // A null snapshot policy falls back to HavenUtils.defaultPolicy.
                SnapshotPolicy snapshotPolicy = state == null ? HavenUtils.defaultPolicy : state;
                MutableState mutableState = new MutableState(obj, snapshotPolicy);
                return new DynamicValueHolder(mutableState);
            }
            Function1 function1 = providedValue.onChange;
            if (function1 != null) {
                return new ComputedValueHolder(function1);
            }
            Object value = providedValue.getValue();
            return new ValueRecord(value);
        }
        return result;
    }

    public final ProvidedValue newRecordWith(Function1 onChange) {
        // The record carries only the onChange function and no value, so reconcile builds a
        // ComputedValueHolder for it.
        return new ProvidedValue(this, null, false, null, onChange, false);
    }
}
