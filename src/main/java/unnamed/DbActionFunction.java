/*
 * Runs one database statement, property write, WebView setup or error-message formatting per call,
 * the branch picked by kind and fed by the one param string. Every SQL branch prepares its
 * statement, binds param as parameter 1, resolves any columns it reads by name, steps, and closes
 * the statement in a finally block whether mapping succeeded or threw. Single-row selects map the
 * first row or give null, multi-row selects collect every row into a new ArrayList, and deletes
 * and writer calls give Unit. Any throwable, including a ClassCastException from a mismatched arg,
 * leaves through sneakyThrow as the same object.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose behaviour is chosen by kind. The expected type of arg depends on kind:
 * SqlDatabase, EntityWriter, Context, Exception, Map.Entry or MirrorSource. param is the single
 * string input for every branch. Any kind outside 0..28 runs the default branch, which casts arg
 * to SqlDatabase.
 * Partial: kinds 16 (DesktopManager.applyToEntry, which this version's DesktopManager lacks) and 25
 * (MirrorCatalog and MirrorSource, defined nowhere) wait with the first commit's whole class in
 * src/unbuilt.
 */
public final class DbActionFunction implements Function1 {
    /**
     * Fixed at construction, so a given instance always runs the same branch; the switch reads it
     * again on every call.
     */
    public final byte kind;
    /**
     * The single string each branch consumes: the bound SQL parameter, the URL for kind 23, the
     * source name in the kind 24 message, or the key or value text handed to PropertyWriter.
     */
    public final String param;

    /**
     * Takes param before kind; the three-argument constructor below produces an identical object.
     */
    public DbActionFunction(String param, byte kind) {
        this.kind = kind;
        this.param = param;
    }

