/*
 * Draws an opaque grey mask over the view and clears it along the finger's path. It also marks a
 * 10-by-10 grid of cells as wiped. The touch handling feeds both the mask path and the grid.
 * updateProgress counts the grid after each event, reports changes and, at 60 percent, clears the
 * whole mask once. The eraser path is kept whole, so the mask can be rebuilt after a size change.
 */
package com.rd.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scratch card cover. The finger wipes the cover away along its path; once enough of the card
 * is wiped, the rest of the cover goes and the listener is told.
 */
public class ScratchView extends View {
    // The card is split into a grid; a cell is wiped when the finger passes near its centre.
    private static final int GRID = 10;
    /**
     * This compares with whole percent: 60 wiped cells out of 100 finishes the card.
     */
    private static final int COMPLETE_PERCENT = 60;
    private static final int MASK_COLOR = 0xFFC0C0C0;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path erasePath = new Path();
    /**
     * The cells are stored row by row: the cell in row r and column c is at index r * GRID + c.
     */
    private final boolean[] wiped = new boolean[GRID * GRID];
    /**
     * This is the stroke width in pixels, 30dp. Half of it is the radius used to decide whether a
     * cell is wiped.
     */
    private final float eraseSize;
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private float lastX;
    private float lastY;
    /**
     * Keeps the last reported value, so the listener hears only about changes.
     */
    private int percent;
    /**
     * Once set, this is never reset, so the card stays open and ignores touches.
     */
    private boolean completed;
    private OnEraseListener eraseListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraseSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        // CLEAR makes every pixel the stroke covers fully transparent in the mask bitmap. The
        // round cap and join keep the wiped trail smooth.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(eraseSize);
    }

    /**
     * May be null: the card is still wiped, but nobody is told.
     */
    public void setOnEraseListener(OnEraseListener listener) {
        this.eraseListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // The mask is rebuilt at the new size. The path keeps its old coordinates and is not
            // scaled.
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
            // A finished card comes back fully clear. Otherwise the grey is redrawn and the whole
            // stroke history is wiped again, so a resize keeps the wiped areas.
            maskCanvas.drawColor(completed ? Color.TRANSPARENT : MASK_COLOR);
            if (!completed) {
                maskCanvas.drawPath(erasePath, erasePaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskBitmap != null) {
            // Null until the first nonzero size, and then nothing is drawn.
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false after completion lets touches go to whatever lies below. A zero size
        // would give zero-sized cells.
        if (completed || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                erasePath.moveTo(x, y);
                // A dot: a path of zero length draws nothing with a round cap on every canvas.
                erasePath.lineTo(x + 0.1f, y);
                // A zero-length segment gives steps = 1, so only the touch point is tested.
                wipe(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                erasePath.lineTo(x, y);
                // The segment from the previous point is sampled, so a fast stroke still marks
                // every cell it passes.
                wipe(lastX, lastY, x, y);
                break;
            default:
                // Other actions such as up and cancel are consumed but change nothing. Returning
                // true on down is what makes the move events arrive.
                return true;
        }
        lastX = x;
        lastY = y;
        if (maskCanvas != null) {
            // The whole accumulated path is drawn again; clearing pixels that are already clear
            // changes nothing.
            maskCanvas.drawPath(erasePath, erasePaint);
        }
        invalidate();
        // Progress is checked after the mask is updated, so a listener that reads the view sees
        // the new state.
        updateProgress();
        return true;
    }

    // Marks the cells whose centre lies within the eraser along the segment.
    private void wipe(float fromX, float fromY, float toX, float toY) {
        // On a 200 by 100 pixel view the cells are 20 by 10, so step = max(1, 5) = 5. A segment of
        // length 50 then gives 10 steps and 11 sample points.
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        // Samples are no farther apart than half the shorter cell side, and never closer than 1
        // pixel.
        float step = Math.max(1f, Math.min(cellWidth, cellHeight) / 2);
        float length = (float) Math.hypot(toX - fromX, toY - fromY);
        int steps = Math.max(1, (int) Math.ceil(length / step));
        float radius = eraseSize / 2;
        for (int s = 0; s <= steps; s++) {
            float px = fromX + (toX - fromX) * s / steps;
            float py = fromY + (toY - fromY) * s / steps;
            for (int row = 0; row < GRID; row++) {
                float cy = (row + 0.5f) * cellHeight;
                for (int col = 0; col < GRID; col++) {
                    float cx = (col + 0.5f) * cellWidth;
                    // Every sample is tested against all 100 cell centres; a centre within half
                    // the eraser width is marked.
                    if (Math.hypot(cx - px, cy - py) <= radius) {
                        wiped[row * GRID + col] = true;
                    }
                }
            }
        }
    }

    private void updateProgress() {
        int count = 0;
        for (boolean cell : wiped) {
            if (cell) {
                count++;
            }
        }
        // With 100 cells the integer division gives the wiped cell count itself: 59 cells give 59
        // and 60 cells give 60.
        int newPercent = count * 100 / wiped.length;
        if (newPercent != percent) {
            percent = newPercent;
            if (eraseListener != null) {
                eraseListener.onEraseProgress(percent);
            }
        }
        // This is true only on the first pass over the threshold. Setting completed before the
        // callback stops a second call.
        if (percent >= COMPLETE_PERCENT && !completed) {
            completed = true;
            // The rest of the cover goes at once.
            if (maskCanvas != null) {
                // Clears what is left of the grey in one draw, whatever parts are still unwiped.
                maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
            invalidate();
            if (eraseListener != null) {
                eraseListener.onEraseComplete(this);
            }
        }
    }

    public interface OnEraseListener {
        /**
         * The wiped share of the card, 0 to 100.
         */
        void onEraseProgress(int percent);

        /**
         * Called once, with this view, when the threshold is passed.
         */
        void onEraseComplete(View view);
    }
}
