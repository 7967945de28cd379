package app.mvp.data;

import com.dasc.base_self_innovate.base_network.NetWordResult;

/** Told a list of choices the server keeps, by its code. */
public interface DataView {
    void onDataLoaded(NetWordResult result, int dataCode);

    void onDataFail(NetWordResult result, String msg);
}
