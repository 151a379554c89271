package unnamed;

import kotlin.text.RegexOption;

/** kotlin.text.RegexOption's IGNORE_CASE under its shrunk name (the enum itself can't be extended). */
public final class u86 {
    public static final RegexOption IGNORE_CASE = RegexOption.IGNORE_CASE;

    private u86() {
    }
}
