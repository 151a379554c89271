/*
 * Enumerates the kinds of channel errors, from unknown or duplicate message types to link, window
 * and size limits.
 */
package network.reticulum.channel;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

public enum ChannelExceptionType {
  ME_NO_MSG_TYPE,
  ME_NOT_REGISTERED,
  ME_INVALID_MSG_TYPE,
  ME_ALREADY_REGISTERED,
  ME_LINK_NOT_READY,
  ME_WINDOW_FULL,
  ME_TOO_BIG;

  /**
   * The entries list is built once from `values()` and shared by every `getEntries` call.
   */
  private static final EnumEntries ENTRIES = AndroidHelpers.enumEntries(values());

  public static EnumEntries getEntries() {
    return ENTRIES;
  }
}
