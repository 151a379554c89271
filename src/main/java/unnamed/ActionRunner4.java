/*
 * Wraps a callback and a MailRulePendingAction so the callback can run later as a ValueProducer;
 * produce passes the stored scope to the callback and always returns UnitHolder.INSTANCE.
 */
package unnamed;

public final class ActionRunner4 implements ValueProducer {
    public final byte kind;
    public final ResultCallback3 action;
    public final MailRulePendingAction scope;

    public ActionRunner4(ResultCallback3 resultCallback3, MailRulePendingAction pendingAction, byte kind) {
        this.kind = kind;
        this.action = resultCallback3;
        this.scope = pendingAction;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        MailRulePendingAction scope = this.scope;
        ResultCallback3 action = this.action;
        // Both branches make the same call, so any kind value gives identical behaviour.
        switch (kind) {
            case 0:
                action.invoke(scope);
                break;
            default:
                action.invoke(scope);
                break;
        }
        return unit;
    }
}
