// Stand-in for the Sendbird Chat SDK's ThumbnailSize (not served): a thumbnail size asked for with
// a file message. The loopback service keeps the file itself and makes no thumbnails.
package com.sendbird.android.message

data class ThumbnailSize(val maxWidth: Int, val maxHeight: Int)
