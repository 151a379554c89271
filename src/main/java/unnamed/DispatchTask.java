package unnamed;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;

import network.reticulum.interfaces.i2p.Destination;

import sh.haven.app.HavenDocumentsProvider;

/**
 * Performs one action chosen by kind on an untyped payload. Only the kinds whose callers are in the
 * build are here; the first commit's whole class waits in src/unbuilt.
 * Kind 0: an I2P destination's base32 address (its lazy value).
 * Kind 6: the documents provider's entry point into the singleton component.
 * Kind 7: the headless exec's SSH client, made with its FIDO authenticator and signature factory.
 * Kind 3: a forwarded channel ended: marked closed, its EOF waiters and its reader handed a null.
 * Kind 12: an rnsh shell's pending exit fails when its link closes first.
 * Kind 20: a Ratio's value as a float. Kind 21: whether the permission broker is ready to prompt. Kind 23: a held job is run.
 * Kinds 5 and 27: the next id of a Gemini or Ollama tool call the stream parser reads.
 * Every kind above 28: an HTTP call is cancelled.
 */
public final class DispatchTask implements ValueProducer {
    public final byte kind;
    public final Object payload;

    public DispatchTask(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object produce() {
        switch (this.kind) {
            case 0:
                return Destination.computeBase32((Destination) payload);
            case 6:
                HavenDocumentsProvider havenDocumentsProvider = (HavenDocumentsProvider) payload;
                Context context = havenDocumentsProvider.getContext();
                // A missing context throws NullPointerException here, before the entry point lookup.
                context.getClass();
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                return (HavenDocumentsProvider.EntryPoint) EntryPointAccessors.fromApplication(applicationContext, HavenDocumentsProvider.EntryPoint.class);
            case 7:
                HeadlessSshExec headlessSshExec = (HeadlessSshExec) payload;
                PlainProtocolHandler plainProtocolHandler = new PlainProtocolHandler();
                plainProtocolHandler.timeSource = headlessSshExec.timeSource;
                plainProtocolHandler.eventSink = headlessSshExec.eventSink;
                return plainProtocolHandler;
            case 12:
                ((FailableDeferred) payload).completeExceptionally(new RuntimeException("rnsh link closed before shell exited"));
                return UnitHolder.INSTANCE;
            case 20:
                Ratio ratio = (Ratio) payload;
                // The numerator is cast to float, so this is float division. A zero denominator
                // gives Infinity or NaN rather than an exception.
                return Float.valueOf((float) ratio.numerator / ratio.denominator);
            case 21:
                return ((PermissionBroker) payload).ready;
            case 23:
                JobHolder jobHolder = (JobHolder) payload;
                jobHolder.job.produce();
                return UnitHolder.INSTANCE;
            case 3:
                ChannelForwarder channelForwarder = (ChannelForwarder) payload;
                // The forwarder is marked closed before a null goes to its EOF waiters and to its
                // reader, which ends its reading.
                channelForwarder.open = false;
                channelForwarder.eofChannel.set(null);
                channelForwarder.windowAdjustments.set(null);
                return UnitHolder.INSTANCE;
            case 1:
            case 2:
            case 4:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 22:
            case 24:
            case 25:
            case 26:
            case 28:
                throw new IllegalStateException("DispatchTask kind " + this.kind + " is not in the build");
            case 5:
                ResponseStreamParser responseStreamParser = (ResponseStreamParser) payload;
                // The counter is incremented before it is used, so the first id gets suffix 1 and
                // ids never repeat for this parser. Case 27 shares the same counter.
                int i = responseStreamParser.count + 1;
                responseStreamParser.count = i;
                return Strings.format("gemini_call_", i);
            case 27:
                ResponseStreamParser responseStreamParser2 = (ResponseStreamParser) payload;
                int i7 = responseStreamParser2.count + 1;
                responseStreamParser2.count = i7;
                return Strings.format("ollama_call_", i7);
            default:
                ((HttpCall) payload).cancel();
                return UnitHolder.INSTANCE;
        }
    }
}
