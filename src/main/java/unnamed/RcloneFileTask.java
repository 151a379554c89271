/*
 * A suspendable task run against an rclone remote, with kind choosing the job: 0 lists a directory
 * into FileEntry2 records, 1 calls execute on the remote with the path, and 2 downloads a file
 * through a temp file in the cache directory and returns its bytes. create copies the task with
 * its kind onto a new continuation, and invoke creates that copy and then runs it.
 */
package unnamed;

import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RcloneFileTask extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final RcloneRemote source;
    public final String path;

    public RcloneFileTask(String path, RcloneRemote rcloneRemote, Continuation continuation) {
        super(2, continuation);
        // The path-first constructor always makes a listing task; the other kinds use the
        // remote-first constructor.
        this.kind = (byte) 0;
        this.path = path;
        this.source = rcloneRemote;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new RcloneFileTask(this.path, this.source, continuation);
            case 1:
                return new RcloneFileTask(this.source, this.path, continuation, (byte) 1);
            default:
                return new RcloneFileTask(this.source, this.path, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                ((RcloneFileTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                // Kind 1 discards the body's return value and reports Unit.
                return Unit.INSTANCE;
            default:
                return ((RcloneFileTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                String dir = this.path;
                // "/" and the empty path both mean the remote's root, which is listed with an
                // empty directory.
                if (Intrinsics.areEqual(dir, "/") || dir.length() == 0) {
                    dir = "";
                }
                Iterable entries = this.source.remote.list(this.source.remoteName, dir);
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
                for (RcloneEntry entry : (Iterable<RcloneEntry>) entries) {
                    long modified = 0;
                    try {
                        // A missing or non-ISO-8601 time falls back to 0 so that one entry does
                        // not fail the whole listing.
                        modified = Instant.parse(entry.modTime).getEpochSecond();
                    } catch (Exception e) {
                    }
                    String name = entry.name;
                    // At the root the path is just the name; otherwise trailing slashes are
                    // dropped first, so "docs/" with "a.txt" gives "docs/a.txt".
                    String fullPath = dir.length() == 0 ? name : StringFormat.join(StringUtils.trimEnd(dir, '/'), "/", name);
                    Number mode = entry.mode;
                    String permissions;
                    if (mode != null) {
                        // Unix-style mode string such as "drwxr-xr-x".
                        int bits = mode.intValue();
                        // The triples read the owner, group and other bits (0x100, 0x20 and 4 for
                        // read). The third character of each triple merges the execute bit with
                        // setuid 0x800, setgid 0x400 or sticky 0x200.
                        permissions = new StringBuilder(10).append(entry.isDirectory ? 'd' : '-')
                                .append((bits & 0x100) != 0 ? 'r' : '-')
                                .append((bits & 0x80) != 0 ? 'w' : '-')
                                .append(FilePathUtils.permissionChar('s', (bits & 0x800) != 0, (bits & 0x40) != 0))
                                .append((bits & 0x20) != 0 ? 'r' : '-')
                                .append((bits & 0x10) != 0 ? 'w' : '-')
                                .append(FilePathUtils.permissionChar('s', (bits & 0x400) != 0, (bits & 8) != 0))
                                .append((bits & 4) != 0 ? 'r' : '-').append((bits & 2) != 0 ? 'w' : '-')
                                .append(FilePathUtils.permissionChar('t', (bits & 0x200) != 0, (bits & 1) != 0)).toString();
                    } else {
                        // Entries without a mode get an empty string, not a row of dashes.
                        permissions = "";
                    }
                    arrayList.add(new FileEntry2(name, fullPath, entry.isDirectory, entry.size, modified, permissions, entry.mimeType, null, null, false, null, null, 3968));
                }
                return arrayList;
            }
            case 1:
                ResultKt.throwOnFailure(obj);
                this.source.remote.execute(this.source.remoteName, this.path);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // Putting nanoTime in the name makes it unlikely that concurrent reads share one
                // cache file.
                File file = new File(this.source.context.getCacheDir(), HashCombiner.wrapNumber(System.nanoTime(), "rclone-read-", ".bin"));
                try {
                    RcloneCli rcloneCli = this.source.remote;
                    String remoteName = this.source.remoteName;
                    String remotePath = this.path;
                    String parent = file.getParent();
                    // getClass throws NullPointerException here if the file has no parent, before
                    // rclone is invoked.
                    parent.getClass();
                    String name = file.getName();
                    name.getClass();
                    rcloneCli.copyToLocal(remoteName, remotePath, parent, name);
                    return FileIo.readBytes(file);
                } finally {
                    // Deletion is attempted whether the copy and the read succeed or throw.
                    file.delete();
                }
        }
    }

    public RcloneFileTask(RcloneRemote rcloneRemote, String path, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = rcloneRemote;
        this.path = path;
    }
}
