/*
 * Extensions for a list: a spacing decoration for a RecyclerView, and a setter that stores a click
 * lambda on the adapter.
 */
package ext

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app73284.activity.adapter.AiDeclarationAdapter
import com.pelmevex.app73284.weboffonline.AiDeclarationEntity

/** Leaves [space] px between the rows of a vertical list. */
fun RecyclerView.addItemDecorationVertical(space: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only rows after the first get a top offset, so space 8 leaves 8 px between rows and
            // none above row 0.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = space
            }
        }
    })
}

fun AiDeclarationAdapter.setOnItemClick(block: (item: AiDeclarationEntity, view: View, position: Int) -> Unit) {
    onItemClick = block
}
