/*
 * Serves as a coroutine exception handler. Below SDK 28 it forwards each exception to the
 * platform's uncaught-exception pre-handler, which it finds through reflection on
 * Thread.getUncaughtExceptionPreHandler. On SDK 28 and above it does nothing with the exception.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerExceptionHandler extends ChildHandler implements UncaughtHandler {
    /**
     * Starts as this, meaning not yet looked up. After the first lookup it holds either the Method
     * or null, so later calls skip reflection.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(ComposeKeys.keyTypeUnknownG);
    }

    @Override // unnamed.UncaughtHandler
    public final void handleException(CoroutineContext coroutineContext2, Throwable th) throws IllegalAccessException, InvocationTargetException {
        Method methodG;
        if (Build.VERSION.SDK_INT < 28) {
            Object obj = this._preHandler;
            if (obj != this) {
                methodG = (Method) obj;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    // Only a public static method is kept. A missing, non-public or non-static
                    // method, or any failure while looking it up, caches null.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        methodG = declaredMethod;
                    } else {
                        methodG = null;
                    }
                } catch (Throwable unused) {
                    methodG = null;
                }
                this._preHandler = methodG;
            }
            // Calls the static method with no arguments. The result is used only if it is an
            // UncaughtExceptionHandler, and exceptions from the call itself propagate to the
            // caller.
            Object objInvoke = methodG != null ? methodG.invoke(null, null) : null;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = objInvoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) objInvoke : null;
            if (uncaughtExceptionHandler != null) {
                // The current thread is passed as the thread the exception came from.
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
