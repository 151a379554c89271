/*
 * One coroutine body class serves five jobs, selected by the stage byte that each constructor
 * sets. Stages 0 and 1 pass stored data to two bitmap-encoding helpers, and stage 2 checks one
 * candidate host against a connection profile. Stages 3 and 4 charge incoming channel data to a
 * rate bucket and forward it. Callers go through invoke, which asks create for a fresh copy and
 * runs invokeSuspend on it; for stages 3 and 4, create also stores the incoming value as the event
 * set that invokeSuspend reads. The three Object slots carry a different meaning in each stage.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ChannelDataReceiver extends ContinuationImpl3 implements Function2 {
   /**
    * This int's role depends on the stage. It is the encoders' third argument, the pad argument in
    * stage 2, the stream selector in stage 3 and the amount charged to the rate bucket in stage 4.
    */
   public final int streamType;
   /**
    * Per stage, input, data and target hold: 0 String, byte[], ValueHolder7 with an int[]; 1
    * String, HavenUiToolHandler, UiHandle; 2 host String, ConnectionProfile, HostRediscoverer; 3
    * SshChannel, byte[], ChannelEvents; 4 producer sink, ChannelEvents, SshChannel.
    */
   public final Object input;
   public final byte stage;
   public Object data;
   public Object target;

   /**
    * Stage 3: target stays null until create stores the events there.
    */
   public ChannelDataReceiver(SshChannel channel, byte[] bytes, int streamType, Continuation completion) {
      super(2, completion);
      this.input = channel;
      this.data = bytes;
      this.streamType = streamType;
      this.stage = 3;
   }

   /**
    * Stage 4: data stays null until create stores the events there.
    */
   public ChannelDataReceiver(SshChannel channel, int streamType, ValueProducer sink, Continuation completion) {
      super(2, completion);
      this.target = channel;
      this.streamType = streamType;
      this.input = sink;
      this.stage = 4;
   }

   public ChannelDataReceiver(String host, int streamType, ConnectionProfile profile, HostRediscoverer rediscoverer, Continuation completion) {
      super(2, completion);
      this.input = host;
      this.streamType = streamType;
      this.data = profile;
      this.target = rediscoverer;
      this.stage = 2;
   }

   /**
    * Generic constructor used for stages 0 and 1, which pass the stage explicitly.
    */
   public ChannelDataReceiver(Object data, Object target, int streamType, String text, Continuation completion, byte stage) {
      super(2, completion);
      this.stage = stage;

      this.data = data;
      this.target = target;
      this.streamType = streamType;
      this.input = text;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Continuation result;
      switch (this.stage) {
         case 0:
            // Stages 0 to 2 ignore value. Stages 3 and 4 keep it, because their invokeSuspend
            // casts it to ChannelEvents.
            result = new ChannelDataReceiver((byte[])this.data, (ValueHolder7)this.target, this.streamType, (String)this.input, completion, (byte)0);
            break;
         case 1:
            result = new ChannelDataReceiver((HavenUiToolHandler)this.data, (UiHandle)this.target, this.streamType, (String)this.input, completion, (byte)1);
            break;
         case 2:
            result = new ChannelDataReceiver((String)this.input, this.streamType, (ConnectionProfile)this.data, (HostRediscoverer)this.target, completion);
            break;
         case 3:
            ChannelDataReceiver extendedReceiver = new ChannelDataReceiver((SshChannel)this.input, (byte[])this.data, this.streamType, completion);
            extendedReceiver.target = value;
            result = extendedReceiver;
            break;
         default:
            ChannelDataReceiver stdoutReceiver = new ChannelDataReceiver((SshChannel)this.target, this.streamType, (ValueProducer)this.input, completion);
            stdoutReceiver.data = value;
            result = stdoutReceiver;
      }

      return result;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      UnitHolder unit = UnitHolder.INSTANCE;
      switch (this.stage) {
         case 0:
            // Stages 0 to 2 return invokeSuspend's result to the caller. Stages 3 and 4 discard it
            // and return unit, so the null that marks dropped data never leaves invoke.
            return ((ChannelDataReceiver)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
         case 1:
            return ((ChannelDataReceiver)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
         case 2:
            return ((ChannelDataReceiver)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
         case 3:
            ((ChannelDataReceiver)this.create((ChannelEvents)scope, (Continuation)completion)).invokeSuspend(unit);
            return UnitHolder.INSTANCE;
         default:
            ((ChannelDataReceiver)this.create((ChannelEvents)scope, (Continuation)completion)).invokeSuspend(unit);
            return UnitHolder.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ChannelEventType deliverData = ChannelEventType.DELIVER_DATA;
      Object unit = UnitHolder.INSTANCE;
      Object input = this.input;
      int streamType = this.streamType;
      switch (this.stage) {
         case 0:
            // throwIfError rethrows a failed resume result before any work is done.
            AppUtils2.throwIfError(result);
            return TerminalUtils.encodeBitmapToBase64((byte[])this.data, (int[])((ValueHolder7)this.target).value, streamType, (String)input);
         case 1:
            AppUtils2.throwIfError(result);
            return HavenUiToolHandler.encodeBitmap(((UiHandle)this.target).value, streamType, (String)input);
         case 2:
            AppUtils2.throwIfError(result);
            // The candidate is built by padding the stored host with "." using the stored int.
            String candidate = HashUtils.pad((String)input, ".", streamType);
            ConnectionProfile profile = (ConnectionProfile)this.data;
            HostRediscoverer rediscoverer = (HostRediscoverer)this.target;
            String found = null;
            // A candidate equal to the profile's current host yields null without probing. A probe
            // is sent with the profile's port and 400.
            if (!candidate.equals(profile.host)) {
               // only a host that answers the probe is returned
               if ((Boolean)rediscoverer.probe.invoke(candidate, Integer.valueOf(profile.port), Integer.valueOf(400))) {
                  found = candidate;
               }
            }

            return found;
         case 3:
            SshChannel channel = (SshChannel)input;
            byte[] bytes = (byte[])this.data;
            ChannelEvents events = (ChannelEvents)this.target;
            AppUtils2.throwIfError(result);
            // Without DELIVER_DATA in the event set, nothing is charged or forwarded and unit is
            // returned.
            if (events.eventTypes.contains(deliverData)) {
               // The full byte length is charged before delivery, even when the receiver then
               // turns out to be closed.
               channel.rateBucket.consume(bytes.length);
               if (streamType == 1) {
                  // Type 1 goes to resetSignal as raw bytes. Any other type, such as 2, is paired
                  // with its number and sent to replySignal.
                  if (!(channel.resetSignal.offer(bytes) instanceof FailedResult2)) {
                     return unit;
                  }

                  HavenLog.warn("Received data for a closed stderr stream", (Throwable)null);
               } else {
                  ResultHandler2 extendedData = channel.replySignal;
                  Integer type = Integer.valueOf(streamType);
                  if (!(extendedData.wrap(new Pair2(type, bytes)) instanceof FailedResult2)) {
                     return unit;
                  }

                  HavenLog.warn("Received data for a closed extended-data stream", (Throwable)null);
               }

               // Null rather than unit reports that the bytes were dropped after a failed
               // hand-off.
               unit = null;
            }

            return unit;
         default:
            ChannelEvents stdoutEvents = (ChannelEvents)this.data;
            AppUtils2.throwIfError(result);
            if (stdoutEvents.eventTypes.contains(deliverData)) {
               ((SshChannel)this.target).rateBucket.consume(streamType);
               if (!(Boolean)((ValueProducer)input).produce()) {
                  HavenLog.warn("Received data for a closed stdout stream", (Throwable)null);
                  unit = null;
               }
            }

            return unit;
      }
   }
}
