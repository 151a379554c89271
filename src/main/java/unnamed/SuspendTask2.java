package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import network.reticulum.Reticulum;
import network.reticulum.channel.Channel;
import network.reticulum.channel.ChannelException;
import network.reticulum.channel.MessageBase;
import network.reticulum.common.DestinationDirection;
import network.reticulum.common.DestinationType;
import network.reticulum.destination.Destination;
import network.reticulum.identity.Identity;
import network.reticulum.link.Link;
import network.reticulum.transport.Transport;

/**
 * Suspend lambdas that take up to three values, one per kind. Kind 22 is the Reticulum transport's
 * runTransport: it brings the stack up on first use (own identity, announce handler), resolves the
 * destination named by its hex hash, links to its "rnsh" destination, identifies, completes the
 * version hello, asks it to run the command line it is given (rnsh execute, stdin, stdout and stderr
 * piped) and gives back that command's session.
 */
public final class SuspendTask2 extends ContinuationImpl3 implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public SuspendTask2(Object first, Object second, Object third, Continuation continuation, byte kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendTask2(first, second, third, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendTask2) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwIfError(obj);
        switch (kind) {
            case 22:
                try {
                    return openRnshLink((NativeReticulumTransport) first, (String) second, (List<?>) third);
                } catch (IOException | InterruptedException e) {
                    throw new IllegalStateException("Reticulum: cannot reach " + second + ": " + e.getMessage(), e);
                }
            default:
                throw new IllegalStateException("SuspendTask2 kind " + kind + " is not written");
        }
    }

    private static PacketChannel openRnshLink(NativeReticulumTransport transport, String destination, List<?> args) throws IOException, InterruptedException {
        synchronized (transport) {
            if (transport.instance == null) {
                if (transport.getIdentity() == null) transport.setIdentity(Identity.create());
                Reticulum reticulum = Reticulum.start();
                Transport.registerAnnounceHandler(transport.getCallbacks());
                transport.instance = new ReticulumHandle(reticulum);
            }
        }
        byte[] hash = NativeReticulumTransport.Companion.resolveDestination(destination);
        Identity remote = hash == null ? null : Identity.recall(hash);
        if (remote == null) throw new IOException("no path to " + destination);
        Destination rnsh = Destination.create(remote, DestinationDirection.OUT, DestinationType.SINGLE, "rnsh");
        CountDownLatch linked = new CountDownLatch(1);
        Link link = Link.create(rnsh, l -> {
            linked.countDown();
            return Unit.INSTANCE;
        }, null);
        if (!linked.await(15, TimeUnit.SECONDS)) {
            link.teardown();
            throw new IOException("link establishment timed out");
        }
        link.identify(transport.getIdentity());
        Channel channel = link.getChannel();
        CountDownLatch versioned = new CountDownLatch(1);
        kotlin.jvm.functions.Function1<MessageBase, Boolean> hello = message -> {
            if (!(message instanceof RnshHelloMessage)) return false;
            versioned.countDown();
            return true;
        };
        try {
            channel.registerMessageType(MessageTypes.fifth, RnshHelloMessage::new, false);
            channel.registerMessageType(MessageTypes.fourth, SequencedMessage::new, false);
            channel.addMessageHandler(hello);
            channel.send(new RnshHelloMessage());
        } catch (ChannelException e) {
            link.teardown();
            throw new IOException(e.getMessage(), e);
        }
        boolean answered = versioned.await(15, TimeUnit.SECONDS);
        channel.removeMessageHandler(hello);
        if (!answered) {
            link.teardown();
            throw new IOException("version handshake timed out");
        }
        PacketChannel session = new PacketChannel(link);
        if (args != null && !args.isEmpty()) {
            try {
                channel.send(new StreamRequestMessage(args, true, true, true, null, 0, 0));
            } catch (ChannelException e) {
                session.close();
                throw new IOException(e.getMessage(), e);
            }
        }
        return session;
    }
}
