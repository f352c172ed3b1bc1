/*
 * Opens profiles.db at schema version 1 and creates the profiles table on first open. The single
 * instance is created lazily, under the class lock, from the application context. Tests reset the
 * instance field through reflection to start each test fresh.
 */
package app.dreambox.remote.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The profiles table, one helper per process. Flags are stored as 1 or 0.
 */
public class ProfileDatabase extends SQLiteOpenHelper
{
    private static ProfileDatabase instance;

    private ProfileDatabase(Context context)
    {
        super(context, "profiles.db", null, 1);
    }

    public static synchronized ProfileDatabase getInstance(Context context)
    {
        if (instance == null)
        {
            // Using the application context keeps the long-lived helper from holding an activity
            // alive.
            instance = new ProfileDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE profiles (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, ip_address TEXT, "
                + "port_number TEXT, use_https INTEGER, use_login INTEGER, username TEXT, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
