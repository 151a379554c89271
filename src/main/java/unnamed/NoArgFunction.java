package unnamed;

import kotlin.jvm.functions.Function0;

/** The code's name for kotlin's Function0 as the mail tab's top bar hands its actions to the icon buttons. */
public interface NoArgFunction extends Function0 {
}
