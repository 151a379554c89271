package unnamed;

import java.util.ArrayList;

/** The code's name for the list Kotlin's buildList fills (kotlin.collections.builders.ListBuilder). */
public final class CharacterDictionary extends ArrayList<Object> {
}
