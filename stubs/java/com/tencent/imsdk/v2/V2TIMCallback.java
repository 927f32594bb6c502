// Stand-in for the Tencent IM V2 SDK (not served by any registry).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
