/*
 * Shows islands in a RecyclerView, each with an icon, a name, a short description and a marker,
 * and opens IslandItemDetails when an island is tapped. setData swaps the list that getItemCount
 * and onBindViewHolder read, and IslandViewHolder caches each row's views. Each bind sets the
 * marker's visibility and the icon source either way, so recycled rows carry nothing over.
 */
package com.example.wx100_119.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wx100_119.activity.IslandItemDetails;
import com.example.wx100_119.data.IslandEntity;
import com.shuiguo.weiyi.R;

import java.io.File;
import java.util.List;

public class IslandAdapter extends RecyclerView.Adapter<IslandAdapter.IslandViewHolder> {

    public final Activity activity;
    public List<IslandEntity>islands;

    public IslandAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        return islands==null||islands.size()==0?0:islands.size();
    }

    public void setData(List<IslandEntity> islands) {
        // Nothing is notified here; the list shows once notifyDataSetChanged runs.
        this.islands = islands;
    }

    @NonNull
    @Override
    public IslandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v =inflater.inflate(R.layout.island_item,parent,false);

        return new IslandViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull IslandViewHolder holder, int position) {

        IslandEntity island = islands.get(position);

        //判断条目的类型
        if (island.getIslandType()==0){
            // Islands of type 0 get the marker, and every other type hides it.
            holder.markView.setVisibility(View.VISIBLE);
        }else {
            holder.markView.setVisibility(View.GONE);
        }
        //显示岛名
        holder.titleView.setText(island.getIslandTitle());
        //显示岛简要说明
        holder.descView.setText(island.getIslandDesc());
        //加载头像
        if (island.getIconResId()==0){
            // An icon resource id of 0 means there is no bundled image, so the icon is loaded from
            // the file at getIconPath instead.
            File iconFile = new File(island.getIconPath());
            holder.iconView.setImageURI(Uri.fromFile(iconFile));
        }else {
            holder.iconView.setImageResource(island.getIconResId());
        }

        //条目被点击
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on each bind, replacing the one left over from the row's
            // previous island.
            @Override
            public void onClick(View v) {

                Intent i = new Intent(activity,IslandItemDetails.class);
                // The entity itself goes into the intent, so IslandEntity must be a type that
                // putExtra accepts, such as Serializable or Parcelable.
                i.putExtra("ISLAND_ITEM_DATA",island);
                activity.startActivity(i);

            }
        });

    }

    public class IslandViewHolder extends RecyclerView.ViewHolder {

        //头像
        public ImageView iconView;
        //岛名
        public TextView titleView;
        //岛简要说明
        public TextView descView;
        //我的岛标识
        public ImageView markView;

        public RelativeLayout itemLayout;


        public IslandViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.island_item_icon);
            titleView = itemView.findViewById(R.id.island_title);
            descView = itemView.findViewById(R.id.island_desc);
            markView = itemView.findViewById(R.id.my_island_img);
            itemLayout = itemView.findViewById(R.id.island_item);

        }
    }
}
