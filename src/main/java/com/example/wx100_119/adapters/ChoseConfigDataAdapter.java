/*
 * Lists configuration strings and draws each one as selected or normal, depending on whether it is
 * in selectItems. Callers change the selection by editing that list and refreshing the adapter.
 */
package com.example.wx100_119.adapters;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuiguo.weiyi.R;

import java.util.ArrayList;
import java.util.List;

public class ChoseConfigDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public List<String> selectItems = new ArrayList<>();

    public ChoseConfigDataAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    /**
     * Returns the live selection list itself, so changes made through it show on the next bind.
     */
    public List<String> getSelectedItems() {
        return selectItems;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

        helper.setText(R.id.item, item);

        // contains compares with equals, so duplicate strings in the data share one selected
        // state; selected items get appColor text and the select background.
        helper.setTextColor(R.id.item, selectItems.contains(item) ?
                getContext().getResources().getColor(R.color.appColor) : Color.parseColor("#333333"));

        helper.setBackgroundResource(R.id.item, selectItems.contains(item) ?
                R.drawable.select_config_item_bg : R.drawable.normal_config_item_bg);

    }

}
