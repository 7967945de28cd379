/*
 * Creates five tab fragments and swaps in any that the FragmentManager restored under the tags
 * "tab0" to "tab4". It makes every child of the tab bar a button for the tab at its position, then
 * opens tab 0. showTab hides the other added fragments, shows or adds the chosen one, commits at
 * once, records currentTab and recolours the labels. With the "download" extra set, it then
 * forwards image_url and download_url to "/app/download" through ARouter.
 */
package com.example.wx100_119.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.example.wx100_119.fragments.CircleFragment;
import com.example.wx100_119.fragments.IslandFragment;
import com.example.wx100_119.fragments.MyFragment;
import com.example.wx100_119.fragments.VideoFragment;
import com.example.wx100_119.fragments.YardFragment;
import com.shuiguo.weiyi.R;

/**
 * The home screen ("/app/main"): one tab bar over the app's tab fragments, the yard first; with
 * "download" set it opens "/app/download" with the image and file it was given.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The array order matches the tab bar's child order and the "tab" + i tags used in showTab.
     */
    public Fragment[] fragments;
    public LinearLayout tabBar;
    /**
     * Starts at -1 so the first showTab(0) is not skipped by the equality guard.
     */
    public int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments = new Fragment[]{new YardFragment(), new IslandFragment(), new CircleFragment(), new VideoFragment(), new MyFragment()};
        // A recreated screen reuses the tab fragments that the FragmentManager restored.
        for (int i = 0; i < fragments.length; i++) {
            // These tags match the ones showTab adds with, so a restored fragment replaces the new
            // instance. Without this, a recreated screen would add a second copy to the container.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        tabBar = findViewById(R.id.home_tabs);
        // Each child's position in the bar becomes its tab index in onClick.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setOnClickListener(this);
        }
        showTab(0);
        // Runs after showTab(0), so the home tabs are already set up beneath the download screen.
        if (getIntent().getBooleanExtra("download", false)) {
            ARouter.getInstance().build("/app/download")
                    .withString("image_url", getIntent().getStringExtra("image_url"))
                    .withString("download_url", getIntent().getStringExtra("download_url"))
                    .navigation(this);
        }
    }

    @Override
    public void onClick(View view) {
        showTab(tabBar.indexOfChild(view));
    }

    /** Shows the tab at the index alone, adding its fragment the first time. */
    public void showTab(int index) {
        // Tapping the current tab does nothing. A bar child beyond the fragments is ignored: with
        // six children, child 5 fails 5 >= 5 is false, so this guard uses index >=
        // fragments.length and child 5 with five fragments returns here.
        if (index == currentTab || index >= fragments.length) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Only added fragments can be hidden. The target is skipped so it is not hidden and
            // shown in the same transaction.
            if (fragment.isAdded() && fragment != fragments[index]) {
                transaction.hide(fragment);
            }
        }
        // A later visit shows the existing fragment and keeps its state. The first visit adds it
        // under its tag.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.home_container, fragments[index], "tab" + index);
        }
        // commitNow applies the transaction synchronously, so isAdded is already true on the next
        // call.
        transaction.commitNow();
        currentTab = index;
        // Each bar child is cast to TextView. The selected label takes appColor and the others
        // take textColor.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.appColor : R.color.textColor));
        }
    }
}
