package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import sh.haven.core.local.ShizukuPtyUserService;

/**
 * The kinds of the merged runnable that the Shizuku user service uses (the first commit's full
 * class, with its other kinds, waits in src/unbuilt): kind 11 copies a stream to another, closes
 * both and runs the end callback.
 */
public final class DispatchTask2 implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ShizukuPtyUserService.runPump((InputStream) first, (Action0) second, (OutputStream) third);
                return;
            default:
                throw new IllegalStateException("DispatchTask2 kind " + kind);
        }
    }
}
