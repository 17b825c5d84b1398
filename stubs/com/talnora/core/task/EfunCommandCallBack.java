// Stand-in for the platform's core library (com.talnora.core), which no registry serves:
// called on the UI thread when a command has run.
package com.talnora.core.task;

import com.talnora.core.task.command.abstracts.EfunCommand;

public interface EfunCommandCallBack {
	void cmdCallBack(EfunCommand command);
}
