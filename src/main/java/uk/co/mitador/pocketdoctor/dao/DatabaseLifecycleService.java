package uk.co.mitador.pocketdoctor.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Owns the app's SQLite database. The first time it is opened, the database is built from the
 * script shipped in assets; after that it is handed out as it is. A closed database is opened again
 * on the next getReadableDatabase.
 */
public class DatabaseLifecycleService extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "pocketdoctor.db";
    private static final String SCRIPT = "pocketdoctor.sql";

    private final Context context;

    public DatabaseLifecycleService(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * Builds the database from the script if it does not exist yet.
     */
    public void createDatabase() {
        getReadableDatabase();
    }

    /**
     * Runs the script one statement at a time; each statement ends with a semicolon at the end of
     * a line.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : readScript().split(";\\s*\\n")) {
            if (statement.trim().length() > 0) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private String readScript() {
        try (InputStream in = context.getAssets().open(SCRIPT)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + SCRIPT, e);
        }
    }
}