    /**
     * Besides Unit, mapped rows and lists, kind 27 gives an Integer count, kind 10 a Boolean or
     * null, kind 11 the DAO's result unchanged, kind 23 a WebView and kind 24 a String.
     */
    @Override
    public final Object invoke(Object arg) {
        // Callees may throw checked exceptions that are not declared here
        try {
            byte kind = this.kind;
            // Starts null and is assigned only when a single-row select finds a row, so no match
            // yields null rather than an exception.
            Object result = null;
            // Held as Object and cast back to String where it is used, so every branch sees the
            // same value.
            Object captured = this.param;
            switch (kind) {
                case 0:
                    SqlDatabase sqlDatabase = (SqlDatabase) arg;
                    // Deletes the identity with this id; the result of step is ignored, so Unit
                    // comes back whether a row matched or not.
                    SqlStatement statement = sqlDatabase.prepare("DELETE FROM age_identities WHERE id = ?");
                    try {
                        statement.bindText(1, (String) captured);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        // Runs after the return value is computed and also when bind or step
                        // throws, so the prepared statement is released on every path.
                        statement.close();
                    }
                case 1:
                    SqlDatabase sqlDatabase2 = (SqlDatabase) arg;
                    SqlStatement statement2 = sqlDatabase2.prepare("SELECT * FROM age_identities WHERE id = ?");
                    try {
                        statement2.bindText(1, (String) captured);
                        // Indexes are resolved by name before the first step, so the mapping does
                        // not depend on the column order SELECT * produces.
                        int requireColumnIndex = CommonUtils2.requireColumnIndex(statement2, "id");
                        int requireColumnIndex2 = CommonUtils2.requireColumnIndex(statement2, "label");
                        int requireColumnIndex3 = CommonUtils2.requireColumnIndex(statement2, "recipient");
                        int requireColumnIndex4 = CommonUtils2.requireColumnIndex(statement2, "secret");
                        int requireColumnIndex5 = CommonUtils2.requireColumnIndex(statement2, "createdAt");
                        // Steps once: only the first matching row is mapped and any further rows
                        // are left unread before close.
                        if (statement2.step()) {
                            // The constructor takes createdAt first and the four text columns
                            // after it, an order that differs from the lookups above; keep both
                            // sides matched when either changes.
                            result = new AgeIdentity(statement2.getLong(requireColumnIndex5), statement2.getText(requireColumnIndex), statement2.getText(requireColumnIndex2), statement2.getText(requireColumnIndex3), statement2.getText(requireColumnIndex4));
                        }
                        return result;
                    } finally {
                        statement2.close();
                    }
                case 2:
                    // Writes the header with 1 before the key, and the writer receives them in
                    // that order.
                    SemanticsPropertyReceiver entityWriter = (SemanticsPropertyReceiver) arg;
                    PropertyWriter.writeHeader(entityWriter, 1);
                    PropertyWriter.writeKey((String) captured, entityWriter);
                    return Unit.INSTANCE;
                case 3:
                    // Writes only the value, with no header or footer, unlike kinds 17 and 18.
                    PropertyWriter.writeValue((String) captured, (SemanticsPropertyReceiver) arg);
                    return Unit.INSTANCE;
                case 4:
                    SqlDatabase sqlDatabase3 = (SqlDatabase) arg;
                    // Removes every conversation of the profile but not its messages; kind 8 finds
                    // those messages through this table, so it has to run before this delete or
                    // they are no longer reachable by profile.
                    SqlStatement statement3 = sqlDatabase3.prepare("DELETE FROM chat_conversations WHERE profileId = ?");
                    try {
                        statement3.bindText(1, (String) captured);
                        statement3.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement3.close();
                    }
                case 5:
                    SqlDatabase sqlDatabase4 = (SqlDatabase) arg;
                    SqlStatement statement4 = sqlDatabase4.prepare("SELECT * FROM chat_conversations WHERE id = ?");
                    try {
                        statement4.bindText(1, (String) captured);
                        int requireColumnIndex6 = CommonUtils2.requireColumnIndex(statement4, "id");
                        int requireColumnIndex7 = CommonUtils2.requireColumnIndex(statement4, "profileId");
                        int requireColumnIndex8 = CommonUtils2.requireColumnIndex(statement4, "title");
                        int requireColumnIndex9 = CommonUtils2.requireColumnIndex(statement4, "createdAt");
                        int requireColumnIndex10 = CommonUtils2.requireColumnIndex(statement4, "savedAt");
                        int requireColumnIndex11 = CommonUtils2.requireColumnIndex(statement4, "updatedAt");
                        // As in kind 1, only the first row is read; the three timestamps come out
                        // as longs in createdAt, savedAt, updatedAt order.
                        if (statement4.step()) {
                            result = new ChatConversation(statement4.getText(requireColumnIndex6), statement4.getText(requireColumnIndex7), statement4.getText(requireColumnIndex8), statement4.getLong(requireColumnIndex9), statement4.getLong(requireColumnIndex10), statement4.getLong(requireColumnIndex11));
                        }
                        return result;
                    } finally {
                        statement4.close();
                    }
                case 6:
                    SqlDatabase sqlDatabase5 = (SqlDatabase) arg;
                    // Deletes one conversation by id; its messages stay until kind 9 removes them
                    // by conversationId.
                    SqlStatement statement5 = sqlDatabase5.prepare("DELETE FROM chat_conversations WHERE id = ?");
                    try {
                        statement5.bindText(1, (String) captured);
                        statement5.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement5.close();
                    }
                case 7:
                    SqlDatabase sqlDatabase6 = (SqlDatabase) arg;
                    // Messages come back oldest first by createdAt; rows with equal createdAt have
                    // no defined relative order.
                    SqlStatement statement6 = sqlDatabase6.prepare("SELECT * FROM chat_messages WHERE conversationId = ? ORDER BY createdAt ASC");
                    try {
                        statement6.bindText(1, (String) captured);
                        int requireColumnIndex12 = CommonUtils2.requireColumnIndex(statement6, "id");
                        int requireColumnIndex13 = CommonUtils2.requireColumnIndex(statement6, "conversationId");
                        int requireColumnIndex14 = CommonUtils2.requireColumnIndex(statement6, "role");
                        int requireColumnIndex15 = CommonUtils2.requireColumnIndex(statement6, "content");
                        int requireColumnIndex16 = CommonUtils2.requireColumnIndex(statement6, "model");
                        int requireColumnIndex17 = CommonUtils2.requireColumnIndex(statement6, "attachments");
                        int requireColumnIndex18 = CommonUtils2.requireColumnIndex(statement6, "createdAt");
                        ArrayList arrayList = new ArrayList();
                        while (statement6.step()) {
                            // model and attachments are checked with isNull first so a SQL NULL
                            // becomes a Java null; the other columns are read with getText or
                            // getLong without that check.
                            arrayList.add(new ChatMessage2(statement6.getText(requireColumnIndex12), statement6.getText(requireColumnIndex13), statement6.getText(requireColumnIndex14), statement6.getText(requireColumnIndex15), statement6.isNull(requireColumnIndex16) ? null : statement6.getText(requireColumnIndex16), statement6.isNull(requireColumnIndex17) ? null : statement6.getText(requireColumnIndex17), statement6.getLong(requireColumnIndex18)));
                        }
                        return arrayList;
                    } finally {
                        statement6.close();
                    }
                case 8:
                    SqlDatabase sqlDatabase7 = (SqlDatabase) arg;
                    // The subquery resolves the profile's conversation ids when the statement
                    // runs; if kind 4 already removed those conversations, it finds nothing and no
                    // messages are deleted.
                    SqlStatement statement7 = sqlDatabase7.prepare("DELETE FROM chat_messages WHERE conversationId IN (SELECT id FROM chat_conversations WHERE profileId = ?)");
                    try {
                        statement7.bindText(1, (String) captured);
                        statement7.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement7.close();
                    }
                case 9:
                    SqlDatabase sqlDatabase8 = (SqlDatabase) arg;
                    // Deletes all messages of one conversation and returns Unit whether any
                    // existed.
                    SqlStatement statement8 = sqlDatabase8.prepare("DELETE FROM chat_messages WHERE conversationId = ?");
                    try {
                        statement8.bindText(1, (String) captured);
                        statement8.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement8.close();
                    }
                case 10:
                    SqlDatabase sqlDatabase9 = (SqlDatabase) arg;
                    // Only one column is selected, so it is read at index 0 without a name lookup.
                    SqlStatement statement9 = sqlDatabase9.prepare("SELECT mcpEnabled FROM connection_profiles WHERE id = ?");
                    try {
                        statement9.bindText(1, (String) captured);
                        if (statement9.step()) {
                            // Three outcomes: no row or a NULL column give null, 0 gives false,
                            // any other value gives true, e.g. 2 becomes true. The long is
                            // narrowed to int first, so only its low 32 bits count: 4294967296
                            // narrows to 0 and reads as false.
                            Number valueOf = statement9.isNull(0) ? null : Integer.valueOf((int) statement9.getLong(0));
                            if (valueOf != null) {
                                result = Boolean.valueOf(valueOf.intValue() != 0);
                            }
                        }
                        return result;
                    } finally {
                        statement9.close();
                    }
                case 11:
                    // Lookup and mapping are delegated to ConnectionProfileDao, and its result is
                    // returned as is.
                    return ConnectionProfileDao.getProfileById((SqlDatabase) arg, (String) captured);
                case 12:
                    SqlDatabase sqlDatabase10 = (SqlDatabase) arg;
                    // Deletes only the profile row; the conversations and messages keyed by
                    // profileId are handled by kinds 4 and 8, not here.
                    SqlStatement statement10 = sqlDatabase10.prepare("DELETE FROM connection_profiles WHERE id = ?");
                    try {
                        statement10.bindText(1, (String) captured);
                        statement10.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement10.close();
                    }
                case 13:
                    SqlDatabase sqlDatabase11 = (SqlDatabase) arg;
                    // Removes the group row only; the result of step is ignored.
                    SqlStatement statement11 = sqlDatabase11.prepare("DELETE FROM connection_groups WHERE id = ?");
                    try {
                        statement11.bindText(1, (String) captured);
                        statement11.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement11.close();
                    }
                case 14:
                    SqlDatabase sqlDatabase12 = (SqlDatabase) arg;
                    SqlStatement statement12 = sqlDatabase12.prepare("SELECT * FROM connection_groups WHERE id = ?");
                    try {
                        statement12.bindText(1, (String) captured);
                        int requireColumnIndex19 = CommonUtils2.requireColumnIndex(statement12, "id");
                        int requireColumnIndex20 = CommonUtils2.requireColumnIndex(statement12, "label");
                        int requireColumnIndex21 = CommonUtils2.requireColumnIndex(statement12, "colorTag");
                        int requireColumnIndex22 = CommonUtils2.requireColumnIndex(statement12, "sortOrder");
                        int requireColumnIndex23 = CommonUtils2.requireColumnIndex(statement12, "collapsed");
                        int requireColumnIndex24 = CommonUtils2.requireColumnIndex(statement12, "identityId");
                        if (statement12.step()) {
                            // colorTag and sortOrder are narrowed to int and passed first;
                            // identityId may be NULL and stays null; collapsed becomes true for
                            // any nonzero value.
                            result = new ConnectionGroup((int) statement12.getLong(requireColumnIndex21), (int) statement12.getLong(requireColumnIndex22), statement12.getText(requireColumnIndex19), statement12.getText(requireColumnIndex20), statement12.isNull(requireColumnIndex24) ? null : statement12.getText(requireColumnIndex24), ((int) statement12.getLong(requireColumnIndex23)) != 0);
                        }
                        return result;
                    } finally {
                        statement12.close();
                    }
                case 15:
                    // Writes only the key, without the header that kind 2 writes first.
                    PropertyWriter.writeKey((String) captured, (SemanticsPropertyReceiver) arg);
                    return Unit.INSTANCE;
                case 17:
                    // Writes the value and then the footer with 5, in that order.
                    SemanticsPropertyReceiver entityWriter2 = (SemanticsPropertyReceiver) arg;
                    PropertyWriter.writeValue((String) captured, entityWriter2);
                    PropertyWriter.writeFooter(entityWriter2, 5);
                    return Unit.INSTANCE;
                case 18:
                    // Runs exactly the steps of kind 17.
                    SemanticsPropertyReceiver entityWriter3 = (SemanticsPropertyReceiver) arg;
                    PropertyWriter.writeValue((String) captured, entityWriter3);
                    PropertyWriter.writeFooter(entityWriter3, 5);
                    return Unit.INSTANCE;
                case 19:
                    SqlDatabase sqlDatabase13 = (SqlDatabase) arg;
                    // Reads one mail rule by id into AccountConfig, mapped the same way as each
                    // row of kind 21.
                    SqlStatement statement13 = sqlDatabase13.prepare("SELECT * FROM mail_rules WHERE id = ?");
                    try {
                        statement13.bindText(1, (String) captured);
                        int requireColumnIndex25 = CommonUtils2.requireColumnIndex(statement13, "id");
                        int requireColumnIndex26 = CommonUtils2.requireColumnIndex(statement13, "name");
                        int requireColumnIndex27 = CommonUtils2.requireColumnIndex(statement13, "enabled");
                        int requireColumnIndex28 = CommonUtils2.requireColumnIndex(statement13, "orderIndex");
                        int requireColumnIndex29 = CommonUtils2.requireColumnIndex(statement13, "accountProfileId");
                        int requireColumnIndex30 = CommonUtils2.requireColumnIndex(statement13, "folderId");
                        int requireColumnIndex31 = CommonUtils2.requireColumnIndex(statement13, "criteriaJson");
                        int requireColumnIndex32 = CommonUtils2.requireColumnIndex(statement13, "actionsJson");
                        int requireColumnIndex33 = CommonUtils2.requireColumnIndex(statement13, "stopOnMatch");
                        int requireColumnIndex34 = CommonUtils2.requireColumnIndex(statement13, "notifyOnFire");
                        int requireColumnIndex35 = CommonUtils2.requireColumnIndex(statement13, "createdAt");
                        int requireColumnIndex36 = CommonUtils2.requireColumnIndex(statement13, "lastFiredAt");
                        if (statement13.step()) {
                            // enabled, stopOnMatch and notifyOnFire become true for any nonzero
                            // value; accountProfileId and lastFiredAt may be NULL, and lastFiredAt
                            // is boxed as a Long so a NULL stays distinct from 0.
                            result = new AccountConfig(statement13.getText(requireColumnIndex25), statement13.getText(requireColumnIndex26), ((int) statement13.getLong(requireColumnIndex27)) != 0, (int) statement13.getLong(requireColumnIndex28), statement13.isNull(requireColumnIndex29) ? null : statement13.getText(requireColumnIndex29), statement13.getText(requireColumnIndex30), statement13.getText(requireColumnIndex31), statement13.getText(requireColumnIndex32), ((int) statement13.getLong(requireColumnIndex33)) != 0, ((int) statement13.getLong(requireColumnIndex34)) != 0, statement13.getLong(requireColumnIndex35), statement13.isNull(requireColumnIndex36) ? null : Long.valueOf(statement13.getLong(requireColumnIndex36)));
                        }
                        return result;
                    } finally {
                        statement13.close();
                    }
                case 20:
                    SqlDatabase sqlDatabase14 = (SqlDatabase) arg;
                    SqlStatement statement14 = sqlDatabase14.prepare("DELETE FROM mail_rules WHERE id = ?");
                    try {
                        statement14.bindText(1, (String) captured);
                        statement14.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement14.close();
                    }
                case 21:
                    SqlDatabase sqlDatabase15 = (SqlDatabase) arg;
                    // Picks enabled rules that apply to every account (NULL accountProfileId) or
                    // to the given one. createdAt breaks orderIndex ties: rules with orderIndex 0,
                    // 1 created at 200 and 1 created at 100 come back as 0, then 1 at 100, then 1
                    // at 200.
                    SqlStatement statement15 = sqlDatabase15.prepare("SELECT * FROM mail_rules WHERE enabled = 1 AND (accountProfileId IS NULL OR accountProfileId = ?) ORDER BY orderIndex ASC, createdAt ASC");
                    try {
                        statement15.bindText(1, (String) captured);
                        int requireColumnIndex37 = CommonUtils2.requireColumnIndex(statement15, "id");
                        int requireColumnIndex38 = CommonUtils2.requireColumnIndex(statement15, "name");
                        int requireColumnIndex39 = CommonUtils2.requireColumnIndex(statement15, "enabled");
                        int requireColumnIndex40 = CommonUtils2.requireColumnIndex(statement15, "orderIndex");
                        int requireColumnIndex41 = CommonUtils2.requireColumnIndex(statement15, "accountProfileId");
                        int requireColumnIndex42 = CommonUtils2.requireColumnIndex(statement15, "folderId");
                        int requireColumnIndex43 = CommonUtils2.requireColumnIndex(statement15, "criteriaJson");
                        int requireColumnIndex44 = CommonUtils2.requireColumnIndex(statement15, "actionsJson");
                        int requireColumnIndex45 = CommonUtils2.requireColumnIndex(statement15, "stopOnMatch");
                        int requireColumnIndex46 = CommonUtils2.requireColumnIndex(statement15, "notifyOnFire");
                        int requireColumnIndex47 = CommonUtils2.requireColumnIndex(statement15, "createdAt");
                        int requireColumnIndex48 = CommonUtils2.requireColumnIndex(statement15, "lastFiredAt");
                        ArrayList arrayList2 = new ArrayList();
                        while (statement15.step()) {
                            // Same column-to-constructor mapping as kind 19; a schema change must
                            // be applied to both.
                            arrayList2.add(new AccountConfig(statement15.getText(requireColumnIndex37), statement15.getText(requireColumnIndex38), ((int) statement15.getLong(requireColumnIndex39)) != 0, (int) statement15.getLong(requireColumnIndex40), statement15.isNull(requireColumnIndex41) ? null : statement15.getText(requireColumnIndex41), statement15.getText(requireColumnIndex42), statement15.getText(requireColumnIndex43), statement15.getText(requireColumnIndex44), ((int) statement15.getLong(requireColumnIndex45)) != 0, ((int) statement15.getLong(requireColumnIndex46)) != 0, statement15.getLong(requireColumnIndex47), statement15.isNull(requireColumnIndex48) ? null : Long.valueOf(statement15.getLong(requireColumnIndex48))));
                        }
                        return arrayList2;
                    } finally {
                        statement15.close();
                    }
                case 22:
                    SqlDatabase sqlDatabase16 = (SqlDatabase) arg;
                    // Deletes one pending action by id and returns Unit whether or not it existed.
                    SqlStatement statement16 = sqlDatabase16.prepare("DELETE FROM mail_rule_pending_actions WHERE id = ?");
                    try {
                        statement16.bindText(1, (String) captured);
                        statement16.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement16.close();
                    }
                case 23:
                    Context context = (Context) arg;
                    // The WebView is built on the given Context; Android expects a WebView to be
                    // created and used on one thread, normally the main thread, so this kind
                    // should be invoked there.
                    WebView webView = new WebView(context);
                    // The client is installed before loadUrl so the first navigation already goes
                    // through it.
                    webView.setWebViewClient(new BrowserWebViewClient((byte) 0));
                    WebSettings settings = webView.getSettings();
                    // Scripts and DOM storage are enabled, while the next four calls turn off file
                    // and content access, including access from pages loaded by file URLs.
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    settings.setAllowFileAccess(false);
                    settings.setAllowContentAccess(false);
                    settings.setAllowFileAccessFromFileURLs(false);
                    settings.setAllowUniversalAccessFromFileURLs(false);
                    // Together with overview mode, the page is laid out at its viewport width and
                    // zoomed out to fit the view.
                    settings.setUseWideViewPort(true);
                    settings.setLoadWithOverviewMode(true);
                    // loadUrl only starts loading; the WebView is returned before the page has
                    // finished.
                    webView.loadUrl((String) captured);
                    return webView;
                case 24:
                    Exception exc = (Exception) arg;
                    // Example: param "cache.db" and a message "disk full" give "Read from cache.db
                    // failed: disk full"; a null message is appended as the text null.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Read from ");
                    sb.append((String) captured);
                    sb.append(" failed: ");
                    sb.append(exc.getMessage());
                    return sb.toString();
                case 26:
                    SemanticsPropertyReceiver entityWriter4 = (SemanticsPropertyReceiver) arg;
                    PropertyWriter.writeKey((String) captured, entityWriter4);
                    // After the key is written, AnchorType.KEY is set to a boxed 0.0f on the same
                    // receiver.
                    Float valueOf2 = Float.valueOf(0.0f);
                    entityWriter4.set(AnchorType.KEY, valueOf2);
                    return Unit.INSTANCE;
                case 27:
                    SqlDatabase sqlDatabase17 = (SqlDatabase) arg;
                    // COUNT(*) yields one row even when nothing matches, so the 0 fallback applies
                    // only if step reports no row; the count is narrowed to int.
                    SqlStatement statement17 = sqlDatabase17.prepare("SELECT COUNT(*) FROM paste_queue_entries WHERE status = ?");
                    try {
                        statement17.bindText(1, (String) captured);
                        return statement17.step() ? Integer.valueOf((int) statement17.getLong(0)) : 0;
                    } finally {
                        statement17.close();
                    }
                case 28:
                    SqlDatabase sqlDatabase18 = (SqlDatabase) arg;
                    // Deletes one forwarding rule by id.
                    SqlStatement statement18 = sqlDatabase18.prepare("DELETE FROM port_forward_rules WHERE id = ?");
                    try {
                        statement18.bindText(1, (String) captured);
                        statement18.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement18.close();
                    }
                case 16:
                case 25:
                    // Kinds 16 and 25 end in an IllegalStateException naming the kind; it is
                    // thrown inside the try, so it passes through sneakyThrow as the same object.
                    throw new IllegalStateException("DbActionFunction kind " + kind + " is not in the build");
                default:
                    // Reads the profile's enabled forwarding rules; with no ORDER BY, the list
                    // order is whatever the database returns.
                    SqlDatabase sqlDatabase19 = (SqlDatabase) arg;
                    SqlStatement statement19 = sqlDatabase19.prepare("SELECT * FROM port_forward_rules WHERE profileId = ? AND enabled = 1");
                    try {
                        statement19.bindText(1, (String) captured);
                        int requireColumnIndex49 = CommonUtils2.requireColumnIndex(statement19, "id");
                        int requireColumnIndex50 = CommonUtils2.requireColumnIndex(statement19, "profileId");
                        int requireColumnIndex51 = CommonUtils2.requireColumnIndex(statement19, "type");
                        int requireColumnIndex52 = CommonUtils2.requireColumnIndex(statement19, "bindAddress");
                        int requireColumnIndex53 = CommonUtils2.requireColumnIndex(statement19, "bindPort");
                        int requireColumnIndex54 = CommonUtils2.requireColumnIndex(statement19, "targetHost");
                        int requireColumnIndex55 = CommonUtils2.requireColumnIndex(statement19, "targetPort");
                        int requireColumnIndex56 = CommonUtils2.requireColumnIndex(statement19, "enabled");
                        ArrayList arrayList3 = new ArrayList();
                        while (statement19.step()) {
                            // type is converted through ForwardTypeConverter.fromName, both ports
                            // are narrowed to int, and enabled becomes true for any nonzero value.
                            arrayList3.add(new PortForwardRule(statement19.getText(requireColumnIndex49), statement19.getText(requireColumnIndex50), ForwardTypeConverter.fromName(statement19.getText(requireColumnIndex51)), statement19.getText(requireColumnIndex52), (int) statement19.getLong(requireColumnIndex53), statement19.getText(requireColumnIndex54), (int) statement19.getLong(requireColumnIndex55), ((int) statement19.getLong(requireColumnIndex56)) != 0));
                        }
                        return arrayList3;
                    } finally {
                        statement19.close();
                    }
            }
        } catch (Throwable thrown) {
            // Catches every Throwable, errors included, and rethrows the same object; the throw
            // keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The middle argument is ignored; the object matches one built with the two-argument
     * constructor.
     */
    public DbActionFunction(String param, Object ignored, byte kind) {
        this.kind = kind;
        this.param = param;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no cast check happens and a checked exception
        // leaves without being declared.
        throw (T) thrown;
    }
}
