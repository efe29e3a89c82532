package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the native express ad SDK (com.bytedance.sdk.openadsdk), which the registry does not
 * serve: its ads are plain views made here, no network is asked.
 */
public final class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
