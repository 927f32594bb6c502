/*
 * Runs one singing exercise. It loads a MIDI file from the path passed in the intent and draws it
 * both as a sheet and as horizontal note bars. It plays an accompaniment, records the microphone
 * for pitch detection, and turns per-note reports into gold, a streak, combo stages and a result
 * model. setupScoring builds the views, reads the MIDI file and calls refreshSheetMusic, which
 * creates the sheetMusicView and player that prepareSheetData and startScoring rely on, so it has
 * to run before initData. After that, onNoteChanged, onNoteScored and checkIntuneHandler update
 * the shared public counters; elapsedRunnable ticks once per second and, on reaching
 * durationSeconds, copies those counters into resultData before resetScoring zeroes them. The
 * static headset flags are shared between the activity and the static HeadsetReceiver.
 */
package com.cybetra.vipsing.ui.task;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CloseUtils;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.MainPagerAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.PracticeMusicDataModel;
import com.cybetra.vipsing.modle.PracticeMusicResource;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.cybetra.vipsing.utils.pitchdetector.ClusterNote;
import com.cybetra.vipsing.widget.SrcLoopScrollFrameLayout;
import com.cybetra.vipsing.widget.midi.sheetview.GoldView;
import com.cybetra.vipsing.widget.midi.sheetview.MusicScoringView;
import com.cybetra.vipsing.widget.midi.utils.MidiOptions;
import com.cybetra.vipsing.widget.midi.utils.TimeSignature;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.rx.ApiRequester;
import app.presenter.MusicScoringPresenter;
import sing.app.core.presenter.TunerRunnable;
import sing.app.core.ui.scoring.AnimalLoopRunnable;
import sing.app.core.ui.scoring.GoldDropRunnable;
import sing.app.core.ui.scoring.GoldFlyRunnable;
import sing.app.core.ui.scoring.HeadsetStateListener;
import app.media.AnimationHelper;
import app.media.AppLog;
import app.media.RxBus;
import app.media.AudioPlayer;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import sing.app.core.util.audio.AudioConfig;
import sing.app.core.util.pitch.PitchDetector;
import sing.app.core.widget.dialog.DialogHelper;
import com.cybetra.vipsing.widget.midi.parsing.MidiEvent;
import com.cybetra.vipsing.widget.midi.parsing.MidiFile;
import com.cybetra.vipsing.widget.midi.sheetview.ScoreBarrage;
import com.cybetra.vipsing.widget.midi.sheetview.ScorePlayer;
import com.cybetra.vipsing.widget.midi.sheetview.ScoreSymbolView;
import com.cybetra.vipsing.widget.midi.sheetview.SheetMusicView;
import com.cybetra.vipsing.widget.midi.sheetview.AccidSymbol;
import com.cybetra.vipsing.widget.midi.sheetview.ClefSymbol;
import com.cybetra.vipsing.widget.midi.sheetview.MusicSymbol;
import com.cybetra.vipsing.widget.midi.sheetview.NoteSymbol;
import com.cybetra.vipsing.widget.midi.sheetview.RestSymbol;
import sing.helper.common.MediaHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.zip.CRC32;

/***
 * 唱歌页面
 */
public class MusicScoringActivity extends BaseActivity implements MusicScoringView.NowNotesListener, SheetMusicView.PlayListener, DialogHelper.OnDialogListener {
    /**
     * Set true inside isBluetoothHeadsetConnected, set back to false in setupScoring when no
     * headset is found, and refreshed from that check at the end of a run, where it chooses
     * between converting the recording alone and mixing it with the accompaniment.
     */
    public static boolean bluetoothConnected;
    /**
     * Set once in setupScoring: true when a Bluetooth headset or a wired headset was present when
     * the page opened.
     */
    public static boolean headsetConnected;
    /**
     * Seeded from the "isHeadSet" intent extra and cleared by HeadsetReceiver on unplug, adapter
     * off or profile disconnect; the receiver never sets it back to true.
     */
    public static boolean headsetPlugged;

    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    @BindView(R.id.iv_goback)
    public ImageView iv_goback;
    @BindView(R.id.iv_score_standard_3)
    public ImageView iv_score_standard_3;
    @BindView(R.id.iv_score_standard_4)
    public ImageView iv_score_standard_4;
    @BindView(R.id.iv_score_standard_5)
    public ImageView iv_score_standard_5;
    @BindView(R.id.iv_music_scoringtop)
    public SrcLoopScrollFrameLayout iv_music_scoringtop;
    @BindView(R.id.iv_musicscoring_lantern)
    public SrcLoopScrollFrameLayout iv_musicscoring_lantern;
    @BindView(R.id.iv_music_scoringview)
    public GoldView iv_music_scoringview;
    @BindView(R.id.ll_standard_view)
    public RelativeLayout ll_standard_view;
    @BindView(R.id.ll_sheetmusic)
    public RelativeLayout ll_sheetmusic;
    @BindView(R.id.scoring_viewpager)
    public ViewPager2 scoring_viewpager;
    @BindView(R.id.sv_left)
    public ImageView sv_left;
    @BindView(R.id.sv_right)
    public ImageView sv_right;
    @BindView(R.id.sv_scoreview)
    public MusicScoringView sv_scoreview;
    @BindView(R.id.iv_music_fenshu)
    public TextView iv_music_fenshu;
    @BindView(R.id.ll_standard_level)
    public LinearLayout ll_standard_level;
    @BindView(R.id.rl_mix_audio)
    public RelativeLayout rl_mix_audio;
    @BindView(R.id.tv_mix_audio_progress)
    public TextView tv_mix_audio_progress;
    @BindView(R.id.tv_headset)
    public TextView tv_headset;
    @BindView(R.id.iv_treasure_chest)
    public ImageView iv_treasure_chest;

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
    @BindView(R.id.iv_score_gostart)
    public ImageView iv_score_gostart;
    /**
     * Recreated by resetAnimals on every reset, so each run starts with new drawables;
     * setAnimalVisible stops and restarts the earlier ones when a higher stage first appears.
     */
    public APNGDrawable animalAnim1, animalAnim2, animalAnim3, animalAnim4, animalAnim5;

    /**
     * Pixel size of one pitch row and of one duration unit, set in prepareSheetData as dimen_80dp
     * / 9 with integer division, e.g. 80 px gives 8 px; also used as the size of each flying gold
     * coin.
     */
    public int noteSize;

    /**
     * Replaced, together with player, every time refreshSheetMusic runs.
     */
    public SheetMusicView sheetMusicView;
    public MidiFile midiFile;
    /**
     * Last note reported by onNoteChanged; checkIntuneHandler does nothing while it is null.
     */
    public ScoreBarrage currentNote;

    /**
     * Vertical offset of the current note from onNoteChanged; checkIntuneHandler moves both
     * standard markers to it.
     */
    public int noteTopMargin;

    /**
     * Full-screen transparent layer added to the window's decor view, so coins added to it can be
     * placed with screen coordinates above every other view.
     */
    public ViewGroup effectLayer;

    /**
     * Built once in setupScoring from the MIDI file and reused whenever the sheet is rebuilt;
     * stays null if reading the file throws.
     */
    public MidiOptions midiOptions;

    /**
     * Only stores the four values. checkIntuneHandler reads them on its next message, so the
     * marker position and the hit index always follow the most recently reported note.
     */
    @Override
    public void onNoteChanged(final int bottonFlag, ScoreBarrage note, final ScoreSymbolView currentNSV, final int nsvViewNoteNumber) {
        noteTopMargin = bottonFlag;

        currentNote = note;

        currentSymbolView = currentNSV;

        detectedNoteIndex = nsvViewNoteNumber;
    }

    /**
     * One bar per NoteSymbol, filled by prepareSheetData and passed to sv_scoreview; resetScoring
     * clears it before prepareSheetData fills it again, which keeps bars from being duplicated.
     */
    public List<ScoreBarrage> barrages = new ArrayList<>();
    public ScorePlayer player;
    /**
     * Symbol view that receives the index of each hit note; it is only assigned by onNoteChanged.
     */
    public ScoreSymbolView currentSymbolView;
    /**
     * Index of the current note inside currentSymbolView; compared with lastNoteIndex so that
     * repeated in-tune reports for the same note count once.
     */
    public int detectedNoteIndex;

    /**
     * Static nested receiver, so it holds no implicit reference to the activity and reports only
     * through listener. The listener gets true when headset audio is lost (wired unplug, adapter
     * off, headset profile disconnected) and false when a wired headset is inserted.
     */
    public static class HeadsetReceiver extends BroadcastReceiver {
        public interface HeadsetListener {
            void onHeadsetStateChanged(boolean HeadsetState);
        }

        public HeadsetListener listener;

        public HeadsetReceiver(HeadsetListener listener) {
            this.listener = listener;
        }

