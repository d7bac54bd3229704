/*
 * Drives a landscape camera screen for a robot. It shows the live video stream, takes photos,
 * records clips, runs two-way talk, and mirrors the robot's map, route and settings on two map
 * views: a passive one on screen and an editable one inside a start-side drawer. Each capture
 * button first goes through a PermissionX request. The granted callback disables that button and
 * asks the view model to start the work, and the view model's LiveData events then drive the UI
 * method that locks or unlocks the other buttons. The camera connection follows the fragment
 * lifecycle: it is connected or previewed in onResume, stopped and disconnected in onPause, and
 * destroyed in onDestroyView.
 */
package com.dravonix.hoslam.ipc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.LayoutIpcBinding;
import com.dravonix.hoslam.ipc.viewmodel.IPCViewModel;
import com.dravonix.hoslam.sweeper.Sweeper;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaIPC;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.util.AnimationUtil;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.widget.DialogUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.thingclips.smart.camera.middleware.widget.AbsVideoViewCallback;

import java.util.ArrayList;
import java.util.List;

public class IPCFragment extends BaseMvvmFragment<LayoutIpcBinding, IPCViewModel> {

    /**
     * Records whether the control panel is shown. It starts true, so the first tap on the video
     * fades the panel out, and it stays in step only while videoViewClick is the one place that
     * fades the panel.
     */
    private boolean controlsVisible = true;
    /**
     * Registered only on secondMapView, in setupMaps. Only mapRefreshed acts: it logs the map and
     * then each room, and a null bean, map or room list stops the logging at that level. The other
     * callbacks are empty, so line, area, count and split changes reported by the drawer map are
     * ignored here.
     */
    private final RobotMapViewCallback mapCallback = new RobotMapViewCallback() {
        @Override
        public void mapRefreshed(AmSwBean amSwBean) {
            if (amSwBean != null) {
                AmSwMapBean map = amSwBean.getMapBean();
                if (map != null) {
                    XLogger.logDebug(TuyaIPC.NAME + " mapRefreshed: " + map.toString());
                    List<AmSwRoomBean> rooms = map.getRoomBeanList();
                    if (rooms != null) {
                        for (AmSwRoomBean room : rooms) {
                            XLogger.logDebug(TuyaIPC.NAME + " mapRefreshed: " + room.toString());
                        }
                    }
                }
            }
        }

        @Override
        public void virtualLineSettingRefreshed(int[] ints) {

        }

        @Override
        public void areSelectChangedBlock(int[] ints) {

        }

        @Override
        public void forbidAreaSettingRefreshed(int[] ints) {

        }

        @Override
        public void itemCountRefreshed(int i, int i1) {

        }

        @Override
        public void splitAreaLineRefreshed(int i) {

        }
    };
    /**
     * Set on cameraView in setupVideoView before createVideoView, so onCreated can hand the new
     * video view object to the view model. onResume also attaches cameraView.createdView(), so the
     * view model may receive the view from both paths.
     */
    private AbsVideoViewCallback videoViewCallback = new AbsVideoViewCallback() {
        @Override
        public void onCreated(Object o) {
            super.onCreated(o);
            XLogger.logInfo(TuyaIPC.NAME + " onCreated: ");
            viewModel.attachView(o);
        }

        @Override
        public void videoViewClick() {
            super.videoViewClick();
            // Tapping the video toggles the control panel
            if (controlsVisible) {
                AnimationUtil.fadeOut(requireContext(), binding.controlLayout);
            } else {
                AnimationUtil.fadeIn(requireContext(), binding.controlLayout);
            }
            // The flag is flipped right after the animation is requested, so it holds the state
            // just asked for, not the state of a finished animation.
            controlsVisible = !controlsVisible;
        }
    };
    /**
     * Shared by the clip preview's playback handlers. createVideoDialogView resets it to false,
     * onVideoPrepared, onVideoCompleted and togglePlayback set it, and togglePlayback reads it to
     * choose between pause and start. Because it is a single fragment field, it tracks only one
     * preview dialog at a time.
     */
    private boolean playing = false;

