/*
 * Composable content for a file row's details line, plus a kind 0 constructor that stores
 * callbacks in the same generic fields. invoke has only a default branch, so every instance
 * renders the details line and casts source to SftpEntry, context to Context and dateFormat to
 * SimpleDateFormat. The line is a size or item count, then the modification date, then the
 * permissions. It is shown either with a clickable "chmod" link over the permissions or as plain
 * text.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.text.format.Formatter;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.LinkInteractionListener;

public final class FileDetailsContent implements Function2 {
    public final byte kind;
    public final ValueProducer onAction;
    public final boolean showProgress;
    public final Object source;
    public final boolean showSize;
    public final Object context;
    public final Serializable dateFormat;

    public FileDetailsContent(SftpEntry sftpEntry, boolean showSize, Context context,
                              SimpleDateFormat simpleDateFormat, ValueProducer onAction,
                              boolean showProgress) {
        // Kind 1 form: the entry, the date formatter and the Context go into source, dateFormat
        // and context.
        this.kind = (byte) 1;
        this.source = sftpEntry;
        this.showSize = showSize;
        this.context = context;
        this.dateFormat = simpleDateFormat;
        this.onAction = onAction;
        this.showProgress = showProgress;
    }

    public FileDetailsContent(boolean showSize, boolean showProgress,
                              Function1 onAction,
                              String onLongClick,
                              Function1 description,
                              ValueProducer action) {
        // Kind 0 form: the Function1 and String arguments land in source, dateFormat and context.
        this.kind = (byte) 0;
        this.showSize = showSize;
        this.showProgress = showProgress;
        this.source = onAction;
        this.dateFormat = onLongClick;
        this.context = description;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        EmptyMarker empty = ComposerKt.EMPTY;
        boolean z2 = this.showProgress;
        Serializable serializable = this.dateFormat;
        Object obj4 = this.context;
        boolean z = this.showSize;
        Object obj3 = this.source;
        switch (b) {
            default: {
                SftpEntry sftpEntry = (SftpEntry) obj3;
                Context context = (Context) obj4;
                DateFormat simpleDateFormat = (SimpleDateFormat) serializable;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // A value of 2 in the low two bits of the changed mask means nothing changed. The
                // composer may then skip, and the else branch keeps the previous output.
                boolean parametersChanged = (intValue2 & 3) != 2;
                int flags = intValue2 & 1;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(parametersChanged, flags)) {
                    boolean isDirectory = sftpEntry.isDirectory;
                    Number number = sftpEntry.childCount;
                    String str2;
                    // Directories show an item count and files their formatted size.
                    if (isDirectory) {
                        // With showSize false, a non-null visibleChildCount replaces childCount;
                        // with showSize true, childCount is used as is. A null count leaves no
                        // prefix at all.
                        if (!z) {
                            Number number2 = sftpEntry.visibleChildCount;
                            if (number2 != null) {
                                number = number2;
                            }
                        }
                        if (number != null) {
                            int intValue3 = number.intValue();
                            // The singular resource is used only for exactly 1; 0 and 2 or more
                            // use the other form, with the count as the format argument.
                            str2 = context.getString(intValue3 == 1 ? R.string.item_count_one
                                    : R.string.item_count_other, Integer.valueOf(intValue3));
                        } else {
                            str2 = null;
                        }
                    } else {
                        str2 = Formatter.formatFileSize(context, sftpEntry.size);
                    }
                    // modifiedTime is in seconds, and multiplying by 1000 gives epoch
                    // milliseconds, e.g. 90 s becomes 90,000 ms.
                    String format = simpleDateFormat.format(
                            new Date(sftpEntry.modifiedTime * 1000L));
                    if (str2 != null) {
                        // Gives the form "<count or size>  <date>", with two spaces between the
                        // parts.
                        format = Strings.join(str2, "  ", format);
                    }
                    String str3 = sftpEntry.permissions;
                    // An empty permission string is treated as absent, which drops the permissions
                    // part.
                    if (str3.length() <= 0) {
                        str3 = null;
                    }
                    if (str3 != null) {
                        ValueProducer action = this.onAction;
                        // The link form is used only when a permission string exists, an action is
                        // set and showProgress is false. Every other case falls through to plain
                        // text.
                        if (action != null && !z2) {
                            composerImpl2.startReplaceableGroup(881188268);
                            // The link colour comes from the local colour read through the
                            // composer.
                            long j = ColorValue.of(composerImpl2, ColorKey.localColor).value;
                            composerImpl2.startReplaceableGroup(-2049772567);
                            ClickableSurfaceKt cs = new ClickableSurfaceKt();
                            // Everything before the permissions is plain text; the trailing two
                            // spaces separate it from the link.
                            cs.append(format + "  ");
                            TextLinkStyles secondaryPart = new TextLinkStyles(
                                    new TextSpanStyle(j, 0L, null, null, null, FontFamilies.monospace, null, 0L, null,
                                            null, null, 0L, null, null, 65502),
                                    null, null, null);
                            // The handler is rebuilt only on first composition or when action
                            // changes, so the link keeps one listener instance across
                            // recompositions.
                            boolean changed = composerImpl2.changed(action);
                            Object rememberedValue = composerImpl2.rememberedValue();
                            if (changed || rememberedValue == empty) {
                                rememberedValue = new LinkClickHandler(action);
                                composerImpl2.updateRememberedValue(rememberedValue);
                            }
                            LinkInteractionListener primaryPart = (LinkInteractionListener) rememberedValue;
                            // pushLink returns the index that closes exactly this link span.
                            int linkIndex = cs.pushLink(new LinkClickable("chmod", secondaryPart, primaryPart));
                            // finally pops the link even if append throws, so the builder's span
                            // stack stays balanced.
                            try {
                                cs.append(str3);
                            } finally {
                                cs.pop(linkIndex);
                            }
                            AnnotatedText annotatedText = cs.toAnnotatedString();
                            // Closes the inner group before drawing; the outer group closes after
                            // it. The early return keeps the plain-text path from also running.
                            composerImpl2.endReplaceableGroup();
                            SemanticsProperties.annotatedText(
                                    annotatedText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                                    null, null, composerImpl2, 0, 0, 524286);
                            composerImpl2.endReplaceableGroup();
                            return unit;
                        }
                    }
                    // A distinct group key for the plain-text outcome lets Compose treat a switch
                    // between link and plain text as replacing the group.
                    composerImpl2.startReplaceableGroup(882203332);
                    // Same text as the link form but unstyled; with no permissions, only the size
                    // or count and the date appear.
                    SemanticsProperties.text(
                            Concatenation.concat(format, str3 != null ? "  ".concat(str3) : ""),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composerImpl2, 0, 0, 262142);
                    composerImpl2.endReplaceableGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
