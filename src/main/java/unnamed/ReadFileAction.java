/*
 * Handles the Uri returned by a document picker. It reads the whole file through the content
 * resolver, decodes it with CertificateUtils and stores the result, or stores a formatted error
 * message instead. Kind 0 decodes with decodeText and any other kind with decodeBytes; apart from
 * that the two branches are the same. A null Uri leaves both states untouched. The decoded value
 * goes into errorState and failure text goes into contentState. contentState is cleared to null
 * before each read, so an old message never survives a new attempt.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import kotlin.jvm.internal.Reflection;

public final class ReadFileAction implements ResultCallback3 {
    public final byte kind;
    public final Context context;
    /**
     * Format string with one %s slot that receives the failure reason.
     */
    public final String errorFormat;
    public final MutableState contentState;
    public final MutableState errorState;

    public ReadFileAction(Context context, String errorFormat, MutableState contentState, MutableState errorState, byte kind) {
        this.kind = kind;
        this.context = context;
        this.errorFormat = errorFormat;
        this.contentState = contentState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object value) {
        byte b = this.kind;
        String reason = "unknown error";
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState errorState = this.errorState;
        MutableState contentState = this.contentState;
        String errorFormat = this.errorFormat;
        Context context = this.context;
        Uri uri = (Uri) value;
        switch (b) {
            case 0:
                // Every exception raised from here to the decode lands in the catch below and
                // becomes an error message. That includes a null stream, a read error, a close
                // error and a decoding failure.
                if (uri != null) {
                    contentState.setValue(null);
                    Throwable failure;
                    try {
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        if (openInputStream == null) {
                            throw new IllegalStateException("Couldn't open file");
                        }
                        byte[] bytes;
                        try {
                            bytes = CommonUtils.readAllBytes(openInputStream);
                        } catch (Throwable e) {
                            Broadcast.closeWithSuppressed(openInputStream, e);
                            throw e;
                        }
                        openInputStream.close();
                        errorState.setValue(CertificateUtils.decodeText(bytes));
                        return unitHolder;
                    } catch (Throwable e2) {
                        failure = e2;
                    }
                    // The reason falls back from the exception message to the Kotlin simple class
                    // name and then to "unknown error". For example, a failure with message
                    // "denied" and errorFormat "Could not read: %s" yields "Could not read:
                    // denied".
                    String message = failure.getMessage();
                    if (message == null) {
                        String simpleName = Reflection.getOrCreateKotlinClass(failure.getClass()).getSimpleName();
                        if (simpleName != null) {
                            reason = simpleName;
                        }
                    } else {
                        reason = message;
                    }
                    contentState.setValue(String.format(errorFormat, Arrays.copyOf(new Object[]{reason}, 1)));
                }
                return unitHolder;
            default:
                // Same flow as kind 0, differing only in decoding with decodeBytes.
                if (uri != null) {
                    contentState.setValue(null);
                    Throwable failure;
                    try {
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        if (openInputStream == null) {
                            throw new IllegalStateException("Couldn't open file");
                        }
                        byte[] bytes;
                        try {
                            bytes = CommonUtils.readAllBytes(openInputStream);
                        } catch (Throwable e) {
                            Broadcast.closeWithSuppressed(openInputStream, e);
                            throw e;
                        }
                        openInputStream.close();
                        errorState.setValue(CertificateUtils.decodeBytes(bytes));
                        return unitHolder;
                    } catch (Throwable e2) {
                        failure = e2;
                    }
                    String message = failure.getMessage();
                    if (message == null) {
                        String simpleName = Reflection.getOrCreateKotlinClass(failure.getClass()).getSimpleName();
                        if (simpleName != null) {
                            reason = simpleName;
                        }
                    } else {
                        reason = message;
                    }
                    contentState.setValue(String.format(errorFormat, Arrays.copyOf(new Object[]{reason}, 1)));
                }
                return unitHolder;
        }
    }
}
