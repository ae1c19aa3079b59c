/*
 * Handles the result of sending the pending FileMessage and turns it into either a success report
 * or a failure report. A success that carries a UserMessageResponse is built into a message, which
 * must be a FileMessage. That message may update the current user from its sender and, in group or
 * feed channels, lead to a ChannelUpdatedNotifier broadcast. It is then marked SUCCEEDED and
 * delivered to the handler, directly or, for fallback-API responses, through
 * MessageSender.notifyFallbackSuccess. An ErrorResult, a success value that is not a
 * UserMessageResponse, or a SendbirdException while building the message each ends in
 * messageSender.handleSendFailure with a FAILED copy of the pending message.
 */
package com.sendbird.android.internal.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdMalformedDataException;
import com.sendbird.android.handler.ChannelEventHandler2;
import com.sendbird.android.internal.channel.ChannelContext;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.network.client.WsClient;
import com.sendbird.android.internal.network.commands.ws.SendCommand;
import com.sendbird.android.internal.network.commands.ws.SendMessageCommand;
import com.sendbird.android.internal.network.commands.ws.UserMessageResponse;
import com.sendbird.android.internal.network.commands.ws.WsResponse;
import com.sendbird.android.internal.utils.ErrorResult;
import com.sendbird.android.internal.utils.SizeUnitBase;
import com.sendbird.android.internal.utils.SuccessResult;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.BaseMessageCompanion;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.SendStatus;
import com.sendbird.android.user.Sender;
import com.sendbird.android.user.User;

/**
 * 메시지 전송 로직과 관련된 callback 클래스.
 */
public final class SendMessageCallback implements WsClient {
    /**
     * Used only to name the command in the malformed-response error text.
     */
    final SendCommand command;
    final ChannelContext channelContext;
    /**
     * Channel used for logging, the group/feed check and the update broadcast; inlinedChannel is
     * the one the send-failure and fallback-success paths receive.
     */
    final BaseChannel channel;
    final MessageSender messageSender;

    final BaseChannel inlinedChannel;
    final ChannelEventHandler2 inlinedHandler;
    /**
     * Message that the failure paths copy; the copy, not this object, gets the FAILED status and
     * the error code.
     */
    final FileMessage pendingMessage;

    public SendMessageCallback(final SendMessageCommand command,
                               final ChannelContext channelContext,
                               final BaseChannel channel,
                               final MessageSender messageSender,
                               final BaseChannel channel2,
                               final ChannelEventHandler2 handler,
                               final FileMessage pendingMessage) {
        this.command = command;
        this.channelContext = channelContext;
        this.channel = channel;
        this.messageSender = messageSender;
        this.inlinedChannel = channel2;
        this.inlinedHandler = handler;
        this.pendingMessage = pendingMessage;
    }

