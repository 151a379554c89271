package unnamed;

/** androidx.room.RoomDatabase under the name ProfileRepository (the workspace DAO) takes. */
public abstract class Session2 extends Database {
}
