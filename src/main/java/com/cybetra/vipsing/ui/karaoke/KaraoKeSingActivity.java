/*
 * Runs a karaoke singing screen. It loads a downloaded MIDI score and draws it both as sheet music
 * and as a scrolling strip of note bars. It also plays the accompaniment, records the microphone,
 * and turns pitch results into gold, combos, scores and a seven-level animal celebration. initData
 * prepares the views, MIDI options, headset monitoring and background pager; onDataReady or a
 * "musicscoring" bus event then runs buildBarrages and startSinging, which start the score player,
 * the tuner thread, the accompaniment and the one-second timerTick chain. While singing,
 * onNoteChanged stores the current note, noteHandler reacts to each in-tune verdict, and
 * onNoteScored folds each finished note into the counters. When timerTick reaches durationSeconds
 * it packs the counters into resultData and starts audio mixing; back, pause and the exit dialog
 * instead go through stopSinging and resetScores, which return every counter and view to the
 * start.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.MainPagerAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.PracticeMusicDataModel;
import com.cybetra.vipsing.modle.karaoke.KaraoKeResource;
import com.cybetra.vipsing.ui.task.SingBgBottomFragment;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.cybetra.vipsing.utils.pitchdetector.ClusterNote;
import com.cybetra.vipsing.widget.SrcLoopScrollFrameLayout;
import com.cybetra.vipsing.widget.midi.sheetview.GoldView;
import com.cybetra.vipsing.widget.midi.sheetview.MusicScoringView;
import com.cybetra.vipsing.widget.midi.utils.MidiOptions;
import com.cybetra.vipsing.widget.midi.utils.TimeSignature;

import app.sing.core.callback.AudioCallback;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.KaraoKePresenter;
import sing.app.core.presenter.TunerRunnable;
import sing.app.core.ui.scoring.GoldDropRunnable;
import sing.app.core.ui.scoring.GoldFlyRunnable;
import sing.app.core.ui.scoring.HeadsetStateListener;
import sing.app.core.ui.scoring.AnimalLoopRunnable;
import app.ui.common.UiVisibilityListener;
import app.media.AnimationHelper;
import app.media.AppLog;
import app.media.RxBus;
import app.media.AudioPlayer;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import sing.app.core.util.audio.AudioConfig;
import sing.app.core.util.pitch.PitchDetector;
import sing.app.core.widget.dialog.DialogHelper;
import com.cybetra.vipsing.widget.midi.parsing.MidiFile;
import com.cybetra.vipsing.widget.midi.parsing.MidiEvent;
import com.cybetra.vipsing.widget.midi.sheetview.ScoreBarrage;
import com.cybetra.vipsing.widget.midi.sheetview.ScorePlayer;
import com.cybetra.vipsing.widget.midi.sheetview.ScoreSymbolView;
import com.cybetra.vipsing.widget.midi.sheetview.SheetMusicView;
import com.cybetra.vipsing.widget.midi.sheetview.MusicSymbol;
import com.cybetra.vipsing.widget.midi.sheetview.NoteSymbol;
import com.cybetra.vipsing.widget.midi.sheetview.RestSymbol;
import com.cybetra.vipsing.widget.midi.sheetview.AccidSymbol;
import com.cybetra.vipsing.widget.midi.sheetview.ClefSymbol;
import sing.helper.common.MediaHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Acts as the listener for the scoring view, the sheet view and the exit dialog, so their
 * callbacks land in onNoteChanged, onDataReady, onSingStart and onQuit.
 */
public class KaraoKeSingActivity extends BaseActivity implements MusicScoringView.NowNotesListener, SheetMusicView.PlayListener, DialogHelper.DialogListener {

    /**
     * Static, so the value is shared by every instance and by HeadsetReceiver; initData sets it
     * from the intent extra and the Bluetooth check.
     */
    public static boolean isHeadset = false; // 是否已连接耳机
    /**
     * HeadsetReceiver clears it on every disconnect, unplug or Bluetooth-off event; when it is
     * false in initData, the headset hint is faded in and out on timers.
     */
    public static boolean isHeadSetBefore = false; // 是否在视图判断之前就已经连接
    public boolean hasVideo; // 是否是视频歌曲（免费歌曲有视频）


    public String songTitle;
    public String displayTitle;
    public String musicbookId;
    public String imageUrl;
    public APNGDrawable animal1Drawable;
    public APNGDrawable animal2Drawable;
    public APNGDrawable animal3Drawable;
    public APNGDrawable animal4Drawable;
    public APNGDrawable animal5Drawable;
    public APNGDrawable standardDrawable;

    /**
     * Only isBluetoothHeadsetConnected sets this to true, and initData sets it to false when no
     * headset is known; timerTick reads it to choose between mixing and plain conversion.
     */
    public static boolean isBluetoothHeadset = false; // 是否连接蓝牙耳机
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    /**
     * Copied from the score resource; the score player then waits midiDelayTime + 200 ms and the
     * scoring view midiDelayTime + 400 ms.
     */
    public int midiDelayTime = 0;
    public KaraoKeResource musicResource; // 乐谱对象
    /**
     * Holds one entry per NoteSymbol, built by buildBarrages and handed to sv_scoreview.
     * resetScores clears it before rebuilding so entries are never doubled.
     */
    public List<ScoreBarrage> barrages = new ArrayList<>();
    public MidiFile midiFile;
    public ScorePlayer musicPlayer;
    public SheetMusicView sheetMusicView;
    public MidiOptions midiOptions;
    /**
     * Highest and lowest first-note pitch numbers of the score; their span decides the vertical
     * row of each bar.
     */
    public int minPitch;
    public int maxPitch;
    public ArrayList<MidiEvent> timeMarks;

    @BindView(R.id.sv_scoreview)
    public MusicScoringView sv_scoreview; // 分数

    @BindView(R.id.tv_mix_audio_progress)
    public TextView tv_mix_audio_progress; // 音频合成时间提示
    @BindView(R.id.rl_mix_audio)
    public RelativeLayout rl_mix_audio;

    @BindView(R.id.iv_goback)
    public ImageView iv_goback;
    @BindView(R.id.iv_music_fenshu)
    public TextView iv_music_fenshu;
    @BindView(R.id.iv_music_scoringview)
    public GoldView iv_music_scoringview;

    @BindView(R.id.tv_headset)
    public TextView tv_headset;

    @BindView(R.id.iv_animal1)
    public ImageView iv_animal1;
    @BindView(R.id.iv_animal2)
    public ImageView iv_animal2;
    @BindView(R.id.iv_animal3)
    public ImageView iv_animal3;
    @BindView(R.id.iv_animal4)
    public ImageView iv_animal4;
    @BindView(R.id.iv_animal5)
    public ImageView iv_animal5;
    @BindView(R.id.iv_animal6)
    public ImageView iv_animal6;
    @BindView(R.id.iv_animal7)
    public ImageView iv_animal7;
    @BindView(R.id.iv_animal8)
    public ImageView iv_animal8;
    @BindView(R.id.iv_animal9)
    public ImageView iv_animal9;
    @BindView(R.id.iv_treasure_chest)
    public ImageView iv_treasure_chest;
    @BindView(R.id.iv_score_gostart)
    public ImageView iv_score_gostart;
    @BindView(R.id.sv_left)
    public ImageView sv_left;
    @BindView(R.id.sv_right)
    public ImageView sv_right;

    @BindView(R.id.iv_music_scoringtop)
    public SrcLoopScrollFrameLayout iv_music_scoringtop; // 动态金光闪闪背景
    @BindView(R.id.iv_KaraoKeSing_lantern)
    public SrcLoopScrollFrameLayout iv_KaraoKeSing_lantern; // 动态灯笼背景

    @BindView(R.id.scoring_viewpager)
    public ViewPager2 scoring_viewpager;
    /**
     * hitMarker is visible after an in-tune verdict and idleMarker otherwise; noteHandler moves
     * both to staffOffset.
     */
    public ImageView hitMarker;
    public ImageView idleMarker;
    public ScoreSymbolView noteTrackView;
    @BindView(R.id.ll_sheetmusic)
    public RelativeLayout ll_sheetmusic;
    @BindView(R.id.ll_standard_view)
    public RelativeLayout ll_standard_view;
    @BindView(R.id.ll_standard_level)
    public LinearLayout ll_standard_level;
    @BindView(R.id.iv_score_standard_3)
    public ImageView iv_score_standard_3;
    @BindView(R.id.iv_score_standard_4)
    public ImageView iv_score_standard_4;
    @BindView(R.id.iv_score_standard_5)
    public ImageView iv_score_standard_5;

