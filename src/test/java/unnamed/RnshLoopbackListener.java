package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import network.reticulum.Reticulum;
import network.reticulum.channel.Channel;
import network.reticulum.channel.ChannelException;
import network.reticulum.common.DestinationDirection;
import network.reticulum.common.DestinationType;
import network.reticulum.destination.Destination;
import network.reticulum.identity.Identity;
import network.reticulum.interfaces.InterfaceAdapterKt;
import network.reticulum.interfaces.tcp.TCPServerInterface;
import network.reticulum.transport.Transport;

/**
 * The far Reticulum instance of RnshLoopbackTest: a TCP server interface on loopback and an "rnsh"
 * destination that answers the version hello, runs its one command and streams the output back
 * (stdout as stream 1, EOF flagged). Loaded in its own class loader, so it has its own stack.
 */
public final class RnshLoopbackListener {
    private static Destination destination;

    public static int start(String command) throws Exception {
        Reticulum.start();
        TCPServerInterface server = new TCPServerInterface("listener", "127.0.0.1", 0);
        Transport.registerInterface(InterfaceAdapterKt.toRef(server));
        Reticulum.getInstance().addInterface(server);
        server.start();
        destination = Destination.create(Identity.create(), DestinationDirection.IN, DestinationType.SINGLE, "rnsh");
        destination.setLinkEstablishedCallback(link -> {
            Channel channel = link.getChannel();
            try {
                channel.registerMessageType(MessageTypes.fifth, RnshHelloMessage::new, false);
                channel.registerMessageType(MessageTypes.fourth, SequencedMessage::new, false);
            } catch (ChannelException e) {
                throw new IllegalStateException(e);
            }
            channel.addMessageHandler(message -> {
                if (!(message instanceof RnshHelloMessage)) return false;
                try {
                    RnshHelloMessage reply = new RnshHelloMessage();
                    reply.clientVersion = "rnsh-listener/1";
                    channel.send(reply);
                    SequencedMessage out = new SequencedMessage();
                    out.sequence = 1;
                    out.splitFlag = true;
                    out.payload = run(command);
                    channel.send(out);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return true;
            });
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

    public static void stop() {
        Reticulum.stop();
    }

    private static byte[] run(String command) throws Exception {
        Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(out);
        }
        process.waitFor();
        return out.toByteArray();
    }
}
