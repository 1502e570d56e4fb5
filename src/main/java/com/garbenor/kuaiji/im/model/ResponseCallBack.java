/*
 * The base callback used by every model call in these files. Subclasses supply onSuccess and
 * retry. The default onFailed moves the token refresh onto the network executor and returns to the
 * main-thread executor before calling retry.
 */
package com.garbenor.kuaiji.im.model;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.net.util.TokenUtil;

/**
 * Result of one backend call, delivered on the main thread. onFailed has a default: an expired
 * token is refreshed and the call is made again through retry(); any other failure is toasted.
 * Overrides call super.onFailed to keep that handling.
 */
public abstract class ResponseCallBack<T> {

    public abstract void onSuccess(T data);

    /**
     * @return true when the failure was taken care of here (the token is being refreshed).
     */
    public boolean onFailed(int code, String msg) {
        // For an expired token, retry runs only when freshToken returns true. If the refresh
        // fails, nothing is toasted and retry never runs.
        if (code == ResponseExceptionEnum.TOKEN_EXPEIRED_REQUEST.getCode()) {
            AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    if (TokenUtil.freshToken(RuntimeData.getInstance().getUserInfo())) {
                        AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                retry();
                            }
                        });
                    }
                }
            });
            // True is returned at once, before the refresh has even started.
            return true;
        }
        // For any other code, the message is toasted and false is returned, which tells an
        // override that the failure was only toasted.
        ToastUtil.toastShortMessage(msg);
        return false;
    }

    public abstract void retry();
}