    /**
     * staffOffset, currentBarrage, noteTrackView and noteIndex are written only by onNoteChanged
     * and read by noteHandler.
     */
    public int staffOffset;
    /**
     * Starts at -1 so that a first note with index 0 still counts as new in noteHandler.
     */
    public int lastNoteIndex = -1;
    /**
     * Note track of the last note that earned gold; null means no note has scored yet.
     */
    public ScoreSymbolView lastNoteTrackView;
    public int noteIndex;
    public ScoreBarrage currentBarrage;
    /**
     * Sum of per-note hit percentages; maxScore grows by 100 per note, so totalScore * 100 /
     * maxScore is an overall percentage.
     */
    public int totalScore = 0;
    public int tonalityHits = 0;
    public int tonalityTotal = 0;
    public int rhythmHits = 0;
    /**
     * Starts at 1 and onNoteScored resets it to 1 after every note; it is the divisor for the
     * per-note rhythm rate.
     */
    public int rhythmTotal = 1;
    public int goodCount = 0;
    public int betterCount = 0;
    public int bestCount = 0;
    public int noteHeight;
    /**
     * hitCount / expectedCount gives a note's hit percentage; both return to 0 after each scored
     * note.
     */
    public int hitCount;
    public int expectedCount;
    public int maxScore = 0;
    /**
     * Goes up by one for each note scored above 70 and down by one for every fifth note at or
     * below it; onNoteScored maps it to an animal level.
     */
    public int momentum;
    public int noteCount = 0;
    public int totalGold = 0;
    public int earnedGold = 0;
    public int maxCombo;
    public int combo;
    /**
     * Not reset by a good note, so the five weak notes needed to lower momentum do not have to be
     * consecutive.
     */
    public int missStreak = 0;
    /**
     * timerTick ends the song when elapsedSeconds reaches this; while it is 0 the chain stops
     * after one tick and no result is built.
     */
    public int durationSeconds = 0;
    public int elapsedSeconds = 0;
    /**
     * Set true when a song starts and false when timerTick finishes it; onPause uses it to choose
     * between the exit dialog and unregistering the headset receiver.
     */
    public boolean singingInProgress = true;

    public PracticeMusicDataModel resultData = new PracticeMusicDataModel();

    public List<Integer> recentScores = new ArrayList<>();
    public List<PracticeMusicDataModel.DescriptionList> descriptionList = new ArrayList<>();
    public List<PracticeMusicDataModel.ScoreDetailsList> scoreDetailList = new ArrayList<>();
    /**
     * Reusable two-element x/y arrays filled by getLocationOnScreen or getLocationInWindow; no new
     * arrays are created per animation.
     */
    public int[] animal6Location = new int[2];
    public int[] animal7Location = new int[2];
    public int[] standardLocation = new int[2];
    public int[] chestLocation = new int[2];
    /**
     * Levels 2 to 7 reached during this song, each at most once; timerTick reports each one as an
     * event.
     */
    public List<Integer> unlockedLevels = new ArrayList<>();
    public int lastPitch = 0;
    public int lastAmplitude = 0;
    /**
     * 1-based note number written into scoreDetailList and advanced once per scored note.
     */
    public int noteNo = 1;

    public SingBgBottomFragment firstBgFragment;
    public SingBgBottomFragment secondBgFragment;
    public MainPagerAdapter pagerAdapter;

    public String midiDownloadPath; // 从后台下载的 MIDI

    public DialogHelper exitDialog;

    public String accompanimentPath;

    // 耳机连接广播
    public HeadsetReceiver headsetReceiver;

    /**
     * A transparent full-window layer added to the decor view; flying gold icons are placed on it
     * so they can cross any other view.
     */
    public ViewGroup overlayLayout;

    /**
     * Turns headset broadcasts into HeadsetStateListener.onHeadsetChanged calls: true when a headset is
     * lost, false when a wired one is plugged in.
     */
    public static class HeadsetReceiver extends BroadcastReceiver {
        /**
         * Must be a HeadsetStateListener; onReceive casts it, so any other listener would throw
         * ClassCastException on the first broadcast.
         */
        public HeadsetListener header;

        @Override
        public void onReceive(Context context, Intent intent) {
            // While a Bluetooth headset counts as connected, every broadcast is ignored, wired
            // plug events included.
            if (isBluetoothHeadsetConnected()) return;
            String action = intent.getAction();
            // 蓝牙开关已关闭
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                    && BluetoothAdapter.STATE_OFF == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                isHeadSetBefore = false;
                ((HeadsetStateListener) header).onHeadsetChanged(true);
            }

            // 蓝牙耳机已断开
            if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(action)
                    && BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                // Reached only when the headset profile reports a full disconnect;
                // connection-state broadcasts in any other state do nothing.
                isHeadSetBefore = false;
                ((HeadsetStateListener) header).onHeadsetChanged(true);
            }

