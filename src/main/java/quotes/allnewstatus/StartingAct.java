/*
 * Runs the start screen. It has three rotating buttons that act only after a two-second spin,
 * eight promoted app tiles with blinking labels, a banner, an interstitial and an Appnext native
 * ad bound into its own views. The start button works only when online: after the spin it either
 * shows a loaded interstitial, whose onAdClosed opens StatusSelection, or opens StatusSelection at
 * once. Rate opens this app's own store page and more opens a store publisher search, each after
 * the same delay. Back opens MoreAdd, and onResume builds a fresh interstitial each time the
 * screen comes back.
 */
package quotes.allnewstatus;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class StartingAct extends Activity implements View.OnClickListener {

	/**
	 * Used both as each button's spin duration and as the delay before its action, so the action
	 * fires as the spin ends.
	 */
	private static int splashDelay = 2000;//2000 millis = 2 sec
	ImageView startButton, rateButton,moreButton;
	private InterstitialAd interstitialAd;
	AdRequest adRequest;
	private NativeAd nativeAd;
	private NativeAdView nativeAdView;
	private ImageView nativeIcon;
	private TextView nativeTitle;
	private TextView nativeRating;
	private TextView nativeDescription;
	private MediaView nativeMedia;
	private Button installButton;
	/**
	 * Only the install button and media view are registered as native ad click targets.
	 */
	private ArrayList<View> clickableViews;
	/**
	 * One full turn: each animator rotates its button from 0 to 360 degrees.
	 */
	float rotationAngle = 360.0f;
	// One handler per button, so a repeated tap can drop that button's action still waiting.
	private final Handler startHandler = new Handler(), rateHandler = new Handler(), moreHandler = new Handler();

	/**
	 * If the ad is loaded it is shown, and the listener set in loadInterstitialAd opens
	 * StatusSelection when it closes; otherwise StatusSelection opens here.
	 */
	private void showAdOrOpenStatusSelection() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			startActivity(new Intent(getApplicationContext(), StatusSelection.class));
		}
	}
	/**
	 * Replaces any earlier ad object. onAdClosed opens StatusSelection and loads again, because a
	 * shown ad cannot be reused, and onAdFailedToLoad retries at once on each failure.
	 */
	public void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.full));
		adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Intent intent = new Intent(getApplicationContext(),
						StatusSelection.class);
				startActivity(intent);
				interstitialAd.loadAd(adRequest);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				interstitialAd.loadAd(adRequest);
			}
		});
	}
/**
 * startActivity throws ActivityNotFoundException if no app handles the URI; no handler catches it
 * here.
 */
