/*
 * Three configuration categories; ordinals follow the declared order, Packages first.
 */
package unnamed;

public enum ConfigCategory {
    Packages,
    VncConfig,
    Marker
}
