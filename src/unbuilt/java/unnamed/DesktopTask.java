/*
 * Abstract task base that joins three interfaces; subclasses supply execute.
 */
package unnamed;

public abstract class DesktopTask implements TaskContract, TaskNode, TaskMarker {
    public abstract void execute();
}
