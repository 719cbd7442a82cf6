package image

import androidx.annotation.DrawableRes

/**
 * How one [ImageLoader] load looks: placeholder and error art, a fixed decode size, the crop and the
 * shape. Unset art stays empty unless the builder calls [Builder.applyDefaults], which takes the art
 * given to [ImageLoader.init].
 */
class ImageOptions private constructor(builder: Builder) {
    @DrawableRes internal val placeholder = builder.placeholder
    @DrawableRes internal val error = builder.error
    internal val width = builder.width
    internal val height = builder.height
    internal val centerCrop = builder.centerCrop
    internal val circle = builder.circle
    internal val cornerRadiusDp = builder.cornerRadiusDp
    internal val useDefaults = builder.useDefaults

    class Builder {
        internal var placeholder = 0
        internal var error = 0
        internal var width = 0
        internal var height = 0
        internal var centerCrop = false
        internal var circle = false
        internal var cornerRadiusDp = 0
        internal var useDefaults = false

        fun placeholder(@DrawableRes res: Int) = apply { placeholder = res }

        fun error(@DrawableRes res: Int) = apply { error = res }

        fun errorImage(@DrawableRes res: Int) = error(res)

        /** Decodes at width x height pixels instead of the view's size. */
        fun resize(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun centerCrop() = apply { centerCrop = true }

        fun circle(circle: Boolean) = apply { this.circle = circle }

        fun roundCorner(radiusDp: Int) = apply { cornerRadiusDp = radiusDp }

        /** Placeholder and error art left unset fall back to the loader's defaults. */
        fun applyDefaults() = apply { useDefaults = true }

        fun build() = ImageOptions(this)

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    companion object {
        /** A fresh builder on each read. */
        val builder: Builder
            get() = Builder()

        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun placeholder(@DrawableRes res: Int) = Builder().placeholder(res)

        @JvmStatic
        fun roundCorner(radiusDp: Int) = Builder().roundCorner(radiusDp)
    }
}
