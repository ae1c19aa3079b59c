// Stand-in for the Sendbird Chat SDK's FileMessageCreateParams (not served): a file message to
// send.
package com.sendbird.android.params

import com.sendbird.android.message.ThumbnailSize
import java.io.File

data class FileMessageCreateParams(
    var file: File? = null,
    var fileName: String? = null,
    var fileSize: Int? = null,
    var mimeType: String? = null,
    var thumbnailSizes: List<ThumbnailSize>? = null,
    var data: String = "",
    var customType: String = "",
    var parentMessageId: Long = 0L,
)
