// Stands in for MagicIndicator's IPagerTitleView.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title in a CommonNavigator. Implementations are Views.
 */
public interface IPagerTitleView {

    /**
     * How much this title's page is in view: 1 when it is the current page, 0 when it is out of view,
     * and between the two while the pager scrolls.
     */
    void setSelectedFraction(float fraction);
}
