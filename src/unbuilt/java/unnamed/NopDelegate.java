/*
 * Schema callback whose every hook refuses to run: each first dereferences db, so null gives
 * NullPointerException, and then throws IllegalStateException through die.
 */
package unnamed;

public final class NopDelegate extends HavenSchemaCallback {
    public NopDelegate(int v, String id, String legacy) { super(v, id, legacy); }

    /**
     * die always throws; its return type only lets the hooks write throw die(), including
     * onValidateSchema, which must return a value.
     */
    private IllegalStateException die() { throw new IllegalStateException("NOP delegate should never be called"); }

    @Override public void createAllTables(Database db) { db.getClass(); throw die(); }
    @Override public void dropAllTables(Database db) { db.getClass(); throw die(); }
    @Override public void onCreate(Database db) { db.getClass(); throw die(); }
    @Override public void onPreMigrate(Database db) { db.getClass(); throw die(); }
    @Override public void onOpen(Database db) { db.getClass(); throw die(); }
    @Override public ValidationResult onValidateSchema(Database db) { db.getClass(); throw die(); }
}
