// Stand-in for the platform's core library (com.talnora.core), which no registry serves:
// runs a command off the UI thread under a progress dialog, then calls its callback on the UI thread.
package com.talnora.core.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunCommandExecute {
	private static EfunCommandExecute instance;

	public static synchronized EfunCommandExecute getInstance() {
		if (instance == null) {
			instance = new EfunCommandExecute();
		}
		return instance;
	}

	public void asynExecute(Context context, final EfunCommand command) {
		final ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(command.getCommandMsg());
		dialog.setCancelable(false);
		dialog.show();
		final Handler ui = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				command.execute();
				ui.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						if (command.getCallback() != null) {
							command.getCallback().cmdCallBack(command);
						}
					}
				});
			}
		}).start();
	}
}
