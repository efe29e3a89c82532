package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's indicator type: told which of the tabs is selected.
 */
public interface IPagerIndicator {
    void onPageSelected(int position, int totalCount);
}
