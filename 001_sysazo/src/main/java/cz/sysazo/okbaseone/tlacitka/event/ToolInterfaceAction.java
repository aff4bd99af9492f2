/*
 * Listener contract holding only a boolean query, povolTool, with no action callback.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface ToolInterfaceAction extends EventListener {
    public boolean povolTool();
}
