package unnamed;

import java.util.ArrayList;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Suspend block that edits preferences. Mode 0 sets the backup sync profile and file name; mode 1
 * replaces a token hash entry.
 */
public final class BackupRecordSuspend extends ContinuationImpl3 implements Lambda2 {
    public Object value;
    public final byte mode;
    public final String key;
    public final DatabaseHolder owner;
    public final String extra;

    /**
     * The two constructors differ only in parameter order, and that order alone picks mode 0 or 1.
     */
    public BackupRecordSuspend(String key, DatabaseHolder owner, String extra, Continuation completion) {
        super(2, completion);
        this.mode = 0;
        this.key = key;
        this.owner = owner;
        this.extra = extra;
    }

    public BackupRecordSuspend(DatabaseHolder owner, String key, String extra, Continuation completion) {
        super(2, completion);
        this.mode = 1;
        this.owner = owner;
        this.key = key;
        this.extra = extra;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.mode) {
            case 0:
                String key = this.key;
                DatabaseHolder owner = this.owner;
                String extra = this.extra;
                BackupRecordSuspend s = new BackupRecordSuspend(key, owner, extra, completion);
                s.value = value;
                return s;
            default:
                String key2 = this.key;
                DatabaseHolder owner2 = this.owner;
                String extra2 = this.extra;
                BackupRecordSuspend s2 = new BackupRecordSuspend(owner2, key2, extra2, completion);
                s2.value = value;
                return s2;
        }
    }

    /**
     * Both modes run to completion and return Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                ((BackupRecordSuspend) this.create((PrefsEditor) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            default:
                ((BackupRecordSuspend) this.create((PrefsEditor) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        String key = this.key;
        DatabaseHolder owner = this.owner;
        String extra = this.extra;
        PrefsEditor prefs = (PrefsEditor) this.value;
        switch (this.mode) {
            case 0:
                Results.throwOnFailure(result);
                KeyCollection backupSyncProfileId = owner.backupSyncProfileId;
                // A null key removes the stored profile id rather than writing null.
                if (key == null) {
                    prefs.remove(backupSyncProfileId);
                } else {
                    prefs.set(backupSyncProfileId, key);
                }
                // A blank name falls back to the default file name.
                prefs.set(owner.backupFileName, StringExt.isBlank(extra) ? "haven-backup.enc" : extra);
                return unit;
            default:
                Results.throwOnFailure(result);
                KeyCollection mcpClientTokenHashes = owner.mcpClientTokenHashes;
                Set current = (Set) prefs.get(mcpClientTokenHashes);
                // A missing set is treated as empty.
                Iterable entries = (Iterable) (current == null ? EmptySets.INSTANCE : current);
                ArrayList filtered = new ArrayList();
                // Entries are compared on the text after the first colon, or the whole entry if it
                // has none. Every entry whose suffix equals extra is dropped.
                for (Object o1 : entries) {
                    String entry = (String) o1;
                    if (!StringExt.substringAfter(entry, ':', entry).equals(extra)) {
                        filtered.add(o1);
                    }
                }
                // Adds key:extra, leaving one entry per extra; e.g. {"a:phone","b:pc"} with key
                // "c" and extra "phone" becomes {"b:pc","c:phone"}.
                prefs.set(mcpClientTokenHashes, CollectionUtils.toSet(CollectionUtils.plus(filtered, key + ":" + extra)));
                return unit;
        }
    }
}
