/*
 * Holds actions in arrival order and runs them first-in first-out until none remain.
 */
package com.belladex.manager;

import java.util.ArrayList;
import java.util.List;

public final class ActionQueue {

	private List pendingActions;

	public ActionQueue() {
		pendingActions = new ArrayList();
	}

	public void runAll() {
		// Each action is removed before it runs, so an action that enqueues another gets it run in
		// this same pass; an exception leaves the rest queued.
		while (!pendingActions.isEmpty()) {
			((Action) pendingActions.remove(0)).execute();
		}
	}

	public void enqueue(Action action) {
		pendingActions.add(action);
	}
}
