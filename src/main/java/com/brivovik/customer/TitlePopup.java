/*
 * Shows a focusable dropdown of ActionItem rows inside a card and reports which row was tapped.
 * addAction and removeActions only change the item list and mark it dirty. populateActions
 * rebuilds the rows lazily the next time show or showDown runs. Both show methods take the same
 * horizontal position from the screen width and the popup's own width, and differ only in the
 * vertical edge they use. A tapped row dismisses the popup and then hands its index to the
 * listener.
 */
package com.brivovik.customer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brivovik.R;

import java.util.ArrayList;

public class TitlePopup extends PopupWindow {
    public static int getScreenWidth(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * colorId is a color resource id, resolved through the context's resources.
     */
    public static int getColor(Context ctx,int colorId) {
        return ctx.getResources().getColor(colorId);
    }


    protected final int LIST_PADDING = 10;
    private final int[] mLocation = new int[2];
    private final Rect mRect = new Rect();
    private int mScreenWidth, mScreenHeight;
    /**
     * addAction and removeActions set this and populateActions clears it. It starts false, so no
     * rows are built until an item is added or the list is cleared.
     */
    private boolean mIsDirty;
    private final int popupGravity = Gravity.NO_GRAVITY;
    private final ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private final Context mContext;
    private CardView card_root;
    private LinearLayout mListView;
    private OnItemOnClickListener mItemOnClickListener;
    private int backgroundColor;

    /**
     * backgroundColor is a color resource id, resolved in initUI for the card; width and height go
     * straight to PopupWindow.
     */
    public TitlePopup(Context context, int width, int height,int backgroundColor) {
        mContext = context;
        this.backgroundColor = backgroundColor;
        setWidth(width);
        setHeight(height);
        initUI();
    }

    private void initUI() {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        mScreenWidth = getScreenWidth(mContext);
        mScreenHeight = getScreenHeight(mContext);
        setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_list, null);
    /* 需要先测量，PopupWindow还未弹出时，宽高为0 */
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 设置contentView
        setContentView(view);
        // pop_list must contain item_list and card_root, since both are cast and used at once.
        mListView = (LinearLayout) getContentView().findViewById(R.id.item_list);
        card_root = (CardView) getContentView().findViewById(R.id.card_root);
        card_root.setCardBackgroundColor(getColor(mContext,backgroundColor));
    }

    public void showDown(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        mRect.set(
                mLocation[0],
                mLocation[1],
                mLocation[0] + anchor.getWidth(),
                mLocation[1] + anchor.getHeight());

        // Rows are rebuilt only after the item list changed, so repeated shows reuse the existing
        // row views.
        if (mIsDirty) {
            populateActions();
        }
        // The horizontal position is the screen width minus LIST_PADDING minus half the popup
        // width: a 400 px popup on a 1080 px screen gets left = 1080 - 10 - 200 = 870.
        int left = mScreenWidth - LIST_PADDING;
        left -= getWidth() / 2;
        // Here y is the anchor's top minus its height, one anchor height above it.
        showAtLocation(anchor, popupGravity, left, mLocation[1] - anchor.getHeight());
    }

    public void show(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        mRect.set(
                mLocation[0],
                mLocation[1],
                mLocation[0] + anchor.getWidth(),
                mLocation[1] + anchor.getHeight());

        if (mIsDirty) {
            populateActions();
        }
        int left = mScreenWidth - LIST_PADDING;
        left -= getWidth() / 2;
        // Here y is mRect.bottom, the anchor's bottom edge on screen.
        showAtLocation(anchor, popupGravity, left,  mRect.bottom);
    }

    private void populateActions() {
        mIsDirty = false;
        // Old rows are removed first, so rebuilding never duplicates them.
        mListView.removeAllViews();
        for (int i = 0; i < mActionItems.size(); i++) {
            ActionItem item = mActionItems.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_title_pop, mListView,false);
            TextView mTitle = (TextView) view.findViewById(R.id.pop_text);
            ImageView mIcon = (ImageView) view.findViewById(R.id.pop_icon);
            mTitle.setText(item.mTitle);
            // An mDrawableId of -1 means no icon, so the icon view is hidden; any other value
            // becomes its background resource.
            if (item.mDrawableId != -1) {
                mIcon.setVisibility(View.VISIBLE);
                mIcon.setBackgroundResource(item.mDrawableId);
            } else {
                mIcon.setVisibility(View.GONE);
            }
            // An mTextColor of -1 keeps the layout's text color; other values are color resource
            // ids.
            if (item.mTextColor!=-1) {
                mTitle.setTextColor(getColor(mContext,item.mTextColor));
            }
            // finalI is the row's index in mActionItems at the time the rows were built.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup closes before the listener runs; with no listener set, a tap only
                    // closes it.
                    dismiss();
                    if (mItemOnClickListener != null) {
                        mItemOnClickListener.onItemClick(finalI);
                    }
                }
            });
            mListView.addView(view);
        }

    }

    /**
     * Null items are ignored and leave the dirty flag alone; a duplicate item is added as another
     * row.
     */
    public void addAction(ActionItem item) {
        if (item != null) {
            mActionItems.add(item);
            mIsDirty = true;
        }
    }

    public void removeActions() {
        mActionItems.clear();
        mIsDirty = true;
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.mItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListener {
        public void onItemClick(int position);
    }

}
