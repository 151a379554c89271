package unnamed;

import java.io.IOException;

/**
 * An element of a JSON tree.
 */
public abstract class JsonElement {

  /**
   * Returns a copy of this element. The default implementation returns JsonNull.INSTANCE.
   */
  public JsonElement deepCopy() {
    // Returns JsonNull.INSTANCE rather than this. A subclass holding a value must override it, or
    // its copies lose their content.
    return JsonNull.INSTANCE;
  }

  public boolean getAsBoolean() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public double getAsDouble() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  /**
   * Returns this element as a {@link JsonArray}.
   */
  public final JsonArray getAsJsonArray() {
    if (this instanceof JsonArray) {
      return (JsonArray) this;
    }
    // Non-arrays are handed to fail with this message. The null return is reached only if fail
    // returns normally.
    RuntimeExtensionsKt.fail(this, "Not a JSON Array: ");
    return null;
  }

  /**
   * Returns this element as a {@link JsonObject}.
   */
  public final JsonObject getAsJsonObject() {
    if (this instanceof JsonObject) {
      return (JsonObject) this;
    }
    RuntimeExtensionsKt.fail(this, "Not a JSON Object: ");
    return null;
  }

  /**
   * Returns this element as a {@link JsonPrimitive}.
   */
  public final JsonPrimitive getAsJsonPrimitive() {
    if (this instanceof JsonPrimitive) {
      return (JsonPrimitive) this;
    }
    RuntimeExtensionsKt.fail(this, "Not a JSON Primitive: ");
    return null;
  }

  /**
   * Scalar accessors throw UnsupportedOperationException naming the runtime class, unless a
   * subclass overrides them.
   */
  public int getAsInt() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public String getAsString() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  @Override public final String toString() {
    try {
      StringBuilder sb = new StringBuilder();
      JsonWriter2 writer = new JsonWriter2(new StringBuilderWriter(sb));
      writer.indent = 1;
      TypeAdapters.jsonElementAdapter.write(writer, this);
      return sb.toString();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}
