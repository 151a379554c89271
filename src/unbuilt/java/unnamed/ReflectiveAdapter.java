/*
 * Base for a reflection-based JSON object adapter. Subclasses supply a new instance through
 * createInstance and may post-process it in finish, while the shared BoundFields maps JSON names
 * to field bindings for reading and lists the bindings to write. read builds the instance, fills
 * fields one name at a time, then hands it to finish; write emits each serialized binding inside
 * one object.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Map;

public abstract class ReflectiveAdapter extends JsonAdapter {
    public final BoundFields context;

    public ReflectiveAdapter(BoundFields context) {
        this.context = context;
    }

    public abstract Object createInstance();


    public void readField(Object target, JsonReader reader, BoundField binding) throws IllegalAccessException, MalformedURLException, UnknownHostException, JsonDataException {
        Field field = binding.field;
        // The value is read before the checks below, so the reader has moved past it even when the
        // field stays unset or an exception follows.
        Object value = binding.typeAdapter.read(reader);
        if (value == null && binding.isPrimitive) {
            return; // Primitive fields keep their default value when the JSON value is null
        }

        if (binding.isStaticFinalField) {
            String s = "Cannot set value of 'static final' " + ReflectionHelper.getAccessibleObjectDescription(field, false);
            throw new DecodeException(s);
        }
        field.set(target, value);
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, JsonDataException {
        // A JSON null is consumed and yields null without calling createInstance.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        Object instance = this.createInstance();
        Map boundFields = context.deserializedFields;
        try {
            reader.beginObject();
            while(reader.hasNext()) {
                String name = reader.nextName();
                BoundField binding = (BoundField)boundFields.get(name);
                // Names with no binding are skipped along with their value; a name that appears
                // twice is assigned again, so its last value wins.
                if(binding == null) {
                    reader.skipValue();
                }
                else {
                    this.readField(instance, reader, binding);
                }
            }
        }
        catch(IllegalStateException e) {
            // IllegalStateException thrown by the reader or a field adapter is rethrown as
            // DecodeException.
            throw new DecodeException(e);
        }
        catch(IllegalAccessException e) {
            Checks.fail("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            return null;
        }
        // endObject and finish run only when the loop ends without exception; the default finish
        // returns the instance as is.
        reader.endObject();
        return this.finish(instance);
    }

    public Object finish(Object instance) {
        return instance;
    }

    @Override
    public final void write(JsonWriter2 writer, Object value) throws IOException {
        // A null value is written as JSON null rather than an empty object.
        if(value == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        try {
            for(Object binding: this.context.serializedFields) {
                ((BoundField)binding).write(writer, value);
            }

            writer.endObject();
        }
        catch(IllegalAccessException e) {
            Checks.fail("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }
}
