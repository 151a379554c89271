/*
 * Exposes the default ComposeKeys value as a shared interface constant.
 */
package unnamed;

public interface Defaults2 {
    public static final ComposeKeys defaultConfig = ComposeKeys.DEFAULT;
}
