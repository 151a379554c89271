/*
 * One result field is reused by role: a list of ChildEntry records while ItemNode trees are
 * searched, or a lazily made DigestState while hashing. Hashing feeds bytes through getWriter with
 * writeByte or absorb. finish or finishWith then completes the state, reads the digest and sets
 * result to null, so the next getWriter starts a fresh state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.compose.runtime.Anchor;

public abstract class AbstractByteWriter {
	public Object result;

	public AbstractByteWriter(byte kind) {
		// Kind 2 starts result as a bare placeholder object, and any other kind starts it as an
		// empty list for addEntry.
		switch (kind) {
			case 2: {
				this.result = new Object();
				break;
			}
			default: {
				this.result = new ArrayList();
			}
		}

	}

	public abstract void flush();

	public abstract void reset();

	/**
	 * Depth-first search for source below node. A node with no children records an entry and
	 * counts as found. An Anchor child matches only if it is the same object. An ItemNode child is
	 * searched in turn, and each node on a matching path records an entry with index 0. Any other
	 * child type goes to throwIllegalState.
	 */
	public boolean containsSource(int index, ItemNode node, Object source) {
		ArrayList children = node.children;
		boolean found;
		if (children == null) {
			this.addEntry(index, node, (Object) null);
			found = true;
		} else {
			int position = 0;

			for (int count = children.size(); position < count; ++position) {
				Object child = children.get(position);
				if (child instanceof Anchor) {
					if (child == source) {
						this.addEntry(0, node, child);
						return true;
					}
				} else {
					if (!(child instanceof ItemNode)) {
						TinkFunctionDispatcher.throwIllegalState(child, "Unexpected child source info ");
						return false;
					}

					if (this.containsSource(index, (ItemNode) child, source)) {
						this.addEntry(0, node, child);
						return true;
					}
				}
			}

			found = false;
		}

		return found;
	}

	public void addEntry(int index, ItemNode node, Object source) {
		ChildEntry entry = new ChildEntry(index, null, null);
		((ArrayList) this.result).add(entry);
	}

	public abstract void write(ResultHandler2 handler);

	/**
	 * Absorbs an empty array before completing the state, then reads size() bytes of output.
	 */
	public byte[] finish() {
		this.getWriter().absorb(new byte[0]);
		byte[] output = this.getWriter().complete().digest(this.size());
		this.result = null;
		return output;
	}

	public void addIfMatches(int index, Object slot, ItemNode node, Object source) {
		if (!Objects2.areEqual(slot, ComposerEmptySlot.INSTANCE)) {
			return;
		}

		this.addEntry(index, node, (Object) null);
	}

	public abstract ResultCallback3 createAction(ResultHandler2 handler);

	/**
	 * Precondition: this must be a Sha3256Digest, because its digestLength sets the output size
	 * after input is absorbed.
	 */
	public byte[] finishWith(byte[] input) {
		Sha3256Digest digest = (Sha3256Digest) this;
		int length = digest.digestLength;
		this.getWriter().absorb(input);
		this.getWriter().absorb(new byte[0]);
		byte[] output = this.getWriter().complete().digest(length);
		this.result = null;
		return output;
	}

	/**
	 * Creates the state on first use, with the algorithm from createWriter, and keeps it in
	 * result.
	 */
	public DigestState getWriter() {
		DigestState writer = (DigestState) this.result;
		if (writer == null) {
			writer = this.createWriter();
			this.result = writer;
		}

		return writer;
	}

	public DigestState createWriter() {
		AlgorithmId algorithm = Sha3256Digest.HASH_ALGORITHM;
		return new DigestState(algorithm);
	}

	public abstract void attach(CoroutineJob job);

	public void writeByte(byte value) {
		DigestState writer = this.getWriter();
		// Puts the byte at bufferOffset and advances it; processIfFull then handles the block once
		// the buffer is full.
		writer.buffer[writer.bufferOffset++] = value;
		writer.processIfFull();
	}

	public abstract int size();

	public AbstractByteWriter(HashMap entries) {
		this.result = entries;
	}

	public AbstractByteWriter() {
	}
}
