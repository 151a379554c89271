/*
 * An Allocator subclass that declares no members of its own.
 */
package unnamed;

public final class DefaultChannelRequest extends Allocator { }
