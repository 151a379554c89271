/*
 * An Event implementation that declares no members of its own.
 */
package unnamed;

public final class NoopCompleter implements Event {
}
