/*
 * Connects the views of the VideoViewActivity layout to that activity's annotated fields and wires
 * the two buttons to their click handlers. The constructor fills everything from a root view;
 * unbind clears the fields and listeners. unbind is meant to run once per binding, and a second
 * call throws.
 */
package com.jalretra.subscriber.screen;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretra.subscriber.view.CustomButton;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

public class VideoViewActivity_ViewBinding implements Unbinder {
    private VideoViewActivity target;
    private View btnAddVideoView;
    private View btnBackView;

    public VideoViewActivity_ViewBinding(final VideoViewActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBtnBackClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // Kept so unbind can later remove its click listener.
        this.btnBackView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // finished being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBackClicked();
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnAddVideo, "field 'btnAddVideo' and method 'onBtnAddVideoClicked'");
        target.btnAddVideo = Utils.castView(view, R.id.btnAddVideo, "field 'btnAddVideo'", CustomButton.class);
        this.btnAddVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnAddVideoClicked();
            }
        });
    }

    /**
     * Clearing target first makes a second call fall through to the exception below.
     */
    public void unbind() {
        VideoViewActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.btnBack = null;
            target.txtTitle = null;
            target.recyclerView = null;
            target.btnAddVideo = null;
            // The listeners are removed so the views no longer call back into the activity.
            this.btnBackView.setOnClickListener(null);
            this.btnBackView = null;
            this.btnAddVideoView.setOnClickListener(null);
            this.btnAddVideoView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
