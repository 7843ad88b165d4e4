// Stand-in for AndroidSwipeLayout 1.2.0 (com.daimajia.swipe): keeps which rows of a RecyclerView
// adapter are swiped open, so a rebound row shows its state and, in Single mode, one row at a time.
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SwipeItemRecyclerMangerImpl implements SwipeItemMangerInterface {
    private final RecyclerView.Adapter<?> adapter;
    private final Set<Integer> openPositions = new LinkedHashSet<>();
    private final Map<SwipeLayout, Integer> shownLayouts = new HashMap<>();
    private Attributes.Mode mode = Attributes.Mode.Single;
    private boolean binding;

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Ties the row's SwipeLayout to position and shows it open or closed as recorded. */
    public void bindView(View view, int position) {
        int id = ((SwipeAdapterInterface) adapter).getSwipeLayoutResourceId(position);
        View found = view.findViewById(id);
        SwipeLayout layout = found instanceof SwipeLayout ? (SwipeLayout) found : view instanceof SwipeLayout ? (SwipeLayout) view : null;
        if (layout == null) throw new IllegalStateException("No SwipeLayout in the row");
        if (!shownLayouts.containsKey(layout)) {
            layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout l) {
                    if (!binding && mode == Attributes.Mode.Single) closeAllExcept(l);
                }

                @Override
                public void onOpen(SwipeLayout l) {
                    Integer p = shownLayouts.get(l);
                    if (binding || p == null) return;
                    if (mode == Attributes.Mode.Single) openPositions.clear();
                    openPositions.add(p);
                }

                @Override
                public void onStartClose(SwipeLayout l) {
                }

                @Override
                public void onClose(SwipeLayout l) {
                    Integer p = shownLayouts.get(l);
                    if (!binding && p != null) openPositions.remove(p);
                }

                @Override
                public void onUpdate(SwipeLayout l, int leftOffset, int topOffset) {
                }

                @Override
                public void onHandRelease(SwipeLayout l, float xvel, float yvel) {
                }
            });
        }
        shownLayouts.put(layout, position);
        binding = true;
        if (openPositions.contains(position)) layout.open(false);
        else layout.close(false);
        binding = false;
    }

    @Override
    public void openItem(int position) {
        if (mode == Attributes.Mode.Single) {
            for (Integer p : new ArrayList<>(openPositions)) if (p != position) closeItem(p);
        }
        openPositions.add(position);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void closeItem(int position) {
        openPositions.remove(position);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout l : new ArrayList<>(shownLayouts.keySet())) if (l != layout) l.close();
        Integer kept = shownLayouts.get(layout);
        openPositions.clear();
        if (kept != null) openPositions.add(kept);
    }

    @Override
    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout l : new ArrayList<>(shownLayouts.keySet())) l.close();
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(openPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> open = new ArrayList<>();
        for (Map.Entry<SwipeLayout, Integer> e : shownLayouts.entrySet()) if (openPositions.contains(e.getValue())) open.add(e.getKey());
        return open;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        shownLayouts.clear();
    }
}
