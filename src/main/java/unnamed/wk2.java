package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under its shrunk name (the pairing code receiver's callback). */
public interface wk2 extends Function1<Object, Object> {
}
