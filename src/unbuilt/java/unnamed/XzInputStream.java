package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

/**
 * Decompresses .xz data, continuing with any further Streams that follow
 * the first one, with optional Stream Padding between them.
 */
public final class XzInputStream extends InputStream {

	public BufferedInputStream input;
	public StreamDecoder blockDecoder;
	public final BufferPool check = BufferPool.DEFAULT;

	// True once the input holds no further Stream.
	public boolean endReached = false;

	/**
	 * Holds the IOException thrown by an earlier read so that
	 * later calls throw it again.
	 */
	public IOException pendingException = null;

	/**
	 * Creates a new .xz decompressor using the given input as source.
	 * The Stream Header is read in the constructor.
	 *
	 * @param input input stream to decompress
	 * @throws IOException may be thrown by <code>input</code> or while
	 *                 parsing the Stream Header
	 */
	public XzInputStream(BufferedInputStream input) throws IOException, NoSuchAlgorithmException {
		this.input = input;

		// A Stream Header is always 12 bytes. readFully throws EOFException if the input ends
		// sooner.
		byte[] streamHeader = new byte[12];
		new DataInputStream(input).readFully(streamHeader);

		blockDecoder = new StreamDecoder(input, streamHeader, check);
	}


	public void startNextStream() throws IOException, NoSuchAlgorithmException {
		DataInputStream in = new DataInputStream(input);

		/*
		 * If the first read() returns -1, the input is at the end of
		 * the file and thus there is no more data.
		 */
		byte[] buf = new byte[12];
		// Stream Padding comes in groups of four bytes, so after one byte the other three must be
		// present. An input ending mid-group throws EOFException.
		while (in.read(buf, 0, 1) != -1) {
			in.readFully(buf, 1, 3);

			// Four zero bytes are Stream Padding; skip them.
			if (buf[0] == 0x00 && buf[1] == 0x00
					&& buf[2] == 0x00 && buf[3] == 0x00) {
				continue;
			}

			// No Stream Padding: read the rest of the next Stream Header.
			in.readFully(buf, 4, 8);
			try {
				blockDecoder = new StreamDecoder(input, buf, check);
				return;
			} catch (UnrecognizedFormatException e) {
				// Any header after a valid Stream that is not an .xz Stream Header counts as
				// corrupt input, not as an unrecognized format.
				throw new CorruptedInputException(
						"Garbage after a valid XZ Stream");
			}
		}
		endReached = true;
	}


	/**
	 * Decompresses the next byte from this input stream.
	 *
	 * @return     the next byte of uncompressed data, or <code>-1</code>
	 *             if the end of the compressed input stream is reached
	 *
	 * @throws     IOException   may be thrown by the underlying input stream
	 *
	 * @throws     StreamClosedException if the stream has been closed
	 */
	public final byte[] singleByte = new byte[1];

	@Override
	public int read() {
		// The mask maps the byte to 0..255, so a 0xFF byte is not mistaken for -1.
		return (read(singleByte, 0, 1) == -1) ? -1 : singleByte[0] & 0xFF;
	}


	/**
	 * Returns what the current Stream's decoder reports as available,
	 * or 0 if no Stream is being decoded.
	 */
	@Override
	public int available() {
		try {
			if (input == null)
				throw new StreamClosedException("Stream closed");

			if (pendingException != null)
				throw pendingException;

			return blockDecoder == null ? 0 : blockDecoder.available();
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}


	/**
	 * Calls <code>in.close()</code>. If <code>in</code> is <code>null</code>,
	 * this method does nothing.
	 *
	 * @throws     IOException  if thrown by <code>in.close()</code>
	 */
	@Override
	public void close() throws IOException {
		if (input != null) {
			if (blockDecoder != null) {
				blockDecoder.finish(false);
				blockDecoder = null;
			}

			try {
				input.close();
			} finally {
				// Set even if close() throws, so later calls report a closed stream and a second
				// close() does nothing.
				input = null;
			}
		}
	}


	@Override
	public int read(byte[] buf, int off, int len) {
		try {
			// The off + len < 0 test catches int overflow of the sum.
			if (off < 0 || len < 0 || off + len < 0 || off + len > buf.length) {
				Checks.unreachable();
				return 0;
			}

			if (len == 0)
				return 0;

			if (input == null)
				throw new StreamClosedException("Stream closed");

			if (pendingException != null)
				throw pendingException;

			if (endReached)
				return -1;

			int size = 0;

			try {
				while (len > 0) {
					if (blockDecoder == null) {
						startNextStream();

						if (endReached)
							return size == 0 ? -1 : size;
					}

					int ret = blockDecoder.read(buf, off, len);

					// A return of 0 just loops. -1 ends the current Stream, and the next pass
					// looks for another one.
					if (ret > 0) {
						size += ret;
						off += ret;
						len -= ret;
					} else if (ret == -1) {
						blockDecoder = null;
					}
				}
			} catch (IOException e) {
				// Bytes already copied are still returned, and the saved exception is thrown on
				// the next call.
				pendingException = e;
				if (size == 0)
					throw e;
			}

			return size;
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
