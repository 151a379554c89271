package unnamed;

import java.io.Serializable;

/**
 * Every method takes a continuation and may finish later rather than return its value at once.
 */
public interface RequestHandler2 {
    Object findString(String str, ContinuationImpl3 continuationImpl3);

    Object findValue(String str, ContinuationImpl3 continuationImpl3);

    Serializable openStream(ContinuationImpl3 continuationImpl3);
}
