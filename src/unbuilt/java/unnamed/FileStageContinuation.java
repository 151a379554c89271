package unnamed;

import java.io.File;

/**
 * Saved frame for FileStager.stageFile. It keeps strings, source, target, lock, files and two
 * flags across suspensions.
 */
public final class FileStageContinuation extends ContinuationImpl3 {
    public String L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public StagingSource L$4;
    public StagingTarget L$5;
    public SuspendLock L$6;
    public String L$7;
    public File L$8;
    public File L$9;
    public File L$10;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public final FileStager this$0;

    public FileStageContinuation(FileStager fileStager, ContinuationImpl3 continuation) {
        super(continuation);
        this.this$0 = fileStager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws StagingException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders. On resumption the saved values come from
        // this frame.
        return this.this$0.stageFile(null, null, null, null, null, null, false, false, this);
    }
}
