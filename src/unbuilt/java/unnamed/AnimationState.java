/*
 * A BaseRecord subclass adding a completed flag and an integer result code.
 */
package unnamed;

public final class AnimationState extends BaseRecord {
    public boolean completed;
    public int resultCode;
}
