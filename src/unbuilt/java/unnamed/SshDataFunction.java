/*
 * A Function1 selected by a type byte whose invoke has cases only for types 1, 5, 6 and 7. Types 1
 * and 5 ignore their argument and return Unit. Type 6 passes a Byte on to SppInterface.f, and type
 * 7 hands its argument to StringConcat.fail. The class also holds the cause helpers and the
 * standing_policies reader used under the same type numbers.
 */
package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Set;

import network.reticulum.interfaces.spp.SppInterface;

import org.talrelix.terminal.TerminalDimensions;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SshDataFunction implements Function1 {

    public final byte type;

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 1:
                return invoke1((ChangeEvent) obj);
            case 5:
                return invoke5((LayoutElement) obj);
            case 6:
                // The argument is cast to the boxed Byte class, so a null passes the cast and goes
                // straight to invoke6.
                return invoke6((Byte) obj);
            case 7:
                return invoke7(obj);
        }
    }

    public SshDataFunction(byte b) {
        this.type = b;
    }

    /**
     * The marker argument is not read and may be null; the type is always set to 7.
     */
    public SshDataFunction(DefaultConstructorMarker marker) {
        this.type = (byte) 7;
    }

    /**
     * Returns the cause exactly as reported, which may be null or the throwable itself.
     */
    private final Object invoke19(Throwable th) {
        th.getClass();
        return th.getCause();
    }

    /**
     * The element is not read, and this branch makes no getClass call, so a null argument returns
     * Unit as well.
     */
    private final Object invoke5(LayoutElement element) {
        return Unit.INSTANCE;
    }

    private final Object invoke7(Object obj) {
        StringConcat.fail(obj);
        throw null;
    }

    /**
     * Like invoke5, the event is not read and the body returns Unit even for null.
     */
    private final Object invoke1(ChangeEvent event) {
        return Unit.INSTANCE;
    }

    /**
     * Reads every standing_policies row, newest createdAt first, into StandingPolicy objects, with
     * argConstraintsJson as the only nullable column. The statement is closed on both paths.
     */
    private final Object invoke29(SqlDatabase database) {
        database.getClass();
        SqlStatement statement = database.prepare("SELECT * FROM standing_policies ORDER BY createdAt DESC");
        try {
            int idIndex = CommonUtils2.requireColumnIndex(statement, "id");
            int clientHintIndex = CommonUtils2.requireColumnIndex(statement, "clientHint");
            int descriptionIndex = CommonUtils2.requireColumnIndex(statement, "description");
            int toolNamesJsonIndex = CommonUtils2.requireColumnIndex(statement, "toolNamesJson");
            int argConstraintsJsonIndex = CommonUtils2.requireColumnIndex(statement, "argConstraintsJson");
            int maxCallsPerMinuteIndex = CommonUtils2.requireColumnIndex(statement, "maxCallsPerMinute");
            int expiresAtIndex = CommonUtils2.requireColumnIndex(statement, "expiresAt");
            int createdAtIndex = CommonUtils2.requireColumnIndex(statement, "createdAt");
            int enabledIndex = CommonUtils2.requireColumnIndex(statement, "enabled");
            ArrayList policies = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idIndex);
                String clientHint = statement.getText(clientHintIndex);
                String description = statement.getText(descriptionIndex);
                String toolNamesJson = statement.getText(toolNamesJsonIndex);
                String argConstraintsJson = statement.isNull(argConstraintsJsonIndex) ? null : statement.getText(argConstraintsJsonIndex);
                int maxCallsPerMinute = (int) statement.getLong(maxCallsPerMinuteIndex);
                long expiresAt = statement.getLong(expiresAtIndex);
                long createdAt = statement.getLong(createdAtIndex);
                boolean enabled = ((int) statement.getLong(enabledIndex)) != 0;
                policies.add(new StandingPolicy(id, clientHint, description, toolNamesJson, argConstraintsJson, maxCallsPerMinute, expiresAt, createdAt, enabled));
            }
            statement.close();
            return policies;
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
    }

    /**
     * The boxed Byte is passed on unchanged, so any null handling is left to SppInterface.f.
     */
    private final Object invoke6(Byte b) {
        return SppInterface.f(b);
    }

    /**
     * A throwable that is its own cause yields null, so repeated application cannot loop.
     */
    private final Object invoke8(Throwable th) {
        th.getClass();
        Throwable cause = th.getCause();
        if (cause == th) {
            return null;
        }
        return cause;
    }

}
