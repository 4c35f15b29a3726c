/*
 * Sets up the language screen. It reveals an ad container only when a connected network is
 * present, and fills a native ad's icon, title, media, rating and description once that ad loads.
 * Six images each store a different code from 1 to 6 in the shared Selection.language and then
 * start CategoryList. StatusView tests the same codes to pick which DatabaseHelper table to read,
 * so every code set here needs a matching branch there.
 */
package quotes.allnewstatus;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;

import java.util.ArrayList;

/**
 * Screen where the user picks a language. Each image stores a numeric code in
 * Selection.language and then opens CategoryList.
 */
public class StatusSelection extends Activity {

    /**
     * Language images, each bound in onCreate to one code.
     */
    ImageView hindiImage;
    ImageView gujaratiImage;
    ImageView englishImage;
    ImageView marathiImage;
    ImageView banglaImage;
    ImageView tamilImage;
    /**
     * onCreate only ever makes this container visible, and only when isNetworkAvailable is true;
     * otherwise its layout default stands.
     */
    RelativeLayout rootLayout;
    private NativeAd nativeAd;
    private NativeAdView nativeAdView;
    private ImageView adIconImage;
    private TextView adTitleText;
    private TextView adRatingText;
    private MediaView adMediaView;
    private Button installButton;
    private TextView adDescriptionText;
    /**
     * Views the native ad treats as click targets; they are filled in onCreate and registered in
     * onAdLoaded.
     */
    private ArrayList<View> clickableViews;

    /**
     * Returns false when no network is active. The active network is fetched again for each of the
     * three checks, and all of them must pass.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection);
        rootLayout = findViewById(R.id.rl);
        // When offline, the container keeps whatever visibility the layout gives it.
        if (isNetworkAvailable())
            rootLayout.setVisibility(View.VISIBLE);
        hindiImage = findViewById(R.id.hindi);
        gujaratiImage = findViewById(R.id.gujarati);
        englishImage = findViewById(R.id.english);
        marathiImage = findViewById(R.id.marathi);
        banglaImage = findViewById(R.id.bangla);
        tamilImage = findViewById(R.id.tamil);


        nativeAdView = findViewById(R.id.na_view);

// Setup the ad view's subviews.
        adIconImage = findViewById(R.id.na_icon);
        adTitleText = findViewById(R.id.na_title);
        adMediaView = findViewById(R.id.na_media);
        installButton = findViewById(R.id.install);
        adRatingText = findViewById(R.id.rating);
        adDescriptionText = findViewById(R.id.description);

        // Only the install button and the media view become click targets; the icon, title, rating
        // and description are displayed but not registered.
        clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(adMediaView);


        nativeAd = new NativeAd(this, "YOUR_APPNEXT_PLACEMENT_ID");
        nativeAd.setPrivacyPolicyColor(1);
        nativeAd.setPrivacyPolicyPosition(2);

        // Set a listener to detect ad loaded/error events:
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void adImpression(NativeAd ad) {
                super.adImpression(ad);

            }

            @Override
            public void onAdClicked(NativeAd ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(NativeAd ad) {
                super.onAdLoaded(ad);
                // The icon is fetched from the ad's URL into the image view, while the title,
                // rating and description are plain text.
                ad.downloadAndDisplayImage(adIconImage, ad.getIconURL());
                adTitleText.setText(ad.getAdTitle());
                ad.setMediaView(adMediaView);
                adRatingText.setText(ad.getStoreRating());
                adDescriptionText.setText(ad.getAdDescription());
                ad.registerClickableViews(clickableViews);
                // The containing view is attached last, after the content and click targets are in
                // place.
                ad.setNativeAdView(nativeAdView);
            }

            @Override
            public void onError(NativeAd ad, AppnextError error) {
                super.onError(ad, error);
                // A load error only shows a toast; nothing is hidden and no new load is started.
                Toast.makeText(getApplicationContext(), "Error loading ads", Toast.LENGTH_SHORT).show();
            }
        });

// Load a new Ad:
        nativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT) // use this to choose video length targeting
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));

        // Each handler sets the shared code before startActivity, so the next screens read the new
        // value; the Intent itself carries no extras.
        hindiImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StatusSelection.this, CategoryList.class);
                // Code 1 makes StatusView read hindi_status.
                Selection.language = 1;
                startActivity(intent);
            }
        });

        gujaratiImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StatusSelection.this, CategoryList.class);
                // Code 2 maps to gujarati_status.
                Selection.language = 2;
                startActivity(intent);
            }
        });

        englishImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StatusSelection.this, CategoryList.class);
                // Code 3 maps to english_status.
                Selection.language = 3;
                startActivity(intent);
            }
        });

        marathiImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StatusSelection.this, CategoryList.class);
                // Code 4 maps to marathi_status.
                Selection.language = 4;
                startActivity(intent);
            }
        });

        banglaImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StatusSelection.this, CategoryList.class);
                // Code 5 maps to bangla_status.
                Selection.language = 5;
                startActivity(intent);
            }
        });

        tamilImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StatusSelection.this, CategoryList.class);
                // Code 6 maps to tamil_status.
                Selection.language = 6;
                startActivity(intent);
            }
        });

    }

}
