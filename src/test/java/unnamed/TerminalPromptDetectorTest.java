package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.talrelix.terminal.TerminalEmulator;
import org.talrelix.terminal.TerminalEmulatorFactory;
import org.junit.Test;

public class TerminalPromptDetectorTest {

    private static ArrayList<String> screenAfter(String output) {
        TerminalEmulator emulator = TerminalEmulatorFactory.create(20, 40);
        byte[] bytes = output.getBytes(StandardCharsets.UTF_8);
        emulator.writeInput(bytes, 0, bytes.length);
        return new ArrayList<>(emulator.getSnapshotLineTexts());
    }

    @Test
    public void agentInputPromptIsFoundInTheLastScreenLines() {
        assertTrue(TerminalPromptDetector.hasPromptInLastLines(screenAfter("\u2502 \u276f \u2502\r\n\u001b[2m  ? for shortcuts\u001b[0m\r\n")));
        assertTrue(TerminalPromptDetector.hasPromptInLastLines(screenAfter("\u256d\u2500\u2500\u256e\r\n\u2502\u276f hi\r\n")));
        assertFalse(TerminalPromptDetector.hasPromptInLastLines(screenAfter("$ ls\r\nfile\r\n$ ")));
    }

    @Test
    public void onlyTheLastFifteenNonBlankLinesCount() {
        StringBuilder output = new StringBuilder("? for shortcuts\r\n");
        for (int i = 0; i < 15; i++) {
            output.append("line ").append(i).append("\r\n");
        }
        assertFalse(TerminalPromptDetector.hasPromptInLastLines(screenAfter(output.toString())));
    }

    @Test
    public void cursorIsOnPromptOnlyAtTheNewestShellIntegrationPrompt() {
        TerminalEmulator emulator = TerminalEmulatorFactory.create(10, 40);
        assertNull(TerminalPromptDetector.isCursorOnPrompt(emulator.buildAgentSnapshot()));

        String prompt = "\u001b]133;A\u0007$ \u001b]133;B\u0007";
        byte[] bytes = (prompt + "ls\r\n\u001b]133;C\u0007file\r\n\u001b]133;D;0\u0007" + prompt).getBytes(StandardCharsets.UTF_8);
        emulator.writeInput(bytes, 0, bytes.length);
        assertEquals(Boolean.TRUE, TerminalPromptDetector.isCursorOnPrompt(emulator.buildAgentSnapshot()));

        bytes = "sleep 9\r\n\u001b]133;C\u0007".getBytes(StandardCharsets.UTF_8);
        emulator.writeInput(bytes, 0, bytes.length);
        assertEquals(Boolean.FALSE, TerminalPromptDetector.isCursorOnPrompt(emulator.buildAgentSnapshot()));
    }
}
