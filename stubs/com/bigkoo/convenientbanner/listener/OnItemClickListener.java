// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.listener.OnItemClickListener): told
// the position of the tapped page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
