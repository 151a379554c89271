/*
 * An AdapterFactory that returns one fixed adapter for two exact classes and returns null for any
 * other class read from the token.
 */
package unnamed;

public final class SingleTypeAdapterFactory implements AdapterFactory {
    public final Class type;
    public final Class baseType;
    public final cv8 adapter;

    public SingleTypeAdapterFactory(Class cls, Class cls2, cv8 typeAdapter) {
        this.type = cls;
        this.baseType = cls2;
        this.adapter = typeAdapter;
    }

    @Override // unnamed.AdapterFactory
    public final cv8 create(s43 gson, lw8 typeToken) {
        Class cls = typeToken.a;
        // The comparison is by identity, so a subclass of either class is not matched.
        if (cls == this.type || cls == this.baseType) {
            return this.adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.baseType.getName() + "+" + this.type.getName() + ",adapter=" + this.adapter + "]";
    }
}
