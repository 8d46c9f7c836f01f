/* Stand-in for the swipe-menu RecyclerView library (not served by any registry): only the members this app calls, written from its callers. */
package com.umeng.myrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView whose rows carry a menu of buttons on their right. The adapter given to
 * {@link #setAdapter} is wrapped: each of its item views is put in a row together with the buttons
 * that the {@link SwipeMenuCreator} adds to the right menu. The buttons sit just past the row's
 * right edge; swiping the row left slides them in. Tapping a button calls the
 * {@link SwipeMenuItemClickListener}, tapping the row calls the {@link SwipeItemClickListener}.
 * Buttons added to the left menu are not shown.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    static final int LEFT_DIRECTION = 1;
    static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeItemClickListener itemClickListener;
    private MenuAdapter menuAdapter;
    SwipeRow openRow;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** May be set before or after the adapter; rows pick up the new creator when next bound. */
    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (menuAdapter != null) {
            menuAdapter.release();
        }
        openRow = null;
        menuAdapter = adapter == null ? null : new MenuAdapter(adapter);
        super.setAdapter(menuAdapter);
    }

    void onMenuClick(SwipeRow row, int direction, int index) {
        if (menuItemClickListener != null) {
            menuItemClickListener.onItemClick(
                    new SwipeMenuBridge(row, direction, row.holder.getAdapterPosition(), index));
        }
    }

    void onRowClick(SwipeRow row) {
        if (row.isOpen()) {
            row.close();
            return;
        }
        int position = row.holder.getAdapterPosition();
        if (itemClickListener != null && position != NO_POSITION) {
            itemClickListener.onItemClick(row.content, position);
        }
    }

    /** Holder of one wrapped row: the app adapter's own holder plus the row around its view. */
    static final class MenuHolder extends ViewHolder {
        final ViewHolder inner;
        final SwipeRow row;

        MenuHolder(SwipeRow row, ViewHolder inner) {
            super(row);
            this.row = row;
            this.inner = inner;
            row.holder = this;
        }
    }

    /** Passes everything to the app's adapter and puts each of its views in a {@link SwipeRow}. */
    final class MenuAdapter extends Adapter<MenuHolder> {
        @SuppressWarnings("rawtypes")
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        };

        @SuppressWarnings("rawtypes")
        MenuAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder innerHolder = inner.createViewHolder(parent, viewType);
            View content = innerHolder.itemView;
            ViewGroup.LayoutParams contentParams = content.getLayoutParams();
            RecyclerView.LayoutParams rowParams;
            if (contentParams instanceof ViewGroup.MarginLayoutParams) {
                // The row takes the item's size and margins; the item fills the row.
                rowParams = new RecyclerView.LayoutParams((ViewGroup.MarginLayoutParams) contentParams);
            } else if (contentParams != null) {
                rowParams = new RecyclerView.LayoutParams(contentParams);
            } else {
                rowParams = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            content.setLayoutParams(new ViewGroup.LayoutParams(rowParams.width, rowParams.height));
            final SwipeRow row = new SwipeRow(SwipeMenuRecyclerView.this, content);
            row.setLayoutParams(rowParams);
            if (!content.hasOnClickListeners()) {
                content.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRowClick(row);
                    }
                });
            }
            return new MenuHolder(row, innerHolder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(MenuHolder holder, int position) {
            holder.row.close();
            if (!holder.row.menuBuilt || holder.row.builtWith != menuCreator) {
                holder.row.buildMenu(menuCreator, holder.getItemViewType());
            }
            inner.bindViewHolder(holder.inner, position);
        }
    }

    /**
     * One row: the item view at full width with the menu buttons laid out right after it. The row
     * scrolls horizontally by up to the menu's width.
     */
    static final class SwipeRow extends ViewGroup {
        final SwipeMenuRecyclerView recycler;
        final View content;
        final LinearLayout menuView;
        MenuHolder holder;
        boolean menuBuilt;
        SwipeMenuCreator builtWith;

        private final int touchSlop;
        private float downX;
        private float downY;
        private int downScrollX;
        private boolean dragging;

        SwipeRow(SwipeMenuRecyclerView recycler, View content) {
            super(recycler.getContext());
            this.recycler = recycler;
            this.content = content;
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            addView(content);
            addView(menuView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        void buildMenu(SwipeMenuCreator creator, int viewType) {
            menuView.removeAllViews();
            menuBuilt = true;
            builtWith = creator;
            if (creator == null) {
                return;
            }
            SwipeMenu left = new SwipeMenu(LEFT_DIRECTION);
            SwipeMenu right = new SwipeMenu(RIGHT_DIRECTION);
            creator.onCreateMenu(left, right, viewType);
            List<SwipeMenuItem> items = right.items;
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.text);
                button.setTextColor(item.textColor);
                if (item.background != 0) {
                    button.setBackgroundResource(item.background);
                }
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recycler.onMenuClick(SwipeRow.this, RIGHT_DIRECTION, index);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
            }
        }

        boolean isOpen() {
            return getScrollX() != 0;
        }

        void open() {
            if (recycler.openRow != null && recycler.openRow != this) {
                recycler.openRow.close();
            }
            // Jumps straight to the open position with no animation, whereas the library's menu
            // layout slides open and shut with a scroller.
            scrollTo(menuView.getWidth(), 0);
            recycler.openRow = this;
        }

        void close() {
            scrollTo(0, 0);
            if (recycler.openRow == this) {
                recycler.openRow = null;
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
            int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), b - t);
        }

        private void startTouch(MotionEvent ev) {
            downX = ev.getX();
            downY = ev.getY();
            downScrollX = getScrollX();
            dragging = false;
            if (recycler.openRow != null && recycler.openRow != this) {
                recycler.openRow.close();
            }
        }

        /** Starts a drag once the finger has moved sideways more than the slop and more than down. */
        private boolean checkDrag(MotionEvent ev) {
            if (!dragging && menuView.getChildCount() > 0) {
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dx > touchSlop && dx > dy) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
            return dragging;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startTouch(ev);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    return checkDrag(ev);
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startTouch(ev);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (checkDrag(ev)) {
                        int x = downScrollX + (int) (downX - ev.getX());
                        scrollTo(Math.max(0, Math.min(x, menuView.getWidth())), 0);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        // Only how far the row was dragged decides open or shut here; the
                        // library's menu layout also tracks velocity, so a quick fling can open or
                        // close the menu.
                        if (getScrollX() > menuView.getWidth() / 2) {
                            open();
                        } else {
                            close();
                        }
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
