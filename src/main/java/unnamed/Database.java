package unnamed;

import androidx.room.RoomDatabase;

/** androidx.room.RoomDatabase under the name the mail rule repository's DAOs hand it on by. */
public abstract class Database extends RoomDatabase {
}
