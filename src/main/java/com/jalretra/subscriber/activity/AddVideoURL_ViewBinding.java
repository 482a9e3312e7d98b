/*
 * Connects AddVideoURL's bound fields and click handlers to the views of a given layout, and later
 * removes those links. The constructor looks up each required view, fails if it is missing or has
 * the wrong type, and stores it in the activity's fields. For the three clickable views it also
 * keeps the view and sets a listener that calls the matching handler. unbind can succeed only once
 * after construction; it clears the fields and listeners so the activity no longer holds the
 * views.
 */
package com.jalretra.subscriber.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretra.subscriber.view.CustomBoldTextView;
import com.jalretra.subscriber.view.CustomEditText;
import com.jalretra.subscriber.view.CustomSemiBoldTextView;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

public class AddVideoURL_ViewBinding implements Unbinder {
	private AddVideoURL target;

	/**
	 * Kept so unbind can remove the listeners after the target's fields have been set to null.
	 */
	private View btnBackView;
	private View btnPasteView;
	private View btnContinueView;

	public AddVideoURL_ViewBinding(final AddVideoURL target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
		target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
		btnBackView = view;
		// The debouncing listener ignores a click that follows another too quickly, so a double
		// tap runs the handler only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomSemiBoldTextView.class);
		target.etVideoURL = Utils.findRequiredViewAsType(source, R.id.etVideoURL, "field 'etVideoURL'", CustomEditText.class);
		view = Utils.findRequiredView(source, R.id.btnPaste, "field 'btnPaste' and method 'onBtnPasteClicked'");
		target.btnPaste = Utils.castView(view, R.id.btnPaste, "field 'btnPaste'", CustomTextView.class);
		btnPasteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnPasteClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onBtnContinueClicked'");
		target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", CustomTextView.class);
		btnContinueView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnContinueClicked();
			}
		});
		// Only the field is bound here; its click listener is set in AddVideoURL.onCreate.
		target.btnGetLinkHelp = Utils.findRequiredViewAsType(source, R.id.btnGetLinkHelp, "field 'btnGetLinkHelp'", CustomBoldTextView.class);
	}

	@Override
	public void unbind() {
		AddVideoURL target = this.target;
		// A second call throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnBack = null;
		target.txtTitle = null;
		target.etVideoURL = null;
		target.btnPaste = null;
		target.btnContinue = null;
		target.btnGetLinkHelp = null;

		// Listeners are removed through the saved views, because the target's fields were already
		// cleared above.
		btnBackView.setOnClickListener(null);
		btnBackView = null;
		btnPasteView.setOnClickListener(null);
		btnPasteView = null;
		btnContinueView.setOnClickListener(null);
		btnContinueView = null;
	}
}
