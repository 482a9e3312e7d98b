/*
 * Binds SaveVideoHolder's two view fields to views found by id in the row, and unbind later clears
 * them. ButterKnife's findRequiredViewAsType throws IllegalStateException if a view is missing or
 * has the wrong type, using the quoted field name in its message. unbind may run once: it nulls
 * target first, so a second call hits the guard and throws.
 */
package com.jalretra.subscriber.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

public class VideoViewAdapter$SaveVideoHolder_ViewBinding implements Unbinder {
    private VideoViewAdapter.SaveVideoHolder target;

    public VideoViewAdapter$SaveVideoHolder_ViewBinding(VideoViewAdapter.SaveVideoHolder target, View source) {
        this.target = target;
        target.imgVideoThumb = Utils.findRequiredViewAsType(source, R.id.imgVideoThumb, "field 'imgVideoThumb'", ImageView.class);
        target.btnLikeVideo = Utils.findRequiredViewAsType(source, R.id.btnLikeVideo, "field 'btnLikeVideo'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        VideoViewAdapter.SaveVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVideoThumb = null;
        target.btnLikeVideo = null;
    }
}
