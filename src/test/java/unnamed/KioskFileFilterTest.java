package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KioskFileFilterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String[] names(int kind) {
        File[] files = folder.getRoot().listFiles(new KioskFileFilter((byte) kind));
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) names[i] = files[i].getName();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void kindsPickTheirFiles() throws Exception {
        folder.newFile("firefox.desktop");
        folder.newFile("haven-kiosk-5901.log");
        folder.newFile("X1");
        folder.newFolder("1234");
        folder.newFolder("12a");
        try (FileOutputStream out = new FileOutputStream(folder.newFile("disk.img"))) {
            out.write(new byte[] {'Q', 'F', 'I', (byte) 0xfb, 0, 0, 0, 3});
        }
        folder.newFile("raw.img");
        assertEquals(Arrays.asList("X1"), Arrays.asList(names(0)));
        assertEquals(Arrays.asList("firefox.desktop"), Arrays.asList(names(1)));
        assertEquals(Arrays.asList("1234"), Arrays.asList(names(4)));
        assertEquals(Arrays.asList("disk.img"), Arrays.asList(names(5)));
        assertEquals(Arrays.asList("haven-kiosk-5901.log"), Arrays.asList(names(7)));
    }

    @Test
    public void createDocumentSuggestsTheTitleAndYieldsTheUriOnlyWhenOk() {
        CreateDocumentContract contract = new CreateDocumentContract("application/x-pem-file");
        Application context = RuntimeEnvironment.getApplication();
        Intent intent = contract.createIntent(context, "id_ed25519.pem");
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, intent.getAction());
        assertEquals("application/x-pem-file", intent.getType());
        assertEquals("id_ed25519.pem", intent.getStringExtra(Intent.EXTRA_TITLE));
        Uri uri = Uri.parse("content://docs/1");
        assertEquals(uri, contract.parseResult(-1, new Intent().setData(uri)));
        assertNull(contract.parseResult(0, new Intent().setData(uri)));
    }
}
