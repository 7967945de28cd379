/*
 * Shows yard dynamic records in a RecyclerView. Each row shows a formatted time, a type label
 * picked from the record's numeric type, the content, and a menu icon. Tapping the icon opens a
 * small red delete popup. Tapping the popup passes the record's id to the DeleteListener set
 * through setOnDeleteListener and closes the popup. setData swaps the list the adapter reads on
 * each count and bind.
 */
package com.example.wx100_119.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wx100_119.data.YardDynamicData;
import com.shuiguo.weiyi.R;

import app.shared.core.listener.DeleteListener;
import app.shared.core.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class YardDynamicAdapter extends RecyclerView.Adapter<YardDynamicAdapter.ViewHolder> {

    /**
     * Starts empty so counting works before setData. A later null list is also counted as zero
     * rows.
     */
    public List<YardDynamicData> dataList = new ArrayList<>();
    /**
     * Used to build the delete label in each bind, so it must be a context that can create views.
     */
    public final Context context;

    public DeleteListener deleteListener;

    /**
     * Only the reference changes. Rows are not redrawn until the caller notifies the adapter.
     */
    public void setData(List<YardDynamicData> dataList) {
        this.dataList = dataList;
    }

    public YardDynamicAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yard_dynamic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YardDynamicData yardDynamicData = dataList.get(position);
        String time = DateUtil.formatTime(yardDynamicData.getYardDynamicTime());
        holder.timeView.setText(time);
        // Only types 1 to 4 set a label. Any other value leaves the label text as it was.
        switch (yardDynamicData.getYardDynamicType()){
            case 1:
                holder.typeView.setText("邮筒");
                break;
            case 2:
                holder.typeView.setText("信箱");
                break;
            case 3:
                holder.typeView.setText("树洞");
                break;
            case 4:
                holder.typeView.setText("时间胶囊");
                break;
        }
        holder.contentView.setText(yardDynamicData.getYardDynamicContent());


        // A new label and popup window are made on every bind, so each binding has its own popup
        // tied to the record at this position.
        TextView deleteView = new TextView(context);
        deleteView.setBackgroundColor(Color.RED);
        deleteView.setGravity(Gravity.CENTER);
        deleteView.setTextColor(Color.WHITE);
        deleteView.setText("删除");

        // The popup is 120 by 80 pixels and shows only the delete label.
        final PopupWindow popupWindow = new PopupWindow(deleteView, 120, 80);
        popupWindow.setOutsideTouchable(true);
        holder.menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the popup below the menu icon, with no offset, placed by top-right
                // gravity.
                popupWindow.showAsDropDown(holder.menuView, 0, 0, Gravity.TOP | Gravity.RIGHT);
                // The click handler is set each time the popup opens and captures this row's
                // record, so the id sent is the one bound at this position.
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setOnDeleteListener must have been called before any delete tap, or this
                        // call throws.
                        deleteListener.onDelete(yardDynamicData.getId());
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        if(Objects.isNull(dataList) || dataList.size()==0){
            return 0;
        }
        return dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView typeView, timeView, contentView;
        public ImageView menuView;

        /**
         * Looks up the row's views once when the row is inflated, so later binds only set text and
         * listeners.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.yard_dynamic_type);
            timeView = itemView.findViewById(R.id.yard_dynamic_time);
            menuView = itemView.findViewById(R.id.yard_dynamic_menu);
            contentView = itemView.findViewById(R.id.yard_dynamic_content);
            TextView deleteView = itemView.findViewById(R.id.delete_dynamic);
        }
    }

    /**
     * Replaces any earlier listener; every row's delete tap calls whichever listener is set at
     * that moment.
     */
    public void setOnDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
