// Stand-in for AndroidSwipeLayout 1.2.0 (com.daimajia.swipe): an adapter names its rows' SwipeLayout id.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
