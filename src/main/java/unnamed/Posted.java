package unnamed;

/** The notification was posted under id. */
public final class Posted implements LoadResult {
    public final int id;

    public Posted(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Posted && ((Posted) o).id == id);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(id);
    }

    @Override
    public String toString() {
        return "Posted(id=" + id + ")";
    }
}
