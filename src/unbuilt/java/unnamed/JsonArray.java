/*
 * An ordered list of JSON elements that can also be read as a single scalar: the getAs accessors
 * delegate to the only element and fail unless the array holds exactly one. A null passed to
 * either add method is stored as the JsonNull instance, so the list never holds a null entry.
 * deepCopy copies each element through its own deepCopy, and equality and hashing come from the
 * backing list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable {
   public final ArrayList elements;

   public JsonArray() {
      this.elements = new ArrayList();
   }

   public JsonArray(int capacity) {
      this.elements = new ArrayList(capacity);
   }

   public final void add(JsonElement element) {
      if (element == null) {
         element = JsonNull.INSTANCE;
      }

      this.elements.add(element);
   }

   public final void add(String value) {
      JsonElement element = value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
      this.elements.add(element);
   }

   // Only a single-element array can be read as a scalar value
   public final JsonElement asSingle() {
      List list = (List)this.elements;
      int size = list.size();
      if (size == 1) {
         return (JsonElement)list.get(0);
      } else {
         // An empty array reaches this line with size 0 and a three-element array with size 3, and
         // that size goes into the message.
         Preconditions.fail(Strings.concat("Array must have size 1, but has size ", size));
         return null;
      }
   }

   @Override
   public final JsonElement deepCopy() {
      if (this.elements.isEmpty()) {
         return new JsonArray();
      } else {
         // The copy is presized to the source's size. Each child is copied through its own
         // deepCopy, so a nested JsonArray is duplicated rather than shared with the source.
         JsonArray copy = new JsonArray(this.elements.size());

         Iterator iterator;
         for(iterator = ((Iterable)this.elements).iterator(); iterator.hasNext(); copy.add(((JsonElement)iterator.next()).deepCopy())) {
         }

         return copy;
      }
   }

   @Override
   public final boolean equals(Object other) {
      return other == this || other instanceof JsonArray && ((JsonArray)other).elements.equals(this.elements);
   }

   @Override
   public final boolean getAsBoolean() {
      return this.asSingle().getAsBoolean();
   }

   @Override
   public final double getAsDouble() {
      return this.asSingle().getAsDouble();
   }

   @Override
   public final int getAsInt() {
      return this.asSingle().getAsInt();
   }

   @Override
   public final String getAsString() {
      return this.asSingle().getAsString();
   }

   public final JsonElement get(int index) {
      return (JsonElement)this.elements.get(index);
   }

   @Override
   public final int hashCode() {
      return this.elements.hashCode();
   }

   @Override
   public final Iterator iterator() {
      return this.elements.iterator();
   }
}
