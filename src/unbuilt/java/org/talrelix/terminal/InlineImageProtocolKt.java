package org.talrelix.terminal;

import unnamed.Logger2;
import unnamed.LoggerFactory;

public final class InlineImageProtocolKt
{
    // cap on a single inline-text payload
    private static final int INLINE_TEXT_LIMIT  = 1048576;

    /**
     * Messages from this logger appear under the InlineImageProtocol name.
     */
    static final Logger2 logger = LoggerFactory.getLogger("org.talrelix.terminal.InlineImageProtocol");
}
