/*
 * Shows letter entities as swipeable envelope cards in a ViewPager and opens a letter's content
 * screen when a card is tapped. addEntity grows entities and cardViews together, so each position
 * has a slot. instantiateItem fills that slot with the page's CardView, and destroyItem sets it
 * back to null. getCardView and getElevation expose those cards and the shared base elevation
 * through the CardAdapter interface.
 */
package com.example.wx100_119.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.example.wx100_119.activity.LetterContentActivity;
import com.example.wx100_119.activity.MailboxActivity;
import com.example.wx100_119.data.LetterEntity;
import com.shuiguo.weiyi.R;

import lib.app.base.card.CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Parallel to cardViews: index i of both lists refers to the same page.
     */
    public List<LetterEntity> entities = new ArrayList<>();
    public List<CardView> cardViews=new ArrayList<>();
    public float elevation;
    public Activity activity;

    public CardPagerAdapter(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot is set to null rather than removed, so card indices stay aligned with entities.
        cardViews.set(position, null);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is rebuilt on notifyDataSetChanged, because pages are not matched back to
        // entities.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.enveloper_cover, container, false);

        container.addView(view);

        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The entity is read at click time, so the one currently at this position is sent.
                final LetterEntity entity=entities.get(position);

                Intent intent=new Intent(activity,LetterContentActivity.class);

                intent.putExtra(MailboxActivity.dynamicTypeKey,2);
                intent.putExtra(MailboxActivity.mailContentKey,entity.getContent());

                intent.putExtra(MailboxActivity.mailTimeKey,entity.getPublishTime());
                intent.putExtra(MailboxActivity.userNameKey,entity.getUserName());
                intent.putExtra(MailboxActivity.mailTitleKey,entity.getMailTitle());
                intent.putExtra(MailboxActivity.mailIdKey,entity.getId());

                // Request code 100 lets the hosting activity recognise this result in
                // onActivityResult.
                activity.startActivityForResult(intent,100);
            }
        });

        // The first inflated card supplies the base elevation and later cards reuse it; for
        // example, a card elevation of 2 gives every card a max elevation of 8.
        if (elevation == 0) {
            elevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(elevation * 4);
        cardViews.set(position, cardView);

        return view;
    }

    /**
     * The null placeholder goes in so that cardViews.set(position, ...) stays in range. Nothing is
     * notified here, so the pager sees the new count only after notifyDataSetChanged.
     */
    public void addEntity(LetterEntity entity) {
        cardViews.add(null);
        entities.add(entity);
    }

    public float getElevation() {
        return elevation;
    }

    public CardView getCardView(int position) {
        return cardViews.get(position);
    }

    /**
     * Only entities is cleared; cardViews keeps its slots.
     */
    public void clearEntities() {
        entities.clear();
    }
}
