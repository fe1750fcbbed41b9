// Stand-in for libbox's CommandServer (sing-box native core). Plain stand-in: it keeps its handler
// and the running service; there are no command clients to serve.
package io.nekohasekai.libbox;

import go.Seq;

public final class CommandServer {
    private final int refnum = Seq.incRef();
    private final CommandServerHandler handler;
    private final int maxLines;
    private boolean started;
    private BoxService service;

    public CommandServer(CommandServerHandler handler, int maxLines) {
        this.handler = handler;
        this.maxLines = maxLines;
    }

    public int getRefnum() {
        return refnum;
    }

    public void start() throws Exception {
        if (started) throw new Exception("command server already started");
        // Only a flag is set here; libbox's start opens the command socket that clients connect
        // to.
        started = true;
    }

    public void setService(BoxService service) {
        this.service = service;
    }

    public void close() throws Exception {
        started = false;
        service = null;
    }
}
