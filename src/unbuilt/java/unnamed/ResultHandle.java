/*
 * Handle to a result that can be copied, invoked, cancelled and queried.
 */
package unnamed;

public interface ResultHandle {
    ResultHandle copy();

    ResultValue getResult();

    boolean invoke();

    void cancel();

    ConnectResult getFallback();

    ConnectResult getOutcome();
}
