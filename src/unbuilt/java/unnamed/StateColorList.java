/*
 * Holds ShapeModel values keyed by view state sets, read from item elements of an XML resource,
 * and picks one for a given state array. inflateItems fills a StateListBuilder and grows its
 * parallel stateSets and values arrays. The constructor then takes the builder's count, arrays and
 * default. withColors tries the first matching state set, then the first set matching the
 * wildcard, then the default; build and withWidth use the default alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.ContextThemeWrapper;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateColorList implements PathSource {
    public final ShapeModel defaultValue;
    public final int[][] stateSets;
    public final int stateCount;
    public final ShapeModel[] values;

    public StateColorList(StateListBuilder builder) {
        this.stateCount = builder.count;
        this.defaultValue = (ShapeModel) builder.defaultValue;
        this.stateSets = (int[][]) builder.stateSets;
        this.values = (ShapeModel[]) builder.values;
    }

    @Override
    public final ShapeModel build() {
        return this.defaultValue;
    }

    public static void inflateItems(StateListBuilder builder, Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Only item elements one level below the parser's starting depth are read.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            // The XmlPullParser event codes are 1 for end of document, 2 for a start tag and 3 for
            // an end tag. An end tag above item depth means the enclosing element has closed.
            if (next == 1) {
                return;
            }
            int depth2 = xmlResourceParser.getDepth();
            if (depth2 < depth && next == 3) {
                return;
            }
            if (next == 2 && depth2 <= depth && xmlResourceParser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] sizeAttrs = ResourceAttrs.ATTRS_SIZE;
                // With a theme the attributes are resolved against it; otherwise they are read raw
                // from the resources.
                TypedArray attributes = theme == null ? resources.obtainAttributes(attributeSet, sizeAttrs) : theme.obtainStyledAttributes(attributeSet, sizeAttrs, 0, 0);
                int resourceId = attributes.getResourceId(0, 0);
                int resourceId2 = attributes.getResourceId(1, 0);
                CornerSizeValue cornerSize = new CornerSizeValue(0.0f);
                // The first id becomes the theme of a wrapper context, and the second, when
                // non-zero, is applied over it as a style. The ShapeModel is then read from that
                // context with a default corner size of 0.
                Context contextWithThemeId = new ContextThemeWrapper(context, resourceId);
                if (resourceId2 != 0) {
                    contextWithThemeId.getTheme().applyStyle(resourceId2, true);
                }
                ShapeModel appearance = ShapeModel.fromTypedArray(contextWithThemeId.obtainStyledAttributes(ResourceAttrs.ATTRS_ITEM), cornerSize).build();
                attributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] states = new int[attributeCount];
                int i = 0;
                // Every attribute except the two excluded ids becomes a state entry. A true value
                // keeps the id positive and false negates it, which StateSet treats as a state
                // that must be absent. For example, pressed=true and checked=false give pressed
                // and minus checked.
                for (int i2 = 0; i2 < attributeCount; i2++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i2);
                    if (attributeNameResource != 2130969723 && attributeNameResource != 2130969734) {
                        int i3 = i + 1;
                        if (!attributeSet.getAttributeBooleanValue(i2, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[i] = attributeNameResource;
                        i = i3;
                    }
                }
                // Trimming drops the unused tail left by skipped attributes.
                int[] trimmedStates = StateSet.trimStateSet(states, i);
                int count = builder.count;
                // The first item always sets the default, and any later item with no states
                // replaces it, so the last stateless item wins.
                if (count == 0 || trimmedStates.length == 0) {
                    builder.defaultValue = appearance;
                }
                // When the arrays are full, both grow by 10 slots and copy the existing count
                // entries, so they keep the same length.
                if (count >= ((int[][]) builder.stateSets).length) {
                    int[][] grownSets = new int[count + 10][];
                    System.arraycopy((int[][]) builder.stateSets, 0, grownSets, 0, count);
                    builder.stateSets = grownSets;
                    ShapeModel[] grownValues = new ShapeModel[count + 10];
                    System.arraycopy((ShapeModel[]) builder.values, 0, grownValues, 0, builder.count);
                    builder.values = grownValues;
                }
                ((int[][]) builder.stateSets)[builder.count] = trimmedStates;
                ((ShapeModel[]) builder.values)[builder.count] = appearance;
                builder.count++;
            }
        }
    }

    @Override
    public final ShapeModel withColors(int[] states) {
        // Entries are tried in inflation order, so an earlier matching item wins over later ones.
        int index = 0;
        while (true) {
            if (index >= this.stateCount) {
                index = -1;
                break;
            }
            if (StateSet.stateSetMatches(this.stateSets[index], states)) {
                break;
            }
            index++;
        }
        // With no direct match, the first entry that matches the wildcard state set is used;
        // failing that, the default.
        if (index < 0) {
            int i = -1;
            for (int i2 = 0; i2 < this.stateCount; i2++) {
                if (StateSet.stateSetMatches(this.stateSets[i2], StateSet.WILD_CARD)) {
                    i = i2;
                    break;
                }
            }
            index = i;
        }
        return index < 0 ? this.defaultValue : this.values[index];
    }

    @Override
    public final boolean isReady() {
        // True only when more than one item was inflated.
        return this.stateCount > 1;
    }

    @Override
    public final ShapeModel withWidth(float f) {
        return this.defaultValue.withWidth(f);
    }
}
