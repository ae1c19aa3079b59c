/*
 * Holds a file together with its size, optional MIME type and name.
 */
package com.syrevo.app.android.chat.utils

import java.io.File

data class FileResult(val file: File, val size: Int, val mime: String?, val name: String)
