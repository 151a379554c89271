package unnamed;

public interface ResultListener {
   /**
    * Receives a result along with the calling HostActivity.
    */
   void onResult(HostActivity caller);
}
