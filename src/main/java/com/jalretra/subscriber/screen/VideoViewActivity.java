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
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.utils.ResultCallback;
import com.jalretra.subscriber.view.CustomButton;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

import d.d_2;
import d.l;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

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
    private String userId;
    private String videoId;
    private String imageUrl;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view_activity);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra(AppConstants.typeKey);
        showBannerAd();
        videoId = getIntent().getStringExtra(AppConstants.videoIdKey);
        imageUrl = getIntent().getStringExtra(AppConstants.imageKey);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new VideoViewAdapter(this, userId);
        recyclerView.setAdapter(adapter);
        adapter.subscribeService = new ResultCallback() {
            @Override
            public void onResult(String result1, String result2) {
                if (showInterstitialIfReady()) {
                    viewVideo(VideoViewActivity.this, result1, result2);
                }
            }
        };
        AppConstants.showProgressDialog(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", preferences.getString(AppConstants.userIdKey));
        map.put("type", "1");
        apiService.getVideoList(map).a(new d_2<TrendingUserList>() {
            @Override
            public void a(l<TrendingUserList> response) {
                AppConstants.dismissProgressDialog();
                if (response.a.a()) {
                    if (response.b.getStatus()) {
                        if (response.b.getData() != null) {
                            Collections.reverse(response.b.getData());
                            ArrayList data = response.b.getData();
                            Collections.reverse(data);
                            adapter.videoList = new ArrayList<>(data);
                            adapter.notifyDataSetChanged();
                        }
                        Log.e("VideoViewActivity", "onResponse: " + response.b.getMassage());
                        return;
                    }
                    Log.e("VideoViewActivity", "onResponse: " + response.b.getMassage());
                }
            }

            @Override
            public void a(Throwable e) {
                Log.e("VideoViewActivity", "onFailure: " + e.getMessage());
            }
        });
    }

    @OnClick({R.id.btnBack})
    public void onBtnBackClicked() {
        onBackPressed();
    }

    @OnClick({R.id.btnAddVideo})
    public void onBtnAddVideoClicked() {
        if (showInterstitialIfReady()) {
            if (AppConstants.isNetworkConnected(getApplicationContext())) {
                if (adapter.getVideoCount() > 0) {
                    int videoCount = adapter.getVideoCount();
                    int viewedCount = 0;
                    if (adapter.videoList != null && adapter.videoList.size() > 0) {
                        for (int i = 0; i < adapter.videoList.size(); i++) {
                            if (adapter.videoList.get(i).isView()) {
                                viewedCount++;
                            }
                        }
                    }
                    if (videoCount == viewedCount) {
                        addVideo(this, videoId, imageUrl, adapter.getVideoCount());
                        return;
                    }
                }
                Toast.makeText(VideoViewActivity.this, "Please Like All Video.", Toast.LENGTH_SHORT).show();
            } else {
                showNoInternetDialog();
            }
        }
    }

}
