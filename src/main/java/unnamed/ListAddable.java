/*
 * Serializable base whose addTo appends the instance itself to a raw list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class ListAddable implements Serializable {
    public void addTo(ArrayList arrayList) {
        arrayList.add(this);
    }
}
