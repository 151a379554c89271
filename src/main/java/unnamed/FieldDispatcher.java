/*
 * Forwards one string into a single argument position of a three-argument target, chosen by kind:
 * 0 fills the first position, 1 the second, and any other value the third. The other two positions
 * are passed as null.
 */
package unnamed;

public final class FieldDispatcher implements ResultCallback3 {
    public final byte kind;
    public final TriFunction target;

    public FieldDispatcher(TriFunction triFunction, byte b) {
        this.kind = b;
        this.target = triFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        TriFunction triFunction = this.target;
        String str = (String) obj;
        switch (b) {
            case 0:
                // Throws a NullPointerException on null input before target is called.
                str.getClass();
                triFunction.invoke(str, null, null);
                return unitHolder;
            case 1:
                str.getClass();
                triFunction.invoke(null, str, null);
                return unitHolder;
            default:
                str.getClass();
                triFunction.invoke(null, null, str);
                return unitHolder;
        }
    }
}
