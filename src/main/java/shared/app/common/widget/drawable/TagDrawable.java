/*
 * Draws a rounded-rectangle label with one line of text, sized from the text's measured width and
 * font height so that a span or view can place it by its intrinsic size. All drawing shares one
 * Paint, whose colour and style are switched for each step inside draw.
 */
package shared.app.common.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * A small rounded label (a classified item's category): text in textColor on a tagColor background
 * (filled), or tagColor text and border on no background.
 */
public class TagDrawable extends Drawable {
    private final String text;
    private final int textColor;
    private final int tagColor;
    private final boolean filled;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private final float radius;

    public TagDrawable(Context context, String text, int textColor, int tagColor, boolean filled) {
        this.text = text == null ? "" : text;
        this.textColor = textColor;
        this.tagColor = tagColor;
        this.filled = filled;
        paint.setTextSize(DensityUtil.dp2px(context, 10));
        padding = DensityUtil.dp2px(context, 4);
        radius = DensityUtil.dp2px(context, 2);
    }

    @Override
    public int getIntrinsicWidth() {
        // Text width plus padding on both sides: a 30px text with 8px padding gives 46.
        return (int) Math.ceil(paint.measureText(text) + padding * 2);
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Font height plus one padding, which leaves half a padding above and half below the text.
        return (int) Math.ceil(fm.descent - fm.ascent + padding);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF box = new RectF(getBounds());
        paint.setColor(tagColor);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawRoundRect(box, radius, radius, paint);
        // Set back to FILL so the text is painted solid and not outlined after a stroked border.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(filled ? textColor : tagColor);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting the mean of ascent (negative) and descent centres the glyphs: ascent -20 and
        // descent 6 put the baseline 7px below the box centre.
        canvas.drawText(text, box.left + padding, box.centerY() - (fm.ascent + fm.descent) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
