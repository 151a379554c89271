/*
 * Adapter factory that can never produce an adapter, because create always throws AssertionError.
 */
package unnamed;

public class UninstantiableFactory implements AdapterFactory {
    private UninstantiableFactory() {
    }

    @Override
    public final JsonAdapter create(JsonMapper mapper, TypeToken typeToken) {
        throw new AssertionError("Factory should not be used");
    }

    /**
     * Ignores marker and delegates to the private constructor; this is the only public way to
     * build an instance.
     */
    public UninstantiableFactory(int marker) {
        this();
    }
}
