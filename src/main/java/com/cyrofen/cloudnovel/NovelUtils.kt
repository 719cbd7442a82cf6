/*
 * Wraps NovelSDK calls that build book entry views, load book lists, and open or shelve books,
 * keeping one shared map of NovelInfo by id. Each post method defers to a private add method
 * through ViewGroup.post. That method maps a NovelConstants value to a type string, falling back
 * to a default for any other value, and inserts the returned view at child index 1.
 * addFlowcardView and loadFlowcards do the same from inside the callbacks they pass to NovelSDK.
 * loadNovelList and loadRecordList fill the map as results arrive. openNovelById, addToBookshelf
 * and removeFromBookshelf act only on ids already in that map, so a list must load before them,
 * and clearNovelCache empties it.
 */
package com.cyrofen.cloudnovel

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bytedance.novel.pangolin.NovelSDK
import com.bytedance.novel.pangolin.data.NovelInfo
import com.bytedance.novel.pangolin.novelenterence.view.BaseEntranceView
import com.cyrofen.base.pangolin.novel.NovelConstants
import com.wangjing.utilslibrary.LogUtils
import novel.NovelListCallback
import novel.NovelListItem
import org.json.JSONException

object NovelUtils {
    /**
     * Keys are book ids and values may be null, because the loaders store whatever NovelInfo entry
     * they received. Entries are added only by loadNovelList and loadRecordList and removed only
     * by clearNovelCache.
     */
    private var novelInfoMap = HashMap<String, NovelInfo?>()

    /**
     * Returns the live map itself, so any change a caller makes affects every lookup in this
     * object.
     */
    fun getNovelInfoMap(): HashMap<String, NovelInfo?> {
        return novelInfoMap
    }

    /**
     * 清除书籍信息缓存
     */
    fun clearNovelCache() {
        novelInfoMap.clear()
    }

    /**
     * 加载连载凑近 banner
     */
    fun postBannerView(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
        // Posting runs addBannerView later from the view group's message queue rather than inside
        // the caller's current call.
        viewGroup.post {
            addBannerView(novelIconType, context, viewGroup)
        }
    }

