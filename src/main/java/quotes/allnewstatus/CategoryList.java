/*
 * Shows the category names for the language stored in Selection as an animated list. A tap while
 * online records the chosen category in Selection and opens StatusList, either directly or, if an
 * interstitial is loaded, once that ad closes. onCreate starts loading the interstitial and shows
 * a banner only when online. It also runs a task whose post-execute step calls
 * DatabaseHelper.createDatabase on a separate thread. Both openers of StatusList share the
 * interstitialAd field, so loadInterstitialAd must run before any tap reaches
 * showAdOrOpenStatusList.
 */
package quotes.allnewstatus;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class CategoryList extends Activity {

	String[] categories;
	ListView listView;
	private InterstitialAd interstitialAd;
	AdRequest adRequest;

	/**
	 * StatusList opens once per tap: when the ad is loaded, it is shown and its onAdClosed
	 * listener starts StatusList; otherwise StatusList starts here at once.
	 */
	private void showAdOrOpenStatusList() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			startActivity(new Intent(getApplicationContext(), StatusList.class));
		}
	}

	/**
	 * Runs on the worker thread from CategoryLoadTask. An IOException is only printed, and the
	 * finally block closes the helper whether or not creation succeeded.
	 */
	public void loadQuotes() {
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		try {
			databaseHelper.createDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			databaseHelper.close();
		}
	}

	public void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.full));
		adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Intent intent = new Intent(getApplicationContext(),
						StatusList.class);
				startActivity(intent);
				// A shown interstitial cannot be shown again, so the same request is loaded again
				// for the next tap.
				interstitialAd.loadAd(adRequest);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// Each failure starts another load with the same request straight away, with no
				// limit on attempts.
				interstitialAd.loadAd(adRequest);
			}
		});

	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// True only when an active network exists and reports itself both available and connected;
		// the network is looked up once for each check.
		return connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected();

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		loadInterstitialAd();
		if (isNetworkAvailable()) {

			AdView mAdView001 = findViewById(R.id.adView001);
			mAdView001.setVisibility(View.VISIBLE);
			mAdView001.loadAd(new AdRequest.Builder().build());
		}
		// doInBackground does no work. The real step comes in onPostExecute on the main thread,
		// which starts a separate thread for loadQuotes.
		new CategoryLoadTask().execute();
		listView = findViewById(R.id.lView);
		// A language outside 1 to 6 leaves categories null, and the adapter is then built
		// with null items.
		if (Selection.language == 1)

		{

			categories = Selection.sectionOneCategories;
		}
		if (Selection.language == 2)

		{

			categories = Selection.sectionTwoCategories;
		}
		if (Selection.language == 3)

		{

			categories = Selection.sectionThreeCategories;
		}
		if (Selection.language == 4)

		{

			categories = Selection.sectionFourCategories;
		}
		if (Selection.language == 5)

		{

			categories = Selection.sectionFiveCategories;
		}
		if (Selection.language == 6)

		{

			categories = Selection.sectionSixCategories;
		}

		CategoryAdapter adapter = new CategoryAdapter(this, categories);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				if (isNetworkAvailable()) {
					// categoryPosition is zero-based and categoryNumber one-based: tapping the
					// third row stores 2 and 3.
					Selection.categoryPosition = position;
					Selection.categoryNumber = position + 1;
					showAdOrOpenStatusList();

				} else {
					Toast.makeText(CategoryList.this,
							"First Connect Internet", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

	}

	private class CategoryLoadTask extends AsyncTask<String, String, String> {
		protected void onPreExecute() {

		}

		protected String doInBackground(String... params) {
			return null;

		}

		protected void onPostExecute(String text) {
			startQuoteLoad(text);
		}

		/**
		 * Starts a plain Thread, so loadQuotes runs off the main thread after the task finishes.
		 */
		protected void startQuoteLoad(String text) {
			Thread oThread = new Thread() {
				public void run() {
					synchronized (this) {
					}
					loadQuotes();
				}
			};
			oThread.start();
		}
	}

	/**
	 * Builds rows from R.layout.custom and takes each row's text straight from items[pos].
	 */
	public class CategoryAdapter extends ArrayAdapter<String> {
		private final Activity activity;
		private final String[] items;

		public CategoryAdapter(Activity activity, String[] items) {
			super(activity, R.layout.custom, items);
			this.activity = activity;
			this.items = items;
		}

		@Override
		public View getView(int pos, View convertview, ViewGroup parent) {
			// convertview is not reused, so each call inflates a new row and plays slide_left
			// again as rows scroll into view.
			View rowView = activity.getLayoutInflater().inflate(R.layout.custom,
					null, true);
			Animation animation = AnimationUtils.loadAnimation(getContext(),
					R.anim.slide_left);

			((TextView) rowView.findViewById(R.id.txtCustom)).setText(items[pos]);

			rowView.startAnimation(animation);
			return rowView;
		}
	}

}
