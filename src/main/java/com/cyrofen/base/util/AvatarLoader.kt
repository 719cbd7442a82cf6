package com.cyrofen.base.util

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import image.ImageLoader
import image.ImageOptions

/**
 * Loads user avatars through [ImageLoader], cropped to a circle. Without a default picture the
 * loader's default placeholder and error art show while loading and for a missing avatar.
 */
object AvatarLoader {
    /** This object, for callers that read it as a field. */
    @JvmField
    val instance: AvatarLoader = this

    @JvmStatic
    fun loadAvatar(view: ImageView, url: String?) =
        ImageLoader.loadImage(view, url, ImageOptions.builder().applyDefaults().circle(true).build())

    @JvmStatic
    fun loadAvatar(view: ImageView, uri: Uri?) = loadAvatar(view, uri?.toString())

    @JvmStatic
    fun loadAvatar(view: ImageView, uri: Uri?, @DrawableRes defaultAvatar: Int) =
        ImageLoader.loadImage(
            view, uri?.toString(),
            ImageOptions.builder().placeholder(defaultAvatar).error(defaultAvatar).circle(true).build()
        )

    @JvmStatic
    fun display(view: ImageView, url: String?) = loadAvatar(view, url)

    @JvmStatic
    fun display(view: ImageView, uri: Uri?) = loadAvatar(view, uri)
}
