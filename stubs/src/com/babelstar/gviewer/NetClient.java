/*
 * Stand-in for com.babelstar.gviewer.NetClient, the network client of the camera vendor's video SDK
 * (Babelstar gViewer / CMSV). The real one is a native library that talks to the vendor's video
 * servers; neither the library nor those servers can be had here. It keeps what the app gives it:
 * the storage path, the session and the directory server, which RealPlay reads.
 */
package com.babelstar.gviewer;

public final class NetClient {
    private static String storagePath;
    private static String session;
    private static String dirServerLan;
    private static String dirServerWan;
    private static int dirServerPort;
    private static int dirServerType;

    private NetClient() {
    }

    public static synchronized void Initialize(String path) {
        storagePath = path;
    }

    public static synchronized void SetSession(String sessionId) {
        session = sessionId;
    }

    public static synchronized void SetDirSvr(String lanAddress, String wanAddress, int port, int type) {
        dirServerLan = lanAddress;
        dirServerWan = wanAddress;
        dirServerPort = port;
        dirServerType = type;
    }
}
