package unnamed;

import java.util.ArrayDeque;

/**
 * Rate limit of the notify bridge: at most 10 posts in any 10 seconds. A refused post takes no
 * place in the window.
 */
public final class PostQueue {
    private final ArrayDeque<Long> postTimes = new ArrayDeque<>();

    /** True when a post may go out now; it is then counted in the window. */
    public final synchronized boolean tryPost() {
        long now = System.nanoTime();
        while (!postTimes.isEmpty() && now - postTimes.peekFirst() >= 10_000_000_000L) {
            postTimes.pollFirst();
        }
        if (postTimes.size() >= 10) {
            return false;
        }
        postTimes.addLast(now);
        return true;
    }
}
