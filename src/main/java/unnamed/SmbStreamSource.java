/*
 * Opens an InputStream over a file at a given byte offset, choosing the route by mode. Mode 0
 * reads through the view model's smbClient. Any other mode first gets a RootPathResolver through a
 * RootLookupBlock, then opens the path with it through a TimedCallContinuation. If the chosen
 * route is unavailable, the method reports an error message and returns null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class SmbStreamSource implements StreamSource {
    public final byte mode;
    public final SftpViewModel share;
    public final String path;

    public SmbStreamSource(SftpViewModel share, String path, byte mode) {
        this.mode = mode;
        this.share = share;
        this.path = path;
    }

    @Override
    public InputStream openStream(long offset) throws IOException {
        switch (this.mode){
            case 0:
                KeyStoreEntry source = this.share.smbClient;
                if (source != null) {
                    // A negative offset is clamped to 0, so an offset of -5 reads from the start
                    // of the file.
                    return source.open(offset > 0L ? offset : 0L, this.path);
                }
                Errors.report("SMB not connected");
                return null;
            default:
                List sharedItems = SftpViewModel.sharedItems;
                // A null resolver means root access is unavailable. In this branch the offset is
                // passed on unchanged.
                RootPathResolver resolver = (RootPathResolver) AndroidHelpers.runBlockingSafe(ContextHolder2.instance, new RootLookupBlock(this.share, null, (byte) 13));
                if (resolver != null) {
                    return (InputStream) AndroidHelpers.runBlockingSafe(ContextHolder2.instance, new TimedCallContinuation(resolver, path, offset, null, (byte) 4));
                }
                Errors.report("Root access is disabled");
                return null;
        }

    }
}
