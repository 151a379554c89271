/*
 * Acts as one JSON adapter whose behaviour is picked by tag. Tag 0 reads and writes a Collection
 * element by element, and tag 1 wraps another adapter and checks each decoded value against a
 * Class. Each constructor fixes the tag and what the two shared Object fields hold. read and write
 * cast those fields back by tag, so the fields must always match it.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collection;

public final class CompositeTypeAdapter extends JsonAdapter {
    /**
     * 0 for the collection form and 1 for the type-checked form; any nonzero value takes the
     * type-checked path.
     */
    public final byte tag;
    public final Object elementOrType;
    public final Object delegateOrItem;

    public CompositeTypeAdapter(ElementTypeAdapter elementAdapter, PrimitiveProvider primitiveProvider) {
        this.tag = 0;
        this.elementOrType = elementAdapter;
        this.delegateOrItem = primitiveProvider;
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, JsonDataException {
        switch (this.tag) {
            case 0:
                Collection result = null;
                if (reader.B0() == JsonToken.NULL) {
                    reader.v0();
                } else {
                    // The target collection comes from the provider. Elements read by the element
                    // adapter's delegate are added in order until G returns false, between the
                    // calls to a and m.
                    Collection collection = (Collection) ((PrimitiveProvider) this.delegateOrItem).construct();
                    reader.a();
                    while (reader.G()) {
                        collection.add(((ElementTypeAdapter) this.elementOrType).delegate.read(reader));
                    }
                    reader.m();
                    result = collection;
                }
                return result;
            default:
                Class cls = (Class) this.elementOrType;
                Object value = ((TypeMatchFactory) this.delegateOrItem).adapter.read(reader);
                // Null passes unchecked. For example, a String decoded where cls is Integer raises
                // DecodeException naming both classes and the path from F.
                if (value != null && !cls.isInstance(value)) {
                    throw new DecodeException("Expected a " + cls.getName() + " but was " + value.getClass().getName() + "; at path " + reader.F());
                }
                return value;
        }
    }

    @Override
    public final void write(JsonWriter2 writer, Object value) throws IOException {
        switch (this.tag) {
            case 0:
                Collection collection = (Collection) value;
                if (collection == null) {
                    writer.writeNull();
                    return;
                }
                writer.beginArray();
                for (Object element : collection) {
                    ((ElementTypeAdapter) this.elementOrType).write(writer, element);
                }
                writer.endArray();
                return;
            default:
                ((TypeMatchFactory) this.delegateOrItem).adapter.write(writer, value);
                return;
        }
    }

    public CompositeTypeAdapter(TypeMatchFactory factory, Class cls) {
        this.tag = (byte) 1;
        this.delegateOrItem = factory;
        this.elementOrType = cls;
    }
}
