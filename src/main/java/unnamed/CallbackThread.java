package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's thread { } thread: once started it runs the block. */
public class CallbackThread extends Thread {
    private final Function0 block;

    public CallbackThread(Function0 block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
