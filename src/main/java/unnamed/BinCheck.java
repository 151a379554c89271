package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The mail top bar menu's bin choice's trailing slot (ComposeSlotHost kind 12) over the tab's state: MailMenuParts.binCheck. */
public final class BinCheck implements Function2 {
    public final MutableState uiState;

    public BinCheck(MutableState uiState) {
        this.uiState = uiState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            MailMenuParts.binCheck(this.uiState, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
