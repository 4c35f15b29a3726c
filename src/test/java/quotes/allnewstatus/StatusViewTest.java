/*
 * Opens one English status through the real screen flow and checks how StatusView moves, shares
 * and copies it. Previous and next wrap around the category's statuses, and every move swaps the
 * banner in the addbar frame. The bar stays hidden until a BannerAdListener reports a load. Share
 * and copy act on the status being shown, not on the one that was first opened.
 */
package quotes.allnewstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** One status at a time, with previous, next, share and copy. */
@RunWith(RobolectricTestRunner.class)
public class StatusViewTest {

    /**
     * The statuses of English cat_id 3, in list order; open's row 2 is that category.
     */
    private static final String[] LIFE = { "Life is a journey, keep smiling.", "Every day is a new beginning.",
            "Work hard and your dreams will come true." };

    /** Opens the English "Life" category and taps its status at the given row. */
    private static StatusView open(int row) throws Exception {
        StatusList statuses = (StatusList) Screens.openStatuses(R.id.english, 2);
        Screens.clickRow(statuses, R.id.lv_status, row);
        return (StatusView) Screens.follow(statuses);
    }

    private static String shown(StatusView view) {
        return ((TextView) view.findViewById(R.id.txtStatus)).getText().toString();
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() throws Exception {
        // Trace with three statuses: start 1, next 2, next wraps to 0, previous wraps to 2,
        // previous 1.
        StatusView view = open(1);
        assertEquals(LIFE[1], shown(view));
        View next = view.findViewById(R.id.btn_next);
        View previous = view.findViewById(R.id.btn_previous);
        next.performClick();
        assertEquals(LIFE[2], shown(view));
        next.performClick();
        assertEquals("next after the last wraps to the first", LIFE[0], shown(view));
        previous.performClick();
        assertEquals("previous before the first wraps to the last", LIFE[2], shown(view));
        previous.performClick();
        assertEquals(LIFE[1], shown(view));
    }

    @Test
    public void eachTapReplacesBannerAndAdBarShowsOnLoad() throws Exception {
        StatusView view = open(0);
        FrameLayout adBar = view.findViewById(R.id.addbar);
        view.findViewById(R.id.btn_next).performClick();
        View first = adBar.getChildAt(0);
        view.findViewById(R.id.btn_previous).performClick();
        // The stubbed AdView never loads, so the bar stays GONE after each move.
        assertEquals(View.GONE, adBar.getVisibility());
        assertEquals("the earlier banner is removed", 1, adBar.getChildCount());
        assertTrue(adBar.getChildAt(0) instanceof AdView);
        // A new AdView takes the place of the earlier one on each move.
        assertTrue(adBar.getChildAt(0) != first);

        // The first call has no handler and must not throw. The second goes through the activity's
        // adHandler, and the bar is expected to show only after the looper idles.
        new BannerAdListener(view, null).onAdLoaded();
        new BannerAdListener(view, view.adHandler).onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, adBar.getVisibility());
    }

    @Test
    public void shareSendsStoreLinkAndShownStatus() throws Exception {
        StatusView view = open(0);
        view.findViewById(R.id.btn_next).performClick();
        view.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // After one next, LIFE[1] is shown. The shared text is the store link, a newline, then
        // that status, and it is wrapped in a chooser as EXTRA_INTENT.
        assertEquals("https://play.google.com/store/apps/details?id=quotes.allnewstatus\n" + LIFE[1],
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsShownStatusOnClipboard() throws Exception {
        StatusView view = open(2);
        view.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        // Row 2 shows LIFE[2], so the copy puts that text on the clipboard and shows a toast.
        assertEquals(LIFE[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status copied successfully", ShadowToast.getTextOfLatestToast());
    }
}
