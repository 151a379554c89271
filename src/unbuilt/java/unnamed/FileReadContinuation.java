/*
 * Continuation for SftpViewModel.uploadLocalFile, with fields for the remote path, file name,
 * local file and input stream. On resume it stores the result, sets the top bit of label and calls
 * the upload again with null arguments and itself.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

public final class FileReadContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final SftpViewModel viewModel;
    public String remotePath;
    public String fileName;
    public File localFile;
    public FileInputStream inputStream;

    public FileReadContinuation(SftpViewModel sftpViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = sftpViewModel;
    }

    // Stores the resumed result and re-enters the suspending upload.
    @Override
    public final Object invokeSuspend(Object obj) throws FileNotFoundException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        List cachedEntries = SftpViewModel.cachedEntries;
        return this.viewModel.uploadLocalFile(null, null, null, null, this);
    }
}
