/*
 * Consumer tied to an activity. On every accepted event it calls noteStateNotSaved on the
 * activity's fragments and does not inspect the event.
 */
package unnamed;

public final class ActivityEventConsumer implements Callback3 {
    public final byte kind;
    public final FragmentActivity target;

    public ActivityEventConsumer(FragmentActivity target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The argument is never read, so any object, including null, has the same effect.
     */
    @Override
    public final void accept(Object object) {
        byte b = this.kind;
        FragmentHostActivity fragmentActivity = this.target;
        // Configuration changes (0) and new intents (default) are handled the same way.
        switch (b) {
            case 0:
                fragmentActivity.fragments.noteStateNotSaved();
                break;
            default:
                fragmentActivity.fragments.noteStateNotSaved();
                break;
        }
    }
}
