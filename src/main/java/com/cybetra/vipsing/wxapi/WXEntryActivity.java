/*
 * Shows the outcome of a WeChat share. onCreate builds the API object and passes the launching
 * intent to it, with this activity as the handler, so the SDK calls back onReq or onResp. Both
 * callbacks call finish(), so the activity closes once a callback arrives.
 */
package com.cybetra.vipsing.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.media.ToastHelper;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {


    public ToastHelper shareHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before handleIntent so that onResp can use it to show messages.
        shareHelper = new ToastHelper();

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Hands the launching intent to the SDK, which calls back onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }


    @Override
    public void onReq(BaseReq req) {
        // Requests are not handled here; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //分享成功
                shareHelper.show(WXEntryActivity.this, "分享成功");
                break;
            // A cancel shows no message, but the activity still finishes below.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //取消
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //拒绝
                shareHelper.show(WXEntryActivity.this, "分享失败，认证被否决");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                //发送失败
                shareHelper.show(WXEntryActivity.this, "发送失败");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                //不支持错误
                shareHelper.show(WXEntryActivity.this, "不支持错误");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                shareHelper.show(WXEntryActivity.this, "分享失败");
                break;
        }

        // Runs for every code, including codes with no case, so the activity always closes after a
        // response.
        finish();
    }


}
