/*
 * Wraps a UUID as a request identifier, generating a random one when none is given, and prints it
 * as 32 hex characters without hyphens.
 */
package com.payu.crashlogger.request;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class RequestId {
    public final UUID uuid;

    static {
        new UUID(0L, 0L);
    }

    public RequestId() {
        this(null, 1);
    }

    /**
     * Bit 1 of flags discards the given uuid. For example, RequestId() passes (null, 1), so the
     * single-argument constructor receives null and picks UUID.randomUUID().
     */
    public RequestId(UUID uuid, int flags) {
        this((flags & 1) != 0 ? null : uuid);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return this == obj || (obj != null && RequestId.class.equals(obj.getClass()) && this.uuid.compareTo(((RequestId) obj).uuid) == 0);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.uuid.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return StringsKt.replace(this.uuid.toString(), "-", "", false);
    }

    public RequestId(UUID uuid) {
        if (uuid == null) {
            uuid = UUID.randomUUID();
        }
        this.uuid = uuid;
    }
}
