/*
 * Produces a Boolean that tells whether it launched a coroutine. Depending on kind, it checks one
 * of two readiness tests on a LazyIntValue. If that test passes, it launches a ConditionalAction
 * in the scope. Kinds 0 and 2 behave the same, and so do kind 1 and any other value.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ConditionalLauncher implements ValueProducer {
    public final byte kind;

    public final LazyIntValue condition;

    public final CoroutineScope scope;

    public ConditionalLauncher(LazyIntValue condition, CoroutineScope scope, byte kind) {
        this.kind = kind;
        this.condition = condition;
        this.scope = scope;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        CoroutineScope scope = this.scope;
        LazyIntValue condition = this.condition;
        // Stays false when the test fails, so nothing is launched and the caller sees false.
        boolean equals = false;
        switch (kind) {
            case 0:
                if (condition.isPrimaryReady()) {
                    // ConditionalAction gets byte 0 when paired with the primary test and 1 with
                    // the secondary. The trailing 3 goes to launch as is.
                    CoroutineLauncher.launch(scope, null, null, new ConditionalAction(condition, null, (byte) 0), 3);
                    equals = true;
                }
                return equals;
            case 1:
                if (condition.isSecondaryReady()) {
                    CoroutineLauncher.launch(scope, null, null, new ConditionalAction(condition, null, (byte) 1), 3);
                    equals = true;
                }
                return equals;
            case 2:
                // Kind 2 repeats kind 0 exactly.
                if (condition.isPrimaryReady()) {
                    CoroutineLauncher.launch(scope, null, null, new ConditionalAction(condition, null, (byte) 0), 3);
                    equals = true;
                }
                return equals;
            default:
                // Kind 1 and every value above 2 end here.
                if (condition.isSecondaryReady()) {
                    CoroutineLauncher.launch(scope, null, null, new ConditionalAction(condition, null, (byte) 1), 3);
                    equals = true;
                }
                return equals;
        }
    }
}
