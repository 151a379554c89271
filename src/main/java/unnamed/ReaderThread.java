package unnamed;

/**
 * Runs task.produce on its own thread. The thread ends when produce returns.
 */
public final class ReaderThread extends Thread {
   public final ValueProducer task;

   public ReaderThread(ValueProducer task) {
      super();
      this.task = task;
   }

   @Override
   public final void run() {
      this.task.produce();
   }
}
