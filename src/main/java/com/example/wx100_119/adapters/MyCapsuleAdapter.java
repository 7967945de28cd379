/*
 * Pages through time capsules in a ViewPager, one my_capsule_viewpage_item page per capsule.
 * instantiateItem inflates a fresh page, and CapsuleViewHolder.bind fills it from the capsule at
 * that position. A capsule whose open time has passed shows an unlock message and opens
 * LetterContentActivity when tapped; any other capsule shows a countdown. removeItem and
 * getCapsuleId use the same list by page index, and getItemPosition makes the pager redraw after a
 * removal.
 */
package com.example.wx100_119.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.example.wx100_119.activity.LetterContentActivity;
import com.example.wx100_119.data.CapsuleEntity;
import com.shuiguo.weiyi.R;

import app.common.LogUtils;
import app.shared.core.util.DateUtil;

import java.util.List;

public class MyCapsuleAdapter extends PagerAdapter {

    public List<CapsuleEntity>capsules;
    public final Activity activity;

    public MyCapsuleAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // Null and empty lists both give zero pages.
        return capsules==null||capsules.size()==0?0:capsules.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE rebuilds every page on notifyDataSetChanged, so after removeItem each
        // remaining page is drawn at its new index.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated with attachToRoot false and then added to the container below, so destroyItem
        // can remove it later.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.my_capsule_viewpage_item,container,false);
        //把数据适配到布局上面

        new CapsuleViewHolder(itemView).bind(position);

        container.addView(itemView);
        // Records the page index on the page view.
        itemView.setTag(position);
        return itemView;

    }

    public void setData(List<CapsuleEntity> capsules) {
        // Keeps the caller's list itself, so removeItem also removes from that list.
        this.capsules = capsules;
    }

    //获取id
    public long getCapsuleId(int page){

        // An empty list returns -1 instead of an id; with a non-empty list, page must still be in
        // range.
        if (capsules.size()!=0){
            return capsules.get(page).getId();
        }else {
            return -1;
        }
    }

    //删除胶囊
    public void removeItem(int page){

        // Removing from an empty list is skipped; the pager changes only after
        // notifyDataSetChanged.
        if (capsules.size()>0){
            capsules.remove(page);
        }

    }


    public class CapsuleViewHolder {
        // 打开时间
        public TextView openDateView;
        // 距离打开还有的天数
        public TextView dayNumView;
        // 锁图标
        public ImageView lockView;
        // 天
        public TextView dayView;
        // 阅读图标
        public ImageView logView;
        //提示信息
        public TextView tipView;

        public CapsuleViewHolder(View itemView) {

            openDateView = itemView.findViewById(R.id.capsule_open_date);
            dayNumView = itemView.findViewById(R.id.capsule_day_num);
            lockView = itemView.findViewById(R.id.capsule_lock);
            dayView = itemView.findViewById(R.id.capsule_day);
            logView = itemView.findViewById(R.id.capsule_log);
            tipView = itemView.findViewById(R.id.capsule_tip_msg);

        }

        public void bind(final int position) {
            // 获取相应的数据
            final CapsuleEntity entity = capsules.get(position);
            //计算打开时间是否已过
            long nowTime = System.currentTimeMillis();
            // A non-negative difference means the open time has been reached. For example, an open
            // time 5000 ms in the past gives 5000 and unlocks the capsule, while 5000 ms in the
            // future gives -5000 and keeps it locked.
            long openTime = entity.getTime();
            //相差的时间
            long different = nowTime - openTime;

            //获取打开时间
            String time = DateUtil.formatDateTime(entity.getTime());
            //打开日期
            openDateView.setText(time);
            //判断时间是否到了
            if (different>=0){
                //隐藏锁
                lockView.setVisibility(View.INVISIBLE);
                // Once the capsule is open, the lock, count and unit views are all hidden. The tap
                // listener is attached only in this branch, so the icon of a locked capsule does
                // nothing when tapped.
                dayNumView.setVisibility(View.INVISIBLE);
                dayView.setVisibility(View.INVISIBLE);
                //显示信息
                tipView.setText("您已经可以看当前胶囊");
                //点击后可以查看
                logView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(activity, LetterContentActivity.class);
                        //传递数据
                        i.putExtra("CAPSULE_DATA",entity);
                        // Request code 100 reports back to the hosting activity.
                        activity.startActivityForResult(i,100);
                    }
                });
            }else {
                //还有多少时间才能打开
                String timeMsg = DateUtil.formatDateParts(entity.getTime());
                // formatDateParts returns two parts joined by "-"; the first goes to the count
                // view and the second to the unit view.
                String [] msgArr = timeMsg.split("-");
                LogUtils.logDebug(msgArr[0]+"           "+msgArr[1]);

                dayNumView.setText(msgArr[0]);
                dayView.setText(msgArr[1]);

            }
        }

    }
}
