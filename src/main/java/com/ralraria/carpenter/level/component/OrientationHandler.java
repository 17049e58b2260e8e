package com.ralraria.carpenter.level.component;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for OrientationNotifiers.
 * <p>
 * Records the current orientation and schedules a timer task which notifies
 * the registered Handlers after a delay. The delay makes sure only 'stable'
 * orientation changes are propagated to the layout and views.
 *
 */
public final class OrientationHandler extends Handler {
	private OrientationNotifier owner;

	OrientationHandler(OrientationNotifier owner) {
		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) {
		owner.state = OrientationTracker.current;
		owner.timer.schedule(new NotifyTask(owner), 600);
	}
}
