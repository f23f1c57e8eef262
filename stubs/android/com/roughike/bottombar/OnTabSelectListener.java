package com.roughike.bottombar;

/** Stand-in for BottomBar's OnTabSelectListener: told the id of the tab the user selected. */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
