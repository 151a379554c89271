/*
 * Marker interface: adds no members to ListenerBase.
 */
package unnamed;

public interface SettingsListener extends ListenerBase {
}
