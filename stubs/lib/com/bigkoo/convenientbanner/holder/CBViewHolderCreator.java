// Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner 2.0.x), which no registry serves.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new Holder for each banner page.
 */
public interface CBViewHolderCreator<VH extends Holder> {
    VH createHolder();
}
