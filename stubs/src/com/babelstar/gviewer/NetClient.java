/*
 * Stand-in for com.babelstar.gviewer.NetClient, the network client of the camera vendor's video SDK
 * (Babelstar gViewer / CMSV). The real one is a native library that talks to the vendor's video
 * servers; neither the library nor those servers can be had here. With no vendor server to reach,
 * nothing reads what the app gives it (the storage path, the session and the directory server).
 */
package com.babelstar.gviewer;

public final class NetClient {
    private NetClient() {
    }

    public static void Initialize(String path) {
    }

    public static void SetSession(String sessionId) {
    }

    public static void SetDirSvr(String lanAddress, String wanAddress, int port, int type) {
    }
}
