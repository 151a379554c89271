package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import java.util.List;

/**
 * The app's name for shortened forms of Kotlin data-class hashCode() and toString() steps.
 * A hash step is (hash + value.hashCode()) * multiplier; a toString step appends its values and
 * labels in the order the text reads, which for some members is not the argument order.
 */
public final class Concat {
    private Concat() {
    }

    public static String append(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String concat5(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return append(builder, part2, part3, part4, part5);
    }

    public static String appendAll(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendAndToString(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendChunk(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendFields(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendFour(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendLabeled(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendPair(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendTwo(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static StringBuilder begin(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder build(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static String buildMessage(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static StringBuilder builder(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder builderOf(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder concatFields(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder concatParts(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static String join(String part1, int part2, String part3, String part4) {
        return new StringBuilder().append(part1).append(part3).append(part4).append(part2).toString();
    }

    public static String m(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static StringBuilder newBuilder(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder of(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder q(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder start(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder startBuilder(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static String startConcat(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String y(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    /** A builder holding the two parts. */
    public static StringBuilder builderOf(String part1, String part2) {
        return new StringBuilder(part1).append(part2);
    }

    public static StringBuilder builderFor(String text) {
        return new StringBuilder(text);
    }

    /** An empty builder sized for [text] (its callers append the characters they keep). */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text.length());
    }

    /** The object's text followed by the message. */
    public static String concat(Object object, String message) {
        return object + message;
    }

    /** Removes and returns the element count places from the end (1: the last). */
    public static Object popFrom(int count, List list) {
        return list.remove(list.size() - count);
    }

    public static Object fromEnd(int count, List list) {
        return list.remove(list.size() - count);
    }

    public static Object takeFromEnd(int count, List list) {
        return list.remove(list.size() - count);
    }

    /** Appends value1 + label1 + value2 + label2 and returns the whole text. */
    public static String finish(StringBuilder builder, Object value1, String label1, Object value2, String label2) {
        return builder.append(value1).append(label1).append(value2).append(label2).toString();
    }

    /** Appends value + label and returns the whole text. */
    public static String finish(StringBuilder builder, Object value, String label) {
        return builder.append(value).append(label).toString();
    }

    public static String finishBuilder(StringBuilder builder, Object value1, String label1, Object value2,
            String label2) {
        return finish(builder, value1, label1, value2, label2);
    }

    /** text + value1 + label1 + value2 + label2. */
    public static String finishConcat(String text, Object value1, String label1, Object value2, String label2) {
        return text + value1 + label1 + value2 + label2;
    }

    /** The component's shared provider of binding {@code id} (the DI component's numbered fields). */
    public static ServiceProvider createProvider(HavenAppComponent component, int id) {
        return component.scoped(id);
    }

    public static int hashObject(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int objectHash(Object value, int hash, int multiplier) {
        return hashObject(value, hash, multiplier);
    }

    public static int c(Object value, int hash, int multiplier) {
        return hashObject(value, hash, multiplier);
    }

    /** A gap of gapDp above, then the string resource resId (the widget configuration's headings). */
    public static String concat(float gapDp, int resId, androidx.compose.runtime.Composer composer, androidx.compose.runtime.Composer composer2, androidx.compose.ui.Modifier modifier) {
        Spacer.spacer(composer, DimensionUtils.height(modifier, gapDp));
        return NetworkUtils.getStringResource(composer2, resId);
    }

    /** The same, as the app pack list reads its explanation under its heading. */
    public static String stringAfterSpacer(float gapDp, int resId, androidx.compose.runtime.Composer composer, androidx.compose.runtime.Composer composer2, androidx.compose.ui.Modifier modifier) {
        return concat(gapDp, resId, composer, composer2, modifier);
    }

    /** A row's node modifier set, then the weight modifier of its first child (see NodeHelpers.setModifierAndWeight). */
    public static WeightModifier applyModifierWeighted(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 setter, float weight, boolean fill) {
        return (WeightModifier) NodeHelpers.setModifierAndWeight(composer, modifier, setter, weight, fill);
    }

    /** A spacer of the given height, then a string resource: the Linux VM setup card's step texts. */
    public static String withSpacing(float height, int resId, Composer composer, Composer target, Modifier modifier) {
        DividerCompose.spacer(target, DimensionUtils.height(modifier, height));
        return NetworkUtils.getStringResource(composer, resId);
    }
}
