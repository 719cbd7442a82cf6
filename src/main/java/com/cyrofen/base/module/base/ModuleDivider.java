package com.cyrofen.base.module.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

/**
 * Draws a grey gap under the last row of every module whose "line" setting is on.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {
    private final List<QfModuleAdapter> modules;
    private final int height;
    private final Paint paint = new Paint();

    public ModuleDivider(Context context, List<QfModuleAdapter> modules) {
        this.modules = modules;
        height = DensityUtil.dp2px(context, 8);
        paint.setColor(0xFFF2F2F2);
    }

    private boolean endsLinedModule(int position) {
        int end = 0;
        for (QfModuleAdapter<?, ?> module : modules) {
            end += module.getItemCount();
            if (position < end) {
                return position == end - 1 && module.getLine() > 0;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, endsLinedModule(parent.getChildAdapterPosition(view)) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (endsLinedModule(parent.getChildAdapterPosition(child))) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
