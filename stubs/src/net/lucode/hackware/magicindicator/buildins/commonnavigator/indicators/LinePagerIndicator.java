// Stands in for MagicIndicator's LinePagerIndicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * A line at the bottom of the strip, under the current title: as wide as the title, or of a fixed
 * width in MODE_EXACTLY.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line has the width set by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private int mMode;
    private float mLineWidth;
    private Integer[] mColors;
    private int mPosition;
    private float mLeft;
    private float mRight;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    /** One colour per page, used in turn when there are fewer colours than pages. */
    public void setColors(Integer... colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    public void onPositionChanged(int position, float left, float right) {
        mPosition = position;
        mLeft = left;
        mRight = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mColors == null || mColors.length == 0 || mRight <= mLeft) {
            return;
        }
        float left = mLeft;
        float right = mRight;
        if (mMode == MODE_EXACTLY) {
            float center = (mLeft + mRight) / 2;
            left = center - mLineWidth / 2;
            right = center + mLineWidth / 2;
        }
        mPaint.setColor(mColors[mPosition % mColors.length]);
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
