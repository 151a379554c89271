package unnamed;

/** The code's name for a double-ended queue (kotlin.collections.ArrayDeque's addLast/removeFirst/isEmpty): java.util.ArrayDeque. */
public final class WorkQueue extends java.util.ArrayDeque<Object> {
}
