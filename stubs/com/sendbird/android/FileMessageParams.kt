// Stand-in for the Sendbird SDK v3's FileMessageParams (not served): a file message to send.
package com.sendbird.android

import java.io.File

class FileMessageParams {
    internal var file: File? = null
    internal var fileName: String? = null
    internal var mimeType: String? = null
    /**
     * sendFileMessage in this stub does not pass these sizes on; Sendbird makes thumbnails of
     * them.
     */
    internal var thumbnailSizes: List<FileMessage.ThumbnailSize> = emptyList()

    fun setFile(file: File): FileMessageParams = apply { this.file = file }

    fun setFileName(fileName: String?): FileMessageParams = apply { this.fileName = fileName }

    fun setMimeType(mimeType: String?): FileMessageParams = apply { this.mimeType = mimeType }

    fun setThumbnailSizes(thumbnailSizes: List<FileMessage.ThumbnailSize>): FileMessageParams =
        apply { this.thumbnailSizes = thumbnailSizes }
}
