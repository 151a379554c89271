/*
 * Parser plugin that builds a link extractor limited to the requested link kinds and registers an
 * AutolinkProcessor tied to this plugin. The constructor turns each AutolinkType into a
 * TextLinkType and creates a scanner only for the kinds that were asked for, leaving the others
 * null.
 */
package unnamed;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;

public final class LinkTypeFilterTransform implements ParserPlugin {
    public final CanvasState extractor;

    public LinkTypeFilterTransform(EnumSet enumSet) {
        OrientationLookup emailScanner = null;
        // Null and empty sets are both rejected, through different helpers, before any mapping
        // takes place.
        if (enumSet == null) {
            TinkKeyFunctions2.throwNullPointer("linkTypes must not be null");
            throw null;
        }
        if (enumSet.isEmpty()) {
            Preconditions.throwIllegalArgumentMessage("linkTypes must not be empty");
            throw null;
        }
        EnumSet enumSetNoneOf = EnumSet.noneOf(TextLinkType.class);
        TextLinkType textLinkType = TextLinkType.EMAIL;
        TextLinkType textLinkType2 = TextLinkType.WWW;
        TextLinkType textLinkType3 = TextLinkType.URL;
        Iterator it = enumSet.iterator();
        // Map each requested link type to its extractor link type by ordinal.
        while (it.hasNext()) {
            // The mapping goes by ordinal, so it depends on AutolinkType's declaration order: 0
            // gives URL, 1 gives EMAIL, 2 gives WWW, and any other ordinal adds nothing. For
            // example, ordinals 0 and 2 give URL and WWW scanners while emailScanner stays null.
            int iOrdinal = ((AutolinkType) it.next()).ordinal();
            if (iOrdinal != 0) {
                if (iOrdinal != 1) {
                    if (iOrdinal == 2) {
                        enumSetNoneOf.add(textLinkType2);
                    }
                } else {
                    enumSetNoneOf.add(textLinkType);
                }
            } else {
                enumSetNoneOf.add(textLinkType3);
            }
        }
        EnumSet.allOf(TextLinkType.class);
        if (enumSetNoneOf == null) {
            TinkKeyFunctions2.throwNullPointer("linkTypes must not be null");
            throw null;
        }
        HashSet hashSet = new HashSet(enumSetNoneOf);
        ByteBufferPool urlScanner = hashSet.contains(textLinkType3) ? new ByteBufferPool((byte) 19) : null;
        PeerConfigFormatter wwwScanner = hashSet.contains(textLinkType2) ? new PeerConfigFormatter((byte) 4) : null;
        if (hashSet.contains(textLinkType)) {
            emailScanner = new OrientationLookup();
        }
        this.extractor = new CanvasState(urlScanner, wwwScanner, emailScanner, (byte) 12);
    }

    @Override
    public final ParserSetup extend(ParserSetup parserSetup) {
        // Changes the given setup and returns that same object.
        parserSetup.addProcessor(new AutolinkProcessor(this));
        return parserSetup;
    }
}
