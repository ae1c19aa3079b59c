package com.syrevo.app.android.chat.utils

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import kotlin.math.sqrt

/**
 * File helpers of the chat screen: shrinking a camera picture before it is stored, and a file
 * extension for a picked file the provider gives no name for.
 */
object ChatFileUtils {
    /** The largest bitmap, in bytes, that is stored as it is. */
    private const val MAX_BITMAP_BYTES = 1_000_000

    /**
     * Scales the bitmap down, keeping its proportions, until it holds at most MAX_BITMAP_BYTES.
     * A smaller bitmap is returned unchanged.
     */
    @JvmStatic
    fun compressBitmap(bitmap: Bitmap): Bitmap? {
        if (bitmap.byteCount <= MAX_BITMAP_BYTES) return bitmap
        val scale = sqrt(MAX_BITMAP_BYTES.toDouble() / bitmap.byteCount)
        val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /** The extension of the uri's last path segment, e.g. "jpg", or "" when it has none. */
    @JvmStatic
    fun getExtensionFromUri(uri: Uri): String {
        val name = uri.lastPathSegment ?: return ""
        val extension = MimeTypeMap.getFileExtensionFromUrl(name)
        if (!extension.isNullOrEmpty()) return extension
        return name.substringAfterLast('.', "")
    }
}
