package lib.app.base.card;

import androidx.cardview.widget.CardView;

/**
 * What the card pager's ShadowTransformer reads of its adapter.
 */
public interface CardAdapter {
    int MAX_ELEVATION_FACTOR = 4;

    float getElevation();

    CardView getCardView(int position);

    int getCount();
}
