/*
 * Produces call identifiers by incrementing the shared counter box and appending the new count to
 * a prefix chosen by mode: mode 0 uses the ollama prefix and any other mode uses the gemini
 * prefix.
 */
package unnamed;

public final class CallIdGenerator implements ValueProducer {
   public final byte mode;
   public final ValueBox counter;

   public CallIdGenerator(ValueBox counter, byte mode) {
      this.mode = mode;
      this.counter = counter;
   }

   @Override
   public final Object produce() {
      int next;
      String prefix;
      switch (this.mode) {
         case 0:
            // Pre-increments, so a box holding 4 stores 5 and appends 5; generators sharing one
            // box draw from a single sequence.
            next = this.counter.value + 1;
            this.counter.value = next;
            prefix = "ollama_call_";
            break;
         default:
            next = this.counter.value + 1;
            this.counter.value = next;
            prefix = "gemini_call_";
            break;
      }
      return StringConcat.append(prefix, next);
   }
}
