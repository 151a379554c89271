/*
 * Turns streamed response text into lists of TextChunk values. feed buffers pieces of any size,
 * cuts out each complete newline-terminated line, drops a trailing carriage return and hands the
 * line to the parser that mode selects. Mode 0 reads "data:" event lines that carry a candidates
 * array; any other mode reads one JSON object per line that holds a message object. Either parser
 * can set done. feed then stops partway through the buffer, and later calls return
 * EmptyItems.INSTANCE without buffering their input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseStreamParser implements StreamParser {
    // 0: lines of "data:" events, otherwise one JSON object per line
    public final byte mode;
    public final StringBuilder buffer;
    /**
     * Set by a "[DONE]" event, by a non-empty finishReason or by a line whose done is true;
     * nothing here clears it, so a new stream needs a new parser.
     */
    public boolean done;
    public int count;

    public ResponseStreamParser(byte b) {
        this.mode = b;
        // Both branches build the same empty buffer; mode only matters later, in feed.
        switch (b) {
            case 1:
                this.buffer = new StringBuilder();
                return;
            default:
                this.buffer = new StringBuilder();
                return;
        }
    }

    @Override
    public final List feed(String str, boolean z) {
        StringBuilder sb;
        switch (this.mode) {
            case 0:
                if (!this.done) {
                    sb = this.buffer;
                    sb.append(str);
                    List geminiTextChunk = new ArrayList();
                    while (true) {
                        int indexOf = StringUtils.indexOf('\n', 0, 6, sb);
                        if (indexOf < 0) {
                            if (z) {
                                CollectionOps.addAll(parseGeminiChunk(sb.toString()), geminiTextChunk);
                                sb.setLength(0);
                            }
                            return geminiTextChunk;
                        }
                        String substring = sb.substring(0, indexOf);
                        substring.getClass();
                        String l = StringUtils.removeSuffixChar(substring, '\r');
                        // The line and its newline are removed before parsing, so a line that sets
                        // done is never seen again; anything after it stays in the buffer
                        // unparsed.
                        sb.delete(0, indexOf + 1);
                        CollectionOps.addAll(parseGeminiChunk(l), geminiTextChunk);
                        if (this.done) {
                            return geminiTextChunk;
                        }
                    }
                }
                return EmptyItems.INSTANCE;
            default:
                if (!this.done) {
                    sb = this.buffer;
                    sb.append(str);
                    List geminiTextChunk2 = new ArrayList();
                    while (true) {
                        int indexOf2 = StringUtils.indexOf('\n', 0, 6, sb);
                        if (indexOf2 < 0) {
                            if (z) {
                                CollectionOps.addAll(parseOllamaChunk(sb.toString()), geminiTextChunk2);
                                sb.setLength(0);
                            }
                            return geminiTextChunk2;
                        }
                        String substring2 = sb.substring(0, indexOf2);
                        substring2.getClass();
                        String l2 = StringUtils.removeSuffixChar(substring2, '\r');
                        sb.delete(0, indexOf2 + 1);
                        CollectionOps.addAll(parseOllamaChunk(l2), geminiTextChunk2);
                        if (this.done) {
                            return geminiTextChunk2;
                        }
                    }
                }
                return EmptyItems.INSTANCE;
        }
    }

    @Override
    public final boolean isDone() {
        return this.done;
    }

    public List parseGeminiChunk(String str) {
        String str2 = null;
        String trim = StringUtils.trim(str).toString();
        // Blank lines, lines starting with ":" and lines without the "data:" prefix carry no
        // content and give an empty list.
        if (trim.length() == 0 || HexParser.startsWith(trim, ":", false) || !HexParser.startsWith(trim, "data:", false)) {
            return EmptyItems.INSTANCE;
        }
        String trim2 = StringUtils.trim(StringUtils.removePrefix(trim, "data:")).toString();
        // The literal "[DONE]" payload ends the stream without producing a chunk.
        if (Objects2.equal(trim2, "[DONE]")) {
            this.done = true;
            return EmptyItems.INSTANCE;
        }
        try {
            JSONArray optJSONArray = new JSONObject(trim2).optJSONArray("candidates");
            JSONObject optJSONObject = optJSONArray != null ? optJSONArray.optJSONObject(0) : null;
            JSONObject content;
            // Only the first candidate is read. A missing candidates array, candidate, content or
            // parts leaves the parts array null.
            JSONArray optJSONArray2 = (optJSONObject == null || (content = optJSONObject.optJSONObject("content")) == null) ? null : content.optJSONArray("parts");

            JSONArray jSONArray = optJSONArray2;
            // Joins the value that JsonArrayMapper gives for each part index, with no separator;
            // with no parts the text becomes empty.
            String joinToString = jSONArray != null ? IterableOps.joinToString(MathUtils.range(0, jSONArray.length()), "", null, null, new JsonArrayMapper(jSONArray, (byte) 2), 30) : null;
            if (joinToString == null) {
                joinToString = "";
            }
            List tools = CharUtils.parseToolCallsArray(optJSONArray2, new DispatchTask(this, (byte) 5));
            String optJsonString = UiUtils.optJsonString("finishReason", optJSONObject);
            if (optJsonString.length() > 0) {
                this.done = true;
            }
            // A line with no text, no finish reason and no tool calls yields nothing, so such
            // lines add no empty chunks.
            if (joinToString.length() == 0 && optJsonString.length() == 0 && tools.isEmpty()) {
                return EmptyItems.INSTANCE;
            }
            // The finish reason becomes "tool_calls" when tool calls arrive together with a
            // finishReason, and "stop" for a finishReason alone. It stays null for chunks in the
            // middle of the stream.
            if (!tools.isEmpty() && optJsonString.length() > 0) {
                str2 = "tool_calls";
            } else if (optJsonString.length() > 0) {
                str2 = "stop";
            }
            return AndroidHelpers.singletonList(new TextChunk(joinToString, str2, tools));
        } catch (Exception unused) {
            return EmptyItems.INSTANCE;
        }
    }

    public List parseOllamaChunk(String str) {
        String trim = StringUtils.trim(str).toString();
        if (trim.length() == 0) {
            return EmptyItems.INSTANCE;
        }
        String arguments;
        List itemsJsonArray;
        String str2;
        TextChunk yg;
        try {
            JSONObject jSONObject = new JSONObject(trim);
            JSONObject optJSONObject = jSONObject.optJSONObject("message");
            arguments = UiUtils.optJsonString("content", optJSONObject);
            itemsJsonArray = CharUtils.parseToolCallsObject(optJSONObject, new DispatchTask(this, (byte) 27));
            str2 = null;
            // done true ends the stream, and the reason is "tool_calls" when this line carried
            // tool calls, else "stop"; without done the reason stays null.
            if (jSONObject.optBoolean("done", false)) {
                this.done = true;
                str2 = !itemsJsonArray.isEmpty() ? "tool_calls" : "stop";
            }
            yg = new TextChunk(arguments, str2, itemsJsonArray);
        } catch (Exception unused) {
            return EmptyItems.INSTANCE;
        }
        // A line with empty content, no tool calls and no done flag yields nothing rather than an
        // empty chunk.
        if (arguments.length() == 0 && str2 == null && itemsJsonArray.isEmpty()) {
            return EmptyItems.INSTANCE;
        }
        return AndroidHelpers.singletonList(yg);
    }
}
