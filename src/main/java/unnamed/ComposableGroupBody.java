/*
 * Composable lambda body that renders one text field of an SshIdentity, with kind choosing which
 * field. Kind 2 shows the username styled with the current LocalTextStyle. Kind 1 and every other
 * value show the name with default styling. Each branch reads the changed flags to decide whether
 * to render or skip the group, and each returns the unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableGroupBody
implements Function2 {
    public final byte kind;
    public final SshIdentity identity;

    public ComposableGroupBody(SshIdentity sshIdentity, byte by) {
        this.kind = by;
        this.identity = sshIdentity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (this.kind) {
            case 1: {
                int n = (Integer)changed;
                // shouldRun is false only when the low two bits of changed equal 2, as with
                // changed 2 or 6. With changed 3, n & 3 is 3, so shouldRun is true.
                boolean shouldRun = (n & 3) != 2;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(shouldRun, n & 1)) {
                    TextComposable.render(this.identity.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    // When the composer declines to execute, the rest of this group is skipped
                    // rather than rendered.
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 2: {
                int n = (Integer)changed;
                boolean shouldRun = (n & 3) != 2;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(shouldRun, n & 1)) {
                    // Unlike the other branches, this passes the style read from LocalTextStyle
                    // through the composer, together with a different trailing mask.
                    TextComposable.render(this.identity.username, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, LocalTextStyle.key).style, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            default: {
                int n = (Integer)changed;
                boolean shouldRun = (n & 3) != 2;
                Composer composerImpl = (Composer)composer;
                if (composerImpl.shouldExecute(shouldRun, n & 1)) {
                    TextComposable.render(this.identity.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
        }
    }
}
