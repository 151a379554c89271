package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Compose's state factories under their shrunk name: L is mutableStateOf, T is rememberUpdatedState. Each
 * answers an r25 that hands every call on to the real state, so snapshot reads and writes are Compose's.
 */
public final class lv3 {
    private lv3() {
    }

    public static <T> r25<T> L(T value) {
        return new Handle<>(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    @SuppressWarnings("unchecked")
    public static <T> r25<T> T(T value, Composer composer) {
        State<T> state = SnapshotStateKt.rememberUpdatedState(value, composer, 0);
        return new Handle<>((MutableState<T>) state);
    }

    /** A given Compose state as an r25, every call handed on to it. */
    @SuppressWarnings("unchecked")
    public static <T> r25<T> of(MutableState<T> state) {
        return state instanceof r25 ? (r25<T>) state : new Handle<>(state);
    }

    private static final class Handle<T> implements r25<T> {
        private final MutableState<T> state;

        Handle(MutableState<T> state) {
            this.state = state;
        }

        @Override
        public T getValue() {
            return state.getValue();
        }

        @Override
        public void setValue(T value) {
            state.setValue(value);
        }

        @Override
        public T component1() {
            return state.component1();
        }

        @Override
        public Function1<T, Unit> component2() {
            return state.component2();
        }
    }
}
