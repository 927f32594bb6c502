/*
 * Drives WXEntryActivity with share answers sent through the open SDK's MMessageActV2 channel, in
 * the form the SDK itself produces, then checks the text MyTab.toast() returns and that the entry
 * activity finishes. wechatAnswers builds each answer and turns it into a running activity, and
 * each test reads the toast right after each answer.
 */
package com.cybetra.vipsing.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.cybetra.vipsing.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat itself can't be had: the test answers a share as WeChat does, through the open SDK's own message channel. */
@RunWith(RobolectricTestRunner.class)
public class ShareResultTest {

    /**
     * The error code goes into the bundle through Resp.toBundle. send must return true.
     * Robolectric records the started Intent rather than launching it, so getNextStartedActivity
     * takes that Intent and setup runs the activity through create, start and resume.
     */
    private static WXEntryActivity wechatAnswers(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent answer = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    @Test
    public void sharedResultIsToldAndTheEntryCloses() {
        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("分享成功", MyTab.toast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelIsSilentAndRefusalsAreTold() {
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        // A cancel leaves the toast null. Each later call builds a new entry activity, and the
        // toast read after it is that answer's text.
        assertNull(MyTab.toast());
        wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertEquals("分享失败，认证被否决", MyTab.toast());
        wechatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertEquals("分享失败", MyTab.toast());
    }
}
