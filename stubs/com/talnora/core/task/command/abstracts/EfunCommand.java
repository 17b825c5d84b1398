// Stand-in for the platform's core library (com.talnora.core), which no registry serves:
// a unit of background work with the message shown while it runs and the response it got.
package com.talnora.core.task.command.abstracts;

import com.talnora.core.task.EfunCommandCallBack;

public abstract class EfunCommand {
	private String response;
	private String commandMsg;
	private EfunCommandCallBack callback;

	/** Runs off the UI thread; sets the response. */
	public abstract void execute();

	public String getResponse() {
		return response;
	}

	protected void setResponse(String response) {
		this.response = response;
	}

	public String getCommandMsg() {
		return commandMsg;
	}

	public void setCommandMsg(String commandMsg) {
		this.commandMsg = commandMsg;
	}

	public EfunCommandCallBack getCallback() {
		return callback;
	}

	public void setCallback(EfunCommandCallBack callback) {
		this.callback = callback;
	}
}
