/*
 * A FileBase built for a given File, adding nothing beyond the superclass constructor.
 */
package unnamed;

import java.io.File;

public final class FileSource extends FileBase {
   public FileSource(File file) {
      super(file);
   }
}
