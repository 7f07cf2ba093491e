/*
 * Draws a fixed preview image squeezed into a square at the view's left edge, then lays a
 * horizontal gradient of one colour, taken from that image, over the whole view. Every constructor
 * calls initPalette, which decodes the drawable into bitmap, builds a palette over the image's
 * upper half and stores the chosen swatch colour in dominantColor. onDraw reads bitmap,
 * dominantColor and the shared paint, so initPalette must have run before the first draw.
 * onMeasure always reports 160 by 80 dp, whatever the parent asks for.
 */
package com.example.raccoon.dialogwidget.app.view.test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

import unnamed.ColorPalette;
import unnamed.ScreenUtils;

public class TestAlbum extends View {

    public Bitmap bitmap;
    public Paint paint = new Paint();

    @ColorInt
    public int dominantColor;

    public TestAlbum(Context context) {
        super(context);
        initPalette();
    }

    public TestAlbum(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPalette();
    }

    public TestAlbum(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPalette();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        // side is the shorter edge, which at the fixed 160 by 80 dp size is the height, so the
        // image fills the left square. Each axis is scaled on its own, so a non-square image is
        // stretched: a 200x100 px image drawn into 80x80 gets scales 0.4 and 0.8.
        float side = Math.min(getWidth(), getHeight());
        float scaleX = side / bitmap.getWidth();
        float scaleY = side / bitmap.getHeight();
        matrix.preScale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, matrix, paint);

        // The gradient is horizontal along y = side, running from the colour with zero alpha on the
        // left to the opaque colour at x = side; CLAMP keeps it opaque beyond that.
        LinearGradient linearGradient = new LinearGradient(0, side, side, side, dominantColor & 0x00ffffff, dominantColor, Shader.TileMode.CLAMP );
        paint.setShader(null);
        paint.setShader(linearGradient);
        // The rectangle spans the whole view, so right of the square the fill is solid
        // dominantColor and the image fades into it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super computed, so the parent's measure specs have no effect on the
        // size.
        setMeasuredDimension( (int) ScreenUtils.dpToPx(getContext(), 160),(int) ScreenUtils.dpToPx(getContext(), 80));
    }

    public final void initPalette() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.appwidget_music_square_img_previvew_album);
        ColorPalette.Builder builder = new ColorPalette.Builder(bitmap);
        // Only the top half feeds the palette; integer division rounds down, so 301 rows gives a
        // region 150 rows tall.
        builder.setRegion(0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
        ColorPalette palette = builder.generate();
        ColorPalette.Swatch swatch = palette.getVibrantSwatch();
        // Fallback order is vibrant, muted, dark vibrant, dark muted, light vibrant, then the
        // first listed swatch; an empty swatch list leaves it null.
        if (swatch == null) {
            swatch = palette.getMutedSwatch();
        }
        if (swatch == null) {
            swatch = palette.getDarkVibrantSwatch();
        }
        if (swatch == null) {
            swatch = palette.getDarkMutedSwatch();
        }
        if (swatch == null) {
            swatch = palette.getLightVibrantSwatch();
        }
        if (swatch == null) {
            List<ColorPalette.Swatch> list = palette.getSwatches();
            if (list.size() > 0) {
                swatch = list.get(0);
            }
        }

        if (swatch != null) {
            // Without any swatch the colour stays 0.
            dominantColor = swatch.rgb;
        }
    }

}
