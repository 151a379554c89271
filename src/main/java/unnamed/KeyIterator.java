package unnamed;

/**
 * Kotlin's {@link kotlin.sequences.Sequence} under the name the sequence files use (MultiplexerCommands
 * kind 3 takes its iterator; LimitedSequence, SortedIterable, MultiSourceIterable2 implement it).
 */
public interface KeyIterator extends kotlin.sequences.Sequence {
}
