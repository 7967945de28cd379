package com.dasc.base_self_innovate.base_network;

import rx.Subscriber;

/**
 * Receives one server call: onSuccess for a result with the success code, onFail for any other
 * code or a failed request (then with a null result).
 */
public abstract class NetWorkCallBack {

    public abstract void onSuccess(NetWordResult result);

    public abstract void onFail(NetWordResult result, String msg);

    public Subscriber<NetWordResult> getNetWorkSubscriber() {
        return new Subscriber<NetWordResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFail(null, e.getMessage());
            }

            @Override
            public void onNext(NetWordResult result) {
                if (result != null && result.getCode() == NetWordResult.SUCCESS) {
                    onSuccess(result);
                } else {
                    onFail(result, result == null ? "" : result.getMessage());
                }
            }
        };
    }
}
