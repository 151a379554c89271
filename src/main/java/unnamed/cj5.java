package unnamed;

/** The code's name for kotlin's Pair: a first value a and a second value b. */
public final class cj5 {
    public final Object a;
    public final Object b;

    public cj5(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
