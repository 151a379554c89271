package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a streamed chat answer sent as server-sent events ("data:" lines) and turns each event
 * into at most one ChatEvent. Mode 1 reads OpenAI-compatible chat completion chunks (text in
 * choices[0].delta.content, tool calls in pieces by index, "[DONE]" ends the stream); mode 0 reads
 * the Anthropic Messages events (text_delta and input_json_delta pieces of content blocks,
 * message_delta's stop_reason, message_stop ends the stream). Tool calls come out with the piece
 * that finishes the answer. Once done, later input is ignored.
 */
public final class EventStreamParser implements StreamParser {
    public final byte mode;
    public final StringBuilder buffer = new StringBuilder();
    // Tool calls being put together, by index: id, name and the arguments text so far.
    public final TreeMap<Integer, String[]> calls = new TreeMap<>();
    public boolean done;

    public EventStreamParser(byte mode) {
        this.mode = mode;
    }

    @Override
    public List feed(String text, boolean last) {
        if (done) {
            return EmptyItems.INSTANCE;
        }
        buffer.append(text);
        List events = new ArrayList();
        int end;
        while (!done && (end = buffer.indexOf("\n")) >= 0) {
            String line = StringUtils.removeSuffixChar(buffer.substring(0, end), '\r');
            buffer.delete(0, end + 1);
            ChatEvent event = parseLine(line);
            if (event != null) {
                events.add(event);
            }
        }
        if (last && !done) {
            ChatEvent event = parseLine(buffer.toString());
            buffer.setLength(0);
            if (event != null) {
                events.add(event);
            }
            // A stream that ends without its finish still hands on the tool calls it gathered.
            if (!calls.isEmpty()) {
                events.add(new TextChunk("", "tool_calls", takeCalls()));
            }
        }
        return events;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    /** One line: blank lines, comments and lines other than "data:" give nothing. */
    public ChatEvent parseLine(String line) {
        String trimmed = StringUtils.trim(line);
        if (!trimmed.startsWith("data:")) {
            return null;
        }
        String data = StringUtils.trim(StringUtils.removePrefix(trimmed, "data:"));
        if (data.equals("[DONE]")) {
            done = true;
            return null;
        }
        JSONObject json;
        try {
            json = new JSONObject(data);
        } catch (Exception e) {
            return null;
        }
        JSONObject error = json.optJSONObject("error");
        if (error != null) {
            done = true;
            return new ChatEvent("", EmptyItems.INSTANCE, error.optString("message", error.toString()));
        }
        return mode == 1 ? parseCompletionChunk(json) : parseMessageEvent(json);
    }

    public ChatEvent parseCompletionChunk(JSONObject json) {
        JSONArray choices = json.optJSONArray("choices");
        JSONObject choice = choices != null ? choices.optJSONObject(0) : null;
        if (choice == null) {
            return null;
        }
        JSONObject delta = choice.optJSONObject("delta");
        String text = delta != null && !delta.isNull("content") ? delta.optString("content") : "";
        JSONArray toolCalls = delta != null ? delta.optJSONArray("tool_calls") : null;
        if (toolCalls != null) {
            for (int i = 0; i < toolCalls.length(); i++) {
                JSONObject call = toolCalls.optJSONObject(i);
                if (call == null) {
                    continue;
                }
                String[] parts = calls.computeIfAbsent(call.optInt("index", i), k -> new String[] {"", "", ""});
                if (call.has("id")) {
                    parts[0] = call.optString("id");
                }
                JSONObject function = call.optJSONObject("function");
                if (function != null) {
                    if (function.has("name")) {
                        parts[1] = parts[1] + function.optString("name");
                    }
                    if (function.has("arguments")) {
                        parts[2] = parts[2] + function.optString("arguments");
                    }
                }
            }
        }
        String finish = choice.isNull("finish_reason") ? "" : choice.optString("finish_reason");
        if (finish.length() == 0) {
            return text.length() == 0 ? null : new TextChunk(text, null, EmptyItems.INSTANCE);
        }
        List finished = takeCalls();
        return new TextChunk(text, finished.isEmpty() ? "stop" : "tool_calls", finished);
    }

    public ChatEvent parseMessageEvent(JSONObject json) {
        String type = json.optString("type");
        switch (type) {
            case "content_block_start": {
                JSONObject block = json.optJSONObject("content_block");
                if (block != null && "tool_use".equals(block.optString("type"))) {
                    calls.put(json.optInt("index"), new String[] {block.optString("id"), block.optString("name"), ""});
                }
                return null;
            }
            case "content_block_delta": {
                JSONObject delta = json.optJSONObject("delta");
                if (delta == null) {
                    return null;
                }
                if ("input_json_delta".equals(delta.optString("type"))) {
                    String[] parts = calls.get(json.optInt("index"));
                    if (parts != null) {
                        parts[2] = parts[2] + delta.optString("partial_json");
                    }
                    return null;
                }
                String text = delta.optString("text");
                return text.length() == 0 ? null : new TextChunk(text, null, EmptyItems.INSTANCE);
            }
            case "message_delta": {
                JSONObject delta = json.optJSONObject("delta");
                if (delta == null || delta.isNull("stop_reason")) {
                    return null;
                }
                List finished = takeCalls();
                return new TextChunk("", finished.isEmpty() ? "stop" : "tool_calls", finished);
            }
            case "message_stop":
                done = true;
                return null;
            default:
                return null;
        }
    }

    /** The gathered tool calls in index order (arguments "{}" when none came); the list is emptied. */
    public List takeCalls() {
        List list = new ArrayList();
        for (String[] parts : calls.values()) {
            list.add(new ChatToolCall(parts[0], parts[1], parts[2].length() == 0 ? "{}" : parts[2]));
        }
        calls.clear();
        return list;
    }
}
