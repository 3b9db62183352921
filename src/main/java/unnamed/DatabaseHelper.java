/*
 * Keeps a single SQLiteOpenHelper on a database named by init, using the context from
 * ResourceUtils and schema version 1; onCreate and onUpgrade are empty, so opening it creates no
 * tables and a version change runs no migration.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. It has no tables yet; the file is made when first opened.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 1);
    }

    public static void init(String name, SQLiteDatabase.CursorFactory factory) {
        instance = new DatabaseHelper(ResourceUtils.getContext(), name, factory);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
