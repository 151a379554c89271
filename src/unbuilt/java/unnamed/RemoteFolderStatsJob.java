/*
 * A coroutine body that measures a remote folder through the view model's rclone helper. Variant 0
 * builds an "operations/list" RPC request itself and then counts the entries and adds up their
 * sizes. Any other variant delegates to the helper's folderSize call. create copies the variant,
 * view model, profile name and entry into each new instance, and invoke returns the result of
 * invokeSuspend.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class RemoteFolderStatsJob extends ContinuationImpl3 implements Function2 {
    public final byte variant;
    public final SftpViewModel viewModel;
    /**
     * Used as the rclone remote name. The request turns it into the fs value by appending a colon.
     */
    public final String sshProfileName;
    public final SftpEntry sftpEntry;

    public RemoteFolderStatsJob(SftpViewModel sftpViewModel, String str, SftpEntry sftpEntry, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.viewModel = sftpViewModel;
        this.sshProfileName = str;
        this.sftpEntry = sftpEntry;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                SftpEntry sftpEntry = this.sftpEntry;
                return new RemoteFolderStatsJob(this.viewModel, this.sshProfileName, sftpEntry, continuation, (byte) 0);
            default:
                SftpEntry sftpEntry2 = this.sftpEntry;
                return new RemoteFolderStatsJob(this.viewModel, this.sshProfileName, sftpEntry2, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (this.variant) {
            case 0:
                // Unlike a job that discards the result, this returns the value from
                // invokeSuspend, so callers receive the FolderSizeResult or the suspension marker.
                return ((RemoteFolderStatsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitHolder);
            default:
                return ((RemoteFolderStatsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitHolder);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.variant) {
                case 0: {
                    AppUtils2.throwIfError(obj);
                    final SftpViewModel sftpViewModel = this.viewModel;
                    FileSystemFactory fileSystemFactory = sftpViewModel.rclone;
                    String str = this.sshProfileName;
                    String str2 = this.sftpEntry.path;
                    // These getClass calls make a null helper, profile name or path fail before
                    // any request is built.
                    fileSystemFactory.getClass();
                    str.getClass();
                    str2.getClass();
                    // For profile name "nas" the fs value becomes "nas:", and the path goes into
                    // remote after StringUtils.stripChars removes '/' characters.
                    JSONObject put = new JSONObject().put("fs", str.concat(":"));
                    JSONObject put2 = put.put("remote", StringUtils.stripChars(str2, new char[]{'/'}));
                    // Asks for a recursive listing of files only, without modification times or
                    // MIME types, so each entry carries little more than its size.
                    JSONObject put3 = new JSONObject().put("recurse", true).put("filesOnly", true).put("noModTime", true).put("noMimeType", true);
                    JSONObject put4 = put2.put("opt", put3);
                    JSONObject jSONObject = new JSONObject();
                    // The request carries this flag inside its _config object alongside the
                    // listing options.
                    jSONObject.put("UseListR", true);
                    put4.put("_config", jSONObject);
                    JSONArray optJSONArray = fileSystemFactory.rpc("operations/list", put4).optJSONArray("list");
                    FolderSizeResult folderSizeResult;
                    // A response without a "list" array counts as an empty folder and gives a
                    // result of zero entries and zero bytes.
                    if (optJSONArray == null) {
                        folderSizeResult = new FolderSizeResult(0L, 0L);
                    } else {
                        long j = 0L;
                        int length = optJSONArray.length();
                        for (int i = 0; i < length; i++) {
                            // Entries without a Size field add 0. For sizes 100 and 250 plus one
                            // entry with no size, the result is three entries and 350 bytes.
                            j += optJSONArray.getJSONObject(i).optLong("Size", 0L);
                        }
                        // The arguments are the entry count and then the byte total, matching the
                        // (0, 0) empty case above.
                        folderSizeResult = new FolderSizeResult(optJSONArray.length(), j);
                    }
                    return folderSizeResult;
                }
                default:
                    AppUtils2.throwIfError(obj);
                    return this.viewModel.rclone.folderSize(this.sshProfileName, this.sftpEntry.path);
            }
        } catch (Throwable th) {
            // Errors from the RPC call and JSON parsing leave here unchanged rather than wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
