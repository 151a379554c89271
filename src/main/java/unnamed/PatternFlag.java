package unnamed;

import kotlin.text.RegexOption;

/** The code's name for kotlin.text.RegexOption's constants. */
public final class PatternFlag {
    public static final RegexOption IGNORE_CASE = RegexOption.IGNORE_CASE;

    private PatternFlag() {
    }
}
