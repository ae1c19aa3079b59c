/*
 * Abstract base that keeps no state; subclasses supply reset, sync, a request id and an attachment
 * list.
 */
package com.sendbird.android.internal.message;

import java.util.List;

public abstract class BaseMessageController {
    public BaseMessageController() {}
    public abstract void reset();
    public abstract String getRequestId();
    public abstract List getAttachments();
    public abstract void sync();
}
