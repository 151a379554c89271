/*
 * Holds a list of context-menu components; EMPTY wraps EmptyItemList.INSTANCE, and toString joins
 * the components with newline-tab separators.
 */
package unnamed;

import java.util.List;

public final class MenuModel {
    public static final MenuModel EMPTY = new MenuModel(EmptyItemList.INSTANCE);
    public final List components;

    public MenuModel(List list) {
        this.components = list;
    }

    @Override
    public final String toString() {
        return TextJoin.concat("TextContextMenuData(components=", ListJoiner.joinToString(this.components, "\n\t", null, 56), ")");
    }
}
