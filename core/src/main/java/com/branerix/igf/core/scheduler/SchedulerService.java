package com.branerix.igf.core.scheduler;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextClosedEvent;

/**
 * Runs jobs ({@link SchedulerJob} or {@link Runnable} classes) at their start time, each
 * scheduler one job at a time (bean {@code schedulerService}, destroy-method {@code destroy}).
 * On destroy, jobs that are due run to their end; jobs set for later are dropped. This happens as
 * soon as the context is being closed (before its beans are destroyed), so that the running jobs
 * still find the beans they use.
 */
public class SchedulerService implements ApplicationListener<ContextClosedEvent> {

	private static final Logger LOGGER = LoggerFactory.getLogger(SchedulerService.class);
	private static final DateTimeFormatter NAME_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

	private final Map<PreferredScheduler, ScheduledThreadPoolExecutor> mExecutors = new EnumMap<>(PreferredScheduler.class);
	private final Map<JobInformation, ScheduledFuture<?>> mPending = new HashMap<>();
	private final List<JobInformation> mExecuting = new ArrayList<>();
	private final AtomicLong mCounter = new AtomicLong();

	/** Adds a job that starts now; its name is the user id with a time stamp. */
	public JobInformation addJob(PreferredScheduler scheduler, ExecutionGroup group, String userId, String description,
			Class<?> jobClass, Map<String, String> parameter) {
		// The counter keeps names apart when one user adds two jobs within the same millisecond.
		LocalDateTime now = LocalDateTime.now();
		String name = userId + "_" + NAME_TIME.format(now) + "_" + mCounter.incrementAndGet();
		return addJob(scheduler, group, now, name, description, jobClass, parameter);
	}

	public synchronized JobInformation addJob(PreferredScheduler scheduler, ExecutionGroup group, LocalDateTime startTime,
			String name, String description, Class<?> jobClass, Map<String, String> parameter) {
		// The parameters are copied, so later changes by the caller do not reach the job. A null
		// map throws NullPointerException.
		JobInformation job = new JobInformation(scheduler, group, name, description, startTime, jobClass, new HashMap<>(parameter));
		// A start time in the past gives a delay of 0, so the job runs as soon as its thread is
		// free.
		long delay = Math.max(0, Duration.between(LocalDateTime.now(), startTime).toMillis());
		// There is one thread per scheduler, made on first use, so jobs of the same scheduler
		// never overlap.
		ScheduledThreadPoolExecutor executor = mExecutors.computeIfAbsent(scheduler, s -> new ScheduledThreadPoolExecutor(1));
		// The put happens under this lock, and run removes the job under the same lock. The
		// removal therefore cannot come before the put, even with a delay of 0.
		mPending.put(job, executor.schedule(() -> run(job), delay, TimeUnit.MILLISECONDS));
		LOGGER.debug("Job {} ({}) added, starts {}", name, description, startTime);
		return job;
	}

	/** The jobs of the scheduler that wait for their start. */
	public synchronized List<JobInformation> getJobs(PreferredScheduler scheduler) {
		List<JobInformation> result = new ArrayList<>();
		for (JobInformation job : mPending.keySet()) {
			if (job.getScheduler() == scheduler) {
				result.add(job);
			}
		}
		return result;
	}

	public synchronized List<JobInformation> getCurrentlyExecutingJobs(PreferredScheduler scheduler) {
		List<JobInformation> result = new ArrayList<>();
		for (JobInformation job : mExecuting) {
			if (job.getScheduler() == scheduler) {
				result.add(job);
			}
		}
		return result;
	}

	private void run(JobInformation job) {
		synchronized (this) {
			mPending.remove(job);
			mExecuting.add(job);
		}
		try {
			// The job class needs a no-argument constructor.
			Object instance = job.getJobClass().getDeclaredConstructor().newInstance();
			// A class that is neither a SchedulerJob nor a Runnable fails the cast. The
			// ClassCastException is logged like any other failure.
			if (instance instanceof SchedulerJob) {
				((SchedulerJob) instance).execute(job);
			} else {
				((Runnable) instance).run();
			}
			LOGGER.debug("Job {} done", job.getName());
		} catch (Exception e) {
			LOGGER.error("Job " + job.getName() + " (" + job.getDescription() + ") failed", e);
		} finally {
			// This runs even on an Error, so the job never stays listed as executing.
			synchronized (this) {
				mExecuting.remove(job);
			}
		}
	}

	@Override
	public void onApplicationEvent(ContextClosedEvent event) {
		try {
			destroy();
		} catch (InterruptedException e) {
			// Restores the interrupt flag, because the event method cannot throw
			// InterruptedException.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Called both on context close and as the destroy-method. A second call finds no later jobs,
	 * and shutdown has no further effect.
	 */
	public void destroy() throws InterruptedException {
		List<ScheduledThreadPoolExecutor> executors;
		// Only jobs whose start lies after now are cancelled. Due jobs stay queued and still run,
		// because the executor by default runs delayed tasks after shutdown.
		synchronized (this) {
			LocalDateTime now = LocalDateTime.now();
			for (Map.Entry<JobInformation, ScheduledFuture<?>> e : new ArrayList<>(mPending.entrySet())) {
				if (e.getKey().getStartTime().isAfter(now)) {
					// false means the running thread is never interrupted.
					e.getValue().cancel(false);
					mPending.remove(e.getKey());
					LOGGER.info("Job {} ({}) for {} dropped at shutdown", e.getKey().getName(), e.getKey().getDescription(), e.getKey().getStartTime());
				}
			}
			// The executors are shut down and awaited outside the lock. Holding the lock here
			// would block run, which needs it to finish a job.
			executors = new ArrayList<>(mExecutors.values());
		}
		for (ScheduledThreadPoolExecutor executor : executors) {
			executor.shutdown();
		}
		for (ScheduledThreadPoolExecutor executor : executors) {
			// Each executor is awaited for up to one hour in turn, so with several schedulers the
			// total wait can be longer.
			executor.awaitTermination(1, TimeUnit.HOURS);
		}
	}
}
