// Stands in for MagicIndicator's CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab strip: the adapter's titles in a row, with its indicator drawn over them, following the
 * pager's scroll.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    /** Page on the left while scrolling, and the offset towards the next one. */
    private int mPosition;
    private float mOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Unlike MagicIndicator's, setting an adapter here does not rebuild titles already built
        // or watch for data changes; only build reads it.
        mAdapter = adapter;
    }

    /** Null until the navigator is set on a MagicIndicator. */
    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    /** Called by MagicIndicator.setNavigator. */
    public void build() {
        removeAllViews();
        // Titles sit in a plain row that cannot scroll, unlike MagicIndicator, which puts them in
        // a horizontal scroll view unless adjust mode is on.
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT));
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        update();
    }

    public void onPageScrolled(int position, float positionOffset) {
        mPosition = position;
        mOffset = positionOffset;
        update();
    }

    public void onPageSelected(int position) {
        onPageScrolled(position, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Title positions are known only now.
        update();
    }

    private void update() {
        int count = mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int current = Math.max(0, Math.min(mPosition, count - 1));
        int next = Math.min(current + 1, count - 1);
        float offset = Math.max(0, Math.min(mOffset, 1));
        for (int i = 0; i < count; i++) {
            float fraction = 0;
            if (i == current) {
                fraction = next == current ? 1 : 1 - offset;
            } else if (i == next) {
                fraction = offset;
            }
            ((IPagerTitleView) mTitleContainer.getChildAt(i)).setSelectedFraction(fraction);
        }
        if (mIndicator != null) {
            View from = mTitleContainer.getChildAt(current);
            View to = mTitleContainer.getChildAt(next);
            float left = from.getLeft() + (to.getLeft() - from.getLeft()) * offset;
            float right = from.getRight() + (to.getRight() - from.getRight()) * offset;
            mIndicator.onPositionChanged(current, left, right);
        }
    }
}
