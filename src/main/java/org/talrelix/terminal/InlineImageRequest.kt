package org.talrelix.terminal

/** An image a program sent to the terminal, waiting for the user's answer while images are asked for: the protocol it came by. */
class InlineImageRequest(@JvmField val protocol: InlineImageProtocolType)
