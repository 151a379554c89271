package sh.haven.core.local;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface of the Shizuku PTY user service (ShizukuPtyUserService), in the form the aidl
 * tool generates: PTY sessions and pipe sessions kept under caller-chosen ids. destroy() has the
 * transaction code Shizuku uses to stop a user service.
 */
public interface IShizukuPtyService extends IInterface {
    String DESCRIPTOR = "sh.haven.core.local.IShizukuPtyService";

    ParcelFileDescriptor openPtySession(String sessionId, String command, String[] args, String[] env, int rows, int cols) throws RemoteException;

    int resizeSession(String sessionId, int rows, int cols) throws RemoteException;

    int waitExit(String sessionId) throws RemoteException;

    void closeSession(String sessionId) throws RemoteException;

    void startPipeSession(String sessionId, String command, String[] args, String[] env) throws RemoteException;

    ParcelFileDescriptor takeSessionFd(String sessionId, int streamIndex) throws RemoteException;

    void destroy() throws RemoteException;

    abstract class Stub extends Binder implements IShizukuPtyService {
        static final int TRANSACTION_openPtySession = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_resizeSession = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_waitExit = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_closeSession = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_startPipeSession = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_takeSessionFd = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_destroy = 16777114;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder lives in this process, otherwise a proxy. */
        public static IShizukuPtyService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IShizukuPtyService) {
                return (IShizukuPtyService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case TRANSACTION_openPtySession: {
                    ParcelFileDescriptor result = openPtySession(data.readString(), data.readString(),
                            data.createStringArray(), data.createStringArray(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    writeFd(reply, result);
                    return true;
                }
                case TRANSACTION_resizeSession: {
                    int result = resizeSession(data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_waitExit: {
                    int result = waitExit(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_closeSession:
                    closeSession(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startPipeSession:
                    startPipeSession(data.readString(), data.readString(), data.createStringArray(), data.createStringArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_takeSessionFd: {
                    ParcelFileDescriptor result = takeSessionFd(data.readString(), data.readInt());
                    reply.writeNoException();
                    writeFd(reply, result);
                    return true;
                }
                case TRANSACTION_destroy:
                    destroy();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static void writeFd(Parcel reply, ParcelFileDescriptor fd) {
            if (fd != null) {
                reply.writeInt(1);
                fd.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
        }

        private static final class Proxy implements IShizukuPtyService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private static Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            private static ParcelFileDescriptor readFd(Parcel reply) {
                try {
                    return reply.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                }
            }

            private static int readInt(Parcel reply) {
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public ParcelFileDescriptor openPtySession(String sessionId, String command, String[] args, String[] env, int rows, int cols) throws RemoteException {
                Parcel data = request();
                data.writeString(sessionId);
                data.writeString(command);
                data.writeStringArray(args);
                data.writeStringArray(env);
                data.writeInt(rows);
                data.writeInt(cols);
                return readFd(call(TRANSACTION_openPtySession, data));
            }

            @Override
            public int resizeSession(String sessionId, int rows, int cols) throws RemoteException {
                Parcel data = request();
                data.writeString(sessionId);
                data.writeInt(rows);
                data.writeInt(cols);
                return readInt(call(TRANSACTION_resizeSession, data));
            }

            @Override
            public int waitExit(String sessionId) throws RemoteException {
                Parcel data = request();
                data.writeString(sessionId);
                return readInt(call(TRANSACTION_waitExit, data));
            }

            @Override
            public void closeSession(String sessionId) throws RemoteException {
                Parcel data = request();
                data.writeString(sessionId);
                call(TRANSACTION_closeSession, data).recycle();
            }

            @Override
            public void startPipeSession(String sessionId, String command, String[] args, String[] env) throws RemoteException {
                Parcel data = request();
                data.writeString(sessionId);
                data.writeString(command);
                data.writeStringArray(args);
                data.writeStringArray(env);
                call(TRANSACTION_startPipeSession, data).recycle();
            }

            @Override
            public ParcelFileDescriptor takeSessionFd(String sessionId, int streamIndex) throws RemoteException {
                Parcel data = request();
                data.writeString(sessionId);
                data.writeInt(streamIndex);
                return readFd(call(TRANSACTION_takeSessionFd, data));
            }

            @Override
            public void destroy() throws RemoteException {
                Parcel data = request();
                call(TRANSACTION_destroy, data).recycle();
            }
        }
    }
}
