/*
 * Shows a three-entry landing menu for one music book and routes each choice to a singing, dancing
 * or creation flow. initData reads the book id and entry type from the launching intent, sends
 * visit reports and stamps a start time in preferences. setupMenu then builds the menu. onResume
 * checks storage and audio permissions before asking the presenter to load the book's resource,
 * and onRequestPermissionsResult retries that load once everything is granted. Menu clicks rely on
 * the resource field, which this class reads but never assigns. onDestroy reports how long the
 * screen stayed open.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.KaraoKeMenuAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.SingDanceMenuModel;
import com.cybetra.vipsing.modle.karaoke.KaraoKeResource;
import com.cybetra.vipsing.widget.ScrollSpeedLinearLayoutManger;

import app.network.GameService;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.DownloadCallback;
import app.presenter.KaraoKeMasterPresenter;
import app.presenter.LoadCallback;
import app.rx.ErrorConsumer;
import app.rx.ResponseConsumer;
import app.media.ClickUtils;
import app.media.AudioPlayer;
import app.util.FileUtils;
import shared.view.util.AudioUtils;

import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class KaraoKeMasterActivity extends BaseActivity implements KaraoKeMenuAdapter.MenuSelectListener, AudioPlayer.PlayerListener {
    /**
     * Matches the fallback used when the intent carries no "entryType" extra.
     */
    public static final int DEFAULT_ENTRY_TYPE;
    public String imageUrl;
    public String title;
    public String musicbookId;
    public int entryType;
    @BindView(R.id.rv_sdm_menu)
    public RecyclerView rv_sdm_menu;
    /**
     * The loaded resource for the book. While it is still null, onMenuItemClick ignores the
     * singing entry, because both singing branches dereference it.
     */
    public KaraoKeResource resource;

    static {
        DEFAULT_ENTRY_TYPE = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_singdance_master;
    }

    public boolean isFullscreen() {
        return true;
    }

    public boolean needsTitleBar() {
        return false;
    }

    @Override
    public ApiRequester createPresenter() {
        return new KaraoKeMasterPresenter(this);
    }

    @Override
    public void initData() {
        // Both values come from the extras that start() puts on the intent; a missing entryType
        // becomes 0.
        this.musicbookId = getIntent().getStringExtra("musicbookId");
        this.entryType = getIntent().getIntExtra("entryType", 0);
        ((KaraoKeMasterPresenter) this.presenter).reportPageVisit("game_homepage", "唱跳达人列表页", null);
        ((KaraoKeMasterPresenter) this.presenter).reportMusicBookVisit(this.musicbookId, "musicScoring", "唱跳达人列表页");
        // Session start time; onDestroy reports the elapsed seconds
        PreferenceStore appPreferences = PreferenceStore.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        appPreferences.editor.putLong("app_sing_duration", currentTimeMillis);
        appPreferences.editor.commit();
    }

    @Override
    public void initView() {
        // Requested orientation 0 locks the screen to landscape, and overscroll mode 2 on the next
        // line turns off the menu's edge glow.
        setRequestedOrientation(0);
        this.rv_sdm_menu.setOverScrollMode(2);
        // The menu entries are fixed. skipType 1, 2 and 3 select the singing, dancing and creation
        // branches of onMenuItemClick, and list order decides each entry's position in the
        // horizontal row.
        ArrayList arrayList = new ArrayList();
        SingDanceMenuModel singDanceMenuModel = new SingDanceMenuModel();
        singDanceMenuModel.statusType = 1;
        singDanceMenuModel.skipType = 1;
        singDanceMenuModel.title = "小小歌唱家";
        singDanceMenuModel.info = "练习目的：训练音准和节奏，以及歌唱的完整性。";
        arrayList.add(singDanceMenuModel);
        SingDanceMenuModel singDanceMenuModel2 = new SingDanceMenuModel();
        PreferenceStore appPreferences = PreferenceStore.getInstance();
        // The id saved as "nextid" is read from the second model right after construction, before
        // any of its fields are set here.
        String id = singDanceMenuModel2.id;
        appPreferences.editor.putString("nextid", id);
        appPreferences.editor.commit();
        singDanceMenuModel2.statusType = 1;
        singDanceMenuModel2.skipType = 2;
        singDanceMenuModel2.title = "小小舞蹈家";
        singDanceMenuModel2.info = "练习目的：运用不同的身体律动辅助歌唱，加深音乐理解，培养完整唱跳能力。";
        arrayList.add(singDanceMenuModel2);
        SingDanceMenuModel singDanceMenuModel3 = new SingDanceMenuModel();
        singDanceMenuModel3.statusType = 1;
        singDanceMenuModel3.skipType = 3;
        singDanceMenuModel3.title = "小小创作家";
        singDanceMenuModel3.info = "快来创造属于你的mv吧。";
        arrayList.add(singDanceMenuModel3);
        KaraoKeMenuAdapter karaoKeMenuAdapter = new KaraoKeMenuAdapter(this.rv_sdm_menu, arrayList);
        ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger = new ScrollSpeedLinearLayoutManger(this, 0, false);
        this.rv_sdm_menu.setLayoutManager(scrollSpeedLinearLayoutManger);
        this.rv_sdm_menu.setAdapter(karaoKeMenuAdapter);
        // Registers this activity for menu clicks, which arrive in onMenuItemClick.
        karaoKeMenuAdapter.listener = this;
    }

    /**
     * ClickUtils drops fast repeated taps. For singing, resource.isFirst picks the file to play: 1
     * uses originalUrl, and any other value uses musicSing.url. The local path is the app's
     * external downloads directory plus the URL's last segment, so a/b/song.mp3 maps to
     * <downloads>/song.mp3, and a URL without a slash keeps its whole text. If the file exists,
     * the grades screen opens at once; otherwise a download is enqueued and this method returns
     * without opening anything.
     */
    public void onMenuItemClick(SingDanceMenuModel singDanceMenuModel) {
        File externalFilesDir;
        StringBuilder sb;
        File file;
        if (ClickUtils.isFastClick()) {
            return;
        }
        int skipType = singDanceMenuModel.skipType;
        if (skipType == 1) {
            if (this.resource == null) {
                return;
            }
            externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Local copy is named after the last path segment of the URL
            if (this.resource.isFirst == 1) {
                sb = new StringBuilder();
                sb.append(externalFilesDir);
                sb.append(File.separator);
                sb.append(this.resource.originalUrl.substring(this.resource.originalUrl.lastIndexOf("/") + 1));
                file = new File(sb.toString());
                if (FileUtils.isFileExists(file)) {
                    hideLoading();
                    openGradesActivity(file);
                    return;
                }
                KaraoKeMasterPresenter masterPresenter = (KaraoKeMasterPresenter) this.presenter;
                String originalUrl = this.resource.originalUrl;
                // The download runs asynchronously, and DownloadCallback receives the presenter
                // and the same URL. Nothing in this method opens the grades screen in this case.
                masterPresenter.api.download(originalUrl).enqueue(new DownloadCallback(masterPresenter, originalUrl));
                return;
            }
            sb = new StringBuilder();
            sb.append(externalFilesDir);
            sb.append(File.separator);
            sb.append(this.resource.musicSing.url.substring(this.resource.musicSing.url.lastIndexOf("/") + 1));
            file = new File(sb.toString());
            if (FileUtils.isFileExists(file)) {
                hideLoading();
                openGradesActivity(file);
                return;
            }
            KaraoKeMasterPresenter masterPresenter = (KaraoKeMasterPresenter) this.presenter;
            String url = this.resource.musicSing.url;
            masterPresenter.api.download(url).enqueue(new DownloadCallback(masterPresenter, url));
            return;
        }
        // skipType 3 requests creation data only when the intent has a non-empty musicbookId, and
        // the login id passed may be null if none was stored. Any skipType other than 1, 2 or 3
        // does nothing.
        if (skipType != 2) {
            if (skipType != 3) {
                return;
            }
            KaraoKeMasterPresenter masterPresenter = (KaraoKeMasterPresenter) this.presenter;
            String musicbookIdExtra = getIntent().getStringExtra("musicbookId");
            int entryType = this.entryType;
            if (!TextUtils.isEmpty(musicbookIdExtra)) {
                masterPresenter.addSubscription(masterPresenter.api.getCreationData(PreferenceStore.getInstance().preferences.getString("loginid", null), musicbookIdExtra, entryType), new LoadCallback(masterPresenter));
            }
        } else {
            // The dancing branch passes the book id, entry type and imageUrl on to the loading
            // screen.
            startActivity(new Intent(this, KaraokeDancerLoadingActivity.class).putExtra("musicbookId", this.musicbookId).putExtra("entryType", this.entryType).putExtra("imgurl", this.imageUrl));
        }
    }

    public void openGradesActivity(File file) {
        // Passes the absolute path of the local audio file to the grades screen, along with the
        // resource and book data.
        KaraoKeGradesActivity.startWithResource(this, this.resource, this.musicbookId, this.imageUrl, file.getAbsolutePath(), this.entryType);
    }

    /**
     * Launch point for this screen; the extra names used here must match those read in initData.
     */
    public static void start(Context context, String musicbookId, int entryType) {
        context.startActivity(new Intent(context, KaraoKeMasterActivity.class).putExtra("musicbookId", musicbookId).putExtra("entryType", entryType));
    }

    @OnClick(R.id.iv_goback)
    public void onClickListen(View view) {
        // Only the back button is handled here; the binding class wires it to this method.
        if (view.getId() == R.id.iv_goback) {
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4096 is handled. The resource loads only if every returned result
        // equals 0, the granted value. For example, two requested and one denied gives 1 of 2, so
        // a toast is shown instead. Empty arrays give 0 of 0 and also trigger the load.
        if (requestCode == 4096) {
            int grantedCount = 0;
            for (int result : grantResults) {
                if (result == 0) {
                    grantedCount++;
                }
            }
            if (grantedCount == permissions.length) {
                ((KaraoKeMasterPresenter) this.presenter).loadResource(this.musicbookId, this.entryType);
            } else {
                showToast(R.string.rtc_permisson_error_tip);
            }
        }
    }

    @Override
    public void onResume() {
        boolean allGranted;
        super.onResume();
        // This runs on every resume, so the resource reloads each time the screen returns to the
        // foreground with all three permissions held. If any permission is missing, only the
        // missing ones are requested, and loading waits for onRequestPermissionsResult.
        ArrayList<String> arrayList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
            arrayList.add("android.permission.RECORD_AUDIO");
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (arrayList.size() != 0) {
            requestMissingPermissions(arrayList);
            allGranted = false;
        } else {
            allGranted = true;
        }
        if (allGranted) {
            ((KaraoKeMasterPresenter) this.presenter).loadResource(this.musicbookId, this.entryType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Elapsed time is whole seconds since the start stamped in initData, truncated, so a
        // 65,500 ms stay reports "65". No report is sent when no login id is stored or the stored
        // one is empty.
        long startTime = PreferenceStore.getInstance().preferences.getLong("app_sing_duration", 0L);
        String durationSeconds = new StringBuilder("").append((System.currentTimeMillis() - startTime) / 1000L).toString();
        if (TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", null)) || PreferenceStore.getInstance().preferences.getString("loginid", null).length() <= 0) {
            return;
        }
        // The report runs on the io scheduler with fixed success and error consumers, so its
        // result never reaches this already destroyed activity.
        AudioUtils.getRetrofit().create(GameService.class).reportStatistics(PreferenceStore.getInstance().preferences.getString("loginid", "0"), "3", "game_total_time", "唱跳达人总停留时间", durationSeconds).subscribeOn(Schedulers.io()).subscribe(ResponseConsumer.INSTANCE, ErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * The AudioPlayer.DialogCallback methods below are required by the interface and do nothing on
     * this screen.
     */
    @Override
    public void onCompletion2(int code) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(int progress, int duration) {
    }

    @Override
    public void onPrepared2(int index) {
    }

    @Override
    public void onStateChanged(int status) {
    }
}
