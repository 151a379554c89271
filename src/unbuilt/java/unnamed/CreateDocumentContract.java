/*
 * Activity-result contract that asks the system to create a document of a fixed MIME type, with
 * the input string as the suggested title, and returns the created Uri.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CreateDocumentContract extends CharUtils {
    public final String mimeType;

    public CreateDocumentContract(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        String input2 = (String) input;
        // A null title throws NullPointerException before any intent is built.
        input2.getClass();
        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT").setType(mimeType);
        Intent putExtra = intent.putExtra("android.intent.extra.TITLE", input2);
        putExtra.getClass();
        return putExtra;
    }

    @Override
    public final ValueHolder4 getSynchronousResult(Context context, Object input) {
        ((String) input).getClass();
        // Returning null means there is no synchronous result, so the document picker is always
        // launched.
        return null;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Uri uri = null;
        // -1 is RESULT_OK. Any other code, such as a cancel, makes the result null even when an
        // intent came back.
        if (resultCode != -1) {
            intent = null;
        }
        if (intent != null) {
            uri = intent.getData();
        }
        return uri;
    }
}
