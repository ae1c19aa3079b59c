package com.syrevo.app.android.chatSendBird.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.Hashtable
import kotlin.math.sqrt

/**
 * File helpers of the older chat screen: shrinking a picture before it is stored, and the local
 * file, name, type and size of a picked file before it is sent.
 */
object FileUtils {

    /**
     * Scales the bitmap down, keeping its proportions, until it holds at most maxSize bytes. A
     * smaller bitmap is returned unchanged.
     */
    @JvmStatic
    fun reduceBitmapSize(bitmap: Bitmap, maxSize: Int): Bitmap {
        if (bitmap.byteCount <= maxSize) return bitmap
        val scale = sqrt(maxSize.toDouble() / bitmap.byteCount)
        val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * "path" (a copy in the cache directory for content the provider holds), "name", "mime" and
     * "size" (bytes) of the file behind uri, or null when it cannot be read.
     */
    @JvmStatic
    fun getFileInfo(context: Context, uri: Uri): Hashtable<String, Any?>? {
        try {
            val resolver = context.contentResolver
            var name: String? = null
            var size = -1
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (nameIndex >= 0) name = cursor.getString(nameIndex)
                    if (sizeIndex >= 0) size = cursor.getLong(sizeIndex).toInt()
                }
            }
            val fileName = File(name ?: uri.lastPathSegment ?: "file_" + uri.hashCode()).name
            val file = if (uri.scheme == "file") {
                File(uri.path ?: return null)
            } else {
                File(context.cacheDir, fileName).also { copy ->
                    resolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
                        ?: return null
                }
            }
            val info = Hashtable<String, Any?>()
            info["path"] = file.absolutePath
            info["name"] = fileName
            info["mime"] = resolver.getType(uri) ?: "application/octet-stream"
            info["size"] = if (size >= 0) size else file.length().toInt()
            return info
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
