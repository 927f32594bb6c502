package com.cybetra.vipsing.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.ClassCourseResource;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.homepage.ExperienceClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.core.board.RtcManager;
import app.common.core.prefs.PreferenceStore;
import backend.BackendServer;
import class_room.ClassRoom;
import classroom.messages.TitleContentMessage;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

/** The trial class room: joined from its own start, driven by the teacher's protocol-B signals. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceClassTest {
    static final String STUDENT = "100000001001", CLASSMATE = "100000001002", TEACHER = "200000009001", ROOM = "88301";
    static final String COURSEWARE = "[{id:'w1',type:1,fileList:[{material:{id:'m1',format:'png',type:0,url:'http://x/b.png'}}]},"
            + "{id:'p1',type:3,fileList:[{material:{id:'m2',format:'png',type:0,url:'http://x/1.png'}},{material:{id:'m3',format:'png',type:0,url:'http://x/2.png'}}]},"
            + "{id:'a1',type:5,fileList:[{material:{id:'a00123',format:'mp3',type:1,url:'http://x/song.mp3'}}]},"
            + "{id:'c1',type:7,fileList:[{abilityCard:{cardId:7,cardType:2,cardNumber:2,dynamicDiagramUrl:'http://x/c7.png'}}]}]";

    BackendServer server;
    RtmChannel teacherChannel;
    ActivityController<ExperienceClassActivity> controller;
    final List<ClassRoom.signal> sent = new ArrayList<>();
    long time = 1;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        server.table("students").add(JsonParser.parseString("{id:'" + STUDENT + "',nickname:'小新'}"));
        server.table("classes").add(JsonParser.parseString("{kind:'course',students:['" + STUDENT + "'],classId:'E301',lessonId:'L301',"
                + "roomId:'" + ROOM + "',roomType:2,teacherId:'" + TEACHER + "',classType:3,status:1}"));
        // The screen that opens the room has signed in to the signalling service (as for the other class rooms).
        MyApplication.rtmClient.login("t", STUDENT.substring(3), null);
        RtmClient teacher = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", null);
        teacher.login("t", TEACHER, null);
        teacherChannel = teacher.createChannel(ROOM, new Teacher());
        teacherChannel.join(null);
        RtcEngine.addRemoteUser(ROOM, 9001);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        teacherChannel.leave(null);
        RtcEngine.removeRemoteUser(ROOM, 9001);
        server.stop();
    }

    ExperienceClassActivity start(String loginId, boolean observer) {
        PreferenceStore.getInstance().editor.putString("loginid", loginId).putString("username", "小新").commit();
        Gson gson = new Gson();
        ClassRoomStatus status = gson.fromJson("{classId:'E301',lessonId:'L301',roomId:'" + ROOM + "',roomType:2,teacherId:'" + TEACHER
                + "',teacherName:'周老师',zipUrl:'https://oss.example.net/course/e301.zip',studentList:[{id:'" + STUDENT + "',name:'小新'},{id:'"
                + CLASSMATE + "',name:'小红'}]}", ClassRoomStatus.class);
        ClassCourseResource course = gson.fromJson("{coursewareResource:[{lessonResourceList:" + COURSEWARE + "}],courseToolResult:{lessonScoreResults:[]}}",
                ClassCourseResource.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExperienceClassActivity.class)
                .putExtra("homecourse", status).putExtra("coursedata", course).putExtra("observerstudent", observer);
        controller = Robolectric.buildActivity(ExperienceClassActivity.class, intent).setup();
        return controller.get();
    }

    ExperienceClassActivity join() {
        ExperienceClassActivity room = start(STUDENT, false);
        AppTestSupport.waitFor(() -> !sent.isEmpty());
        return room;
    }

    void teacher(ClassRoom.signal.Builder signal) {
        signal.setSenderId(TEACHER).setTimestamp(String.valueOf(time++));
        RtmClient.hub().sendAsPeer(ROOM, TEACHER, signal.build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ClassRoom.signal.Builder signal(ClassRoom.eSignalType type) {
        return ClassRoom.signal.newBuilder().setSignalType(type);
    }

    static ClassRoom.signal.Builder change(String courseware) {
        ClassRoom.class_room_signal room = new ClassRoom.class_room_signal();
        room.action = ClassRoom.class_room_signal.eAction.e_change.getNumber();
        room.content = courseware;
        return signal(ClassRoom.eSignalType.e_class_room).setRoomSignal(room);
    }

    static ClassRoom.signal.Builder star(String uid, ClassRoom.class_data_update_signal.eStarType type) {
        ClassRoom.class_data_update_signal update = new ClassRoom.class_data_update_signal();
        update.updateAction = ClassRoom.class_data_update_signal.eUpdateAction.e_star.getNumber();
        update.starType = type.getNumber();
        update.payload = user(uid).build();
        return signal(ClassRoom.eSignalType.e_data_update).setDataUpdateSignal(update);
    }

    static TitleContentMessage.TitleContentMessageBuilder user(String uid) {
        return TitleContentMessage.newBuilder().setTitle(uid);
    }

    ClassRoom.signal lastSent() {
        return sent.get(sent.size() - 1);
    }

    @Test
    public void teacherSignalsChangeWhatTheRoomShows() {
        ExperienceClassActivity room = join();
        ClassRoom.signal hello = sent.get(0);
        assertEquals(ClassRoom.eSignalType.e_student_operation, hello.getSignalType());
        assertEquals(ClassRoom.class_student_operation_signal.eOperationAction.e_request_consistent, hello.getStudentOperation().getOperationAction());
        assertEquals(STUDENT, hello.getStudentOperation().getUsr().title);
        // the seats, and the teacher's video in the teacher's seat
        assertEquals("周老师", room.tv_teacher.getText().toString());
        assertEquals("小红", room.tv_sdname2.getText().toString());
        assertEquals(1, room.fl_teacher.getChildCount());
        assertEquals(View.GONE, room.view_teacher.getVisibility());

        teacher(change("p1"));
        teacher(signal(ClassRoom.eSignalType.e_image).setImageSignal(ClassRoom.class_image_signal.newBuilder().setImageIndex(1)));
        assertEquals(View.VISIBLE, room.fl_media_course.getVisibility());
        assertEquals(2, room.viewPagerMedia.getAdapter().getItemCount());
        assertEquals(1, room.viewPagerMedia.getCurrentItem());

        teacher(change("w1"));
        assertEquals(View.VISIBLE, room.fl_public_whiteboard.getVisibility());
        assertEquals(View.GONE, room.fl_media_course.getVisibility());

        teacher(change("a1"));
        assertEquals(View.VISIBLE, room.fl_stage_only.getVisibility());
        teacher(signal(ClassRoom.eSignalType.e_audio).setAudioSignal(ClassRoom.class_audio_signal.newBuilder()
                .setAction(ClassRoom.eMediaAction.e_play_from_begin).addUsrs(user(STUDENT))));
        assertTrue(room.accompanimentHelper.isPlaying(123));
        teacher(signal(ClassRoom.eSignalType.e_audio).setAudioSignal(ClassRoom.class_audio_signal.newBuilder()
                .setAction(ClassRoom.eMediaAction.e_pause).addUsrs(user(STUDENT))));
        assertFalse(room.accompanimentHelper.isPlaying(123));

        teacher(star(STUDENT, ClassRoom.class_data_update_signal.eStarType.e_flower));
        assertEquals("1", room.tv_gift_flower.getText().toString());
        assertEquals(View.VISIBLE, room.iv_gift_flower.getVisibility());
    }

    /** The teacher's end of the signalling channel: keeps what the student sends. */
    class Teacher implements RtmChannelListener {
        @Override public void onMemberCountUpdated(int i) { }
        @Override public void onAttributesUpdated(List<RtmChannelAttribute> list) { }
        @Override public void onImageMessageReceived(RtmImageMessage m, RtmChannelMember member) { }
        @Override public void onFileMessageReceived(RtmFileMessage m, RtmChannelMember member) { }
        @Override public void onMemberJoined(RtmChannelMember member) { }
        @Override public void onMemberLeft(RtmChannelMember member) { }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
            try {
                sent.add(ClassRoom.signal.parseFrom(message.getRawMessage()));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }
}
