/*
 * Lazy holder: createLazy stores the initializer with the UNSET sentinel, and the first get runs
 * it and caches the result.
 */
package unnamed;

public final class SynchronizedLazy implements ServiceProvider {
   /**
    * Marks a value not yet computed, so a null result from the initializer is still cached.
    */
   public static final Object UNSET = new Object();
   public volatile DependencyProvider initializer;
   public volatile Object value;

   public static ServiceProvider createLazy(DependencyProvider initializer) {
      SynchronizedLazy lazy = new SynchronizedLazy();
      lazy.value = UNSET;
      lazy.initializer = initializer;
      return lazy;
   }

   // Caches the first value from the initializer; concurrent callers may each compute it.
   @Override
   public final Object get() {
      Object current = this.value;
      if (current == UNSET) {
         DependencyProvider provider = this.initializer;
         // value is written before initializer is cleared, so a null initializer after reading
         // UNSET means another caller has already stored the value.
         if (provider == null) {
            return this.value;
         }

         current = provider.get();
         this.value = current;
         this.initializer = null;
      }

      return current;
   }
}
