package unnamed;

import android.content.Context;

public final class ChannelHolder {
   public final Context context;
   public final EventChannel channel;
   public final FlowWrapper2 channelWrapper;
   public JobHandle job;

   public ChannelHolder(Context context) {
      context.getClass();
      this.context = context;
      // Consumers read this flow through channelWrapper; job starts null.
      this.channel = Objects2.createSharedFlow(0, 1, null, 5);
      this.channelWrapper = new FlowWrapper2(this.channel);
   }
}
