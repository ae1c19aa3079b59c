/*
 * Defers one of three calls as a Runnable with its arguments captured. With the first constructor
 * the caller supplies kind: run() sends kind 0 to s.a and kind 1 to s.b, passing the string, the
 * flag and the exception. The second constructor fixes kind at 2, which reaches the default branch
 * and calls e.b with the flag, the k instance and the J command.
 */
package com.sendbird.android.internal.network.ws;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.client.k;
import com.sendbird.android.internal.network.commands.ws.J;

public final class WebSocketNotifyTask implements Runnable {

    public final int kind;

    public final Object owner;
    public final boolean isAsync;
    /**
     * Holds the String from the first constructor or the k instance from the second.
     */
    public final Object argument;
    /**
     * Holds the SendbirdException from the first constructor or the J command from the second.
     */
    public final Object exception;

    public WebSocketNotifyTask(s client, String str, boolean z, SendbirdException sendbirdException, int i) {
        this.kind = i;
        this.owner = client;
        this.argument = str;
        this.isAsync = z;
        this.exception = sendbirdException;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String str = (String) this.argument;
                s.a((s) this.owner, str, this.isAsync, (SendbirdException) this.exception);
                return;
            }
            case 1: {
                SendbirdException sendbirdException = (SendbirdException) this.exception;
                String str = (String) this.argument;
                s.b((s) this.owner, str, this.isAsync, sendbirdException);
                return;
            }
            default: {
                J wsPayloadCommand = (J) this.exception;
                com.sendbird.android.internal.network.e.b((com.sendbird.android.internal.network.e) this.owner,
                        this.isAsync, (k) this.argument, wsPayloadCommand);
                return;
            }
        }
    }

    public WebSocketNotifyTask(com.sendbird.android.internal.network.e networkManager, boolean z, k wsClient, J wsPayloadCommand) {
        this.kind = 2;
        this.owner = networkManager;
        this.isAsync = z;
        this.argument = wsClient;
        this.exception = wsPayloadCommand;
    }

}
