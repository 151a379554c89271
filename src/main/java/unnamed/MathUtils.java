package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import java.nio.ByteBuffer;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function2;

/**
 * The app's name for kotlin.ranges' coerceIn (clamp a value into [minimum, maximum]; a minimum
 * above the maximum fails), handing on to the library.
 */
public final class MathUtils {
    /** value held within the range's bounds (Kotlin's coerceIn over an IntRange). */
    public static int forIndex(int value, IntProgression range) {
        return RangesKt.coerceIn(value, range.first, range.last);
    }

    private MathUtils() {
    }

    /** The indices start until end (Kotlin's until: end itself is left out). */
    public static IntRange range(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** foundation's DisableSelection: its content without text selection (the desktop screen's key input field). */
    public static void setContent(Function2 content, Composer composer, int changed) {
        SelectionContainerKt.DisableSelection(content, composer, changed);
    }

    /**
     * An SFTP string at the buffer's position: a big-endian uint32 length, then that many bytes.
     * A short buffer fails with MalformedReplyException naming the field ([what]).
     */
    public static byte[] readString(String what, ByteBuffer buffer) {
        if (buffer.remaining() < 4) {
            throw new MalformedReplyException("Truncated " + what + ": no length");
        }
        long length = buffer.getInt() & 0xffffffffL;
        if (length > buffer.remaining()) {
            throw new MalformedReplyException("Truncated " + what + ": length " + length + ", " + buffer.remaining() + " bytes left");
        }
        byte[] bytes = new byte[(int) length];
        buffer.get(bytes);
        return bytes;
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long clamp(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clampFloat(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clampValue(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long B(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** A mail rule's stored criteria (MailRuleJson). */
    public static MailCriteria parseCriteria(String json) {
        return MailRuleJson.parseCriteria(json);
    }

    /** A mail rule's stored actions (MailRuleJson). */
    public static java.util.ArrayList parseActions(String json) {
        return MailRuleJson.parseActions(json);
    }

    public static String encodeFilters(java.util.List actions) {
        return MailRuleJson.encodeFilters(actions);
    }

    /** first down to last by -1 (Kotlin's downTo). */
    public static IntProgression progressionOf(int first, int last) {
        return new IntProgression(first, last, -1);
    }

    /** progressionOf under the name the pane finder calls it by. */
    public static IntProgression downTo(int first, int last) {
        return progressionOf(first, last);
    }

    /** from up to, not including, to (Kotlin's until); empty when to is Int.MIN_VALUE or not above from. */
    public static ClosedIntRange until(int from, int to) {
        return to <= Integer.MIN_VALUE ? new ClosedIntRange(1, 0) : new ClosedIntRange(from, to - 1);
    }

    /** MaterialTheme.colorScheme as the composables read it, with the content colour. */
    public static ColorValue colors(Composer composer) {
        return ColorValue.of(composer, MaterialLocals.CONTENT_COLOR);
    }

    /** MaterialTheme.typography as the composables read it, with the current text style. */
    public static TextStyleHolder typography(Composer composer) {
        return TextStyleHolder.of(composer, MaterialLocals.TEXT_STYLE);
    }

    /** The same two reads under the key screens' names: S the typography, H the colour scheme. */
    public static TextStyleHolder S(Composer composer) {
        return typography(composer);
    }

    public static ColorValue H(Composer composer) {
        return colors(composer);
    }

    /** material3's ProvideContentColorTextStyle (a packed colour, a style merged into the current). */
    public static void content(long color, TextStyle style, Function2 content, Composer composer, int changed) {
        ContentColorTextStyle.provide(color, style, content, composer, changed);
    }

    public static void render(long color, TextStyle style, Function2 content, Composer composer, int changed) {
        ContentColorTextStyle.provide(color, style, content, composer, changed);
    }

    /**
     * material3's OutlinedTextField in the form NetworkUtils.ProxyConfigSection's form calls: the
     * value, its change callback, the modifier, then the label, the trailing icon and the
     * placeholder (ProxyConfigForm.commandField); the other arguments take the field's defaults.
     */
    public static void textField(EditableText value, Function1 onValueChange, Modifier modifier, boolean enabledDefault, Object textStyle,
            Function2 label, Function2 trailingIcon, Function2 placeholder, Object leadingIcon, Object prefix, Object suffix,
            boolean isError, int maxLines, int minLines, Object interactionSource, Object shape, Composer composer, int changed,
            int changed1, int defaults) {
        ProxyConfigForm.commandField(value, onValueChange, modifier, label, trailingIcon, placeholder, composer, 0);
    }

    /** material3's Text (see TextComposable), as the proxy settings' section titles and notes call it. */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        ComposeBridges.materialText(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, defaults, composer, 0, 0);
    }

    /**
     * material3's OutlinedTextField over a String, as the host authentication form's user field calls
     * it: value, change callback, modifier, label, keyboard options and single line; the arguments
     * the caller's default mask leaves to their defaults (enabled, read-only, style, icons, the
     * visual transformation, actions, line counts, colours) take the field's own.
     */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, Object textStyle,
            Function2 label, Object placeholder, Object leadingIcon, Object trailingIcon, Object supportingText, boolean isError,
            Object visualTransformation, KeyboardOptions keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1, int defaults) {
        // The default mask in material3's numbering: placeholder 7, leading icon 8, trailing icon 9, keyboard actions 16.
        HostAuthFields.slotField(value, onValueChange, modifier, label, (defaults & 128) != 0 ? null : (Function2) placeholder,
                (defaults & 256) != 0 ? null : (Function2) leadingIcon, (defaults & 512) != 0 ? null : (Function2) trailingIcon, keyboardOptions,
                (defaults & 65536) == 0 && keyboardActions instanceof KeyboardActionsSpec ? ((KeyboardActionsSpec) keyboardActions).actions : null,
                singleLine, composer, 0, 0);
    }

    /**
     * The same field as a drop-down's read-only field calls it (SettingsScreenContent kind 1: its
     * label, and its arrow as trailing icon), keyboard options and actions left to their defaults.
     */
    public static void TextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, Object textStyle,
            Function2 label, Object placeholder, Object leadingIcon, Object trailingIcon, Object supportingText, boolean isError,
            Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1, int defaults) {
        textField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, supportingText,
                isError, visualTransformation, (KeyboardConfig) keyboardOptions, (KeyboardActionSet) keyboardActions, singleLine, maxLines,
                minLines, interactionSource, colors, composer, changed, changed1, defaults);
    }

    /**
     * The same field as an editable list row builds it (ItemCompositeLambda): its keyboard options
     * and keyboard actions taken too; also the read-only drop-down field that passes neither
     * (SettingsFieldLambda: read-only, with its arrow as trailing icon). An argument whose bit is set
     * in the default mask takes the field's default.
     */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, Object textStyle,
            Function2 label, Object placeholder, Object leadingIcon, Object trailingIcon, Object supportingText, boolean isError,
            Object visualTransformation, KeyboardConfig keyboardOptions, KeyboardActionSet keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1, int defaults) {
        // A placeholder or a leading icon (the connection list's filter field): the field with its slots.
        if ((placeholder != null && (defaults & 128) == 0) || (leadingIcon != null && (defaults & 256) == 0)) {
            HostAuthFields.slotField(value, onValueChange, modifier, label, (defaults & 128) != 0 ? null : (Function2) placeholder,
                    (defaults & 256) != 0 ? null : (Function2) leadingIcon,
                    (defaults & 512) != 0 ? null : (Function2) trailingIcon, keyboardOptions,
                    keyboardActions == null ? null : keyboardActions.actions, singleLine, composer, 0, 0);
            return;
        }
        ChallengeFields.textField(value, onValueChange, modifier, (defaults & 16) == 0 && readOnly, label,
                (defaults & 512) != 0 ? null : (Function2) trailingIcon, keyboardOptions,
                keyboardActions == null ? null : keyboardActions.actions, singleLine, composer, 0);
    }

