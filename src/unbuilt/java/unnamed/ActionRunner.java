/*
 * Produces a value on demand by calling refresh on the target controller and returning the unit
 * instance. Both kind values take the same path.
 */
package unnamed;

public final class ActionRunner implements ValueProducer {
   public final byte kind;
   public final Controller target;

   public ActionRunner(Controller target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object produce() {
      UnitHolder unit = UnitHolder.INSTANCE;
      Controller target = this.target;
      switch (this.kind) {
         case 0:
            target.refresh();
            return unit;
         default:
            target.refresh();
            return unit;
      }
   }
}
