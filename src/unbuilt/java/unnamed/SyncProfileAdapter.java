/*
 * Acts as one three-argument function whose behavior is selected by kind, each branch casting the
 * receiver to its own type: starting a drag on an AndroidComposeView, passing channel values to a
 * callback, adding a chat bookmark, probing a host port, saving a sync profile, or appending bytes
 * to a bounded text buffer. The one-argument constructor fixes kind 5 with an SftpViewModel
 * receiver, matching the saveSyncProfile reference it declares. With the seven-argument
 * constructor the kind must agree with the receiver's type, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class SyncProfileAdapter extends FunctionReferenceImpl implements TriFunction {
    public final byte kind;

    public SyncProfileAdapter(final SftpViewModel viewModel) {
        super(3, viewModel, SftpViewModel.class, "saveSyncProfile", "saveSyncProfile(Ljava/lang/String;Ljava/lang/String;Lsh/haven/core/rclone/SyncConfig;)V", 0);
        this.kind = (byte) 5;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Boolean result = null;
        switch (this.kind) {
            case 0: {
                // Only a null p0 is accepted; any other value goes to Unsupported.fail().
                if (p0 == null) {
                    long position = ((FloatUtils) p1).packedValue;
                    ResultCallback3 callback = (ResultCallback3) p2;
                    result = AndroidComposeView._access$startDrag_12SF9DM((AndroidComposeView) this.receiver, null, position, callback);
                } else {
                    Unsupported.fail();
                }
                return result;
            }
            case 1: {
                CoroutineContext context = (CoroutineContext) p2;
                ResultCallback3 callback = ((ChannelFactory) this.receiver).callback;
                callback.getClass();
                CommonUtils2.invokeWithHandler(callback, p1, context);
                return Unit.INSTANCE;
            }
            case 2: {
                Object wrapped = ((ChannelResult) p1).value;
                CoroutineContext context = (CoroutineContext) p2;
                ResultCallback3 callback = ((ChannelFactory) this.receiver).callback;
                callback.getClass();
                // The element is unwrapped from the ChannelResult and must be non-null, which
                // getClass() checks.
                Object element = ChannelResult.unwrap(wrapped);
                element.getClass();
                CommonUtils2.invokeWithHandler(callback, element, context);
                return Unit.INSTANCE;
            }
            case 3: {
                String label = (String) p0;
                String url = (String) p1;
                String extra = (String) p2;
                label.getClass();
                url.getClass();
                ChatContext chatContext = (ChatContext) this.receiver;
                ValueStateFlow flow = chatContext.uiState;
                String clean = StringUtils.trim(url).toString();
                if (!HexParser.startsWith(clean, "http://", true) && !HexParser.startsWith(clean, "https://", true)) {
                    Object current;
                    ChatUiState updated;
                    // Compare-and-set retry: the copy is rebuilt from the latest state until no
                    // other update lands between read and write.
                    do {
                        current = flow.getValue();
                        updated = ChatUiState.copy((ChatUiState) current, null, null, false, false, null, null, null, null, null, chatContext.context.getString(R.string.chat_bookmark_invalid_url), 4095);
                    } while (!flow.compareAndSet(current, updated));
                } else {
                    Bookmark bookmark = new Bookmark(StringFormatter.newId(), StringUtils.trim(label).toString().length() == 0 ? clean : StringUtils.trim(label).toString(), clean, extra != null && (extra = StringUtils.trim(extra).toString()) != null && extra.length() > 0 ? extra : null, true);
                    // The enlarged list is built once from the state read here and reused
                    // unchanged on every retry below.
                    ArrayList<Bookmark> bookmarks = CollectionUtils.plus(((ChatUiState) flow.getValue()).bookmarks, bookmark);
                    Object current;
                    ChatUiState updated;
                    do {
                        current = flow.getValue();
                        updated = ChatUiState.copy((ChatUiState) current, null, null, false, false, null, null, bookmarks, null, null, null, 7679);
                    } while (!flow.compareAndSet(current, updated));
                    AppSettingsStore settingsStore = chatContext.settingsStore;
                    // Without a settings store the bookmark lives only in the UI state and is not
                    // persisted.
                    if (settingsStore != null) {
                        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(chatContext), null, null, new SaveBookmarksTask(settingsStore, bookmarks, null, (byte) 0), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String host = (String) p0;
                int port = ((Number) p1).intValue();
                int timeout = ((Number) p2).intValue();
                host.getClass();
                ((HostRediscoverer) this.receiver).getClass();
                // Returns TRUE only if a TCP connect to host:port completes within timeout
                // milliseconds, where 0 waits without limit; any Exception, such as an unresolved
                // host or a refused connection, yields FALSE.
                try {
                    Socket socket = new Socket();
                    try {
                        socket.connect(new InetSocketAddress(host, port), timeout);
                    } catch (Throwable handler) {
                        try {
                            throw handler;
                        } finally {
                            Utils2.closeFinally(socket, handler);
                        }
                    }
                    socket.close();
                    return Boolean.TRUE;
                } catch (Exception e) {
                    return Boolean.FALSE;
                }
            }
            case 5: {
                String name = (String) p0;
                String remotePath = (String) p1;
                SyncConfig config = (SyncConfig) p2;
                remotePath.getClass();
                config.getClass();
                SftpViewModel viewModel = (SftpViewModel) this.receiver;
                viewModel.getClass();
                // Blank remote paths are ignored without feedback; name is not null-checked and is
                // passed on as given.
                if (!StringUtils.isBlank(remotePath)) {
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new SuspendTask(config, name, remotePath, viewModel, null, (byte) 27), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                byte[] bytes = (byte[]) p0;
                int offset = ((Number) p1).intValue();
                int length = ((Number) p2).intValue();
                bytes.getClass();
                TailBuffer tailBuffer = (TailBuffer) this.receiver;
                // Holding the buffer's lock makes append and trim one step for other code
                // synchronizing on it.
                synchronized (tailBuffer) {
                    tailBuffer.buffer.append(new String(bytes, offset, length, Charsets.UTF_8));
                    // Beyond 262144 chars the oldest text is dropped to keep the newest 131072;
                    // length 262200 deletes the first 131128.
                    if (tailBuffer.buffer.length() > 262144) {
                        tailBuffer.buffer.delete(0, tailBuffer.buffer.length() - 131072);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Lets a caller pick arity, receiver, reference metadata and kind; the kind decides which
     * branch of invoke runs.
     */
    public SyncProfileAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
}