    /**
     * Reached from a tap on zoomLayout. The zoom button stays disabled until onPhotoCaptured
     * re-enables it, so a second snapshot can't start while one is pending. If any requested
     * permission is denied, nothing changes.
     */
    private void onStoragePermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            binding.zoomLayout.setEnabled(false);
            viewModel.takeSnapshot(requireContext());
        }
    }

    private void requestAudioPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);
        // Talk needs only RECORD_AUDIO, and the result goes to onAudioPermissionResult.
        PermissionX.init(this)
                .permissions(permissions)
                .request(this::onAudioPermissionResult);
    }

    private void dismissDrawer() {
        closeDrawerIfOpen();
    }

    private void sendSpotCleanCommand() {
        // The spot command is built from secondMapView, the drawer map, where startPointEditing
        // enabled point placement. After sending it, the drawer closes and point editing is
        // switched off again.
        viewModel.publishAiObject(binding.secondMapView.transferSpotCleanCommand());
        closeDrawerIfOpen();
        binding.secondMapView.pointEditable(false);
    }

    /**
     * Only one map view receives the object list, chosen by the same isDrawerOpen(GravityCompat.START) test
     * used by openDrawer and closeDrawerIfOpen. The other view keeps whatever list it last had. A
     * null list is passed through as is and logged as "NULL".
     */
    private void updateObjectBeans(List<AmSwObjectBean> beans) {
        (binding.drawerLayout.isDrawerOpen(GravityCompat.START) ? binding.secondMapView : binding.mapView)
                .refreshObjectBeans(beans);
        XLogger.logDebug(TuyaIPC.NAME + " refreshObjectBeans: " + (beans != null ? beans.size() : "NULL"));
    }

    /**
     * The talk button is not touched here because onAudioPermissionResult already disabled it, and
     * the status text is already shown from there as well. hideCallInProgress re-enables the talk button.
     */
    private void showCallInProgress() {
        // The menu button switches to the talk-stop icon and fades in. A tap on it goes through
        // onSnapshotClick to stopActiveCapture.
        binding.counterText.setText("实时通话中...");
        binding.settingsLayout.setEnabled(false);
        binding.bottomLayout.setEnabled(false);
        binding.playbackLayout.setEnabled(false);
        binding.recordLayout.setEnabled(false);
        binding.zoomLayout.setEnabled(false);
        binding.menuImageButton.setImageResource(R.mipmap.ic_ipc_talk_stop);
        AnimationUtil.fadeIn(requireContext(), binding.menuImageButton);
    }

    private void hideCallInProgress() {
        // counterText is faded out here although showCallInProgress only changed its text;
        // onAudioPermissionResult faded it in earlier.
        AnimationUtil.fadeOut(requireContext(), binding.counterText);
        binding.settingsLayout.setEnabled(true);
        binding.bottomLayout.setEnabled(true);
        binding.playbackLayout.setEnabled(true);
        binding.recordLayout.setEnabled(true);
        binding.zoomLayout.setEnabled(true);
        binding.videoLayout.setEnabled(true);
        AnimationUtil.fadeOut(requireContext(), binding.menuImageButton);
    }

    private void onProgressChanged(int progress) {

    }

    /**
     * An empty or null state only re-enables the record button, which onVideoPermissionResult had
     * disabled. Any other state locks the other capture buttons and starts the record timer.
     * The record button itself stays disabled until onRecordingFinished.
     */
    private void updateRecordingState(String state) {
        if (TextUtils.isEmpty(state)) {
            binding.recordLayout.setEnabled(true);
        } else {
            // This text replaces the loading text set in onVideoPermissionResult. timeText, faded
            // in together with the stop button below, shows the values from getTimerEvent through
            // setStatusText.
            binding.counterText.setText("视频录制中...");
            AnimationUtil.fadeIn(requireContext(), binding.counterText);
            binding.settingsLayout.setEnabled(false);
            binding.bottomLayout.setEnabled(false);
            binding.playbackLayout.setEnabled(false);
            binding.zoomLayout.setEnabled(false);
            binding.videoLayout.setEnabled(false);
            viewModel.startRecordTimer();
            binding.menuImageButton.setImageResource(R.mipmap.ic_ipc_record_stop);
            AnimationUtil.fadeIn(requireContext(), binding.menuImageButton, binding.timeText);
        }
    }

    /**
     * Runs on the stop-record event and re-enables every control the recording path disabled,
     * including recordLayout. A null or empty path leaves nothing to preview, so the dialog
     * appears only for a non-empty path.
     */
    private void onRecordingFinished(String recordFilePath) {
        AnimationUtil.fadeOut(requireContext(), binding.counterText);
        binding.settingsLayout.setEnabled(true);
        binding.bottomLayout.setEnabled(true);
        binding.playbackLayout.setEnabled(true);
        binding.recordLayout.setEnabled(true);
        binding.zoomLayout.setEnabled(true);
        binding.videoLayout.setEnabled(true);
        AnimationUtil.fadeOut(requireContext(), binding.menuImageButton, binding.timeText);
        if (!TextUtils.isEmpty(recordFilePath)) {
            View videoDialogView = createVideoDialogView(recordFilePath);
            DialogUtils.showCustomDialog(activity, videoDialogView, Gravity.CENTER, true, false, R.style.MediaPreviewDialog);
        }
    }

    /**
     * The codes come from TuyaDpKit.getRobotStatusCode. Any code not handled here hides the status
     * text and the pause button and re-enables both cruise buttons. The pause button uses the same
     * icon pair as video playback: R.mipmap.ic_ipc_pause while running and R.mipmap.ic_ipc_play while paused.
     */
    private void updateWorkState(String state) {
        // Example: code 3 with a work-mode index of 3 sets the first cruise text and disables
        // motionLayout and alarmLayout. They stay disabled until a later status arrives with a
        // code other than 3.
        int workState = TuyaDpKit.getRobotStatusCode(state);
        if (workState == 1) {
            binding.counterText.setText("回充中...");
            binding.motionLayout.setEnabled(true);
            binding.alarmLayout.setEnabled(true);
            AnimationUtil.fadeIn(requireContext(), binding.counterText);
            // Codes 1 and -3 hide streamLayout, while codes 3 and -1 fade it in with the matching
            // lightIcon image.
            AnimationUtil.fadeOut(requireContext(), binding.streamLayout);
        } else if (workState == -3) {
            binding.counterText.setText("充电中...");
            binding.motionLayout.setEnabled(true);
            binding.alarmLayout.setEnabled(true);
            AnimationUtil.fadeIn(requireContext(), binding.counterText);
            AnimationUtil.fadeOut(requireContext(), binding.streamLayout);
        } else if (workState == 3) {
            TextView textView;
            // Both branches write to counterText; only the text depends on whether the work-mode
            // index is 3.
            if (TuyaDpKit.getWorkModeIndex(viewModel.getWorkMode()) == 3) {
                textView = binding.counterText;
                textView.setText("定点巡航中...");
            } else {
                textView = binding.counterText;
                textView.setText("全屋巡航中...");
            }
            binding.motionLayout.setEnabled(false);
            binding.alarmLayout.setEnabled(false);
            binding.lightIcon.setImageResource(R.mipmap.ic_ipc_pause);
            AnimationUtil.fadeIn(requireContext(), binding.counterText, binding.streamLayout);
        } else if (workState == -1) {
            binding.counterText.setText("暂停巡航");
            binding.motionLayout.setEnabled(true);
            binding.alarmLayout.setEnabled(true);
            binding.lightIcon.setImageResource(R.mipmap.ic_ipc_play);
            AnimationUtil.fadeIn(requireContext(), binding.counterText, binding.streamLayout);
        } else {
            binding.motionLayout.setEnabled(true);
            binding.alarmLayout.setEnabled(true);
            AnimationUtil.fadeOut(requireContext(), binding.counterText, binding.streamLayout);
        }
    }

    private void onPhotoCaptured(String photoFilePath) {
        // Re-enabling zoomLayout ends the snapshot started in onStoragePermissionResult, even when
        // the path is empty and no preview is shown.
        binding.zoomLayout.setEnabled(true);
        if (!TextUtils.isEmpty(photoFilePath)) {
            View photoDialogView = createPhotoDialogView(photoFilePath);
            DialogUtils.showCustomDialog(activity, photoDialogView, Gravity.CENTER, true, false, R.style.MediaPreviewDialog);
        }
    }

    private void setStatusText(String timer) {
        // Fed by getTimerEvent. The text goes to timeText, which is faded in only while recording.
        binding.timeText.setText(timer);
    }

    private void requestGalleryPermission() {
        List<String> permissions = new ArrayList<>();
        // On API 33 (TIRAMISU) and later the split media permissions are requested; earlier
        // versions request READ_EXTERNAL_STORAGE. All of them must be granted before the gallery
        // opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.READ_MEDIA_IMAGES");
            permissions.add("android.permission.READ_MEDIA_VIDEO");
        } else {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        PermissionX.init(this)
                .permissions(permissions)
                .request(this::onGalleryPermissionResult);
    }

    private void openDrawer() {
        // The open check makes repeated calls harmless. Fitting the doodle and clearing unsaved
        // items happen only when the drawer actually opens, so calling this again while the drawer
        // is open keeps the edits made there.
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
            binding.secondMapView.setDoodleFitCenter();
            binding.secondMapView.clearUnSavedItem();
        }
    }

    private void closeDrawerIfOpen() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    private void muteAudio() {
        // Toggles mute from the current LiveData value: 1 becomes 0, while 0, any other value, or
        // null (no value yet) becomes 1. Example: a stored 1 sends setMute(0).
        Integer mute = viewModel.getMuteEvent().getValue();
        viewModel.setMute(mute != null && mute == 1 ? 0 : 1);
    }

    private View createPhotoDialogView(String photoFilePath) {
        // Builds the photo preview from the file path parsed as a URI. Each button first dismisses
        // the dialog through DialogUtils.dismiss and then hands the same path to the view model.
        View view = getLayoutInflater().inflate(R.layout.dialog_view_image, null);
        AppCompatImageView imageView = view.findViewById(R.id.iv_image);
        imageView.setImageURI(Uri.parse(photoFilePath));
        QMUIRoundButton btn_save = view.findViewById(R.id.btn_save);
        btn_save.setChangeAlphaWhenPress(true);
        btn_save.setOnClickListener(v -> {
            saveImage(photoFilePath, v);
        });
        QMUIRoundButton btn_share = view.findViewById(R.id.btn_share);
        btn_share.setChangeAlphaWhenPress(true);
        btn_share.setOnClickListener(v -> {
            shareImage(photoFilePath, v);
        });
        return view;
    }

    private void requestVideoPermission() {
        List<String> permissions = new ArrayList<>();
        // Trace of the list: API 28 gives READ_EXTERNAL_STORAGE plus WRITE_EXTERNAL_STORAGE, API
        // 30 gives READ_EXTERNAL_STORAGE only, and API 33 gives READ_MEDIA_VIDEO plus
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.READ_MEDIA_VIDEO");
        }
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PermissionX.init(this)
                .permissions(permissions)
                .request(this::onVideoPermissionResult);
    }

    private View createVideoDialogView(String recordFilePath) {
        View view = getLayoutInflater().inflate(R.layout.dialog_video_play, null);
        // playing is reset before the listeners are wired, so a new preview doesn't inherit the
        // previous one's state. Playback then starts by itself once the clip is prepared.
        playing = false;
        final VideoView videoView = view.findViewById(R.id.vv_play);
        final QMUIAlphaImageButton btn_play = view.findViewById(R.id.ib_play);
        btn_play.setChangeAlphaWhenPress(true);
        videoView.setVideoURI(Uri.parse(recordFilePath));
        MediaController mediaController = new MediaController(view.getContext());
        // Anchoring the MediaController to the VideoView places its playback controls over the
        // clip.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(mp -> onVideoPrepared(videoView, btn_play, mp));
        videoView.setOnCompletionListener(mp -> onVideoCompleted(btn_play, mp));
        // A tap on the video shows or hides only the play button, judged by the button's current
        // visibility rather than by playing.
        videoView.setOnClickListener(v -> toggleControls(btn_play, view, v));
        btn_play.setOnClickListener(v -> togglePlayback(videoView, btn_play, v));

        QMUIRoundButton btn_save = view.findViewById(R.id.btn_save);
        btn_save.setChangeAlphaWhenPress(true);
        btn_save.setOnClickListener(v -> {
            saveVideo(recordFilePath, v);
        });
        QMUIRoundButton btn_share = view.findViewById(R.id.btn_share);
        btn_share.setChangeAlphaWhenPress(true);
        btn_share.setOnClickListener(v -> {
            shareVideo(recordFilePath, v);
        });
        return view;
    }

    private void applyMenuIndex(int cleanModeIndex) {
        // Shifts the remote control's index by one and clamps the result at zero before sending it
        // as a direction. Examples: 2 gives 3, -1 gives 0, and -4 gives -3, which is clamped to 0.
        // Integer.MAX_VALUE wraps to a negative sum and also ends at 0.
        int val = cleanModeIndex + 1;
        if (val < 0) {
            val = 0;
        }
        viewModel.setRemoteDirection(val);
    }

    private void startPointEditing() {
        // Opening the drawer first matters: openDrawer clears unsaved items on secondMapView when
        // it opens, so point editing starts on a clean map.
        openDrawer();
        binding.secondMapView.pointEditable(true);
    }

    private void renderMap(byte[] rawData) {
        // Both maps get the same raw bytes. Only mapView's edit state is reset before drawing, and
        // only its return value is logged.
        binding.mapView.resetEditable();
        binding.secondMapView.showMap(rawData);
        int i = binding.mapView.showMap(rawData);
        XLogger.logDebug(TuyaIPC.NAME + " showMap: " + i);
    }

    @Override
    public void setupImmersionBar() {
        // Forces landscape and keeps the screen on while the stream is visible; onPause clears the
        // keep-on flag. The black window background and hidden system bars give a full-screen
        // video area.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        activity.getWindow().setBackgroundDrawable(colorDrawable);
        ImmersionBar.with(this).reset().fitsSystemWindows(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
        ImmersionBar.hideStatusBar(activity.getWindow());
    }

    private void setupButtonAlpha() {
        // Every control listed here dims when pressed or disabled, which makes the many
        // setEnabled(false) calls elsewhere visible to the user.
        binding.settingsLayout.setChangeAlphaWhenPress(true);
        binding.settingsLayout.setChangeAlphaWhenDisable(true);
        binding.bottomLayout.setChangeAlphaWhenPress(true);
        binding.bottomLayout.setChangeAlphaWhenDisable(true);
        binding.backButton.setChangeAlphaWhenPress(true);
        binding.backButton.setChangeAlphaWhenDisable(true);
        binding.playbackLayout.setChangeAlphaWhenPress(true);
        binding.playbackLayout.setChangeAlphaWhenDisable(true);
        binding.recordLayout.setChangeAlphaWhenPress(true);
        binding.recordLayout.setChangeAlphaWhenDisable(true);
        binding.zoomLayout.setChangeAlphaWhenPress(true);
        binding.zoomLayout.setChangeAlphaWhenDisable(true);
        binding.topBarLayout.setChangeAlphaWhenPress(true);
        binding.topBarLayout.setChangeAlphaWhenDisable(true);
        binding.videoLayout.setChangeAlphaWhenPress(true);
        binding.videoLayout.setChangeAlphaWhenDisable(true);
        binding.motionLayout.setChangeAlphaWhenPress(true);
        binding.motionLayout.setChangeAlphaWhenDisable(true);
        binding.alarmLayout.setChangeAlphaWhenPress(true);
        binding.alarmLayout.setChangeAlphaWhenDisable(true);
        binding.menuImageButton.setChangeAlphaWhenPress(true);
        binding.menuImageButton.setChangeAlphaWhenDisable(true);
        binding.streamLayout.setChangeAlphaWhenPress(true);
        binding.streamLayout.setChangeAlphaWhenDisable(true);
        binding.scrollLayout.setChangeAlphaWhenPress(true);
        binding.scrollLayout.setChangeAlphaWhenDisable(true);
        binding.statusLayout.setChangeAlphaWhenPress(true);
        binding.statusLayout.setChangeAlphaWhenDisable(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ipc;
    }

    private void renderRoute(byte[] rawData) {
        // Both maps draw the route at the same factor: half scale when the product type is 4, full
        // scale otherwise.
        float factor = (viewModel.getProductType() == 4) ? 0.5f : 1.0f;
        binding.secondMapView.showRoute(rawData, factor);
        int route = binding.mapView.showRoute(rawData, factor);
        XLogger.logDebug(TuyaIPC.NAME + " showRoute: " + route);
    }

    @Override
    public void initState() {
        super.initState();
        setupButtonAlpha();
        setupMaps();
        setupDrawer();
        // These three controls are set GONE, so the listeners and enable changes applied to them
        // later have no visible effect while they stay hidden.
        binding.settingsLayout.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.alarmLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // initCamera runs before setupVideoView, which creates the P2P object and the video view
        // for the device id.
        viewModel.initCamera();
        setupVideoView();
    }

    private void setupDrawer() {
        // The drawer is locked closed, so it can't be swiped open. It is only opened through
        // the small map's onDrawerOpenClick and openDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                activity,
                binding.drawerLayout,
                R.string.ipc_drawer_open,
                R.string.ipc_drawer_close
        );
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState aligns the toggle with the drawer's current closed state after the listener is
        // added.
        actionBarDrawerToggle.syncState();
    }

    private void renderSetting(byte[] rawData) {
        // Settings bytes go to both maps, as in renderMap and renderRoute; only mapView's result
        // is logged.
        binding.secondMapView.showSetting(rawData);
        int i = binding.mapView.showSetting(rawData);
        XLogger.logDebug(TuyaIPC.NAME + " showSetting: " + i);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.settingsLayout.setOnClickListener(this::onFirstOptionClick);
        binding.bottomLayout.setOnClickListener(this::onSecondOptionClick);
        binding.playbackLayout.setOnClickListener(this::onGalleryClick);
        // Capture controls pass through a permission request first: playbackLayout opens the
        // gallery, zoomLayout takes a snapshot, recordLayout records and videoLayout starts talk.
        // menuImageButton stops whichever capture is active.
        binding.zoomLayout.setOnClickListener(this::onStorageClick);
        binding.recordLayout.setOnClickListener(this::onVideoClick);
        binding.videoLayout.setOnClickListener(this::onAudioClick);
        binding.menuImageButton.setOnClickListener(this::onSnapshotClick);
        binding.topBarLayout.setOnClickListener(this::onMuteClick);
        binding.motionLayout.setOnClickListener(this::onResumeClick);
        binding.alarmLayout.setOnClickListener(this::onPointEditClick);
        binding.streamLayout.setOnClickListener(this::onStopClick);
        // Each touch reported by the remote control sends a direction; the MotionEvent itself is
        // ignored in onMenuTouch.
        binding.remoteControlView.setonMenuTouchListener((event, i) -> onMenuTouch(event, i));
        // Because setupDrawer locks the drawer closed, infoLayout is the way to open it, and
        // scrollLayout closes it.
        binding.infoLayout.setOnClickListener(this::onDrawerOpenClick);
        binding.scrollLayout.setOnClickListener(this::onDismissClick);
        binding.statusLayout.setOnClickListener(this::onSpotCleanClick);
    }

    private void setupVideoView() {
        // The P2P object is created and the callback is set before createVideoView, so the
        // callback is already in place when the view is created.
        viewModel.createCameraP2P();
        binding.cameraView.setViewCallback(this.videoViewCallback);
        binding.cameraView.createVideoView(viewModel.getDevId());
    }

    private void requestStoragePermission() {
        List<String> permissions = new ArrayList<>();
        // READ_EXTERNAL_STORAGE is always requested, and WRITE_EXTERNAL_STORAGE only below API 29
        // (Q).
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PermissionX.init(this)
                .permissions(permissions)
                .request(this::onStoragePermissionResult);
    }

    private void setupMaps() {
        String productId = viewModel.getProductId();
        // Both maps share the product-derived settings and hide area names, suction and water
        // volume. mapView gets a transparent background and no touch detection or focus, so it
        // only displays. secondMapView gets an opaque background and the callback, and it is the
        // map used for editing.
        binding.mapView.setSweeperWithFace(!TuyaProduct.isTypeOne(productId));
        binding.mapView.hideRoute(false);
        binding.mapView.showAreaName(false);
        binding.mapView.showAreaSuction(false);
        binding.mapView.showAreaWaterVolume(false);
        binding.mapView.setAreaRectLimitation(Sweeper.getProductType(productId));
        binding.mapView.useNormal(true);
        binding.mapView.setBackgroundColor(0);
        binding.mapView.setMapBackgroundColor(0);
        binding.mapView.setTouchDetectorAvailable(false);
        binding.mapView.setFocusable(false);
        binding.mapView.setFocusableInTouchMode(false);

        binding.secondMapView.setSweeperWithFace(!TuyaProduct.isTypeOne(productId));
        binding.secondMapView.hideRoute(false);
        binding.secondMapView.showAreaName(false);
        binding.secondMapView.showAreaSuction(false);
        binding.secondMapView.showAreaWaterVolume(false);
        binding.secondMapView.setAreaRectLimitation(Sweeper.getProductType(productId));
        binding.secondMapView.setMapBackgroundColor(-132100);
        binding.secondMapView.setBackgroundColor(-132100);
        binding.secondMapView.setCallback(this.mapCallback);
    }

    private void stopSweeping() {
        viewModel.setSwitchGo(false);
    }

    private void saveImage(String photoFilePath, View v) {
        // Dismisses the photo preview, then passes the path to saveToGalleryAsync.
        DialogUtils.dismiss();
        viewModel.saveToGalleryAsync(activity, photoFilePath);
    }

    private void captureSnapshot() {
        // Bound to menuImageButton, whose icon marks a running talk or recording; the view model
        // stops whichever capture is active.
        viewModel.stopActiveCapture();
    }

    private void shareImage(String photoFilePath, View v) {
        // The photo preview's share button ends here: the dialog is dismissed and the path is
        // passed to deleteFileAsync.
        DialogUtils.dismiss();
        viewModel.deleteFileAsync(activity, photoFilePath);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Device state is requested before the observers are attached. A LiveData observer
        // receives the latest value once it becomes active, so a value posted before registration
        // still reaches these handlers.
        viewModel.loadDeviceState();
        viewModel.getSnapshotEvent().observe(this, this::onPhotoCaptured);
        viewModel.getRecordEvent().observe(this, this::updateRecordingState);
        viewModel.getStopRecordEvent().observe(this, this::onRecordingFinished);
        viewModel.getAudioTalkEvent().observe(this, this::onCallStarted);
        viewModel.getStopAudioTalkEvent().observe(this, this::onCallEnded);
        viewModel.getTimerEvent().observe(this, this::setStatusText);
        viewModel.getMuteEvent().observe(this, progress -> onProgressChanged((int) progress));
        // Status, map, route, settings and object updates arrive here, while the events above
        // drive the capture buttons.
        viewModel.getRobotStatusEvent().observe(this, this::updateWorkState);
        viewModel.getRawDataEvent().observe(this, this::renderMap);
        viewModel.getRawPayloadEvent().observe(this, this::renderRoute);
        viewModel.getMapDataEvent().observe(this, this::renderSetting);
        viewModel.getObjectListEvent().observe(this, this::updateObjectBeans);
    }

    private void startSweeping() {
        viewModel.setSwitchGo(true);
    }

    private void onAudioPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            // The talk button stays disabled until hideCallInProgress runs; a denied permission
            // leaves the screen unchanged.
            binding.counterText.setText("开启实时通话中...");
            AnimationUtil.fadeIn(requireContext(), binding.counterText);
            binding.videoLayout.setEnabled(false);
            viewModel.startAudioTalk();
        }
    }

    private void onVideoPrepared(VideoView videoView, QMUIAlphaImageButton btn_play, MediaPlayer mp) {
        // Playback starts as soon as the clip is prepared, so the button shows the pause icon from
        // the start.
        videoView.start();
        playing = true;
        btn_play.setImageResource(R.mipmap.ic_ipc_pause);
    }

    private void onVideoCompleted(QMUIAlphaImageButton btn_play, MediaPlayer mp) {
        // At the end of the clip the flag and icon return to the stopped state, so the next tap
        // calls start() again.
        playing = false;
        btn_play.setImageResource(R.mipmap.ic_ipc_play);
    }

    private static void toggleControls(QMUIAlphaImageButton controlButton, View container, View videoView) {
        // Static, it uses only its arguments and takes the context from the dialog's container
        // view.
        Context context = container.getContext();
        if (controlButton.getVisibility() == View.VISIBLE) {
            AnimationUtil.fadeOut(context, controlButton);
        } else {
            AnimationUtil.fadeIn(context, controlButton);
        }
    }

    private void togglePlayback(VideoView videoView, QMUIAlphaImageButton button, View v) {
        int imageResource;
        // One tap pauses while playing and starts otherwise. The icon then shows ic_ipc_play after
        // a pause and ic_ipc_pause after a start.
        if (this.playing) {
            videoView.pause();
            this.playing = false;
            imageResource = R.mipmap.ic_ipc_play;
        } else {
            videoView.start();
            this.playing = true;
            imageResource = R.mipmap.ic_ipc_pause;
        }
        button.setImageResource(imageResource);
    }

    private void saveVideo(String recordFilePath, View v) {
        // Dismisses the clip preview, then passes the path to saveToGalleryAsync.
        DialogUtils.dismiss();
        viewModel.saveToGalleryAsync(activity, recordFilePath);
    }

    private void shareVideo(String recordFilePath, View v) {
        // The clip preview's share button ends here: the dialog is dismissed and the path is
        // passed to deleteFileAsync.
        DialogUtils.dismiss();
        viewModel.deleteFileAsync(activity, recordFilePath);
    }

    private void onMuteClick(View v) {
        muteAudio();
    }

    private void onResumeClick(View v) {
        startSweeping();
    }

    private void onPointEditClick(View v) {
        startPointEditing();
    }

    private void onStopClick(View v) {
        stopSweeping();
    }

    private void onMenuTouch(MotionEvent event, int cleanModeIndex) {
        // The index alone decides the direction; see applyMenuIndex for the shift and clamp.
        applyMenuIndex(cleanModeIndex);
    }

    private void onDrawerOpenClick(View v) {
        openDrawer();
    }

    private void onDismissClick(View v) {
        dismissDrawer();
    }

    private void onSpotCleanClick(View v) {
        sendSpotCleanCommand();
    }

    private void onBackClick(View v) {
        handleBackPressed();
    }

    private void onFirstOptionClick(View v) {
        // Opens the room-name settings destination; settingsLayout is hidden in initState.
        navigate(R.id.setting_room_name_Fragment);
    }

    private void onSecondOptionClick(View v) {
        // Opens the scene timer destination; bottomLayout is hidden in initState.
        navigate(R.id.sceneTimerFragment);
    }

    private void onGalleryClick(View v) {
        requestGalleryPermission();
    }

    private void onStorageClick(View v) {
        requestStoragePermission();
    }

    private void onVideoClick(View v) {
        requestVideoPermission();
    }

    private void onAudioClick(View v) {
        requestAudioPermission();
    }

    private void onSnapshotClick(View v) {
        captureSnapshot();
    }

    private void onCallStarted(Void unused) {
        showCallInProgress();
    }

    private void onCallEnded(Void unused) {
        hideCallInProgress();
    }

    private void onGalleryPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            // Opens any activity that answers MAIN with the APP_GALLERY category, and only after
            // every requested permission is granted.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.APP_GALLERY");
            startActivity(intent);
        }
    }

    private void onVideoPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            // The loading text stays and recordLayout stays disabled until the record event
            // arrives; updateRecordingState re-enables the button only for an empty state.
            binding.counterText.setText("加载中...");
            AnimationUtil.fadeIn(requireContext(), binding.counterText);
            binding.recordLayout.setEnabled(false);
            viewModel.startRecording(requireContext());
        }
    }

    @Override
    public void onResume() {
        // The camera view is resumed and the P2P listener registered before the view is attached.
        // Then the preview starts if the view model reports a connection in progress; otherwise a
        // new connection is made.
        super.onResume();
        binding.cameraView.onResume();
        viewModel.registerP2PListener();
        viewModel.attachView(binding.cameraView.createdView());
        if (this.viewModel.isConnecting()) {
            viewModel.startPreview();
        } else {
            viewModel.connectCamera();
        }
    }

    @Override
    public void onPause() {
        // Mirrors onResume in reverse: the preview stops before the listener is unregistered and
        // the camera disconnects, and the keep-screen-on flag from setupImmersionBar is dropped.
        super.onPause();
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.cameraView.onPause();
        viewModel.stopPreview();
        viewModel.unregisterP2PListener();
        viewModel.disconnectCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Camera resources are released when the view goes away, after onPause has already stopped
        // the preview and disconnected.
        viewModel.destroyCamera();
    }
}
