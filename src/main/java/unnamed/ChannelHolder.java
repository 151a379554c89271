package unnamed;

import android.content.Context;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

public final class ChannelHolder {
   public final Context context;
   public final MutableSharedFlow channel;
   public final SharedFlow channelWrapper;
   public Job job;

   public ChannelHolder(Context context) {
      context.getClass();
      this.context = context;
      // Consumers read this flow through channelWrapper; job starts null.
      this.channel = Objects2.createSharedFlow(0, 1, null, 5);
      this.channelWrapper = FlowKt.asSharedFlow(this.channel);
   }
}
