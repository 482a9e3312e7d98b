/*
 * Screen that lists offers downloaded as JSON from a base address stored in preferences. onCreate
 * resets the shared AppConstants.offerList and attaches an OfferListAdapter showing that empty
 * list. When a network is present it also shows the progress dialog and starts an asynchronous
 * GET. OfferResponseHandler parses the offer array into OfferModel objects, replaces the shared
 * list and hands it to the adapter; both success and failure dismiss the dialog.
 */
package com.jalretra.subscriber.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalretra.subscriber.adapter.OfferListAdapter;
import com.jalretra.subscriber.model.OfferModel;
import com.jalretra.subscriber.screen.BaseAdActivity;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferActivity extends BaseAdActivity {


    private CustomTextView txtTitle;
    private ImageView btnBack;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer);

        showBannerAd();


        // Reset on every creation so that entries from an earlier visit are not shown while the
        // request runs.
        AppConstants.offerList = new ArrayList<>();
        btnBack = findViewById(R.id.btnBack);
        txtTitle = findViewById(R.id.txtTitle);
        listView = findViewById(R.id.listView);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
             }
        });


        offerAdapter = new OfferListAdapter(OfferActivity.this);
        listView.setAdapter(offerAdapter);
        offerAdapter.setOffers(AppConstants.offerList);
        if (isNetworkAvailable(OfferActivity.this)) {
            AppConstants.showProgressDialog(OfferActivity.this);
            AsyncHttpClient client = new AsyncHttpClient();
            // Timeout in milliseconds: 20 * 1000 = 20000, that is 20 seconds.
            client.setTimeout(20 * 1000);
            // The request address is the stored data value with the offer path appended; without a
            // network no request is made and the list stays empty.
            client.get(prefs.getString("data") + "/youtube/offer.json",
                    new OfferResponseHandler());
        }

    }

  private OfferListAdapter offerAdapter;
  public final class OfferResponseHandler extends AsyncHttpResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

      try {
        // Decoded with the platform default charset. A null body throws here and is handled by the
        // outer catch, which also dismisses the dialog.
        String json = new String(responseBody);
        AppConstants.dismissProgressDialog();
        try {
          JSONObject object = new JSONObject(json);
          JSONArray offerArray = object.optJSONArray("offer");
          // A missing or empty offer array leaves the list from onCreate in place, so the adapter
          // is reset with an empty list.
          if (offerArray != null && offerArray.length() > 0) {
            AppConstants.offerList = new ArrayList<OfferModel>();
            for (int i = 0; i < offerArray.length(); i++) {
              JSONObject offerJson = offerArray.getJSONObject(i);
              OfferModel offer = new OfferModel();
              // Missing keys become empty strings, 0 for follower and false for isShowApp, because
              // the opt getters return defaults instead of throwing.
              offer.setAppName(offerJson.optString("name"));
              offer.setAppPakage(offerJson.optString("package"));
              offer.setAppSearch(offerJson.optString("search"));
              offer.setAppLogo(offerJson.optString("logo"));
              offer.setRateNote(offerJson.optString("rateNote"));
              offer.setSteps(offerJson.optString("steps"));
              offer.setRating(offerJson.optString("rating"));
              offer.setFollower(offerJson.optInt("follower"));
              offer.setShowApp(offerJson.optBoolean("isShowApp"));

              AppConstants.offerList.add(offer);
            }
          }
          offerAdapter.setOffers(AppConstants.offerList);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } catch (Exception e) {
        Log.e("OfferActivity", "Exception:2 " + e.getMessage());
        AppConstants.dismissProgressDialog();
        e.printStackTrace();
      }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable e) {
      // Network errors, timeouts and error status codes end here, and the list keeps its empty
      // state.
      Log.e("OfferActivity", "onFailure: " + e.getMessage());
      AppConstants.dismissProgressDialog();
    }
  }
}
