package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** TerminalPromptDetector2 publishes a sudo password prompt seen in terminal output (SharedHelpers2.isValidSshEntry). */
public class SudoPromptDetectorTest {
    private static void feed(TerminalPromptDetector2 detector, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        detector.feed(bytes, bytes.length);
    }

    @Test
    public void sudoPromptIsPublishedAndAPlainPasswordPromptOnlyAfterARetry() {
        TerminalPromptDetector2 detector = new TerminalPromptDetector2();
        feed(detector, "$ sudo ls\r\n\u001b[1m[sudo] password for alice:\u001b[0m ");
        assertEquals("[sudo] password for alice:", detector.promptScope.getValue());

        feed(detector, "\r\n");
        assertNull(detector.promptScope.getValue());
        feed(detector, "Defaults COMMAND=/bin/ls: sudo password:");
        assertNull(detector.promptScope.getValue());

        detector.reset();
        feed(detector, "Password:");
        assertNull(detector.promptScope.getValue());
        feed(detector, "\r\nSorry, try again.\r\nPassword:");
        assertEquals("Password:", detector.promptScope.getValue());
    }
}
