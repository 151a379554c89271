package unnamed;

import java.util.Objects;

/** One file attached to a mail draft: where it is read from, its name, its size in bytes and its type. */
public final class Item {
    public final String uri;
    public final String name;
    public final long size;
    public final String mimeType;

    public Item(String uri, String name, long size, String mimeType) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Item)) return false;
        Item o = (Item) other;
        return Objects.equals(uri, o.uri) && Objects.equals(name, o.name) && size == o.size && Objects.equals(mimeType, o.mimeType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, name, size, mimeType);
    }
}
