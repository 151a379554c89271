/*
 * Resumption object for ConsentManager.requestClientPairing2: invokeSuspend stores the result,
 * sets the label's sign bit and re-enters that method with null and zero arguments plus itself.
 * This class never reads or writes any of its other fields.
 */
package unnamed;

public final class MultiFieldResumeContinuation extends ContinuationImpl3 {
   public String firstText;
   public String secondText;
   public Object firstValue;
   public ValueHolder7 holder;
   public ConsentRequest firstRequest;
   public ConsentRequest secondRequest;
   public AuthState firstAuthState;
   public LockState lock;
   public Object secondValue;
   public PasskeyAuthenticator authenticator;
   public AuthState secondAuthState;
   public char savedChar;
   public long savedLong;
   public Object result;
   public int label;
   public final ConsentManager manager;

   public MultiFieldResumeContinuation(ConsentManager manager, ContinuationImpl3 completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.manager.requestClientPairing2(null, null, 0L, this);
   }
}
