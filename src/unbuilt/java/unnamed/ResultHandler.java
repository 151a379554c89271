/*
 * Callback that receives a menu and a result payload.
 */
package unnamed;

public interface ResultHandler {
    void handleResult(MenuBase menu, ResultPayload payload);
}
