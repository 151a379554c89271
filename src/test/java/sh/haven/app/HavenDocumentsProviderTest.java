package sh.haven.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.sshd.server.SshServer;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sh.haven.app.widget.ConnectionsAppWidgetProviderTest;
import unnamed.ConnectionProfile;
import unnamed.FileSystemFactory;
import unnamed.LoopbackSshd;

/**
 * The documents provider lists its roots and writes and reads back a file through them: the local
 * root, and the root of a saved rclone profile whose remote is the test's sshd (through the
 * rcbridge stand-in and Debian's rclone).
 */
@RunWith(RobolectricTestRunner.class)
public class HavenDocumentsProviderTest {
    private static final String AUTHORITY = "sh.haven.app.provider";

    @BeforeClass
    public static void noteProviders() {
        LoopbackSshd.INSTANCE.noteProviders();
    }

    @AfterClass
    public static void restoreProviders() {
        LoopbackSshd.INSTANCE.restoreProviders();
    }

    @Test
    public void fileOfAnRcloneProfileOnTheSshdIsWrittenAndReadThroughTheResolver() throws Exception {
        File served = Files.createTempDirectory("docs-sshd").toFile();
        SshServer server = LoopbackSshd.INSTANCE.startSftp(served.toPath());
        Application app = RuntimeEnvironment.getApplication();
        HavenDocumentsProvider.EntryPoint entries = EntryPointAccessors.fromApplication(app, HavenDocumentsProvider.EntryPoint.class);
        FileSystemFactory rclone = entries.fileSystemFactory();
        try {
            rclone.initialize();
            rclone.rpc("config/create", new JSONObject().put("name", "box").put("type", "sftp")
                    .put("parameters", new JSONObject().put("host", "127.0.0.1").put("port", String.valueOf(server.getPort()))
                            .put("user", "alice").put("pass", "secret"))
                    .put("opt", new JSONObject().put("obscure", true)));
            ConnectionProfile profile = ConnectionsAppWidgetProviderTest.profile("r1", "Box files", null, 0, null, "RCLONE");
            ConnectionsAppWidgetProviderTest.set(profile, "rcloneRemoteName", "box");
            ConnectionsAppWidgetProviderTest.save(entries.dataSource(), profile);
            Robolectric.buildContentProvider(HavenDocumentsProvider.class).create();
            ContentResolver resolver = app.getContentResolver();

            String rootDoc = null;
            try (Cursor roots = resolver.query(DocumentsContract.buildRootsUri(AUTHORITY), null, (Bundle) null, null)) {
                assertEquals(2, roots.getCount());
                while (roots.moveToNext()) {
                    if ("Box files".equals(roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_TITLE)))) {
                        rootDoc = roots.getString(roots.getColumnIndexOrThrow(Root.COLUMN_DOCUMENT_ID));
                    }
                }
            }
            String doc = rootDoc + "notes.txt";
            Uri uri = DocumentsContract.buildDocumentUri(AUTHORITY, doc);
            try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "w");
                    FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor())) {
                out.write("over sftp".getBytes(StandardCharsets.UTF_8));
            }
            File written = new File(served, "notes.txt");
            for (int i = 0; i < 200 && written.length() != 9; i++) {
                Thread.sleep(100);
            }
            assertEquals("over sftp", new String(Files.readAllBytes(written.toPath()), StandardCharsets.UTF_8));

            Files.write(new File(served, "motd").toPath(), "from the server".getBytes(StandardCharsets.UTF_8));
            try (Cursor children = resolver.query(DocumentsContract.buildChildDocumentsUri(AUTHORITY, rootDoc), null, (Bundle) null, null)) {
                assertEquals(2, children.getCount());
            }
            try (InputStream in = resolver.openInputStream(DocumentsContract.buildDocumentUri(AUTHORITY, rootDoc + "motd"))) {
                assertEquals("from the server", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            rclone.shutdown();
            server.stop(true);
        }
    }

    @Test
    public void savingAProfileTellsTheSystemTheRootsChanged() throws Exception {
        HavenDocumentsProvider provider = Robolectric.buildContentProvider(HavenDocumentsProvider.class).create().get();
        provider.queryRoots(null).close();
        Application app = RuntimeEnvironment.getApplication();
        ConnectionProfile profile = ConnectionsAppWidgetProviderTest.profile("r2", "More files", null, 0, null, "RCLONE");
        ConnectionsAppWidgetProviderTest.save(EntryPointAccessors.fromApplication(app, HavenDocumentsProvider.EntryPoint.class).dataSource(), profile);
        Uri roots = DocumentsContract.buildRootsUri(AUTHORITY);
        boolean told = false;
        for (int i = 0; i < 100 && !told; i++) {
            ShadowLooper.idleMainLooper();
            told = shadowOf(app.getContentResolver()).getNotifiedUris().stream().anyMatch(n -> roots.equals(n.uri));
            if (!told) {
                Thread.sleep(50);
            }
        }
        assertTrue(told);
    }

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
