package unnamed;

import java.util.List;

/**
 * A streamed chat answer's parser: fed the body a line at a time (last marks the end of the body),
 * it gives the ChatEvents the lines complete; once done, later input gives nothing.
 */
public interface StreamParser {
    List feed(String text, boolean last);

    boolean isDone();
}
