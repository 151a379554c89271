package unnamed;

import java.util.Map;

/**
 * Maps an AnimationStateSource plus hints to a Result, and may throw checksum, reader or format
 * exceptions.
 */
public interface ResponseExecutor {
    Result execute(AnimationStateSource view, Map hints) throws ChecksumException, ReaderException, FormatException;
}
