package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import network.reticulum.Reticulum;
import network.reticulum.channel.Channel;
import network.reticulum.channel.ChannelException;
import network.reticulum.identity.Identity;
import network.reticulum.link.Link;
import network.reticulum.transport.Transport;

/**
 * Suspend lambdas that take up to three values, one per kind. Kind 22 is the Reticulum transport's
 * runTransport: it brings the stack up on first use (own identity, announce handler), resolves the
 * destination named by its hex hash, links to its "rnsh" destination (InitiatorSession: link, identify,
 * version hello), asks it to run the command line it is given (rnsh execute, stdin, stdout and stderr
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

    /** The two-value form (the mail rules screen's Approve of one queued action, kind 16). */
    public SuspendTask2(Object first, Object second, Continuation continuation, byte kind) {
        this(first, second, null, continuation, kind);
    }

    /** Whether kind 16's approval has been started (it resumes this frame when it suspended). */
    private boolean started;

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
            case 16:
                // A queued rule action approved: done on its message and dropped from the queue.
                if (!started) {
                    started = true;
                    Object done = MailRuleActions.approve((MailRulesViewModel) first, (MailRulePendingAction) second, this);
                    if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return done;
                    }
                }
                return Unit.INSTANCE;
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
        if (hash == null) throw new IOException("no path to " + destination);
        // The first commit's initiator links, identifies and completes the version hello.
        InitiatorSession initiator = new InitiatorSession(hash, transport.getIdentity());
        // PacketChannel takes the link's closed callback over once the command runs; a link that
        // closes before then ends start through its timeouts.
        ValueProducer closedBeforeOpen = new ValueProducer() {
            @Override
            public Object produce() {
                return Unit.INSTANCE;
            }
        };
        Channel channel;
        try {
            channel = (Channel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                try {
                    return initiator.start(15_000L, 15_000L, closedBeforeOpen, continuation);
                } catch (InterruptedException | ChannelException e) {
                    throw new IllegalStateException(e.getMessage(), e);
                }
            });
        } catch (IllegalStateException e) {
            throw new IOException(e.getMessage(), e);
        }
        Link link = initiator.getLink();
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
