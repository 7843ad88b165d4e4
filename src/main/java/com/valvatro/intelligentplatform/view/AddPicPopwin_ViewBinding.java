/*
 * Routes taps on the cancel, choose-photo and take-photo views inside an AddPicPopwin to its
 * matching handler methods. No fields on the popup are set; the three looked-up views are kept
 * here only so unbind can detach their listeners. The one-argument constructor passes the popup
 * itself as the source, so the ids must be among its own child views.
 */
package com.valvatro.intelligentplatform.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class AddPicPopwin_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind to mark the binding as cleared.
     */
    private AddPicPopwin target;

    /**
     * The three tapped views are stored because the popup holds no fields for them, and unbind
     * needs them to remove the listeners.
     */
    private View view7f080504;
    private View view7f080506;
    private View view7f080557;

    public AddPicPopwin_ViewBinding(AddPicPopwin target) {
        // The popup is passed as both target and source, which compiles only because AddPicPopwin
        // is itself a View.
        this(target, target);
    }

    public AddPicPopwin_ViewBinding(final AddPicPopwin target, View source) {
        this.target = target;

        // A missing id throws here, with a message naming the handler method that needed the view.
        view7f080504 = Utils.findRequiredView(source, R.id.tvw_cancel, "method 'tvw_cancel_onClick'");
        view7f080504.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_cancel_onClick();
            }
        });
        view7f080506 = Utils.findRequiredView(source, R.id.tvw_choose_photo, "method 'tvw_choose_photo_onClick'");
        view7f080506.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_choose_photo_onClick();
            }
        });
        view7f080557 = Utils.findRequiredView(source, R.id.tvw_take_photo, "method 'tvw_take_photo_onClick'");
        view7f080557.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_take_photo_onClick();
            }
        });
    }

    @Override
    public void unbind() {

        AddPicPopwin target = this.target;
        // A second call throws instead of touching views whose references were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        {
            // Each anonymous listener captures the popup, so detaching it releases that reference.
            view7f080504.setOnClickListener(null);
            view7f080504 = null;
            view7f080506.setOnClickListener(null);
            view7f080506 = null;
            view7f080557.setOnClickListener(null);
            view7f080557 = null;

        }
    }

}
