/*
 * Adapter whose createInstance returns, on each call, whatever the given PrimitiveProvider's get
 * yields.
 */
package unnamed;

public final class SupplierDelegate extends ReflectiveAdapter {

    public final PrimitiveProvider source;

    public SupplierDelegate(PrimitiveProvider source, AdapterContext context) {
        super(context);
        this.source = source;
    }

    @Override
    public final Object createInstance() {
        return source.get();
    }
}
