/*
 * Zero-argument ValueProducer that passes its stored onSave callback, item list and onExit
 * producer to ExtraKeys.submitKeys and then returns the unit instance. Because it extends
 * FunctionReferenceImpl, it also carries reflection metadata naming saveAndExit on MailScreensKt.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Function reference to saveAndExit bound to its three arguments. */
public final class SaveAndExitAction extends FunctionReferenceImpl implements ValueProducer {
   public final byte variant;
   public final ResultCallback3 onSave;
   public final List items;
   public final ValueProducer onExit;

   public SaveAndExitAction(ResultCallback3 onSave, List items, ValueProducer onExit, byte variant) {
      // The leading 0 is the reference's arity, which matches produce() taking no arguments. The
      // name and JVM signature are metadata only; produce makes its call directly.
      super(0, MailScreensKt.class, "saveAndExit", "ReorderToolbarContent$saveAndExit(Lkotlin/jvm/functions/Function1;Ljava/util/List;Lkotlin/jvm/functions/Function0;)V", 0);
      this.variant = variant;
      this.onSave = onSave;
      this.items = items;
      this.onExit = onExit;
   }

   @Override
   public final Object produce() {
      byte variant = this.variant;
      UnitHolder unit = UnitHolder.INSTANCE;
      ValueProducer onExit = this.onExit;
      List items = this.items;
      ResultCallback3 onSave = this.onSave;
      // All four branches make the identical call, so variant does not change what produce does.
      switch (variant) {
         case 0:
            ExtraKeys.submitKeys(onSave, items, onExit);
            return unit;
         case 1:
            ExtraKeys.submitKeys(onSave, items, onExit);
            return unit;
         case 2:
            ExtraKeys.submitKeys(onSave, items, onExit);
            return unit;
         default:
            ExtraKeys.submitKeys(onSave, items, onExit);
            return unit;
      }
   }
}
