package org.talrelix.terminal;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Counts the bytes written into an upload's sink and fails once they pass the store's limit:
 * four bytes per pixel for raw pixel data, the upload byte limit otherwise.
 */
public final class InlineImageProtocol$Upload$counter$1 extends OutputStream
{
    final InlineImageProtocol.Upload this$0;
    final InlineImageProtocol this$1;

    public InlineImageProtocol$Upload$counter$1(InlineImageProtocol.Upload upload, InlineImageProtocol protocol)
    {
        super();
        this.this$0 = upload;
        this.this$1 = protocol;
    }

    @Override
    public void write(int b) throws IOException
    {
        // The count is raised before the check, so the byte that crosses the limit is counted but
        // never written to the sink.
        this.this$0.setReceived(this.this$0.getReceived() + 1L);
        // The limit is computed as a long, e.g. 1000 max pixels allow 4000 raw bytes.
        if (this.this$0.getReceived() <= (this.this$0.raw ? this.this$1.store.getLimits().getMaxPixels() * (long)4 : (long)this.this$1.store.getLimits().getUploadBytes())) {
            this.this$0.getSink().write(b);
        } else {
            throw new IllegalStateException("E2BIG:pixel stream exceeds limit");
        }
    }
}
