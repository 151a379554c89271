/*
 * Continuation frame for the owner's suspending loadFile. It keeps the locals that must survive a
 * suspension. On resume it stores the result, sets the state's sign bit and calls loadFile again
 * with null arguments and itself, so the call continues from this frame.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class FileReadContinuation2 extends ContinuationImpl3 {
    public File file;
    public String filePath;
    public String key;
    public FileInputStream inputStream;
    public final SftpViewModel owner;
    public Object result;
    public int state;
    public String tempPath;
    public String token;

    public FileReadContinuation2(SftpViewModel sftpViewModel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = sftpViewModel;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) throws FileNotFoundException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadFile(null, null, null, null, null, this);
    }
}
