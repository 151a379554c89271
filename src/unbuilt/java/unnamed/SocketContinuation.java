/*
 * Continuation frame for ConnectionManager.fetchResponse. It holds the host, username, path,
 * profile, command, request state, session, output and a caught exception. On resume it saves the
 * result, sets the sign bit of label, and calls fetchResponse again with itself.
 */
package unnamed;

public final class SocketContinuation extends ContinuationImpl3 {
   public String host;
   public String username;
   public String path;
   public ConnectionProfile profile;
   public String command;
   public RequestState requestState;
   public SocketSession session;
   public String output;
   public Exception failure;
   public Object result;
   public int label;
   public final ConnectionManager owner;

   public SocketContinuation(ConnectionManager owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchResponse(null, null, null, this);
   }
}
