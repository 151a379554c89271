package network.reticulum.channel;

import unnamed.ResultCallback3;

/**
 * Outlet stub for tests and a single shared instance. It sends nothing, ignores callbacks, reports
 * itself unusable and never timed out, and has no round-trip time.
 */
public final class NoopOutletForTest implements ChannelOutlet {
  public static final NoopOutletForTest INSTANCE;

  public void notifyTimedOut() {
    // Uses the interface's default behaviour unchanged.
    ChannelOutlet.super.notifyTimedOut();
  }

  public void setPacketDeliveredCallback(Object packet, ResultCallback3 callback) {
  }

  public void setPacketTimeoutCallback(Object packet, ResultCallback3 callback, Long timeout) {
  }

  public int getMdu() {
    // A fixed MDU, so size checks against this outlet never depend on a link.
    return 65535;
  }

  public Long getRtt() {
    return null;
  }

  public boolean isUsable() {
    return false;
  }

  public Object resend(Object packet) {
    return null;
  }

  public boolean getTimedOut() {
    return false;
  }

  public int getPacketState(Object packet) {
    // Every packet reports the same fixed state.
    return 3;
  }

  public Object send(byte[] raw) {
    return null;
  }

  public Object getPacketId(Object packet) {
    // The packet object serves as its own identifier.
    return packet;
  }

  private NoopOutletForTest() {
  }

  static {
    INSTANCE = new NoopOutletForTest();
  }
}
