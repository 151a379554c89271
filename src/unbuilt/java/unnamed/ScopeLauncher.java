/*
 * Each call to produce launches one coroutine in the owner's scope, and kind chooses the block: 0
 * runs a DispatchCoroutine2, 1 a CoroutineBlock with true, and any other value a CoroutineBlock
 * with false. The unit holder is returned after the launch call.
 */
package unnamed;

public final class ScopeLauncher implements ValueProducer {
   public final byte kind;
   public final StateHolder4 owner;

   public ScopeLauncher(StateHolder4 owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object produce() {
      byte kind = this.kind;
      UnitHolder unit = UnitHolder.INSTANCE;
      StateHolder4 owner = this.owner;
      switch(kind) {
      case 0:
         CoroutineLauncher.launch(owner.scope, null, null, new DispatchCoroutine2(owner, null, (byte)1), 3);
         break;
      case 1:
         CoroutineLauncher.launch(owner.scope, null, null, new CoroutineBlock(owner, true, null), 3);
         break;
      default:
         CoroutineLauncher.launch(owner.scope, null, null, new CoroutineBlock(owner, false, null), 3);
      }

      return unit;
   }
}
