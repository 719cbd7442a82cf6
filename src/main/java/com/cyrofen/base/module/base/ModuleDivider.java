package com.cyrofen.base.module.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

/**
 * Draws under each module's last row the divider its server "line" setting asks for: 0 none,
 * 1 a thin line, any other value a 10dp grey gap. Reads the live module list of the adapter.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {
    private final List<? extends QfModuleAdapter> modules;
    private final Paint thinPaint = new Paint();
    private final Paint gapPaint = new Paint();
    private final int gap;

    public ModuleDivider(Context context, List<? extends QfModuleAdapter> modules) {
        this.modules = modules;
        thinPaint.setColor(Color.parseColor("#EEEEEE"));
        gapPaint.setColor(Color.parseColor("#F5F5F5"));
        gap = DensityUtil.dp2px(context, 10);
    }

    /** The line setting of the module whose last row is at [position], else 0. */
    private int lineAfter(int position) {
        int start = 0;
        for (QfModuleAdapter module : modules) {
            int count = module.getItemCount();
            if (position < start + count) {
                return position == start + count - 1 ? module.getLine() : 0;
            }
            start += count;
        }
        return 0;
    }

    private int height(int line) {
        return line <= 0 ? 0 : line == 1 ? 1 : gap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, height(lineAfter(parent.getChildAdapterPosition(view))));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int line = lineAfter(parent.getChildAdapterPosition(child));
            int h = height(line);
            if (h > 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + h, line == 1 ? thinPaint : gapPaint);
            }
        }
    }
}
