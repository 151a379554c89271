/*
 * Interface for a keyed, indexed item source whose items are bound into a Compose composer by
 * index.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ItemProvider {
    int getCount();

    Object getKey(int index);

    void bindItem(int index, Object key, Composer composer, int changed);
    int indexOf(Object key);
    /**
     * Returns null unless overridden, so by default items report no content type.
     */
    default Object getContentType(int index){
            return null;
    }

}
