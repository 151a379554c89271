package unnamed;

import kotlin.jvm.functions.Function3;

/** Kotlin's three-argument function type under the name the connections screen's profile-editor callbacks are cast to. */
public interface TriCallback extends Function3 {
}
