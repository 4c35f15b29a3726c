/*
 * Covers the launcher's StartingAct and the MoreAdd screen that back leads to. Screens.launch
 * starts the manifest's launcher activity, and clicks queue intents that are read back from the
 * activity's shadow. Screens.idle moves the main looper's clock through the two-second delays that
 * the start, rate and more buttons wait. Back on StartingAct opens MoreAdd, and back on MoreAdd
 * asks through an AlertDialog: yes starts the home screen, no only finishes.
 */
package quotes.allnewstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The start screen, its buttons and promo tiles, and leaving through MoreAdd. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * START_TILES and START_BADGES pair by index, so tile i's blinking badge is START_BADGES[i].
     */
    private static final int[] START_TILES = { R.id.ad1, R.id.ad2, R.id.ad3, R.id.ad4, R.id.ad5, R.id.ad6, R.id.ad7, R.id.ad8 };
    private static final int[] START_BADGES = { R.id.ne1, R.id.ne2, R.id.ne3, R.id.ne4, R.id.ne5, R.id.ne6, R.id.ne7, R.id.ne8 };
    private static final int[] MORE_TILES = { R.id.m1, R.id.m2, R.id.m3, R.id.m4, R.id.m5, R.id.m6, R.id.m7, R.id.m8, R.id.m9 };

    @Test
    public void launcherOpensStartScreenWithButtonsTilesAndAdSlots() throws Exception {
        Activity start = Screens.launch();
        assertTrue(start instanceof StartingAct);
        for (int id : new int[] { R.id.start, R.id.rate, R.id.more, R.id.adView, R.id.na_view }) {
            assertNotNull(start.findViewById(id));
        }
        for (int i = 0; i < START_TILES.length; i++) {
            assertTrue(start.findViewById(START_TILES[i]).hasOnClickListeners());
            // A non-null animation means one was set on the badge during setup.
            assertNotNull("badge blinks", start.findViewById(START_BADGES[i]).getAnimation());
        }
    }

    @Test
    public void startButtonOpensLanguagesTwoSecondsLater() throws Exception {
        Activity start = Screens.launch();
        // The spin's frames would otherwise run the clock through the animator's 2 s at once.
        ShadowChoreographer.setPaused(true);
        start.findViewById(R.id.start).performClick();
        Screens.idle(1);
        // peek leaves any queued intent in place, so this check only asserts that nothing has
        // started after 1 s of the 2 s wait.
        assertNull(shadowOf(start).peekNextStartedActivity());
        Screens.idle(1);
        assertEquals(StatusSelection.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startButtonOfflineShowsToastAndOpensNothing() throws Exception {
        Activity start = Screens.launch();
        Screens.offline();
        start.findViewById(R.id.start).performClick();
        // Three seconds passes the 2 s delay, so a start that was going to happen would already be
        // queued.
        Screens.idle(3);
        assertEquals("First Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void rateAndMoreOpenTheStoreTwoSecondsLater() throws Exception {
        Activity start = Screens.launch();
        start.findViewById(R.id.rate).performClick();
        Screens.idle(2);
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // more button's intent.
        assertView("market://details?id=quotes.allnewstatus", shadowOf(start).getNextStartedActivity());
        start.findViewById(R.id.more).performClick();
        Screens.idle(2);
        assertView("market://search?q=pub:Example Studio", shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void eachPromoTileOpensItsOwnStoreLinkAndOtherViewsNothing() throws Exception {
        Activity start = Screens.launch();
        assertTilesOpenOwnLinks(start, START_TILES);
        ((StartingAct) start).onClick(start.findViewById(R.id.na_view));
        assertNull(shadowOf(start).getNextStartedActivity());

        start.onBackPressed();
        // Back on the start screen opens MoreAdd instead of finishing.
        Activity more = Screens.follow(start);
        assertTilesOpenOwnLinks(more, MORE_TILES);
        ((MoreAdd) more).onClick(more.findViewById(R.id.adView0003));
        assertNull(shadowOf(more).getNextStartedActivity());
    }

    @Test
    public void leavingAsksOnMoreAddAndYesGoesHome() throws Exception {
        MoreAdd more = backToMoreAdd();
        assertEquals("Are You Exit This App?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Yes starts an intent with CATEGORY_HOME and finishes MoreAdd.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent home = shadowOf(more).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(more.isFinishing());
    }

    @Test
    public void leavingAnsweredNoGoesBackWithoutHome() throws Exception {
        MoreAdd more = backToMoreAdd();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(more).getNextStartedActivity());
        assertTrue(more.isFinishing());
    }

    private static MoreAdd backToMoreAdd() throws Exception {
        Activity start = Screens.launch();
        start.onBackPressed();
        assertFalse(start.isFinishing());
        MoreAdd more = (MoreAdd) Screens.follow(start);
        more.onBackPressed();
        assertFalse(more.isFinishing());
        return more;
    }

    private static void clickDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // The dialog hands button clicks on through the main looper, so the listener runs only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertTilesOpenOwnLinks(Activity screen, int[] tiles) {
        Set<String> links = new HashSet<>();
        for (int id : tiles) {
            screen.findViewById(id).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().startsWith("market://details?id="));
            links.add(intent.getDataString());
        }
        // Counting distinct links catches tiles that share one: eight tiles must give eight links.
        assertEquals("one link per tile", tiles.length, links.size());
    }

    private static void assertView(String link, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }
}
