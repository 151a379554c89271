/*
 * Resume point for SftpViewModel.download. Its public fields give download a place to keep state
 * between suspensions. invokeSuspend stores the resumed value, sets the sign bit of label and
 * calls download again with this continuation in place of its regular arguments.
 */
package unnamed;

import java.util.List;

public final class DownloadContinuation extends ContinuationImpl3 {
    public final SftpViewModel owner;
    public Exception error;
    public Backend session;
    public SshSession file;
    public String name;
    public String path;
    public Object result;
    public int label;
    public boolean done;

    public DownloadContinuation(SftpViewModel sftpViewModel, ContinuationImpl3 completion) {
        super(completion);
        this.owner = sftpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        List emptyList = SftpViewModel.emptyList;
        return this.owner.download(null, null, null, null, false, this);
    }
}
