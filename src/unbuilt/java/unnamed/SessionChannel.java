/*
 * Abstracts a session channel with two input streams, a writer, metadata, a timeout, a status code
 * and sub-channel opening.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract interface SessionChannel {
   InputStream getStdin();

   InputStream getStdout();

   ChannelWriter getWriter();

   MessageContext getMetadata();

   void setTimeout(int timeout);

   int getStatus();

   SessionChannel openSubChannel() throws IOException, ChannelException;
}
