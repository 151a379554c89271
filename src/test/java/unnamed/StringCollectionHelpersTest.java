package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StringCollectionHelpersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void dataClassTextAndHashFollowKotlinFieldOrder() {
        assertEquals("McpToolResult(content=done, isError=true)", new McpToolResult("done", true).toString());
        MacroPreset preset = new MacroPreset("Up", "k", "Arrow");
        assertEquals("MacroPreset(label=Up, send=k, description=Arrow)", preset.toString());
        assertEquals(("Up".hashCode() * 31 + "k".hashCode()) * 31 + "Arrow".hashCode(), preset.hashCode());
    }

    @Test
    public void modelSuffixIsMatchedCaseInsensitivelyInListOrder() {
        assertEquals(":free", ModelSuffixStripper.stripSuffix("vendor/model:FREE"));
        assertNull(ModelSuffixStripper.stripSuffix("vendor/model"));
    }

    @Test
    public void reversedViewIndexCountsFromTheEnd() {
        List<String> view = Arrays.asList("a", "b", "c");
        assertEquals(2, CollectionUtils.normalizeIndex(0, view));
        assertEquals(0, CollectionUtils.normalizeIndex(2, view));
        assertThrows(IndexOutOfBoundsException.class, () -> CollectionUtils.normalizeIndex(3, view));
    }

    @Test
    public void addAllRejectsANullElementAndKeepsTheListAsItWas() {
        List<String> list = new ArrayList<>(Arrays.asList("x"));
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> CollectionUtils.addAll(Arrays.asList("y", null), list));
        assertEquals("Element at index 1 is null.", e.getMessage());
        assertEquals(Arrays.asList("x"), list);
    }

    @Test
    public void binarySearchGivesTheComplementOfTheInsertionPoint() {
        int[] keys = {2, 5, 9, 0};
        assertEquals(1, ArrayUtils.binarySearch(3, 5, keys));
        assertEquals(~2, ArrayUtils.binarySearch(3, 7, keys));
        assertEquals(~3, ArrayUtils.binarySearch(3, 10, keys));
    }

    @Test
    public void diskImageFormatComesFromTheQcowMagic() throws Exception {
        File qcow = folder.newFile("disk.qcow2");
        Files.write(qcow.toPath(), new byte[]{'Q', 'F', 'I', (byte) 0xfb, 0, 0, 0, 3});
        File raw = folder.newFile("disk.img");
        Files.write(raw.toPath(), new byte[]{'Q', 'F'});
        assertEquals("qcow2", ArrayUtils.detectFormat(qcow));
        assertEquals("raw", ArrayUtils.detectFormat(raw));
    }

    @Test
    public void targetTextLeavesOutTheDefaultPort() {
        assertEquals("me@host", CloseUtils.formatTarget("me", 22, "host", 22));
        assertEquals("me@host:2222", CloseUtils.formatTarget("me", 2222, "host", 22));
    }

    @Test
    public void growingArrayTakesHalfAgainPlusOneAndAtLeastTen() {
        assertEquals(10, HashCombiner.growCapacity(2, 3, 2, 1, 10));
        assertEquals(16, HashCombiner.growCapacity(10, 3, 2, 1, 10));
    }

    @Test
    public void ansiEscapesAreStripped() {
        assertEquals("ok done", StringUtils.stripAnsi("\u001b[1;32mok\u001b[0m done"));
    }

    @Test
    public void deviceFieldsReadBigEndianUnsignedAndTrimmedText() {
        byte[] data = {(byte) 0xff, 0, 0, 0x10, 'A', 'B', ' ', ' '};
        assertEquals(0xff000010L, ByteUtils.readUInt32(0, data));
        assertEquals("AB", ByteUtils.readAscii(4, 4, data));
    }
}
