// Stand-in for the Sendbird Chat SDK's MessageListParams (not served): which page of a channel's
// messages to load around a timestamp.
package com.sendbird.android.params

import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.params.common.MessagePayloadFilter

class MessageListParams {
    var previousResultSize: Int = 40
    var nextResultSize: Int = 40
    var inclusive: Boolean = false
    var reverse: Boolean = false
    var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()
}
