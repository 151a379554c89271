/*
 * Holds the suspended state of a KeyManagerViewModel.importKey call in its fields. On resume,
 * invokeSuspend stores the result and sets the top bit of stateBits. It then calls importKey again
 * with null arguments and this frame, so the call carries on from what the fields hold rather than
 * from its parameters.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

public final class SignatureContinuation extends ContinuationFrame {
   public final KeyManagerViewModel verifier;

   public ConnectResult2 digest;

   public String token;

   public String deviceId;

   public Object result;

   public int stateBits;

   public SignatureContinuation(KeyManagerViewModel verifier, ContinuationFrame completion) {
      super(completion);
      this.verifier = verifier;
   }

   @Override
   public final Object invokeSuspend(Object $result) throws NoSuchAlgorithmException {
      this.result = $result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.verifier.importKey(null, null, this);
   }
}
