/*
 * Empty JNA Library interface that declares no native functions.
 */
package unnamed;

import com.sun.jna.Library;

public interface NativeBindings extends Library {}
