/*
 * Immutable value pairing a non-null condition operator with a string; it reports itself as a
 * body, and equality and hashing both combine the two fields.
 */
package unnamed;

import java.util.Objects;

public final class Body implements BodyValue {
   public final ConditionValue op;
   public final String value;

   public Body(ConditionValue op, String value) {
      Objects.requireNonNull(op);
      this.op = op;
      this.value = value;
   }

   @Override
   public boolean isBody() {
      return true;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof Body) {
         Body body = (Body)other;
         // The operator is compared by reference and the value with equals.
         return this.op == body.op && this.value.equals(body.value);
      }
      return false;
   }

   @Override
   public int hashCode() {
      return this.value.hashCode() + this.op.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "Body(op=" + this.op + ", value=" + this.value + ")";
   }
}
