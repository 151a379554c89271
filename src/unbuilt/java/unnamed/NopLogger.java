package unnamed;

import java.io.Serializable;

/**
 * A logger that discards everything: all output methods have empty bodies, every level check
 * returns false, and the name is NOP. One shared INSTANCE serves all callers, and the class is
 * Serializable.
 */
public final class NopLogger implements Logger2, Serializable {
    /**
     * The class holds no fields, so this one instance is enough for every caller.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    @Override // unnamed.Logger2
    public final void debug(String str) {
    }

    @Override // unnamed.Logger2
    public final void debugArgs(String str, Object... objArr) {
    }

    @Override // unnamed.Logger2
    public final void debugObject(Object obj, String str) {
    }

    @Override // unnamed.Logger2
    public final void debugTwoArgs(String str, Object obj, Object obj2) {
    }

    @Override // unnamed.Logger2
    public final void debugWithThrowable(String str, Throwable th) {
    }

    @Override // unnamed.Logger2
    public final void error(String str) {
    }

    /**
     * Unlike the other error methods, this takes no separate message string; its arguments are
     * ignored like everything else.
     */
    @Override // unnamed.Logger2
    public final void errorArgs(Object... objArr) {
    }

    @Override // unnamed.Logger2
    public final void errorFormat(String str, Object... objArr) {
    }

    @Override // unnamed.Logger2
    public final void errorObject(Object obj, String str) {
    }

    /**
     * Takes an Exception rather than a Throwable, unlike errorWithThrowable; both do nothing.
     */
    @Override // unnamed.Logger2
    public final void errorWithException(String str, Object obj, Exception e) {
    }

    @Override // unnamed.Logger2
    public final void errorWithThrowable(String str, Throwable th) {
    }

    @Override // unnamed.Logger2
    public final String getName() {
        // A constant name, the only String this class returns.
        return "NOP";
    }

    @Override // unnamed.Logger2
    public final void info(String str) {
    }

    @Override // unnamed.Logger2
    public final void infoObject(Object obj, String str) {
    }

    @Override // unnamed.Logger2
    public final void infoTwoArgs(String str, Object obj, Object obj2) {
    }

    @Override // unnamed.Logger2
    public final void infoWithThrowable(String str, Throwable th) {
    }

    /**
     * Because every level check returns false, callers that test one first skip formatting their
     * arguments.
     */
    @Override // unnamed.Logger2
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override // unnamed.Logger2
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override // unnamed.Logger2
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override // unnamed.Logger2
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override // unnamed.Logger2
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override // unnamed.Logger2
    public final void trace(String str) {
    }

    @Override // unnamed.Logger2
    public final void traceArgs(String str, Object... objArr) {
    }

    /**
     * The object comes first and the message second, as in the other Object-taking methods.
     */
    @Override // unnamed.Logger2
    public final void traceMarkerFirst(Object obj, String str) {
    }

    @Override // unnamed.Logger2
    public final void traceObject(Object obj, String str) {
    }

    @Override // unnamed.Logger2
    public final void traceTwoArgs(String str, Object obj, Object obj2) {
    }

    @Override // unnamed.Logger2
    public final void traceWithThrowable(String str, Throwable th) {
    }

    /**
     * Warn has a plain, a two-argument and a throwable form, but no varargs or object form here;
     * all of them are no-ops.
     */
    @Override // unnamed.Logger2
    public final void warn(String str) {
    }

    @Override // unnamed.Logger2
    public final void warnTwoArgs(String str, Object obj, Object obj2) {
    }

    @Override // unnamed.Logger2
    public final void warnWithThrowable(String str, Throwable th) {
    }
}
