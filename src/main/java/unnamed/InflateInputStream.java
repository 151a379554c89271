package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/** The bzip2 decompressing stream (commons-compress) under the name the channel messages use. */
public final class InflateInputStream extends BZip2CompressorInputStream {
    public InflateInputStream(InputStream in) throws IOException {
        super(in);
    }
}