    @Override
    public final void onResult(SizeUnitBase wrappingResult) {
        FileMessage userMessage = null;
        // Only SuccessResult and ErrorResult are handled; any other SizeUnitBase result falls
        // through both branches and nothing is reported.
        if (wrappingResult instanceof SuccessResult) {
            SuccessResult wrappingResult_success = (SuccessResult) wrappingResult;
            // A success whose value is not a UserMessageResponse, null included, is treated as
            // malformed and reported as a failure without any attempt to build a message.
            if (!(wrappingResult_success.getValue() instanceof UserMessageResponse)) {
                SendbirdMalformedDataException malformedException = new SendbirdMalformedDataException("Failed to parse response in sendMessage(). sendCommand="
                        + command.getCommandName() + ", received=" + wrappingResult_success.getValue());
                Logger.w(malformedException.getMessage());

                // The log line reports fromFallbackApi as false whatever the received value was.
                ErrorResult result = new ErrorResult(malformedException, false);
                Logger.e("send command result: " + result + ", fromFallbackApi: false");

                // If copyOf does not return a FileMessage, userMessage stays null, no status is
                // set, and both handleSendFailure and the notifier receive null as the failed
                // message.
                BaseMessage copiedMessage = BaseMessageCompanion.copyOf(pendingMessage);
                if (copiedMessage instanceof FileMessage) {
                    userMessage = (FileMessage) copiedMessage;
                }
                SendbirdException exception = result.getException();
                if (userMessage != null) {
                    userMessage.setSendStatus(SendStatus.FAILED);
                    userMessage.setErrorCode(exception.getErrorCode());
                }
                // Both the original pendingMessage and the FAILED copy are passed; the
                // UserMessageFailureNotifier carries the handler, the copy and the exception for
                // the final report.
                messageSender.handleSendFailure(inlinedChannel, pendingMessage, userMessage, new UserMessageFailureNotifier(inlinedHandler, userMessage, exception));
                return;
            }
            try {
                UserMessageResponse response = (UserMessageResponse) wrappingResult_success.getValue();
                Logger.e("handleNewMessageSent(command: " + response + ", channel: " + channel.getUrl() + ")");
                // Builds the message from the response, using the client context reached through
                // channelContext.
                BaseMessage message = BaseMessageCompanion.createFromResponse(ChannelContext.getClientContext(channelContext), channelContext, response);
                // A result that is not a FileMessage is thrown as a SendbirdMalformedDataException
                // and caught below, so it takes the same failure path as other send errors.
                if (!(message instanceof FileMessage)) {
                    SendbirdException createException = new SendbirdMalformedDataException("Failed to create BaseMessage in handleNewMessageResponse() with command ["
                            + response.getPayload() + "]");
                    Logger.w(createException.getMessage());
                    throw createException;
                }
                User currentUser = ChannelContext.getClientContext(channelContext).getCurrentUser();
                // When the current user sent this message, their properties are updated from the
                // message's sender; a null sender or a null current user skips the update.
                if (BaseMessageCompanion.isSentBy(message, currentUser)) {
                    Sender sender = message.getSender();
                    if (sender != null && currentUser != null) {
                        currentUser.updateProperties(sender);
                    }
                }
                // Only group and feed channels take this step, and the Boolean it returns decides
                // whether ChannelUpdatedNotifier is broadcast.
                if (channel instanceof GroupChannel || channel instanceof FeedChannel) {
                    Boolean updated = (Boolean) com.google.common.util.concurrent.o.e(channel,
                            new LastMessageUpdater((FileMessage) message, channelContext, channel));
                    boolean shouldNotify;
                    // A null result counts as no change: null gives shouldNotify false, while
                    // Boolean.TRUE gives true and a broadcast.
                    if (updated == null) {
                        shouldNotify = false;
                    } else {
                        shouldNotify = updated;
                    }
                    if (shouldNotify) {
                        channelContext.broadcast(new ChannelUpdatedNotifier(channel), true);
                    }
                }
                SuccessResult success = new SuccessResult(message);

                // The fallback flag comes from the response itself; the cast requires the
                // UserMessageResponse value to be a WsResponse.
                boolean fromFallbackApi = ((WsResponse) wrappingResult_success.getValue()).isFromFallbackApi();
                Logger.e("send command result: " + success + ", fromFallbackApi: " + fromFallbackApi);

                ((FileMessage) success.getValue()).setSendStatus(SendStatus.SUCCEEDED);
                // A fallback response goes through notifyFallbackSuccess with a
                // ResultHandlerInvoker that wraps the handler and the result, so the handler is
                // not called directly here; otherwise a null handler means nobody is notified.
                if (fromFallbackApi) {
                    MessageSender.notifyFallbackSuccess(inlinedChannel, messageSender, (BaseMessage) success.getValue(), new ResultHandlerInvoker(inlinedHandler, success));
                } else if (inlinedHandler != null) {
                    inlinedHandler.onResult((FileMessage) success.getValue(), null);
                }
            } catch (SendbirdException e) {
                // Any SendbirdException from building or checking the message, including the one
                // thrown above, ends in the same copy, FAILED and handleSendFailure sequence as
                // the malformed case, but logs the response's own fallback flag.
                ErrorResult result = new ErrorResult(e, false);
                boolean fromFallbackApi = ((WsResponse) wrappingResult_success.getValue()).isFromFallbackApi();
                Logger.e("send command result: " + result + ", fromFallbackApi: " + fromFallbackApi);

                BaseMessage copiedMessage = BaseMessageCompanion.copyOf(pendingMessage);
                if (copiedMessage instanceof FileMessage) {
                    userMessage = (FileMessage) copiedMessage;
                }
                SendbirdException exception = result.getException();
                if (userMessage != null) {
                    userMessage.setSendStatus(SendStatus.FAILED);
                    userMessage.setErrorCode(exception.getErrorCode());
                }
                messageSender.handleSendFailure(inlinedChannel, pendingMessage, userMessage, new UserMessageFailureNotifier(inlinedHandler, userMessage, exception));
            }
        } else if (wrappingResult instanceof ErrorResult) {
            // An error result logs its own fallback flag; the pending message is then copied, the
            // copy is marked FAILED with the exception's error code when it is a FileMessage, and
            // it goes to handleSendFailure.
            ErrorResult errorResult = (ErrorResult) wrappingResult;
            boolean fromFallbackApi = errorResult.isFromFallbackApi();
            Logger.e("send command result: " + wrappingResult + ", fromFallbackApi: " + fromFallbackApi);

            if (wrappingResult instanceof SuccessResult) {
                SuccessResult wrappingResult_success = (SuccessResult) wrappingResult;
                ((FileMessage) wrappingResult_success.getValue()).setSendStatus(SendStatus.SUCCEEDED);
                if (fromFallbackApi) {
                    MessageSender.notifyFallbackSuccess(inlinedChannel, messageSender, (BaseMessage) wrappingResult_success.getValue(), new ResultHandlerInvoker(inlinedHandler, wrappingResult));
                } else if (inlinedHandler != null) {
                    inlinedHandler.onResult((FileMessage) wrappingResult_success.getValue(), null);
                }
            } else if (wrappingResult instanceof ErrorResult) {
                BaseMessage copiedMessage = BaseMessageCompanion.copyOf(pendingMessage);
                if (copiedMessage instanceof FileMessage) {
                    userMessage = (FileMessage) copiedMessage;
                }
                SendbirdException exception = errorResult.getException();
                if (userMessage != null) {
                    userMessage.setSendStatus(SendStatus.FAILED);
                    userMessage.setErrorCode(exception.getErrorCode());
                }
                messageSender.handleSendFailure(inlinedChannel, pendingMessage, userMessage, new UserMessageFailureNotifier(inlinedHandler, userMessage, exception));
            }
        }
    }
}
