package unnamed;

import java.util.ArrayList;

/** Kotlin's buildList builder (its ListBuilder, internal to the standard library) under the name the keys screen builds its lists in. */
public final class ArgList extends ArrayList<Object> {
}
