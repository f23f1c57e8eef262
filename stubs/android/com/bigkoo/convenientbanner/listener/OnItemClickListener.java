package com.bigkoo.convenientbanner.listener;

/** Stand-in for ConvenientBanner's OnItemClickListener (the library isn't served): told the tapped page. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
