package unnamed;

/** Finds the segments (characters, words, ...) of a text: their ends, starts and the next start; -1 for none. */
public interface RunSearcher {
    int rowEndAt(int offset);

    int rowStartAt(int offset);

    int nextRunStart(int offset);

    int previousRunEnd(int offset);
}
