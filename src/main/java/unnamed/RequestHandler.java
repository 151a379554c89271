/*
 * A single-method contract that handles a request string, given a callback and a continuation, and
 * returns an object.
 */
package unnamed;

public interface RequestHandler {
    Object handle(String request, ResultCallback3 callback, ContinuationImpl3 continuation);
}
