/*
 * Casts the node to ScalarNode and looks its value up in the shared LookupBase map.
 */
package unnamed;

public final class MapLookupProvider extends LookupBase {
    @Override
    public final Object lookup(Node node) {
        ScalarNode sn = (ScalarNode) node;
        String key = sn.value;
        return LookupBase.map.get(key);
    }
}
