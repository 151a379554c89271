package unnamed;

import androidx.compose.runtime.ComputedValueHolder;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ValueHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's composition locals (runtime's compositionLocalOf / staticCompositionLocalOf): kind 0 is a
 * static local, kind 1 a dynamic one compared by structural equality. {@link #alias} names one of
 * the library's locals under an app holder's field: where nothing provides the alias, it reads the
 * current value of the library local (through {@code view}, where the callers read it under an app
 * name that hands on to the library's value, as DensityConverter does).
 */
public class CompositionKey extends LocalKey {
    private final byte kind;
    private final CompositionLocal target;
    private final Function1 view;

    public CompositionKey(Function0 defaultFactory, byte kind) {
        super(defaultFactory);
        this.kind = kind;
        this.target = null;
        this.view = null;
    }

    private CompositionKey(CompositionLocal target, Function1 view) {
        super(() -> null);
        this.kind = 0;
        this.target = target;
        this.view = view;
    }

    public static CompositionKey alias(CompositionLocal target) {
        return new CompositionKey(target, null);
    }

    public static CompositionKey alias(CompositionLocal target, Function1 view) {
        return new CompositionKey(target, view);
    }

    @Override
    public ValueHolder getDefaultValueHolder$runtime() {
        if (target == null) {
            return super.getDefaultValueHolder$runtime();
        }
        return new ComputedValueHolder(scope -> {
            Object value = ((CompositionLocalAccessorScope) scope).getCurrentValue(target);
            return view == null ? value : view.invoke(value);
        });
    }

    @Override
    public ProvidedValue defaultProvidedValue$runtime(Object value) {
        if (kind == 1) {
            return new ProvidedValue(this, value, value == null, SnapshotStateKt.structuralEqualityPolicy(), null, null, true);
        }
        return new ProvidedValue(this, value, value == null, null, null, null, false);
    }
}
