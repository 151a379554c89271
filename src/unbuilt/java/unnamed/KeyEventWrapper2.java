/*
 * Adds nothing: passes the host view, key event and int straight to KeyEventWrapper.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper2 extends KeyEventWrapper {

    public KeyEventWrapper2(HostView hostView, KeyEvent keyEvent, int i) {
        super(hostView, keyEvent, i);
    }
}
