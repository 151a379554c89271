package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.lang.reflect.Method;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

public final class AdbKeyingExporter implements KeyingMaterialSource {
    public static final AdbKeyingExporter INSTANCE = new AdbKeyingExporter();

    @Override
    public final byte[] exportKeyingMaterial(SSLSocket socket) throws SSLException {
        if (Build.VERSION.SDK_INT >= 31) {
            return SSLSockets.exportKeyingMaterial(socket, "adb-label\u0000", null, 64);
        }
        if (Build.VERSION.SDK_INT < 30) {
            Logger3.report("In-app ADB wireless pairing requires Android 11 (API 30) or newer");
            return null;
        } else {
            // API 30: reach Conscrypt's exporter through reflection
            try {
                Class<?> cls = Class.forName("com.android.org.conscrypt.Conscrypt");
                Method method = cls.getMethod("exportKeyingMaterial", SSLSocket.class, String.class, byte[].class, Integer.TYPE);
                Object invoke = method.invoke(null, socket, "adb-label\u0000", null, 64);
                if (invoke instanceof byte[]) {
                    return (byte[]) invoke;
                }
                return null;
            } catch (Throwable th) {
                PrimitiveConfigFactory.throwIo("In-app ADB wireless pairing requires Android 12 (API 31) or newer on this device", th);
                return null;
            }
        }
    }
}