    /** material3's Surface with its defaults around the content (a challenge prompt's echoed row). */
    public static void Surface(Function2 content, Composer composer, int changed) {
        ChallengeFields.surface(content, composer, 0);
    }

    /**
     * The host authentication form's password field (HostAuthFields.passwordField): value, change
     * callback, label text, modifier, the IME action (foundation's number) and what its key runs.
     */
    public static void passwordField(String value, Function1 onValueChange, String label, Modifier modifier, boolean enabled, boolean readOnly,
            int imeAction, Function0 onImeAction, Object leadingIcon, Object trailingIcon, Object supportingText, Object colors,
            Composer composer, int changed, int defaults) {
        HostAuthFields.passwordField(value, onValueChange, label, modifier, imeAction, onImeAction, composer, 0);
    }

    /** Composes the content lambda in place (the host authentication body's second form's row content). */
    public static void layoutContainer(Function2 content, Composer composer, int changed) {
        content.invoke(composer, changed & 14);
    }

    /** A hidden prompt's field in the challenge body (ComposeRenderer kind 2): the password field above. */
    public static void ChoiceRow(String value, Function1 onValueChange, String label, Modifier modifier, boolean enabled, boolean readOnly,
            int imeAction, Function0 onImeAction, Object leadingIcon, Object trailingIcon, Object supportingText, Object colors,
            Composer composer, int changed, int defaults) {
        passwordField(value, onValueChange, label, modifier, enabled, readOnly, imeAction, onImeAction, leadingIcon, trailingIcon,
                supportingText, colors, composer, changed, defaults);
    }

