/*
 * Supplies rows for an AdapterView from a list of OfferModel. Each row shows a logo, name, rating
 * and a "Get free N Subscribers" line that fades in and out without end. setOffers copies the
 * given list and triggers a redraw, and getView reads rows from that copy by position. Tapping a
 * row starts OfferDetails and passes only the row index as the "POSITION" extra, not the offer
 * itself.
 */
package com.jalretra.subscriber.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalretra.subscriber.activity.OfferDetails;
import com.jalretra.subscriber.model.OfferModel;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

import java.util.ArrayList;

public final class OfferListAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<OfferModel> offers = new ArrayList<>();
    private LayoutInflater inflater;

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public OfferListAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed Long from getItemId, which is the position, not the OfferModel at that
        // position.
        return getItemId(position);
    }

    @Override
    public final int getCount() {
        return this.offers.size();
    }

    public final void setOffers(ArrayList<OfferModel> offerslist) {
        // Copying the list means later edits to the caller's list stay hidden until setOffers is
        // called again. A null argument makes the ArrayList constructor throw
        // NullPointerException.
        this.offers = new ArrayList<>(offerslist);
        notifyDataSetChanged();
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        convertView = this.inflater.inflate(R.layout.offerlistrow, null);
        ImageView thumbImage = convertView.findViewById(R.id.imgThumb);
        CustomTextView nameText = convertView.findViewById(R.id.txtName);
        CustomTextView ratingText = convertView.findViewById(R.id.txtRating);
        CustomTextView followerText = convertView.findViewById(R.id.txtFollower);
        Glide.with(this.activity).load(this.offers.get(position).getAppLogo()).fitCenter().into(thumbImage);
        nameText.setText(this.offers.get(position).getAppName());
        ratingText.setText(this.offers.get(position).getRating());
        // A follower value of 500 gives the text "Get free 500 Subscribers".
        followerText.setText("Get free " + this.offers.get(position).getFollower() + " Subscribers");
        // Endless fade in/out of the reward text
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(400);
        // Each cycle waits 400 ms and then fades alpha from 0 to 1 over 400 ms. REVERSE runs the
        // next cycle from 1 back to 0, and INFINITE keeps it going for as long as the view
        // animates.
        anim.setStartOffset(400);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        followerText.startAnimation(anim);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(OfferListAdapter.this.activity, OfferDetails.class);
                // The receiving screen gets only this index, so it must resolve the offer from a
                // list in the same order.
                intent.putExtra("POSITION", position);
                OfferListAdapter.this.activity.startActivity(intent);
            }
        });
        return convertView;
    }
}
