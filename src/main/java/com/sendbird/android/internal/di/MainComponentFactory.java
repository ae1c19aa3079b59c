/*
 * Builds a ChatMainController together with the objects it depends on, creating each one in
 * dependency order inside createMainComponent. The ListenerRegistry goes into the ClientContext,
 * and that ClientContext is then shared by the session manager, the WebSocket client, the command
 * dispatcher and the current-user manager. One EventDispatcher is shared by the command
 * dispatcher, the current-user manager and the controller. Every call builds a fresh set of these
 * objects, so two calls give two controllers that share nothing created inside the method.
 */
package com.sendbird.android.internal.di;

import android.content.Context;

import com.sendbird.android.caching.CacheConfig;
import com.sendbird.android.internal.AppStateMonitor;
import com.sendbird.android.internal.ListenerRegistry;
import com.sendbird.android.internal.NetworkMonitor;
import com.sendbird.android.internal.caching.CachedProvider;
import com.sendbird.android.internal.eventdispatcher.EventDispatcher;
import com.sendbird.android.internal.main.ChatMainController;
import com.sendbird.android.internal.main.ClientContext;
import com.sendbird.android.internal.network.SessionManager;
import com.sendbird.android.internal.network.commands.CommandDispatcher;
import com.sendbird.android.internal.network.ws.WebSocketClient2;
import com.sendbird.android.internal.user.CurrentUserManager;
import com.sendbird.android.internal.utils.TimeTracker;

public final class MainComponentFactory {
    private final RequestQueueProvider requestQueueProvider = new CachedProvider(4);
    private final ApiClientProvider apiClientProvider = new CachedProvider(5);
    private final WebSocketClientProvider webSocketClientProvider = new CachedProvider(3);

    public final ChatMainController createMainComponent(String appId,
                                                  Context applicationContext,
                                                  AppStateMonitor appStateMonitor,
                                                  NetworkMonitor networkMonitor,
                                                  boolean localCachingEnabled,
                                                  CacheConfig cacheConfig) {
        // TimeTracker.markTime is called with the labels a to h, one just before each of the eight
        // constructions, and with i after the controller; the gap between two neighbouring marks
        // therefore spans exactly one construction.
        TimeTracker.markTime("a");
        ListenerRegistry listenerRegistry = new ListenerRegistry(true);
        TimeTracker.markTime("b");
        // The foreground flag is read from appStateMonitor once, here, so the ClientContext starts
        // with the app state that held at build time.
        ClientContext clientContext = new ClientContext(appId, localCachingEnabled, cacheConfig, applicationContext, listenerRegistry, appStateMonitor.isForeground());
        TimeTracker.markTime("c");
        EventDispatcher eventDispatcher = new EventDispatcher();
        TimeTracker.markTime("d");
        SessionManager sessionManager = new SessionManager(clientContext);
        TimeTracker.markTime("e");
        WebSocketClient2 webSocketClient = new WebSocketClient2(clientContext);
        TimeTracker.markTime("f");
        CommandDispatcher commandDispatcher = new CommandDispatcher(clientContext, eventDispatcher);
        TimeTracker.markTime("g");
        CurrentUserManager currentUserManager = new CurrentUserManager(applicationContext, clientContext, eventDispatcher);
        TimeTracker.markTime("h");
        ChatMainController controller = new ChatMainController(appId, appStateMonitor, networkMonitor, listenerRegistry, clientContext, eventDispatcher, sessionManager, webSocketClient, currentUserManager, commandDispatcher);
        TimeTracker.markTime("i");
        return controller;
    }
}
