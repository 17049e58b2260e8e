package com.ralraria.carpenter.level.component;

import android.os.Handler;

import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

/**
 * TimerTask which will notify the assigned OrientationNotifier's handlers if
 * the orientation has not changed in the grace period.
 *
 */
final class NotifyTask extends TimerTask {
	private OrientationNotifier owner;

	NotifyTask(OrientationNotifier owner) {
		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.TimerTask#run()
	 */
	@Override
	public final void run() {
		if (owner.state == OrientationTracker.current) {
			for (Iterator iter = owner.handlers.entrySet().iterator(); iter.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();
				((Handler) entry.getKey()).sendEmptyMessage((Integer) entry.getValue());
			}
		}
	}
}
