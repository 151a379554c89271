/*
 * Pairs a MutableInteractionSource, kept under its read-only InteractionSource type, with a fresh
 * IndexHolder that starts at 0.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ServiceBufferHolder {
   public final InteractionSource service;
   public final IndexHolder buffer;

   public ServiceBufferHolder(MutableInteractionSource service) {
      this.service = service;
      this.buffer = new IndexHolder(0);
   }
}
