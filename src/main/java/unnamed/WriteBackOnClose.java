/*
 * Close listener for a descriptor backed by a local cache file. On a clean close it passes the
 * file's directory and name, with the remote name and path, to the factory's writeBack. In every
 * case it deletes the cache file afterwards. Write-back errors are logged and not rethrown.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class WriteBackOnClose implements ParcelFileDescriptor.OnCloseListener {
    public final File cacheFile;
    public final String rcloneRemote;
    public final String rclonePath;
    public final FileSystemFactory resolver;

    public WriteBackOnClose(FileSystemFactory fileSystemFactory, File file, String str, String str2) {
        this.resolver = fileSystemFactory;
        this.cacheFile = file;
        this.rcloneRemote = str;
        this.rclonePath = str2;
    }

    @Override // android.os.ParcelFileDescriptor.OnCloseListener
    public final void onClose(IOException iOException) {
        FileSystemFactory fileSystemFactory = this.resolver;
        String remote = this.rcloneRemote;
        String path = this.rclonePath;
        File file = this.cacheFile;
        // A non-null exception means the descriptor closed abnormally, so nothing is written back.
        if (iOException == null) {
            try {
                String parent = file.getParent();
                // a missing parent directory aborts the write-back
                parent.getClass();
                String name = file.getName();
                fileSystemFactory.writeBack(parent, name, remote, path);
            } catch (Exception e) {
                Log.e("HavenDocProvider", Strings.formatMessage("Rclone write-back failed: ", remote, ":", path), e);
            }
        }
        // Runs on both paths, so after a failed write-back the local copy is gone as well.
        file.delete();
    }
}
