package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The code's name for the "get content" activity-result contract (a MIME type in, the picked
 * content Uri out); kind 0 is the only kind the callers build.
 */
public class ActionKey extends ActivityResultContracts.GetContent {
    public final byte kind;

    public ActionKey(byte kind) {
        this.kind = kind;
    }
}
