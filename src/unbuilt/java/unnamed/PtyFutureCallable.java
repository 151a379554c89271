/*
 * ValueProducer that hands its CompletableFuture to one of two static ShizukuPtyUserService
 * helpers chosen by kind: 0 uses completeWithUnit, any other value completeWithUnitFuture, and the
 * helper's result is returned.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

import sh.haven.core.local.ShizukuPtyUserService;

public final class PtyFutureCallable implements ValueProducer {
   public final byte kind;
   public final CompletableFuture future;

   public PtyFutureCallable(CompletableFuture future, byte kind) {
      this.kind = kind;
      this.future = future;
   }

   @Override
   public final Object produce() {
      CompletableFuture future = this.future;
      switch (this.kind) {
         case 0:
            return ShizukuPtyUserService.completeWithUnit(future);
         default:
            return ShizukuPtyUserService.completeWithUnitFuture(future);
      }
   }
}