        /**
         * Branches only on adapter state, headset profile connection and wired plug; the other
         * actions registered in registerHeadsetReceiver still reach this method but fall through
         * every branch.
         */
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {

            // While any Bluetooth headset still counts as connected, every broadcast is ignored,
            // so wired plug changes are not reported during a Bluetooth session.
            if (isBluetoothHeadsetConnected()) {
                return;
            }

            String action = intent.getAction();

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {

                // A missing extra defaults to 0, which matches no adapter state, so nothing is
                // reported. Only the fully off state triggers the callback; the turning-off state
                // is ignored.
                int btState = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, 0);

                /**
                 * 官方定义
                 *
                 * 	public static final int STATE_OFF = 10;
                 *
                 * 	public static final int STATE_TURNING_ON = 11;
                 *
                 * 	public static final int STATE_ON = 12;
                 *
                 * 	public static final int STATE_TURNING_OFF = 13;
                 */

                if (10 == btState) {
                    headsetPlugged = false;
                    listener.onHeadsetStateChanged(true);
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) { // 监听蓝牙耳机的连接状态的广播
                // The overall HEADSET profile state is queried from the adapter instead of read
                // from the intent, so one device dropping while another headset stays connected
                // does not report a loss.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                int state = adapter.getProfileConnectionState(BluetoothProfile.HEADSET);

                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    headsetPlugged = false;
                    listener.onHeadsetStateChanged(true);
                }

            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // The "state" extra is 0 on unplug and 1 on insert; any other value, or a missing
                // extra, does nothing. Insertion reports false but does not set headsetPlugged.
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) { // 拔出

                        headsetPlugged = false;
                        listener.onHeadsetStateChanged(true);

                    } else if (intent.getIntExtra("state", 0) == 1) { // 耳机插入
                        listener.onHeadsetStateChanged(false);
                    }
                }
            }
        }
    }

    /**
     * Calls the hidden BluetoothAdapter.getConnectionState and BluetoothDevice.isConnected through
     * reflection. Returns true only when the adapter reports a connection and a bonded, connected
     * device has one of the accepted audio classes. On success it also sets bluetoothConnected,
     * but it never clears that flag. The three reflection failures are logged and give false.
     */
    public static boolean isBluetoothHeadsetConnected() {

        boolean ret = false;
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        // Devices without a Bluetooth adapter return false at once, before any reflection.
        if (ba == null) {
            return false;
        }
        try {
            @SuppressLint("MissingPermission")
            Method method = ba.getClass().getDeclaredMethod("getConnectionState");
            method.setAccessible(true);
            int state = (int) method.invoke(ba, (Object[]) null);
            // The adapter-wide state is checked first, so bonded devices are only scanned when
            // something is connected at all.
            if (state == BluetoothProfile.STATE_CONNECTED) {
                Set<BluetoothDevice> devices = ba.getBondedDevices();
                for (BluetoothDevice device : devices) {
                    @SuppressLint("MissingPermission")
                    Method isConnected = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    method.setAccessible(true);
                    boolean isBT = (boolean) isConnected.invoke(device);
                    if (isBT && device != null) {
                        // The full device class is compared with hands-free, wearable headset and
                        // headphones, and also with Major.UNCATEGORIZED, so a device that reports
                        // no class is still treated as a headset. The first match stops the scan.
                        int deviceClass = device.getBluetoothClass().getDeviceClass();

                        if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE
                                || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET
                                || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES
                                || deviceClass == BluetoothClass.Device.Major.UNCATEGORIZED
                        ) {
                            bluetoothConnected = true;
                            ret = true;
                            break;
                        }
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            ret = false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            ret = false;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }

    /**
     * Highest and lowest first-note numbers on the sheet, found in prepareSheetData and used to
     * map each pitch to a row through bar.line.
     */
    public int minPitch;
    public int maxPitch;

    /**
     * Two pages of the bottom pager that differ only in their "index" argument; page 1 is shown
     * from stage 6 on and page 0 otherwise.
     */
    public SingBgBottomFragment firstBottomFragment;
    public SingBgBottomFragment secondBottomFragment;
    /**
     * Taken from androidStartTime of the resource. The player is delayed by startTime + 200 ms and
     * the score view's scroll by startTime + 400 ms.
     */
    public int startTime;
    public String title;
    public String practiceId;
    public PracticeMusicResource practiceResource;
    public String midiPath;
    public String text;
    public String classId;
    public boolean hasVideo;
    public String lessonId, imageUrl;
    public DialogHelper dialog;
    public MainPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<Fragment>();

    public HeadsetReceiver headsetReceiver;


    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_scoring;
    }

    /** The presenter, under the name this screen uses. */
    public ApiRequester mPresenter;

    @Override
    public ApiRequester createPresenter() {
        return mPresenter = new MusicScoringPresenter(this);
    }

    /**
     * Builds the note bars from the sheet created in setupScoring, then starts playback, recording
     * and the timer straight away.
     */
    @Override
    public void initData() {
        if (midiFile == null) {
            return;
        }
        prepareSheetData();
        startScoring();
    }

    /**
     * All setup happens here: the MIDI file, the sheet and player, the markers, the effect layer,
     * the headset receiver, the event subscription and the bottom pager. On return midiFile,
     * midiOptions, sheetMusicView and player exist for initData, unless the resource is missing or
     * reading the file failed.
     */
    @Override
    public void initView() {
        // Hides the system bars again whenever their visibility changes, so they cannot stay
        // visible during the exercise.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                hideSystemUi();
            }
        });

        hideSystemUi();


        practiceResource = (PracticeMusicResource) getIntent().getSerializableExtra("musicresource");
        midiPath = getIntent().getStringExtra("mididownpath");

        AccidSymbol.loadImages(this);
        ClefSymbol.loadImages(this);
        sv_scoreview.setNowNotesListener(this);

        // Without the resource there is no start time and no accompaniment URL, so the page closes
        // before any of them are read. The symbol images and the note listener have already been
        // set by then.
        if (practiceResource == null) {
            finish();
            return;
        }

        startTime = practiceResource.practiceResourceResult.androidStartTime;


        practiceId = getIntent().getStringExtra("practiceId");
        text = getIntent().getStringExtra("text");
        classId = getIntent().getStringExtra("classid");
        lessonId = getIntent().getStringExtra("lessonid");
        imageUrl = getIntent().getStringExtra("imgurl");
        hasVideo = getIntent().getBooleanExtra("hasVideo", false);
        headsetPlugged = getIntent().getBooleanExtra("isHeadSet", false);

        // If either kind of headset is present, the headset tip stays hidden; otherwise both
        // connection flags start out false.
        if (isBluetoothHeadsetConnected() || headsetPlugged) {
            tv_headset.setVisibility(View.GONE);
            headsetConnected = true;
        } else {
            headsetConnected = false;
            bluetoothConnected = false;
        }

        // The local accompaniment file is the app's downloads directory plus the last path segment
        // of the URL, e.g. a URL ending in "/music/song.mp3" gives ".../Download/song.mp3". A URL
        // without "/" gives lastIndexOf -1, so the whole string is used.
        accompanyPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator
                + practiceResource.practiceResourceResult.accompanyMusicUrl.substring(practiceResource.practiceResourceResult.accompanyMusicUrl.lastIndexOf("/") + 1);
        ((MusicScoringPresenter) mPresenter).prepareAccompany(accompanyPath);

        dialog = new DialogHelper(this);
        dialog.listener = this;

        MediaHelper.loadMipmap(iv_goback, R.mipmap.ic_music_back);
        MediaHelper.loadMipmap(iv_score_standard_3, R.mipmap.ic_score_multiplication);
        MediaHelper.loadDrawable(sv_left, R.drawable.bg_music_scoring_leftlin);
        MediaHelper.loadDrawable(sv_right, R.drawable.bg_music_scoring_lin);


        // Reads the whole MIDI file into memory in 4096-byte chunks until read returns -1;
        // MidiFile then parses it from the byte array.
        FileInputStream midiMusic = null;
        try {
            midiMusic = new FileInputStream(new File(midiPath));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int read;
            while ((read = midiMusic.read(chunk, 0, 4096)) != -1) {
                out.write(chunk, 0, read);
            }
            byte[] buff = out.toByteArray();
            midiFile = new MidiFile(buff, "");
            midiOptions = new MidiOptions(midiFile);
            CRC32 crc = new CRC32();
            crc.update(buff);
            midiOptions.scrollVert = false;
            title = text;
            TimeSignature signature = midiFile.timeSignature;
            // The options get a copy of the file's time signature with the tempo multiplied by
            // 0.94 and truncated, e.g. 500000 becomes 470000; numerator, denominator and quarter
            // are unchanged.
            midiOptions.time = new TimeSignature(signature.getNumerator(), signature.getDenominator(),
                    signature.getQuarter(),
                    (int) (signature.getTempo() * 0.94));
            // Only track 0 stays enabled; every other track is switched off before the sheet is
            // built.
            for (int track = 1; track < midiOptions.tracks.length; track++) {
                midiOptions.tracks[track] = false;
            }
            midiOptions.largeNoteSize = true;
            midiOptions.twoStaffs = false;
            midiOptions.showLyrics = true;


        } catch (IOException e) {
            e.fillInStackTrace();
            finish();
            return;
        } finally {
            CloseUtils.closeIO(midiMusic);
        }

        // Builds the sheet and the player from the options just prepared; prepareSheetData later
        // reads its symbols and time signature.
        refreshSheetMusic(midiOptions);

        // Two markers share ll_standard_view: the animated standardUpImage, shown after an in-tune
        // hit, and the static standardImage, shown otherwise. checkIntuneHandler swaps their
        // visibility.
        standardUpImage = new ImageView(this);

        standardAnim = new APNGDrawable(new AssetStreamLoader(this, "ic_music_standaed.png"));
        standardUpImage.setImageDrawable(standardAnim);
        ll_standard_view.addView(standardUpImage);
        standardUpImage.setVisibility(View.GONE);

        standardImage = new ImageView(this);
        standardImage.setImageResource(R.mipmap.ic_music_standa);
        ll_standard_view.addView(standardImage);
        standardImage.setVisibility(View.VISIBLE);

        // Both markers are centred horizontally and start at dimen_80dp minus dimen_20dp from the
        // top; checkIntuneHandler later sets their top margins from noteTopMargin, with the
        // animated one 8dp higher.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dimen_28dp);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dimen_35dp);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_80dp)
                - getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        standardUpImage.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.width = getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
        layoutParams1.height = getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
        layoutParams1.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_80dp)
                - getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        standardImage.setLayoutParams(layoutParams1);

        resetAnimals();

        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        effectLayer = new RelativeLayout(this);

        effectLayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        effectLayer.setId(Integer.MAX_VALUE - 1);
        effectLayer.setBackgroundResource(android.R.color.transparent);
        rootView.addView(effectLayer);


        // When no wired headset was flagged at start, the tip slides in after 500 ms and out after
        // 4000 ms; both runnables do nothing once the activity is finishing.
        if (!headsetPlugged) {
            tv_headset.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    if (tv_headset != null) {
                        tv_headset.setAnimation(AnimationHelper.tipInAnimation());
                        tv_headset.setVisibility(View.VISIBLE);
                    }
                }
            }, 500);


        }


        if (!headsetPlugged) {
            tv_headset.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    if (tv_headset != null) {
                        tv_headset.setAnimation(AnimationHelper.tipOutAnimation());
                        tv_headset.setVisibility(View.GONE);
                    }
                }
            }, 4000);
        }

        // Registered here; onPause unregisters it when no recording is pending, onDestroy
        // unregisters it, and onRestart registers it again.
        headsetReceiver = new HeadsetReceiver(new HeadsetStateListener(this));
        registerHeadsetReceiver();

        //收到 musicscoring 事件时重新准备伴奏并开始演唱
        RxBus.getInstance().ofType(Object.class).subscribe(new Observer<Object>() {
            @Override
            public void onComplete() {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object event) {
                if (event.equals("musicscoring")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((MusicScoringPresenter) mPresenter).prepareAccompany(accompanyPath);
                            startScoring();
                        }
                    });
                }
            }

            @Override
            public void onSubscribe(Disposable b) {
                disposable = b;
            }
        });

        firstBottomFragment = new SingBgBottomFragment();
        Bundle args0 = new Bundle();
        args0.putInt("index", 0);
        firstBottomFragment.setArguments(args0);
        fragments.add(firstBottomFragment);

        secondBottomFragment = new SingBgBottomFragment();
        Bundle args1 = new Bundle();
        args1.putInt("index", 1);
        secondBottomFragment.setArguments(args1);
        fragments.add(secondBottomFragment);

        pagerAdapter = new MainPagerAdapter(MusicScoringActivity.this, fragments);
        scoring_viewpager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps both fragments alive, so the setCurrentItem calls
        // in setAnimalVisible switch between existing pages.
        scoring_viewpager.setOffscreenPageLimit(fragments.size());
        scoring_viewpager.setCurrentItem(0);
        // Swiping is disabled, so the page changes only through code: stage 6 or 7 and resets.
        scoring_viewpager.setUserInputEnabled(false);

        ((MusicScoringPresenter) mPresenter).trackEvent("game_sing_page", "小小歌唱家演唱页", null);
        ((MusicScoringPresenter) mPresenter).trackPage(classId, "musicScoring", "小小歌唱家演唱页");
    }

    /**
     * Restart choice from the quit dialog. Every path that shows the dialog has already called
     * stopScoring and resetScoring, so only the dialog sound has to be stopped before starting
     * again.
     */
    @Override
    public void onRestartRequest() {
        AudioPlayer.Holder.INSTANCE.stop();
        startScoring();
    }

    /**
     * Rebuilds the sheet from scratch: the old view is removed, and a new ScorePlayer and
     * SheetMusicView are created and linked in both directions through setPlayer and init. Used at
     * setup, by stopScoring and after a finished run, so the sheet always shows its start. It does
     * nothing while finishing or before the layout is bound.
     */
    public final void refreshSheetMusic(MidiOptions options) {
        if (isFinishing() || ll_sheetmusic == null) {
            return;
        }

        if (sheetMusicView != null) {
            ll_sheetmusic.removeView(sheetMusicView);   //先移除再修改
        }
        // The old player is only dropped here, not stopped; every caller except setup stops it
        // beforehand.
        if (player != null) {
            player = null;
        }

        player = new ScorePlayer(this);
        // startScoring sets this delay again before play, so changing it in one place alone has no
        // effect.
        player.startDelay = startTime + 200;
        sheetMusicView = new SheetMusicView(this);
        sheetMusicView.load(midiFile, options);
        sheetMusicView.setPlayer(player);
        ll_sheetmusic.addView(sheetMusicView);
        sheetMusicView.setPlayListener(this);
        player.init(midiFile, options, sheetMusicView);

        ll_sheetmusic.requestLayout();
        sheetMusicView.refresh();

    }

    /**
     * 重置数据
     */
    public void resetScoring() {
        // Returns everything to the pre-start state: the scroll view, bars, counters, coins,
        // combo, streak, animals, banner, lantern and pager page. It then runs prepareSheetData
        // again, which rebuilds the bars and adds the note totals back onto the counters zeroed
        // here, so the zeroing has to stay before that call. Finally it clears all timers and
        // stops recording and audio.
        sv_scoreview.stopScroll();
        sv_scoreview.clearNotes();
        sv_scoreview.resetPosition();

        barrages.clear();
        previousCount = 0;
        previousValue = 0;
        noteTopMargin = 0;
        lastNoteIndex = -1;
        lastSymbolView = null;

        totalNoteCount = 0;

        score = 0;
        tonalityHits = 0;
        tonalityTotal = 0;
        rhythmHits = 0;
        rhythmTotal = 0;


        goodCount = 0;
        betterCount = 0;
        bestCount = 0;

        iv_music_scoringview.setCorrectNum(0);
        iv_music_scoringview.invalidate();
        recentScores.clear();
        totalScore = 0;
        comboLevel = 0;
        lowScoreCount = 0;
        noteNumber = 1;
        noteCount = 0;
        totalGold = 0;
        gold = 0;
        maxCombo = 0;
        streak = 0;
        elapsedSeconds = 0;
        player.stop();
        // totalGold was just zeroed, so this briefly shows "0/0"; prepareSheetData writes the real
        // total again a few lines later.
        iv_music_fenshu.setText("0/" + totalGold);
        ll_standard_level.setVisibility(View.GONE);

        resetAnimals();

        standardUpImage.setVisibility(View.GONE);
        standardImage.setVisibility(View.VISIBLE);
        // Undoes the stage 6 look: the default top bitmap, the red lantern and pager page 0.
        iv_music_scoringtop.setBitmap(BitmapFactory.decodeResource(
                this.getResources(), R.mipmap.ic_music_scoringtop));
        iv_musicscoring_lantern.setBitmap(BitmapFactory.decodeResource(
                this.getResources(), R.mipmap.ic_musicscoring_redlantern));
        scoring_viewpager.setCurrentItem(0);

        prepareSheetData();
        // A null token removes every pending runnable and message on uiHandler, including
        // elapsedRunnable.
        uiHandler.removeCallbacksAndMessages(null);   //移除所有的定时任务
        ((MusicScoringPresenter) mPresenter).stopRecord(false);
        ((MusicScoringPresenter) mPresenter).stopAudio();
        resetPlayback();
    }

    /**
     * Creates new APNG drawables, so earlier stopped animations start fresh. Only animal 1 is left
     * visible, animals 2 to 5 become INVISIBLE (which setAnimalVisible checks for) and 6 to 9
     * become GONE. The screen positions of animals 6 and 7 are recorded here as end points for
     * their slide-in, and viewPosition[0] is reset to dimen_115dp.
     */
    public void resetAnimals() {
        animalAnim1 = new APNGDrawable(new AssetStreamLoader(this, "ic_ambience_one.png"));
        iv_animal1.setImageDrawable(animalAnim1);
        iv_animal1.setVisibility(View.VISIBLE);
        animalAnim2 = new APNGDrawable(new AssetStreamLoader(this, "ic_ambience_two.png"));
        iv_animal2.setImageDrawable(animalAnim2);
        iv_animal2.setVisibility(View.INVISIBLE);
        animalAnim3 = new APNGDrawable(new AssetStreamLoader(this, "ic_ambience_two.png"));
        iv_animal3.setImageDrawable(animalAnim3);
        iv_animal3.setVisibility(View.INVISIBLE);
        animalAnim4 = new APNGDrawable(new AssetStreamLoader(this, "ic_ambience_one.png"));
        iv_animal4.setImageDrawable(animalAnim4);
        iv_animal4.setVisibility(View.INVISIBLE);
        animalAnim5 = new APNGDrawable(new AssetStreamLoader(this, "ic_ambience_one.png"));
        iv_animal5.setImageDrawable(animalAnim5);
        iv_animal5.setVisibility(View.INVISIBLE);
        iv_animal6.getLocationOnScreen(animal6Position);
        iv_animal7.getLocationOnScreen(animal7Position);
        iv_animal6.setVisibility(View.GONE);
        iv_animal7.setVisibility(View.GONE);
        iv_animal8.setVisibility(View.GONE);
        iv_animal9.setVisibility(View.GONE);
        iv_score_gostart.setVisibility(View.GONE);
        viewPosition[0] = getResources().getDimensionPixelSize(R.dimen.dimen_115dp);
    }

    /**
     * Stops the timer, recording, accompaniment, player and scrolling, then rebuilds the sheet at
     * its start. Counters are left alone; every caller follows it with resetScoring.
     */
    public void stopScoring() {

        uiHandler.removeCallbacksAndMessages(null);   //移除所有的定时任务
        ((MusicScoringPresenter) mPresenter).stopRecord(false);
        ((MusicScoringPresenter) mPresenter).stopAudio();
        player.reset();
        player.stop();
        sv_scoreview.stopScroll();
        refreshSheetMusic(midiOptions);


        ((MusicScoringPresenter) mPresenter).trackEvent("game_sing_stop", "小小歌唱家停止演唱", null);
        ((MusicScoringPresenter) mPresenter).trackPage(classId, "musicScoring", "小小歌唱家停止演唱");
    }

    /**
     * Converts sheet symbols into note bars in two passes. The first pass collects each note's
     * first pitch into the presenter's pitches to find the range. That list is never cleared here,
     * but repeated calls only add the same values, so min and max do not change. The sheet must
     * contain at least one NoteSymbol, otherwise Collections.max throws NoSuchElementException.
     */
    public void prepareSheetData() {

        sv_scoreview.setTotalTime(midiFile.totalTime);
        ArrayList<MusicSymbol> musicSymbols = sheetMusicView.getMusicSymbols();
        TimeSignature timeSignature = sheetMusicView.getTimeSignature();
        ArrayList<MidiEvent> musicTicks = midiFile.events;
        this.musicTicks = musicTicks;

        MusicScoringPresenter presenter = (MusicScoringPresenter) mPresenter;
        for (int i = 0; i < musicSymbols.size(); i++) {
            MusicSymbol s1 = musicSymbols.get(i);
            if (s1 instanceof NoteSymbol) {

                NoteSymbol a = (NoteSymbol) s1;
                presenter.pitches.add(a.notes[0].number);
            }
        }

        maxPitch = Collections.max(((MusicScoringPresenter) mPresenter).pitches);
        minPitch = Collections.min(((MusicScoringPresenter) mPresenter).pitches);
        // E.g. dimen_80dp = 240 px gives noteSize 26, so nine rows fill about 234 px.
        noteSize = getResources().getDimensionPixelSize(R.dimen.dimen_80dp) / 9;

        sv_scoreview.setNoteHeight(noteSize);
        // The division is integer before Math.round, so round changes nothing. E.g. pitches 60 to
        // 67: (8)/2 = 4 and b = 5, so bar.line is 67 + 5 - 67 = 5 for the top note and 12 for the
        // bottom note.
        int b = 9 - Math.round((maxPitch - minPitch + 1) / 2);
        // c is a quarter of timeSignature.getQuarter(), e.g. 480 gives 120; durations and gaps
        // divided by c become counts of noteSize units. getQuarter() must be at least 4, or c is 0
        // and the divisions throw ArithmeticException.
        int c = timeSignature.getQuarter() / 4;
        int lastNoteEnd = 0;
        int pauseStartTime = 0;
        int flag = 0;
        long tick = 0;
        int deltaX = 0;
        for (int i = 0; i < musicSymbols.size(); i++) {
            MusicSymbol s1 = musicSymbols.get(i);
            if (s1 instanceof NoteSymbol) {

                NoteSymbol a = (NoteSymbol) s1;
                lastNoteEnd = a.endTime;

            }
            // A symbol at time 0 takes the first event's tick. Every other symbol except the last
            // takes the tick of the last MIDI event strictly between its start and the next
            // symbol's start; with no such event it keeps the previous tick. deltaX is that
            // event's distance from the last note end, e.g. (960 - 720) / 120 = 2 units, and the
            // next note consumes it.
            if (s1.getStartTime() == 0) {//开始
                tick = musicTicks.get(0).tick;
            } else if (i < musicSymbols.size() - 1) {
                for (int j = 0; j < musicTicks.size(); j++) {
                    MidiEvent tickItem = musicTicks.get(j);
                    if ((tickItem.startTime > s1.getStartTime()) && (tickItem.startTime < musicSymbols.get(i + 1).getStartTime())) {
                        tick = tickItem.tick;
                        deltaX = (tickItem.startTime - lastNoteEnd) / c * noteSize;
                    }
                }
            }
            if (s1 instanceof NoteSymbol) {

                NoteSymbol a = (NoteSymbol) s1;
                // Every note adds 100 to the maximum score, which later scales the gold bar and
                // the intonation percentage.
                totalScore += 100;
                noteCount += 1;

                final ScoreBarrage bar = new ScoreBarrage();

                // Length in c units, with 0 treated as 1 so very short notes still get a bar and a
                // gold. E.g. 480 ticks / 120 gives 4: width 4 * noteSize, 4 beats and 4 more gold.
                int l = (a.endTime - a.startTime) / c;
                totalGold += l == 0 ? 1 : l;
                bar.width = noteSize * (l == 0 ? 1 : l);
                bar.noteCount = l == 0 ? 1 : l;
                int color = Color.parseColor("#3F51B5");
                bar.level = maxPitch + b - a.notes[0].number;

                // After a rest, the next note is offset by the rest span, e.g. (1440 - 960) / 120
                // * noteSize = 4 * noteSize. The first rest after a note sets pauseStartTime, and
                // later rests keep it until a note clears the flag.
                if (flag == 1) {
                    bar.gap = ((a.startTime - pauseStartTime) / c) * noteSize;
                    flag = 0;
                } else {
                    bar.gap = 0;
                }
                color = Color.parseColor("#3F51B5");
                bar.time = tick;
                bar.offset = deltaX;
                deltaX = 0;

                barrages.add(bar);
            } else if (s1 instanceof RestSymbol) {
                if (flag == 0) {
                    // Rests with a negative start time are skipped while no rest is pending, so
                    // they never start a pause.
                    if (s1.getStartTime() < 0) {
                        continue;
                    }
                    pauseStartTime = s1.getStartTime();
                    flag = 1;
                }
            }

        }
        iv_music_fenshu.setText("0/" + totalGold);
        sv_scoreview.setBarrages(barrages);
    }

    /**
     * 注册蓝牙耳机监听广播
     */
    public final void registerHeadsetReceiver() {
        // Besides the three actions HeadsetReceiver branches on, ACL, bond and adapter connection
        // changes are also delivered; those only run its Bluetooth check at the top of onReceive.
        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_HEADSET_PLUG);// 监听耳机插入广播
        // 检测蓝牙耳机连接状态
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        registerReceiver(headsetReceiver, filter); // 接受蓝牙相关的广播
    }

    /**
     * 停止计时和伴奏，并将伴奏重置到开头
     */
    public void resetPlayback() {

        // Stops the accompaniment and rewinds it to 0 when a MediaPlayer exists, so the next start
        // plays from the beginning; the elapsed-seconds count is cleared before and after.
        elapsedSeconds = 0;
        uiHandler.removeCallbacksAndMessages(null);   //移除所有的定时任务
        ((MusicScoringPresenter) mPresenter).stopAudio();
        if (((MusicScoringPresenter) mPresenter).mediaPlayer != null) {
            ((MusicScoringPresenter) mPresenter).mediaPlayer.seekTo(0);
        }


        elapsedSeconds = 0;
    }

    //退出演唱页面
    @Override
    public void onQuit() {
        // Leave choice from the quit dialog: stops the dialog sound, clears every timer, rewinds
        // the accompaniment and stops recording, then closes the page.
        AudioPlayer.Holder.INSTANCE.stop();
        elapsedSeconds = 0;
        uiHandler.removeCallbacksAndMessages(null);   //移除所有的定时任务
        resetPlayback();
        ((MusicScoringPresenter) mPresenter).stopRecord(false);
        finish();

    }

    @Override
    public void onDestroy() {
        // Releases the recorder created in startScoring and sets the presenter state to 1,
        // replacing the 2 that startScoring assigns. Unregistering is wrapped because onPause may
        // already have unregistered the receiver, and unregistering twice throws
        // IllegalArgumentException.
        super.onDestroy();
        MusicScoringPresenter presenter = (MusicScoringPresenter) mPresenter;
        if (presenter.audioRecord != null) {
            presenter.audioRecord.release();
            presenter.audioRecord = null;
        }
        presenter.state = 1;


        try {
            unregisterReceiver(headsetReceiver);
        } catch (Throwable t) {

        }
    }

    @Override
    public void onPause() {


        // All animal animations are cleared and the back button is shown again. While
        // recordingPending is true (until a run completes in elapsedRunnable), leaving the page
        // shows the quit dialog and stops and resets the run; otherwise the headset receiver is
        // unregistered instead.
        iv_animal6.clearAnimation();
        iv_animal7.clearAnimation();
        iv_animal8.clearAnimation();
        iv_animal9.clearAnimation();
        AnimationHelper.stopAll();
        iv_goback.setVisibility(View.VISIBLE);
        if (player != null) {
            player.stop();
        }

        if (recordingPending) {

            if (!isFinishing()) {
                ((MusicScoringPresenter) mPresenter).playSound(R.raw.music_stop);
                dialog.setButtons("不唱了", "重新唱", R.mipmap.ic_music_dialogbg, false, false);
                dialog.showMessage("你确定不唱了吗？刚刚录制的音频就不翼而飞了哦～");
                stopScoring();
                resetScoring();   //重置状态
            }

        } else {

            try {
                unregisterReceiver(headsetReceiver);
            } catch (Throwable t) {

            }
        }

        super.onPause();
    }

    /**
     * 按钮点击监听
     *
     * @param view
     */
    @OnClick({R.id.iv_goback})
    public void onClickListen(View view) {
        // Stops the run before the dialog sound and the dialog, then resets; if the activity is
        // already finishing, it returns after the sound, without the dialog or the reset.
        switch (view.getId()) {
            case R.id.iv_goback:
                stopScoring();   //停止游戏
                ((MusicScoringPresenter) mPresenter).playSound(R.raw.music_stop);
                if (isFinishing()) {
                    return;
                }
                dialog.setButtons("不唱了", "重新唱", R.mipmap.ic_music_dialogbg, false, false);
                dialog.showMessage("您确定要退出吗？退出后，录制的音频就不翼而飞了哦～");
                resetScoring();
                break;
        }
    }

    /**
     * 监听退出按键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back plays the stop sound and shows the quit dialog (unless finishing), then stops and
        // resets the run. It returns false without calling super for this key; every other key
        // goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            ((MusicScoringPresenter) mPresenter).playSound(R.raw.music_stop);
            if (!isFinishing()) {
                dialog.setButtons("不唱了", "重新唱", R.mipmap.ic_music_dialogbg, false, false);
                dialog.showMessage("您确定要退出吗？退出后，录制的音频就不翼而飞了哦～");
            }
            stopScoring();   //停止游戏
            resetScoring();   //重置状态
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRestart() {
        // Registers the headset receiver again, since onPause may have unregistered it while the
        // activity was in the background.
        super.onRestart();

        registerHeadsetReceiver();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Relayouts the sheet container and redraws the sheet view after returning to the
        // foreground.
        ll_sheetmusic.requestLayout();
        if (sheetMusicView != null) {
            sheetMusicView.invalidate();
        }

        ll_sheetmusic.requestLayout();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancels the timer and every other pending uiHandler task and zeroes the elapsed count;
        // recording and the player are not stopped here.
        elapsedSeconds = 0;
        uiHandler.removeCallbacksAndMessages(null);   //移除所有的定时任务

    }

    /**
     * Reusable arrays filled by getLocationOnScreen or getLocationInWindow; animal 6 and 7
     * positions are the end points of their slide-in in setAnimalVisible.
     */
    public int[] animal6Position = new int[2];
    public int[] animal7Position = new int[2];
    public int[] viewPosition = new int[2];
    public int[] chestPosition = new int[2];

    /**
     * Last arguments passed to onNoteScored; resetScoring clears them.
     */
    public int previousCount = 0, previousValue = 0;


    /**
     * Scores one note group. Only a positive group count with a non-negative midi value is scored:
     * the percentage of hits becomes the note score, feeds the total, the combo level and the
     * rating buckets, updates the gold bar and picks the animal stage. Hit counters are cleared
     * whenever the group count is positive, and the rhythm counters always return to 0 of 1.
     */
    @Override
    public void onNoteScored(int noteGroupCount, int midi) {

        if (noteGroupCount > 0) {
            if (midi >= 0) {

                //以下计算为播放midi时的打分
                int scoreOne = 0;
                int scoreTwo = 0;
                // Integer percentage of hit samples, e.g. 7 of 10 gives 70; with no samples the
                // note scores 0.
                if (totalNoteCount > 0) {
                    scoreOne = hitNoteCount * 100 / totalNoteCount;

                } else {
                    scoreOne = 0;

                }
                if (rhythmTotal > 0) {

                    scoreTwo = rhythmHits * 100 / rhythmTotal;
                } else {
                    scoreTwo = 0;

                }
                score += scoreOne;

                // Only scores above 70 raise the combo level, so exactly 70 counts as low. Every
                // fifth low score lowers it by 1, which can take it below zero.
                if (scoreOne > 70) {
                    comboLevel += 1;
                } else {
                    lowScoreCount += 1;
                    if (lowScoreCount == 5) {
                        lowScoreCount = 0;
                        comboLevel -= 1;
                    }
                }

                PracticeMusicDataModel.ScoreDetailsList scoreDetails = new PracticeMusicDataModel.ScoreDetailsList();
                scoreDetails.noteNo = noteNumber;
                scoreDetails.noteScore = scoreOne;
                scoreDetails.intonationScore = scoreOne;
                scoreDetails.rhythmScore = scoreTwo;
                scoreDetailsList.add(scoreDetails);
                noteNumber += 1;
                recentScores.add(((Integer) scoreOne));
                // Every four notes are averaged into one rating, e.g. 100, 90, 80, 90 gives 360 /
                // 4 = 90 and counts as best; averages below 70 are not counted.
                if (recentScores.size() == 4) {
                    int num = 0;
                    for (int i = 0; i < recentScores.size(); i++) {
                        num += recentScores.get(i);
                    }
                    num = num / 4;
                    if (num >= 90) {
                        bestCount += 1;
                    } else if ((num >= 80)) {
                        betterCount += 1;
                    } else if (num >= 70) {
                        goodCount += 1;
                    }
                    recentScores.clear();
                }

                // Maps the score to a 0 to 50 gold bar: score * 40 is an integer product divided
                // by 80% of the maximum. E.g. 10 notes (totalScore 1000) and score 400 give 16000
                // / 800 = 20, and a perfect 1000 gives 50.
                double totalAddScore = 0.8;
                double v = (score * 40 / (totalScore * totalAddScore));
                iv_music_scoringview.setCorrectNum((int) v);

                // The stage bands are sixths of 0.7 * noteCount, computed as doubles. E.g. 60
                // notes give 42, so stage 1 is below 7, stage 2 runs from 7 to below 14, and stage
                // 7 starts at 42. Each band shows its own animal and hides the next higher one if
                // it is visible, so falling back down reverses the display.
                if (comboLevel < 0.7 * noteCount / 6) {
                    setAnimalVisible(1, true);
                    if (iv_animal2.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(2, false);
                    }

                } else if (comboLevel >= 0.7 * noteCount / 6 && comboLevel < 0.7 * noteCount * 2 / 6) {
                    // earnedStages records each stage from 2 to 7 once, the first time it is
                    // reached, and elapsedRunnable reports them at the end.
                    if (!earnedStages.contains(2)) {
                        earnedStages.add(2);
                    }
                    setAnimalVisible(2, true);
                    if (iv_animal3.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(3, false);
                    }

                } else if (comboLevel >= 0.7 * noteCount * 2 / 6 && comboLevel < 0.7 * noteCount * 3 / 6) {
                    if (!earnedStages.contains(3)) {
                        earnedStages.add(3);
                    }
                    setAnimalVisible(3, true);
                    if (iv_animal4.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(4, false);
                    }

                } else if (comboLevel >= 0.7 * noteCount * 3 / 6 && comboLevel < 0.7 * noteCount * 4 / 6) {
                    if (!earnedStages.contains(4)) {
                        earnedStages.add(4);
                    }
                    setAnimalVisible(4, true);
                    if (iv_animal5.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(5, false);
                    }
                    iv_score_gostart.setVisibility(View.GONE);
                } else if (comboLevel >= 0.7 * noteCount * 4 / 6 && comboLevel < 0.7 * noteCount * 5 / 6) {
                    if (!earnedStages.contains(5)) {
                        earnedStages.add(5);
                    }
                    setAnimalVisible(5, true);
                    if (iv_animal6.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(6, false);
                    }
                    iv_score_gostart.setVisibility(View.GONE);
                } else if (comboLevel >= 0.7 * noteCount * 5 / 6 && comboLevel < 0.7 * noteCount) {
                    if (!earnedStages.contains(6)) {
                        earnedStages.add(6);
                    }
                    // Stage 6 also shows the looping start badge, which stages 4 and 5 hide again.
                    APNGDrawable gostart = new APNGDrawable(new AssetStreamLoader(this, "ic_score_gostart.png"));
                    iv_score_gostart.setImageDrawable(gostart);
                    iv_score_gostart.setVisibility(View.VISIBLE);

                    setAnimalVisible(6, true);

                    // Stage 7's visibility is tracked through iv_animal8, so this hides stage 7
                    // when the level drops back into stage 6.
                    if (iv_animal8.getVisibility() == View.VISIBLE) {
                        setAnimalVisible(7, false);
                    }

                } else if (comboLevel >= 0.7 * noteCount) {

                    if (!earnedStages.contains(7)) {
                        earnedStages.add(7);
                    }

                    setAnimalVisible(7, true);

                }
            }
            // The hit counters cover one group only, so the next note's percentage starts from
            // zero.
            hitNoteCount = 0;
            totalNoteCount = 0;
        }

        previousCount = noteGroupCount;
        previousValue = midi;
        rhythmHits = 0;
        rhythmTotal = 1;
    }


    public ArrayList<MidiEvent> musicTicks;
    public int lowScoreCount = 0;
    public int noteNumber = 1;
    public int durationSeconds = 0;
    public int elapsedSeconds = 0;
    public ImageView standardUpImage, standardImage;
    public APNGDrawable standardAnim;
    /**
     * Handler created in a field initializer, so it is bound to the main thread's looper. msg.obj
     * must be a Boolean that says whether the current pitch is in tune. Each message moves the
     * markers to the current note. A true message for a note not yet counted adds a gold, extends
     * the streak, marks the hit and flies a coin; a false message resets the streak.
     */
    public Handler checkIntuneHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            boolean checkIntune = (boolean) msg.obj;

            if (isFinishing()) {
                return;
            }

            if (currentNote == null) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) standardUpImage.getLayoutParams();
            // The animated marker sits dimen_8dp above the static one, which is placed exactly at
            // noteTopMargin.
            layoutParams.topMargin = (noteTopMargin - getResources().getDimensionPixelSize(R.dimen.dimen_8dp));
            standardUpImage.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) standardImage.getLayoutParams();
            layoutParams1.topMargin = (noteTopMargin);
            standardImage.setLayoutParams(layoutParams1);

            AppLog.logDebug("noteHeight", "准确====checkIntune=" + checkIntune);

            if (checkIntune) {   //准确

                // lastNoteIndex starts at -1, so the first hit always counts; later in-tune
                // reports for the same index in the same symbol view are ignored until another
                // note is reported.
                if (detectedNoteIndex != lastNoteIndex || currentSymbolView != lastSymbolView) {
                    standardUpImage.setVisibility(View.VISIBLE);
                    standardImage.setVisibility(View.GONE);

                    gold += 1;

                    iv_music_fenshu.setText(gold + "/" + totalGold);
                    streak += 1;


                    currentSymbolView.hitIndexes.add(detectedNoteIndex);
                    currentSymbolView.invalidate();


                    // The coin starts at the animated marker's screen position and ends at the
                    // chest's window position moved 15 px right and 5 px down.
                    standardUpImage.getLocationOnScreen(viewPosition);
                    iv_treasure_chest.getLocationInWindow(chestPosition);
                    chestPosition[0] += 15;
                    chestPosition[1] += 5;
                    ImageView view = new ImageView(MusicScoringActivity.this);

                    view.setImageResource(R.mipmap.ic_gold);
                    int x = viewPosition[0];
                    int y = viewPosition[1];
                    int x0 = chestPosition[0];
                    int y0 = chestPosition[1];
                    effectLayer.addView(view);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.height = noteSize;
                    params.width = noteSize;
                    params.leftMargin = x;
                    params.topMargin = y;
                    view.setLayoutParams(params);
                    // The first 400 ms translate the coin 260 px right and gapY + 150 px down;
                    // GoldDropRunnable is posted at 400 ms and GoldFlyRunnable at 800 ms with the
                    // gaps to the chest.
                    int len = 150;

                    //计算金币飞的轨迹
                    int gapX = x0 - x;
                    int gapY = y0 - y;
                    view.clearAnimation();

                    Animation animation1 = AnimationHelper.translateAnimation(0, 260, 0, gapY + len, 400);
                    view.setAnimation(animation1);
                    view.postDelayed(new GoldDropRunnable(view, gapY), 400);
                    view.postDelayed(new GoldFlyRunnable(MusicScoringActivity.this, gapX, gapY, view), 800);
                    lastNoteIndex = detectedNoteIndex;
                    lastSymbolView = currentSymbolView;
                    // From 5 in a row the combo banner shows the streak as digit images, e.g. 12
                    // becomes 1 and 2 and 7 uses one image with the second hidden; from 100 on,
                    // streak / 10 is above 9 and setScoreDigit leaves that image unchanged.
                    if (streak >= 5) {
                        if (maxCombo < streak) {
                            maxCombo = streak;
                        }
                        ll_standard_level.setVisibility(View.VISIBLE);
                        int finalStandardLevel = streak;
                        iv_score_standard_3.setVisibility(View.VISIBLE);
                        if (finalStandardLevel > 9) {
                            iv_score_standard_5.setVisibility(View.VISIBLE);
                            iv_score_standard_4.setVisibility(View.VISIBLE);
                            setScoreDigit(iv_score_standard_4, (streak / 10));
                            setScoreDigit(iv_score_standard_5, (streak % 10));
                        } else {
                            iv_score_standard_5.setVisibility(View.GONE);
                            iv_score_standard_4.setVisibility(View.VISIBLE);
                            setScoreDigit(iv_score_standard_4, streak);

                        }

                    } else if (streak >= 1) {
                        // A streak of 1 to 4 hides the banner; maxCombo keeps the best streak of
                        // at least 5.
                        ll_standard_level.setVisibility(View.GONE);
                    }


                }

            } else {
                // Any off-pitch report restores the static marker and breaks the streak.
                standardUpImage.setVisibility(View.GONE);
                standardImage.setVisibility(View.VISIBLE);
                streak = 0;

            }

        }
    };
    /**
     * Runs the per-second timer; all its tasks are cleared together with
     * removeCallbacksAndMessages(null) in the stop and reset paths.
     */
    public Handler uiHandler = new Handler();
    /**
     * Posted by startScoring with no delay, so the first tick raises elapsedSeconds to 1 at once,
     * then reposts every second while it is below durationSeconds. The finish branch runs only
     * when durationSeconds is non-zero. The results are copied into resultData before resetScoring
     * zeroes the counters, so that order must stay.
     */
    public Runnable elapsedRunnable = new Runnable() {
        @Override
        public void run() {
            ++elapsedSeconds;
            if (elapsedSeconds < durationSeconds) {
                uiHandler.postDelayed(this, 1000);

            } else if (durationSeconds != 0) {
                MusicScoringPresenter presenter = (MusicScoringPresenter) mPresenter;
                // Passes true here, while the stop and reset paths pass false; the accompaniment
                // player is then stopped, released and set to null, so later calls see no player.
                presenter.stopRecord(true);
                elapsedSeconds = 0;
                showLoading();
                presenter.stopAudio();
                sv_scoreview.stopScroll();
                if (presenter.mediaPlayer != null) {
                    if (presenter.mediaPlayer.isPlaying()) {
                        presenter.mediaPlayer.stop();
                    }
                    presenter.mediaPlayer.release();
                    presenter.mediaPlayer = null;
                }
                uiHandler.removeCallbacksAndMessages(null);   //移除所有的定时任务
                elapsedSeconds = 0;
                PracticeMusicDataModel data = resultData;
                data.musicbookId = practiceResource.musicbookId;
                data.singTotalScore = totalScore + "";
                data.singScore = score + "";
                data.intonationTotalScore = 100 + "";
                // Intonation is the score as a percentage of the maximum, e.g. 700 of 1000 gives
                // 70; a maximum of 0 reports 0 and avoids dividing by zero.
                if (totalScore == 0) {
                    data.intonationScore = 0 + "";
                } else {
                    data.intonationScore = score * 100 / totalScore + "";
                }
                data.tonalityTotalScore = 100 + "";
                // Tonality uses the same percentage from tonalityHits over tonalityTotal, or 0
                // when there is no total.
                if (tonalityTotal == 0) {
                    data.tonalityScore = 0 + "";
                } else {
                    data.tonalityScore = tonalityHits * 100 / tonalityTotal + "";
                }

                data.singAppraiseGoodNum = goodCount + "";
                data.singAppraiseBetterNum = betterCount + "";
                data.singAppraiseBestNum = bestCount + "";
                data.totalGold = totalGold + "";
                data.getGold = gold + "";
                data.combo = maxCombo + "";
                // Four key descriptions are added, one each for note number, note score,
                // intonation score and rhythm score, each counting noteCount notes; they are sent
                // together with the per-note details collected in onNoteScored.
                PracticeMusicDataModel.PracticeMusicExtend practiceMusicExtend = new PracticeMusicDataModel.PracticeMusicExtend();
                PracticeMusicDataModel.DescriptionList descriptionList1 = new PracticeMusicDataModel.DescriptionList();
                descriptionList1.keyName = "noteNo";
                descriptionList1.keyDescription = "音符编号";
                descriptionList1.totalNumber = noteCount;
                descriptionList1.totalScore = 0;
                descriptionList1.versions = 1;
                MusicScoringActivity.this.descriptionList.add(descriptionList1);

                PracticeMusicDataModel.DescriptionList descriptionList2 = new PracticeMusicDataModel.DescriptionList();
                descriptionList2.keyName = "noteScore";
                descriptionList2.keyDescription = "音符得分";
                descriptionList2.totalNumber = noteCount;
                descriptionList2.totalScore = 100;
                descriptionList2.versions = 1;
                descriptionList.add(descriptionList2);

                PracticeMusicDataModel.DescriptionList descriptionList3 = new PracticeMusicDataModel.DescriptionList();
                descriptionList3.keyName = "intonationScore";
                descriptionList3.keyDescription = "音准得分";
                descriptionList3.totalNumber = noteCount;
                descriptionList3.totalScore = 100;
                descriptionList3.versions = 1;
                descriptionList.add(descriptionList3);

                PracticeMusicDataModel.DescriptionList descriptionList4 = new PracticeMusicDataModel.DescriptionList();
                descriptionList4.keyName = "rhythmScore";
                descriptionList4.keyDescription = "节奏得分";
                descriptionList4.totalNumber = noteCount;
                descriptionList4.totalScore = 100;
                descriptionList4.versions = 1;
                descriptionList.add(descriptionList4);

                practiceMusicExtend.descriptionList = descriptionList;
                practiceMusicExtend.scoreDetailsList = scoreDetailsList;
                data.practiceMusicExtend = practiceMusicExtend;


                // Until the next run starts, onPause no longer shows the quit dialog or resets the run.
                recordingPending = false;

                refreshSheetMusic(midiOptions);

                resetScoring();

                dismissLoading();

                // Without Bluetooth audio, and unless the device brand contains the checked
                // string, only the voice recording is converted into a new mp3; otherwise the
                // recording is mixed with the accompaniment file. Both write to the app's music
                // directory as "out_" plus the current milliseconds plus ".mp3", and nothing runs
                // without a recording path, a mix runner and a built command.
                bluetoothConnected = isBluetoothHeadsetConnected();
                if ((!bluetoothConnected) && (!Build.BRAND.contains("seewo"))) {
                    if (!TextUtils.isEmpty(presenter.recordPath)
                    ) {

                        String path = presenter.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator
                                + "out_" + System.currentTimeMillis() + ".mp3";
                        presenter.outputPath = path;


                        String[] resultPath = MediaHelper.buildConvertCommand(presenter.recordPath, path);
                        if (presenter.mixRunner != null && null != resultPath) {
                            presenter.mixRunner.execute(resultPath);

                        }

                    }
                } else if (!TextUtils.isEmpty(presenter.recordPath)
                        && !TextUtils.isEmpty(accompanyPath)) {

                    String path = presenter.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator + "out_" + System.currentTimeMillis() + ".mp3";
                    presenter.outputPath = path;
                    String[] resultPath = MediaHelper.buildMixCommand(accompanyPath,
                            presenter.recordPath, path);

                    if (presenter.mixRunner != null && null != resultPath) {
                        presenter.mixRunner.execute(resultPath);
                    }
                }

                // Sends one tracking event for each stage reached during the run.
                for (int i = 0; i < earnedStages.size(); i++) {
                    switch (earnedStages.get(i)) {
                        case 2:
                            presenter.trackEvent("singer_status_two", "小小歌唱家状态2", "");
                            break;
                        case 3:
                            presenter.trackEvent("singer_status_three", "小小歌唱家状态3", "");

                            break;
                        case 4:
                            presenter.trackEvent("singer_status_four", "小小歌唱家状态4", "");

                            break;
                        case 5:
                            presenter.trackEvent("singer_status_five", "小小歌唱家状态5", "");

                            break;
                        case 6:
                            presenter.trackEvent("singer_status_six", "小小歌唱家状态6", "");

                            break;
                        case 7:
                            presenter.trackEvent("singer_status_seven", "小小歌唱家状态7", "");

                            break;
                        default:
                            break;
                    }

                }
            }

        }
    };
    /**
     * Index of the last note that earned a gold; -1 means no note has scored yet.
     */
    public int lastNoteIndex = -1;
    /**
     * Symbol view of the last note that earned a gold; null means no note has scored yet.
     */
    private ScoreSymbolView lastSymbolView;

    /**
     * The overlay and the hidden back button are set on the calling thread and only while not
     * finishing, but the text is always posted through runOnUiThread.
     */
    public void showMixProgress(String tip) {
        if (!isFinishing()) {
            rl_mix_audio.setVisibility(View.VISIBLE);
            iv_goback.setVisibility(View.GONE);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_mix_audio_progress.setText(tip);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Only the values 0 to 9 have images; any other value leaves the current image in place.
     */
    public void setScoreDigit(ImageView iv, int digit) {

        switch (digit) {
            case 0:
                iv.setImageResource(R.mipmap.ic_score_num0);
                break;
            case 1:
                iv.setImageResource(R.mipmap.ic_score_num1);
                break;
            case 2:
                iv.setImageResource(R.mipmap.ic_score_num2);
                break;
            case 3:
                iv.setImageResource(R.mipmap.ic_score_num3);
                break;
            case 4:
                iv.setImageResource(R.mipmap.ic_score_num4);
                break;
            case 5:
                iv.setImageResource(R.mipmap.ic_score_num5);
                break;
            case 6:
                iv.setImageResource(R.mipmap.ic_score_num6);
                break;
            case 7:
                iv.setImageResource(R.mipmap.ic_score_num7);
                break;
            case 8:
                iv.setImageResource(R.mipmap.ic_score_num8);
                break;
            case 9:
                iv.setImageResource(R.mipmap.ic_score_num9);
                break;
        }
    }

    /**
     * Starts one run: the player starts after startTime + 200 ms, and a new AudioRecord with the
     * device's minimum buffer feeds a separate tuner thread. readSize is a quarter of the byte
     * buffer, e.g. 3584 bytes gives 896 samples for both the float and short buffers. A failing
     * startRecording is only logged, and the tuner thread still starts.
     */
    public void startScoring() {
        recordingPending = true;
        scoreDetailsList = new ArrayList<>();
        descriptionList = new ArrayList<>();
        earnedStages.clear();
        player.startDelay = startTime + 200;
        player.play();

        // 初始化录音并启动音高检测线程
        MusicScoringPresenter presenter = (MusicScoringPresenter) mPresenter;
        presenter.sampleRate = AudioConfig.getSampleRate();
        presenter.bufferSize = AudioRecord.getMinBufferSize(presenter.sampleRate,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
        presenter.readSize = presenter.bufferSize / 4;
        presenter.floatBuffer = new float[presenter.readSize];
        presenter.shortBuffer = new short[presenter.readSize];
        presenter.audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, presenter.sampleRate,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, presenter.bufferSize);
        presenter.clusterNote = new ClusterNote(440.0);
        presenter.pitchDetector = new PitchDetector(presenter.sampleRate, presenter.readSize);
        presenter.state = 2;
        if (presenter.audioRecord != null) {
            try {
                presenter.audioRecord.startRecording();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            presenter.tunerThread = new Thread(new TunerRunnable(presenter), "Tuner Thread");
            presenter.tunerThread.start();
        }

        uiHandler.removeCallbacksAndMessages(null);   //移除所有的定时任务
        elapsedSeconds = 0;

        // 切换伴奏的播放/暂停
        MediaPlayer mediaPlayer = presenter.mediaPlayer;
        // Toggles the accompaniment: a playing player is paused and a stopped one is started, so
        // calling this while the accompaniment plays pauses it.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        }
        uiHandler.postDelayed(elapsedRunnable, 0);
        // The score view starts scrolling at startTime + 400 ms, 200 ms after the player's delay
        // has passed.
        sv_scoreview.handler.sendEmptyMessageDelayed(0, startTime + 400);
        presenter.trackEvent("game_sing_start", "小小歌唱家演唱", null);
        presenter.trackPage(classId, "musicScoring", "小小歌唱家演唱");
    }

    /**
     * Shows or hides one combo stage. Stages 2 to 5, when they first appear, stop each lower
     * drawable and restart it with setVisible(true, true). Stage 6 slides animals 6 and 7 down 200
     * px, switches to page 1 and swaps the bitmaps; hiding reverses this after the 600 ms
     * animation. Stage 7 always selects page 1, even when hiding.
     */
    public final void setAnimalVisible(int num, boolean visibility) {
        //如果播放此动画，需将前面的动画停止并隐藏掉
        switch (num) {
            case 1:

                animateView(visibility, iv_animal1);
                iv_animal1.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
                break;
            case 2:
                if (visibility && iv_animal2.getVisibility() == View.INVISIBLE) {
                    animalAnim1.stop();
                    animalAnim1.setVisible(true, true);
                    animalAnim2.stop();
                    animalAnim2.setVisible(true, true);
                }
                animateView(visibility, iv_animal2);
                iv_animal2.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
                break;
            case 3:
                if (visibility && iv_animal3.getVisibility() == View.INVISIBLE) {
                    animalAnim1.stop();
                    animalAnim1.setVisible(true, true);
                    animalAnim2.stop();
                    animalAnim2.setVisible(true, true);
                    animalAnim3.stop();
                    animalAnim3.setVisible(true, true);
                }
                animateView(visibility, iv_animal3);
                iv_animal3.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
                break;
            case 4:
                if (visibility && iv_animal4.getVisibility() == View.INVISIBLE) {
                    animalAnim1.stop();
                    animalAnim1.setVisible(true, true);
                    animalAnim2.stop();
                    animalAnim2.setVisible(true, true);
                    animalAnim3.stop();
                    animalAnim3.setVisible(true, true);
                    animalAnim4.stop();
                    animalAnim4.setVisible(true, true);
                }
                animateView(visibility, iv_animal4);
                iv_animal4.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
                break;
            case 5:
                if (visibility && iv_animal5.getVisibility() == View.INVISIBLE) {
                    animalAnim1.stop();
                    animalAnim1.setVisible(true, true);
                    animalAnim2.stop();
                    animalAnim2.setVisible(true, true);
                    animalAnim3.stop();
                    animalAnim3.setVisible(true, true);
                    animalAnim4.stop();
                    animalAnim4.setVisible(true, true);
                    animalAnim5.stop();
                    animalAnim5.setVisible(true, true);
                }
                animateView(visibility, iv_animal5);
                iv_animal5.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
                break;
            case 6:

                animateViewPosition(visibility, iv_animal6, 0, 0, animal6Position[1] - 200, animal6Position[1]);
                animateViewPosition(visibility, iv_animal7, 0, 0, animal7Position[1] - 200, animal7Position[1]);
                int vis = iv_animal6.getVisibility();
                if (visibility) {
                    if (vis != View.VISIBLE) {
                        iv_animal6.setVisibility(View.VISIBLE);
                        iv_animal7.setVisibility(View.VISIBLE);
                        iv_music_scoringtop.setBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_music_scoringtop_new));
                        scoring_viewpager.setCurrentItem(1);
                        iv_musicscoring_lantern.setBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_musicscoring_colorlantern));
                        iv_animal6.postDelayed(new AnimalLoopRunnable(this), 600);
                    }
                } else {
                    if (vis == View.VISIBLE) {
                        scoring_viewpager.setCurrentItem(0);
                        iv_animal6.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AnimationHelper.stopAll();
                                iv_animal6.setVisibility(View.GONE);
                                iv_animal7.setVisibility(View.GONE);
                            }
                        }, 600);
                        iv_music_scoringtop.setBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_music_scoringtop));
                        iv_musicscoring_lantern.setBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_musicscoring_redlantern));
                    }
                }
                break;
            case 7:
                scoring_viewpager.setCurrentItem(1);
                animateView(visibility, iv_animal8);
                animateView(visibility, iv_animal9);
                vis = iv_animal8.getVisibility();
                if (visibility) {
                    if (vis != View.VISIBLE) {
                        iv_animal8.setVisibility(View.VISIBLE);
                        iv_animal9.setVisibility(View.VISIBLE);
                        iv_animal8.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AnimationHelper.stopAll();
                                AnimationHelper.startLoop(iv_animal6);
                                AnimationHelper.startLoop(iv_animal7);
                                AnimationHelper.startLoop(iv_animal8);
                                AnimationHelper.startLoop(iv_animal9);
                            }
                        }, 600);
                    }
                } else {
                    if (vis == View.VISIBLE) {

                        iv_animal8.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AnimationHelper.stopAll();
                                iv_animal8.setVisibility(View.GONE);
                                iv_animal9.setVisibility(View.GONE);
                            }
                        }, 600);
                    }
                }
                break;
        }
    }

    /**
     * Attaches a show or hide animation only when the visibility is really changing; the caller
     * sets the new visibility right after.
     */
    public final void animateView(boolean visibility, View view) {
        if (visibility && view.getVisibility() != View.VISIBLE) {
            Animation animation = AnimationHelper.showAnimation();
            view.setAnimation(animation);
        }
        if (!visibility && view.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationHelper.hideAnimation();
            view.setAnimation(animation);
        }
    }

    /**
     * Slides from y0 to y1 when showing and back from y1 to y0 when hiding, both over 600 ms; any
     * running animation is cleared first, even when nothing changes.
     */
    public final void animateViewPosition(boolean visibility, View view, float x0, float x1, float y0, float y1) {
        view.clearAnimation();

        if (visibility && view.getVisibility() != View.VISIBLE) {
            Animation animation = AnimationHelper.translateAnimation(x0, x1, y0, y1, 600);
            view.setAnimation(animation);
        }
        if (!visibility && view.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationHelper.translateAnimation(x0, x1, y1, y0, 600);
            view.setAnimation(animation);
        }
    }

    /**
     * Number of notes on the sheet, rebuilt by prepareSheetData; it scales the stage bands and
     * fills the result descriptions.
     */
    public int noteCount;
    public int totalScore, streak, score, hitNoteCount, totalNoteCount, tonalityHits, tonalityTotal, goodCount, betterCount, bestCount, maxCombo;
    /**
     * rhythmTotal starts at 1, and onNoteScored resets it to 1 after every group.
     */
    public int rhythmHits = 0, rhythmTotal = 1;
    public List<Integer> recentScores = new ArrayList<>();
    /**
     * A single result object that is filled again at the end of each completed run.
     */
    public PracticeMusicDataModel resultData = new PracticeMusicDataModel();
    public int comboLevel = 0;
    public int totalGold;
    public int gold;
    public List<PracticeMusicDataModel.DescriptionList> descriptionList = new ArrayList<>();
    public List<PracticeMusicDataModel.ScoreDetailsList> scoreDetailsList = new ArrayList<>();
    public List<Integer> earnedStages = new ArrayList<>();
    /**
     * Set true when a run starts and false when it completes; while it is true, onPause shows the
     * quit dialog and resets the run instead of unregistering the receiver.
     */
    public boolean recordingPending = true;
    /**
     * Built in setupScoring and used to prepare the accompaniment again on the bus event and for
     * mixing at the end of a run.
     */
    public String accompanyPath;

}
