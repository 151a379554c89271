package unnamed;

public interface ChangeListener extends BaseListener {

    /**
     * Adds this callback to those inherited from BaseListener.
     */
    void onEvent(RequestParams params);
}