            // 有线耳机插拔广播
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // The "state" extra is 0 for unplugged and 1 for plugged; a missing extra or any
                // other value is ignored.
                if (intent.hasExtra("state")) {
                    // 拔出
                    if (intent.getIntExtra("state", 0) == 0) {
                        isHeadSetBefore = false;
                        ((HeadsetStateListener) header).onHeadsetChanged(true);
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        // 插上
                        ((HeadsetStateListener) header).onHeadsetChanged(false);
                    }
                }
            }
        }

        public HeadsetReceiver(HeadsetListener header) {
            this.header = header;
        }

        /**
         * An empty marker type; all real work goes through the HeadsetStateListener cast in onReceive.
         */
        public interface HeadsetListener {
        }
    }

    // 音准判定结果：刷新标准线位置、金币和连击
    public Handler noteHandler = new Handler() {
        // Runs on the thread that created the activity; message.obj must be a Boolean, since a
        // null or a different type makes the cast throw.
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            boolean inTune = (Boolean) message.obj;
            // Verdicts that arrive after finishing, or before onNoteChanged has supplied a
            // barrage, are dropped.
            if (isFinishing()) {
                return;
            }
            if (currentBarrage == null) {
                return;
            }
            // Both markers follow the current note's row; the hit marker is raised 8dp above the
            // idle one.
            RelativeLayout.LayoutParams hitParams = (RelativeLayout.LayoutParams) hitMarker.getLayoutParams();
            hitParams.topMargin = staffOffset - getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
            hitMarker.setLayoutParams(hitParams);
            RelativeLayout.LayoutParams idleParams = (RelativeLayout.LayoutParams) idleMarker.getLayoutParams();
            idleParams.topMargin = staffOffset;
            idleMarker.setLayoutParams(idleParams);
            AppLog.logDebug("noteHeight", "准确====checkIntune=" + inTune);
            // Only the first in-tune verdict for a given noteIndex in its note track earns gold
            // and combo; later in-tune verdicts on the same note change nothing. Any out-of-tune
            // verdict resets combo, even in the middle of a note.
            if (inTune) {
                if (noteIndex != lastNoteIndex || noteTrackView != lastNoteTrackView) {
                    hitMarker.setVisibility(View.VISIBLE);
                    idleMarker.setVisibility(View.GONE);
                    earnedGold++;
                    iv_music_fenshu.setText(earnedGold + "/" + totalGold);
                    combo++;
                    // Records the note index so the note track can draw it as hit.
                    noteTrackView.hitIndexes.add(noteIndex);
                    noteTrackView.invalidate();

                    // 金币从标准线飞向宝箱
                    hitMarker.getLocationOnScreen(standardLocation);
                    iv_treasure_chest.getLocationInWindow(chestLocation);
                    chestLocation[0] += 15;
                    chestLocation[1] += 5;
                    ImageView goldView = new ImageView(KaraoKeSingActivity.this);
                    goldView.setImageResource(R.mipmap.ic_gold);
                    overlayLayout.addView(goldView);
                    int startX = standardLocation[0];
                    int startY = standardLocation[1];
                    RelativeLayout.LayoutParams goldParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The gold icon is a square one noteHeight on each side, placed at the start
                    // point on the overlay.
                    goldParams.height = goldParams.width = noteHeight;
                    goldParams.leftMargin = startX;
                    goldParams.topMargin = startY;
                    goldView.setLayoutParams(goldParams);
                    int deltaX = chestLocation[0] - standardLocation[0];
                    int deltaY = chestLocation[1] - standardLocation[1];
                    goldView.clearAnimation();
                    // First phase moves 260 px right and deltaY + 150 px down over 400 ms;
                    // GoldFadeRunnable is scheduled at 400 ms and GoldFlyRunnable at 800 ms with
                    // the same deltas.
                    goldView.setAnimation(AnimationHelper.createTranslateAnimation(0.0F, 260.0F, 0.0F, deltaY + 150, 400));
                    goldView.postDelayed(new GoldDropRunnable(goldView, deltaY), 400L);
                    goldView.postDelayed(new GoldFlyRunnable(KaraoKeSingActivity.this, deltaX, deltaY, goldView), 800L);

                    // Stored only after the reward, so repeated verdicts on this note are ignored
                    // by the check above.
                    lastNoteIndex = noteIndex;
                    lastNoteTrackView = noteTrackView;
                    // From 5 in a row the multiplier and digits are shown, for example 12 as
                    // "1","2" and 7 as "7". At 100 or more the tens value passed is 10, which
                    // setDigitImage leaves unchanged. maxCombo is only updated here, so runs
                    // shorter than 5 are never recorded.
                    if (combo >= 5) {
                        if (maxCombo < combo) {
                            maxCombo = combo;
                        }
                        ll_standard_level.setVisibility(View.VISIBLE);
                        iv_score_standard_3.setVisibility(View.VISIBLE);
                        if (combo > 9) {
                            iv_score_standard_5.setVisibility(View.VISIBLE);
                            iv_score_standard_4.setVisibility(View.VISIBLE);
                            setDigitImage(iv_score_standard_4, combo / 10);
                            setDigitImage(iv_score_standard_5, combo % 10);
                        } else {
                            iv_score_standard_5.setVisibility(View.GONE);
                            iv_score_standard_4.setVisibility(View.VISIBLE);
                            setDigitImage(iv_score_standard_4, combo);
                        }
                    } else if (combo >= 1) {
                        ll_standard_level.setVisibility(View.GONE);
                    }
                }
            } else {
                // A missed note swaps back to the idle marker and restarts the combo count.
                hitMarker.setVisibility(View.GONE);
                idleMarker.setVisibility(View.VISIBLE);
                combo = 0;
            }
        }
    };

    /**
     * Steps must keep this order: the score resource is checked before anything reads it, MIDI
     * options exist before refreshSheetMusic, and the markers exist before initAnimals and
     * noteHandler touch them.
     */
    @Override
    public void initView() {
        // 初始化沉浸式
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
        hideSystemUi();

        // 读取乐谱资源
        musicResource = (KaraoKeResource) getIntent().getSerializableExtra("musicresource");
        midiDownloadPath = getIntent().getStringExtra("mididownpath");

        AccidSymbol.loadImages(this);
        ClefSymbol.loadImages(this);
        sv_scoreview.setNowNotesListener(this);

        // The listeners and images above are already set up when a missing resource closes the
        // screen.
        if (musicResource == null) {
            finish();
            return;
        }

        // 延迟时间
        midiDelayTime = musicResource.midiAndroidDelayTime;

        // 页面参数
        songTitle = getIntent().getStringExtra("text");
        musicbookId = getIntent().getStringExtra("musicbookId");
        imageUrl = getIntent().getStringExtra("imgurl");
        hasVideo = getIntent().getBooleanExtra("hasVideo", false); // 是否是视频歌曲
        isHeadSetBefore = getIntent().getBooleanExtra("isHeadSet", false); // 是否已经连接耳机

        // 是否通过 UI 提示给用户佩戴耳机
        if (isBluetoothHeadsetConnected() || isHeadSetBefore) {
            tv_headset.setVisibility(View.GONE);
            isHeadset = true;
        } else {
            isHeadset = false;
            isBluetoothHeadset = false;
        }

        // 伴奏文件路径
        accompanimentPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + musicResource.accompanimentUrl.substring(musicResource.accompanimentUrl.lastIndexOf("/") + 1);
        ((KaraoKePresenter) presenter).prepareAccompaniment(accompanimentPath); // 初始化伴奏

        // 初始化退出弹窗
        exitDialog = new DialogHelper(this);
        exitDialog.listener = this;

        MediaHelper.loadMipmap(iv_goback, R.mipmap.ic_music_back);
        MediaHelper.loadMipmap(iv_score_standard_3, R.mipmap.ic_score_multiplication);
        MediaHelper.loadDrawable(sv_left, R.drawable.bg_music_scoring_leftlin);
        MediaHelper.loadDrawable(sv_right, R.drawable.bg_music_scoring_lin);

        // 加载本地化 MIDI 文件
        try (InputStream inputStream = new FileInputStream(new File(midiDownloadPath))) {
            // Reads the whole file into memory in 4096-byte chunks. On IOException, the screen is
            // closed and the code below does not run.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer, 0, 4096);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            byte[] midiData = outputStream.toByteArray();
            midiFile = new MidiFile(midiData, "");
            midiOptions = new MidiOptions(midiFile);
            new CRC32().update(midiData);
            midiOptions.scrollVert = false;
            displayTitle = songTitle;
            TimeSignature timeSignature = midiFile.timeSignature;
            // 速度放慢到原来的 94%
            midiOptions.time = new TimeSignature(timeSignature.getNumerator(), timeSignature.getDenominator(), timeSignature.getQuarter(),
                    (int) (timeSignature.getTempo() * 0.94));
            // 只保留第一条音轨
            boolean[] tracks = midiOptions.tracks;
            // Index 0 keeps whatever MidiOptions gave it; every later track is switched off.
            for (int i = 1; i < tracks.length; i++) {
                tracks[i] = false;
            }
            midiOptions.largeNoteSize = true;
            midiOptions.twoStaffs = false;
            midiOptions.showLyrics = true;
        } catch (IOException e) {
            e.fillInStackTrace();
            finish();
            return;
        }

        refreshSheetMusic(midiOptions);

        // The hit marker is an animated 28x35dp image and the idle marker a static 15x20dp one.
        // Both start 60dp from the top, centred, until noteHandler moves them.
        hitMarker = new ImageView(this);
        hitMarker.setImageDrawable(standardDrawable = new APNGDrawable(new AssetStreamLoader(this, "ic_music_standaed.png")));
        ll_standard_view.addView(hitMarker);
        hitMarker.setVisibility(View.GONE);

        idleMarker = new ImageView(this);
        idleMarker.setImageResource(R.mipmap.ic_music_standa);
        ll_standard_view.addView(idleMarker);
        idleMarker.setVisibility(View.VISIBLE);

        // 命中时的标准线标记
        RelativeLayout.LayoutParams hitLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hitLp.width = getResources().getDimensionPixelSize(R.dimen.dimen_28dp);
        hitLp.height = getResources().getDimensionPixelSize(R.dimen.dimen_35dp);
        hitLp.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_80dp) - getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
        hitLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        hitMarker.setLayoutParams(hitLp);

        // 未命中时的标准线标记
        RelativeLayout.LayoutParams staffLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        staffLp.width = getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
        staffLp.height = getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
        staffLp.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_80dp) - getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
        staffLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        idleMarker.setLayoutParams(staffLp);

        initAnimals();

        // Inject overlay layout into the window
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // The fixed id and transparent background make it an invisible layer; it is added last, so
        // it draws above the activity content.
        overlayLayout = new RelativeLayout(this);
        overlayLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        overlayLayout.setId(Integer.MAX_VALUE - 1);
        overlayLayout.setBackgroundResource(android.R.color.transparent);
        decorView.addView(overlayLayout);

        // 耳机提醒视图显示
        if (!isHeadSetBefore) {
            tv_headset.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && tv_headset != null) {
                        tv_headset.setAnimation(AnimationHelper.createFadeInAnimation());
                        tv_headset.setVisibility(View.VISIBLE);
                    }
                }
            }, 500);
        }

        // 耳机提醒视图隐藏
        if (!isHeadSetBefore) {
            tv_headset.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && tv_headset != null) {
                        tv_headset.setAnimation(AnimationHelper.createFadeOutAnimation());
                        tv_headset.setVisibility(View.GONE);
                    }
                }
            }, 4000);
        }

        // 注册耳机接收器
        this.headsetReceiver = new HeadsetReceiver(new HeadsetStateListener(KaraoKeSingActivity.this));
        registerHeadsetReceiver();

        // Listens to every bus object but acts only on the string "musicscoring"; the subscription
        // handle is kept so onComplete can dispose it.
        RxBus.getInstance().ofType(Object.class).subscribe(new io.reactivex.Observer<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                // Moves to the UI thread because startSinging touches views and Handlers.
                if (o.equals("musicscoring")) {
                    runOnUiThread(() -> {
                        // 配置伴奏文件路径
                        ((KaraoKePresenter) presenter).prepareAccompaniment(accompanimentPath);
                        startSinging();
                    });
                }
            }

            @Override
            public void onComplete() {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });


        // 静态+动态结合视图
        firstBgFragment = new SingBgBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        firstBgFragment.setArguments(bundle);
        fragments.add(firstBgFragment);

        secondBgFragment = new SingBgBottomFragment();
        Bundle secondBundle = new Bundle();
        secondBundle.putInt("index", 1);
        secondBgFragment.setArguments(secondBundle);
        fragments.add(secondBgFragment);
        pagerAdapter = new MainPagerAdapter(this, fragments);
        scoring_viewpager.setAdapter(pagerAdapter);
        scoring_viewpager.setOffscreenPageLimit(fragments.size());
        scoring_viewpager.setCurrentItem(0);
        scoring_viewpager.setUserInputEnabled(false);


        ((KaraoKePresenter) presenter).trackEvent("game_sing_page", "小小歌唱家演唱页", null);
        ((KaraoKePresenter) presenter).trackMusicEvent(musicbookId, "musicScoring", "小小歌唱家演唱页");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_scoring;
    }

    public boolean isImmersive() {
        return false;
    }

    /**
     * Every cast of presenter to KaraoKePresenter in this class relies on this method.
     */
    @Override
    public ApiRequester createPresenter() {
        return new KaraoKePresenter(this);
    }

    // 重新演唱
    @Override
    public void onSingStart() {
        AudioPlayer.Holder.INSTANCE.stop();
        startSinging();
    }

    /**
     * Needs musicPlayer from refreshSheetMusic and the presenter's accompaniment player to be
     * prepared. It makes a new AudioRecord and tuner thread on each call.
     */
    public void startSinging() {
        musicPlayer.startDelay = midiDelayTime + 200;
        musicPlayer.play();

        // 初始化录音与音高检测
        KaraoKePresenter karaoKePresenter = (KaraoKePresenter) presenter;
        karaoKePresenter.sampleRate = AudioConfig.getSampleRate();
        // readSize is a quarter of the minimum buffer, for example 3584 gives 896; both sample
        // buffers and the PitchDetector use that size.
        karaoKePresenter.bufferSize = AudioRecord.getMinBufferSize(karaoKePresenter.sampleRate, 1, 2);
        karaoKePresenter.readSize = karaoKePresenter.bufferSize / 4;
        karaoKePresenter.floatBuffer = new float[karaoKePresenter.readSize];
        karaoKePresenter.shortBuffer = new short[karaoKePresenter.readSize];
        karaoKePresenter.audioRecord = new AudioRecord(0, karaoKePresenter.sampleRate, 1, 2, karaoKePresenter.bufferSize);
        karaoKePresenter.clusterNote = new ClusterNote(440.0);
        karaoKePresenter.pitchDetector = new PitchDetector(karaoKePresenter.sampleRate, karaoKePresenter.readSize);
        karaoKePresenter.state = 2;

        AudioRecord audioRecord = karaoKePresenter.audioRecord;
        if (audioRecord != null) {
            try {
                // If recording fails to start, the error is printed and the tuner thread is still
                // started.
                audioRecord.startRecording();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            (karaoKePresenter.tunerThread = new Thread(new TunerRunnable(karaoKePresenter), "Tuner Thread")).start();
        }

        // Clears old ticks so that only one timerTick chain runs.
        timerHandler.removeCallbacksAndMessages(null);
        elapsedSeconds = 0;
        singingInProgress = true;
        scoreDetailList = new ArrayList<>();
        descriptionList = new ArrayList<>();
        unlockedLevels.clear();

        // 切换伴奏播放状态
        MediaPlayer mediaPlayer = karaoKePresenter.mediaPlayer;
        // Toggles the accompaniment: a player that is already playing is paused rather than
        // started.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        }

        timerHandler.postDelayed(timerTick, 0L);
        // The scoring view starts scrolling 200 ms after the score player; with a delay of 300,
        // the player waits 500 ms and the scroll 700 ms.
        sv_scoreview.handler.sendEmptyMessageDelayed(0, midiDelayTime + 400);

        ((KaraoKePresenter) presenter).trackEvent("game_sing_start", "小小歌唱家演唱", null);
        ((KaraoKePresenter) presenter).trackMusicEvent(musicbookId, "musicScoring", "小小歌唱家演唱");
    }


    @Override
    public void initData() {
        if (midiFile == null) {
            return;
        }
        buildBarrages();
        startSinging();
    }

    // 绘制 barrage
    public void buildBarrages() {
        sv_scoreview.setTotalTime(midiFile.totalTime);
        int numeratorOffset = 0;
        int measureOffset = 0;
        boolean restFlag = false;
        ArrayList<MusicSymbol> symbols = sheetMusicView.getMusicSymbols();
        TimeSignature timeSig = sheetMusicView.getTimeSignature();
        timeMarks = midiFile.timeMarks;

        // 取最大/最小的音 获取基线音的位置
        KaraoKePresenter karaoKePresenter = (KaraoKePresenter) presenter;
        // Collects the first pitch of every note into the presenter's list. The list is not
        // cleared here, so repeat calls add duplicates, which leave max and min unchanged; the
        // score needs at least one note, as Collections.max and min throw on an empty list.
        for (int i = 0; i < symbols.size(); i++) {
            MusicSymbol symbol = symbols.get(i);
            if (symbol instanceof NoteSymbol) {
                NoteSymbol note = (NoteSymbol) symbol;
                karaoKePresenter.notePitches.add(note.notes[0].number);
            }
        }
        maxPitch = Collections.max(((KaraoKePresenter) presenter).notePitches);
        minPitch = Collections.min(((KaraoKePresenter) presenter).notePitches);

        // 分段
        noteHeight = getResources().getDimensionPixelSize(R.dimen.dimen_80dp) / 9;
        sv_scoreview.setNoteHeight(noteHeight);
        int baseNote = 9 - Math.round(((maxPitch - minPitch) + 1) / 2);
        // The duration unit is a quarter of a quarter note, for example 480 ticks give 120.
        int currentRhythmDuration = timeSig.getQuarter() / 4;
        int lastStartCent = 0;
        int lastDurationCent = 0;
        long currentTempo = 0;

        for (int i = 0; i < symbols.size(); i++) {
            MusicSymbol symbol = symbols.get(i);
            if (symbol instanceof NoteSymbol) {
                NoteSymbol note = (NoteSymbol) symbol;
                // Tracks the end time of the latest note, used as the start of a tempo-mark gap.
                numeratorOffset = note.endTime;
            }
            // Only time marks strictly between this symbol's start and the next one change the
            // tempo. measureOffset = (mark start - last note end) / unit * noteHeight, for example
            // (1200 - 960) / 120 = 2 rows. The last symbol never scans the marks.
            if (symbol.getStartTime() == 0) {
                currentTempo = timeMarks.get(0).tick;
            } else if (i < symbols.size() - 1) {
                for (MidiEvent timeMark : timeMarks) {
                    if (timeMark.startTime > symbol.getStartTime() && timeMark.startTime < symbols.get(i + 1).getStartTime()) {
                        currentTempo = timeMark.tick;
                        lastDurationCent = timeMark.startTime;
                        measureOffset = (lastDurationCent - numeratorOffset) / currentRhythmDuration * noteHeight;
                    }
                }
            }
            if (symbol instanceof NoteSymbol) {
                NoteSymbol note = (NoteSymbol) symbol;
                maxScore += 100;
                noteCount++;
                ScoreBarrage point = new ScoreBarrage();
                // A 480-tick note with a unit of 120 gives 4, so 4 gold and a bar 4 * noteHeight
                // wide; anything shorter than one unit counts as 1.
                int rhythmVal = (note.endTime - note.startTime) / currentRhythmDuration;
                int goldReward = (rhythmVal == 0) ? 1 : rhythmVal;
                totalGold += goldReward;
                point.width = ((goldReward == 0) ? 1 : goldReward) * noteHeight;
                point.noteCount = (rhythmVal == 0) ? goldReward : rhythmVal;
                Color.parseColor("#3F51B5");
                // Rows count downward from the highest pitch: with baseNote 5 and max 67, pitch 67
                // goes on row 5 and pitch 60 on row 12.
                point.level = baseNote - (note.notes[0].number - maxPitch);
                // Only the first note after a rest gets a gap, for example (1440 - 960) / 120 *
                // noteHeight = 4 rows.
                point.gap = (restFlag) ? ((note.startTime - lastStartCent) / currentRhythmDuration) * noteHeight : 0;
                restFlag = false;
                Color.parseColor("#3F51B5");
                point.time = currentTempo;
                point.offset = measureOffset;
                barrages.add(point);
                // A tempo gap is used by one bar only.
                measureOffset = 0;       // 只加一次
            } else if (symbol instanceof RestSymbol && !restFlag && symbol.getStartTime() >= 0) {
                lastStartCent = symbol.getStartTime();
                restFlag = true;
            }
        }
        // Shows "0/" plus the gold available in the whole song.
        iv_music_fenshu.setText("0/" + totalGold);
        sv_scoreview.setBarrages(barrages);
    }

    /**
     * Dialog quit path: stops the effect sound and timer, rewinds the accompaniment, stops
     * recording without keeping it, then closes.
     */
    @Override
    public void onQuit() {
        // 停止播放
        AudioPlayer.Holder.INSTANCE.stop();
        elapsedSeconds = 0;
        timerHandler.removeCallbacksAndMessages(null);
        resetPlayback();
        ((KaraoKePresenter) presenter).stopRecording(false);
        finish();
    }

    @Override
    public void onDestroy() {
        // The AudioRecord is released and nulled so the presenter's recordState and null checks
        // see no recorder.
        super.onDestroy();
        KaraoKePresenter karaoKePresenter = (KaraoKePresenter) presenter;
        AudioRecord audioRecord = karaoKePresenter.audioRecord;
        if (audioRecord != null) {
            audioRecord.release();
            karaoKePresenter.audioRecord = null;
        }
        karaoKePresenter.state = 1;
        try {
            // Errors are swallowed because onPause may already have unregistered the receiver.
            unregisterReceiver(headsetReceiver);
        } catch (Throwable e){}
    }

    /**
     * Leaving mid-song shows the exit dialog and throws the take away, via stopSinging and
     * resetScores; after the song ends, the receiver is unregistered instead.
     */
    @Override
    public void onPause() {
        iv_animal6.clearAnimation();
        iv_animal7.clearAnimation();
        iv_animal8.clearAnimation();
        iv_animal9.clearAnimation();
        AnimationHelper.cancelAnimations();
        iv_goback.setVisibility(View.VISIBLE);

        if (musicPlayer != null) {
            musicPlayer.stop();
        }

        if (singingInProgress) {
            if (!this.isFinishing()){
                ((KaraoKePresenter) presenter).playSound(R.raw.music_stop);

                exitDialog.setup("不唱了", "重新唱", R.mipmap.ic_music_dialogbg, false, false);
                exitDialog.show("你确定不唱了吗？刚刚录制的音频就不翼而飞了哦～");

                stopSinging();
                resetScores();
            }
        } else {
            try {
                unregisterReceiver(this.headsetReceiver);
            } catch (Throwable e) {
            }
        }

        super.onPause();
    }

    /**
     * Returns true only if the adapter reports a connected state through reflection and some
     * bonded, connected device has one of four fixed device-class codes. It also sets the static
     * isBluetoothHeadset. A missing adapter or any reflection failure gives false.
     */
    public static boolean isBluetoothHeadsetConnected() {
        boolean isConnected = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        try {
            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            method.setAccessible(true);
            int state = (int) method.invoke(bluetoothAdapter);
            if (state == BluetoothAdapter.STATE_CONNECTED) {
                for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    method.setAccessible(true);
                    boolean isConnectedResult = (boolean) isConnectedMethod.invoke(device);
                    if (isConnectedResult && device != null) {
                        // 耳机类设备
                        int type = device.getBluetoothClass().getDeviceClass();
                        if (type == 1032 || type == 1028 || type == 1048 || type == 7936){
                            isBluetoothHeadset = true;
                            isConnected = isBluetoothHeadset;
                            break;
                        }
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return isConnected;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        this.registerHeadsetReceiver();
    }

    /**
     * Listens for eight actions, but onReceive handles only plug, headset-profile connection and
     * adapter-state changes; the rest only run its Bluetooth check.
     */
    public final void registerHeadsetReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        intentFilter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        this.registerReceiver(this.headsetReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        ll_sheetmusic.requestLayout();
        if (sheetMusicView != null) {
            sheetMusicView.invalidate();
        }
        ll_sheetmusic.requestLayout();
    }

    /**
     * Every timer post goes through this Handler, so removeCallbacksAndMessages(null) cancels the
     * whole tick chain.
     */
    public Handler timerHandler = new Handler();


    @Override
    public void onStop() {
        // Stopping cancels the tick chain and zeroes the count, so a new start counts from zero.
        super.onStop();
        elapsedSeconds = 0;
        timerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Counts whole seconds of singing; at the end of the song it stops recording and audio, builds
     * resultData, resets the screen and starts output encoding.
     */
    public Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            // Keeps going while below the song length; for a 90-second song, the final branch runs
            // on the 90th tick.
            if (elapsedSeconds < durationSeconds) {
                timerHandler.postDelayed(this, 1000L);
            } else if (durationSeconds != 0) {
                ((KaraoKePresenter) presenter).stopRecording(true);
                elapsedSeconds = 0;
                hideLoading();


                ((KaraoKePresenter) presenter).pausePlayback();
                sv_scoreview.stopScroll();

                // 释放伴奏播放器
                KaraoKePresenter karaoKePresenter = (KaraoKePresenter) presenter;
                MediaPlayer mediaPlayer = karaoKePresenter.mediaPlayer;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        karaoKePresenter.mediaPlayer.stop();
                    }
                    karaoKePresenter.mediaPlayer.release();
                    karaoKePresenter.mediaPlayer = null;
                }
                timerHandler.removeCallbacksAndMessages(null);
                elapsedSeconds = 0;
                resultData.userId = PreferenceStore.getInstance().preferences.getString("loginid", null);
                resultData.entryType = getIntent().getIntExtra("entryType", 0);
                resultData.musicbookId = musicbookId;
                // Counters are copied as strings before resetScores clears them.
                resultData.singTotalScore = maxScore + "";
                resultData.singScore = totalScore + "";
                resultData.intonationTotalScore = "100";
                if (maxScore == 0) {
                    resultData.intonationScore = "0";
                } else {
                    // For example totalScore 4500 against maxScore 6000 gives 75; with no notes
                    // the score is "0".
                    resultData.intonationScore = totalScore * 100 / maxScore + "";
                }
                resultData.tonalityTotalScore = "100";
                if (tonalityTotal == 0) {
                    resultData.tonalityScore = "0";
                } else {
                    // A tonality score of 0 is recorded when no tonality checks were counted.
                    resultData.tonalityScore = tonalityHits * 100 / tonalityTotal + "";
                }
                resultData.singAppraiseGoodNum = goodCount + "";
                resultData.singAppraiseBetterNum = betterCount + "";
                resultData.singAppraiseBestNum = bestCount + "";
                resultData.totalGold = totalGold + "";
                resultData.getGold = earnedGold + ""; // 实际收集
                resultData.combo = maxCombo + "";

                // Four fixed description entries are added to the field lists; startSinging gives
                // each song new lists, so a finished song holds only its own entries.
                PracticeMusicDataModel.PracticeMusicExtend practiceMusicExtend = new PracticeMusicDataModel.PracticeMusicExtend();

                PracticeMusicDataModel.DescriptionList descriptionItem1 = new PracticeMusicDataModel.DescriptionList();
                descriptionItem1.keyName = "noteNo";
                descriptionItem1.keyDescription = "音符编号";
                descriptionItem1.totalNumber = noteCount;
                descriptionItem1.totalScore = 0;
                descriptionItem1.versions = 1;
                descriptionList.add(descriptionItem1);
                PracticeMusicDataModel.DescriptionList descriptionItem2 = new PracticeMusicDataModel.DescriptionList();
                descriptionItem2.keyName = "noteScore";
                descriptionItem2.keyDescription = "音符得分";
                descriptionItem2.totalNumber = noteCount;
                descriptionItem2.totalScore = 100;
                descriptionItem2.versions = 1;
                descriptionList.add(descriptionItem2);

                PracticeMusicDataModel.DescriptionList descriptionItem3 = new PracticeMusicDataModel.DescriptionList();
                descriptionItem3.keyName = "intonationScore";
                descriptionItem3.keyDescription = "音准得分";
                descriptionItem3.totalNumber = noteCount;
                descriptionItem3.totalScore = 100;
                descriptionItem3.versions = 1;
                descriptionList.add(descriptionItem3);

                PracticeMusicDataModel.DescriptionList descriptionItem4 = new PracticeMusicDataModel.DescriptionList();
                descriptionItem4.keyName = "rhythmScore";
                descriptionItem4.keyDescription = "节奏得分";
                descriptionItem4.totalNumber = noteCount;
                descriptionItem4.totalScore = 100;
                descriptionItem4.versions = 1;
                descriptionList.add(descriptionItem4);

                practiceMusicExtend.descriptionList = descriptionList;
                practiceMusicExtend.scoreDetailsList = scoreDetailList;

                resultData.practiceMusicExtend = practiceMusicExtend;


                // Set false before resetScores so a later onPause does not show the exit dialog.
                singingInProgress = false;
                refreshSheetMusic(midiOptions);
                resetScores();
                showLoading();

                String recordPath = karaoKePresenter.recordPath;
                // A Bluetooth headset or one device brand string mixes the accompaniment with the
                // voice; otherwise only the voice recording is converted. The output name carries
                // a millisecond time stamp and is stored in the presenter's outputPath.
                isBluetoothHeadset = isBluetoothHeadsetConnected();
                if (isBluetoothHeadset || Build.BRAND.contains("seewo")) {
                    // 合成伴奏/人声/混合(伴奏人声)
                    if (!TextUtils.isEmpty(recordPath) && !TextUtils.isEmpty(accompanimentPath)) {
                        String[] command = MediaHelper.buildMixCommand(accompanimentPath, recordPath,
                                karaoKePresenter.outputPath = karaoKePresenter.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator
                                        + "out_" + System.currentTimeMillis() + ".mp3");
                        AudioCallback audioCallback = karaoKePresenter.audioCallback;
                        if (audioCallback != null && command != null) {
                            audioCallback.execute(command);
                        }
                    }
                } else {
                    // 没有戴耳机（只合成人声）
                    if (!TextUtils.isEmpty(recordPath)) {
                        String[] command = MediaHelper.buildConvertCommand(recordPath,
                                karaoKePresenter.outputPath = karaoKePresenter.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator
                                        + "out_" + System.currentTimeMillis() + ".mp3");
                        AudioCallback audioCallback = karaoKePresenter.audioCallback;
                        if (audioCallback != null && command != null) {
                            audioCallback.execute(command);
                        }
                    }
                }

                // Each level from 2 to 7 reached in this song sends one analytics event; other
                // values are skipped.
                for (int i = 0; i < unlockedLevels.size(); ++i) {
                    int lvl = unlockedLevels.get(i);
                    switch (lvl) {
                        case 2: presenter.trackEvent("singer_status_two", "小小歌唱家状态2", ""); break;
                        case 3: presenter.trackEvent("singer_status_three", "小小歌唱家状态3", ""); break;
                        case 4: presenter.trackEvent("singer_status_four", "小小歌唱家状态4", ""); break;
                        case 5: presenter.trackEvent("singer_status_five", "小小歌唱家状态5", ""); break;
                        case 6: presenter.trackEvent("singer_status_six", "小小歌唱家状态6", ""); break;
                        case 7: presenter.trackEvent("singer_status_seven", "小小歌唱家状态7", ""); break;
                    }
                }
            }
        }
    };

    /**
     * Replaces the sheet view and score player with new ones built from the given options, so the
     * notation starts from the beginning. It does nothing while finishing or without a container.
     */
    public final void refreshSheetMusic(MidiOptions midiOptions) {
        if (isFinishing()) { return; }
        if (ll_sheetmusic == null) {
            return;
        }
        if (sheetMusicView != null) {
            ll_sheetmusic.removeView(sheetMusicView);
        }
        if (musicPlayer != null) {
            musicPlayer = null;
        }
        // The player is created with its delay before the view, linked to it, and loaded with the
        // view after it is attached.
        musicPlayer = new ScorePlayer(this);
        musicPlayer.startDelay = midiDelayTime + 200;
        sheetMusicView = new SheetMusicView(this);
        sheetMusicView.load(midiFile, midiOptions);
        sheetMusicView.setPlayer(musicPlayer);
        ll_sheetmusic.addView(sheetMusicView);
        sheetMusicView.setPlayListener(this);
        musicPlayer.load(midiFile, midiOptions, sheetMusicView);
        ll_sheetmusic.requestLayout();
        sheetMusicView.refresh();
    }

    /**
     * Restores the starting scene: only level 1 is shown, levels 2 to 5 are INVISIBLE so
     * setAnimalVisible can detect a first appearance, and levels 6 and up are GONE.
     */
    public void initAnimals() {
        animal1Drawable = new APNGDrawable(new AssetStreamLoader(this, "ic_ambience_one.png"));
        iv_animal1.setImageDrawable(animal1Drawable);
        iv_animal1.setVisibility(View.VISIBLE);

        animal2Drawable = new APNGDrawable(new AssetStreamLoader(this, "ic_ambience_two.png"));
        iv_animal2.setImageDrawable(animal2Drawable);
        iv_animal2.setVisibility(View.INVISIBLE);

        animal3Drawable = new APNGDrawable(new AssetStreamLoader(this, "ic_ambience_two.png"));
        iv_animal3.setImageDrawable(animal3Drawable);
        iv_animal3.setVisibility(View.INVISIBLE);

        animal4Drawable = new APNGDrawable(new AssetStreamLoader(this, "ic_ambience_one.png"));
        iv_animal4.setImageDrawable(animal4Drawable);
        iv_animal4.setVisibility(View.INVISIBLE);

        animal5Drawable = new APNGDrawable(new AssetStreamLoader(this, "ic_ambience_one.png"));
        iv_animal5.setImageDrawable(animal5Drawable);
        iv_animal5.setVisibility(View.INVISIBLE);

        // Positions of animals 6 and 7 are read before they are hidden and later used as slide
        // targets.
        iv_animal6.getLocationOnScreen(animal6Location);
        iv_animal7.getLocationOnScreen(animal7Location);

        iv_animal6.setVisibility(View.GONE);
        iv_animal7.setVisibility(View.GONE);
        iv_animal8.setVisibility(View.GONE);
        iv_animal9.setVisibility(View.GONE);
        iv_score_gostart.setVisibility(View.GONE);

        // The gold start x has a default until the first hit overwrites it.
        standardLocation[0] = getResources().getDimensionPixelSize(R.dimen.dimen_115dp);
    }

    /**
     * Scores one finished note. A non-positive intonatedNote skips everything but the bookkeeping
     * at the end; a negative octaveShift skips scoring but still clears the hit counts.
     */
    @Override
    public void onNoteScored(int intonatedNote, int octaveShift) {
        if (intonatedNote > 0) {
            if (octaveShift >= 0) {
                // For example 9 hits out of 12 expected gives 75; no expected samples gives 0.
                int hitRate = expectedCount > 0 ? hitCount * 100 / expectedCount : 0;
                int rhythmRate = rhythmTotal > 0 ? rhythmHits * 100 / rhythmTotal : 0;
                totalScore += hitRate;
                if (hitRate > 70) {
                    momentum++;
                } else if (++missStreak == 5) {
                    missStreak = 0;
                    momentum--;
                }
                PracticeMusicDataModel.ScoreDetailsList scoreDetailsItem1 = new PracticeMusicDataModel.ScoreDetailsList();
                scoreDetailsItem1.noteNo = noteNo;
                scoreDetailsItem1.noteScore = hitRate;
                scoreDetailsItem1.intonationScore = hitRate;
                scoreDetailsItem1.rhythmScore = rhythmRate;
                scoreDetailList.add(scoreDetailsItem1);
                ++noteNo;
                recentScores.add(hitRate);
                // 每 4 个音符统计一次评价
                if (recentScores.size() == 4) {
                    int avgScore;
                    int sum = 0;
                    for (Integer score : recentScores) {
                        sum += score;
                    }
                    if ((avgScore = sum / 4) >= 90) {
                        ++bestCount;
                    } else if (avgScore >= 80) {
                        ++betterCount;
                    } else if (avgScore >= 70) {
                        ++goodCount;
                    }
                    recentScores.clear();
                }

                // For example totalScore 2400 with maxScore 6000 gives 96000 / 4800 = 20 for the
                // gold view.
                double ratio = totalScore * 40;
                int correctNum = (int) (ratio / (maxScore * 0.8));
                iv_music_scoringview.setCorrectNum(correctNum);


                // Levels come in steps of noteCount * 0.7 / 6; for 60 notes the step is 7, so
                // momentum below 7 is level 1 and 42 or more is level 7. Each branch shows its own
                // level and hides the one above, which covers a one-step drop when the step is at
                // least 1.
                double threshold = noteCount * 0.7 / 6.0;
                if ((double) momentum < threshold) {
                    setAnimalVisible(1, true);
                    if (iv_animal2.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(2, false);
                    }
                } else if (momentum >= noteCount * 0.7 / 6.0 && momentum < noteCount * 0.7 * 2.0 / 6.0) {
                    if (!unlockedLevels.contains(2)){
                        unlockedLevels.add(2);
                    }
                    setAnimalVisible(2, true);
                    if (iv_animal3.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(3, false);
                    }
                } else if (momentum >= noteCount * 0.7 * 2.0 / 6.0 && momentum < noteCount * 0.7 * 3.0 / 6.0) {
                    if (!unlockedLevels.contains(3)){
                        unlockedLevels.add(3);
                    }
                    setAnimalVisible(3, true);
                    if (iv_animal4.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(4, false);
                    }
                } else if (momentum >= noteCount * 0.7 * 3.0 / 6.0 && momentum < noteCount * 0.7 * 4.0 / 6.0) {
                    if (!unlockedLevels.contains(4)){
                        unlockedLevels.add(4);
                    }

                    setAnimalVisible(4, true);

                    if (iv_animal5.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(5, false);
                    }

                    iv_score_gostart.setVisibility(View.GONE);
                } else if (momentum >= noteCount * 0.7 * 4.0 / 6.0 && momentum < noteCount * 0.7 * 5.0 / 6.0) {
                    if (!unlockedLevels.contains(5)){
                        unlockedLevels.add(5);
                    }

                    setAnimalVisible(5, true);

                    if (iv_animal6.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(6, false);
                    }

                    iv_score_gostart.setVisibility(View.GONE);
                }
                // 进入6级别
                else if (momentum >= noteCount * 0.7 * 5.0 / 6.0 && momentum < noteCount * 0.7) {
                    if (!unlockedLevels.contains(6)){
                        unlockedLevels.add(6);
                    }
                    // 加载动图
                    APNGDrawable gostart = new APNGDrawable(new AssetStreamLoader(this, "ic_score_gostart.png"));
                    iv_score_gostart.setImageDrawable(gostart);
                    iv_score_gostart.setVisibility(View.VISIBLE);

                    setAnimalVisible(6, true);

                    if (iv_animal8.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(7, false);
                    }
                } else if (momentum >= noteCount * 0.7) {
                    if (!unlockedLevels.contains(7)){
                        unlockedLevels.add(7);
                    }

                    setAnimalVisible(7, true);
                }
            }
            // Clears the hit counts so the next note starts fresh.
            hitCount = 0;
            expectedCount = 0;
        }
        // Records the last values and sets the rhythm counters back to their starting 1.
        lastPitch = intonatedNote;
        lastAmplitude = octaveShift;
        rhythmHits = 0;
        rhythmTotal = 1;
    }

    /**
     * Shows or hides the scene for levels 1 to 7; other levels do nothing. Levels 6 and 7 also
     * switch backgrounds and pager pages, and use 600 ms delays.
     */
    public final void setAnimalVisible(int level, boolean show) {
        int animDuration = 600;
        int toY = -200;
        switch (level) {
            case 1:
                animateVisibility(show, iv_animal1);
                iv_animal1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
            case 2:
                // On a first appearance, every ambience drawable up to this level is stopped and
                // set visible with restart.
                if (show && iv_animal2.getVisibility() == View.INVISIBLE) {
                    animal1Drawable.stop();
                    animal1Drawable.setVisible(true, true);
                    animal2Drawable.stop();
                    animal2Drawable.setVisible(true, true);
                }
                animateVisibility(show, iv_animal2);
                iv_animal2.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
            case 3:
                if (show && iv_animal3.getVisibility() == View.INVISIBLE) {
                    animal1Drawable.stop();
                    animal1Drawable.setVisible(true, true);
                    animal2Drawable.stop();
                    animal2Drawable.setVisible(true, true);
                    animal3Drawable.stop();
                    animal3Drawable.setVisible(true, true);
                }
                animateVisibility(show, iv_animal3);
                iv_animal3.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
            case 4:
                if (show && iv_animal4.getVisibility() == View.INVISIBLE) {
                    animal1Drawable.stop();
                    animal1Drawable.setVisible(true, true);
                    animal2Drawable.stop();
                    animal2Drawable.setVisible(true, true);
                    animal3Drawable.stop();
                    animal3Drawable.setVisible(true, true);
                    animal4Drawable.stop();
                    animal4Drawable.setVisible(true, true);
                }
                animateVisibility(show, iv_animal4);
                iv_animal4.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
            case 5:
                if (show && iv_animal5.getVisibility() == View.INVISIBLE) {
                    animal1Drawable.stop();
                    animal1Drawable.setVisible(true, true);
                    animal2Drawable.stop();
                    animal2Drawable.setVisible(true, true);
                    animal3Drawable.stop();
                    animal3Drawable.setVisible(true, true);
                    animal4Drawable.stop();
                    animal4Drawable.setVisible(true, true);
                    animal5Drawable.stop();
                    animal5Drawable.setVisible(true, true);
                }
                animateVisibility(show, iv_animal5);
                iv_animal5.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
            case 6:
                // Animals 6 and 7 slide between 200 px above their saved y and that y.
                animateSlide(show, iv_animal6, 0, 0, animal6Location[1] + toY, animal6Location[1]);
                animateSlide(show, iv_animal7, 0, 0, animal7Location[1] + toY, animal7Location[1]);
                int animVis6 = iv_animal6.getVisibility();
                if (show) {
                    if (animVis6 != View.VISIBLE) {
                        iv_animal6.setVisibility(View.VISIBLE);
                        iv_animal7.setVisibility(View.VISIBLE);
                        iv_music_scoringtop.setSrcBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_music_scoringtop_new));
                        scoring_viewpager.setCurrentItem(1);
                        iv_KaraoKeSing_lantern.setSrcBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_musicscoring_colorlantern));
                        // ScoreTransitionRunnable runs once the 600 ms slide has ended.
                        iv_animal6.postDelayed(new AnimalLoopRunnable(this), animDuration);
                    }
                } else {
                    if (animVis6 == View.VISIBLE) {
                        scoring_viewpager.setCurrentItem(0);
                        iv_animal6.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AnimationHelper.cancelAnimations();
                                iv_animal6.setVisibility(View.GONE);
                                iv_animal7.setVisibility(View.GONE);
                            }
                        },animDuration);
                        // The default backgrounds are restored at once, while the views are hidden
                        // only after the slide-out.
                        iv_music_scoringtop.setSrcBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_music_scoringtop));
                        iv_KaraoKeSing_lantern.setSrcBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_musicscoring_redlantern));
                    }
                }
                break;
            case 7:
                // Switches to page 1 whether showing or hiding.
                scoring_viewpager.setCurrentItem(1);
                animateVisibility(show, iv_animal8);
                animateVisibility(show, iv_animal9);
                int animVis7 = iv_animal8.getVisibility();
                if (show) {
                    if (animVis7 != View.VISIBLE) {
                        iv_animal8.setVisibility(View.VISIBLE);
                        iv_animal9.setVisibility(View.VISIBLE);
                        // After the entry animation, animals 6 to 9 start looping animations.
                        iv_animal8.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AnimationHelper.cancelAnimations();
                                AnimationHelper.startLoopAnimation(iv_animal6);
                                AnimationHelper.startLoopAnimation(iv_animal7);
                                AnimationHelper.startLoopAnimation(iv_animal8);
                                AnimationHelper.startLoopAnimation(iv_animal9);
                            }
                        }, animDuration);
                    }
                } else {
                    if (animVis7 == View.VISIBLE) {
                        iv_animal8.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AnimationHelper.cancelAnimations();
                                iv_animal8.setVisibility(View.GONE);
                                iv_animal9.setVisibility(View.GONE);
                            }
                        }, animDuration);
                    }
                }
                break;
        }
    }

    /**
     * Stores the scoring view's current note; the parameter names do not match the fields they
     * fill, for example the ScoreBarrage goes to currentBarrage.
     */
    @Override
    public void onNoteChanged(int octaveShift, ScoreBarrage rhythmHits, ScoreSymbolView totalScore, int calculateFrameDataByConvertToFftSamples) {
        this.staffOffset = octaveShift;
        this.currentBarrage = rhythmHits;
        this.noteTrackView = totalScore;
        this.noteIndex = calculateFrameDataByConvertToFftSamples;
    }

    /**
     * Must be called before the visibility is changed, since it compares against the current
     * state; it does nothing when the view is already in the asked state.
     */
    public final void animateVisibility(boolean show, View item) {
        if (show && item.getVisibility() != View.VISIBLE) {
           item.setAnimation(AnimationHelper.createShowAnimation());
        }
        if (!show && item.getVisibility() == View.VISIBLE) {
            item.setAnimation(AnimationHelper.createHideAnimation());
        }
    }

    // 视图重置
    public void resetScores() {
        sv_scoreview.stopScroll();
        sv_scoreview.clearNotes();
        sv_scoreview.resetPosition();
        barrages.clear();

        lastPitch = 0;
        lastAmplitude = 0;
        staffOffset = 0;
        hitCount = 0;
        lastNoteIndex = -1;
        lastNoteTrackView = null;
        expectedCount = 0;
        totalScore = 0;
        tonalityHits = 0;
        tonalityTotal = 0;
        rhythmHits = 0;
        // Set to 0 here instead of 1; onNoteScored only divides when it is positive.
        rhythmTotal = 0;
        goodCount = 0;
        betterCount = 0;
        bestCount = 0;
        iv_music_scoringview.setCorrectNum(0);
        iv_music_scoringview.invalidate();
        recentScores.clear();
        maxScore = 0;
        momentum = 0;
        missStreak = 0;
        noteNo = 1;
        noteCount = 0;
        totalGold = 0;
        earnedGold = 0;
        maxCombo = 0;
        combo = 0;
        elapsedSeconds = 0;
        musicPlayer.stop();
        iv_music_fenshu.setText("0/" + totalGold);
        ll_standard_level.setVisibility(View.GONE);
        initAnimals();
        hitMarker.setVisibility(View.GONE);
        idleMarker.setVisibility(View.VISIBLE);
        iv_music_scoringtop.setSrcBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_music_scoringtop));
        iv_KaraoKeSing_lantern.setSrcBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_musicscoring_redlantern));
        scoring_viewpager.setCurrentItem(0);
        buildBarrages();
        // 关闭所有声音文件
        timerHandler.removeCallbacksAndMessages(null);
        ((KaraoKePresenter) presenter).stopRecording(false);
        ((KaraoKePresenter) presenter).pausePlayback();
        resetPlayback();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back icon stops singing before showing the dialog, then resets the scores.
     */
    @OnClick({R.id.iv_goback})
    public void onClickListen(View view) {
        switch (view.getId()) {
            case R.id.iv_goback: // 返回按钮
                stopSinging();
                ((KaraoKePresenter) presenter).playSound(R.raw.music_stop);

                if (!this.isFinishing()){
                    exitDialog.setup("不唱了", "重新唱", R.mipmap.ic_music_dialogbg, false, false);
                    exitDialog.show("您确定要退出吗？退出后，录制的音频就不翼而飞了哦～");
                    resetScores();
                }
                break;
        }
    }

    /**
     * Pauses the accompaniment and rewinds it to 0 so the next start plays from the beginning.
     */
    public void resetPlayback() {
        elapsedSeconds = 0;
        timerHandler.removeCallbacksAndMessages(null);
        ((KaraoKePresenter) presenter).pausePlayback();
        MediaPlayer mediaPlayer = ((KaraoKePresenter) presenter).mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
        }
        elapsedSeconds = 0;
    }

    /**
     * Stops the timer, recording and audio, and rebuilds the sheet so the notation returns to its
     * start.
     */
    public void stopSinging() {
        timerHandler.removeCallbacksAndMessages(null);
        ((KaraoKePresenter) presenter).stopRecording(false);
        ((KaraoKePresenter) presenter).pausePlayback();
        musicPlayer.reset();
        musicPlayer.stop();
        sv_scoreview.stopScroll();
        refreshSheetMusic(midiOptions);
        ((KaraoKePresenter) presenter).trackEvent("game_sing_stop", "小小歌唱家停止演唱", null);
        ((KaraoKePresenter) presenter).trackMusicEvent(musicbookId, "musicScoring", "小小歌唱家停止演唱");
    }

    // 处理物理键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((KaraoKePresenter) presenter).playSound(R.raw.music_stop);

            if (!this.isFinishing()){
                exitDialog.setup("不唱了", "重新唱", R.mipmap.ic_music_dialogbg, false, false);
                exitDialog.show("您确定要退出吗？退出后，录制的音频就不翼而飞了哦～");
            }
            stopSinging();
            resetScores();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears any running animation first; hiding plays the same slide with the y values swapped.
     */
    public final void animateSlide(boolean show, View view, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        view.clearAnimation();
        if (show && view.getVisibility() != View.VISIBLE) {
            view.setAnimation(AnimationHelper.createTranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta, 600));
        }
        if (!show && view.getVisibility() == View.VISIBLE) {
            view.setAnimation(AnimationHelper.createTranslateAnimation(fromXDelta, toXDelta, toYDelta, fromYDelta, 600));
        }
    }

    /**
     * 混音进度提示
     */
    public void showMixProgress(String progress) {
        if (!this.isFinishing()){
            rl_mix_audio.setVisibility(View.VISIBLE);

            iv_goback.setVisibility(View.GONE);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_mix_audio_progress.setText(progress);
            }
        });
    }

    /**
     * Only 0 to 9 have images; any other number leaves the image as it was.
     */
    public void setDigitImage(ImageView imageView, int number) {
        final int resId;
        switch (number) {
            case 0: resId = R.mipmap.ic_score_num0; break;
            case 1: resId = R.mipmap.ic_score_num1; break;
            case 2: resId = R.mipmap.ic_score_num2; break;
            case 3: resId = R.mipmap.ic_score_num3; break;
            case 4: resId = R.mipmap.ic_score_num4; break;
            case 5: resId = R.mipmap.ic_score_num5; break;
            case 6: resId = R.mipmap.ic_score_num6; break;
            case 7: resId = R.mipmap.ic_score_num7; break;
            case 8: resId = R.mipmap.ic_score_num8; break;
            case 9: resId = R.mipmap.ic_score_num9; break;
            default: return;
        }
        imageView.setImageResource(resId);
    }

}
