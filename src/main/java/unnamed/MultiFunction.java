/*
 * Single-argument function whose byte kind picks one of many small conversions. These include
 * null-checked ids and keys, known-host and TLS-certificate rows read from SQL, error messages and
 * causes, a LazyListState built from saved numbers, an Activity found from a composition node,
 * session pending-state updates, a loopback socket, and HmacKey2 keys of fixed sizes. Every branch
 * runs inside one try block, so checked exceptions such as socket I/O failures pass through
 * sneakyThrow unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.compose.foundation.lazy.LazyListState;
import network.reticulum.link.Link;
import kotlin.jvm.functions.Function1;

public final class MultiFunction implements Function1 {
    public final byte kind;

    /**
     * The index and tag are ignored; this constructor always gives kind 13, which returns the unit
     * value.
     */
    public MultiFunction(int index, ConstructorTag tag) {
        this.kind = (byte) 13;
    }

    public MultiFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            UnitHolder unit = UnitHolder.INSTANCE;
            // Kinds 0 to 28 have explicit cases. Any other byte, negative ones included, falls to
            // default, which behaves like kind 28.
            switch (this.kind) {
                case 0: {
                    String path = (String) arg;
                    // getClass() serves as a null check: a null argument throws
                    // NullPointerException before the unit value is returned.
                    path.getClass();
                    return unit;
                }
                case 1: {
                    KeyItem key = (KeyItem) arg;
                    key.getClass();
                    return key.id;
                }
                case 2: {
                    PasswordEntry entry = (PasswordEntry) arg;
                    entry.getClass();
                    return Strings.prefixed("pw-", entry.id);
                }
                case 3: {
                    TotpEntry entry2 = (TotpEntry) arg;
                    entry2.getClass();
                    return Strings.prefixed("totp-", entry2.id);
                }
                case 4: {
                    String path = (String) arg;
                    path.getClass();
                    return unit;
                }
                case 5:
                    // Gives the same result as kind 1 without the explicit check; a null argument
                    // still throws when id is read.
                    return ((KeyItem) arg).id;
                case 6: {
                    StepValue step = (StepValue) arg;
                    step.getClass();
                    return step.toString();
                }
                case 7: {
                    SqlConnection connection = (SqlConnection) arg;
                    connection.getClass();
                    // Column indexes are resolved by name once, before the row loop, so each row
                    // is then read only by index.
                    SqlStatement statement = connection.query("SELECT * FROM known_hosts ORDER BY hostname ASC");
                    try {
                        int colId = CommonUtils2.requireColumnIndex(statement, "id");
                        int colHost = CommonUtils2.requireColumnIndex(statement, "hostname");
                        int colPort = CommonUtils2.requireColumnIndex(statement, "port");
                        int colType = CommonUtils2.requireColumnIndex(statement, "keyType");
                        int colKey = CommonUtils2.requireColumnIndex(statement, "publicKeyBase64");
                        int colFp = CommonUtils2.requireColumnIndex(statement, "fingerprint");
                        int colFirst = CommonUtils2.requireColumnIndex(statement, "firstSeen");
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            // The port is stored as a long and narrowed to int. Rows arrive in
                            // ascending hostname order because of the query's ORDER BY.
                            rows.add(new HostKeyEntry(statement.getLong(colId), statement.getText(colHost), (int) statement.getLong(colPort), statement.getText(colType), statement.getText(colKey), statement.getText(colFp), statement.getLong(colFirst)));
                        }
                        return rows;
                    } finally {
                        // Closing in finally releases the statement even when a read or a row
                        // constructor throws.
                        statement.close();
                    }
                }
                case 8: {
                    SqlConnection connection2 = (SqlConnection) arg;
                    connection2.getClass();
                    SqlStatement statement2 = connection2.query("SELECT * FROM known_tls_certs ORDER BY hostname ASC");
                    try {
                        int colId2 = CommonUtils2.requireColumnIndex(statement2, "id");
                        int colHost2 = CommonUtils2.requireColumnIndex(statement2, "hostname");
                        int colPort2 = CommonUtils2.requireColumnIndex(statement2, "port");
                        int colSha = CommonUtils2.requireColumnIndex(statement2, "sha256");
                        int colFirst2 = CommonUtils2.requireColumnIndex(statement2, "firstSeen");
                        ArrayList rows2 = new ArrayList();
                        while (statement2.step()) {
                            long id = statement2.getLong(colId2);
                            String host = statement2.getText(colHost2);
                            int port = (int) statement2.getLong(colPort2);
                            String sha = statement2.getText(colSha);
                            long firstSeen = statement2.getLong(colFirst2);
                            // KnownCertRecord takes port, id and firstSeen before hostname and
                            // sha256, so its argument order differs from the column order.
                            rows2.add(new KnownCertRecord(port, id, firstSeen, host, sha));
                        }
                        return rows2;
                    } finally {
                        statement2.close();
                    }
                }
                case 9: {
                    Throwable error = (Throwable) arg;
                    String message = error.getMessage();
                    // Falls back to toString() when the message is null, so a non-null error
                    // always yields a non-null string.
                    return message == null ? error.toString() : message;
                }
                case 10:
                    ((Integer) arg).getClass();
                    // Only checks the Integer for null, and always returns null.
                    return null;
                case 11:
                case 15:
                    return unit;
                case 12: {
                    List values = (List) arg;
                    // Expects at least two numbers, the first item index and then the scroll
                    // offset. For example, [3, 120] gives LazyListState(3, 120), and a shorter
                    // list throws IndexOutOfBoundsException.
                    return new LazyListState(((Number) values.get(0)).intValue(), ((Number) values.get(1)).intValue());
                }
                case 13:
                    return unit;
                case 14: {
                    Throwable error = (Throwable) arg;
                    error.getClass();
                    Throwable t = error.getCause();
                    // A cause that is the error itself is reported as null, so a caller walking
                    // the cause chain stops instead of looping.
                    return t == error ? null : t;
                }
                case 16:
                    return unit;
                case 17:
                    return unit;
                case 18:
                    return Link.f((Byte) arg);
                case 19:
                    return unit;
                case 20: {
                    LocalConsumerNode node = (LocalConsumerNode) arg;
                    node.getClass();
                    // Stays null when the chain reaches a context that is not a wrapper without
                    // meeting an Activity, or when the resolved context is not a ContextWrapper at
                    // all.
                    Activity activity = null;
                    // Unwrap context wrappers until an Activity is found
                    for (Context ctx = (Context) FlowConverter.resolve(node, LocalContext.key); ctx instanceof ContextWrapper; ctx = ((ContextWrapper) ctx).getBaseContext()) {
                        if (ctx instanceof Activity) {
                            activity = (Activity) ctx;
                            break;
                        }
                    }
                    return activity;
                }
                case 21: {
                    SessionNode session = (SessionNode) arg;
                    // Does nothing unless the session is ready and its state is not closed.
                    if (session.isReady()) {
                        SessionState12 sessionState12 = session.state;
                        if (sessionState12.closed) {
                            return unit;
                        }
                        Function1 next = session.transport.nextHandler();
                        // When a current handler is present, pending work is cleared but the three
                        // pending fields are left as they are.
                        if (session.transport.currentHandler() != null) {
                            sessionState12.clearPending();
                            return unit;
                        } else if (next == null) {
                            sessionState12.pendingFirst = null;
                            sessionState12.pendingSecond = null;
                            sessionState12.pendingCallback = null;
                            sessionState12.clearPending();
                            return unit;
                        } else {
                            sessionState12.pendingFirst = null;
                            sessionState12.pendingSecond = null;
                            // The session is scheduled before next is stored as the pending
                            // callback. pendingFirst and pendingSecond are reset in both branches
                            // that lack a current handler.
                            sessionState12.scheduleWith(session, 9223372034707292159L, 0L);
                            sessionState12.pendingCallback = next;
                            return unit;
                        }
                    } else {
                        return unit;
                    }
                }
                case 22: {
                    SessionNode session2 = (SessionNode) arg;
                    if (session2.isReady()) {
                        LineOffsetCalculator worker = session2.calculator;
                        if (worker != null) {
                            SessionState12 sessionState124 = session2.state;
                            // A null cache map is treated like a missing entry, so nothing changes
                            // and the unit value is returned.
                            CacheEntry2 localCacheEntry = (CacheEntry2) (sessionState124.cache == null ? null : sessionState124.cache.get(worker));
                            if (localCacheEntry != null) {
                                if (sessionState124.helper != null) {
                                    // The worker is removed from the helper before the cached
                                    // entry is installed and released. With no helper, only the
                                    // entry steps run.
                                    sessionState124.helper.removeItem(worker);
                                }
                                sessionState124.setEntry(localCacheEntry);
                                localCacheEntry.release();
                                return unit;
                            }
                            return unit;
                        }
                        return unit;
                    }
                    return unit;
                }
                case 23: {
                    int port = (Integer) arg;
                    Socket s = new Socket();
                    // Connects to the IPv4 loopback address on the given port with a 30000 ms
                    // timeout. A refusal or a timeout leaves as the socket's IOException.
                    s.connect(new InetSocketAddress(InetAddress.getByAddress(new byte[]{ Byte.MAX_VALUE, 0, 0, 1 }), port), 30000);
                    return s;
                }
                case 24: {
                    byte[] bytes = (byte[]) arg;
                    bytes.getClass();
                    // Arrays.copyOf truncates or zero-pads to exactly 32 bytes: a 16-byte input
                    // gains 16 trailing zeros, and a 40-byte input keeps its first 32. The tag
                    // byte follows the size: 1 for 32 bytes, 2 for 64, and 0 for 20.
                    return new HmacKey2(Arrays.copyOf(bytes, 32), (byte) 1);
                }
                case 25: {
                    byte[] bytes = (byte[]) arg;
                    bytes.getClass();
                    return new HmacKey2(Arrays.copyOf(bytes, 64), (byte) 2);
                }
                case 26: {
                    byte[] bytes2 = (byte[]) arg;
                    bytes2.getClass();
                    // Gives the same result as kind 24.
                    return new HmacKey2(Arrays.copyOf(bytes2, 32), (byte) 1);
                }
                case 27: {
                    byte[] bytes2 = (byte[]) arg;
                    bytes2.getClass();
                    // Gives the same result as kind 25.
                    return new HmacKey2(Arrays.copyOf(bytes2, 64), (byte) 2);
                }
                case 28: {
                    byte[] bytes = (byte[]) arg;
                    bytes.getClass();
                    // The 20-byte variant; the default branch produces the same key for every
                    // other kind.
                    return new HmacKey2(Arrays.copyOf(bytes, 20), (byte) 0);
                }
                default: {
                    byte[] bytes = (byte[]) arg;
                    bytes.getClass();
                    return new HmacKey2(Arrays.copyOf(bytes, 20), (byte) 0);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from a branch, checked or unchecked, leaves unwrapped, so callers see
            // the exact exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
