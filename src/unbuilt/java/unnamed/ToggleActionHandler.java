/*
 * Boolean callback bound to one SSH key in a KeyManagerViewModel; each call launches a coroutine
 * in the view model's scope with a job that gets the key's id and the new value. switching_field
 * picks the job: ItemMoveAction variant 1 for 0, variant 2 for 1, and BulkToggleAction for any
 * other value.
 */
package unnamed;

public final class ToggleActionHandler implements ResultCallback3 {
    public final byte switching_field;
    public final KeyManagerViewModel this$0;
    public final SshKey val$key;

    public ToggleActionHandler(KeyManagerViewModel keyManagerViewModel, SshKey sshKey, byte b) {
        this.switching_field = b;
        this.this$0 = keyManagerViewModel;
        this.val$key = sshKey;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.switching_field;
        KeyManagerViewModel keyManagerViewModel = this.this$0;
        SshKey sshKey = this.val$key;
        UnitHolder Unit2 = UnitHolder.INSTANCE;
        // The argument must be a Boolean; anything else fails this cast before any job launches.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (b) {
            case 0:
                String str = sshKey.id;
                // Throws NullPointerException for a null key id, before the coroutine is launched.
                str.getClass();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(keyManagerViewModel), null, null, new ItemMoveAction(keyManagerViewModel, str, booleanValue, null, (byte) 1), 3);
                return Unit2;
            case 1:
                String str2 = sshKey.id;
                str2.getClass();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(keyManagerViewModel), null, null, new ItemMoveAction(keyManagerViewModel, str2, booleanValue, null, (byte) 2), 3);
                return Unit2;
            default:
                String str3 = sshKey.id;
                str3.getClass();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(keyManagerViewModel), null, null, new BulkToggleAction(keyManagerViewModel, str3, booleanValue, null), 3);
                return Unit2;
        }
    }
}
