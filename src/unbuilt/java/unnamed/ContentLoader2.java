/*
 * Final FlowConverter subclass that adds no members of its own.
 */
package unnamed;

public final class ContentLoader2 extends FlowConverter {}