    /** The builder a text filter (CharSequence.filter) collects the kept characters of text into. */
    public static StringBuilder filteredValue(String text) {
        return new StringBuilder();
    }

    /** The keys screen's hardware-backed protection icon: the chip. */
    public static ImageVector Q() {
        return KeyScreenIcons.memory();
    }

    /** The colours as the Linux VM setup card reads them (its note in the content colour). */
    public static ColorValue colorScheme(Composer composer) {
        return colors(composer);
    }

    /**
     * An outlined text field with a label, an error flag and its message (the credential fields,
     * RemoteAccessSetupContent mode 4); the other arguments are left to the field's defaults.
     */
    public static void textField(String value, ResultCallback3 onValueChange, String label, Modifier modifier, boolean readOnly, boolean isError,
            int keyboardType, Object leadingIcon, Object trailingIcon, String supportingText, Object visualTransformation, Object colors,
            Composer composer, int changed, int defaults) {
        RemoteAccessParts.errorField(value, onValueChange, label, modifier, isError, supportingText, composer, 0);
    }

    /**
     * material3's OutlinedTextField in the shape the text editor's search row and the tunnel form call it
     * (TunnelFormFields.field): the value, its change callback, modifier, enabled and read-only (left at their defaults
     * when their mask bits are set), text style, label, placeholder, supporting text, error flag, single line and the
     * least line count; the other slots stay at their defaults.
     */
    public static void outlinedTextField(String value, ResultCallback3 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Object leadingIcon, Object trailingIcon,
            Object supportingText, boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object interactionSource, Object colors, Composer composer, int changed,
            int changed1, int defaults) {
        TunnelFormFields.field(value, onValueChange, modifier, (defaults & 8) != 0 || enabled, (defaults & 16) == 0 && readOnly,
                textStyle, label, placeholder, supportingText, isError, singleLine, minLines, composer, 0, 0);
    }

    /**
     * material3's OutlinedTextField with a plain label and placeholder text, as the tunnel form's server,
     * host, address and password fields call it (TunnelFormFields.labeled).
     */
    public static void labeledTextField(String value, ResultCallback3 onValueChange, String label, Modifier modifier, boolean enabled,
            boolean readOnly, int keyboardType, Object leadingIcon, Object trailingIcon, String placeholder, TextStyle textStyle,
            Object supportingText, Composer composer, int changed, int defaults) {
        TunnelFormFields.labeled(value, onValueChange, label, modifier, textStyle, placeholder, composer, 0);
    }

    /** The tunnel form's config text block: [content] composed in place. */
    public static void withContent(Function2 content, Composer composer, int changed) {
        content.invoke(composer, 6);
    }
}
