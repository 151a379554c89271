package unnamed

/**
 * The USB device arbiter (start binding 76) that the USB broker (75) and the FIDO authenticator
 * (92) are both handed; neither calls a member of it.
 */
class PhoneLinkSource
