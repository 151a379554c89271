package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** runtime's structural-equality policy, the default a state takes. */
public final class SnapshotDefaults implements SnapshotPolicy {
    public static final SnapshotDefaults instance = new SnapshotDefaults();

    private final SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();

    private SnapshotDefaults() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return policy.equivalent(a, b);
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return policy.merge(previous, current, applied);
    }
}
