/*
 * Walks a CharSequence as a java.text.CharacterIterator over indices 0 up to endIndex, which the
 * caller supplies instead of it being taken from the sequence length. A single mutable position is
 * shared by every navigation method and may rest at endIndex, where current() answers DONE.
 */
package unnamed;

import java.text.CharacterIterator;

/**
 * Implementation of iterator over character sequences.
 */
public final class CharSequenceIterator implements CharacterIterator {

    public final CharSequence text;

    public final int endIndex;

    public int position;

    /**
     * endIndex must not exceed chars.length(), since charAt is called at every index below it;
     * iteration starts at 0.
     */
    public CharSequenceIterator(int endIndex, CharSequence chars) {
        this.text = chars;
        this.endIndex = endIndex;
        this.position = 0;
    }

    @Override
    public final char current() {
        return (position == endIndex) ? DONE : text.charAt(position);
    }

    @Override
    public final char first() {
        position = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return endIndex;
    }

    @Override
    public final int getIndex() {
        return position;
    }

    @Override
    public final char last() {
        if (endIndex == 0) {
            position = endIndex;
            return DONE;
        } else {
            // With endIndex 3 this leaves position at 2, on the last character.
            position = endIndex - 1;
            return text.charAt(endIndex - 1);
        }
    }

    @Override
    public final char next() {
        position++;
        if (position >= endIndex) {
            position = endIndex;
            return DONE;
        } else {
            return text.charAt(position);
        }
    }

    @Override
    public final char previous() {
        // At the start, position stays at 0 and DONE is returned, whereas next() past the end
        // clamps position to endIndex.
        if (position <= 0) {
            return DONE;
        } else {
            position--;
            return text.charAt(position);
        }
    }

    @Override
    public final char setIndex(int position) {
        if (position <= endIndex && position >= 0) {
            this.position = position;
            return current();
        }
        Preconditions.throwIllegalArgumentMessage("invalid position");
        return '\0';
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }
}
