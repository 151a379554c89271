package unnamed;

import java.util.ArrayList;

/** The app's name for a growable list of ints, as a query collects one int column into it. */
public final class IntList extends ArrayList<Integer> {
}
