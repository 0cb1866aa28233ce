// Stand-in for the Easemob IM SDK 2.x (com.easemob.EMConnectionListener): told when the IM
// connection comes up or drops (with an error code).
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
