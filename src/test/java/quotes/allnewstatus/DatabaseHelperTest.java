/*
 * Checks that DatabaseHelper copies wpdb3.sqlite only when it is absent. The first createDatabase
 * gives three English statuses for cat_id 1. The test then deletes those rows in the file, and a
 * second createDatabase must leave the file alone, so the count drops to zero.
 */
package quotes.allnewstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bundled database is copied into the app's database folder once, and kept after that. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void copiesDatabaseWhenMissingAndKeepsItWhenPresent() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(Screens.context());
        assertFalse(helper.databaseExists());
        helper.createDatabase();
        assertEquals(3, helper.getEnglishStatuses(1).size());

        String path = Screens.context().getDatabasePath("wpdb3.sqlite").getPath();
        // The file is opened read-write here so that the delete changes the copy the helper reads.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE)) {
            db.delete("english_status", "cat_id = ?", new String[] { "1" });
        }
        helper.createDatabase();
        assertEquals("a present database is not copied again", 0, helper.getEnglishStatuses(1).size());
    }
}
