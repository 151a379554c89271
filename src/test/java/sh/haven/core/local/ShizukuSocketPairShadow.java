package sh.haven.core.local;

import android.os.ParcelFileDescriptor;

import com.sun.jna.Library;
import com.sun.jna.Native;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/**
 * Test stand-in for the platform's socket pair behind ParcelFileDescriptor.createSocketPair, which
 * Robolectric's libcore does not make (it hands back two descriptors that stand for no file): the
 * pair is made by libc's socketpair (through JNA) and each end adopted as a ParcelFileDescriptor.
 * The Shizuku PTY user service hands one end of such a pair to the app as its PTY stream.
 */
@Implements(ParcelFileDescriptor.class)
public class ShizukuSocketPairShadow extends ShadowParcelFileDescriptor {
    private static final int AF_UNIX = 1;
    private static final int SOCK_STREAM = 1;
    private static final int SOCK_CLOEXEC = 0x80000;

    interface LibC extends Library {
        LibC INSTANCE = Native.load("c", LibC.class);

        int socketpair(int domain, int type, int protocol, int[] sv);
    }

    @Implementation
    protected static ParcelFileDescriptor[] createSocketPair() throws IOException {
        int[] sv = new int[2];
        if (LibC.INSTANCE.socketpair(AF_UNIX, SOCK_STREAM | SOCK_CLOEXEC, 0, sv) != 0) {
            throw new IOException("socketpair failed: errno " + Native.getLastError());
        }
        return new ParcelFileDescriptor[] {ParcelFileDescriptor.adoptFd(sv[0]), ParcelFileDescriptor.adoptFd(sv[1])};
    }
}
