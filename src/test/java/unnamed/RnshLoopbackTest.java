package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import network.reticulum.Reticulum;
import network.reticulum.channel.Channel;
import network.reticulum.channel.MessageBase;
import network.reticulum.common.DestinationDirection;
import network.reticulum.common.DestinationType;
import network.reticulum.destination.Destination;
import network.reticulum.identity.Identity;
import network.reticulum.interfaces.InterfaceAdapterKt;
import network.reticulum.interfaces.tcp.TCPClientInterface;
import network.reticulum.link.Link;
import network.reticulum.transport.Transport;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Two Reticulum instances over a TCP interface on loopback: the far one (RnshLoopbackListener) runs in
// its own class loader. msgpack checks android.os.Build when it loads, so this side runs under Robolectric.
@RunWith(RobolectricTestRunner.class)
public class RnshLoopbackTest {
    private Class<?> listener;

    @After
    public void tearDown() throws Exception {
        Reticulum.stop();
        if (listener != null) listener.getMethod("stop").invoke(null);
    }

    @Test
    public void announceLinkAndRnshCommandOutputComesBack() throws Exception {
        listener = isolatedLoader().loadClass("unnamed.RnshLoopbackListener");
        int port = (Integer) listener.getMethod("start", String.class).invoke(null, "echo hello-rnsh");
        byte[] destHash = java.util.HexFormat.of().parseHex((String) listener.getMethod("destinationHash").invoke(null));

        Reticulum.start();
        TCPClientInterface gateway = new TCPClientInterface("Gateway 127.0.0.1", "127.0.0.1", port, null, null, null);
        Reticulum.getInstance().addInterface(gateway);
        Transport.registerInterface(InterfaceAdapterKt.toRef(gateway));
        CountDownLatch announced = new CountDownLatch(1);
        Transport.registerAnnounceHandler((hash, identity, appData, hops, via, interfaceId, packet) -> {
            if (java.util.Arrays.equals(hash, destHash) && hops == 1) announced.countDown();
            return true;
        });
        gateway.start();
        long deadline = System.currentTimeMillis() + 5000;
        while (!gateway.getOnline().getValue() && System.currentTimeMillis() < deadline) Thread.sleep(20);

        // The far side may take the connection up after this side is online: announce again until heard.
        for (int i = 0; i < 5 && announced.getCount() > 0; i++) {
            listener.getMethod("announce").invoke(null);
            announced.await(3, TimeUnit.SECONDS);
        }
        assertTrue("announce heard", announced.getCount() == 0);
        assertTrue(Transport.hasPath(destHash));
        Identity identity = Identity.recall(destHash);
        assertNotNull(identity);

        Destination destination = Destination.create(identity, DestinationDirection.OUT, DestinationType.SINGLE, "rnsh");
        assertArrayEquals(destHash, destination.getHash());
        CountDownLatch linked = new CountDownLatch(1);
        Link link = Link.create(destination, l -> { linked.countDown(); return Unit.INSTANCE; }, null);
        assertTrue("link established", linked.await(5, TimeUnit.SECONDS));

        Channel channel = link.getChannel();
        channel.registerMessageType(MessageTypes.fifth, RnshHelloMessage::new, false);
        channel.registerMessageType(MessageTypes.fourth, SequencedMessage::new, false);
        BlockingQueue<MessageBase> received = new LinkedBlockingQueue<>();
        channel.addMessageHandler(message -> received.add(message));
        channel.send(new RnshHelloMessage());

        RnshHelloMessage hello = (RnshHelloMessage) received.poll(5, TimeUnit.SECONDS);
        assertNotNull("version hello answered", hello);
        assertEquals("rnsh-listener/1", hello.clientVersion);
        SequencedMessage output = (SequencedMessage) received.poll(5, TimeUnit.SECONDS);
        assertNotNull("command output", output);
        assertEquals(1, output.sequence);
        assertTrue(output.splitFlag);
        assertEquals("hello-rnsh\n", new String(output.payload, "UTF-8"));
        link.teardown();
    }

    /** A loader of the app, the stack and the libraries it needs, apart from this test's loader. */
    ClassLoader isolatedLoader() {
        ClassLoader here = getClass().getClassLoader();
        String[] probes = {
            "unnamed/RnshLoopbackListener.class", "network/reticulum/Reticulum.class",
            "kotlin/Unit.class", "kotlinx/coroutines/flow/StateFlow.class", "org/msgpack/core/MessagePack.class",
            "org/apache/commons/compress/compressors/bzip2/BZip2CompressorInputStream.class",
            "org/apache/commons/io/input/CloseShieldInputStream.class",
        };
        URL[] urls = new URL[probes.length];
        for (int i = 0; i < probes.length; i++) {
            String url = here.getResource(probes[i]).toString();
            url = url.startsWith("jar:") ? url.substring(4, url.indexOf("!/")) : url.substring(0, url.length() - probes[i].length());
            try {
                urls[i] = new URL(url);
            } catch (java.net.MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }
        return new URLClassLoader(urls, ClassLoader.getPlatformClassLoader());
    }
}
