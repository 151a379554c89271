package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bundled user guide loads from the assets in the manifest's order and parses into its sections. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideTest {

    @Test
    @SuppressWarnings("unchecked")
    public void bundledGuideLoadsInManifestOrderWithItsSections() throws InterruptedException {
        List<GuidePage> pages = (List<GuidePage>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new UserGuideLoader(RuntimeEnvironment.getApplication(), null, (byte) 1));

        assertEquals(3, pages.size());
        // Front matter names the first page; the others take their first level-1 heading.
        assertEquals("User guide", pages.get(0).title);
        GuidePage connections = pages.get(1);
        assertEquals("connections.md", connections.path);
        assertEquals("Connections", connections.title);
        ArrayList<String> anchors = new ArrayList<>();
        Table table = null;
        for (Object block : connections.blocks) {
            if (block instanceof Heading) {
                anchors.add(((Heading) block).anchorId);
            } else if (block instanceof Table) {
                table = (Table) block;
            }
        }
        assertEquals(List.of("connections", "adding-a-profile", "host-keys"), anchors);
        // The page's HTML table becomes a table block: a header row and two body rows.
        assertEquals(2, table.headers.size());
        assertEquals(2, table.rows.size());
        assertTrue(connections.plainText.contains("SSH 22"));
        assertEquals("Features", pages.get(2).title);
    }

    @Test
    public void parserKeepsBlocksApartAndFallsBackToTheFileName() {
        GuidePage page = MarkdownParser.parseDocument("docs/getting-started.md",
                "Intro with **bold** and a [link](x_(y)).\n---\n- one\n  - two\n```sh\n  ls\n```\n> quoted\n");

        // No front matter and no level-1 heading: the title comes from the file name.
        assertEquals("Getting started", page.title);
        assertTrue(page.blocks.get(0) instanceof ParagraphBlock);
        assertEquals(BlankLineNode.INSTANCE, page.blocks.get(1));
        assertEquals(1, ((ListItemBlock) page.blocks.get(3)).depth);
        assertEquals("  ls", ((CodeBlock) page.blocks.get(4)).code);
        assertEquals("Intro with bold and a link.\none\ntwo\n  ls\nquoted", page.plainText);
    }
}
