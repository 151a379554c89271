/*
 * Gathers tokens one at a time. While a token is active, its raw text, key, optional value and a
 * count of pending entries accumulate. finishToken turns them into a Token appended to items and
 * clears the per-token fields for the next token.
 */
package unnamed;

import java.util.ArrayList;

public final class Tokenizer {

    public StringBuilder buffer;
    public int count;
    public char delimiter;
    public PathBuilder2 decoder;
    public boolean active;
    public String key;
    public final ArrayList items;
    public final ArrayList pending;
    public int state;
    public StringBuilder valueBuffer;

    public Tokenizer() {
        this.state = 1;
        this.decoder = new PathBuilder2((byte) 6);
        this.items = new ArrayList();
        this.pending = new ArrayList();
        this.active = false;
    }

    public final void finishToken() {
        // Does nothing when no token is active, so extra calls add no empty tokens.
        if (!this.active) {
            return;
        }
        String encodedKey = TextCodec.encode(this.key);
        StringBuilder valueBuffer;
        String value;
        // State 5 or a missing value buffer gives the token a null value.
        if (this.state != 5 && (valueBuffer = this.valueBuffer) != null) {
            value = TextCodec.encode(valueBuffer.toString());
        } else {
            value = null;
        }
        String text = this.buffer.toString();
        Token token = new Token();
        token.buffer = text;
        token.key = encodedKey;
        token.value = value;
        int count = this.count;
        ArrayList pending = this.pending;
        // The first count pending entries are handed to the token and then removed from pending,
        // so later entries move to the front; a count of 0 hands over an empty range.
        token.setPending(pending.subList(0, count));
        pending.subList(0, this.count).clear();
        this.count = 0;

        this.items.add(token);
        this.buffer = null;
        this.active = false;
        this.key = null;
        this.valueBuffer = null;
    }
}
