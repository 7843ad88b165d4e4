/*
 * Exposes the views of the fragment_transmit layout as public final fields: a RecyclerView, the
 * app's CommonEditTextView and CommonTextView, two Space views and three plain Views. inflate
 * creates the tree and hands its root to bind, which checks every id in order and throws on the
 * first one absent.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonEditTextView;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

public final class FragmentTransmitBinding implements ViewBinding {
    /**
     * The root given to bind, returned as-is by getRoot.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView rv;

    /**
     * bind casts the view with id search_view to CommonEditTextView, so it must be that class or a
     * subclass.
     */
    public final CommonEditTextView searchView;

    /**
     * Space views take room without drawing; both are still required, so removing either from the
     * XML makes bind throw.
     */
    public final Space spaceConfirmTop;

    public final Space spaceSearchBottom;

    public final CommonTextView tvConfirm;

    public final View viewBottomBg;

    public final View viewLine;

    public final View viewSearchBg;

    /**
     * Only bind calls this, once all eight child views are found.
     */
    private FragmentTransmitBinding(ConstraintLayout rootView, RecyclerView rv,
            CommonEditTextView searchView, Space spaceConfirmTop, Space spaceSearchBottom,
            CommonTextView tvConfirm, View viewBottomBg, View viewLine, View viewSearchBg) {
        this.rootView = rootView;
        this.rv = rv;
        this.searchView = searchView;
        this.spaceConfirmTop = spaceConfirmTop;
        this.spaceSearchBottom = spaceSearchBottom;
        this.tvConfirm = tvConfirm;
        this.viewBottomBg = viewBottomBg;
        this.viewLine = viewLine;
        this.viewSearchBg = viewSearchBg;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentTransmitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static FragmentTransmitBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the root, not parent, is returned; a true flag is
        // then honoured by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_transmit, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentTransmitBinding bind(View rootView) {
        // id tracks the current lookup; e.g. if rv exists but search_view does not, id is
        // R.id.search_view when the chain stops.
        int id = R.id.rv;
        RecyclerView rv = (RecyclerView)rootView.findViewById(R.id.rv);
        if (rv != null) {
            id = R.id.search_view;
            CommonEditTextView searchView = (CommonEditTextView)rootView.findViewById(R.id.search_view);
            if (searchView != null) {
                id = R.id.space_confirm_top;
                Space spaceConfirmTop = (Space)rootView.findViewById(R.id.space_confirm_top);
                if (spaceConfirmTop != null) {
                    id = R.id.space_search_bottom;
                    Space spaceSearchBottom = (Space)rootView.findViewById(R.id.space_search_bottom);
                    if (spaceSearchBottom != null) {
                        id = R.id.tv_confirm;
                        CommonTextView tvConfirm = (CommonTextView)rootView.findViewById(R.id.tv_confirm);
                        if (tvConfirm != null) {
                            id = R.id.view_bottom_bg;
                            View viewBottomBg = rootView.findViewById(R.id.view_bottom_bg);
                            if (viewBottomBg != null) {
                                id = R.id.view_line;
                                View viewLine = rootView.findViewById(R.id.view_line);
                                if (viewLine != null) {
                                    id = R.id.view_search_bg;
                                    View viewSearchBg = rootView.findViewById(R.id.view_search_bg);
                                    // Reached only after all lookups succeed; rootView must be a
                                    // ConstraintLayout for the constructor's cast.
                                    if (viewSearchBg != null)
                                        return new FragmentTransmitBinding((ConstraintLayout)rootView, rv, searchView, spaceConfirmTop, spaceSearchBottom, tvConfirm, viewBottomBg, viewLine, viewSearchBg);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the remembered int into a package:id/entry name; only the first missing view is
        // reported, since later lookups never ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
