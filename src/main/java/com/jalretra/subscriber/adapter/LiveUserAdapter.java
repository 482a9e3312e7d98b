/*
 * Binds a list of UserModel rows into a RecyclerView, showing each user's circle-cropped image and
 * name, and turns a tap on a row's follow area into a subscribe request. The host screen fills the
 * public users list and sets subscribeService before any row is tapped. A tap hands the row's
 * userid and uuid to that callback, marks a copy of the list as subscribed, and 2.5 seconds later
 * swaps the copy into users and redraws every row. With no network, or without the
 * com.google.android.youtube package installed, the tap only shows a toast.
 */
package com.jalretra.subscriber.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalretra.subscriber.model.UserModel;
import com.jalretra.subscriber.utils.AppConstants;
import com.jalretra.subscriber.utils.PrefsHelper;
import com.jalretra.subscriber.utils.ResultCallback;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

import java.util.ArrayList;

public final class LiveUserAdapter extends RecyclerView.Adapter {
    Activity activity;
    /**
     * Built from the activity in the constructor; no method shown here reads it.
     */
    public PrefsHelper prefManager;
    /**
     * Receives each subscribe tap; it must be assigned before a row is tapped, or the click
     * handler dereferences null.
     */
    public ResultCallback subscribeService;
    /**
     * Public so the host can replace the whole list; every row lookup below indexes straight into
     * it.
     */
    public ArrayList<UserModel> users = new ArrayList<>();

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever the list order changes.
        return position;
    }

    public LiveUserAdapter(Activity activity) {
        this.activity = activity;
        this.prefManager = new PrefsHelper(activity);
    }

    @Override
    public final int getItemCount() {
        // Returns the list size, or 0 when the list is empty.
        if (this.users.size() > 0 && this.users != null && this.users.size() > 0) {
            return this.users.size();
        }
        return 0;
    }

    public final int getUserCount() {
        // Guards against a null list as well as an empty one and returns 0 for both.
        if (this.users == null || this.users.size() <= 0) {
            return 0;
        }
        return this.users.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_user_list, parent, false));
    }

    /**
     * Looks up every row view once per holder. Only thumbImage, nameText and followLayout are
     * filled or wired in onBindViewHolder here.
     */
    static final class UserViewHolder extends RecyclerView.ViewHolder {
        private ImageView completeImage;
        private CustomTextView followButton;
        private LinearLayout followLayout;
        private CustomTextView followerText;
        private CustomTextView followingText;
        private CustomTextView likesText;
        private CustomTextView nameText;
        private ImageView thumbImage;
        private LinearLayout verifyAccountLayout;
        private CustomTextView userNameText;
        private CustomTextView videoText;

        UserViewHolder(View itemView) {
            super(itemView);

            this.thumbImage = itemView.findViewById(R.id.imgThumb);
            this.verifyAccountLayout = itemView.findViewById(R.id.layVerifyAccount);
            this.nameText = itemView.findViewById(R.id.txtName);
            this.userNameText = itemView.findViewById(R.id.txtUserName);
            this.followLayout = itemView.findViewById(R.id.layFollow);
            this.completeImage = itemView.findViewById(R.id.imgComplate);
            this.followButton = itemView.findViewById(R.id.btnFollow);
            this.followerText = itemView.findViewById(R.id.txtFollower);
            this.followingText = itemView.findViewById(R.id.txtFollowing);
            this.likesText = itemView.findViewById(R.id.txtLikes);
            this.videoText = itemView.findViewById(R.id.txtVideo);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        UserViewHolder holder = (UserViewHolder) viewHolder;
        // Glide ties the load to the activity's lifecycle and crops the image to a circle before
        // placing it in the thumbnail.
        Glide.with(this.activity).load(this.users.get(position).getImage()).apply(RequestOptions.circleCropTransform()).into(holder.thumbImage);
        holder.nameText.setText(this.users.get(position).getName());
        // The listener captures the position from bind time and uses that index when the tap
        // happens.
        holder.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AppConstants.isNetworkConnected(LiveUserAdapter.this.activity)) {
                    if (AppConstants.isAppInstalled(LiveUserAdapter.this.activity, "com.google.android.youtube")) {
                        // The copy is shallow and holds the same UserModel objects, so
                        // setSubscribe on the next line also marks the element in users at once.
                        // Only the swap of the list object waits for the delay.
                        final ArrayList<UserModel> list = new ArrayList<>(LiveUserAdapter.this.users);
                        list.get(position).setSubscribe(true);
                        // The callback gets the userid and uuid read from users, not from the
                        // copy. Both lists point at the same element.
                        LiveUserAdapter.this.subscribeService.onResult(LiveUserAdapter.this.users.get(position).getUserid(), LiveUserAdapter.this.users.get(position).getUuid());
                        // Swap in the updated list after a short delay and refresh the rows
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // A fresh ArrayList replaces users, so any earlier reference to
                                // the old list stays unchanged.
                                LiveUserAdapter.this.users = new ArrayList<>(list);
                                LiveUserAdapter.this.notifyDataSetChanged();
                            }
                        }, 2500);
                        return;
                    }
                    Toast.makeText(LiveUserAdapter.this.activity, "Please install Youtube application", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(LiveUserAdapter.this.activity, "No Internet Connected.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
