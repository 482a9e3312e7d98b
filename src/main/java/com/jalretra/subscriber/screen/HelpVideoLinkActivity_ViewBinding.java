/*
 * Connects HelpVideoLinkActivity's btnBack field and click handler to the view in its layout, and
 * unbind undoes both. The constructor finds the required view, casts it into the field and
 * installs a debounced listener that calls onViewClicked.
 */
package com.jalretra.subscriber.screen;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretra.subscriber.view.R;

public class HelpVideoLinkActivity_ViewBinding implements Unbinder {
    private HelpVideoLinkActivity target;

    private View sourceView;

    public HelpVideoLinkActivity_ViewBinding(HelpVideoLinkActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no btnBack, and the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // Kept so that unbind removes the listener from the same view.
        sourceView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HelpVideoLinkActivity target = this.target;
        // A second call finds target null and throws, so the bindings are cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;

        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
