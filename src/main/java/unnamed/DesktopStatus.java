/*
 * Five desktop status values; ordinals follow declaration order, STOPPED first.
 */
package unnamed;

public enum DesktopStatus {
    STOPPED,
    INSTALLING,
    STARTING,
    RUNNING,
    ERROR
}
