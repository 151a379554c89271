package unnamed;

import java.util.ArrayDeque;

/** The code's name for the deque of a guest service's last output lines: java.util.ArrayDeque. */
public final class LineQueue extends ArrayDeque<String> {
}
