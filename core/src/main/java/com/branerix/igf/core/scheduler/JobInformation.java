/*
 * Describes one scheduled job: the scheduler it runs on, its group, name, description, start time,
 * job class and parameters, all fixed at construction. The package-private constructor lets only
 * scheduler package code create jobs. Equality is the default identity, so two jobs with the same
 * name are still separate keys in the scheduler's pending map.
 */
package com.branerix.igf.core.scheduler;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Map;

/** One job of the scheduler. */
public class JobInformation {

	private final PreferredScheduler mScheduler;
	private final ExecutionGroup mGroup;
	private final String mName;
	private final String mDescription;
	private final LocalDateTime mStartTime;
	private final Class<?> mJobClass;
	private final Map<String, String> mExecutionParameter;

	JobInformation(PreferredScheduler scheduler, ExecutionGroup group, String name, String description,
			LocalDateTime startTime, Class<?> jobClass, Map<String, String> parameter) {
		mScheduler = scheduler;
		mGroup = group;
		mName = name;
		mDescription = description;
		mStartTime = startTime;
		mJobClass = jobClass;
		// Wraps the map read-only; the wrapper still shows changes to the map passed in, which is
		// why SchedulerService passes a fresh HashMap copy.
		mExecutionParameter = Collections.unmodifiableMap(parameter);
	}

	public PreferredScheduler getScheduler() {
		return mScheduler;
	}

	public ExecutionGroup getGroup() {
		return mGroup;
	}

	public String getName() {
		return mName;
	}

	public String getDescription() {
		return mDescription;
	}

	public LocalDateTime getStartTime() {
		return mStartTime;
	}

	public Class<?> getJobClass() {
		return mJobClass;
	}

	public Map<String, String> getExecutionParameter() {
		return mExecutionParameter;
	}
}
