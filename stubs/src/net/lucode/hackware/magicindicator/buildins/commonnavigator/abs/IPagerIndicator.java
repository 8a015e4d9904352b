// Stands in for MagicIndicator's IPagerIndicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The mark under the current title of a CommonNavigator. Implementations are Views laid over the
 * titles.
 */
public interface IPagerIndicator {

    /**
     * @param position the page on the left while the pager scrolls
     * @param left     left edge of the span under the current title, moving with the scroll
     * @param right    right edge of that span
     */
    void onPositionChanged(int position, float left, float right);
}
