/*
 * Turns one conflict-dialog choice into a call on the prompt's onChoice callback. The byte id
 * picks the policy: 0 is SKIP, 1 is RESUME, 2 is OVERWRITE and 3 is RENAME. Each call also passes
 * the value that BufferScreensKt.readIsLoading reads from the shared confirmReset state, so that
 * flag is read at click time and not when the action is built.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ConflictAction implements ValueProducer {
   public final byte id;
   public final ConflictPrompt $context;
   public final MutableState $confirmReset;

   public ConflictAction(ConflictPrompt context, MutableState confirmReset, byte id) {
      this.id = id;
      this.$context = context;
      this.$confirmReset = confirmReset;
   }

   @Override
   public final Object produce() {
      byte id = this.id;
      ConflictPolicy skip = ConflictPolicy.SKIP;
      UnitHolder unit = UnitHolder.INSTANCE;
      MutableState confirmReset = this.$confirmReset;
      ConflictPrompt context = this.$context;
      switch (id) {
         case 0:
            context.onChoice.invoke(skip, BufferScreensKt.readIsLoading(confirmReset));
            return unit;
         case 1:
            context.onChoice.invoke(ConflictPolicy.RESUME, BufferScreensKt.readIsLoading(confirmReset));
            return unit;
         case 2:
            context.onChoice.invoke(ConflictPolicy.OVERWRITE, BufferScreensKt.readIsLoading(confirmReset));
            return unit;
         case 3:
            context.onChoice.invoke(ConflictPolicy.RENAME, BufferScreensKt.readIsLoading(confirmReset));
            return unit;
         // Any id outside 0 to 3 falls back to SKIP, the same as id 0.
         default:
            context.onChoice.invoke(skip, BufferScreensKt.readIsLoading(confirmReset));
            return unit;
      }
   }
}
