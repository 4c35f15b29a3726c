/*
 * Walks the app from the language screen to the category list and then to the status list, driving
 * each screen through Screens and reading what the list adapters bind. Screens hand their choices
 * on through Selection's static fields, so the tests check those fields right after each click.
 * The last test compares every language's status list with a direct query of the copied
 * wpdb3.sqlite. Waiting for the background copy must come before any category tap that should open
 * statuses.
 */
package quotes.allnewstatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the language screen through the categories to the list of statuses. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Index i means language code i + 1, so these two arrays and the categories array below must
     * keep this order. For example, R.id.english at index 2 goes with code 3, english_status and
     * sectionThreeCategories.
     */
    private static final int[] LANGUAGE_IMAGES = { R.id.hindi, R.id.gujarati, R.id.english, R.id.marathi, R.id.bangla, R.id.tamil };
    private static final String[] TABLES = { "hindi_status", "gujarati_status", "english_status", "marathi_status", "bangla_status", "tamil_status" };

    @Test
    public void eachLanguageStoresItsCodeAndListsItsCategories() throws Exception {
        Activity selection = Screens.openLanguages();
        String[][] categories = { Selection.sectionOneCategories, Selection.sectionTwoCategories, Selection.sectionThreeCategories,
                Selection.sectionFourCategories, Selection.sectionFiveCategories, Selection.sectionSixCategories };
        for (int i = 0; i < LANGUAGE_IMAGES.length; i++) {
            // The same language activity is clicked once per language, and follow takes each new
            // intent in turn.
            selection.findViewById(LANGUAGE_IMAGES[i]).performClick();
            assertEquals(i + 1, Selection.language);
            Activity list = Screens.follow(selection);
            assertTrue(list instanceof CategoryList);
            assertArrayEquals(categories[i], items(list, R.id.lView));
        }
    }

    @Test
    public void categoryTapCopiesDatabaseAndOpensStatusesOfThatCategory() throws Exception {
        Activity categories = Screens.openCategories(R.id.english);
        // The category tap reads the database, so the copy must be over before the click.
        Screens.waitForDatabase();
        Screens.clickRow(categories, R.id.lView, 1);
        // Row 1 gives cat_id 2, because row i stands for cat_id i + 1.
        assertEquals(2, Selection.categoryNumber);
        Activity statuses = Screens.follow(categories);
        assertArrayEquals(new String[] { "A true friend stands by you in every storm.", "Friendship is the sweetest bond in life.",
                "Every day with friends is a festival." }, items(statuses, R.id.lv_status));

        Screens.clickRow(statuses, R.id.lv_status, 2);
        assertEquals(StatusView.class.getName(), shadowOf(statuses).getNextStartedActivity().getComponent().getClassName());
        // Unlike categoryNumber, position stays the 0-based row index: row 2 stores 2.
        assertEquals(2, Selection.position);
        // Back does more than finish: it also starts CategoryList again.
        statuses.onBackPressed();
        Intent back = shadowOf(statuses).getNextStartedActivity();
        assertEquals(CategoryList.class.getName(), back.getComponent().getClassName());
        assertTrue(statuses.isFinishing());
    }

    @Test
    public void categoryTapOfflineShowsToastAndOpensNothing() throws Exception {
        Activity categories = Screens.openCategories(R.id.english);
        // With no active network, the tap must stop at the toast, so the test doesn't wait for the
        // copy.
        Screens.offline();
        Screens.clickRow(categories, R.id.lView, 0);
        assertEquals("First Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(categories).getNextStartedActivity());
    }

    @Test
    public void eachLanguageReadsItsOwnTable() throws Exception {
        Activity selection = Screens.openLanguages();
        for (int i = 0; i < LANGUAGE_IMAGES.length; i++) {
            selection.findViewById(LANGUAGE_IMAGES[i]).performClick();
            Activity categories = Screens.follow(selection);
            Screens.waitForDatabase();
            Screens.clickRow(categories, R.id.lView, 0);
            Activity statuses = Screens.follow(categories);
            // The table name is the failure message, so a mismatch shows which language read the
            // wrong table.
            assertArrayEquals(TABLES[i], statusesOfFirstCategory(TABLES[i]), items(statuses, R.id.lv_status));
        }
    }

    /**
     * The table name is joined into the SQL text, because a ? placeholder binds only values, not
     * identifiers. Rows are kept in the order the query returns them, and cursor.getPosition()
     * gives the 0-based slot after each moveToNext().
     */
    private static String[] statusesOfFirstCategory(String table) {
        String path = Screens.context().getDatabasePath("wpdb3.sqlite").getPath();
        // try-with-resources closes the cursor first and then the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT status FROM " + table + " WHERE cat_id = ?", new String[] { "1" })) {
            String[] texts = new String[cursor.getCount()];
            while (cursor.moveToNext()) {
                texts[cursor.getPosition()] = cursor.getString(0);
            }
            return texts;
        }
    }

    /** The texts that a list shows, row by row, as its adapter binds them. */
    private static String[] items(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        Adapter adapter = list.getAdapter();
        String[] texts = new String[adapter.getCount()];
        for (int i = 0; i < texts.length; i++) {
            // A null convertView makes the adapter build a fresh row. The cast expects each row
            // view to be a TextView itself.
            texts[i] = ((TextView) adapter.getView(i, null, list)).getText().toString();
        }
        return texts;
    }
}
