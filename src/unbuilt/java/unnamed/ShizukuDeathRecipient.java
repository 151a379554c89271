/*
 * Reacts to the death of a remote binder by making one static call into the Shizuku library.
 */
package unnamed;

import android.os.IBinder;

import rikka.shizuku.Shizuku;

public final class ShizukuDeathRecipient implements IBinder.DeathRecipient {
    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        Shizuku.b();
    }
}
