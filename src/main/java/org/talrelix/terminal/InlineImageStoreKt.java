/*
 * Provides the logger for inline image store messages.
 */
package org.talrelix.terminal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InlineImageStoreKt
{
    static final Logger logger = LoggerFactory.getLogger("org.talrelix.terminal.InlineImageStore");
}
