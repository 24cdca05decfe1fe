/*
 * Stand-in for net.babelstar.common.play.RealPlay, the live player of the camera vendor's video SDK
 * (Babelstar / CMSV). The real player is native code that pulls the stream from the vendor's video
 * servers, none of which can be had here, so no picture ever arrives. It keeps its state as the
 * real one does: the title, playing or stopped, sound on or off, the listener and video view; a
 * snapshot writes the video view's current frame as a PNG file. With no stream, the terminal and
 * channel to play and the record flag are not kept.
 */
package net.babelstar.common.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.FileOutputStream;
import java.io.IOException;

public class RealPlay {
    public interface PlayListener {
        void onBeginPlay();

        void onClick(VideoView vv, int index);

        void onDbClick(VideoView vv, int index);

        void onPtzCtrl(VideoView vv, int index);

        void onMoveLeft(VideoView vv, int index);

        void onMoveRight(VideoView vv, int index);
    }

    private static final int DEFAULT_FRAME_WIDTH = 352;
    private static final int DEFAULT_FRAME_HEIGHT = 288;

    private PlayListener listener;
    private VideoView videoView;
    private String title;
    private boolean viewing;
    private boolean sounding;
    private boolean updateViewStatus = true;

    public RealPlay(Context context) {
    }

    public void setPlayerListener(PlayListener listener) {
        this.listener = listener;
    }

    PlayListener listener() {
        return listener;
    }

    public void setVideoView(VideoView view) {
        if (videoView != null && videoView != view) videoView.setPlayer(null);
        videoView = view;
        if (view != null) view.setPlayer(this);
    }

    /** The title shown for the terminal (devIdno) and channel to play. */
    public void setViewInfo(String title, String devIdno, int channel, String channelName) {
        this.title = title;
        refresh();
    }

    String title() {
        return title;
    }

    public void StartAV(boolean sound, boolean record) {
        viewing = true;
        sounding = sound;
        refresh();
    }

    public void StopAV() {
        viewing = false;
        sounding = false;
        refresh();
    }

    public boolean isViewing() {
        return viewing;
    }

    public boolean isSounding() {
        return sounding;
    }

    /** Sound can only be on while playing. */
    public void playSound() {
        if (viewing) sounding = true;
    }

    public void stopSound() {
        sounding = false;
    }

    /** Whether the player redraws its video view. */
    public void setUpdateViewStatus(boolean update) {
        updateViewStatus = update;
        refresh();
    }

    /**
     * Writes the current frame of the video view (or, with none, a frame of the player's default
     * size) as a PNG to path. Returns false when not playing or when the file cannot be written.
     */
    public boolean savePngFile(String path) {
        if (!viewing || path == null) return false;
        VideoView view = videoView;
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : DEFAULT_FRAME_WIDTH;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : DEFAULT_FRAME_HEIGHT;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        if (view != null) {
            view.drawFrame(canvas, width, height);
        } else {
            canvas.drawColor(0xff000000);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            frame.recycle();
        }
    }

    private void refresh() {
        if (videoView != null && updateViewStatus) videoView.postInvalidate();
    }
}
