package unnamed;

import java.io.Serializable;

/**
 * Every method takes a continuation and may finish later rather than return its value at once.
 */
public interface RequestHandler2 extends CredentialSection {
    default Object findString(String str, ContinuationImpl3 continuationImpl3) {
        return delete(str, continuationImpl3);
    }

    default Object findValue(String str, ContinuationImpl3 continuationImpl3) {
        return fetch(str, continuationImpl3);
    }

    default Serializable openStream(ContinuationImpl3 continuationImpl3) {
        return (Serializable) list(continuationImpl3);
    }
}
