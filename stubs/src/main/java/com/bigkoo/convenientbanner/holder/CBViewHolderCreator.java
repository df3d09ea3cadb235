// Stand-in for ConvenientBanner (not served here): only the members this app calls.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
