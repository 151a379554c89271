package unnamed;

import androidx.emoji2.text.EmojiCompat;

/** The loaded EmojiCompat, asked where the emoji around an offset starts or ends (-1: none). */
public final class BoundaryHelper {
    private final EmojiCompat emojiCompat;

    public BoundaryHelper(EmojiCompat emojiCompat) {
        this.emojiCompat = emojiCompat;
    }

    public int findOffset(int offset, CharSequence text) {
        return emojiCompat.getEmojiStart(text, Math.max(0, offset));
    }

    public int findEnd(int offset, CharSequence text) {
        return emojiCompat.getEmojiEnd(text, offset);
    }
}
