// Stand-in for AlphaTabs (not served here): only the members this app calls.
package com.yinglan.alphatabs;

public interface OnTabChangedListner {
    void onTabSelected(int tabNum);
}
