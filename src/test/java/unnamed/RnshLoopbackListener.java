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
 * (stdout as stream 1, EOF flagged). Started with no command, it runs the command each execute
 * message names instead: stdin fed from stream 0, stdout and stderr sent as streams 1 and 2.
 * Loaded in its own class loader, so it has its own stack.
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
                channel.registerMessageType(MessageTypes.third, () -> new StreamRequestMessage(null, false, false, false, null, 0, 0), false);
            } catch (ChannelException e) {
                throw new IllegalStateException(e);
            }
            Process[] running = new Process[1];
            Object[] requested = new Object[1];
            channel.addMessageHandler(message -> {
                try {
                    if (message instanceof StreamRequestMessage) {
                        requested[0] = message;
                        running[0] = execute(channel, ((StreamRequestMessage) message).filenames);
                        return true;
                    }
                    if (message instanceof SequencedMessage && running[0] != null) {
                        SequencedMessage input = (SequencedMessage) message;
                        // An interactive shell reads a typed Enter (CR) as a line's end, as on the terminal rnsh gives it.
                        boolean interactive = ((StreamRequestMessage) requested[0]).filenames.contains("-i");
                        running[0].getOutputStream().write(interactive ? new String(input.payload, java.nio.charset.StandardCharsets.ISO_8859_1)
                                .replace('\r', '\n').getBytes(java.nio.charset.StandardCharsets.ISO_8859_1) : input.payload);
                        running[0].getOutputStream().flush();
                        if (input.splitFlag) running[0].getOutputStream().close();
                        return true;
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                if (!(message instanceof RnshHelloMessage)) return false;
                try {
                    RnshHelloMessage reply = new RnshHelloMessage();
                    reply.clientVersion = "rnsh-listener/1";
                    channel.send(reply);
                    if (command == null) return true;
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

    /** Starts the command and sends its stdout and stderr as streams 1 and 2 as they come, each with its end. */
    private static Process execute(Channel channel, java.util.List<String> commandLine) throws Exception {
        Process process = new ProcessBuilder(commandLine).start();
        pump(channel, process.getInputStream(), 1);
        pump(channel, process.getErrorStream(), 2);
        return process;
    }

    private static void pump(Channel channel, InputStream source, int stream) {
        Thread pump = new Thread(() -> {
            byte[] buffer = new byte[4096];
            try (InputStream in = source) {
                for (int read; (read = in.read(buffer)) >= 0; ) {
                    SequencedMessage out = new SequencedMessage();
                    out.sequence = stream;
                    out.payload = java.util.Arrays.copyOf(buffer, read);
                    channel.send(out);
                }
                SequencedMessage end = new SequencedMessage();
                end.sequence = stream;
                end.splitFlag = true;
                channel.send(end);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        pump.setDaemon(true);
        pump.start();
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
