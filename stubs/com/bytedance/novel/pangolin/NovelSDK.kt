// Stand-in for the ByteDance (Pangolin) novel SDK's entry, com.bytedance.novel.pangolin.NovelSDK, which
// can't be had. It keeps the SDK's obfuscated member names that the app calls. There is no novel
// service behind it: lists and records answer null, entrances stay hidden, the store page and the
// reader say the service is unavailable.
package com.bytedance.novel.pangolin

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bytedance.novel.pangolin.data.NovelInfo
import com.bytedance.novel.pangolin.data.ReadRecord
import com.bytedance.novel.pangolin.novelenterence.view.BaseEntranceView

object NovelSDK {
    const val UNAVAILABLE = "小说服务不可用"

    /** Banner entrance. */
    fun c(context: Context, type: String): BaseEntranceView = BaseEntranceView(context)

    /** Float-ball entrance. */
    fun e(context: Context, type: String): BaseEntranceView = BaseEntranceView(context)

    /** Icon entrance. */
    fun j(context: Context, type: String): BaseEntranceView = BaseEntranceView(context)

    /** Window entrance. */
    fun u(context: Context, type: String): BaseEntranceView = BaseEntranceView(context)

    /** Flow card of one novel (Kotlin default-argument form: self, mask and marker). */
    fun g(sdk: NovelSDK, context: Context, type: String, style: String, info: NovelInfo, dark: Boolean, mask: Int, marker: Any?): BaseEntranceView =
        BaseEntranceView(context)

    /** Flow cards of several novels. */
    fun h(context: Context, list: List<NovelInfo>, showTitle: Boolean): BaseEntranceView = BaseEntranceView(context)

    /** Recommended novels for a flow card (default-argument form): none. */
    fun q(sdk: NovelSDK, channel: String?, count: Int, gender: String?, scene: String?, callback: (List<NovelInfo>?) -> Unit, mask: Int, marker: Any?) {
        callback(null)
    }

    /** [count] recommended novels: none. */
    fun n(count: Int, callback: (List<NovelInfo?>?) -> Unit) {
        callback(null)
    }

    /** The last reading record: none. */
    fun m(callback: (ReadRecord?) -> Unit) {
        callback(null)
    }

    /** The novel store page. */
    fun k(): Fragment = UnavailableFragment.of(UNAVAILABLE)

    /** Opens the novel store. */
    fun w(context: Context) = unavailable(context)

    /** Opens a reader page. */
    fun y(context: Context, url: String) = unavailable(context)

    /** Opens a novel. */
    fun x(context: Context, info: NovelInfo) = unavailable(context)

    /** Adds a novel to the bookshelf. */
    fun I(info: NovelInfo?) {
        Log.w("NovelSDK", "$UNAVAILABLE: bookshelf unchanged")
    }

    /** Removes a novel from the bookshelf. */
    fun J(info: NovelInfo?) = I(info)

    private fun unavailable(context: Context) {
        Toast.makeText(context, UNAVAILABLE, Toast.LENGTH_SHORT).show()
    }
}
