/*
 * Posts a byte code and a token to an opener's callback when run.
 */
package unnamed;

public final class DispatchTask3 implements Runnable {
    public final AssetFileOpener owner;
    public final byte value;
    public final Object token;

    public DispatchTask3(AssetFileOpener assetFileOpener, int i, Object obj) {
        this.owner = assetFileOpener;
        // The int is narrowed to a byte, so 300 arrives as 44.
        this.value = (byte) i;
        this.token = obj;
    }

    @Override
    public final void run() {
        ((ResultNotifier) this.owner.callback).deliver(this.value, this.token);
    }
}
