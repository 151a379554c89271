package sh.haven.rdp;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Errors lifted from the native side. Each subclass names one failure and carries no message of
 * its own.
 */
public abstract class RdpException extends Exception {
    public static final ErrorHandler ErrorHandler = new ErrorHandler();

    private RdpException() {
    }

    public static final class ConnectionFailed extends RdpException {
    }

    public static final class AuthenticationFailed extends RdpException {
    }

    public static final class ProtocolException extends RdpException {
    }

    public static final class TlsException extends RdpException {
    }

    public static final class Disconnected extends RdpException {
    }

    public static final class IoException extends RdpException {
    }

    /** Turns the error buffer of a failed call into the matching subclass. */
    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<RdpException> {
        private ErrorHandler() {
        }

        @Override
        public RdpException lift(RustBuffer.ByValue errorBuf) {
            return FfiConverterTypeRdpError.INSTANCE.lift(errorBuf);
        }
    }
}
