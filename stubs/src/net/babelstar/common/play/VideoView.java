/*
 * Stand-in for net.babelstar.common.play.VideoView of the camera vendor's video SDK (Babelstar /
 * CMSV). The real view renders frames decoded by the vendor's native player from its video
 * servers, none of which can be had here. This plain View shows the channel its RealPlay was given
 * and whether it is playing, and passes taps, double taps and side flings to the player's listener.
 */
package net.babelstar.common.play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class VideoView extends View {
    public interface VViewListener {
        void onDrawVideo(Canvas canvas, int width, int height, Paint paint);

        void onClick(VideoView vv, int index);

        void onDbClick(VideoView vv, int index);

        void onMoveLeft(VideoView vv, int index);

        void onMoveRight(VideoView vv, int index);

        void onMoveUp(VideoView vv, int index);

        void onMoveDown(VideoView vv, int index);

        void onMoveStop(VideoView vv, int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private RealPlay player;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RealPlay.PlayListener l = listener();
                if (l != null) l.onClick(VideoView.this, 0);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                RealPlay.PlayListener l = listener();
                if (l != null) l.onDbClick(VideoView.this, 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                RealPlay.PlayListener l = listener();
                if (l == null || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                if (velocityX < 0) l.onMoveLeft(VideoView.this, 0);
                else l.onMoveRight(VideoView.this, 0);
                return true;
            }
        });
    }

    void setPlayer(RealPlay player) {
        this.player = player;
        postInvalidate();
    }

    private RealPlay.PlayListener listener() {
        return player == null ? null : player.listener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFrame(canvas, getWidth(), getHeight());
    }

    /** The picture shown: black, with the channel title and the play state. */
    void drawFrame(Canvas canvas, int width, int height) {
        canvas.drawColor(Color.BLACK);
        RealPlay p = player;
        if (p == null) return;
        float size = Math.max(10f, height / 12f);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        String title = p.title();
        if (title != null) canvas.drawText(title, width / 2f, height / 2f - size * 0.2f, paint);
        paint.setColor(Color.LTGRAY);
        paint.setTextSize(size * 0.7f);
        canvas.drawText(p.isViewing() ? "live, no picture" : "stopped", width / 2f, height / 2f + size, paint);
    }
}
