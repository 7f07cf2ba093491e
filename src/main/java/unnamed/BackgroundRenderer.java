package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.example.raccoon.dialogwidget.R;

/** Draws a widget's background into its {@link BackgroundBuilder}. */
public class BackgroundRenderer {

    /** Config keys: background alpha (0-255) and corner radius (dp). */
    public static final String KEY_ALPHA = "bg_alpha", KEY_RADIUS = "bg_radius";
    private final BackgroundBuilder views;
    private final boolean showColor, round;

    public BackgroundRenderer(BackgroundBuilder views, boolean showColor, boolean round) {
        this.views = views;
        this.showColor = showColor;
        this.round = round;
    }

    /**
     * Draws the background at the request's size: its colour (or drawableRes when not 0) with the
     * config's alpha and corner radius. A ratio above 0 draws only the centred area of that
     * width/height ratio (the transparent-area style); below 0 the whole widget.
     */
    public void setBackgroundStyle(WidgetParams request, boolean visible, float ratio, int drawableRes) {
        // Alpha defaults to 255 (opaque) when the config holds no value.
        draw(request, visible, ratio, drawableRes, showColor, request.bgColor,
                request.config.get(KEY_ALPHA, Integer.class, 255));
    }

    private void draw(WidgetParams request, boolean visible, float ratio, int drawableRes,
                      boolean paintColor, int color, int alpha) {
        Point size = request.size;
        // Each call starts from a new, fully transparent bitmap, so drawing with visible false
        // clears what was drawn before.
        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        if (visible) {
            RectF area = new RectF(0, 0, size.x, size.y);
            if (ratio > 0) {
                // This is the widest area of the ratio that fits. For example, 400x200 px with
                // ratio 2 gives w = min(400, 400) = 400 and h = 200, the whole widget. Ratio 1
                // gives 200x200, centred from x 100 to 300.
                float w = Math.min(size.x, size.y * ratio), h = w / ratio;
                area.set((size.x - w) / 2, (size.y - h) / 2, (size.x + w) / 2, (size.y + h) / 2);
            }
            Canvas canvas = new Canvas(bitmap);
            if (drawableRes != 0) {
                // A drawable takes precedence over the colour. It is drawn even when showColor is
                // false, and it gets no corner radius.
                Drawable drawable = request.context.getResources().getDrawable(drawableRes);
                drawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                drawable.setAlpha(alpha);
                drawable.draw(canvas);
            } else if (paintColor) {
                // The radius is read in dp from the config (16 when unset) and turned into px.
                // With round false the corners are square.
                float radius = round ? DisplayUtils.dpToPx(request.context,
                        request.config.get(KEY_RADIUS, Integer.class, 16)) : 0;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(color);
                paint.setAlpha(alpha);
                canvas.drawRoundRect(area, radius, radius, paint);
            }
        }
        // The bitmap is set even when nothing was drawn, so the view shows the empty bitmap.
        views.setImageViewBitmap(R.id.bg_img, bitmap);
    }

    /** Draws the background in color with alpha (0-255); ratio as in {@link #setBackgroundStyle}. */
    public void renderBackground(WidgetParams request, int color, int alpha, float ratio) {
        // This paints color even on a renderer made with showColor false.
        draw(request, true, ratio, 0, true, color, alpha);
    }

    /** Draws the whole widget's background. */
    public void apply(WidgetParams request) {
        // -1 draws the whole widget, the same value as BackgroundDefaults.STYLE.
        setBackgroundStyle(request, true, -1f, 0);
    }

    public void bind(WidgetParams request) {
        apply(request);
    }

    public void setupImage(WidgetParams request, boolean visible, float ratio, int drawableRes) {
        setBackgroundStyle(request, visible, ratio, drawableRes);
    }

    public void applyStyle(WidgetParams request, boolean visible, float ratio, int drawableRes) {
        setBackgroundStyle(request, visible, ratio, drawableRes);
    }

    /** Puts bitmap in place of the drawn background. */
    public void setBgBitmap(Bitmap bitmap) {
        views.setImageViewBitmap(R.id.bg_img, bitmap);
    }

    public void setImageBitmap(Bitmap bitmap) {
        setBgBitmap(bitmap);
    }

    /** Tints the background (0 clears the tint). */
    public void setBgColor(int color) {
        // The filter sits on the view, so it tints whichever bitmap is set, whether drawn or
        // given.
        views.setInt(R.id.bg_img, "setColorFilter", color);
    }

    public void setScaleMode(int color) {
        setBgColor(color);
    }

    public void setBgAlpha(int alpha) {
        views.setInt(R.id.bg_img, "setImageAlpha", alpha);
    }

    public void setAlpha(int alpha) {
        setBgAlpha(alpha);
    }

    public void setBackground(WidgetParams request, float ratio, int drawableRes) {
        setBackgroundStyle(request, true, ratio, drawableRes);
    }

    public void draw(WidgetParams request, float ratio, int drawableRes) {
        setBackground(request, ratio, drawableRes);
    }
}
