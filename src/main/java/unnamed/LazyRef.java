package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The code's name for an injected dagger.Lazy: the value is made by its provider on the first
 * get() and the same value is returned after that.
 */
public final class LazyRef<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    private LazyRef(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    public static <T> LazyRef<T> of(Provider<T> provider) {
        return new LazyRef<>(DoubleCheck.lazy(provider));
    }

    @Override
    public T get() {
        return this.lazy.get();
    }
}
