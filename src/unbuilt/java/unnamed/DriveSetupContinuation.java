/*
 * Suspension frame for SftpViewModel.setupDrive. The fields hold the call's saved locals and step.
 * Resuming stores the result, sets labelState's top bit, and re-enters setupDrive with null
 * arguments, passing this frame.
 */
package unnamed;

import java.util.List;

public final class DriveSetupContinuation extends ContinuationImpl3 {
    public ProtocolType options;
    public String devicePath;
    public String profile;
    public String mountPoint;
    public String busId;
    public int step;
    public Object result;
    public int labelState;
    public final SftpViewModel owner;

    public DriveSetupContinuation(SftpViewModel sftpViewModel, ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = sftpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        List list = SftpViewModel.DEFAULT_PATHS;
        return owner.setupDrive(null, null, null, null, this);
    }
}
