package org.talrelix.terminal;

import unnamed.Logger2;
import unnamed.LoggerFactory;

public final class InlineImageStoreKt
{
    /**
     * Messages from this logger appear under the InlineImageStore name.
     */
    static final Logger2 logger = LoggerFactory.getLogger("org.talrelix.terminal.InlineImageStore");
}
