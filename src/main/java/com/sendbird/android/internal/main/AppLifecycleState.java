/*
 * Two-valued enum telling whether the app is in the foreground or the background.
 */
package com.sendbird.android.internal.main;

public enum AppLifecycleState { FOREGROUND, BACKGROUND }
