/*
 * Binds UserModel video rows into a RecyclerView, each with a thumbnail and an action button
 * labelled "View Video" or "Like Video". The constructor's type string picks the label by
 * comparison with AppConstants.viewType. A tap with a network connection passes the row's videoid
 * and linktouserid to subscribeService and marks a shallow copy of the list as viewed. After 2.5
 * seconds it swaps the copy into videos and redraws all rows.
 */
package com.jalretra.subscriber.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalretra.subscriber.model.UserModel;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.utils.PrefsHelper;
import com.jalretra.subscriber.utils.ResultCallback;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

import java.util.ArrayList;

public final class VideoViewAdapter extends RecyclerView.Adapter {
    /**
     * Public so the host can fill it. getItemCount reads its size with no null guard, while
     * getVideoCount treats null as 0.
     */
    public ArrayList<UserModel> videos = new ArrayList<>();
    Activity activity;
    /**
     * Compared with equals on every bind, so a null type passed to the constructor throws when the
     * first row binds.
     */
    private String actionType;
    private PrefsHelper prefManager;
    /**
     * Must be set by the host before any button is tapped.
     */
    public ResultCallback subscribeService;

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an item's id changes when the list order changes.
        return position;
    }

    public VideoViewAdapter(Activity activity, String type) {
        this.activity = activity;
        this.actionType = type;
        this.prefManager = new PrefsHelper(activity);
    }

    public final int getVideoCount() {
        if (this.videos == null || this.videos.size() <= 0) {
            return 0;
        }
        return this.videos.size();
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SaveVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viddeoview_list, parent, false));
    }

    /**
     * Its fields stay package-private because the generated binding class assigns them directly.
     * ButterKnife.bind in the constructor fills both from the row view.
     */
    static class SaveVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnLikeVideo)
        CustomTextView btnLikeVideo;
        @BindView(R.id.imgVideoThumb)
        ImageView imgVideoThumb;

        SaveVideoHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SaveVideoHolder holder = (SaveVideoHolder) viewHolder;
        // fitCenter scales the thumbnail to fit inside the image view without cropping.
        Glide.with(this.activity).load(this.videos.get(position).getImage()).fitCenter().into(holder.imgVideoThumb);
        // Any type other than AppConstants.viewType, including an unrelated string, falls through
        // to the "Like Video" label.
        if (this.actionType.equals(AppConstants.viewType)) {
            holder.btnLikeVideo.setText("View Video");
        } else {
            holder.btnLikeVideo.setText("Like Video");
        }
        holder.btnLikeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppConstants.isNetworkConnected(VideoViewAdapter.this.activity)) {
                    // A shallow copy: setView on the next line changes the shared UserModel at
                    // once, and only the swap of the list object is delayed.
                    final ArrayList<UserModel> list = new ArrayList<>(VideoViewAdapter.this.videos);
                    list.get(position).setView(true);
                    // The callback gets the video id first and the linked user id second.
                    VideoViewAdapter.this.subscribeService.onResult(VideoViewAdapter.this.videos.get(position).getVideoid(), VideoViewAdapter.this.videos.get(position).getLinktouserid());
                    // Swap in the updated list after a short delay and refresh the rows
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            VideoViewAdapter.this.videos = new ArrayList<>(list);
                            VideoViewAdapter.this.notifyDataSetChanged();
                        }
                    }, 2500);
                    return;
                }
                Toast.makeText(VideoViewAdapter.this.activity, "No Internet Connected.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
