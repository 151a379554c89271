package unnamed;

/** A toolbar row entry holding one of the built-in keys. */
public final class KeyItemEntry extends ListItem {
    public final KeyItem key;

    public KeyItemEntry(KeyItem key) {
        key.getClass();
        this.key = key;
    }

    public KeyItem getKeyItem() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyItemEntry && ((KeyItemEntry) other).key == key;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "KeyItemEntry(key=" + key + ")";
    }
}
