package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.junit.Test;

public class AnsiEscapeParserTest {

    private static void feed(AnsiEscapeParser parser, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        parser.feed(0, bytes.length, bytes);
    }

    @Test
    public void modesFollowPrivateModeSequencesEvenWhenSplit() {
        AnsiEscapeParser parser = new AnsiEscapeParser();
        feed(parser, "text\u001b[?20");
        feed(parser, "04h\u001b[?1h\u001b[?1049h");

        assertEquals(true, parser.bracketedPasteFlow.getValue());
        assertEquals(true, parser.applicationCursorKeysFlow.getValue());
        assertEquals(true, parser.altScreenFlow.getValue());

        feed(parser, "\u001b[?1049l");
        assertEquals(false, parser.altScreenFlow.getValue());
    }

    @Test
    public void mouseTrackingStaysOnWhileAnyMouseModeIsSetAndBrokenSequencesAreDropped() {
        AnsiEscapeParser parser = new AnsiEscapeParser();
        feed(parser, "\u001b[?1000;1006;1002h\u001b[?1000l");

        assertEquals(true, parser.mouseTrackingFlow.getValue());
        assertEquals(Set.of(1002), parser.mouseModesFlow.getValue());

        feed(parser, "\u001b[?1002xl\u001b[?h");
        assertEquals(true, parser.mouseTrackingFlow.getValue());
        feed(parser, "\u001b[?1002l");
        assertEquals(false, parser.mouseTrackingFlow.getValue());
    }
}
