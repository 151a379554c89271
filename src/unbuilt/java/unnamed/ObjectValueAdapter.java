/*
 * Reads any JSON value into plain Java values without recursion. Arrays become ArrayList, objects
 * become SynchronizedList instances treated as a Map, and scalars go through readPrimitive. read
 * holds the container being filled in a local and parks its parents on an ArrayDeque, so depth
 * costs heap instead of call stack. write emits null for null, otherwise uses the mapper's adapter
 * for the value's runtime class, and writes an empty object when that adapter is again an
 * ObjectValueAdapter.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectValueAdapter extends ValueAdapter {

    public static final ObjectAdapterFactory FACTORY = new ObjectAdapterFactory(1);
    public final JsonMapper mapper;
    /**
     * Its only use here is as the first argument to HashUtils.readNumber.
     */
    public final int nestingLimit;

    public ObjectValueAdapter(JsonMapper mapper, int i) {
        this.mapper = mapper;
        this.nestingLimit = i;
    }

    /**
     * Consumes one scalar token and picks the reader call by token ordinal: 5 string, 6 number, 7
     * boolean, 8 null. Any other ordinal goes to Checks.reportUnexpected, and null is returned if
     * that call returns.
     */
    public final Serializable readPrimitive(JsonStreamReader jsonReader, TokenKind jsonToken) throws JsonReadException {
        int ordinal = jsonToken.ordinal();
        if (ordinal == 5) {
            return jsonReader.nextString();
        }
        if (ordinal == 6) {
            return HashUtils.readNumber(this.nestingLimit, jsonReader);
        }
        if (ordinal != 7) {
            if (ordinal == 8) {
                jsonReader.nextNull();
                return null;
            }
            Checks.reportUnexpected(jsonToken, "Unexpected token: ");
            return null;
        }
        return jsonReader.nextBoolean();
    }

    @Override
    public final Object read(JsonStreamReader jsonReader) throws JsonReadException {
        Object synchronizedList;
        TokenKind jsonToken = jsonReader.peek();
        int ordinal = jsonToken.ordinal();
        // Only ordinal 0, which begins an array, and ordinal 2, which begins an object, open a
        // container. For any other token the top-level value is a scalar and is returned at once.
        if (ordinal != 0) {
            if (ordinal != 2) {
                synchronizedList = null;
            } else {
                jsonReader.beginObject();
                synchronizedList = new SynchronizedList(true);
            }
        } else {
            jsonReader.beginArray();
            synchronizedList = new ArrayList();
        }
        if (synchronizedList == null) {
            return readPrimitive(jsonReader, jsonToken);
        }
        // Stack of parent containers. The top is the container to go back to when the current one
        // closes.
        ArrayDeque arrayDeque = new ArrayDeque();
        while (true) {
            if (jsonReader.hasNext()) {
                // Inside an object the member name has to be read before the value can be peeked.
                // Array elements have no name.
                String name = synchronizedList instanceof Map ? jsonReader.nextName() : null;
                TokenKind jsonToken2 = jsonReader.peek();
                int ordinal2 = jsonToken2.ordinal();
                Object obj;
                if (ordinal2 != 0) {
                    if (ordinal2 != 2) {
                        obj = null;
                    } else {
                        jsonReader.beginObject();
                        obj = new SynchronizedList(true);
                    }
                } else {
                    jsonReader.beginArray();
                    obj = new ArrayList();
                }
                // z records whether the child is a new container, which has to become current
                // after it is attached.
                boolean z = obj != null;
                if (obj == null) {
                    obj = readPrimitive(jsonReader, jsonToken2);
                }
                // The child is attached to its parent before anything is read into it, so the
                // parent already holds the reference that later gets filled.
                if (synchronizedList instanceof List) {
                    ((List) synchronizedList).add(obj);
                } else {
                    ((Map) synchronizedList).put(name, obj);
                }
                // Descends: the parent is pushed and the child becomes current, and its members
                // are read on the next passes of the loop.
                if (z) {
                    arrayDeque.addLast(synchronizedList);
                    synchronizedList = obj;
                }
            } else {
                // Closes the JSON bracket that matches the kind of the current container.
                if (synchronizedList instanceof List) {
                    jsonReader.endArray();
                } else {
                    jsonReader.endObject();
                }
                // An empty stack means the outermost container has just closed, so it is the
                // result. Example: for [1,{"a":2}] the list is pushed when the object opens,
                // popped when it ends, and returned at the final ].
                if (arrayDeque.isEmpty()) {
                    return synchronizedList;
                }
                synchronizedList = arrayDeque.removeLast();
            }
        }
    }

    @Override
    public final void write(JsonWriter2 jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // The adapter is looked up by the value's runtime class, so a class with its own adapter
        // is written by that adapter.
        ValueAdapter jsonAdapterC = this.mapper.getAdapter(new TypeRef(obj.getClass()));
        if (!(jsonAdapterC instanceof ObjectValueAdapter)) {
            jsonAdapterC.write(jsonWriter, obj);
        } else {
            // When the lookup returns this kind of adapter, {} is written instead of calling write
            // again, which would loop without end.
            jsonWriter.beginObject();
            jsonWriter.endObject();
        }
    }
}
