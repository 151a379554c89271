package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Optional;

/**
 * Reads characters from a Reader as Unicode code points, tracking position, line and column.
 */
public final class CharStreamReader {
  public int position = 0;
  public int totalChars = 0;
  public int lineChars = 0;
  public int lineNumber = 0;
  public int columnNumber = 0;
  public final char[] charBuffer;
  public int[] codePoints = new int[0];
  public int bufferLength = 0;
  public final Reader reader;
  public boolean eof;

  public CharStreamReader(ReaderSettings settings, Reader reader) {
    this.reader = reader;
    this.eof = false;
    this.charBuffer = new char[1025];
  }

  /**
   * Tries to fill the codePoint buffer up to the specified length plus 1.
   *
   * @param length number of characters requested in the current search mode
   * @return false if the end of the buffer content is reached
   */
  public final boolean fillBuffer(int length) {
    // Refills only when the code point at position + length is not buffered yet and end of input
    // has not been seen.
    if (!this.eof && (this.position + length >= this.bufferLength)) {
      try {
        int readChars = reader.read(charBuffer, 0, charBuffer.length - 1);
        if (readChars > 0) {
          final int bufferedCPCount = this.bufferLength - this.position;
          // Moves the unread tail to the front, with room for one code point per char read.
          // Example: bufferLength 10, position 7 and 5 chars read give a new array of 8 slots,
          // with the tail in slots 0 to 2.
          this.codePoints = Arrays.copyOfRange(this.codePoints, this.position, this.bufferLength + readChars);
          // A trailing high surrogate needs its low half before decoding. End of input at that
          // point is an error.
          if (Character.isHighSurrogate(charBuffer[readChars - 1])) {
            final int nextChar = reader.read(charBuffer, readChars, 1);
            if (nextChar != -1) {
              readChars++;
            } else {
              throw new InvalidCodePointException(this.totalChars + readChars, charBuffer[readChars - 1], "The last char is HighSurrogate (no LowSurrogate detected).");
            }
          }
          int i = 0;
          int cpIndex = bufferedCPCount;
          Optional<Integer> specialChars = Optional.empty();
          while (i < readChars) {
            final int codePoint = Character.codePointAt(charBuffer, i);
            codePoints[cpIndex] = codePoint;
            // Allowed ranges. Anything else, including other control chars, lone surrogates,
            // U+FFFE and U+FFFF, stops decoding.
            if ((codePoint >= 0x20 && codePoint <= 0x7e)
              || codePoint == 0x09
              || codePoint == 0x0a
              || codePoint == 0x0d
              || codePoint == 0x85
              || (codePoint >= 0xa0 && codePoint <= 0xd7ff)
              || (codePoint >= 0xe000 && codePoint <= 0xfffd)
              || (codePoint >= 0x10000 && codePoint <= 0x10ffff)
            ) {
              i += Character.charCount(codePoint);
            } else {
              specialChars = Optional.of(codePoint);
              i = readChars;
            }
            cpIndex++;
          }
          // The buffer keeps the code points stored so far, including the rejected one, before the
          // exception is thrown.
          this.bufferLength = cpIndex;
          this.position = 0;
          if (specialChars.isPresent()) {
            throw new InvalidCodePointException(this.totalChars + cpIndex - 1, specialChars.get(), "special characters are not allowed");
          }
        } else {
          this.eof = true;
        }
      } catch (IOException e) {
        throw new BuildException(e);
      }
    }
    // True only if the code point at position + length exists.
    return this.position + length < this.bufferLength;
  }

  public final void skip(int length) {
    for (int i = 0; i < length && fillBuffer(0); i++) {
      final int codePoint = codePoints[position++];
      this.totalChars++;
      this.lineChars++;
      // Besides LINE_BREAKS, a CR ends a line only when another code point follows and that code
      // point is not LF.
      if (CharConstants.LINE_BREAKS.has(codePoint) || (codePoint == 0x0d && fillBuffer(0) && this.codePoints[position] != 0x0a)) {
        this.lineNumber++;
        this.columnNumber = 0;
      } else {
        // this 0xfeff is to ignore the byte order mark
        if (codePoint != 0xfeff) {
          this.columnNumber++;
        }
      }
    }
  }

  public final Optional<SourceMark> getLocation() {
    return Optional.of(
      new SourceMark(
        this.lineNumber,
        this.columnNumber,
        this.codePoints,
        this.position
      )
    );
  }

  /**
   * Get the next character without consuming it.
   *
   * @return 0 when the end is reached
   */
  public final int peek() {
    // A return of 0 means end of input. U+0000 never reaches the buffer because decoding rejects
    // it.
    return fillBuffer(0) ? codePoints[position] : 0;
  }

  /**
   * Get the character at the given index without consuming it.
   *
   * @param index number of characters counted from the current position
   * @return 0 when the end is reached
   */
  public final int peekAt(int index) {
    return fillBuffer(index) ? codePoints[position + index] : 0;
  }

  public final String peekString(int length) {
    if (length == 0) {
      return "";
    }
    String result;
    if (fillBuffer(length)) {
      result = new String(codePoints, position, length);
    } else {
      // Near the end of input, the string holds fewer code points than were asked for.
      result = new String(
        codePoints,
        position,
        Math.min(length, this.bufferLength - position)
      );
    }
    return result;
  }

  public final String readString(int length) {
    final String result = peekString(length);
    // The counters move by length even if the string came back shorter. Line breaks inside the
    // string do not change lineNumber.
    position += length;
    totalChars += length;
    lineChars += length;
    columnNumber += length;
    return result;
  }
}
