package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Holds four captured values and a kind byte; invoke runs the body chosen by kind and reads the
 * values back with the casts that body expects. A field can hold a different type for each kind,
 * so its type is fixed only by the constructor call together with the kind that call passes.
 * Partial: no kind's body is in the build yet (each waits on Compose names and the other classes
 * its body uses); the first commit's whole class waits in src/unbuilt/java/unnamed/ComposeSlotHost.java.
 */
public final class ComposeSlotHost implements TriFunction {
    /**
     * Values 0 to 20 each have their own branch in invoke; any other value, negative ones
     * included, runs the default branch.
     */
    public final byte kind;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 15, so invoke always runs renderSectionTitles. Each argument lands in the field
     * that renderSectionTitles casts it from.
     */
    public ComposeSlotHost(r25 mutableState, SnapshotStateList snapshotStateList, ValueProducer action, ValueProducer action2) {
        this.kind = (byte) 15;
        this.fourth = mutableState;
        this.first = snapshotStateList;
        this.second = action;
        this.third = action2;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        throw new IllegalArgumentException("ComposeSlotHost kind " + this.kind + " is not in the build");
    }

    /**
     * The caller chooses the kind. The r25 goes to fourth even though it is the second parameter;
     * first, second and third go to the fields of the same name.
     */
    public ComposeSlotHost(Object first, r25 mutable, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = mutable;
        this.second = second;
        this.third = third;
    }

    /**
     * Fills the same fields as the constructor above, but takes the r25 as the third parameter.
     * Overload resolution picks between them by static argument types, and both put the r25 in
     * fourth.
     */
    public ComposeSlotHost(Object first, Object second, r25 mutableState, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = mutableState;
        this.third = third;
    }

    /**
     * General form: each argument lands in the field of the same name.
     */
    public ComposeSlotHost(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
