package image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlin.math.roundToInt

/**
 * The app's one image loader: puts network images, local files and resources into ImageViews through
 * Glide. [init] (from MyApplication) sets the default placeholder and error art, [setHeaders] the
 * HTTP headers sent with every http(s) image request.
 */
object ImageLoader {
    /** This object, for callers that read it as a field. */
    @JvmField
    val instance: ImageLoader = this

    /** The application context given to [init]; null before it. */
    @JvmStatic
    var context: Context? = null
        private set

    @DrawableRes
    private var defaultPlaceholder = 0

    @DrawableRes
    private var defaultError = 0
    private var headers: Headers = Headers.DEFAULT

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun init(context: Context, @DrawableRes placeholderRes: Int, @DrawableRes errorRes: Int) {
        this.context = context.applicationContext
        defaultPlaceholder = placeholderRes
        defaultError = errorRes
        // Builds Glide's pools and caches now rather than on the first load.
        Glide.get(context)
    }

    @JvmStatic
    fun setHeaders(headers: Map<String, String>) {
        val builder = LazyHeaders.Builder()
        headers.forEach { (name, value) -> builder.setHeader(name, value) }
        this.headers = builder.build()
    }

    /** A null or blank url shows the error art; without options the defaults from [init] apply. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, url: String?, options: ImageOptions? = null) {
        val model: Any? = when {
            url.isNullOrBlank() -> null
            url.startsWith("http://") || url.startsWith("https://") -> GlideUrl(url, headers)
            else -> url // a file path or a content://, file:// or android.resource:// uri
        }
        into(view, options) { it.load(model) }
    }

    @JvmStatic
    fun load(view: ImageView, url: String?, options: ImageOptions?) = loadImage(view, url, options)

    /** Decodes at width x height pixels, with the default art. */
    @JvmStatic
    fun load(view: ImageView, url: String?, width: Int, height: Int) =
        loadImage(view, url, ImageOptions.builder().applyDefaults().resize(width, height).build())

    @JvmStatic
    fun loadResized(view: ImageView, url: String?, width: Int, height: Int) = load(view, url, width, height)

    @JvmStatic
    fun display(view: ImageView, url: String?, options: ImageOptions?) = loadImage(view, url, options)

    @JvmStatic
    fun displayImage(view: ImageView, path: String?) = loadImage(view, path)

    @JvmStatic
    @JvmOverloads
    fun loadResource(view: ImageView, @DrawableRes res: Int, options: ImageOptions? = null) =
        into(view, options) { it.load(res) }

    private val defaults = ImageOptions.builder().applyDefaults().build()

    private fun into(view: ImageView, options: ImageOptions?, load: (RequestManager) -> RequestBuilder<Drawable>) {
        // Glide refuses to start a load for a destroyed activity.
        if ((view.context as? Activity)?.isDestroyed == true) return
        val o = options ?: defaults
        var request = RequestOptions()
        val placeholder = if (o.placeholder == 0 && o.useDefaults) defaultPlaceholder else o.placeholder
        val error = if (o.error == 0 && o.useDefaults) defaultError else o.error
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (error != 0) request = request.error(error).fallback(error)
        if (o.width > 0 && o.height > 0) request = request.override(o.width, o.height)
        val transforms = ArrayList<Transformation<Bitmap>>()
        if (o.centerCrop) transforms.add(CenterCrop())
        if (o.circle) {
            transforms.add(CircleCrop())
        } else if (o.cornerRadiusDp > 0) {
            transforms.add(RoundedCorners((o.cornerRadiusDp * view.resources.displayMetrics.density).roundToInt()))
        }
        if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
        load(Glide.with(view)).apply(request).into(view)
    }
}
