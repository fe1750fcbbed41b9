// Stand-in for libbox's BoxService (sing-box native core). Plain stand-in: it holds the config it
// was built from and its running state; it opens no tunnel.
package io.nekohasekai.libbox;

import go.Seq;

public final class BoxService {
    private final int refnum = Seq.incRef();
    private final String config;
    private boolean running;
    private boolean paused;

    BoxService(String config) {
        this.config = config;
    }

    public int getRefnum() {
        return refnum;
    }

    public void start() throws Exception {
        if (running) throw new Exception("service already started");
        running = true;
    }

    public void close() throws Exception {
        running = false;
    }

    public void pause() {
        paused = true;
    }

    public void wake() {
        paused = false;
    }

    boolean isRunning() {
        return running;
    }
}
