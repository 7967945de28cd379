/*
 * Shows tree-hole posts as swipeable cards and opens TreeHoleDetailsActivity when a card is
 * tapped. It reuses CardPagerAdapter's pager wiring but keeps its own lists, entities2 and
 * cardViews2. It overrides each method that reads or writes them, so the inherited entity and card
 * lists stay untouched. addEntity grows both lists together and notifies the pager, and
 * instantiateItem and destroyItem fill and clear the matching card slot.
 */
package com.example.wx100_119.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.example.wx100_119.activity.TreeHoleDetailsActivity;
import com.example.wx100_119.data.TreeHoleEntity;
import com.shuiguo.weiyi.R;

import lib.app.base.card.CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class TreeHoleCardPagerAdapter extends CardPagerAdapter implements CardAdapter {

    public List<TreeHoleEntity> entities2 = new ArrayList<>();
    public List<CardView> cardViews2=new ArrayList<>();
    public float elevation2;
    public Activity activity2;
    /**
     * Overwritten on every instantiateItem, so it refers only to the most recently built page.
     */
    public TreeHoleViewHolder holder;

    public TreeHoleCardPagerAdapter(Activity activity) {
        super(activity);
        this.activity2 = activity;
    }


    @Override
    public float getElevation() {
        return elevation2;
    }


    //从容器中删除view
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot is set to null rather than removed, so positions stay aligned with entities2.
        cardViews2.set(position, null);
    }

    //获取条目数量
    @Override
    public int getCount() {
        return entities2==null||entities2.size()==0?0:entities2.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.tree_hole_content, container, false);

         //把view添加到容器中
        container.addView(view);

        holder = new TreeHoleViewHolder(view);
        final TreeHoleEntity entity = entities2.get(position);
        // The title is wrapped in middle dots; for example, "Night" becomes "· Night ·".
        holder.titleView.setText("· "+entity.getTreeHoleTitle()+" ·");
        holder.contentView.setText(entity.getTreeHoleContent());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //携带数据去到树洞详情页面
                Intent i = new Intent(activity2, TreeHoleDetailsActivity.class);

                i.putExtra("TREE_HOLE_DATA",entity);
                // Request code 101 below differs from the 100 used by CardPagerAdapter's letter
                // cards.
                i.putExtra("TREE_HOLE_TYPE", 0);
                //等待从树洞详情页面获取返回值
                activity2.startActivityForResult(i, 101);

            }
        });

        //设置卡片最大阴影高度
        if (entities2.size()<=4){
            // With four or fewer entries, the max elevation equals the entry count (for example, 3
            // entries give 3); larger lists use elevation2 times four.
            holder.cardView.setMaxCardElevation(entities2.size());
        }else {
            holder.cardView.setMaxCardElevation(elevation2 * 4);
        }

        //添加CardView
        cardViews2.set(position, holder.cardView);

        return view;
    }

    //添加item数据
    public void addEntity(TreeHoleEntity entity) {

        // The null placeholder goes in so that cardViews2.set(position, ...) in instantiateItem
        // stays in range.
        cardViews2.add(null);
        entities2.add(entity);

        // Unlike the parent class, this notifies at once, and POSITION_NONE makes every page
        // rebuild.
        notifyDataSetChanged();
    }

    @Override
    public CardView getCardView(int position) {
        return this.cardViews2.get(position);
    }


    //清除数据
    @Override
    public void clearEntities() {
        // Only entities2 is cleared; cardViews2 keeps its slots and no notification is sent.
        entities2.clear();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    public class TreeHoleViewHolder {

        //标题
        public TextView titleView;
        //内容
        public TextView contentView;
        //卡片
        public CardView cardView;

        public TreeHoleViewHolder(View itemView) {

            titleView = itemView.findViewById(R.id.tree_hole_item_title);
            contentView = itemView.findViewById(R.id.tree_hole_item_content);
            cardView = itemView.findViewById(R.id.cardView);

        }
    }
}
