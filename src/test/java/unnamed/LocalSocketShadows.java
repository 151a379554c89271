package unnamed;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Test stand-ins for android.net.LocalServerSocket and LocalSocket, which Robolectric does not
 * serve: an abstract socket name maps to a Unix domain socket file in the temporary directory.
 */
public final class LocalSocketShadows {
    private LocalSocketShadows() {
    }

    static Path pathOf(String name) {
        return Paths.get(System.getProperty("java.io.tmpdir"), "abstract-" + name + ".sock");
    }

    @Implements(LocalServerSocket.class)
    public static class ShadowLocalServerSocket {
        private ServerSocketChannel channel;
        private Path path;

        @Implementation
        protected void __constructor__(String name) throws IOException {
            path = pathOf(name);
            Files.deleteIfExists(path);
            channel = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
            channel.bind(UnixDomainSocketAddress.of(path));
        }

        @Implementation
        protected LocalSocket accept() throws IOException {
            SocketChannel accepted = channel.accept();
            LocalSocket socket = new LocalSocket();
            ((ShadowLocalSocket) Shadow.extract(socket)).channel = accepted;
            return socket;
        }

        @Implementation
        protected void close() throws IOException {
            channel.close();
            Files.deleteIfExists(path);
        }
    }

    @Implements(LocalSocket.class)
    public static class ShadowLocalSocket {
        SocketChannel channel;

        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected void connect(LocalSocketAddress endpoint) throws IOException {
            channel = SocketChannel.open(UnixDomainSocketAddress.of(pathOf(endpoint.getName())));
        }

        @Implementation
        protected InputStream getInputStream() {
            return Channels.newInputStream(channel);
        }

        @Implementation
        protected OutputStream getOutputStream() {
            return Channels.newOutputStream(channel);
        }

        @Implementation
        protected void shutdownOutput() throws IOException {
            channel.shutdownOutput();
        }

        @Implementation
        protected void close() throws IOException {
            if (channel != null) {
                channel.close();
            }
        }
    }
}
