package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Partial: the tags that draw text (the connections row's label among them). Tags 3, 5, 6 and 7
 * draw a formatted resource string, and every other tag draws profile.label as it is. The first
 * commit's full class, with tag 8 (an icon and label row), waits in src/unbuilt; tag 8 joins this
 * one when it comes in.
 */
public final class ComposeLambda17 implements Function2 {
    public final byte $tag;
    public final ConnectionProfile profile;

    public ComposeLambda17(ConnectionProfile profile, byte tag) {
        this.$tag = tag;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$tag;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        ConnectionProfile profile = this.profile;
        int intValue;
        final Composer composer;
        switch (b) {
            case 0: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // Any value of the two low bits other than 2 forces the body to run. Only when
                // they equal 2 may shouldExecute let the body be skipped, and the low bit is
                // passed to it separately.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(profile.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    // A skipped body must still move the composer past its group, or the groups
                    // that follow would be read at the wrong position.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(profile.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(profile.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    // The profile label is the only format argument, so the resource string needs
                    // exactly one placeholder.
                    TextComposable.draw(NetworkUtils.formatString(2131821221, new Object[]{profile.label}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(profile.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(NetworkUtils.formatString(2131821073, new Object[]{profile.label}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(NetworkUtils.formatString(2131821377, new Object[]{profile.label}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(NetworkUtils.formatString(2131822918, new Object[]{profile.label}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                z = composerImpl.shouldExecute(z, intValue & 1);
                if (z) {
                    TextComposable.draw(profile.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
