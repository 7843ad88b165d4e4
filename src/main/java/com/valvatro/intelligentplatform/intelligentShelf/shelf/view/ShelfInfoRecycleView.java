/*
 * A list of shelf display records. Each row shows a title, a date, a status badge, an action
 * button, an optional relaunch/withdraw link and a swipe-to-delete panel. At bind time, the row's
 * approval status and the current user role decide the button label, whether the link shows, and
 * whether swiping is allowed. These decisions are stored in view tags, which the click handlers
 * read back to pick a listener callback. MAdapter hands all swipe state to a
 * SwipeItemRecyclerMangerImpl, and swipeListener closes other rows when one opens.
 * onInterceptTouchEvent leaves mostly-horizontal moves to the row so swiping works inside the
 * scrolling list.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ApprovalProcessStatusHandle;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.LogUtils;

import java.util.List;

public class ShelfInfoRecycleView extends CustomRecycleView<ShelfDisplayBean> {
    /**
     * Receives the button, link and delete actions, while viewHandleListener receives whole-row
     * taps; either may be null, and then the matching taps are ignored.
     */
    private ShelfInfoRecycleViewListener shelfInfoRecycleViewListener;
    private ViewHandleListener viewHandleListener;
    /**
     * Pointer position recorded on ACTION_DOWN in onInterceptTouchEvent; each later ACTION_MOVE
     * measures its distance from here.
     */
    private float downX, downY;

    // nested class //////////////////////////////////////////////////////////////////////////////////////////

    public interface ShelfInfoRecycleViewListener {
        /**
         * Every callback gets the adapter position the row held when it was last bound.
         */
        void checkInfo(int position);

        void editInfo(int position);

        void relaunchInfo(int position);

        void withdrawInfo(int position);

        void deleteInfo(int position);
    }

    // init method ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public ShelfInfoRecycleView(Context context) {
        super(context);
    }

    public ShelfInfoRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfInfoRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // The base adapter is replaced with MAdapter; the casts to MAdapter in setValue and
        // swipeListener depend on this.
        adapter = new MAdapter();
        setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // The raw action is compared, so multi-pointer actions match no case and go straight to
        // the default handling.
        switch (action) {
            case MotionEvent.ACTION_UP:
                LogUtils.d("onInterceptTouchEvent", "ACTION_UP");
                break;
            case MotionEvent.ACTION_DOWN:
                LogUtils.d("onInterceptTouchEvent", "ACTION_DOWN x:" + ev.getX() + " y:" + ev.getY());
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Both distances are taken from the down point, so the ratio compares the
                // pointer's movement along x and y.
                float xDistance = ev.getX() - downX;
                float yDistance = ev.getY() - downY;
                // When the movement has dy == 0 or |dx / dy| > 1, interception is refused. For
                // example, dx = 300 and dy = 100 gives a ratio of 3, so the child keeps the gesture;
                // dx = 100 and dy = 300 falls through to the normal check.
                if (yDistance == 0 || Math.abs(xDistance / yDistance) > 1) {
                    return false;
                }
                LogUtils.d("onInterceptTouchEvent", "ACTION_MOVE x:" + xDistance + " y:" + yDistance);

                break;
        }
        // Down, up, vertical-leaning moves and any other action go to the normal RecyclerView
        // logic, which may take the gesture for scrolling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_shelf_display_info);
        // Rows fill the list width and size their height to their content.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }


    // set method ///////////////////////////////////////////////////////////////////////////////////////////////////

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    public void setShelfInfoRecycleViewListener(ShelfInfoRecycleViewListener shelfInfoRecycleViewListener) {
        this.shelfInfoRecycleViewListener = shelfInfoRecycleViewListener;
    }

    private class MAdapter extends CustomRecycleView<ShelfDisplayBean>.CustomAdapter implements SwipeItemMangerInterface, SwipeAdapterInterface {
        /**
         * Tracks which positions are open, finding each row's SwipeLayout by the id from
         * getSwipeLayoutResourceId.
         */
        private SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

        /**
         * Called from setValue on every bind, so the manager links the recycled row's SwipeLayout
         * to its current position.
         */
        public void bindView(View view, int position) {
            mItemManger.bindView(view, position);
        }

        /**
         * This and the interface methods below only pass through to mItemManger.
         */
        @Override
        public void openItem(int position) {
            mItemManger.openItem(position);
        }

        @Override
        public void closeItem(int position) {
            mItemManger.closeItem(position);
        }

        @Override
        public void closeAllExcept(SwipeLayout layout) {
            mItemManger.closeAllExcept(layout);
        }

        @Override
        public void closeAllItems() {
            mItemManger.closeAllItems();
        }

        @Override
        public List<Integer> getOpenItems() {
            return mItemManger.getOpenItems();
        }

        @Override
        public List<SwipeLayout> getOpenLayouts() {
            return mItemManger.getOpenLayouts();
        }

        @Override
        public void removeShownLayouts(SwipeLayout layout) {
            mItemManger.removeShownLayouts(layout);
        }

        @Override
        public boolean isOpen(int position) {
            return mItemManger.isOpen(position);
        }

        @Override
        public Attributes.Mode getMode() {
            return mItemManger.getMode();
        }

        @Override
        public void setMode(Attributes.Mode mode) {
            mItemManger.setMode(mode);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // The same id for every position; it must match the SwipeLayout in
            // item_shelf_display_info.
            return R.id.swipeLayout;
        }
    }

    /**
     * Only onOpen acts: when a row is fully opened, every other open row is closed. The other
     * callbacks are left empty.
     */
    private SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {

        }

        @Override
        public void onOpen(SwipeLayout layout) {
            ((MAdapter) adapter).closeAllExcept(layout);
        }

        @Override
        public void onStartClose(SwipeLayout layout) {

        }

        @Override
        public void onClose(SwipeLayout layout) {

        }

        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

        }
    };

    public class MViewHolder extends CustomViewHolder {
        /**
         * Saved in setValue and read by the button, link and delete handlers, so they act on the
         * position from the latest bind.
         */
        private int position;
        SwipeLayout swipeLayout;
        TextView tvw_status, tvw_control, tvw_date, tvw_relaunch, tvw_title;

        /**
         * Resolved once per holder in bindView instead of on every setValue.
         */
        Drawable shape_bg_ffedca_round, shape_bg_d6ebfe_round, shape_bg_ffdcdb_round, shape_bg_efefef_round,
                shape_bg_cc2821_radius_3, shape_line_cc2821_radius_3;
        int cl_f07320, cl_2078f0, cl_cc2821, cl_999999, cl_white;

        public MViewHolder(View itemView) {
            super(itemView);
            // Runs in the constructor, so all views and colors are ready before the first
            // setValue.
            bindView();
        }

        private void bindView() {
            shape_bg_ffedca_round = ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_ffedca_round);
            shape_bg_d6ebfe_round = ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_d6ebfe_round);
            shape_bg_ffdcdb_round = ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_ffdcdb_round);
            shape_bg_efefef_round = ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_efefef_round);
            shape_bg_cc2821_radius_3 = ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_cc2821_radius_3);
            shape_line_cc2821_radius_3 = ContextCompat.getDrawable(getContext(), R.drawable.shape_line_cc2821_radius_3);

            cl_f07320 = ContextCompat.getColor(getContext(), R.color.cl_f07320);
            cl_2078f0 = ContextCompat.getColor(getContext(), R.color.cl_2078f0);
            cl_cc2821 = ContextCompat.getColor(getContext(), R.color.cl_cc2821);
            cl_999999 = ContextCompat.getColor(getContext(), R.color.cl_999999);
            cl_white = ContextCompat.getColor(getContext(), R.color.white);

            swipeLayout = itemView.findViewById(R.id.swipeLayout);
            tvw_title = itemView.findViewById(R.id.tvw_title);
            tvw_status = itemView.findViewById(R.id.tvw_status);
            tvw_control = itemView.findViewById(R.id.tvw_control);
            tvw_date = itemView.findViewById(R.id.tvw_date);
            tvw_relaunch = itemView.findViewById(R.id.tvw_relaunch);
            itemView.findViewById(R.id.tvw_control).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvw_control_onClick();
                }
            });
            itemView.findViewById(R.id.tvw_relaunch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvw_relaunch_onClick(view);
                }
            });
            itemView.findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnDelete_onClick();
                }
            });
        }

        @Override
        public void setValue(int position) {
            ((MAdapter) adapter).bindView(itemView, position);
            this.position = position;
            // A new listener is set on each bind, capturing this bind's position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
            ShelfDisplayBean bean = dataList.get(position);

            tvw_title.setText(bean.getTitle());
            tvw_date.setText(bean.getActionDate());

            // With no user role, only title and date are updated. The status badge, button, link
            // and swipe setting then keep whatever state an earlier bind of this recycled holder
            // left.
            if (ConfigComponent.getInstance().getUserRole() == null) {
                return;
            }

            int approvalStatus = bean.getApprovalStatus();
            // A fresh handle per bind, which sets tvw_status for the given approval status.
            ApprovalProcessStatusHandle handle =
                    new ApprovalProcessStatusHandle(itemView);
            handle.initViewStatus(tvw_status, approvalStatus);


            initViewControl(approvalStatus);
            initViewRelaunch(approvalStatus);
            initItemViewDelete(approvalStatus);

        }

        // 初始化操作 /////////////////////////////////////////////////////////////////////////////////////////////

        private void initViewControl(int approvalStatus) {
            // Type 0 shows "编辑", 1 shows "查看" and 2 shows "审批"; roles not checked below keep 1.
            // For example: SHOP_MANAGER with status 2 gives 0; AREA_MANAGER with status 1 gives 2;
            // PRODUCT_OPERATION_SPECIALIST with status 1 gives 1.
            int type = 1;

            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            if (userRole == UserRoleEnum.SHOP_MANAGER) {

                switch (approvalStatus) {
                    case 0:
                    case 4:
                    case 2:
                    case 6:
                        type = 0;
                        break;
                    default:
                        type = 1;
                }
            } else if (userRole == UserRoleEnum.OTHER || userRole == UserRoleEnum.AREA_MANAGER || userRole == UserRoleEnum.BIG_AREA_MANAGER) {

                switch (approvalStatus) {
                    case 1:
                        type = 2; // shenpi
                        break;
                    default:
                        type = 1;

                }
            } else if (userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST) {

                switch (approvalStatus) {
                    case 3:
                        type = 2; //  shenpi
                        break;
                    default:
                        type = 1;
                }
            }

            // Stored as an Integer for tvw_control_onClick. There only 0 leads to editInfo, so
            // type 2 ("审批") and type 1 both lead to checkInfo.
            tvw_control.setTag(type);
            if (type == 0) {
                tvw_control.setText("编辑");
                tvw_control.setTextColor(cl_white);
                tvw_control.setBackground(shape_bg_cc2821_radius_3);

            } else if (type == 1) {
                tvw_control.setText("查看");
                tvw_control.setTextColor(cl_cc2821);
                tvw_control.setBackground(shape_line_cc2821_radius_3);

            } else if (type == 2) {
                tvw_control.setText("审批");
                tvw_control.setTextColor(cl_cc2821);
                tvw_control.setBackground(shape_line_cc2821_radius_3);

            }

        }

        private void initViewRelaunch(int approvalStatus) {
            // Hidden first, so a recycled row that showed the link for another record does not
            // keep it. Only SHOP_MANAGER can see it: status 5 gives the relaunch tag; status 1 or
            // 3 gives the withdraw tag.
            tvw_relaunch.setVisibility(View.GONE);
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            if (userRole == UserRoleEnum.SHOP_MANAGER) {
                if (approvalStatus == 5) {
                    tvw_relaunch.setTag("relaunch");
                    tvw_relaunch.setText("复制流程");

                    tvw_relaunch.setVisibility(View.VISIBLE);
                } else if (approvalStatus == 1 || approvalStatus == 3) {
                    tvw_relaunch.setVisibility(View.VISIBLE);
                    tvw_relaunch.setTag("withdraw");
                    tvw_relaunch.setText("撤回流程");

                }
            }
        }

        private void initItemViewDelete(int approvalStatus) {
            // Swiping is turned off first, for the same reason. It is turned back on only for
            // SHOP_MANAGER with status 0, 4, 2 or 6, the same statuses that give the edit button.
            swipeLayout.setSwipeEnabled(false);
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            if (userRole == UserRoleEnum.SHOP_MANAGER) {
                switch (approvalStatus) {
                    case 0:
                    case 4:
                    case 2:
                    case 6:
                        swipeLayout.setSwipeEnabled(true);
                        swipeLayout.addSwipeListener(swipeListener);
                        break;
                    default:
                }
            }
        }


        // custom event /////////////////////////////////////////////////////////////////////////////////////////////

        public void tvw_control_onClick() {
            if (shelfInfoRecycleViewListener != null) {
                // Tag is set in initViewControl during binding; a row bound without a user role
                // has no tag and is treated as a view request.
                Object type = tvw_control.getTag();
                if (type != null && (int) type == 0) {
                    shelfInfoRecycleViewListener.editInfo(position);
                } else {
                    shelfInfoRecycleViewListener.checkInfo(position);
                }
            }
        }

        public void tvw_relaunch_onClick(View view) {
            if (shelfInfoRecycleViewListener != null) {
                // The tag is set only as one of two strings in initViewRelaunch. A null or other
                // tag matches neither branch, so nothing is called.
                String tag = (String) view.getTag();
                if ("relaunch".equals(tag)) {
                    shelfInfoRecycleViewListener.relaunchInfo(position);
                } else if ("withdraw".equals(tag)) {
                    shelfInfoRecycleViewListener.withdrawInfo(position);
                }
            }
        }


        public void btnDelete_onClick() {
            if (shelfInfoRecycleViewListener != null) {
                // The row is closed before the delete callback, so it is not left swiped open if
                // the list changes as a result.
                swipeLayout.close();
                shelfInfoRecycleViewListener.deleteInfo(position);
            }
        }
    }
}
