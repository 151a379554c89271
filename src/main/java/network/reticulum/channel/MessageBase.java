/*
 * Base type for channel messages, which are identified by a type number and serialized to and from
 * bytes.
 */
package network.reticulum.channel;

import java.io.IOException;

public abstract class MessageBase {
  public abstract int getMsgType();

  public abstract byte[] pack() throws IOException;

  public abstract void unpack(byte[] data) throws IOException;
}
