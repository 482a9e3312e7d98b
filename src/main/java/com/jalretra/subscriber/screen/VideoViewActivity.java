/*
 * Lists the current user's videos from getVideoList in a single column, with the action type from
 * the intent passed to the adapter. When a row's callback fires with a video id and linked user
 * id, viewVideo runs after the interstitial gate. The add-video button checks that every listed
 * video reports isView(). When they all do, it calls addVideo with the intent's video id, image
 * URL and the video count. Views are bound through the generated VideoViewActivity_ViewBinding.
 */
package com.jalretra.subscriber.screen;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretra.subscriber.adapter.VideoViewAdapter;
import com.jalretra.subscriber.model.TrendingUserList;
import com.jalretra.subscriber.model.UserModel;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.utils.ResultCallback;
import com.jalretra.subscriber.view.CustomButton;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoViewActivity extends BaseAdActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    CustomTextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnAddVideo)
    CustomButton btnAddVideo;
    VideoViewAdapter adapter;
    /**
     * These three are read from intent extras in onCreate and are null when the extra is absent.
     */
    private String actionType;
    private String videoId;
    private String imageUrl;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view_activity);
        // Binding has to happen here, before recyclerView and the other annotated fields are first
        // used.
        ButterKnife.bind(this);
        actionType = getIntent().getStringExtra(AppConstants.typeKey);
        showBannerAd();
        videoId = getIntent().getStringExtra(AppConstants.videoIdKey);
        imageUrl = getIntent().getStringExtra(AppConstants.imageKey);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // actionType is read from the intent just above, so the adapter receives it at
        // construction.
        adapter = new VideoViewAdapter(this, actionType);
        recyclerView.setAdapter(adapter);
        // Adapter rows report a video id and linked user id here; viewVideo is called only when
        // the interstitial gate passes.
        adapter.subscribeService = new ResultCallback() {
            @Override
            public void onResult(String videoid, String linktouserid) {
                if (showInterstitialIfReady()) {
                    viewVideo(VideoViewActivity.this, videoid, linktouserid);
                }
            }
        };
        AppConstants.showProgressDialog(this);
        HashMap<String, String> map = new HashMap<>();
        // The list is requested for the stored user id with type fixed to "1".
        map.put("userid", prefs.getString(AppConstants.userIdKey));
        map.put("type", "1");
        apiService.getVideoList(map).enqueue(new Callback<TrendingUserList>() {
            @Override
            public void onResponse(Call<TrendingUserList> call, Response<TrendingUserList> response) {
                AppConstants.dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        if (response.body().getData() != null) {
                            // The body's list is reversed, then getData is read and reversed
                            // again; when both calls return the same list object the two reversals
                            // cancel and the received order is kept.
                            Collections.reverse(response.body().getData());
                            ArrayList<UserModel> data = response.body().getData();
                            Collections.reverse(data);
                            // A copy goes to the adapter so it holds its own list.
                            adapter.videos = new ArrayList<>(data);
                            adapter.notifyDataSetChanged();
                        }
                        Log.e("VideoViewActivity", "onResponse: " + response.body().getMassage());
                        return;
                    }
                    // A false status only logs; a non-successful HTTP response only dismisses the
                    // progress dialog.
                    Log.e("VideoViewActivity", "onResponse: " + response.body().getMassage());
                }
            }

            @Override
            public void onFailure(Call<TrendingUserList> call, Throwable e) {
                AppConstants.dismissProgressDialog();
                Log.e("VideoViewActivity", "onFailure: " + e.getMessage());
            }
        });
    }

    @OnClick({R.id.btnBack})
    public void onBtnBackClicked() {
        onBackPressed();
    }

    /**
     * Wired to btnAddVideo by the binding class, which routes clicks through a debouncing
     * listener.
     */
    @OnClick({R.id.btnAddVideo})
    public void onBtnAddVideoClicked() {
        if (showInterstitialIfReady()) {
            if (AppConstants.isNetworkConnected(getApplicationContext())) {
                // With 5 videos of which 5 report isView(), viewedCount equals videoCount and
                // addVideo runs; with 4 of 5 the toast below is shown instead.
                if (adapter.getVideoCount() > 0) {
                    int videoCount = adapter.getVideoCount();
                    int viewedCount = 0;
                    if (adapter.videos != null && adapter.videos.size() > 0) {
                        for (int i = 0; i < adapter.videos.size(); i++) {
                            if (adapter.videos.get(i).isView()) {
                                viewedCount++;
                            }
                        }
                    }
                    if (videoCount == viewedCount) {
                        addVideo(this, videoId, imageUrl, adapter.getVideoCount());
                        return;
                    }
                }
                // Also shown when the list is empty, since the count check above fails.
                Toast.makeText(VideoViewActivity.this, "Please Like All Video.", Toast.LENGTH_SHORT).show();
            } else {
                showNoInternetDialog();
            }
        }
    }

}
