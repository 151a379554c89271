package unnamed;

import androidx.room.RoomDatabase;

/** androidx.room.RoomDatabase under the name ProfileRepository (the workspace DAO) takes. */
public abstract class Session2 extends RoomDatabase {
}
