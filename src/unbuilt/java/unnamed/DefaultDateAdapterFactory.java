/*
 * Adapter factory that supplies a default-style DateAdapter for java.util.Date and declines every
 * other type by returning null.
 */
package unnamed;

import java.util.Date;

public class DefaultDateAdapterFactory implements AdapterFactory {
    @Override
    public final ValueAdapter create(JsonContext context, TypeDescriptor type) {
        // The raw class must match exactly, so subclasses of Date fall through to null.
        if (type.rawClass == Date.class) {
            return new DateAdapter(DateStyles.DEFAULT);
        }
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
