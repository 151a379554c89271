/*
 * When produced as a ValueProducer, runs a callback with the inverse of a stored boolean and then
 * returns UnitHolder.INSTANCE. A stored flag of true makes the callback receive false, and false
 * makes it receive true.
 */
package unnamed;

public final class NegatedInvoker implements ValueProducer {
    public final byte kind;
    public final ResultCallback3 action;
    /**
     * Kept as given; produce negates it on every call and never changes it.
     */
    public final boolean flag;

    public NegatedInvoker(ResultCallback3 resultCallback3, boolean flag, byte kind) {
        this.kind = kind;
        this.action = resultCallback3;
        this.flag = flag;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        boolean flag = this.flag;
        ResultCallback3 action = this.action;
        // Every case, default included, makes the identical call, so kind selects no different
        // behaviour.
        switch (kind) {
            case 0:
                action.invoke(!flag);
                break;
            case 1:
                action.invoke(!flag);
                break;
            case 2:
                action.invoke(!flag);
                break;
            case 3:
                action.invoke(!flag);
                break;
            case 4:
                action.invoke(!flag);
                break;
            case 5:
                action.invoke(!flag);
                break;
            case 6:
                action.invoke(!flag);
                break;
            case 7:
                action.invoke(!flag);
                break;
            case 8:
                action.invoke(!flag);
                break;
            default:
                action.invoke(!flag);
                break;
        }
        return unit;
    }
}
