/*
 * Pairs a Deflater at compression level 5 with an Inflater, both created fresh for each instance.
 */
package unnamed;

import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class ZlibHolder {
    public final Deflater deflater = new Deflater(5);
    public final Inflater inflater = new Inflater();
}
