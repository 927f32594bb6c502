/*
 * Robolectric tests of profile editing. The first test picks an avatar, which the presenter
 * uploads to storage, changes the name, gender and birthday, and saves. It then checks the exact
 * student/edit request, the toast, the name on the "my" tab and the stored avatar. The other tests
 * check that a saved avatar is kept when none is picked, and the order of the save checks.
 */
package com.cybetra.vipsing.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.my.PersonSetActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.core.prefs.PreferenceStore;
import app.presenter.AvatarUploader;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PersonSetTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        AppTestSupport.deviceMimeTypes();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editsProfileAndUploadsThePickedAvatar() throws Exception {
        MainActivity main = MyTab.open(server);
        PersonSetActivity set = MyTab.follow(main, main.myFragment.ivMyEdit, PersonSetActivity.class);
        AppTestSupport.waitFor(() -> set.tv_name.getText().toString().equals("小明"));
        MyTab.awaitStorageClient();
        // Tapping the head opens the picker, and the picked picture is handed to the presenter.
        // Here the presenter is an AvatarUploader, whose avatarUrl is set once the upload
        // finishes.
        MyTab.tap(set.iv_head);
        String picked = MyTab.pickPicture(set);
        AvatarUploader uploader = (AvatarUploader) set.presenter;
        AppTestSupport.waitFor(() -> uploader.avatarUrl != null);
        // Removing the storage host prefix from the URL leaves the object key in the vsing-oss
        // bucket.
        String key = uploader.avatarUrl.replace("https://oss.example/", "");
        assertArrayEquals(Files.readAllBytes(Paths.get(picked)), server.getObject("vsing-oss", key));

        set.tv_name.setText("明明");
        // Choosing woman is sent as gender "2".
        set.rb_woman.performClick();
        MyTab.tap(set.tv_age);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The date dialog's content view holds a column whose first child is the DatePicker. The
        // casts depend on that layout.
        ViewGroup column = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) column.getChildAt(0)).updateDate(2016, Calendar.JUNE, 1);
        picker.findViewById(R.id.bt_ok).performClick();
        // The picked day is shown as yyyy-MM-dd.
        assertEquals("2016-06-01", set.tv_age.getText().toString());
        MyTab.tap(set.bt_ok);

        AppTestSupport.waitFor(set::isFinishing);
        // clear() zeroes every field, so the Calendar is midnight of the picked day in the default
        // zone. The birthday is sent as those milliseconds divided by 1000, that is, in seconds.
        Calendar june1 = Calendar.getInstance();
        june1.clear();
        june1.set(2016, Calendar.JUNE, 1);
        // Map.of equality means the request carries exactly these five parameters and nothing
        // else.
        assertEquals(Map.of("uid", "1001", "nickname", "明明", "avatar", uploader.avatarUrl,
                "birthday", String.valueOf(june1.getTimeInMillis() / 1000), "gender", "2"), server.records("student/edit").get(0));
        assertEquals("修改成功", MyTab.toast());
        assertEquals("明明", main.myFragment.tvName.getText().toString());
        assertEquals(uploader.avatarUrl, PreferenceStore.getInstance().preferences.getString("useravatar", null));
    }

    @Test
    public void savingWithoutANewAvatarKeepsTheStoredOne() {
        MyTab.signIn();
        // A saved avatar URL with no new picture. Saving must leave it as it is.
        PreferenceStore.getInstance().editor.putString("useravatar", "https://oss.example/image/1").commit();
        PersonSetActivity set = Robolectric.buildActivity(PersonSetActivity.class).setup().get();
        AppTestSupport.waitFor(() -> set.tv_name.getText().toString().equals("小明"));
        MyTab.tap(set.bt_ok);

        AppTestSupport.waitFor(set::isFinishing);
        assertEquals("修改成功", MyTab.toast());
        assertEquals("https://oss.example/image/1", PreferenceStore.getInstance().preferences.getString("useravatar", null));
    }

    @Test
    public void saveChecksGenderThenNameThenItsLength() {
        MyTab.signIn();
        PersonSetActivity set = Robolectric.buildActivity(PersonSetActivity.class).setup().get();
        AppTestSupport.waitFor(() -> set.tv_name.getText().toString().equals("小明"));
        // clearCheck leaves no gender chosen, and that check comes first.
        set.rb_group.clearCheck();
        MyTab.tap(set.bt_ok);
        assertEquals("请选择性别", MyTab.toast());
        set.rb_man.performClick();
        set.tv_name.setText("");
        MyTab.tap(set.bt_ok);
        assertEquals("请输入姓名", MyTab.toast());
        // A 21-character name is refused with its own message.
        set.tv_name.setText("一二三四五六七八九十一二三四五六七八九十一");
        MyTab.tap(set.bt_ok);
        assertEquals("请输入昵称", MyTab.toast());
        // None of the three saves reached the server.
        assertTrue(server.records("student/edit").isEmpty());
    }
}
