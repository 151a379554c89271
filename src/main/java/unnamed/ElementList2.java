/*
 * A List that also hands out the list of its underlying elements.
 */
package unnamed;

import java.util.List;

public interface ElementList2 extends List {
    List getUnderlyingElements();
}