public void openMarketLink(String str) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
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
	public void onBackPressed()
	{
		// Back does not finish this activity or call super; it opens MoreAdd on top, and MoreAdd's
		// own dialog handles leaving the app.
		startActivity(new Intent(getApplicationContext(),
				MoreAdd.class));



	}
	@Override
	public void onClick(View view) {
		String s = "";
		switch (view.getId()) {
			// Java tries every case label before default, so only ids other than ad1 to ad8 return
			// here without opening a link.
			default:

				return;
			case R.id.ad1:
				s = "market://details?id=example.video.newvideostatus";
				break;
			case R.id.ad2:
				s = "market://details?id=sampledev.musicplayer";
				break;
			case R.id.ad3:
				s = "market://details?id=demodev.videoplayerplay";
				break;
			case R.id.ad4:
				s = "market://details?id=com.wasticker.lateststicker";
				break;
			case R.id.ad5:
				s = "market://details?id=com.demoanimations.lovegif";
				break;
			case R.id.ad6:
				s = "market://details?id=com.demoanimations.allgifimages";
				break;
			case R.id.ad7:
				s = "market://details?id=videostatus.whatsupstatus.wishessms.loveshayariquotes";
				break;
			case R.id.ad8:
				s = "market://details?id=com.example.mushroomimages";
				break;
		}
		openMarketLink(s);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.start);
		loadInterstitialAd();
		if (isNetworkAvailable()) {
			((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
		}
		startButton = findViewById(R.id.start);
		rateButton = findViewById(R.id.rate);
		moreButton = findViewById(R.id.more);
		//start native ads.
		nativeAdView = findViewById(R.id.na_view);
		nativeIcon = findViewById(R.id.na_icon);
		nativeTitle = findViewById(R.id.na_title);
		nativeMedia = findViewById(R.id.na_media);
		installButton = findViewById(R.id.install);
		nativeRating = findViewById(R.id.rating);
		nativeDescription = findViewById(R.id.description);
		clickableViews = new ArrayList<View>();
		clickableViews.add(installButton);
		clickableViews.add(nativeMedia);
		nativeAd = new NativeAd(this, "YOUR_APPNEXT_PLACEMENT_ID");
		nativeAd.setPrivacyPolicyColor(1);
		nativeAd.setPrivacyPolicyPosition(2);
		// Only onAdLoaded and onError add behaviour; the impression and click callbacks just defer
		// to the base listener.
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
				// The icon, title, media, rating and description are filled in first; then the
				// click targets and the container view are handed to the ad.
				ad.downloadAndDisplayImage(nativeIcon, ad.getIconURL());
				nativeTitle.setText(ad.getAdTitle());
				ad.setMediaView(nativeMedia);
				nativeRating.setText(ad.getStoreRating());
				nativeDescription.setText(ad.getAdDescription());
				ad.registerClickableViews(clickableViews);
				ad.setNativeAdView(nativeAdView);
			}

			@Override
			public void onError(NativeAd ad, AppnextError error) {
				super.onError(ad, error);
				// A load error only shows a toast, and no new load is attempted.
				Toast.makeText(StartingAct.this.getApplicationContext(), "Error loading ads", Toast.LENGTH_SHORT).show();
			}
		});
		NativeAdRequest nativeAdRequest = new NativeAdRequest()
				.setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
				.setCreativeType(NativeAdRequest.CreativeType.ALL)
				.setVideoLength(NativeAdRequest.VideoLength.SHORT)
				.setVideoQuality(NativeAdRequest.VideoQuality.LOW);

		nativeAd.loadAd(nativeAdRequest);
		//end native load ads.
		Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinkanimation);
		findViewById(R.id.ad1).setOnClickListener(this);
		findViewById(R.id.ad2).setOnClickListener(this);
		findViewById(R.id.ad3).setOnClickListener(this);
		findViewById(R.id.ad4).setOnClickListener(this);
		findViewById(R.id.ad5).setOnClickListener(this);
		findViewById(R.id.ad6).setOnClickListener(this);
		findViewById(R.id.ad7).setOnClickListener(this);
		findViewById(R.id.ad8).setOnClickListener(this);
		findViewById(R.id.ne1).startAnimation(animation);
		findViewById(R.id.ne2).startAnimation(animation);
		findViewById(R.id.ne3).startAnimation(animation);
		findViewById(R.id.ne4).startAnimation(animation);
		findViewById(R.id.ne5).startAnimation(animation);
		findViewById(R.id.ne6).startAnimation(animation);
		findViewById(R.id.ne7).startAnimation(animation);
		findViewById(R.id.ne8).startAnimation(animation);

		// The three animators are effectively final locals, which lets the click listeners below
		// capture and restart them on every tap.
		ObjectAnimator startAnimator = ObjectAnimator.ofFloat(startButton,
				"rotation", 0f, rotationAngle);
		startAnimator.setDuration(splashDelay);

		ObjectAnimator rateAnimator = ObjectAnimator.ofFloat(rateButton,
				"rotation", 0f, rotationAngle);
		rateAnimator.setDuration(splashDelay);
		ObjectAnimator moreAnimator = ObjectAnimator.ofFloat(moreButton,
				"rotation", 0f, rotationAngle);
		moreAnimator.setDuration(splashDelay);
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				// Offline, the button neither spins nor schedules anything; it only shows the
				// toast.
				if (isNetworkAvailable()) {
					startAnimator.start();

					// A repeated tap drops the navigation still waiting, so only one is queued.
					startHandler.removeCallbacksAndMessages(null);
					startHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							showAdOrOpenStatusSelection();
						}
					}, splashDelay);
				} else {
					Toast.makeText(StartingAct.this,
							"First Connect Internet", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		rateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rateAnimator.start();
				// Clearing this button's handler first means that several quick taps leave only
				// the last delayed action pending.
				rateHandler.removeCallbacksAndMessages(null);
				rateHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// The URI is built from the running package name, so it points at this
						// app's own store listing.
						String packagename = getApplicationContext().getPackageName();
						Uri uri = Uri.parse("market://details?id=" + packagename);
						 Intent intent =  new Intent(Intent.ACTION_VIEW, uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
						startActivity(intent);
					}
				}, splashDelay);

			}
		});
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				moreAnimator.start();
				moreHandler.removeCallbacksAndMessages(null);
				// Same pattern as rate: pending actions are cleared, then one store search is
				// opened after splashDelay.
				moreHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						Uri uri = Uri.parse("market://search?q=pub:Example Studio");
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
						startActivity(intent);
					}
				}, splashDelay);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so a first launch creates two interstitials and
		// the field keeps the second.
		loadInterstitialAd();
	}


}
