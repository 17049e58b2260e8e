package com.ralraria.carpenter.level;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that refreshes the tools screen on every message.
 */
public final class ToolsHandler extends Handler {
    private CarpenterTools tools;

    /**
     * Initialize with a reference to the tools screen.
     * @param tools the tools screen to refresh.
     */
    public ToolsHandler(CarpenterTools tools) {
        super();
        this.tools = tools;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.tools.refreshLevel();
    }
}
