/*
 * Declares a callback that receives a CallbackEvent through dispatch.
 */
package unnamed;

public interface ViewCallback extends CallbackBase {
    void dispatch(CallbackEvent event);
}
