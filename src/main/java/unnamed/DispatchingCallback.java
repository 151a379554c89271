package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One callback class shared by many call sites; kind picks the branch. Only the kinds whose
 * names all build are here (11: an output passed on when it changed; 17, 18: an AI-chat
 * conversation or message stored through its table's insert adapter; 21: a picked document's
 * Uri kept, with persistable access asked for); the first commit's whole class waits in src/unbuilt.
 */
public final class DispatchingCallback implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchingCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 11: {
                EditableText previous = (EditableText) this.first;
                Function1 callback = (Function1) this.second;
                EditableText current = (EditableText) value;
                // Fires the callback only when the output differs from the previous one, so
                // repeated equal outputs are dropped.
                if (!ObjectHelpers.areEqual(previous, current)) {
                    callback.invoke(current);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Context context = (Context) this.first;
                MutableState state = (MutableState) this.second;
                Uri uri = (Uri) value;
                // A null Uri leaves the state untouched.
                if (uri != null) {
                    try {
                        // Flag 3 asks for read and write access. If it cannot be persisted, the
                        // Uri is still stored below.
                        context.getContentResolver().takePersistableUriPermission(uri, 3);
                    } catch (Throwable e) {
                        // no persistable permission
                    }
                    state.setValue(uri.toString());
                }
                return Unit.INSTANCE;
            }
            case 17: {
                PrimaryLabelSource source = (PrimaryLabelSource) this.first;
                ChatConversation conversation = (ChatConversation) this.second;
                SQLiteConnection connection = (SQLiteConnection) value;
                connection.getClass();
                source.adapter.insert(connection, conversation);
                return Unit.INSTANCE;
            }
            case 18: {
                SecondaryLabelSource source = (SecondaryLabelSource) this.first;
                ChatMessage2 message = (ChatMessage2) this.second;
                SQLiteConnection connection = (SQLiteConnection) value;
                connection.getClass();
                source.adapter.insert(connection, message);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("DispatchingCallback kind " + this.kind + " is not in the build");
        }
    }
}
