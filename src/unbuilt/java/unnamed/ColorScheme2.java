/*
 * Holds ten packed colour values, each compared through PackedColor.equalsValue rather than ==.
 * equals checks the fields in declaration order and returns false at the first mismatch. hashCode
 * seeds with idleContent's hash times 31, then folds in activeContent through disabledBorder with
 * HashUtils.mix and 31, and finally adds pressedContent's hash. Any new field must be added to
 * both equals and hashCode so that equal schemes keep equal hashes.
 */
package unnamed;

public final class ColorScheme2 {
	public final long idleContent;
	public final long activeContent;
	public final long idleBorder;
	public final long activeBorder;
	public final long idleSurface;
	public final long activeSurface;
	public final long disabledContent;
	public final long disabledSurface;
	public final long disabledBorder;
	public final long pressedContent;

	/**
	 * Chooses among activeContent, activeBorder, disabledContent and disabledBorder using the two
	 * flags. The idle, surface and pressed fields are not consulted.
	 */
	public final long selectColor(boolean enabled, boolean active) {
		return enabled ? (active ? this.activeContent : this.activeBorder) : (active ? this.disabledContent : this.disabledBorder);
	}

	@Override
	public final boolean equals(Object a) {
		if (this == a) {
			return true;
		}
		// Any object that is not a ColorScheme2, including null, is unequal.
		if (a != null && a instanceof ColorScheme2) {
			ColorScheme2 other = (ColorScheme2) a;
			long otherIdleContent = other.idleContent;
			int marker = ColorValues.defaultIndex;
			if (!PackedColor.equalsValue(this.idleContent, otherIdleContent)) {
				return false;
			}
			if (!PackedColor.equalsValue(this.activeContent, other.activeContent)) {
				return false;
			}
			if (!PackedColor.equalsValue(this.idleBorder, other.idleBorder)) {
				return false;
			}
			if (!PackedColor.equalsValue(this.activeBorder, other.activeBorder)) {
				return false;
			}
			if (!PackedColor.equalsValue(this.idleSurface, other.idleSurface)) {
				return false;
			}
			if (!PackedColor.equalsValue(this.activeSurface, other.activeSurface)) {
				return false;
			}
			if (!PackedColor.equalsValue(this.disabledContent, other.disabledContent)) {
				return false;
			}
			if (!PackedColor.equalsValue(this.disabledSurface, other.disabledSurface)) {
				return false;
			}
			if (!PackedColor.equalsValue(this.disabledBorder, other.disabledBorder)) {
				return false;
			}
			if (!PackedColor.equalsValue(this.pressedContent, other.pressedContent)) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int marker = ColorValues.defaultIndex;
		int result = HashUtils.mix(
					HashUtils.mix(
						HashUtils.mix(
							HashUtils.mix(
								HashUtils.mix(
									HashUtils.mix(
										HashUtils.mix(
											HashUtils.mix(Long.hashCode(this.idleContent) * 31, 31, this.activeContent),
										31, this.idleBorder),
									31, this.activeBorder),
								31, this.idleSurface),
							31, this.activeSurface),
						31, this.disabledContent),
					31, this.disabledSurface),
			31, this.disabledBorder);
		// pressedContent is added without a further multiply, so it is the last term in the hash.
		return Long.hashCode(this.pressedContent) + result;
	}

	public ColorScheme2(
		long idleContent,
		long activeContent,
		long idleBorder,
		long activeBorder,
		long idleSurface,
		long activeSurface,
		long disabledContent,
		long disabledSurface,
		long disabledBorder,
		long pressedContent
	) {
		this.idleContent = idleContent;
		this.activeContent = activeContent;
		this.idleBorder = idleBorder;
		this.activeBorder = activeBorder;
		this.idleSurface = idleSurface;
		this.activeSurface = activeSurface;
		this.disabledContent = disabledContent;
		this.disabledSurface = disabledSurface;
		this.disabledBorder = disabledBorder;
		this.pressedContent = pressedContent;
	}
}
