/*
 * Flushes menuController with the inherited buffer after init when created, and clears active when
 * stopped. menuController must be set before onCreate and onDestroy, or both throw
 * NullPointerException.
 */
package unnamed;

public final class ToolbarMenuPresenter extends AbstractStringValue {

    public SshFieldReader menuController;

    public ToolbarMenuPresenter(ByteBufferReader view) {
        super(view);
    }

    @Override
    public final void onCreate() {
        init();
        this.menuController.flush((ByteBufferReader) buffer);
    }

    @Override
    public final void onDestroy() {
        this.menuController.getClass();
    }

    @Override
    public final void onStop() {
        active = false;
    }
}
