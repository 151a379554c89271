/*
 * Dispatches one callback value to a client action chosen by the fixed kind byte. Bitmaps go into
 * the client's handle, and errors set a message and clear the loading flag. Characters and strings
 * start SendTextCoroutine, and integers start CoroutineTask3 or ToggleAction4 on the client's
 * scope. Every branch returns UnitHolder.INSTANCE.
 */
package unnamed;

import android.graphics.Bitmap;

public final class VncEventHandler implements ResultCallback3 {
    public final StateHolder4 client;
    /**
     * Picks the branch in invoke. Values 0 to 7 have their own cases, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final byte kind;

    public VncEventHandler(StateHolder4 client, byte kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object invoke(Object obj) {
        final int targetRow;
        int i = kind;
        UnitHolder u = UnitHolder.INSTANCE;
        final StateHolder4 client = this.client;
        // The cast in each branch fixes what obj must be for that kind, and a wrong type throws
        // ClassCastException.
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                client.nativeHandle.setValue(bitmap);
                return u;
            case 1:
                Exception e = (Exception) obj;
                String message = e.getMessage();
                // A null exception message is replaced by the fixed fallback text, so disposed
                // always receives a non-null string.
                client.disposed.updateState(null, message != null ? message : "VNC connection error");
                client.isLoading.updateState(null, Boolean.FALSE);
                return u;
            case 2:
                String text3 = String.valueOf(((Character) obj).charValue());
                // The getClass call throws NullPointerException for a null string before any
                // coroutine is launched.
                text3.getClass();
                CoroutineLauncher.launch(client.scope, null, null, new SendTextCoroutine(client, text3, null, (byte) 1), 3);
                return u;
            case 3:
                String text2 = (String) obj;
                text2.getClass();
                CoroutineLauncher.launch(client.scope, null, null, new SendTextCoroutine(client, text2, null, (byte) 1), 3);
                return u;
            case 4:
                String text1 = (String) obj;
                text1.getClass();
                DirtyTaskScheduler scope1 = client.scope;
                // This case passes mode byte 0, while the character and string cases above pass 1.
                CoroutineLauncher.launch(scope1, null, null, new SendTextCoroutine(client, text1, null, (byte) 0), 3);
                return u;
            case 5:
                targetRow = ((Integer) obj).intValue();
                DirtyTaskScheduler scope2 = client.scope;
                CoroutineLauncher.launch(scope2, null, null, new CoroutineTask3(client, targetRow, true, null), 3);
                return u;
            case 6:
                targetRow = ((Integer) obj).intValue();
                DirtyTaskScheduler scope3 = client.scope;
                // This differs from case 5 only in the false flag given to CoroutineTask3.
                CoroutineLauncher.launch(scope3, null, null, new CoroutineTask3(client, targetRow, false, null), 3);
                return u;
            case 7:
                targetRow = ((Integer) obj).intValue();
                DirtyTaskScheduler scope4 = client.scope;
                CoroutineLauncher.launch(scope4, null, null, new ToggleAction4(client, targetRow, null, (byte) 0), 3);
                return u;
            default:
                // Both case 8 and any unlisted kind end here, launching ToggleAction4 with mode
                // byte 1.
                targetRow = ((Integer) obj).intValue();
                DirtyTaskScheduler scope = client.scope;
                CoroutineLauncher.launch(scope, null, null, new ToggleAction4(client, targetRow, null, (byte) 1), 3);
                return u;
        }
    }
}
