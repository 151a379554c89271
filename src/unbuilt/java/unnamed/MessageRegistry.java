package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps messages in insertion order plus a per-key index. Duplicates are kept in both structures.
 */
public final class MessageRegistry implements Iterable<MessageContext>
{
    public final LinkedList<MessageContext> ordered = new LinkedList<>();
    public final HashMap<String, List<MessageContext>> byName = new HashMap<>();

    /**
     * Adds a message.
     * Note, that the validity of message context is not checked here!
     * Name collisions or null references are not validated.
     * 
     * @param incoming the incoming message.
     */
    public final void add(final MessageContext incoming)
    {
        // The key is stored exactly as getKey returns it. Lookups lowercase the name with
        // Locale.US, so an entry can be found only if its key is already lower case.
        final String key = incoming.getKey();
        List<MessageContext> list = byName.get(key);
        if (list == null)
        {
            list = new LinkedList<>();
            byName.put(key, list);
        }
        list.add(incoming);
        ordered.add(incoming);
    }

    /**
     * Looks up a message by name.
     *
     * @param name The name of the message to look up.
     * @return The message, or null if not found.
     */
    public final MessageContext findByName(final String name)
    {
        final String key = name.toLowerCase(Locale.US);
        final List<MessageContext> list = byName.get(key);
        if (list == null || list.isEmpty())
        {
            return null;
        }
        // When a key was added more than once, the earliest entry wins.
        return list.get(0);
    }

    /**
     * Returns an iterator for messages.
     */
    @Override
    public final Iterator<MessageContext> iterator()
    {
        // The iterator is read-only, so remove throws UnsupportedOperationException.
        return Collections.unmodifiableList(ordered).iterator();
    }

    @Override
    public final String toString()
    {
        final StringBuilder buff = new StringBuilder(128);
        for (MessageContext c : ordered)
        {
            // Every entry, the last included, ends with CRLF. An empty registry gives "".
            buff.append(c.toString()).append("\r\n");
        }
        return buff.toString();
    }

}
