package quotes.allnewstatus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** Walks the app as a user does: from the manifest's launcher, through the intents each screen starts. */
final class Screens {

    private Screens() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER, as Android does. */
    static Activity launch() throws Exception {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull("the manifest has a launcher activity", intent);
        return start(intent);
    }

    static Activity start(Intent intent) throws Exception {
        // Only explicit intents can be followed: without a component this throws
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Setup runs create, start, resume and makes the screen visible, as a real start would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the given one has just opened. */
    static Activity follow(Activity from) throws Exception {
        // This takes the intent off the queue, so a second follow from the same screen needs a new
        // start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened a screen", next);
        return start(next);
    }

    static void idle(long seconds) {
        // Moves the paused main looper's clock ahead, running every delayed post that falls due on
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app's connectivity check sees the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static void clickRow(Activity activity, int listId, int row) {
        ListView list = activity.findViewById(listId);
        shadowOf(list).performItemClick(row);
    }

    /** Waits, within a time bound, until the database is there and CategoryList's background copy is over. */
    static void waitForDatabase() throws Exception {
        File database = context().getDatabasePath("wpdb3.sqlite");
        long end = System.currentTimeMillis() + 10_000;
        // The file can exist before its copy is done, so the copying thread is checked as well.
        while (!database.exists() || copying()) {
            assertTrue("the database was copied in time", System.currentTimeMillis() < end);
            // Lets whatever the copy posts back to the main thread run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static boolean copying() {
        // Any live thread of a CategoryList inner class counts as copying.
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(thread -> thread.getClass().getName().startsWith(CategoryList.class.getName() + "$"));
    }

    /** From the start screen to the language screen, through the start button. */
    static Activity openLanguages() throws Exception {
        Activity start = launch();
        start.findViewById(R.id.start).performClick();
        // The start button opens the language screen only after a 2 s delay.
        idle(2);
        return follow(start);
    }

    /** From the start screen to the category list of the given language image. */
    static Activity openCategories(int languageImage) throws Exception {
        Activity selection = openLanguages();
        selection.findViewById(languageImage).performClick();
        return follow(selection);
    }

    /** From the start screen to the status list of a language's category row. */
    static Activity openStatuses(int languageImage, int categoryRow) throws Exception {
        Activity categories = openCategories(languageImage);
        waitForDatabase();
        clickRow(categories, R.id.lView, categoryRow);
        return follow(categories);
    }
}
