package com.altenix.fitnessgo.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the page transition effects: transformPage splits the pages into the one left of the
 * centre (-1..0), the one right of it (0..1) and those out of sight. getPageTransformer gives the
 * transformer of a TransitionEffect.
 */
public abstract class BGAPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < -1.0f) {
            handleInvisiblePage(view, position);
        } else if (position <= 0.0f) {
            handleLeftPage(view, position);
        } else if (position <= 1.0f) {
            handleRightPage(view, position);
        } else {
            handleInvisiblePage(view, position);
        }
    }

    public abstract void handleInvisiblePage(View view, float position);

    public abstract void handleLeftPage(View view, float position);

    public abstract void handleRightPage(View view, float position);

    public static BGAPageTransformer getPageTransformer(TransitionEffect effect) {
        switch (effect) {
            case Accordion:
            default:
                return new AccordionPageTransformer();
        }
    }

    /**
     * The pages fold like an accordion: the leaving page shrinks towards its right edge while the
     * coming one grows from its left edge.
     */
    public static class AccordionPageTransformer extends BGAPageTransformer {

        @Override
        public void handleInvisiblePage(View view, float position) {
        }

        @Override
        public void handleLeftPage(View view, float position) {
            view.setPivotX(view.getWidth());
            view.setScaleX(1.0f + position);
        }

        @Override
        public void handleRightPage(View view, float position) {
            view.setPivotX(0);
            view.setScaleX(1.0f - position);
            view.setAlpha(1);
        }
    }
}
