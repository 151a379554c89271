package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

/** The bzip2 compressing stream (commons-compress) under the name the channel writer uses. */
public final class CompressingOutputStream extends BZip2CompressorOutputStream {
    public CompressingOutputStream(OutputStream out) throws IOException {
        super(out);
    }
}
