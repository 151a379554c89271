package unnamed;

/**
 * One name for several holders; the first commit's whole class (crypto objects for a biometric
 * prompt, text layout inputs) waits in src/unbuilt. Here only a text input view's holder, which
 * KeyboardSync reads: primary the view, secondary its lazy InputMethodManager, tertiary its
 * SoftwareKeyboardControllerCompat. (The RDP camera's source, once written here, is the first
 * commit's ReplaceWithLocationBridge kind 2.)
 */
public final class CryptoHolder {
    public Object primary;
    public Object secondary;
    public Object tertiary;
}
