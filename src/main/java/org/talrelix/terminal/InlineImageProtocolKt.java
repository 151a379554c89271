/*
 * Holds the logger for inline image protocol messages and a cap of 1024 × 1024 characters on
 * inline text.
 */
package org.talrelix.terminal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InlineImageProtocolKt
{
    // cap on a single inline-text payload
    private static final int INLINE_TEXT_LIMIT  = 1048576;

    static final Logger logger = LoggerFactory.getLogger("org.talrelix.terminal.InlineImageProtocol");
}
