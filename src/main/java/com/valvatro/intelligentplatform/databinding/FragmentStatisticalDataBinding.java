/*
 * Binds the statistical data screen, giving callers typed handles to its filter layout, its paired
 * horizontal scroll views, its two lists and its labels. Inflation never attaches through the
 * inflater; it adds the root to the parent afterwards only when asked and then passes it to bind.
 * bind resolves all seven children in declaration order and builds the object only when every one
 * is present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * id it could not find.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalDataRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalLeftRecycleView;
import com.valvatro.intelligentplatform.view.FilterLayout;
import com.valvatro.intelligentplatform.view.ScrollListenerHorizontalScrollView;

public final class FragmentStatisticalDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FilterLayout displayGoodsShelvesFilterLayout;

    /**
     * hsvwHeader and hsvwRightList share one type, so the layout ids, not the type, decide which
     * scroll view ends up in which field.
     */
    @NonNull
    public final ScrollListenerHorizontalScrollView hsvwHeader;

    @NonNull
    public final ScrollListenerHorizontalScrollView hsvwRightList;

    @NonNull
    public final StatisticalLeftRecycleView rcvLeftList;

    @NonNull
    public final StatisticalDataRecycleView rcvList;

    @NonNull
    public final TextView tvDisplayImage;

    @NonNull
    public final TextView tvwDisplayClass;

    private FragmentStatisticalDataBinding(@NonNull ConstraintLayout rootView, @NonNull FilterLayout displayGoodsShelvesFilterLayout, @NonNull ScrollListenerHorizontalScrollView hsvwHeader, @NonNull ScrollListenerHorizontalScrollView hsvwRightList, @NonNull StatisticalLeftRecycleView rcvLeftList, @NonNull StatisticalDataRecycleView rcvList, @NonNull TextView tvDisplayImage, @NonNull TextView tvwDisplayClass) {
        this.rootView = rootView;
        this.displayGoodsShelvesFilterLayout = displayGoodsShelvesFilterLayout;
        this.hsvwHeader = hsvwHeader;
        this.hsvwRightList = hsvwRightList;
        this.rcvLeftList = rcvLeftList;
        this.rcvList = rcvList;
        this.tvDisplayImage = tvDisplayImage;
        this.tvwDisplayClass = tvwDisplayClass;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStatisticalDataBinding inflate(@NonNull LayoutInflater inflater) {
        // This convenience form has no parent and does not attach, so the root comes back detached
        // and the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStatisticalDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout's own root rather than the
        // parent. bind relies on this because it casts that view to ConstraintLayout and searches
        // beneath it.
        View root = inflater.inflate(R.layout.fragment_statistical_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStatisticalDataBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and the first null stops the sequence, so a layout missing
        // several views reports only the earliest one, e.g. hsvw_header before rcv_list.
        missingId: {
            id = R.id.display_goods_shelves_filter_layout;
            FilterLayout displayGoodsShelvesFilterLayout = rootView.findViewById(id);
            if (displayGoodsShelvesFilterLayout == null) {
                break missingId;
            }

            id = R.id.hsvw_header;
            ScrollListenerHorizontalScrollView hsvwHeader = rootView.findViewById(id);
            if (hsvwHeader == null) {
                break missingId;
            }

            id = R.id.hsvw_right_list;
            // findViewById returns the first match in the subtree, so each id must be unique in
            // the layout for each field to receive the intended view.
            ScrollListenerHorizontalScrollView hsvwRightList = rootView.findViewById(id);
            if (hsvwRightList == null) {
                break missingId;
            }

            id = R.id.rcv_left_list;
            StatisticalLeftRecycleView rcvLeftList = rootView.findViewById(id);
            if (rcvLeftList == null) {
                break missingId;
            }

            id = R.id.rcv_list;
            StatisticalDataRecycleView rcvList = rootView.findViewById(id);
            if (rcvList == null) {
                break missingId;
            }

            id = R.id.tv_display_image;
            TextView tvDisplayImage = rootView.findViewById(id);
            if (tvDisplayImage == null) {
                break missingId;
            }

            id = R.id.tvw_display_class;
            TextView tvwDisplayClass = rootView.findViewById(id);
            if (tvwDisplayClass == null) {
                break missingId;
            }

            return new FragmentStatisticalDataBinding((ConstraintLayout) rootView,
                    displayGoodsShelvesFilterLayout, hsvwHeader, hsvwRightList, rcvLeftList, rcvList,
                    tvDisplayImage, tvwDisplayClass);
        }
        // id is always assigned here because every break follows an assignment; the message
        // carries the resource name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
