/*
 * Implements qr1 for the '~' character: b and d both return '~' and c returns 1. a accepts an
 * opener and closer only when their item lists have equal size of at most two. It then builds an
 * x08, moves the nodes between them into it, and attaches it through the opener's box. It returns
 * the opener's item count, or 0 when it rejects the pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TildeRule implements qr1 {

    @Override
    public final char b() {
        return "~".charAt(0);
    }

    @Override
    public final char d() {
        return this.b();
    }

    @Override
    public final int c() {
        return 1;
    }

    @Override
    public final int a(pr1 opener, pr1 closer) {
        ArrayList items1 = opener.a;
        ArrayList items2 = closer.a;
        // Example: one item on each side is accepted and returns 1, and two on each side returns
        // 2; sizes 1 and 2, or 3 and 3, return 0 and build nothing.
        if (items1.size() == items2.size() && items1.size() <= 2) {
            zf8 tildeBox = opener.b();
            String type;
            if (items1.size() == 1) {
                type = tildeBox.g;
            } else {
                type = tildeBox.g;
            }

            g75 glyph = new x08();
            uu pathBuilder = new uu((byte) 7);

            pathBuilder.e(opener.c(items1.size()));
            zf8 closingBox = (zf8) items2.get(0);

            // Moves every node between the two delimiters under the new glyph.
            w75 between = new w75(tildeBox.e, closingBox);

            while (between.hasNext()) {
                g75 og = (g75) between.next();
                glyph.c(og);
                pathBuilder.d(og.d());
            }

            pathBuilder.e(closer.a(items2.size()));
            List spans = pathBuilder.b;
            // A null list is replaced with an empty list, so g never receives null.
            glyph.g(spans == null ? Collections.EMPTY_LIST : spans);
            tildeBox.e(glyph);
            // Returns how many opener items the new node used up.
            return items1.size();
        } else {
            return 0;
        }
    }
}
