package com.jalretra.subscriber.screen;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.jalretra.subscriber.view.R;

/**
 * Binds btnBack and routes its clicks to onViewClicked. sourceView keeps the view that holds the
 * listener.
 */
public class HelpVideoLinkActivity_ViewBinding implements Unbinder {
    private HelpVideoLinkActivity target;

    private View sourceView;

    public HelpVideoLinkActivity_ViewBinding(HelpVideoLinkActivity target, View source) {
        this.target = target;

        View view;
        // Looks up R.id.btnBack and requires an ImageView. The quoted strings name the field and
        // method in lookup errors.
        view = b_2.a(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = b_2.b(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        sourceView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public final void a() {
                target.onViewClicked();
            }
        });
    }
}
