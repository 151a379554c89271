package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomOpenDelegate;
import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The version 97 schema of haven.db and a schema step carried by the code. */
@RunWith(RobolectricTestRunner.class)
public class HavenSchemaTest {
    private SupportSQLiteOpenHelper helper;
    private SupportSQLiteDatabase db;
    private SupportSQLiteConnection connection;
    private final HavenSchemaCallbackImpl schema = new HavenSchemaCallbackImpl(null);

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context)
                        .name("schema-test.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase database) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase database, int oldVersion, int newVersion) {
                            }
                        })
                        .build());
        db = helper.getWritableDatabase();
        connection = new SupportSQLiteConnection(db);
    }

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void createdSchemaValidatesAtVersion97AndDriftIsReported() {
        schema.createAllTables(connection);
        assertTrue(schema.getVersion() == 97);
        assertTrue(schema.onValidateSchema(connection).isValid);

        SQLite.execSQL(connection, "ALTER TABLE connection_logs ADD COLUMN extra TEXT");
        RoomOpenDelegate.ValidationResult result = schema.onValidateSchema(connection);
        assertFalse(result.isValid);
        assertTrue(result.expectedFoundMsg.startsWith("connection_logs("));
    }

    @Test
    public void stepFrom82To83AddsAiProtocolAndTheSchemaThenValidates() {
        schema.createAllTables(connection);
        // The version 82 shape of connection_profiles has no aiProtocol column.
        db.execSQL("ALTER TABLE connection_profiles DROP COLUMN aiProtocol");
        assertFalse(schema.onValidateSchema(connection).isValid);

        new SchemaMigration(82, 83, (byte) 29).migrate(db);

        assertTrue(schema.onValidateSchema(connection).isValid);
    }

    @Test
    public void step77To78DropsLeftoverMoshColumnsOnlyWhereTheyExist() {
        schema.createAllTables(connection);
        db.execSQL("ALTER TABLE connection_profiles ADD COLUMN savedMoshPort INTEGER");
        assertFalse(schema.onValidateSchema(connection).isValid);

        SchemaMigration step = new SchemaMigration(77, 78, (byte) 23);
        step.migrate(db);
        assertTrue(schema.onValidateSchema(connection).isValid);
        // A second run finds none of the columns and changes nothing.
        step.migrate(db);
        assertTrue(schema.onValidateSchema(connection).isValid);
    }
}
