/*
 * Moves an index one place back for kind 0, or forward for any other kind, and passes what
 * MathUtils.forIndex returns for the new index and state to the callback.
 */
package unnamed;

public final class IndexStepper implements ValueProducer {
   public final byte kind;
   public final ResultCallback3 callback;
   public final int index;
   public final CoverageSpan state;

   public IndexStepper(ResultCallback3 callback, int index, CoverageSpan state, byte kind) {
      this.kind = kind;
      this.callback = callback;
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object produce() {
      switch (this.kind) {
         case 0:
            // From index 0 this passes -1; any bounds handling is left to forIndex.
            this.callback.invoke(MathUtils.forIndex(this.index - 1, this.state));
            return UnitHolder.INSTANCE;
         default:
            this.callback.invoke(MathUtils.forIndex(this.index + 1, this.state));
            return UnitHolder.INSTANCE;
      }
   }
}
