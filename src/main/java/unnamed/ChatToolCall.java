/*
 * Immutable value pairing a tool call's id and name with its argument JSON text, giving equality,
 * hashing and a readable string that all cover the three fields.
 */
package unnamed;

public final class ChatToolCall {
   public final String id;
   public final String name;
   public final String argumentsJson;

   public ChatToolCall(String id, String name, String argumentsJson) {
      // Calling getClass() on id and name throws NullPointerException when either is null, so
      // those two are rejected at construction.
      id.getClass();
      name.getClass();
      this.id = id;
      this.name = name;
      this.argumentsJson = argumentsJson;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ChatToolCall) {
         ChatToolCall call = (ChatToolCall)other;
         // Two calls are equal only when id, name and argumentsJson all match.
         return Objects2.areEqual(this.id, call.id) && Objects2.areEqual(this.name, call.name) && this.argumentsJson.equals(call.argumentsJson);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.argumentsJson.hashCode() + HashUtils.mix(this.id.hashCode() * 31, 31, this.name);
   }

   @Override
   public String toString() {
      StringBuilder builder = Concat.build("ChatToolCall(id=", this.id, ", name=", this.name, ", argumentsJson=");
      return HashUtils.appendTail(builder, this.argumentsJson, ")");
   }
}
