/*
 * For each channel URL in order, logs the URL, then adds the integer that dao.q returns for
 * sendbird_channel_table with a channel_url = ? clause bound to that URL to a shared Ref.IntRef,
 * and finally returns that counter.
 */
package com.sendbird.android.internal.channel

import kotlin.jvm.internal.Ref

internal class DeleteChannelsAction(
    private val channelUrls: List<String>,
    private val count: Ref.IntRef,
    private val dao: d,
) : Function0<Int?> {
    override operator fun invoke(): Int {
        channelUrls.forEach { channelUrl ->
            com.sendbird.android.internal.log.h.g(
                com.sendbird.android.internal.log.i.DB,
                ">> BaseChannelDaoImpl::delete(), channelUrl=$channelUrl}"
            )
            // The counter is not reset first: starting at 2 with q returning 1 for three URLs
            // gives 5, and an empty list returns 2.
            count.element += dao.q("sendbird_channel_table", "channel_url = ?", arrayOf(channelUrl))
        }
        return count.element
    }
}
