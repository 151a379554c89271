package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import network.reticulum.Reticulum;
import network.reticulum.channel.RawChannelReader;
import network.reticulum.channel.RawChannelWriter;
import network.reticulum.common.DestinationDirection;
import network.reticulum.common.DestinationType;
import network.reticulum.destination.Destination;
import network.reticulum.identity.Identity;
import network.reticulum.interfaces.InterfaceAdapterKt;
import network.reticulum.interfaces.tcp.TCPClientInterface;
import network.reticulum.interfaces.tcp.TCPServerInterface;
import network.reticulum.link.Link;
import network.reticulum.transport.Transport;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Bytes written through RawChannelWriter on one end of a link come out of RawChannelReader on the
// other. The far end (Far) runs in its own class loader, so it has its own Reticulum stack.
@RunWith(RobolectricTestRunner.class)
public class RawChannelStreamTest {
    private Class<?> far;

    @After
    public void tearDown() throws Exception {
        Reticulum.stop();
        if (far != null) far.getMethod("stop").invoke(null);
    }

    @Test
    public void writerBytesComeOutOfTheFarReader() throws Exception {
        far = new RnshLoopbackTest().isolatedLoader().loadClass("unnamed.RawChannelStreamTest$Far");
        int port = (Integer) far.getMethod("start").invoke(null);
        byte[] destHash = java.util.HexFormat.of().parseHex((String) far.getMethod("destinationHash").invoke(null));

        Reticulum.start();
        TCPClientInterface gateway = new TCPClientInterface("Gateway 127.0.0.1", "127.0.0.1", port, null, null, null);
        Reticulum.getInstance().addInterface(gateway);
        Transport.registerInterface(InterfaceAdapterKt.toRef(gateway));
        gateway.start();
        long deadline = System.currentTimeMillis() + 5000;
        while (!gateway.getOnline().getValue() && System.currentTimeMillis() < deadline) Thread.sleep(20);
        for (int i = 0; i < 5 && !Transport.hasPath(destHash); i++) {
            far.getMethod("announce").invoke(null);
            Thread.sleep(500);
        }
        Destination destination = Destination.create(Identity.recall(destHash), DestinationDirection.OUT, DestinationType.SINGLE, "stream");
        CountDownLatch linked = new CountDownLatch(1);
        Link link = Link.create(destination, l -> { linked.countDown(); return Unit.INSTANCE; }, null);
        assertTrue("link established", linked.await(5, TimeUnit.SECONDS));

        // 600 repeated bytes go out BZ2-compressed, 20 plain; close sends the EOF frame.
        byte[] repeated = "abc".repeat(200).getBytes("UTF-8");
        byte[] plain = "twenty plain bytes!\n".getBytes("UTF-8");
        RawChannelWriter writer = new RawChannelWriter(3, link.getChannel());
        writer.write(repeated);
        writer.write(plain);
        writer.close();

        byte[] expected = new byte[repeated.length + plain.length];
        System.arraycopy(repeated, 0, expected, 0, repeated.length);
        System.arraycopy(plain, 0, expected, repeated.length, plain.length);
        assertArrayEquals(expected, (byte[]) far.getMethod("received").invoke(null));
    }

    /** The far end: a TCP server interface and a destination whose links are read as stream 3 to EOF. */
    public static final class Far {
        private static Destination destination;
        private static final BlockingQueue<byte[]> streams = new LinkedBlockingQueue<>();

        public static int start() throws Exception {
            Reticulum.start();
            TCPServerInterface server = new TCPServerInterface("far", "127.0.0.1", 0);
            Transport.registerInterface(InterfaceAdapterKt.toRef(server));
            Reticulum.getInstance().addInterface(server);
            server.start();
            destination = Destination.create(Identity.create(), DestinationDirection.IN, DestinationType.SINGLE, "stream");
            destination.setLinkEstablishedCallback(link -> {
                RawChannelReader reader = new RawChannelReader(3, link.getChannel());
                Thread drain = new Thread(() -> {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = reader) {
                        in.transferTo(out);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    streams.add(out.toByteArray());
                });
                drain.setDaemon(true);
                drain.start();
                return Unit.INSTANCE;
            });
            return server.getPort();
        }

        public static String destinationHash() {
            return java.util.HexFormat.of().formatHex(destination.getHash());
        }

        public static void announce() {
            destination.announce(null);
        }

        public static byte[] received() throws InterruptedException {
            return streams.poll(5, TimeUnit.SECONDS);
        }

        public static void stop() {
            Reticulum.stop();
        }
    }
}
