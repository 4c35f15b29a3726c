/*
 * Shows nine promoted app tiles. Tiles m1 to m9 each open a store page through openMarketLink,
 * while views me1 to me9 blink with one shared animation. A banner ad loads only if a network is
 * available when the screen is created. Back asks for confirmation: yes sends the user to the home
 * screen and finishes this activity, no performs the normal back action.
 */
package quotes.allnewstatus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MoreAdd extends Activity implements View.OnClickListener {


    /**
     * The flags open the store page in a new document task, allow several such tasks, and keep it
     * out of history. startActivity throws ActivityNotFoundException when no installed app handles
     * the URI, and nothing here catches it.
     */
    public void openMarketLink(String s) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        startActivity(intent);
    }

    /**
     * True only when an active network exists and reports itself both available and connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with a yes/no dialog; the screen closes only through
        // one of the two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are You Exit This App?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,
                                                int which) {
                // Yes opens the home screen in a new task and then finishes this activity instead
                // of returning to the previous screen.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // MoreAdd.super reaches Activity's own back handling; calling onBackPressed here
                // would open this dialog again.
                MoreAdd.super.onBackPressed();
            }
        });
AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View view) {
        String s = "";
        switch (view.getId()) {
            // The default label comes first, but Java still tries every case label before it, so
            // only ids other than m1 to m9 return here without opening a link.
            default:
                return;
            case R.id.m1:
                s = "market://details?id=com.demoanimations.newyeargif";
                break;
            case R.id.m2:
                s = "market://details?id=com.wallpaper.lettertext";
                break;
            case R.id.m3:
                s = "market://details?id=shayari.allinoneapp";
                break;
            case R.id.m4:
                s = "market://details?id=shayaridp.videostatus.songplay";
                break;
            case R.id.m5:
                s = "market://details?id=shayari.photoimage";
                break;
            case R.id.m6:
                s = "market://details?id=androiphotolab.framing.indianflag.alphabetphotoframe";
                break;
            case R.id.m7:
                s = "market://details?id=secure.newyear.calender";
                break;
            case R.id.m8:
                s = "market://details?id=statusdp.photo.mixer";
                break;
            case R.id.m9:
                s = "market://details?id=videostatus.musicplayerpro";
                break;
        }
        openMarketLink(s);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.moreadd);

        // Offline, the AdView stays in whatever state the layout gives it, and no request is made.
        if (isNetworkAvailable()) {
            ((AdView)
                    findViewById(R.id.adView0003)).loadAd(new AdRequest.Builder().build());
        }
        // One Animation instance is started on all nine label views, so they blink together.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinkanimation);
        findViewById(R.id.me1).startAnimation(animation);
        findViewById(R.id.me2).startAnimation(animation);
        findViewById(R.id.me3).startAnimation(animation);
        findViewById(R.id.me4).startAnimation(animation);
        findViewById(R.id.me5).startAnimation(animation);
        findViewById(R.id.me6).startAnimation(animation);
        findViewById(R.id.me7).startAnimation(animation);
        findViewById(R.id.me8).startAnimation(animation);
        findViewById(R.id.me9).startAnimation(animation);
        // All nine tiles share this activity's onClick, which tells them apart by view id.
        findViewById(R.id.m1).setOnClickListener(this);
        findViewById(R.id.m2).setOnClickListener(this);
        findViewById(R.id.m3).setOnClickListener(this);
        findViewById(R.id.m4).setOnClickListener(this);
        findViewById(R.id.m5).setOnClickListener(this);
        findViewById(R.id.m6).setOnClickListener(this);
        findViewById(R.id.m7).setOnClickListener(this);
        findViewById(R.id.m8).setOnClickListener(this);
        findViewById(R.id.m9).setOnClickListener(this);
    }
}
