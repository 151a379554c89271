package unnamed;

public final class DelayedCheckRunnable implements Runnable {
   public final byte kind;
   public final Drainer owner;

   public DelayedCheckRunnable(Drainer owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      Drainer owner = this.owner;
      EditorView view = owner.view;
      // Kind 0 drains once no event is pending and the cursor is not blinking, and retries every
      // 100 ms. While the cursor blinks, it stops rescheduling. Other kinds poll every 200 ms and
      // finish once the tracker is not idle, more than 200 ms have passed since lastTick, and
      // scrolling has finished.
      switch(kind) {
      case 0:
         if (!view.getEventHandler().hasPending() && !view.getCursor().isBlinking()) {
            owner.drain();
         } else if (!view.getCursor().isBlinking()) {
            view.postDelayed(this, 100L);
         }
         break;
      default:
         if (!owner.tracker.isIdle()) {
            view.getSnippetController().getClass();
            if (System.currentTimeMillis() - owner.lastTick > 200L && view.getScroller().delegate.isFinished()) {
               owner.finish();
               return;
            }
         }

         view.postDelayed(this, 200L);
      }

   }
}
