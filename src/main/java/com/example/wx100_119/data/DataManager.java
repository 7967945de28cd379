/*
 * Lazily makes one shared DataManager that opens the "100_119-db" database through greenDAO's
 * DevOpenHelper and keeps a single DaoSession for callers. Callers should get it through
 * getINSTANCE.
 */
package com.example.wx100_119.data;

import com.dasc.base_self_innovate.base_.BaseApplication;

import app.shared.core.db.DaoMaster;
import app.shared.core.db.DaoSession;

public class DataManager {
    public static DataManager INSTANCE;
    public DaoSession daoSession;
    public DataManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getContext(), "100_119-db", null);
        // The writable database is opened here, so the first getINSTANCE call does the disk work.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public static DataManager getINSTANCE() {
        if(INSTANCE == null){
            INSTANCE = new DataManager();
        }
        return INSTANCE;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
