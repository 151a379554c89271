/*
 * A Runnable that passes a PTY master and slave descriptor pair, a ProcessConnection, an int of
 * flags and the service to one of two static ShizukuPtyUserService routines. The constructor picks
 * the routine through mode. Both routines get the same five arguments in the same order, so the
 * only difference between the tasks is which routine runs.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import sh.haven.core.local.ShizukuPtyUserService;

public final class PtyTask implements Runnable
{
    public final byte mode;
    public final ParcelFileDescriptor masterFd;
    public final ParcelFileDescriptor slaveFd;
    public final ProcessConnection callback;
    public final ShizukuPtyUserService service;
    public final int flags;

    // mode 0
    public PtyTask(ParcelFileDescriptor masterFd,
            ParcelFileDescriptor slaveFd,
            ProcessConnection callback,
            int flags,
            ShizukuPtyUserService service) {
        // Taking flags before service selects mode 0, which run sends to runPtyOutput.
        this.mode = 0;
        this.masterFd = masterFd;
        this.slaveFd = slaveFd;
        this.callback = callback;
        this.flags = flags;
        this.service = service;
    }

    // mode 1
    public PtyTask(ParcelFileDescriptor masterFd,
            ParcelFileDescriptor slaveFd,
            ProcessConnection callback,
            ShizukuPtyUserService service,
            int flags) {
        // Taking service before flags selects mode 1, which run sends to runPtyInput; swapping the
        // argument order at a call site therefore switches the routine.
        this.mode = 1;
        this.masterFd = masterFd;
        this.slaveFd = slaveFd;
        this.callback = callback;
        this.service = service;
        this.flags = flags;
    }

    @Override
    public final void run() {
        // mode is final and set only to 0 or 1 by the constructors, so exactly one routine runs
        // per task.
        switch (mode) {
            case 1:
                ShizukuPtyUserService.runPtyInput(masterFd, slaveFd, callback, flags, service);
                break;
            case 0:
                ShizukuPtyUserService.runPtyOutput(masterFd, slaveFd, callback, flags, service);
                break;
        }
    }
}
