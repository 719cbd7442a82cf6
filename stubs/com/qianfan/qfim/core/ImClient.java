// Stand-in for the qfim IM library's client facade (com.qianfan.qfim, not available): clears what the IM core
// keeps on this device (its received messages).
package com.qianfan.qfim.core;

public class ImClient {
    public static void clearLocalData() {
        ImCore.INSTANCE.clearLocalData();
    }
}
