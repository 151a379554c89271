package unnamed;

import java.util.List;

/**
 * A piece of a streamed chat answer: its text, the finish reason ("stop" or "tool_calls" on the
 * piece that ends the answer, else null) and the tool calls it brings.
 */
public final class TextChunk extends ChatEvent {
    public final String finishReason;

    public TextChunk(String text, String finishReason, List toolCalls) {
        super(text, toolCalls, null);
        this.finishReason = finishReason;
    }
}
