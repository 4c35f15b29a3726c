/*
 * Lists the statuses for the category and language stored in Selection. It reads them from
 * DatabaseHelper into the static statuses list and binds them through a SimpleAdapter subclass
 * that slides each row in. A tap opens StatusView, either through a loaded interstitial whose
 * onAdClosed starts it or directly, and then stores the tapped index in Selection.position. Back
 * finishes this screen and returns to CategoryList with CLEAR_TOP. Because statuses is public and
 * static, it keeps the last loaded list after the activity finishes.
 */
package quotes.allnewstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusList extends Activity {

	private InterstitialAd interstitialAd;
	AdRequest adRequest;
	ListView listView;
	DatabaseHelper database;
	/**
	 * Replaced on each onCreate for languages 1 to 6; the adapter reads text from it at draw time.
	 */
	public static ArrayList<Status> statuses = new ArrayList<>();
	/**
	 * One map per row, each holding only the key "status"; its size sets the adapter's row count.
	 */
	List<HashMap<String, String>> statusMaps = new ArrayList<>();

	/**
	 * Rebuilds statusMaps from statuses in the same order, so adapter position i matches
	 * statuses.get(i); an empty statuses list yields an empty list view.
	 */
	private void bindStatusList() {

		statusMaps.clear();


		for (int i = 0; i < statuses.size(); i++) {
			HashMap<String, String> statusMap = new HashMap<>();
			statusMap.put("status", statuses.get(i).getStatus());
			statusMaps.add(statusMap);

		}


		// Binds the "status" key of each map to the tv_liststatus text view in R.layout.mylist.
		String[] from = { "status" };
		int[] to = new int[] { R.id.tv_liststatus };
		StatusAdapter statusAdapter = new StatusAdapter(getBaseContext(),
				statusMaps, R.layout.mylist, from, to);
		listView.setAdapter(statusAdapter);
	}

	/**
	 * A loaded ad is shown and its onAdClosed listener opens StatusView; otherwise StatusView
	 * opens here.
	 */
	private void showAdOrOpenStatusView() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			startActivity(new Intent(getApplicationContext(), StatusView.class));
		}
	}
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
	}
	/**
	 * onAdClosed opens StatusView and loads again, because a shown ad cannot be reused; each
	 * failed load triggers another load at once.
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
						StatusView.class);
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

	@Override
	public void onBackPressed() {

		Intent intent = new Intent(getApplicationContext(),
				CategoryList.class);
		// CLEAR_TOP removes any activities above an existing CategoryList in the task. finish()
		// before startActivity still lets the start go through, because finish only marks this
		// activity to close.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_main);
		loadInterstitialAd();
		if (isNetworkAvailable()) {
			AdView mAdView1 = findViewById(R.id.adView1);
			mAdView1.setVisibility(View.VISIBLE);
			mAdView1.loadAd(new AdRequest.Builder().build());
		}
		listView = findViewById(R.id.lv_status);
		database = new DatabaseHelper(this);
		// A language outside 1 to 6 keeps whatever statuses the static list already holds.
		if (Selection.language == 1) {
			// categoryNumber is the one-based row chosen in CategoryList, so the third category
			// queries with 3.
			statuses = database.getHindiStatuses(Selection.categoryNumber);
			}
		if (Selection.language == 2) {
			statuses = database.getGujaratiStatuses(Selection.categoryNumber);
		}
		if (Selection.language == 3) {
			statuses = database.getEnglishStatuses(Selection.categoryNumber);
		}
		if (Selection.language == 4) {
			statuses = database.getMarathiStatuses(Selection.categoryNumber);
		}
		if (Selection.language == 5) {
			statuses = database.getBanglaStatuses(Selection.categoryNumber);
		}
		if (Selection.language == 6) {
			statuses = database.getTamilStatuses(Selection.categoryNumber);
		}

		bindStatusList();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				try {
					// The ad is shown or StatusView started before position is set; the new
					// screen must not read the position during that call.
					showAdOrOpenStatusView();
					Selection.position = position;
					
				} catch (Exception e) {
					System.out.println("error" + e.getMessage().toString());
				}

			}
		});

	}

	/**
	 * Rows are built by SimpleAdapter from statusMaps, then given an animation and their text from
	 * statuses.
	 */
	public class StatusAdapter extends SimpleAdapter {


		public StatusAdapter(Context context, List<? extends Map<String, ?>> data,
							 int resource, String[] from, int[] to) {
			super(context, data, resource, from, to);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// super.getView already sets the text through from/to; the setText below overwrites it
			// with statuses.get(position), so the two lists must stay the same length.
			View view = super.getView(position, convertView, parent);
			Animation animation = AnimationUtils.loadAnimation(StatusList.this,
					R.anim.slide_right);

			((TextView) view.findViewById(R.id.tv_liststatus))
					.setText(statuses.get(position).getStatus());

			// A new slide_right animation is loaded and started on every getView call, so rows
			// replay it each time they are redrawn.
			view.startAnimation(animation);

			return view;

		}
	}
}
