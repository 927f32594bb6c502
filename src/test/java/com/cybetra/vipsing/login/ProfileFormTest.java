/*
 * Fills in the profile form for seed student 1003 and checks where the answers end up. A full form
 * reaches MainActivity, is written to the backend's students table and stores the name in
 * preferences. An empty form is checked one field at a time, each missing field named by its own
 * toast.
 */
package com.cybetra.vipsing.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.MainActivity;
import com.cybetra.vipsing.ui.my.ImproveInformationActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;

/** The profile form a first login goes on to (seed student 1003 has not filled it in). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFormTest {

    private BackendServer server;
    private ImproveInformationActivity form;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        // The stored token and loginid make the form's requests act for student 1003.
        PreferenceStore.getInstance().editor.putString("token", "t").putString("loginid", "1003").commit();
        form = Robolectric.buildActivity(ImproveInformationActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the birthday dialog and takes the DatePicker as the first child of the OK button's
     * grandparent, so this depends on the dialog layout. It then sets the date and confirms. month
     * is Calendar-based and zero-based, so Calendar.JUNE (5) is displayed as "06".
     */
    private void pickBirthday(int year, int month, int day) {
        Ui.tap(form, R.id.rl_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker date = (DatePicker) ((ViewGroup) picker.findViewById(R.id.bt_ok).getParent().getParent()).getChildAt(0);
        date.updateDate(year, month, day);
        picker.findViewById(R.id.bt_ok).performClick();
    }

    @Test
    public void filledFormIsSavedAndOpensMain() {
        Ui.type(form, R.id.et_name, "小刚");
        Ui.tap(form, R.id.rb_woman);
        pickBirthday(2016, Calendar.JUNE, 1);
        assertEquals("2016-06-01", Ui.text(form, R.id.tv_birthday));
        Ui.tap(form, R.id.bt_ok);

        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(form).getComponent().getClassName());
        // Index 2, the third row of the students table, is read as the row for student 1003.
        JsonObject student = server.table("students").get(2).getAsJsonObject();
        assertEquals("小刚", student.get("nickname").getAsString());
        // Tapping rb_woman is saved as gender "2".
        assertEquals("2", student.get("gender").getAsString());
        Calendar saved = Calendar.getInstance();
        // The birthday is stored in seconds, so it is multiplied by 1000 for Calendar. Only the
        // year and month are compared.
        saved.setTimeInMillis(student.get("birthday").getAsLong() * 1000);
        assertEquals(2016, saved.get(Calendar.YEAR));
        assertEquals(Calendar.JUNE, saved.get(Calendar.MONTH));
        assertEquals("小刚", PreferenceStore.getInstance().preferences.getString("username", null));
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachMissingFieldIsNamedInTurn() {
        // The checks run in a fixed order: gender, then name, then birthday. Each tap after
        // filling one field shows the next toast.
        Ui.tap(form, R.id.bt_ok);
        assertEquals("请选择性别", Ui.toast());
        Ui.tap(form, R.id.rb_man);
        Ui.tap(form, R.id.bt_ok);
        assertEquals("请输入姓名", Ui.toast());
        Ui.type(form, R.id.et_name, "小刚");
        Ui.tap(form, R.id.bt_ok);
        assertEquals("请选择生日", Ui.toast());
    }
}
