package sh.haven.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The documents provider lists its root and writes and reads back a file through it. */
@RunWith(RobolectricTestRunner.class)
public class HavenDocumentsProviderTest {

    @Test
    public void fileCreatedAndWrittenThroughTheProviderReadsBack() throws Exception {
        HavenDocumentsProvider provider = Robolectric.buildContentProvider(HavenDocumentsProvider.class).create().get();
        String rootDoc;
        try (Cursor roots = provider.queryRoots(null)) {
            assertEquals(1, roots.getCount());
            roots.moveToFirst();
            rootDoc = roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_DOCUMENT_ID));
        }

        String doc = provider.createDocument(rootDoc, "text/plain", "notes.txt");
        try (ParcelFileDescriptor pfd = provider.openDocument(doc, "w", null);
                FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor())) {
            out.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        try (ParcelFileDescriptor pfd = provider.openDocument(doc, "r", null);
                FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (Cursor children = provider.queryChildDocuments(rootDoc, null, (String) null)) {
            boolean found = false;
            while (children.moveToNext()) {
                if (doc.equals(children.getString(children.getColumnIndexOrThrow(Document.COLUMN_DOCUMENT_ID)))) {
                    found = children.getLong(children.getColumnIndexOrThrow(Document.COLUMN_SIZE)) == 5;
                }
            }
            assertTrue(found);
        }
    }
}
