// Stands in for MagicIndicator's FragmentContainerHelper.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Moves a MagicIndicator to a selected page with an animation, from the page selected before.
 */
public class FragmentContainerHelper {

    private final MagicIndicator mMagicIndicator;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private int mDuration = 150;
    private int mLastIndex;
    private ValueAnimator mAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == mLastIndex) {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mMagicIndicator.onPageSelected(selectedIndex);
        // The animated value is a page position between the two indices; its whole part is the page
        // on the left and the rest the offset towards the next page, as a ViewPager reports them.
        mAnimator = ValueAnimator.ofFloat(mLastIndex, selectedIndex);
        mAnimator.setInterpolator(mInterpolator);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float position = (Float) animation.getAnimatedValue();
                int index = (int) Math.floor(position);
                mMagicIndicator.onPageScrolled(index, position - index, 0);
            }
        });
        mAnimator.start();
        mLastIndex = selectedIndex;
    }
}
