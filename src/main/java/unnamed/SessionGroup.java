/*
 * Spreads terminal-session operations over a set of SessionProvider objects, and consults a second
 * set of ObservableCondition sources only when checking for activity. Listing and opening walk the
 * providers in the order MultiKeyComparator kind 2 gives. Opening tries each provider that reports
 * a kind and returns the first one that accepts; when none accepts, it raises a single combined
 * failure message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SessionGroup {
    public final Set sessions;
    public final Set transports;

    public SessionGroup(Set sessions, Set transports) {
        // Both sets are null-checked through getClass and kept as given, not copied.
        sessions.getClass();
        transports.getClass();
        this.sessions = sessions;
        this.transports = transports;
    }

    public final void sendInput(String sessionName) {
        sessionName.getClass();
        Iterator<SessionProvider> it = this.sessions.iterator();
        while (it.hasNext()) {
            // Every provider is asked to close the named session; an exception from one provider
            // stops the rest.
            it.next().close(sessionName);
        }
    }

    public final ArrayList collectOutput() {
        Iterable sorted = IterableHelpers.sortedWith(this.sessions, new MultiKeyComparator((byte) 2));
        ArrayList arrayList = new ArrayList();
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            // Each provider's list is appended in sorted provider order, so the sessions stay
            // grouped by provider.
            MutableCollectionHelpers.addAll(((SessionProvider) it.next()).listSessions(), arrayList);
        }
        return arrayList;
    }

    /**
     * True if any provider has a positive session count, otherwise if any status source is active.
     * Empty sets give false.
     */
    public final boolean hasActivity() {
        Iterable iterable = this.sessions;
        // The Collection check only skips the loop for an empty collection; any other Iterable is
        // walked.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (((SessionProvider) it.next()).sessionCount() > 0) {
                    return true;
                }
            }
        }
        // Transports are checked only when no provider reported a positive count.
        Iterable iterable2 = this.transports;
        if ((iterable2 instanceof Collection) && ((Collection) iterable2).isEmpty()) {
            return false;
        }
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            if (((ObservableCondition) it2.next()).evaluate()) {
                return true;
            }
        }
        return false;
    }

    public final String openSessionOnAnyTransport(String sessionName, String kind) {
        sessionName.getClass();
        Iterable sorted = IterableHelpers.sortedWith(this.sessions, new MultiKeyComparator((byte) 2));
        ArrayList arrayList = new ArrayList();
        for (Object obj : sorted) {
            // Providers with a null kind are skipped, so they are neither tried nor listed in the
            // final message.
            if (((SessionProvider) obj).getKind() != null) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SessionProvider sessionProvider = (SessionProvider) it.next();
            try {
                // A provider accepts by returning normally, and later providers are then not
                // tried. Only IllegalStateException counts as a refusal; any other exception
                // escapes at once.
                sessionProvider.checkSession(sessionName, kind);
                String kind2 = sessionProvider.getKind();
                kind2.getClass();
                return kind2;
            } catch (IllegalStateException e) {
                String message = e.getMessage();
                if (message == null) {
                    // An exception without a message is recorded by its simple class name.
                    message = e.getClass().getSimpleName();
                }
                arrayList2.add(message);
            }
        }
        // Prefer the first failure that is not a plain "No ..." message
        Object candidate;
        Iterator it2 = arrayList2.iterator();
        while (true) {
            if (!it2.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it2.next();
            // For failures "No session x" and "Auth failed", candidate ends as "Auth failed". If
            // every message starts with "No ", candidate is null.
            if (!HexParser.startsWith((String) candidate, "No ", false)) {
                break;
            }
        }
        String str = (String) candidate;
        if (str == null) {
            // Used when every failure starts with "No " or no provider was tried. It lists the
            // tried providers, each mapped through SftpResultMapper kind 1 and joined with ", ".
            str = StringConcat.concat("No terminal session ", sessionName, " on any transport (", IterableHelpers.joinToString(arrayList, ", ", null, null, new SftpResultMapper((byte) 1), 30), ")");
        }
        // The return null that follows is reached only if this helper returns instead of throwing.
        StateChecks.throwIllegalStateMessage(str);
        return null;
    }
}
