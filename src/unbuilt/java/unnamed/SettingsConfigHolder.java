/*
 * Holds one DefaultConfig created when this class is first initialized.
 */
package unnamed;

public abstract class SettingsConfigHolder {
   public static final DefaultConfig defaultConfig = new DefaultConfig(0);
}
