/*
 * Subclasses turn a client request and connect attempt into an ActionResult.
 */
package unnamed;

public abstract class ActionProducer {
   public abstract ActionResult produce(ClientRequest request, ConnectAttempt attempt);
}
