/*
 * Coroutine body for one SFTP path operation on an SftpSessionAdapter, chosen by id. create copies
 * the adapter, path and id into a new instance bound to the given continuation. invoke builds that
 * instance and runs invokeSuspend once. invokeSuspend makes a single call on the adapter's sftp
 * channel and turns SFTP, JSch and I/O exceptions into a logged null.
 */
package unnamed;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class SftpDirOps extends ContinuationImpl3 implements Function2 {
    public final byte id;
    public final SftpSessionAdapter sftpHolder;
    public final String path;

    public SftpDirOps(SftpSessionAdapter sftpSessionAdapter, String str, Continuation continuation, byte i) {
        super(2, continuation);
        this.id = i;
        this.sftpHolder = sftpSessionAdapter;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.id;
        String str = this.path;
        SftpSessionAdapter sftpSessionAdapter = this.sftpHolder;
        switch (b) {
            case 0:
                return new SftpDirOps(sftpSessionAdapter, str, continuation, (byte) 0);
            case 1:
                return new SftpDirOps(sftpSessionAdapter, str, continuation, (byte) 1);
            case 2:
                return new SftpDirOps(sftpSessionAdapter, str, continuation, (byte) 2);
            default:
                return new SftpDirOps(sftpSessionAdapter, str, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        byte b = this.id;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) continuation;
        switch (b) {
            case 0:
                SftpDirOps sftpMutateKt$mkdir$1 = (SftpDirOps) create(coroutineScope2, continuation2);
                UnitHolder unitHolder2 = UnitHolder.INSTANCE;
                sftpMutateKt$mkdir$1.invokeSuspend(unitHolder2);
                return unitHolder2;
            case 1:
                SftpDirOps sftpMutateKt$deleteFile$1 = (SftpDirOps) create(coroutineScope2, continuation2);
                UnitHolder unitHolder3 = UnitHolder.INSTANCE;
                sftpMutateKt$deleteFile$1.invokeSuspend(unitHolder3);
                return unitHolder3;
            case 2:
                SftpDirOps sftpMutateKt$rmdir$1 = (SftpDirOps) create(coroutineScope2, continuation2);
                UnitHolder unitHolder4 = UnitHolder.INSTANCE;
                sftpMutateKt$rmdir$1.invokeSuspend(unitHolder4);
                return unitHolder4;
            default:
                return ((SftpDirOps) create(coroutineScope2, continuation2)).invokeSuspend(UnitHolder.INSTANCE);
        }
    }

    // 0: mkdir, 1: rm, 2: rmdir, otherwise stat; failures are logged and yield null
    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.id;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        String str = this.path;
        SftpSessionAdapter sftpSessionAdapter = this.sftpHolder;
        RemoteFileInfo info = null;
        switch (b) {
            case 0:
                // This is applied to the resume value before the channel is touched.
                CoroutineUtils.throwIfFailure(result);
                try {
                    // keeps the checked catch clauses below valid
                    if (false) {
                        throw (JSchException) null;
                    }
                    if (false) {
                        throw (IOException) null;
                    }
                    // On success this returns the unit holder. On any caught exception control
                    // falls through to the null return.
                    sftpSessionAdapter.sftp.mkdir(str);
                    return unitHolder;
                } catch (SftpException e) {
                    AppLog.error(e.getMessage(), e);
                } catch (JSchException e) {
                    AppLog.error(e.getMessage(), e);
                } catch (IOException e) {
                    AppLog.error(e.getMessage(), e);
                }
                return null;
            case 1:
                CoroutineUtils.throwIfFailure(result);
                try {
                    if (false) {
                        throw (JSchException) null;
                    }
                    if (false) {
                        throw (IOException) null;
                    }
                    // rm removes a file. Directories go through rmdir in case 2.
                    sftpSessionAdapter.sftp.rm(str);
                    return unitHolder;
                } catch (SftpException e) {
                    AppLog.error(e.getMessage(), e);
                } catch (JSchException e) {
                    AppLog.error(e.getMessage(), e);
                } catch (IOException e) {
                    AppLog.error(e.getMessage(), e);
                }
                return null;
            case 2:
                CoroutineUtils.throwIfFailure(result);
                try {
                    if (false) {
                        throw (JSchException) null;
                    }
                    if (false) {
                        throw (IOException) null;
                    }
                    // rmdir is the directory counterpart of case 1's rm, with the same success and
                    // failure results.
                    sftpSessionAdapter.sftp.rmdir(str);
                    return unitHolder;
                } catch (SftpException e) {
                    AppLog.error(e.getMessage(), e);
                } catch (JSchException e) {
                    AppLog.error(e.getMessage(), e);
                } catch (IOException e) {
                    AppLog.error(e.getMessage(), e);
                }
                return null;
            default:
                CoroutineUtils.throwIfFailure(result);
                try {
                    if (false) {
                        throw (JSchException) null;
                    }
                    if (false) {
                        throw (IOException) null;
                    }
                    SftpATTRS attrs = sftpSessionAdapter.sftp.stat(str);
                    // Takes the text after the last '/', or the whole path when there is none. For
                    // example, "/home/u/docs" gives "docs" and "docs" stays "docs".
                    String lastSegment = StringExt.substringAfterLast(str, '/', str);
                    // A path ending in '/' gives an empty last segment, so the full path is used
                    // as the name. For example, "/home/u/" is named "/home/u/".
                    String name = lastSegment.length() == 0 ? str : lastSegment;
                    boolean dir = attrs.isDir();
                    boolean link = attrs.isLink();
                    long size = attrs.getSize();
                    // JSch reports the modification time as whole seconds in an int.
                    int mTime = attrs.getMTime();
                    String permissionsString = attrs.getPermissionsString();
                    // A missing permission string is stored as "" so RemoteFileInfo never receives
                    // null.
                    String permissions = permissionsString == null ? "" : permissionsString;
                    int uId = attrs.getUId();
                    int gId = attrs.getGId();
                    // info is assigned only after every attribute read succeeds. Any exception
                    // leaves it null.
                    info = new RemoteFileInfo(name, dir, link, size, mTime, permissions, uId, gId);
                } catch (SftpException e) {
                    AppLog.error(e.getMessage(), e);
                } catch (JSchException e) {
                    AppLog.error(e.getMessage(), e);
                } catch (IOException e) {
                    AppLog.error(e.getMessage(), e);
                }
                return info;
        }
    }
}
