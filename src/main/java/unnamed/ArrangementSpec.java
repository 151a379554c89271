package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** foundation-layout's Arrangement.Top and Arrangement.Start under the names the Linux VM setup card reads. */
public final class ArrangementSpec {
    public static final Arrangement.Vertical verticalTop = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal horizontalStart = Arrangement.INSTANCE.getStart();

    private ArrangementSpec() {
    }
}
