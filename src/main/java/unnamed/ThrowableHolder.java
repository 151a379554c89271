package unnamed;

/**
 * Wraps a throwable so it can travel as an ordinary value. The constructor does no null check.
 */
public final class ThrowableHolder {

   public final Throwable throwable;


   public ThrowableHolder(Throwable throwable) {
      this.throwable = throwable;
   }
}
