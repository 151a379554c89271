package unnamed;

/**
 * A toolbar key's label as ExtraKeys.KeyLabelView draws it: an icon (IconKeyLabel) or a text
 * (TextKeyLabel); there is no other kind.
 */
public abstract class KeyLabel {
}
