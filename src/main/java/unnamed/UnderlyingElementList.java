package unnamed;

import java.util.List;

/**
 * A List that can also hand out the list of elements it wraps.
 */
public interface UnderlyingElementList extends List {
    List getUnderlyingElements();
}
