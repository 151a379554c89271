package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.io.CloseableKt;

/**
 * The kinds of the merged one-argument callback that built parts use (the first commit's full
 * class, with its other variants, waits in src/unbuilt). Variant 4: a USB serial session's close
 * callback; the session with that id is marked DISCONNECTED. Built over a receiver and a captured
 * value: kind 1 (a Context and the mail draft's SessionHandler), a document picked for the draft
 * becomes one of its attachments (its display name, size and type as the provider tells them);
 * kind 2 (the mail page's launcher and its staged attachment), a tapped attachment of the opened
 * message is staged and its document asked for by name; kind 28 (receiver a session id, the
 * captured value the Reticulum session manager): a Reticulum session's end marks it DISCONNECTED.
 */
public final class ActionLambda implements Function1, ResultCallback3 {
    public final byte kind;
    public final Object receiver;
    public final Object captured;
    // The one-target constructor's variant; -1 when built over a receiver and a captured value
    public final byte variant;
    public final Object target;

    public ActionLambda(Object receiver, Object captured, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.captured = captured;
        this.variant = -1;
        this.target = null;
    }

    public ActionLambda(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
        this.kind = -1;
        this.receiver = null;
        this.captured = null;
    }

    /**
     * Runs the branch for kind with p0 as the argument. Any Throwable, checked or not, leaves
     * unchanged through rethrow rather than being wrapped.
     */
    @Override
    public final Object invoke(Object p0) {
        if (this.variant >= 0) {
            return invokeVariant(p0);
        }
        try {
            byte kind = this.kind;
            // Stays -1 when the provider reports no size, and that value is what reaches
            // addAttachment.
            long size = -1L;
            String s = null;
            switch (kind) {
                case 1:
                    {
                        Context context = (Context) this.receiver;
                        SessionHandler onComposing = (SessionHandler) this.captured;
                        Uri uri = (Uri) p0;
                        // A null Uri adds nothing.
                        if (uri != null) {
                            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                            String fileName;
                            if (cursor != null) {
                                try {
                                    // These are the standard OpenableColumns names. getColumnIndex
                                    // returns -1 for a column the provider lacks, and the checks
                                    // below skip such columns.
                                    int nameIndex = cursor.getColumnIndex("_display_name");
                                    int sizeIndex = cursor.getColumnIndex("_size");
                                    // An empty cursor yields no name, so the Uri fallback below is
                                    // used.
                                    if (cursor.moveToFirst()) {
                                        String name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
                                        // A size that is absent or SQL NULL keeps -1, never 0.
                                        if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                                            size = cursor.getLong(sizeIndex);
                                        }
                                        fileName = name;
                                    } else {
                                        fileName = null;
                                    }
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        // On failure the cursor and the error go to CloseableKt.closeFinally before
                                        // the exception propagates. On success the cursor is
                                        // closed directly below.
                                        CloseableKt.closeFinally(cursor, e);
                                    }
                                }
                                cursor.close();
                            } else {
                                fileName = null;
                            }
                            // Fallback order is the name derived from the last path segment first,
                            // then the literal "attachment", so fileName is never null past this
                            // block.
                            if (fileName == null) {
                                String lastSegment = uri.getLastPathSegment();
                                if (lastSegment != null) {
                                    String afterSlash = StringUtils.substringAfterLast(lastSegment, '/', lastSegment);
                                    s = afterSlash;
                                }
                                fileName = s != null ? s : "attachment";
                            }
                            String contentType = context.getContentResolver().getType(uri);
                            // The generic binary MIME type is used when the resolver cannot tell
                            // the type.
                            if (contentType == null) {
                                contentType = "application/octet-stream";
                            }
                            String toString = uri.toString();
                            toString.getClass();
                            onComposing.addAttachment(toString, fileName, contentType, size);
                        }
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        ActionCallbacks actionCallbacks = (ActionCallbacks) this.receiver;
                        MutableState stagedForSend = (MutableState) this.captured;
                        MailAttachmentInfo info = (MailAttachmentInfo) p0;
                        info.getClass();
                        // The value is set before the callback runs, so anything the callback
                        // reads from stagedForSend already holds info.
                        stagedForSend.setValue(info);
                        actionCallbacks.onAttachmentStaged(info.filename);
                        return Unit.INSTANCE;
                    }
                case 28:
                    {
                        String sessionId = (String) this.receiver;
                        ConnectionRegistry registry = (ConnectionRegistry) this.captured;
                        // The received flag is not checked. Every call marks the session
                        // DISCONNECTED.
                        Log.d("ReticulumSessionManager", "Session " + sessionId + " disconnected");
                        registry.updateState(sessionId, ConnectionState.DISCONNECTED);
                        return Unit.INSTANCE;
                    }
                default:
                    throw new IllegalStateException("ActionLambda kind " + kind);
            }
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable is thrown as is. The return type
     * only lets callers write "throw rethrow(e)", and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The one-target variants. */
    private Object invokeVariant(Object obj) {
        Unit unitHolder = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.variant) {
            case 4:
                TerminalRegistry terminalRegistry = (TerminalRegistry) obj2;
                terminalRegistry.setConnectionState((String) obj, ConnectionState6.DISCONNECTED);
                return unitHolder;
            default:
                throw new IllegalStateException("ActionLambda variant " + this.variant);
        }
    }
}
