package unnamed;

import org.slf4j.LoggerFactory;

/** SLF4J's LoggerFactory.getLogger under its shrunk name b. */
public final class de4 {
    private de4() {
    }

    public static ae4 b(Class<?> owner) {
        return new ae4(LoggerFactory.getLogger(owner));
    }
}
