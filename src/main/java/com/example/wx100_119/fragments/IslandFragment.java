/*
 * Lists the island records stored through greenDAO, in the reverse of the order the query returns
 * them, and lets the user add one through CreateIslandActivity. loadIslands reads the table on a
 * worker thread and then posts message 101 to the handler, which hands the list to IslandAdapter
 * on the handler's thread. Loading runs from initData, again on every onStart, and after
 * CreateIslandActivity returns result code 110. The add button is hidden once there are exactly
 * four islands, or once the CREATE_ISLAND preference is true.
 */
package com.example.wx100_119.fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wx100_119.activity.CreateIslandActivity;
import com.example.wx100_119.adapters.IslandAdapter;
import com.example.wx100_119.base.BaseFragment;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.IslandEntity;
import com.example.wx100_119.greendaodb.IslandEntityDao;
import com.example.wx100_119.view.FullyLinearLayoutManager;
import com.shuiguo.weiyi.R;

import app.shared.core.db.DaoSession;
import app.base.core.util.PrefUtil;

import java.util.Collections;
import java.util.List;

/**
 * 岛屿界面
 */
public class IslandFragment extends BaseFragment {

    public IslandEntityDao islandDao;

    public DaoSession daoSession;

    public List<IslandEntity> islands;

    public IslandAdapter adapter;

    public RecyclerView islandList;

    public View addIslandView;


    /**
     * The Handler is created with no Looper argument, so it uses the looper of the thread that
     * builds the fragment. Adapter updates therefore happen there, not on the loader thread.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                case 101 :
                    adapter.setData(islands);
                    // Only exactly four islands hide the add button, and nothing here makes it
                    // visible again.
                    if (islands.size() == 4) {
                        addIslandView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                    default:

                        break;
            }
        }

    };

    public final void loadIslands() {
        // Each call starts its own thread, and the handler shows whichever list was assigned to
        // islands most recently.
        Thread thread = new Thread(() -> {
            // Each load reverses its own list, so overlapping loads never share one.
            List<IslandEntity> loaded = islandDao.queryBuilder().list();
            Collections.reverse(loaded);
            islands = loaded;
            handler.sendEmptyMessage(101);
        });
        thread.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result code is 110; the request code is not checked.
        if (resultCode == 110) {
            loadIslands();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_island) {
            Intent intent = new Intent(context, CreateIslandActivity.class);
            // The request code is also 110.
            startActivityForResult(intent, 110);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        loadIslands();

        // Once CREATE_ISLAND is true, the add button is hidden on every start, whatever the island
        // count.
        boolean created = PrefUtil.getBoolean(context, "CREATE_ISLAND");
        if (created) {
            addIslandView.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData(@Nullable View rootView) {
        // The DAO must be set before loadIslands, whose thread queries it. islandList must already
        // exist from initViews for setAdapter to work.
        daoSession = DataManager.getINSTANCE().getDaoSession();

        islandDao = daoSession.getIslandEntityDao();

        adapter = new IslandAdapter(getActivity());
        islandList.setAdapter(adapter);

        loadIslands();
    }

    @Override
    public void initListeners(@Nullable View rootView) {
        super.initListeners(rootView);
        addIslandView.setOnClickListener(this);
    }

    @Override
    public void initViews(@Nullable View rootView) {
        super.initViews(rootView);

        // INVISIBLE hides the back image but keeps its space in the title bar.
        rootView.findViewById(R.id.img_back).setVisibility(View.INVISIBLE);
        ((TextView)rootView.findViewById(R.id.message_title)).setText("陌生岛屿");

        islandList = (RecyclerView)rootView.findViewById(R.id.island);
        // Vertical and not reversed, so rows follow the reversed list from top to bottom.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context, FullyLinearLayoutManager.VERTICAL, false);
        islandList.setLayoutManager(layoutManager);


        addIslandView = rootView.findViewById(R.id.add_island);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_island;
    }
}
