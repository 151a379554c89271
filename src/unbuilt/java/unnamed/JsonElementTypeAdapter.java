/*
 * Converts between JSON text and a tree of JsonElement values. Reading returns the element a
 * JsonTreeReader already holds; for other readers it builds the tree in a loop with an explicit
 * stack of open containers instead of recursion. Writing recurses through arrays and objects and
 * writes null and JsonNull alike as a JSON null. The constructor is private, so outside code uses
 * INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class JsonElementTypeAdapter extends JsonAdapter {
  public static final JsonElementTypeAdapter INSTANCE = new JsonElementTypeAdapter();

  private JsonElementTypeAdapter() {
  }

  /**
   * Maps a scalar token by ordinal: 5 a string, 6 a number kept as its text inside a LazyNumber, 7
   * a boolean, 8 a null that is consumed and answered with JsonNull.a. Any other token goes to
   * Checks.v with an unexpected-token message, and null comes back only if that call returns.
   */
  public static JsonElement readPrimitive(JsonReader reader, JsonToken token) {
    switch (token.ordinal()) {
      case 5:
        return new JsonPrimitive(reader.z0());
      case 6:
        String text = reader.z0();
        return new JsonPrimitive(new LazyNumber(text));
      case 7:
        return new JsonPrimitive(Boolean.valueOf(reader.Y()));
      case 8:
        reader.v0();
        return JsonNull.a;
      default:
        Checks.v(token, "Unexpected token: ");
        return null;
    }
  }

  @Override
  public final Object read(JsonReader reader) throws JsonDataException {
    // A tree reader already holds parsed elements: for any token that starts a value, the element
    // from O0 is returned, with H0 called after taking it.
    if (reader instanceof JsonTreeReader) {
      JsonTreeReader treeReader = (JsonTreeReader) reader;
      JsonToken token = treeReader.B0();
      // Names, container ends and the document end cannot start an element and are reported
      // through Checks.j.
      if (token != JsonToken.NAME && token != JsonToken.END_ARRAY && token != JsonToken.END_OBJECT && token != JsonToken.END_DOCUMENT) {
        JsonElement jsonElement = (JsonElement) treeReader.O0();
        treeReader.H0();
        return jsonElement;
      }
      Checks.j("Unexpected ", token, " when reading a JsonElement.");
      return null;
    }

    JsonToken token = reader.B0();
    int ordinal = token.ordinal();
    JsonElement current;
    // Ordinal 0 opens an array and 2 an object, after a or g consumes the opening; any other token
    // is a scalar and is read directly.
    if (ordinal == 0) {
      reader.a();
      current = new JsonArray();
    } else if (ordinal == 2) {
      reader.g();
      current = new JsonObject();
    } else {
      current = null;
    }
    if (current == null) {
      return readPrimitive(reader, token);
    }
    // Holds the parents of the current container, so deep nesting grows this deque rather than the
    // call stack.
    ArrayDeque arrayDeque = new ArrayDeque();
    while (true) {
      // While G reports more entries, one value is read; inside an object its member name is read
      // first with i0.
      if (reader.G()) {
        String name = current instanceof JsonObject ? reader.i0() : null;
        JsonToken valueToken = reader.B0();
        int valueOrdinal = valueToken.ordinal();
        JsonElement child;
        if (valueOrdinal == 0) {
          reader.a();
          child = new JsonArray();
        } else if (valueOrdinal == 2) {
          reader.g();
          child = new JsonObject();
        } else {
          child = null;
        }

        boolean isContainer = child != null;
        if (child == null) {
          child = readPrimitive(reader, valueToken);
        }
        // The child is attached before descending, so the parent already contains it while the
        // child's own entries are filled in.
        if (current instanceof JsonArray) {
          ((JsonArray) current).add(child);
        } else {
          ((JsonObject) current).i(name, child);
        }
        // A container becomes the new current element with its parent pushed; a scalar stays
        // attached and the loop continues in the same container.
        if (isContainer) {
          arrayDeque.addLast(current);
          current = child;
        }
      } else {
        // With no entries left, the end is consumed with m for an array or s for an object. For
        // [1,{}]: 1 is added, the object is added and entered, its end returns to the array, the
        // array's end finds the stack empty and the array is returned.
        if (current instanceof JsonArray) {
          reader.m();
        } else {
          reader.s();
        }
        if (arrayDeque.isEmpty()) {
          return current;
        }
        current = (JsonElement) arrayDeque.removeLast();
      }
    }
  }

  /**
   * Null and JsonNull both go to E and write nothing more.
   */
  public final void write(JsonWriter2 jsonWriter, JsonElement jsonElement) throws IOException {
    if (jsonElement == null || (jsonElement instanceof JsonNull)) {
      jsonWriter.E();
      return;
    }
    if (jsonElement instanceof JsonPrimitive) {
      JsonPrimitive asJsonPrimitive = jsonElement.getAsJsonPrimitive();
      Serializable serializable = asJsonPrimitive.a;
      // A Number payload is written through j, a Boolean through getAsBoolean, and any other
      // payload as a string.
      if (serializable instanceof Number) {
        jsonWriter.a0(asJsonPrimitive.j());
        return;

      } else if (serializable instanceof Boolean) {
        jsonWriter.d0(asJsonPrimitive.getAsBoolean());
        return;
      } else {
        jsonWriter.c0(asJsonPrimitive.getAsString());
        return;
      }
    }
    if (jsonElement instanceof JsonArray) {
      jsonWriter.g();
      // Elements are written in list order by recursive calls, so nesting depth here is bounded by
      // the call stack.
      Iterator it = ((ArrayList) jsonElement.getAsJsonArray().a).iterator();
      while (it.hasNext()) {
        write(jsonWriter, (JsonElement) it.next());
      }
      jsonWriter.m();
      return;
    }
    if (jsonElement instanceof JsonObject) {
      jsonWriter.j();
      // Members are written in the map's iteration order, each name through y followed by its
      // value.
      Iterator it2 = ((MapViewSet) jsonElement.getAsJsonObject().a.entrySet()).iterator();
      while (((MapViewIterator) it2).hasNext()) {
        Map.Entry entry = ((MapViewIterator) it2).a();
        jsonWriter.y((String) entry.getKey());
        write(jsonWriter, (JsonElement) entry.getValue());
      }
      jsonWriter.s();
      return;
    }
    // Any other JsonElement subtype is reported with its class through Unreachable.f.
    Unreachable.f(jsonElement.getClass(), "Couldn't write ");
  }

  @Override
  public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
    write(jsonWriter2, (JsonElement) obj);
  }
}