    /**
     * 加载连载凑近 banner
     */
    private fun addBannerView(novelIconType: NovelConstants, context: Context, viewGroup: ViewGroup) {
        // Any NovelConstants value outside the three banner cases, such as an icon constant, falls
        // back to sixteen_nine.
        val bannerType = when (novelIconType) {
            NovelConstants.BannerType_SIXTEEN_NINE -> {
                "sixteen_nine"
            }
            NovelConstants.BannerType_SIXTEEN_FIVE -> {
                "sixteen_five"
            }
            NovelConstants.BannerType_SIXTEEN_THREE -> {
                "sixteen_three"
            }
            else -> {
                "sixteen_nine"
            }
        }

        val bannerView = NovelSDK.c(context, bannerType)
        // The height of 280 and the topMargin of 30 are raw pixels, not dp, so the banner's
        // physical size varies with screen density.
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            280
        )
        lp.topMargin = 30
        // Inserting at index 1 requires the group to already hold at least one child, otherwise
        // ViewGroup.addView throws IndexOutOfBoundsException; the banner lands right after the
        // first child.
        viewGroup.addView(bannerView, 1, lp)
        bannerView.e()
    }

    /**
     * 加载连载浮标 入口
     */
    fun postFloatBallView(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
        // Same deferral as postBannerView, with the same requirement of at least one existing
        // child in the group.
        viewGroup.post {
            addFloatBallView(novelIconType, context, viewGroup)
        }
    }

    /**
     * 加载连载浮标 入口
     */
    private fun addFloatBallView(novelIconType: NovelConstants, context: Context, viewGroup: ViewGroup) {
        // Only the two float ball constants are recognised; every other value yields
        // with_close_icon.
        val iconType = when (novelIconType) {
            NovelConstants.FloatBallType_WITH_CLOSE_ICON -> {
                "with_close_icon"
            }
            NovelConstants.FloatBallType_WITHOUT_CLOSE_ICON -> {
                "without_close_icon"
            }
            else -> {
                "with_close_icon"
            }
        }

        val floatBallView = NovelSDK.e(context, iconType)
        // A fixed 300 by 350 pixel box with a 30 pixel top margin.
        val lp = LinearLayout.LayoutParams(
            300,
            350
        )
        lp.topMargin = 30
        viewGroup.addView(floatBallView, 1, lp)
        floatBallView.e()
    }

    /**
     * 加载连载凑近 icon 图标入口
     */
    fun postIconView(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
        viewGroup.post {
            addIconView(novelIconType, context, viewGroup)
        }
    }

    /**
     * 加载连载icon 图标入口
     */
    private fun addIconView(novelIconType: NovelConstants, context: Context, viewGroup: ViewGroup) {

        // Any value other than IconType_RECT, including non-icon constants, yields circle.
        val iconType = when (novelIconType) {
            NovelConstants.IconType_RECT -> {
                "rect"
            }
            NovelConstants.IconType_CIRCLE -> {
                "circle"
            }
            else -> {
                "circle"
            }
        }

        val bannerView = NovelSDK.j(context, iconType)
        // A 100 by 100 pixel square with no margin, unlike the other entry views.
        val lp = LinearLayout.LayoutParams(100, 100)
        viewGroup.addView(bannerView, 1, lp)
        bannerView.e()
    }

    /**
     * 加载连载 浮层
     */
    fun postWindowView(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup) {
        viewGroup.post {
            addWindowView(novelIconType, context, viewGroup)
        }
    }

    /**
     * 加载连载 浮层
     */
    private fun addWindowView(novelIconType: NovelConstants, context: Context, viewGroup: ViewGroup) {
        // Only two window shapes are recognised, and anything else defaults to sixteen_ten.
        val windowType = when (novelIconType) {
            NovelConstants.WindowType_SIXTEEN_TEN -> "sixteen_ten"
            NovelConstants.WindowType_TWO_ONE -> "two_one"
            else -> "sixteen_ten"
        }

        val windowView = NovelSDK.u(context, windowType)
        // A width of -1 equals MATCH_PARENT, and the height is fixed at 500 pixels.
        val lp = LinearLayout.LayoutParams(-1, 500)
        viewGroup.addView(windowView, 1, lp)
        windowView.e()
    }

    /**
     * 添加 流量卡 到 viewGroup
     */
    fun addFlowcardView(
        context: Context,
        novelCardType: NovelConstants,
        novelCardStyle: NovelConstants,
        viewGroup: ViewGroup
    ) {
        // These defaults remain when either constant matches none of its cases, because the else
        // branches leave them unchanged.
        var cardType = "sixteen_nine"
        var cardStyle = "normal"

        when (novelCardType) {
            NovelConstants.FlowcardType_SIXTEEN_NINE -> cardType = "sixteen_nine"
            NovelConstants.FlowcardType_THREE_TWO -> cardType = "three_two"
            else -> {}
        }
        when (novelCardStyle) {

            NovelConstants.FlowcardStyle_NORMAL -> cardStyle = "normal"
            NovelConstants.FlowcardStyle_FEMALE -> cardStyle = "female"
            NovelConstants.FlowcardStyle_MALE -> cardStyle = "male"
            else -> {}
        }
        // 使用默认参数调用（掩码 15 表示前四个参数取默认值）
        NovelSDK.q(NovelSDK, null, 0, null, null, {
            // The card work goes through the view group's queue whichever thread invoked the
            // callback. A null or empty result makes firstOrNull yield nothing, so no card is
            // added; otherwise only the first book returned becomes a card.
            viewGroup.post {
                it?.firstOrNull()?.let { novelInfo ->
                    // 掩码 16 表示最后一个布尔参数取默认值
                    val view = NovelSDK.g(NovelSDK, context, cardType, cardStyle, novelInfo, false, 16, null)
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The width matches the parent and the height wraps the card's content, again
                    // inserted at index 1.
                    viewGroup.addView(view, 1, lp)
                    view.e()
                }
            }
        }, 15, null)
    }

    /**
     * 加载连载流量卡列表
     */
    fun loadFlowcards(context: Context, viewGroup: ViewGroup) {
        // Every non-null book from this request goes into one combined entrance view rather than
        // into separate cards.
        NovelSDK.n(3) {
            viewGroup.post(Runnable {
                // A null result adds no view at all. Null entries inside the list are dropped, so
                // a result of [a, null, b] builds the view from [a, b].
                if (it == null) {
                    return@Runnable
                }
                val novelList = mutableListOf<NovelInfo>()
                for (novelInfo in it) {
                    if (novelInfo != null) {
                        novelList.add(novelInfo)
                    }
                }
                // The view is built and inserted even when filtering leaves the list empty.
                val mLayd: BaseEntranceView = NovelSDK.h(context, novelList, true)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                viewGroup.addView(mLayd, 1, lp)
                if (mLayd != null) {
                    mLayd.e()
                }
            })
        }
    }

    /**
     * 加载连载列表
     */
    fun loadNovelList(callback: NovelListCallback<List<NovelListItem>>) {
        try {
            // If an exception reaches the catch below, it is only printed, and callback may never
            // be invoked, so the caller gets no result.
            NovelSDK.n(4) {
                val list = mutableListOf<NovelListItem>()
                // A null result is passed on as null, which callers can tell apart from an empty
                // list.
                if (it == null) {
                    callback.onResult(null)
                    return@n
                }
                for (info in it) {
                    // Missing fields become empty strings, so an item is built even for a null
                    // entry, and readProgress is always "0".
                    val id = info?.id ?: ""
                    val cover = info?.imageUrl ?: ""
                    val bookName = info?.name ?: ""
                    val webUrl = info?.readerUrl ?: ""
                    val readProgress = "0"
                    list.add(
                        NovelListItem(
                            id,
                            cover,
                            bookName,
                            readProgress,
                            webUrl
                        )
                    )
                    // 加载完成保存数据 - 后续使用 NovelSDK 中相关方法时需要使用
                    if (!getNovelInfoMap().containsKey(info?.id ?: "")) {
                        // The containsKey check keeps the first NovelInfo stored for an id, so
                        // later loads do not overwrite it until clearNovelCache runs.
                        getNovelInfoMap()[info?.id ?: ""] = info
                    }
                }
                // The caller receives the list once, after every entry has been mapped and cached.
                callback.onResult(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载连载阅读记录列表
     */
    fun loadRecordList(callback: NovelListCallback<List<NovelListItem>>) {
        try {
            // The callback here receives a single record rather than a list, so a non-null result
            // always reaches the caller as a one-item list.
            NovelSDK.m {
                val list = mutableListOf<NovelListItem>()
                if (it == null) {
                    callback.onResult(null)
                    return@m
                }

                val id = it.novelInfo?.id ?: ""
                val cover = it.novelInfo?.imageUrl ?: ""
                val bookName = it.novelInfo?.name ?: ""
                val webUrl = it.novelInfo?.readerUrl ?: ""
                val readProgress = "0"
                list.add(
                    NovelListItem(
                        id,
                        cover,
                        bookName,
                        readProgress,
                        webUrl
                    )
                )
                // 加载完成保存数据 - 后续使用 NovelSDK 中相关方法时需要使用
                if (!getNovelInfoMap().containsKey(it.novelInfo?.id ?: "")) {
                    // As in loadNovelList, an existing entry for this id is kept and the new
                    // NovelInfo is not stored.
                    getNovelInfoMap()[it.novelInfo?.id ?: ""] = it.novelInfo
                }
                LogUtils.log("===", "" + list.size)
                callback.onResult(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 打开连道书城
     */
    fun openNovelCenter(context: Context) {
        NovelSDK.w(context)
    }

    /**
     * 获取连载 Fragment 对象
     */
    fun getNovelFragment(): Fragment {
        return NovelSDK.k()
    }

    /**
     * 打开连道 H5 页面
     */
    fun openNovelUrl(context: Context, url: String) {
        NovelSDK.y(context, url)
    }

    /**
     * 打开连道连载书籍
     */
    fun openNovelById(context: Context, id: String) {
        // Ids not cached by a loader are silently ignored.
        if (getNovelInfoMap().containsKey(id)) {
            val item = getNovelInfoMap()[id]
            NovelSDK.x(context, item!!)
        }
    }

    /**
     * 添加连载到书架 - 前提是已存在 map 集合中
     */
    @Throws(JSONException::class)
    fun addToBookshelf(id: String) {
        // Unknown ids do nothing here, and @Throws makes JSONException a checked exception for
        // Java callers of both shelf methods.
        if (getNovelInfoMap().containsKey(id)) {
            val item = getNovelInfoMap()[id]
            NovelSDK.I(item)
        }
    }

    /**
     * 从书架移除连载 - 前提是已存在 map 集合中
     */
    @Throws(JSONException::class)
    fun removeFromBookshelf(id: String) {
        if (getNovelInfoMap().containsKey(id)) {
            val item = getNovelInfoMap()[id]
            // Like addToBookshelf, this passes the cached NovelInfo for the id.
            NovelSDK.J(item)
        }
    }
}
