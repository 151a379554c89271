/*
 * Delivers a TypefaceResult either to one AnimationStateSource or to every callback waiting in
 * CallbackRegistry under a string key.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultCallback implements Callback3 {
   public final byte kind;
   public final Object target;

   public ResultCallback(Object obj, byte b) {
      this.kind = b;
      this.target = obj;
   }

   @Override
   public final void accept(Object obj) {
      switch (this.kind) {
         case 0:
            TypefaceResult typefaceResult = (TypefaceResult)obj;
            Object result = typefaceResult;
            // A null result is replaced by TypefaceResult(-3), so the target never receives null.
            if (typefaceResult == null) {
               result = new TypefaceResult(-3);
            }

            ((AnimationStateSource)this.target).onTypefaceResult((TypefaceResult)result);
            return;
         default:
            TypefaceResult pendingResult = (TypefaceResult)obj;
            ArrayList callbacks;
            ArrayMapLong pending;
            synchronized (CallbackRegistry.lock) {
               pending = CallbackRegistry.pending;
               callbacks = (ArrayList)pending.get((String)this.target);
               if (callbacks == null) {
                  return;
               }

               // Removing the list while holding the lock means a second delivery for the same key
               // finds nothing and returns.
               pending.remove((String)this.target);
            }

            int i = 0;

            // The callbacks run in list order after the lock is released.
            while (true) {
               if (i >= callbacks.size()) {
                  return;
               }

               ((Callback3)callbacks.get(i)).accept(pendingResult);
               ++i;
            }
      }
   }
}
