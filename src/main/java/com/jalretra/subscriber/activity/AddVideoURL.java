/*
 * Lets the user type or paste a web link, then loads that page with Jsoup on a background task and
 * passes its Open Graph image, title and description to VideoViewActivity. onCreate must run
 * first: it binds the views through ButterKnife and stores the action type from the starting
 * intent, which the fetch later copies into the outgoing intent. Paste and Continue act only when
 * showInterstitialIfReady returns true, and otherwise do nothing. A successful fetch finishes this
 * screen.
 */
package com.jalretra.subscriber.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretra.subscriber.screen.BaseAdActivity;
import com.jalretra.subscriber.screen.HelpVideoLinkActivity;
import com.jalretra.subscriber.screen.VideoViewActivity;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.view.CustomBoldTextView;
import com.jalretra.subscriber.view.CustomEditText;
import com.jalretra.subscriber.view.CustomSemiBoldTextView;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Screen for entering a video link. Continuing reads the page's metadata and opens
 * VideoViewActivity, passing on the action type this screen was started with.
 */
public class AddVideoURL extends BaseAdActivity {

	@BindView(R.id.etVideoURL)
	CustomEditText etVideoURL;
	@BindView(R.id.btnPaste)
	CustomTextView btnPaste;
	@BindView(R.id.btnContinue)
	CustomTextView btnContinue;
	@BindView(R.id.btnGetLinkHelp)
	CustomBoldTextView btnGetLinkHelp;
	@BindView(R.id.btnBack)
	ImageView btnBack;
	@BindView(R.id.txtTitle)
	CustomSemiBoldTextView txtTitle;
	/**
	 * Read under AppConstants.typeKey in onCreate. It may be null if the starting intent lacks it,
	 * and it is forwarded unchanged.
	 */
	private String actionType;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.addvideourl);
		// Binding must come after setContentView so the views exist, and before any bound field is
		// used.
		ButterKnife.bind(this);
		showBannerAd();
		actionType = getIntent().getStringExtra(AppConstants.typeKey);

		// The help button is wired by hand here rather than through @OnClick, so the generated
		// binding sets no listener for it.
		btnGetLinkHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(AddVideoURL.this, HelpVideoLinkActivity.class));
			}
		});

	}


	@OnClick(R.id.btnBack)
	public void onViewClicked() {
		onBackPressed();
	}

	@OnClick(R.id.btnPaste)
	public void onBtnPasteClicked() {
		if (showInterstitialIfReady()) {
			// The clipboard is read twice, once for the null check and once for the text. The
			// field is cleared before the new text is set.
			if (AppConstants.getClipboardText(this) != null) {
				etVideoURL.setText("");
				etVideoURL.setText("" + AppConstants.getClipboardText(this));
			}

		}
	}

	@OnClick(R.id.btnContinue)
	public void onBtnContinueClicked() {
		if (showInterstitialIfReady()) {
			// Both checks are needed: a blank field fails the trimmed-length test, while text such
			// as "abc" passes it but fails URLUtil.isValidUrl, which requires a recognised scheme.
			if (etVideoURL.getText().toString().trim().length() > 0 && URLUtil.isValidUrl(etVideoURL.getText().toString())) {
				new FetchVideoInfoTask(etVideoURL.getText().toString()).execute();
			} else {
				Toast.makeText(this, "Enter Youtube Video URL.", Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Shows a progress dialog in onPreExecute, runs the page fetch off the main thread, and
	 * dismisses the dialog in onPostExecute.
	 */
	final class FetchVideoInfoTask extends AsyncTask<Void, Void, Void> {
		String videoUrl = "";

		public FetchVideoInfoTask(String videoUrl) {
			this.videoUrl = videoUrl;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			AppConstants.showProgressDialog(AddVideoURL.this);
		}

		@Override
		protected Void doInBackground(Void... voids) {
			// The result is always null. The outcome is carried by the started activity, not by
			// the return value.
			return fetchVideoInfo();
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			AppConstants.dismissProgressDialog();
		}

		// Loads the page and reads its Open Graph image, title and description
		private Void fetchVideoInfo() {
			try {
				// The request blocks until it finishes and throws on connection or HTTP errors,
				// which lands in the outer catch.
				Document doc = Jsoup.connect(videoUrl).get();
				// If no meta tag has this property, attr returns an empty string. Missing fields
				// therefore reach VideoViewActivity as empty strings, not null.
				String image = doc.getElementsByAttributeValue("property", "og:image").attr("content");
				String title = doc.getElementsByAttributeValue("property", "og:title").attr("content");
				String desc = doc.getElementsByAttributeValue("property", "og:description").attr("content");
				try {
					Intent intent = new Intent(AddVideoURL.this, VideoViewActivity.class).putExtra(AppConstants.typeKey, actionType);
					intent.putExtra(AppConstants.videoIdKey, videoUrl);
					intent.putExtra(AppConstants.imageKey, image);
					intent.putExtra(AppConstants.titlesKey, title);
					intent.putExtra(AppConstants.descriptionKey, desc);
					startActivity(intent);
					// Removes this screen from the back stack, so Back from the video view does
					// not return here.
					finish();
				} catch (Exception e) {
					e.printStackTrace();
					AppConstants.dismissProgressDialog();
					Toast.makeText(AddVideoURL.this, "Enter Valid Channel URL", Toast.LENGTH_SHORT).show();

				}
				AppConstants.dismissProgressDialog();

			} catch (Exception e) {
				e.printStackTrace();
				AppConstants.dismissProgressDialog();
			}

			return null;
		}
	}

}
