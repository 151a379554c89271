package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Values the connection-status screen shares: the centred arrangement of its column and the content
 * of its secondary button (the Close label).
 */
public final class SharedValues {
    public static final Arrangement.HorizontalOrVertical CENTER_ARRANGEMENT = Arrangement.INSTANCE.getCenter();
    /** The desktop screen's column (top) and row (start) arrangements. */
    public static final Arrangement.Vertical TOP_ARRANGEMENT = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal START_ARRANGEMENT = Arrangement.INSTANCE.getStart();
    public static final ComposableLambda SECONDARY_BUTTON_CONTENT =
            ComposableLambdaKt.composableLambdaInstance(-1127416521, false, new SecondaryLabel());

    private SharedValues() {
    }

    private static final class SecondaryLabel implements Function3 {
        @Override
        public Object invoke(Object scope, Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                ConnectionStatusViews.secondaryLabel(composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
