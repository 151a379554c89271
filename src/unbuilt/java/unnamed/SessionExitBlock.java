/*
 * Suspend-lambda class whose variant byte picks one of four bodies: matching keyed entries against
 * selected keys, pairing a string with a map, logging an output flow error, or filtering a set by
 * a query. invoke builds a fresh instance of the same variant, stores its arguments in firstArg
 * and secondArg, and runs invokeSuspend at once with the unit value. Every body first passes the
 * resume result to AppUtils2.throwIfError before using the stored arguments.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;

public final class SessionExitBlock extends ContinuationImpl3 implements TriFunction {
    public Object firstArg;
    // Selects which of the shared lambda bodies this instance runs
    public final byte variant;
    public Object secondArg;

    /**
     * Variant 2 keeps its SessionOutput in secondArg, so the error argument later goes into
     * firstArg instead.
     */
    public SessionExitBlock(SessionOutput output, Continuation continuation) {
        super(3, continuation);
        variant = 2;
        secondArg = output;
    }

    public SessionExitBlock(int arity, Continuation continuation, byte variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Each case copies its arguments into a new instance of the same variant, so this
        // instance's fields are left untouched; only variant 2 reads one of them, its
        // SessionOutput.
        byte variant = this.variant;
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (variant) {
            case 0: {
                List entries = (List) first;
                List selected = (List) second;
                Continuation continuation = (Continuation) third;
                SessionExitBlock block = new SessionExitBlock(3, continuation, (byte) 0);
                block.firstArg = entries;
                block.secondArg = selected;
                return block.invokeSuspend(unit);
            }
            case 1: {
                String str = (String) first;
                Map map = (Map) second;
                Continuation continuation = (Continuation) third;
                SessionExitBlock block = new SessionExitBlock(3, continuation, (byte) 1);
                block.firstArg = str;
                block.secondArg = map;
                return block.invokeSuspend(unit);
            }
            case 2: {
                // The first argument is ignored; the new block inherits this instance's
                // SessionOutput, and the call returns unit whatever invokeSuspend produces.
                Throwable error = (Throwable) second;
                Continuation continuation = (Continuation) third;
                SessionExitBlock block = new SessionExitBlock((SessionOutput) secondArg, continuation);
                block.firstArg = error;
                block.invokeSuspend(unit);
                return unit;
            }
            default: {
                Set set = (Set) first;
                String query = (String) second;
                Continuation continuation = (Continuation) third;
                SessionExitBlock block = new SessionExitBlock(3, continuation, (byte) 3);
                block.firstArg = (Set) set;
                block.secondArg = query;
                return block.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                Iterable entries = (List) this.firstArg;
                Iterable selected = (List) this.secondArg;
                AppUtils2.throwIfError(result);
                ArrayList keys = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(selected, 10));
                for (KeyHolder holder : (Iterable<KeyHolder>) selected) {
                    keys.add(holder.key);
                }
                // Keys go into a set, so duplicates in selected collapse and each entry check
                // below is a set membership test.
                Set keySet = UtilsKt.toSet(keys);
                ArrayList matching = new ArrayList<>();
                // Entries keep their own order: entries (a,1), (b,2), (c,3) with selected keys c
                // and a yield the pairs (a,1) then (c,3).
                for (Object item : entries) {
                    if (keySet.contains(((KeyValueEntry) item).key)) {
                        matching.add(item);
                    }
                }
                ArrayList pairs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(matching, 10));
                for (KeyValueEntry entry : (ArrayList<KeyValueEntry>) matching) {
                    String key = entry.key;
                    String value = entry.value;
                    pairs.add(new Pair2(key, value));
                }
                return pairs;
            }
            case 1: {
                String str = (String) this.firstArg;
                Map map = (Map) this.secondArg;
                AppUtils2.throwIfError(result);
                // Variant 1 only repackages its two stored arguments as a Pair2 of the string and
                // the map.
                return new Pair2(str, map);
            }
            case 2: {
                Throwable error = (Throwable) this.firstArg;
                AppUtils2.throwIfError(result);
                // Errors from an output already marked closed are dropped silently; otherwise the
                // error is logged with the output's name and its stack trace.
                if (!((SessionOutput) this.secondArg).closed) {
                    Log.e("ReticulumSession", "Output flow error for ".concat(((SessionOutput) this.secondArg).name), error);
                }
                return UnitHolder.INSTANCE;
            }
            default: {
                Set set = (Set) this.firstArg;
                String query = (String) this.secondArg;
                AppUtils2.throwIfError(result);
                Set matches;
                // A null query yields the shared empty set without filtering; otherwise the set is
                // filtered by a predicate built from the query, mapped, and collected into a new
                // set.
                if (query == null) {
                    matches = EmptySetHolder.INSTANCE;
                } else {
                    IterableSequence sequence = UtilsKt.asSequence((Iterable) set);
                    StringLambda predicate = new StringLambda(query, (byte) 5);
                    FilterSequence filtered = new FilterSequence(sequence, true, predicate);
                    SharedLambda mapper = new SharedLambda((byte) 23);
                    matches = SequenceUtils.toSet(new MappedSequence(filtered, mapper));
                }
                return matches;
            }
        }
    }
}
