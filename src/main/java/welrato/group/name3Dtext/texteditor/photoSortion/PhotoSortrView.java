package welrato.group.name3Dtext.texteditor.photoSortion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import welrato.group.name3Dtext.texteditor.utilities.Utility;

/**
 * The editor's canvas: draws its items (stickers and texts) in the order they were added; one
 * finger drags the item under it (kept in Utility.IMG), two fingers scale and turn it.
 */
public class PhotoSortrView extends View {
    private final List<Img> images = new ArrayList<>();
    /**
     * lastX and lastY hold the drag point of the previous event. The start values are taken when
     * the second finger lands.
     */
    private float lastX, lastY, startSpan, startAngle, startScale, startTurn;

    public PhotoSortrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One item of the canvas: a drawable around its centre, scaled and turned (in degrees).
     */
    public static class Img {
        public Drawable drawable;
        public float centerX, centerY, scale = 1, angle;

        public Img(Drawable drawable, float centerX, float centerY) {
            this.drawable = drawable;
            this.centerX = centerX;
            this.centerY = centerY;
        }

        void draw(Canvas canvas) {
            // Bounds are centred on the origin after the translate, rotate and scale, so all three
            // act about the item's middle. An odd width loses a pixel: 51 gives bounds 50 wide.
            int halfWidth = drawable.getIntrinsicWidth() / 2, halfHeight = drawable.getIntrinsicHeight() / 2;
            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.rotate(angle);
            canvas.scale(scale, scale);
            drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            drawable.draw(canvas);
            canvas.restore();
        }

        /**
         * Whether the point lies on the item as it is drawn, turned and scaled.
         */
        boolean contains(float x, float y) {
            // This undoes draw: turn by -angle, then divide by scale. With angle 90 and scale 2, a
            // point 10 right of the centre maps to item (0, -5).
            double turn = Math.toRadians(-angle), dx = x - centerX, dy = y - centerY;
            double itemX = (dx * Math.cos(turn) - dy * Math.sin(turn)) / scale;
            double itemY = (dx * Math.sin(turn) + dy * Math.cos(turn)) / scale;
            return Math.abs(itemX) <= drawable.getIntrinsicWidth() / 2f && Math.abs(itemY) <= drawable.getIntrinsicHeight() / 2f;
        }
    }

    /**
     * Adds an item in the middle of the canvas, above the others.
     */
    public Img addImage(Drawable drawable) {
        // Before layout the size is 0, so the item lands at the top-left corner.
        Img img = new Img(drawable, getWidth() / 2f, getHeight() / 2f);
        images.add(img);
        invalidate();
        return img;
    }

    public List<Img> getImages() {
        return images;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Img img : images) {
            img.draw(canvas);
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost item under the finger is the one moved.
                Utility.IMG = null;
                // The search runs from the last item added down, so the item drawn on top wins.
                for (int i = images.size() - 1; i >= 0 && Utility.IMG == null; i--) {
                    if (images.get(i).contains(event.getX(), event.getY())) {
                        Utility.IMG = images.get(i);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                // Returning false on ACTION_DOWN means the rest of the gesture is not delivered to
                // this view.
                return Utility.IMG != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch. A third finger changes nothing.
                if (event.getPointerCount() == 2) {
                    startSpan = span(event);
                    startAngle = angle(event);
                    startScale = Utility.IMG.scale;
                    startTurn = Utility.IMG.angle;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen drags on from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    // Two fingers at the same point give a span of 0, and the scale is then left
                    // as it was.
                    if (startSpan > 0) {
                        // The new scale and angle are set from the start values, not added step by
                        // step. A span that goes from 100 to 150 at start scale 1 gives 1.5.
                        Utility.IMG.scale = startScale * span(event) / startSpan;
                    }
                    Utility.IMG.angle = startTurn + angle(event) - startAngle;
                } else {
                    Utility.IMG.centerX += event.getX() - lastX;
                    Utility.IMG.centerY += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
        }
        return true;
    }
}
