/*
 * Base for one-off work handed to a TaskScheduler. Subclasses put the work in execute(), and
 * schedule() only passes the task to the scheduler given at construction.
 */
package com.game.engine.core.task;

/**
 * Work run once on its scheduler's next update after {@link #schedule()}.
 */
public abstract class DeferredTask {
	private final TaskScheduler scheduler;

	public DeferredTask(TaskScheduler scheduler) {
		this.scheduler = scheduler;
	}

	protected abstract void execute();

	public void schedule() {
		scheduler.add(this);
	}
}
