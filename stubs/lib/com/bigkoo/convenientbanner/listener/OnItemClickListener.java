// Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner 2.0.x), which no registry serves.
package com.bigkoo.convenientbanner.listener;

/**
 * Told the data position of a clicked banner page.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
