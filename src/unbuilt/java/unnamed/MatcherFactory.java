/*
 * Bundles several small behaviours selected by kind: command picks how a sharing flow starts, test
 * checks an event's runtime type, and toString names a few kinds. Two static helpers sit
 * alongside. runBlocking runs a callback as a coroutine and returns its stored result. toFileEntry
 * turns SFTP attributes into an SftpAttrs entry with a Unix-style permission string. Each kind
 * code means something only within the method that switches on it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class MatcherFactory implements ItemPredicate, Mapper {
    public final byte kind;

    public MatcherFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public ValueStream command(CountState subscriptionCount) {
        // Kind 22 always yields a START command flow and ignores subscriptionCount; every other
        // kind wraps subscriptionCount with mode 5.
        switch (kind) {
            case 22:
                return new CommandFlow(ShareCommand.START, (byte) 2);
            default:
                return new CommandFlow(subscriptionCount, (byte) 5);
        }
    }

    @Override
    public Boolean test(MachineEvent event) {
        // Several kinds test the same type: 4 and 7 both match TimerEvent, 5 and 11 both match
        // StartEvent, and 24 matches FirstElementHolder, as the default does for any unlisted
        // kind. A null event fails every instanceof check and gives false.
        switch (kind) {
            case 0:
                return event instanceof EnterEvent;
            case 1:
                return event instanceof SharedInstance;
            case 2:
                return event instanceof DefaultSingleton2;
            case 3:
                return event instanceof FinishEvent;
            case 4:
                return event instanceof TimerEvent;
            case 5:
                return event instanceof StartEvent;
            case 6:
                return event instanceof EmptyContext;
            case 7:
                return event instanceof TimerEvent;
            case 8:
                return event instanceof PauseEvent;
            case 9:
                return event instanceof ResumeEvent;
            case 10:
                return event instanceof StopEvent;
            case 11:
                return event instanceof StartEvent;
            case 12:
                return event instanceof SendChannelRequest;
            case 13:
                return event instanceof TransitionEvent;
            case 14:
                return event instanceof MoveEvent;
            case 15:
                return event instanceof DefaultInstance2;
            case 16:
                return event instanceof ReceiveGlobalRequest;
            case 17:
                return event instanceof OpenChannelMessage;
            case 18:
                return event instanceof CloseEvent;
            case 19:
                return event instanceof SaveEvent;
            case 24:
                return event instanceof FirstElementHolder;
            case 25:
                return event instanceof ExternalEvent;
            default:
                return event instanceof FirstElementHolder;
        }
    }

    @Override
    public String toString() {
        // Only kinds 22, 23 and 29 have fixed names; the others use Object.toString.
        switch (kind) {
            case 22:
                return "SharingStarted.Eagerly";
            case 23:
                return "SharingStarted.Lazily";
            case 29:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    public static Object runBlocking(ResultCallback3 block) {
        // Runs block on the calling thread and returns the value the coroutine left in holder. The
        // completion continuation is wrapped either by the coroutine's own create, or by a
        // BlockContinuation for an EMPTY context, or by a ScopedContinuation otherwise.
        ValueHolder7 holder = new ValueHolder7();
        RequestCoroutine coroutine = new RequestCoroutine(holder, block, null);
        Continuation completion = new EmptyContinuation((byte) 3);
        Continuation intercepted;
        if (coroutine instanceof CreatableFn) {
            intercepted = ((CreatableFn) coroutine).create(completion);
        } else {
            CoroutineContext context = completion.getContext();
            if (context == ContextHolder2.EMPTY) {
                intercepted = new BlockContinuation(completion, coroutine);
            } else {
                intercepted = new ScopedContinuation(completion, context, coroutine);
            }
        }

        // Starts the coroutine by resuming it with the unit value; holder is read as soon as this
        // call returns, with no waiting.
        Coroutines.intercepted(intercepted).resumeWith(UnitHolder.INSTANCE);

        try {
            Object result = holder.value;
            // Null means no result was stored before resumeWith returned, for example because the
            // block suspended. This path always throws, and the catch below reports the message
            // and returns null instead.
            if (result == null) {
                Objects2.throwUninitialized("result");
                throw null;
            }
            return result;
        } catch (Exception e) {
            String msg = "Seems that you are trying to use Kotlin Coroutines library from KStateMachine callbacks, use kstatemachine-coroutines support library to make that work";
            JsonRpcErrors.report(msg, e);
            return null;
        }
    }

    public static SftpAttrs toFileEntry(SftpAttributes attrs, String name) {
        // Missing fields default to false, 0 or an empty permission string. Type bits under the
        // mask 0xf000 set the flags: 0x4000 marks a directory, 0xa000 a symbolic link.
        Number permissions = attrs.permissions;
        boolean isDirectory = permissions != null ? (permissions.intValue() & 0xf000) == 0x4000 : false;
        boolean isLink = permissions != null ? (permissions.intValue() & 0xf000) == 0xa000 : false;
        Long sizeValue = attrs.size;
        long size = sizeValue != null ? sizeValue.longValue() : 0L;
        Integer mtime = attrs.mtime;
        int modificationTime = mtime != null ? mtime.intValue() : 0;
        String permissionString;
        if (permissions != null) {
            int mode = permissions.intValue();
            StringBuilder builder = new StringBuilder();
            int type = 0xf000 & mode;
            // file type first, then owner, group and other permission triples
            builder.append(type != 0x4000 ? type != 0xa000 ? '-' : 'l' : 'd');
            // Shifting by 6, 3 and 0 brings the owner, group and other bits into the low three
            // positions. Example: mode 0x41ED (octal 40755) has type 0x4000, giving 'd', then
            // triples 7, 5 and 5, giving "drwxr-xr-x". Setuid, setgid and sticky bits are not
            // shown.
            int[] shifts = {6, 3, 0};
            for (int i = 0; i < 3; i++) {
                int bits = mode >> shifts[i];
                builder.append((bits & 4) != 0 ? 'r' : '-');
                builder.append((bits & 2) != 0 ? 'w' : '-');
                builder.append((bits & 1) != 0 ? 'x' : '-');
            }
            permissionString = builder.toString();
        } else {
            permissionString = "";
        }

        Integer uidValue = attrs.uid;
        int uid = uidValue != null ? uidValue.intValue() : 0;
        Integer gidValue = attrs.gid;
        int gid = gidValue != null ? gidValue.intValue() : 0;
        return new SftpAttrs(name, isDirectory, isLink, size, modificationTime, permissionString, uid, gid);
    }
}
