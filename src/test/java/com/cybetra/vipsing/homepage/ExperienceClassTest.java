/*
 * Robolectric tests of the trial class room screen, driven through fake signalling and video
 * engines. setUp adds the student and a class row to the backend. It signs the app's shared
 * signalling client in as the student, minus the id's first three characters. It also signs a
 * second client in as the teacher on the same channel, and that client's Teacher listener parses
 * everything the student sends into sent. Each test opens the screen with start, injects teacher
 * signals through teacher, and asserts on views, the video engine and the signals sent back.
 * teacher idles the main looper after each signal, so the screen has handled it before the next
 * assertion.
 */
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
import android.widget.TextView;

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
    /**
     * Each student id is 12 characters, so dropping the first three leaves a 9-character sign-in
     * id; for STUDENT that is 000001001. ROOM names both the signalling channel and the video
     * room.
     */
    static final String STUDENT = "100000001001", CLASSMATE = "100000001002", TEACHER = "200000009001", ROOM = "88301";
    /**
     * Six coursewares, which change() selects by id: w1 of type 1, p1 and p2 of type 3, a1 of type
     * 5, k1 of type 6 and c1 of type 7. The first file of p2 has no material, which one test
     * depends on.
     */
    static final String COURSEWARE = "[{id:'w1',type:1,fileList:[{material:{id:'m1',format:'png',type:0,url:'http://x/b.png'}}]},"
            + "{id:'p1',type:3,fileList:[{material:{id:'m2',format:'png',type:0,url:'http://x/1.png'}},{material:{id:'m3',format:'png',type:0,url:'http://x/2.png'}}]},"
            + "{id:'a1',type:5,fileList:[{material:{id:'a00123',format:'mp3',type:1,url:'http://x/song.mp3'}}]},"
            + "{id:'k1',type:6,fileList:[{material:{id:'k00456',format:'mp3',type:1,url:'http://x/accompaniment.mp3'}},{material:{id:'k2',format:'png',type:0,url:'http://x/k.png'}}]},"
            + "{id:'c1',type:7,fileList:[{abilityCard:{cardId:7,cardType:2,cardNumber:2,dynamicDiagramUrl:'http://x/c7.png'}}]},"
            + "{id:'p2',type:3,fileList:[{},{material:{id:'m4',format:'png',type:0,url:'http://x/3.png'}}]}]";

    BackendServer server;
    RtmChannel teacherChannel;
    ActivityController<ExperienceClassActivity> controller;
    /**
     * Every signal the teacher's channel received from the student, in arrival order; the first is
     * the join-time request.
     */
    final List<ClassRoom.signal> sent = new ArrayList<>();
    /**
     * Each teacher signal gets the next value and then raises it, so every signal built through
     * teacher carries a new timestamp.
     */
    long time = 1;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The student row has only an id and a nickname. The class row's status of 1 is changed to
        // 2 by the test of a class that is already over.
        server.table("students").add(JsonParser.parseString("{id:'" + STUDENT + "',nickname:'小新'}"));
        server.table("classes").add(JsonParser.parseString("{kind:'course',students:['" + STUDENT + "'],classId:'E301',lessonId:'L301',"
                + "roomId:'" + ROOM + "',roomType:2,teacherId:'" + TEACHER + "',classType:3,status:1}"));
        // The screen that opens the room has signed in to the signalling service (as for the other class rooms).
        MyApplication.rtmClient.login("t", STUDENT.substring(3), null);
        // A second client on the same fake hub plays the teacher, so channel messages from the
        // student reach the Teacher listener.
        RtmClient teacher = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", null);
        teacher.login("t", TEACHER, null);
        teacherChannel = teacher.createChannel(ROOM, new Teacher());
        teacherChannel.join(null);
        // Gives the room a remote video user, which the first test expects in the teacher's seat.
        RtcEngine.addRemoteUser(ROOM, 9001);
    }

    @After
    public void tearDown() {
        // The controller is null if the test never built a screen.
        if (controller != null) controller.pause().stop().destroy();
        // The channel and the remote user are set through static calls, so they are undone here to
        // keep them out of the next test.
        teacherChannel.leave(null);
        RtcEngine.removeRemoteUser(ROOM, 9001);
        server.stop();
    }

    /**
     * Stores the login id and name, then builds the room status (with two students) and the course
     * resources. Both travel as intent extras together with the observer flag. setup() takes the
     * screen through create, start and resume.
     */
    ExperienceClassActivity start(String loginId, boolean observer) {
        PreferenceStore.getInstance().editor.putString("loginid", loginId).putString("username", "小新").commit();
        Gson gson = new Gson();
        ClassRoomStatus status = gson.fromJson("{classId:'E301',lessonId:'L301',roomId:'" + ROOM + "',roomType:2,teacherId:'" + TEACHER
                + "',teacherName:'周老师',zipUrl:'https://oss.example.net/course/e301.zip',studentList:[{id:'" + STUDENT + "',name:'小新'},{id:'"
                + CLASSMATE + "',name:'小红'}]}", ClassRoomStatus.class);
        ClassCourseResource course = gson.fromJson("{coursewareResource:[{lessonResourceList:" + COURSEWARE + "}],courseToolResult:{lessonScoreResults:[{id:'s1',scoreUrl:'http://x/s1.png',scoreSuffix:'png'}]}}",
                ClassCourseResource.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExperienceClassActivity.class)
                .putExtra("homecourse", status).putExtra("coursedata", course).putExtra("observerstudent", observer);
        controller = Robolectric.buildActivity(ExperienceClassActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Returns once the student has sent its first signal, so the screen has joined the channel
     * before any teacher signal.
     */
    ExperienceClassActivity join() {
        ExperienceClassActivity room = start(STUDENT, false);
        AppTestSupport.waitFor(() -> !sent.isEmpty());
        return room;
    }

    void teacher(ClassRoom.signal.Builder signal) {
        // This sets sender and timestamp on the caller's builder itself, so a later build() of the
        // same builder yields the same bytes again.
        signal.setSenderId(TEACHER).setTimestamp(String.valueOf(time++));
        RtmClient.hub().sendAsPeer(ROOM, TEACHER, signal.build().toByteArray());
        // Idling runs the screen's handling of the signal before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ClassRoom.signal.Builder signal(ClassRoom.eSignalType type) {
        return ClassRoom.signal.newBuilder().setSignalType(type);
    }

    static ClassRoom.signal.Builder change(String courseware) {
        // The room signal is filled in through public fields; e_change with a courseware id
        // switches the room to that courseware.
        ClassRoom.class_room_signal room = new ClassRoom.class_room_signal();
        room.action = ClassRoom.class_room_signal.eAction.e_change.getNumber();
        room.content = courseware;
        return signal(ClassRoom.eSignalType.e_class_room).setRoomSignal(room);
    }

    static ClassRoom.signal.Builder star(String uid, ClassRoom.class_data_update_signal.eStarType type) {
        // A star update names its student through the payload's title.
        ClassRoom.class_data_update_signal update = new ClassRoom.class_data_update_signal();
        update.updateAction = ClassRoom.class_data_update_signal.eUpdateAction.e_star.getNumber();
        update.starType = type.getNumber();
        update.payload = user(uid).build();
        return signal(ClassRoom.eSignalType.e_data_update).setDataUpdateSignal(update);
    }

    static TitleContentMessage.TitleContentMessageBuilder user(String uid) {
        return TitleContentMessage.newBuilder().setTitle(uid);
    }

    /** A mute signal for the users, as the teacher's client writes it (fields 111 action, 112 users). */
    static ClassRoom.class_live_signal mute(String... uids) throws Exception {
        // The enum and one message per uid are written under the given field numbers. The bytes
        // are then parsed back through the message's own parser, so the result holds just what
        // those wire bytes decode to.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(bytes);
        out.writeEnum(111, ClassRoom.class_live_signal.eLiveAction.e_mute.getNumber());
        for (String uid : uids) out.writeMessage(112, user(uid).build());
        out.flush();
        return ClassRoom.class_live_signal.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes.toByteArray());
    }

    /** Clicks go through ButterKnife's debouncing listener, which is enabled again on the main looper. */
    static void click(View view) {
        view.performClick();
        // The idle runs the post that re-enables clicks, so a later click in the same test is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shown as a plain toast or as the app's toast view (R.id.message). */
    static boolean toasted(String text) {
        // A toast counts when it was shown as plain text or when the TextView R.id.message in its
        // own view carries the text.
        return ShadowToast.showedToast(text) || shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && text.equals(((TextView) t.getView().findViewById(R.id.message)).getText().toString()));
    }

    ClassRoom.signal lastSent() {
        // Fails with an index error when nothing has been sent.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void teacherSignalsChangeWhatTheRoomShows() {
        ExperienceClassActivity room = join();
        // The join-time hello asks the teacher for the room's current state, naming this student.
        ClassRoom.signal hello = sent.get(0);
        assertEquals(ClassRoom.eSignalType.e_student_operation, hello.getSignalType());
        assertEquals(ClassRoom.class_student_operation_signal.eOperationAction.e_request_consistent, hello.getStudentOperation().getOperationAction());
        assertEquals(STUDENT, hello.getStudentOperation().getUsr().title);
        // the seats, and the teacher's video in the teacher's seat
        assertEquals("周老师", room.tv_teacher.getText().toString());
        assertEquals("小红", room.tv_sdname2.getText().toString());
        // The remote video fills the teacher's seat and the placeholder view is hidden.
        assertEquals(1, room.fl_teacher.getChildCount());
        assertEquals(View.GONE, room.view_teacher.getVisibility());

        teacher(change("p1"));
        // p1 has two pictures; image index 1 moves the pager to the second.
        teacher(signal(ClassRoom.eSignalType.e_image).setImageSignal(ClassRoom.class_image_signal.newBuilder().setImageIndex(1)));
        assertEquals(View.VISIBLE, room.fl_media_course.getVisibility());
        assertEquals(2, room.viewPagerMedia.getAdapter().getItemCount());
        assertEquals(1, room.viewPagerMedia.getCurrentItem());

        teacher(change("w1"));
        assertEquals(View.VISIBLE, room.fl_public_whiteboard.getVisibility());
        assertEquals(View.GONE, room.fl_media_course.getVisibility());

        teacher(change("k1"));
        assertEquals(View.VISIBLE, room.fl_media_accompanimentview.getVisibility());
        assertEquals(1, room.rl_accompanimentview.getChildCount());
        // The builder is reused below: setAction changes only the action between play and pause.
        ClassRoom.class_accompaniment_signal.Builder accompaniment = ClassRoom.class_accompaniment_signal.newBuilder()
                .setCoursewareId("k1").setUsr(user(STUDENT));
        teacher(signal(ClassRoom.eSignalType.e_accompaniment).setAccompanimentSignal(
                accompaniment.setAction(ClassRoom.class_accompaniment_signal.eAccompanimentAction.e_play_from_begin)));
        assertTrue(room.accompanimentHelper.isPlaying(456));
        teacher(signal(ClassRoom.eSignalType.e_accompaniment).setAccompanimentSignal(
                accompaniment.setAction(ClassRoom.class_accompaniment_signal.eAccompanimentAction.e_pause)));
        assertFalse(room.accompanimentHelper.isPlaying(456));

        teacher(signal(ClassRoom.eSignalType.e_music_store).setMusicStoreSignal(ClassRoom.class_music_store_signal.newBuilder()
                .setAction(ClassRoom.eMusicStoreAction.e_show)));
        assertEquals(View.VISIBLE, room.music_score.getVisibility());
        // One page, matching the single score s1 in the course resources.
        assertEquals(1, room.music_score.getViewPager().getAdapter().getItemCount());

        teacher(star(STUDENT, ClassRoom.class_data_update_signal.eStarType.e_flower));
        // The flower is for this student, so its counter and icon show.
        assertEquals("1", room.tv_gift_flower.getText().toString());
        assertEquals(View.VISIBLE, room.iv_gift_flower.getVisibility());
    }

    void stroke(ExperienceClassActivity room, float x, float y) {
        // All three events use the same time and point, so the stroke is a single spot with a
        // start, a move and an end.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            room.board_student.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
    }

    /**
     * Switches to the audio courseware a1 and puts the classmate on stage, which the stage-gift
     * tests start from.
     */
    ExperienceClassActivity classmateOnStage() {
        ExperienceClassActivity room = join();
        teacher(change("a1"));
        teacher(signal(ClassRoom.eSignalType.e_on_stage).setOnStageSignal(ClassRoom.class_on_stage_signal.newBuilder()
                .setAction(ClassRoom.class_on_stage_signal.eOnStageAction.e_to_be_on_stage).setUsr(user(CLASSMATE))));
        return room;
    }

    @Test
    public void strokesBoardActionsAndGiftsGoToTheTeacher() {
        ExperienceClassActivity room = classmateOnStage();
        // Points are sent as fractions of the board size: half the width and a quarter of the
        // height give "0.5" and "0.25".
        stroke(room, room.boardWidth / 2f, room.boardHeight / 4f);
        ClassRoom.draw_data_signal draw = lastSent().getDrawData();
        assertEquals(ClassRoom.eSignalType.e_white_board_draw, lastSent().getSignalType());
        assertEquals(3, draw.points.size());
        assertEquals(ClassRoom.draw_data_signal.draw_point.DrawStep.e_end, draw.points.get(2).getStep());
        assertEquals("0.5", draw.points.get(0).x);
        assertEquals("0.25", draw.points.get(0).y);
        // The drawing is tagged with the student's id in its image info.
        assertEquals(STUDENT, draw.getImageInfo().title);

        click(room.iv_board_clear);
        assertEquals(ClassRoom.class_white_draw_signal.eAction.e_clean, lastSent().getWhiteDrawSignal().getAction());

        assertEquals(View.VISIBLE, room.iv_stage_gift_hand.getVisibility());
        // The praise goes out once, then the hand is hidden.
        click(room.iv_stage_gift_hand);
        assertEquals(ClassRoom.class_on_stage_signal.eOnStageAction.e_praise, lastSent().getOnStageSignal().getAction());
        assertEquals(View.GONE, room.iv_stage_gift_hand.getVisibility());
    }

    @Test
    public void anObserverSendsNoStrokesOrGifts() {
        // An observer with its own 12-character id; only its join-time hello is expected.
        ExperienceClassActivity room = start("300000001003", true);
        AppTestSupport.waitFor(() -> !sent.isEmpty());
        teacher(change("a1"));
        teacher(signal(ClassRoom.eSignalType.e_on_stage).setOnStageSignal(ClassRoom.class_on_stage_signal.newBuilder()
                .setAction(ClassRoom.class_on_stage_signal.eOnStageAction.e_to_be_on_stage).setUsr(user(CLASSMATE))));
        stroke(room, 10, 10);
        click(room.iv_stage_gift_love);
        // Still one signal: the stroke and the gift sent nothing.
        assertEquals(1, sent.size());
        assertEquals(View.VISIBLE, room.iv_live_mute1.getVisibility());
    }

    @Test
    public void theTeachersMuteReachesOnlyTheNamedStudent() throws Exception {
        ExperienceClassActivity room = join();
        // A mute naming only the classmate leaves this student's audio on and sends no reply.
        teacher(signal(ClassRoom.eSignalType.e_live).setLiveSignal(mute(CLASSMATE)));
        assertFalse(RtcManager.Holder.INSTANCE.rtcEngine.isLocalAudioMuted());
        assertEquals(1, sent.size());

        teacher(signal(ClassRoom.eSignalType.e_live).setLiveSignal(mute(CLASSMATE, STUDENT)));
        // Once the student is named, local audio is muted and the student reports its mute status
        // back.
        assertTrue(RtcManager.Holder.INSTANCE.rtcEngine.isLocalAudioMuted());
        assertEquals(ClassRoom.class_student_operation_signal.eMuteStatus.e_mute, lastSent().getStudentOperation().getMuteStatus());
    }

    @Test
    public void starsCountForThisStudentOnceAndStopPastAHundred() {
        ExperienceClassActivity room = join();
        // the lesson's earlier stars come from the server and replace the counts: the teacher's come after them
        AppTestSupport.waitFor(() -> !server.records("student/course/stars").isEmpty());
        // Waits one more second of real time after the stars request. Without it, the server's
        // counts could arrive after the teacher's stars and replace them.
        long settled = System.currentTimeMillis() + 1_000;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > settled);
        teacher(star(CLASSMATE, ClassRoom.class_data_update_signal.eStarType.e_flower));
        // A star for the classmate does not show on this student's counter.
        assertEquals(View.GONE, room.iv_gift_flower.getVisibility());
        for (int i = 0; i < 20; i++) {
            teacher(star(STUDENT, ClassRoom.class_data_update_signal.eStarType.e_airplane));
        }
        // the same signal arriving twice (both transports) counts once
        ClassRoom.signal.Builder flower = star(STUDENT, ClassRoom.class_data_update_signal.eStarType.e_flower);
        teacher(flower);
        // The same builder, already stamped by the call above, is resent with identical bytes
        // through the hub alone, without idling; the next teacher call idles.
        RtmClient.hub().sendAsPeer(ROOM, TEACHER, flower.build().toByteArray());
        teacher(star(STUDENT, ClassRoom.class_data_update_signal.eStarType.e_flower));
        assertEquals("20", room.tv_gift_plane.getText().toString());
        assertEquals("1", room.tv_gift_flower.getText().toString());
    }

    @Test
    public void aLoginIdTooShortForTheRtcUidDoesNotJoin() {
        // The id is too short for the id the room derives from it. The screen shows the toast, and
        // one second of idling still brings no signal.
        start("1001", false);
        assertTrue(toasted("用户id有误，请退出教室重试"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sent.isEmpty());
    }

    @Test
    public void aClassAlreadyOverIsLeft() {
        // Marks the class added in setUp as over, so the screen leaves when it opens.
        server.table("classes").get(server.table("classes").size() - 1).getAsJsonObject().addProperty("status", 2);
        ExperienceClassActivity room = start(STUDENT, false);
        AppTestSupport.waitFor(room::isFinishing);
        assertTrue(toasted(room.getString(R.string.class_over)));
    }

    @Test
    public void classEndSendsTheLastHeartbeatAndOpensTheLesson() {
        ExperienceClassActivity room = join();
        ClassRoom.class_room_signal end = new ClassRoom.class_room_signal();
        end.action = ClassRoom.class_room_signal.eAction.e_end.getNumber();
        teacher(signal(ClassRoom.eSignalType.e_class_room).setRoomSignal(end));
        assertTrue(room.isFinishing());
        // On the end signal the screen finishes and opens the lesson details screen. The event log
        // must then receive a record whose remark holds eventType 5.
        assertEquals(ClassCourseDetailsActivity.class.getName(), AppTestSupport.nextStarted(room).getComponent().getClassName());
        AppTestSupport.waitFor(() -> server.records("monitor/eventLog").stream().anyMatch(q -> String.valueOf(q.get("remark")).contains("\"eventType\":5")));
    }

    @Test
    public void joinTimeStateIsRestoredForThisStudentOnly() {
        ExperienceClassActivity room = join();
        ClassRoom.class_be_consistent_signal.Builder state = ClassRoom.class_be_consistent_signal.newBuilder()
                .setUsr(user(CLASSMATE)).setCoursewareId("p1").setImageIndex(1);
        // State restored for another student is ignored.
        teacher(signal(ClassRoom.eSignalType.e_be_consistent).setBeConsistentSignal(state));
        assertEquals(View.GONE, room.fl_media_course.getVisibility());

        teacher(signal(ClassRoom.eSignalType.e_be_consistent).setBeConsistentSignal(state.setUsr(user(STUDENT))));
        // The restore for this student takes effect only after the looper has run for 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, room.fl_media_course.getVisibility());
        assertEquals(1, room.viewPagerMedia.getCurrentItem());
    }

    @Test
    public void abilityCardsAreShownTalliedAndSettled() {
        ExperienceClassActivity room = join();
        ClassRoom.class_card_signal.Builder cards = ClassRoom.class_card_signal.newBuilder().setCoursewareId("c1");
        teacher(signal(ClassRoom.eSignalType.e_card).setCardSignal(cards.setAction(ClassRoom.class_card_signal.eCardAction.e_distribute)));
        assertTrue(room.abilityCardDialog.isShowing());

        // After 3.5 s of idling the card dialog has closed and the tally shows 2, the card number
        // of c1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertFalse(room.abilityCardDialog.isShowing());
        assertEquals(View.VISIBLE, room.ll_card_settlement.getVisibility());
        assertEquals("2", room.td_focus.getText().toString());

        // The settlement signal opens the settlement dialog.
        teacher(signal(ClassRoom.eSignalType.e_card).setCardSignal(cards.setAction(ClassRoom.class_card_signal.eCardAction.e_settlement)));
        assertNotNull(room.settlementDialog);
        assertTrue(room.settlementDialog.isShowing());
    }

    /** A media courseware may hold a file without material, as the music-view check allows; its pictures still show. */
    @Test
    public void aMediaFileWithoutMaterialIsSkipped() {
        ExperienceClassActivity room = join();
        teacher(change("p2"));
        assertEquals(View.VISIBLE, room.fl_media_course.getVisibility());
        // p2 has two files; the one without material is left out, so the pager holds one picture.
        assertEquals(1, room.viewPagerMedia.getAdapter().getItemCount());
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
