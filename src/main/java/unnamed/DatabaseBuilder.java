package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase;

/** Room's database builder under the name the start graph uses. */
public class DatabaseBuilder<T extends RoomDatabase> extends RoomDatabase.Builder<T> {
    public DatabaseBuilder(Context context, Class<T> klass, String name) {
        super(context, klass, name);
    }
}
