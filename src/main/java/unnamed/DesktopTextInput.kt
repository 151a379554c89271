package unnamed

/*
 * The parts the desktop screen's typed-character callback (TextInputCallback) hands its work to:
 * an RDP tab's character that has no key on its layout, and text typed on a GL.iNet KVM tab.
 */

/** Kind 20: a code point typed on the selected RDP tab as a Unicode key press and release. */
class KeyAction(@JvmField val view: DesktopViewModel, @JvmField val kind: Byte) : (Int) -> Unit {
    override fun invoke(codepoint: Int) {
        view.sendRdpText(String(Character.toChars(codepoint)))
    }
}

/** Kind 11: [text] typed on a GL.iNet KVM session (the action the view model's action queue runs). */
internal class TextSendAction(
    @JvmField val session: GlkvmDesktopSession,
    @JvmField val text: String,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        session.typeText(text)
    }
}
