package sh.haven.core.local;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuApplication;
import moe.shizuku.server.IShizukuService;
import moe.shizuku.server.IShizukuServiceConnection;
import rikka.shizuku.ShizukuApiConstants;

/**
 * Stand-in for the Shizuku service app (a privileged service on the device, not served here): it
 * grants the app's permission and runs a user service in this process, made from the component
 * named in the bind arguments with its Context constructor, handing its binder to the connection.
 * The app's attached application is told the service is ready and the permission granted; a
 * permission request is answered at once, granted, through it.
 */
public final class ShizukuServerStub extends IShizukuService.Stub {
    private final Context context;
    private volatile IShizukuApplication application;

    public ShizukuServerStub(Context context) {
        this.context = context;
    }

    @Override
    public int addUserService(IShizukuServiceConnection connection, Bundle options) throws RemoteException {
        ComponentName component = options.getParcelable(ShizukuApiConstants.USER_SERVICE_ARG_COMPONENT);
        try {
            IBinder service = (IBinder) Class.forName(component.getClassName())
                    .getConstructor(Context.class).newInstance(context);
            connection.connected(service);
            return 0;
        } catch (ReflectiveOperationException e) {
            throw new RemoteException(e.toString());
        }
    }

    @Override public int getVersion() { return ShizukuApiConstants.SERVER_VERSION; }
    @Override public int getUid() { return 2000; }
    @Override public int checkPermission(String permission) { return 0; }
    @Override public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) { return null; }
    @Override public String getSELinuxContext() { return "u:r:shell:s0"; }
    @Override public String getSystemProperty(String name, String defaultValue) { return defaultValue; }
    @Override public void setSystemProperty(String name, String value) { }
    @Override public int removeUserService(IShizukuServiceConnection connection, Bundle options) { return 0; }
    @Override
    public void requestPermission(int requestCode) throws RemoteException {
        Bundle reply = new Bundle();
        reply.putBoolean(ShizukuApiConstants.REQUEST_PERMISSION_REPLY_ALLOWED, true);
        application.dispatchRequestPermissionResult(requestCode, reply);
    }

    @Override public boolean checkSelfPermission() { return true; }
    @Override public boolean shouldShowRequestPermissionRationale() { return false; }
    /** Keeps the app's application binder and answers it as the service does: ready, permitted. */
    @Override
    public void attachApplication(IShizukuApplication application, Bundle args) throws RemoteException {
        this.application = application;
        Bundle reply = new Bundle();
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_UID, getUid());
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_VERSION, getVersion());
        reply.putString(ShizukuApiConstants.BIND_APPLICATION_SERVER_SECONTEXT, getSELinuxContext());
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_PERMISSION_GRANTED, true);
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_SHOULD_SHOW_REQUEST_PERMISSION_RATIONALE, false);
        application.bindApplication(reply);
    }
    @Override public void exit() { }
    @Override public void attachUserService(IBinder binder, Bundle options) { }
    @Override public void dispatchPackageChanged(Intent intent) { }
    @Override public boolean isHidden(int uid) { return false; }
    @Override public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) { }
    @Override public int getFlagsForUid(int uid, int mask) { return 0; }
    @Override public void updateFlagsForUid(int uid, int mask, int value) { }
}
