/*
 * Shows a volume slider and a list of voice packs. initData registers the device listener and
 * requests the pack list. observeViewModel posts the current volume from the snapshot, then
 * observes volume, list and pack status. When a list arrives, the current voice-file dp is parsed
 * again so its status lands on the new rows. Row actions either select a pack on the device or
 * play its audition URL through one reused MediaPlayer, which is released in onDestroyView.
 */
package com.dravonix.hoslam.sweeper.voicepackage;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackStatusBean;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.VoicePackItemAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.VolumeAndLanguageBinding;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 音量和语言（语音包）设置页面
 */
public class VolumeAndLanguageFragment extends BaseMvvmFragment<VolumeAndLanguageBinding, VoiceAndLanguageViewModel> {

    private VoicePackItemAdapter voicePackAdapter;
    /**
     * A single player serves every audition. It is set to null after release, so playAudio does
     * nothing once the view is destroyed.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Built once, with its click listener attached only at creation.
     */
    private VoicePackItemAdapter getVoicePackAdapter() {
        if (voicePackAdapter == null) {
            voicePackAdapter = new VoicePackItemAdapter(getContext());
            //添加listening
            voicePackAdapter.setOnItemClickListener(this::onVoicePackAction);
        }
        return voicePackAdapter;
    }
    private void setupRecyclerView() {
        binding.recyclerView.setAdapter(getVoicePackAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }
    //选项类型,设置语音,播放语音
    private void onVoicePackAction(AmSwVoicePackBean pack, int action) {
        if (action == 0) {
            viewModel.setVoicePack(pack);
        } else if (action == 1) {
            playAudio(pack.getAuditionUrl());
        }
    }

    private void onBackClicked(View view) {
        handleBackPressed();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Pushes the volume from the device snapshot before the live observers are attached.
        viewModel.refreshVolumeFromDps();
        viewModel.getCleanModeEvent().observe(this, this::updateVolumeDisplay);
        viewModel.getVoicePackListData().observe(this, this::onVoicePackListChanged);
        viewModel.getVoiceStatusData().observe(this, this::onVoicePackStatusChanged);
    }

    /**
     * The level sets both the label text and the seek bar position.
     */
    private void updateVolumeDisplay(Integer level) {
        binding.secondTextView.setText(String.valueOf(level));
        binding.seekBar.setProgress(level);
    }

    private void onVoicePackListChanged(List<AmSwVoicePackBean> packs) {
        getVoicePackAdapter().setItems(packs);
        // The pack section is hidden when the list is empty.
        binding.secondLayout.setVisibility(packs.size() > 0 ? View.VISIBLE : View.GONE);
        // Applies the current voice-file status to the rows just set.
        viewModel.onVoiceFileDpUpdated(viewModel.getDevice().getDevId(), viewModel.getDevice().getDps());
    }

    private void onVoicePackStatusChanged(AmSwVoicePackStatusBean voicePackStatus) {
        // Every branch returns true, so the filter keeps all items and only updates them in place.
        // The row matching the language id gets the reported status. Status 1 also copies the
        // schedule, statuses 0, 2 and 3 reset the schedule to 0, and other statuses keep it.
        // Non-matching rows get status 0 and schedule 0. For example, language 3 with status 1 and
        // schedule 40 gives that row 1/40 and every other row 0/0.
        List<AmSwVoicePackBean> items = voicePackAdapter.getItems().stream().filter(i -> {
            if (voicePackStatus.getLanguageId() == i.getLanguageId()) {
                i.setStatus(voicePackStatus.getStatus());
                switch (voicePackStatus.getStatus()) {
                    case 0:
                    case 2:
                    case 3:
                        break;
                    case 1:
                        i.setSchedule(voicePackStatus.getSchedule());
                        return true;
                    default:
                        return true;
                }
            } else {
                i.setStatus(0);
            }
            i.setSchedule(0);
            return true;
        }).collect(Collectors.toList());
        getVoicePackAdapter().setItems(items);
    }


    private static void stopPlayer(MediaPlayer mp){
        if (mp != null) {
            mp.stop();
        }
    }

    private static boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so the completion listener is not called on
        // the errored player. The next playAudio resets it.
        return true;
    }
    /**
     * Reset lets the player take a new source whatever state it was left in. prepareAsync returns
     * at once, and playback starts in the prepared listener. A failing setDataSource is only
     * logged.
     */
    private synchronized void playAudio(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                // 设置数据源
                mediaPlayer.setDataSource(url);
                // 准备播放
                mediaPlayer.prepareAsync();
                // 监听
                // 当准备完毕后，播放
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                // 播放完成后，停止播放
                mediaPlayer.setOnCompletionListener(VolumeAndLanguageFragment::stopPlayer);
                // 播放失败
                mediaPlayer.setOnErrorListener(VolumeAndLanguageFragment::onPlayerError);
            }
        } catch (IOException e) {
            XLogger.logInfo("playAudio: " + e);
        }

    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)){
            ToastUtils.showShort(message);
        }
        binding.secondLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        viewModel.registerDeviceListener();
        viewModel.loadVoicePacks();
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.secondTextView.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewModel.setVolume(seekBar.getProgress());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.volume_and_language;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.clearListeners();
        // Releases the player once and clears the field so later calls skip it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    @Override
    public void initState() {
        // Legacy products get the volume title; all others get the language title.
        binding.firstTextView.setText(TuyaProduct.isLegacyProduct(viewModel.getProductId()) ? R.string.dravonix_sweeper_device_title_volume : R.string.dravonix_device_title_language);
        setupRecyclerView();
    }

}
