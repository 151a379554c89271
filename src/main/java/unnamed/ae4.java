package unnamed;

import org.slf4j.Logger;

/** An SLF4J logger under its shrunk name. */
public final class ae4 {
    public final Logger logger;

    public ae4(Logger logger) {
        this.logger = logger;
    }
}
