/*
 * Resolves a path to an input stream and offers a default local-file resolver.
 */
package io.github.rosemoe.sora.langs.textmate.registry.provider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import unnamed.LocalFileResolver;

@FunctionalInterface
public interface FileResolver {

  /**
   * Shared instance that every caller of `DEFAULT` sees.
   */
  FileResolver DEFAULT = new LocalFileResolver();

  InputStream resolveStreamByPath(String path);

  /**
   * The default does nothing.
   */
  default void dispose() {}

  static InputStream openFileStream(String path) {
    return openLocalFile(path);
  }

  /**
   * Returns null for directories, missing paths or files that fail to open; the caller must close
   * any stream returned.
   */
  private static InputStream openLocalFile(String path) {
    File file = new File(path);
    if (file.isFile()) {
      try {
        return new FileInputStream(file);
      } catch (FileNotFoundException e) {
        return null;
      }
    } else {
      return null;
    }
  }
}
