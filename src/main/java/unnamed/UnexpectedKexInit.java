package unnamed;

/**
 * Holds no state, so every instance is equal. The fixed hash keeps hashCode consistent with
 * equals.
 */
public final class UnexpectedKexInit extends AbstractSubject implements KindFourteenEvent {
   @Override
   public final boolean equals(Object var1) {
      return this == var1 || var1 instanceof UnexpectedKexInit;
   }

   @Override
   public final int hashCode() {
      return 1771360705;
   }

   @Override
   public final String toString() {
      return "UnexpectedKexInit(description=Unexpected SSH_MSG_KEXINIT while key exchange is already in progress)";
   }
}
