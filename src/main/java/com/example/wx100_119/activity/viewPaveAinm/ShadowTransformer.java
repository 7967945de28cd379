/*
 * Registers itself as the pager's page-change listener in the constructor. On each scroll it
 * shapes the card at the current position with weight 1 - offset and the next card with weight
 * offset. Elevation runs from the adapter's base value up to base × MAX_ELEVATION_FACTOR. Scale
 * runs from 1 to 1.1 and applies only after setChecked(true). The other callbacks, including
 * transformPage, do nothing.
 */
package com.example.wx100_119.activity.viewPaveAinm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import lib.app.base.card.CardAdapter;

/**
 * Raises and, when checked, enlarges the card in front as the pager scrolls, and lowers the one
 * leaving.
 */
public class ShadowTransformer<T extends CardAdapter> implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private final T adapter;
    /**
     * False by default, so cards keep scale 1 until setChecked(true) is called.
     */
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, T adapter) {
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    /** Turns the enlarging of the front card on or off. */
    public void setChecked(boolean checked) {
        scalingEnabled = checked;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float base = adapter.getElevation();
        // A position past the adapter's count shapes nothing.
        if (position >= adapter.getCount()) {
            return;
        }
        shape(adapter.getCardView(position), 1 - positionOffset, base);
        // The last card has no following card to shape.
        if (position + 1 < adapter.getCount()) {
            shape(adapter.getCardView(position + 1), positionOffset, base);
        }
    }

    private void shape(CardView card, float front, float base) {
        // The adapter may not yet hold a view for that position; such a card is skipped.
        if (card == null) {
            return;
        }
        // A front weight of 1 gives 1.1, 0.5 gives 1.05, and 0 gives 1.
        float scale = scalingEnabled ? 1 + 0.1f * front : 1;
        card.setScaleX(scale);
        card.setScaleY(scale);
        // A front weight of 0 yields base, and a weight of 1 yields base + base × (factor − 1),
        // which equals base × MAX_ELEVATION_FACTOR.
        card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * front);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
    }
}
