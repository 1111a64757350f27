package app.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

/**
 * Plays a short sound from the app's assets, from its start on each call.
 */
public class SoundPlayer {
    private final MediaPlayer player = new MediaPlayer();

    public SoundPlayer(String assetPath) {
        try (AssetFileDescriptor fd = Utils.getApp().getAssets().openFd(assetPath)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play() {
        player.seekTo(0);
        player.start();
    }
}
