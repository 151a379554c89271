package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (Kotlin's Function1 under the name the settings cards use). */
public interface OneArgFunction extends Function1 {
}
