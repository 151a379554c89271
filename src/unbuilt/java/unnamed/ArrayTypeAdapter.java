/*
 * JSON adapter for arrays. Reading collects each element through the component adapter into a
 * list, then copies the list into an array of the component type. Writing emits every element in
 * index order. A JSON null and a null array map to each other in both directions.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class ArrayTypeAdapter extends ValueAdapter {
    public static final ArrayAdapterFactory FACTORY = new ArrayAdapterFactory();
    public final RuntimeTypeWrapper componentAdapter;
    public final Class componentType;

    public ArrayTypeAdapter(JsonContext jsonContext, ValueAdapter valueAdapter, Class cls) {
        // Wraps the element adapter together with the context and the component class. Reads call
        // the wrapper's delegate directly, while writes go through the wrapper itself.
        this.componentAdapter = new RuntimeTypeWrapper(jsonContext, valueAdapter, cls);
        this.componentType = cls;
    }

    @Override
    public final Object read(JsonInput jsonReader) throws MalformedURLException, UnknownHostException, JsonReadException {
        if (jsonReader.peek() == JsonTokenKind.NULL) {
            jsonReader.nextNull();
            return null;
        }
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // Elements are gathered in a list first, because the array size is unknown until
            // endArray.
            arrayList.add(this.componentAdapter.delegate.read(jsonReader));
        }
        jsonReader.endArray();
        int size = arrayList.size();
        Class<?> componentType = this.componentType;
        // A primitive component needs Array.set to unbox each element, because toArray only fills
        // Object arrays; an int component yields an int[]. A null element makes Array.set throw
        // here.
        if (componentType.isPrimitive()) {
            Object objNewInstance = Array.newInstance(componentType, size);
            for (int i = 0; i < size; i++) {
                Array.set(objNewInstance, i, arrayList.get(i));
            }
            return objNewInstance;
        }
        // Reference types are copied into a typed array of exact size, so a String component
        // yields a String[].
        return arrayList.toArray((Object[]) Array.newInstance(componentType, size));
    }

    @Override
    public final void write(JsonOutput jsonWriter2, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter2.nullValue();
            return;
        }
        jsonWriter2.beginArray();
        // Array.getLength and Array.get work on both primitive and object arrays, boxing primitive
        // elements as they are read.
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.componentAdapter.write(jsonWriter2, Array.get(obj, i));
        }
        jsonWriter2.endArray();
    }
}
