/*
 * Makes every instance equal to any other, with one shared hash code, so any instance can stand
 * for the rest.
 */
package unnamed;

public final class StatelessMarker {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof StatelessMarker;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }
}
