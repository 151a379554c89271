package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One callback class shared by many call sites; kind picks the branch. Only the kinds whose
 * callers are in the build are here (17, 18: an AI-chat conversation or message stored through
 * its table's insert adapter); the first commit's whole class waits in src/unbuilt.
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
