/*
 * Serves status texts from a prebuilt SQLite file that ships as an app asset. createDatabase tries
 * to open the file at the app's database path. If that fails, it lets SQLiteOpenHelper create a
 * database there and then overwrites it with the asset bytes. Six query methods each read one
 * language table, keep the rows of one category, and map status_id, status and cat_id into Status
 * objects, opening and closing the helper's database on every call. onCreate and onUpgrade do
 * nothing, so queries depend on createDatabase having run; otherwise the helper opens a database
 * with none of these tables.
 */
package quotes.allnewstatus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {


    /**
     * The app's database folder, taken from the context on construction; the copy and the
     * existence check both use it.
     */
    private static String databasePath;
    /**
     * The same name serves as the asset that is copied and as the database file the helper opens,
     * so the two must stay equal.
     */
    private static String databaseName = "wpdb3.sqlite";
    private final Context context;

    public DatabaseHelper(Context context) {
        // Version 1 with a null cursor factory; since onUpgrade is empty, raising this number
        // would only run that empty method and leave the copied tables unchanged.
        super(context, databaseName, null, 1);
        this.context = context;
        // getParent drops the file name, so the slash is added back; copyDatabase and
        // databaseExists then append the name to rebuild the full file path.
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
    }

    /**
     * Copies the asset in 1024-byte chunks until read returns 0 or -1. Any existing file at the
     * target is overwritten. Both streams are closed, also when the copy fails.
     */
    private void copyDatabase() throws IOException {
        String outFileName = databasePath + databaseName;
        try (InputStream myInput = context.getAssets().open(databaseName);
                OutputStream myOutput = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }
    }


    public void createDatabase() throws IOException {
        // Existence is judged by whether SQLite can open the file read-write, not by a plain file
        // check.
        if (databaseExists()) {
            Log.i("DB....", "database available....");
        } else {
            // Opening the writable database first lets SQLiteOpenHelper create the database folder
            // and a file at the path; the asset copy then overwrites that file.
            this.getWritableDatabase();
            try {
                copyDatabase();
                Log.i("DB..", "database created.....");
            } catch (IOException e) {
                // Any IOException from the copy becomes an unchecked Error, so the IOException
                // this method declares is never actually thrown from its body.
                throw new Error("Error copying database");
            }
        }
    }

    public boolean databaseExists() {
        SQLiteDatabase checkDb = null;
        try {
            String myPath = databasePath + databaseName;
            // A missing or unopenable file makes openDatabase throw SQLiteException, which leaves
            // checkDb null and the result false.
            checkDb = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            if (checkDb != null) {
                checkDb.close();
            }

        } catch (SQLiteException e) {
            Log.e("CheckDb", "DB not found");
        } finally {
            // This closes whatever database the helper itself holds open; checkDb is a separate
            // connection, already closed above.
            close();
        }
        // checkDb is non-null only when openDatabase succeeded, even though that connection is
        // closed by now.
        return (checkDb != null);
    }

    /**
     * Left empty because the tables come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    /**
     * The category is spliced into the SQL as a quoted literal; for example, category 3 gives
     * where cat_id = '3'. Because the parameter is an int, only digits and a possible minus sign
     * reach the query text.
     */
    public ArrayList<Status> getHindiStatuses(int category) {
        ArrayList<Status> list = new ArrayList<Status>();
        // Select All Query
        String selectQuery = "SELECT * FROM hindi_status where cat_id = '" + category
                + "'";

        SQLiteDatabase db = this.getWritableDatabase();

        // There are no selection arguments; every column is read back by name below.
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name on each row; getColumnIndex returns -1 for a name
                // the table lacks, and reading at -1 fails.
                int id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String status = cursor.getString(cursor.getColumnIndex("status"));
                int cat_id = cursor.getInt(cursor.getColumnIndex("cat_id"));

                Status s = new Status();
                s.setId(id);
                s.setStatus(status);
                s.setCategoryId(cat_id);

                list.add(s);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // Closing here means each call reopens the database through getWritableDatabase; the
        // returned Status objects hold plain values and outlive the cursor.
        db.close();


        // return the list
        return list;
    }


    /**
     * Same steps as getHindiStatuses, over gujarati_status.
     */
    public ArrayList<Status> getGujaratiStatuses(int category) {
        ArrayList<Status> list = new ArrayList<Status>();

        // Select All Query
        String selectQuery = "SELECT * FROM gujarati_status where cat_id = '" + category
                + "'";


        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String status = cursor.getString(cursor.getColumnIndex("status"));
                int cat_id = cursor.getInt(cursor.getColumnIndex("cat_id"));

                Status s = new Status();
                s.setId(id);
                s.setStatus(status);
                s.setCategoryId(cat_id);

                list.add(s);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();


        // return the list
        return list;
    }


    /**
     * Same steps as getHindiStatuses, over english_status.
     */
    public ArrayList<Status> getEnglishStatuses(int category) {
        ArrayList<Status> list = new ArrayList<Status>();

        // Select All Query
        String selectQuery = "SELECT * FROM english_status where cat_id = '" + category
                + "'";


        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String status = cursor.getString(cursor.getColumnIndex("status"));
                int cat_id = cursor.getInt(cursor.getColumnIndex("cat_id"));

                Status s = new Status();
                s.setId(id);
                s.setStatus(status);
                s.setCategoryId(cat_id);

                list.add(s);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();


        // return the list
        return list;
    }


    /**
     * Same steps as getHindiStatuses, over marathi_status.
     */
    public ArrayList<Status> getMarathiStatuses(int category) {
        ArrayList<Status> list = new ArrayList<Status>();

        // Select All Query
        String selectQuery = "SELECT * FROM marathi_status where cat_id = '" + category
                + "'";


        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String status = cursor.getString(cursor.getColumnIndex("status"));
                int cat_id = cursor.getInt(cursor.getColumnIndex("cat_id"));

                Status s = new Status();
                s.setId(id);
                s.setStatus(status);
                s.setCategoryId(cat_id);

                list.add(s);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();


        // return the list
        return list;
    }



    /**
     * Same steps as getHindiStatuses, over bangla_status.
     */
    public ArrayList<Status> getBanglaStatuses(int category) {
        ArrayList<Status> list = new ArrayList<Status>();

        // Select All Query
        String selectQuery = "SELECT * FROM bangla_status where cat_id = '" + category
                + "'";


        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String status = cursor.getString(cursor.getColumnIndex("status"));
                int cat_id = cursor.getInt(cursor.getColumnIndex("cat_id"));

                Status s = new Status();
                s.setId(id);
                s.setStatus(status);
                s.setCategoryId(cat_id);

                list.add(s);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();


        // return the list
        return list;
    }


    /**
     * Same steps as getHindiStatuses, over tamil_status.
     */
    public ArrayList<Status> getTamilStatuses(int category) {
        ArrayList<Status> list = new ArrayList<Status>();

        // Select All Query
        String selectQuery = "SELECT * FROM tamil_status where cat_id = '" + category
                + "'";


        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("status_id"));
                String status = cursor.getString(cursor.getColumnIndex("status"));
                int cat_id = cursor.getInt(cursor.getColumnIndex("cat_id"));

                Status s = new Status();
                s.setId(id);
                s.setStatus(status);
                s.setCategoryId(cat_id);

                list.add(s);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();


        // return the list
        return list;
    }

}
