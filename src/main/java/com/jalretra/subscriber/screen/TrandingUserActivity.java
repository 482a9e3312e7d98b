/*
 * Shows a two-column grid of users fetched from the trendinglist endpoint, leaving out the
 * signed-in user. The network callback fills adapter.users, which the Next button later reads to
 * check whether every user is subscribed. Taps from the adapter and the Next button both pass
 * through showInterstitialIfReady first. Subscribe taps go to subscribeSingleUser. The Next button
 * calls completeTask with the user count only once every listed user reports isSubscribe().
 */
package com.jalretra.subscriber.screen;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretra.subscriber.adapter.LiveUserAdapter;
import com.jalretra.subscriber.model.TrendingUserList;
import com.jalretra.subscriber.model.UserModel;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.view.CustomButton;
import com.jalretra.subscriber.view.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrandingUserActivity extends BaseAdActivity {
    private ImageView btnBack;
    private RecyclerView recyclerView;
    private CustomButton btnNext;
    LiveUserAdapter adapter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tranding_user_activity);
        btnBack = findViewById(R.id.btnBack);
        recyclerView = findViewById(R.id.recyclerView);
        btnNext = findViewById(R.id.btnNext);
        // Two columns per row; the adapter is attached before any data arrives and gets its list
        // later from the trendinglist callback.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new LiveUserAdapter(this);
        recyclerView.setAdapter(adapter);
        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        btnNext.setOnClickListener(v -> {
            // When showInterstitialIfReady returns false the click does nothing at all, not even
            // the connectivity check or the toast.
            if (showInterstitialIfReady()) {
                if (AppConstants.isNetworkConnected(getApplicationContext())) {
                    // For example, 4 users with 3 subscribed leaves subscribedCount at 3, so the
                    // toast below is shown; with 4 of 4 subscribed, completeTask runs and the
                    // handler returns.
                    if (adapter.getUserCount() > 0) {
                        int userCount = adapter.getUserCount();
                        int subscribedCount = 0;
                        if (adapter.users != null && adapter.users.size() > 0) {
                            for (int i = 0; i < adapter.users.size(); i++) {
                                if (adapter.users.get(i).isSubscribe()) {
                                    subscribedCount++;
                                }
                            }
                        }
                        if (userCount == subscribedCount) {
                            completeTask(this, this, adapter.getUserCount());
                            return;
                        }
                    }
                    // Reached both when the list is empty and when at least one user is not yet
                    // subscribed.
                    Toast.makeText(TrandingUserActivity.this, "Please Subscribe Every User.", Toast.LENGTH_SHORT).show();
                } else {
                    showNoInternetDialog();
                }
            }
        });
        // The adapter calls this with the tapped user's id and the stored uuid; the subscribe
        // request is sent only if the interstitial gate passes.
        adapter.subscribeService = (userid, uuid) -> {
            if (showInterstitialIfReady()) {
                subscribeSingleUser(this, userid, uuid);
            }
        };
        showBannerAd();
        AppConstants.showProgressDialog(this);
        HashMap<String, String> map = new HashMap<>();
        // The request carries only the uuid saved in prefs.
        map.put("uuid", prefs.getString(AppConstants.uuidKey));
        apiService.trendinglist(map).enqueue(new Callback<TrendingUserList>() {
            @Override
            public void onResponse(Call<TrendingUserList> call, Response<TrendingUserList> response) {
                AppConstants.dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        if (response.body().getData() != null) {
                            ArrayList<UserModel> data = response.body().getData();
                            // Leave the current user out of the list
                            for (int i = 0; i < data.size(); i++) {
                                // An entry is dropped when its userid equals the user id stored in
                                // the adapter's prefManager.
                                if (adapter.prefManager.getString(AppConstants.userIdKey).equals(data.get(i).getUserid())) {
                                    data.remove(data.get(i));
                                }
                            }
                            // The filtered data is copied into a new list before it is handed to
                            // the adapter, and notifyDataSetChanged redraws the grid.
                            adapter.users = new ArrayList<>(data);
                            adapter.notifyDataSetChanged();
                        }
                        // Reached whenever status is true, including when data is null and the
                        // grid stays unchanged.
                        Log.e("TrandingUserActivity", "onResponse: " + response.body().getMassage());
                        return;
                    }
                    // A false status only logs the server message; a non-successful HTTP response
                    // only dismisses the dialog.
                    Log.e("TrandingUserActivity", "onResponse: " + response.body().getMassage());
                }
            }

            @Override
            public void onFailure(Call<TrendingUserList> call, Throwable e) {
                // On failure the grid keeps whatever list it had, which is the empty initial state
                // on first load.
                AppConstants.dismissProgressDialog();
                Log.e("TrandingUserActivity", "onFailure: " + e.getMessage());
            }
        });
    }
}
