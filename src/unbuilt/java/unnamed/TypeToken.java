/*
 * Wraps a reflected Type after normalising it with CoroutineScopeProvider.j, and keeps its raw
 * class and a cached hash so tokens can serve as map keys. Equality compares the stored types
 * through CoroutineScopeProvider.o.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeToken(Type type) {
        // A null type fails here with NullPointerException before any other work is done.
        Objects.requireNonNull(type);
        this.type = CoroutineScopeProvider.j(type);
        this.rawType = CoroutineScopeProvider.r(this.type);
        // The hash is computed once from the normalised type; tokens that equals accepts must
        // produce the same value here.
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypeToken) {
            Type otherType = ((TypeToken) obj).type;
            if (CoroutineScopeProvider.o(this.type, otherType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return CoroutineScopeProvider.C(this.type);
    }
}
