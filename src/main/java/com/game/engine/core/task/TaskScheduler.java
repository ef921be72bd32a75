/*
 * Batches tasks between update calls: each update moves the queue into a running list before
 * running it, so a task added while the batch runs waits for the next update, and dispose drops
 * only what is still queued.
 */
package com.game.engine.core.task;

import com.badlogic.gdx.utils.Array;

/**
 * Runs scheduled tasks on the next {@link #update(float)}, on the thread that calls it.
 */
public class TaskScheduler {
	private final Array<DeferredTask> queued = new Array<DeferredTask>();
	private final Array<DeferredTask> running = new Array<DeferredTask>();

	void add(DeferredTask task) {
		queued.add(task);
	}

	/**
	 * Runs what was scheduled before this call; tasks scheduled meanwhile wait for the next one.
	 */
	public void update(float delta) {
		running.addAll(queued);
		queued.clear();
		for (DeferredTask task : running)
			task.execute();
		running.clear();
	}

	public void dispose() {
		queued.clear();
	}
}
