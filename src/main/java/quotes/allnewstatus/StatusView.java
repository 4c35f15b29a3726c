/*
 * Shows one status at a time from StatusList.statuses at the shared Selection.position. Previous
 * and next buttons wrap around the ends, and copy and share buttons act on the current status.
 * onCreate also loads the table chosen by Selection.language and Selection.categoryNumber into
 * statusList, which share and copy read at that same position, so the two lists must line up. Ads
 * run alongside: a fixed banner when online, an interstitial on every sixth previous or eighth
 * next click and on an online copy, and a fresh banner in the ad bar on each navigation, hidden
 * until BannerAdListener posts 121.
 */
package quotes.allnewstatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class StatusView extends FragmentActivity {

    /**
     * Set in onCreate to the size of StatusList.statuses; being static, it is shared by every
     * instance.
     */
    public static int statusCount;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * Incremented once at the end of onCreate, so a new instance holds 1 after creation.
     */
    public int createCount;
    /**
     * Markers that the navigation handlers move in steps of four; they do not affect which status
     * is shown.
     */
    int previousLimit, nextLimit;
    Button previousButton, nextButton, shareButton, copyButton;
    DatabaseHelper dbHelper;
    TextView statusText;
    FrameLayout adBar;
    AdView bannerAdView;
    Handler adHandler;
    ArrayList<Status> statusList = new ArrayList<Status>();
    /**
     * Click counters that trigger the interstitial; each one resets after it fires and on back
     * press.
     */
    int previousClicks = 0;
    int nextClicks = 0;

    /**
     * Every call builds a new handler and AdView, removes and destroys the AdView before it, adds
     * the new one to the layout and starts a request. The bar becomes visible only when the load
     * message arrives.
     */
    private void loadBannerAd(FrameLayout layout) {
        adHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only the 121 code posted by BannerAdListener's onAdLoaded reveals the bar;
                // returning false also lets the Handler's own handleMessage run.
                if (msg.what == 121) {
                    adBar.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        // Without this, repeated navigation clicks would stack banners in the bar.
        if (bannerAdView != null) {
            layout.removeView(bannerAdView);
            bannerAdView.destroy();
        }
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getResources().getString(
                R.string.banner_ad_unit_id));
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.setAdListener(new BannerAdListener(StatusView.this,
                adHandler));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL);

        layout.addView(bannerAdView, layoutParams);

        bannerAdView.loadAd(new AdRequest.Builder().build());
        System.out.println("admob called");
    }

    private void showInterstitialAd() {

        // Shows the interstitial if one is ready; otherwise it starts another load with the stored
        // request, so an ad can appear on a later trigger.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();

        } else {

            assert interstitialAd != null;
            interstitialAd.loadAd(adRequest);
        }

    }

    public void loadInterstitialAd() {
        // This is called from onCreate before any click handler can run, so interstitialAd and
        // adRequest are set by the time showInterstitialAd uses them.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // After a close or a failed load, a new load with the same request starts at once, which
        // keeps a load pending between triggers.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                interstitialAd.loadAd(adRequest);
            }
        });

    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        assert connectivityManager != null;
        // Same three checks as in StatusSelection: an active network that reports both available
        // and connected.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }


    @Override
    public void onBackPressed() {
        // The counters reset and this activity finishes before StatusList starts; CLEAR_TOP brings
        // back an existing StatusList in the task instead of stacking a new one.
        previousClicks = 0;
        nextClicks = 0;
        Intent goToStatusList = new Intent(getApplicationContext(),
                StatusList.class);
        goToStatusList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        StatusView.this.finish();
        startActivity(goToStatusList);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_item_viewpager);
        loadInterstitialAd();
        // The fixed banner loads only when online; otherwise it keeps its layout visibility.
        if (isNetworkAvailable()) {
            AdView adView = findViewById(R.id.adView3);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        }


        previousButton = findViewById(R.id.btn_previous);
        nextButton = findViewById(R.id.btn_next);

        adBar = findViewById(R.id.addbar);

        shareButton = findViewById(R.id.btn_share);
        copyButton = findViewById(R.id.btn_copy);

        statusText = findViewById(R.id.txtStatus);

        dbHelper = new DatabaseHelper(this);

        // At most one branch matches, for codes 1 to 6 set by StatusSelection. Any other code
        // leaves statusList as the empty list from its initializer, so share and copy find no
        // entry.
        if (Selection.language == 1) {
            statusList = dbHelper.getHindiStatuses(Selection.categoryNumber);
        }

        if (Selection.language == 2) {
            statusList = dbHelper.getGujaratiStatuses(Selection.categoryNumber);
        }

        if (Selection.language == 3) {
            statusList = dbHelper.getEnglishStatuses(Selection.categoryNumber);
        }

        if (Selection.language == 4) {
            statusList = dbHelper.getMarathiStatuses(Selection.categoryNumber);
        }

        if (Selection.language == 5) {
            statusList = dbHelper.getBanglaStatuses(Selection.categoryNumber);
        }

        if (Selection.language == 6) {
            statusList = dbHelper.getTamilStatuses(Selection.categoryNumber);
        }

        // The displayed text comes from StatusList.statuses, not statusList, and
        // Selection.position must be a valid index into it when this screen opens.
        statusText.setText(StatusList.statuses.get(Selection.position).getStatus());

        statusCount = StatusList.statuses.size();

        // listener that shows the previous status
        previousButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                Animation animation = AnimationUtils.loadAnimation(
                        StatusView.this, R.anim.moveleft);

                previousClicks += 1;

                // Every sixth previous click fires the interstitial, for example clicks 6 and 12,
                // and then the count restarts.
                if (previousClicks == 6) {
                    showInterstitialAd();
                    previousClicks = 0;
                }
                // The bar hides before the new banner loads and reappears only on the 121 message.
                adBar.setVisibility(View.GONE);

                loadBannerAd(adBar);

                Selection.navigationCount++;

                // Wraps from the first status to the last: position becomes the size and the
                // decrement below gives size - 1. With 10 statuses, 0 becomes 9, and previousLimit
                // becomes 6.
                if (Selection.position == 0) {
                    Selection.position = StatusList.statuses.size();
                    previousLimit = StatusList.statuses.size() - 4;
                }

                Selection.position--;

                statusText.setText(StatusList.statuses.get(Selection.position).getStatus());
                statusText.startAnimation(animation);


                if (previousLimit == Selection.categoryNumber) {
                    if (previousLimit < 0) {
                        previousLimit = 0;
                    }
                    previousLimit = previousLimit - 4;
                }
            }
        });

        shareButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String stext = "https://play.google.com/store/apps/details?id=";
                String appName = getApplicationContext().getPackageName();
                stext = stext + appName;
                // The shared text is the store link built from the package name, a newline, and
                // then the statusList entry at Selection.position.
                share.putExtra(Intent.EXTRA_TEXT, stext + "\n" + statusList.get(Selection.position).getStatus());
                startActivity(Intent.createChooser(share, "Share"));
            }
        });

        copyButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // The interstitial is tried on copy only when online; the copy itself happens
                // either way.
                if (isNetworkAvailable()) {
                    showInterstitialAd();
                }

                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Copied",
                        statusList.get(Selection.position).getStatus());
                Toast.makeText(getApplicationContext(),
                        "Status copied successfully", Toast.LENGTH_SHORT).show();
                myClipboard.setPrimaryClip(myClip);
            }
        });

        // listener that shows the next status
        nextButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                Animation animation = AnimationUtils.loadAnimation(
                        StatusView.this, R.anim.moveright);

                nextClicks += 1;

                // Every eighth next click fires the interstitial, for example clicks 8 and 16.
                if (nextClicks == 8) {
                    showInterstitialAd();
                    nextClicks = 0;
                }
                adBar.setVisibility(View.GONE);

                loadBannerAd(adBar);

                Selection.navigationCount++;

                // Wraps from the last status to the first: position is set to -1, so the increment
                // below gives 0, and nextLimit becomes 3.
                if (Selection.position == StatusList.statuses.size() - 1) {
                    Selection.position = -1;
                    nextLimit = Selection.position + 4;
                }

                Selection.position++;

                statusText.setText(StatusList.statuses.get(Selection.position).getStatus());
                statusText.startAnimation(animation);


                // nextLimit moves ahead by 4 whenever the position reaches it, for example from 3
                // to 7 when position is 3.
                if (nextLimit == Selection.position) {
                    nextLimit = nextLimit + 4;
                }
            }

        });

        createCount += 1;

    }

}
