package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The code's name for the Keys screen's open-document contracts (its import launchers): tag 1 is
 * androidx's OpenDocument (MIME types in, the picked document's Uri out), tag 0 its GetContent
 * (one MIME type in, for the QR image). A cancelled picker gives null.
 */
public final class ActionOptions extends ActivityResultContract<Object, Uri> {
    public final byte tag;
    private final ActivityResultContracts.OpenDocument openDocument = new ActivityResultContracts.OpenDocument();
    private final ActivityResultContracts.GetContent getContent = new ActivityResultContracts.GetContent();

    public ActionOptions(byte tag) {
        this.tag = tag;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (tag == 1) {
            return openDocument.createIntent(context, input instanceof String[] ? (String[]) input : new String[]{(String) input});
        }
        return getContent.createIntent(context, (String) input);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return tag == 1 ? openDocument.parseResult(resultCode, intent) : getContent.parseResult(resultCode, intent);
    }
}
