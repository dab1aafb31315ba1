// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which no registry here serves.
// Written from the app's callers: the callback an XG operation (registerPush) answers, with the
// device token as data on success.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
