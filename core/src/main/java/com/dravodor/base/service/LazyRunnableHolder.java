package com.dravodor.base.service;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the work that a servant call hands over to run after the call has returned (query
 * commands that deliver rows through a callback, print commands). The caller of the servant runs
 * it with {@link #run()}: the standard work first, then the low-priority work.
 */
public class LazyRunnableHolder
  implements Runnable
{
  private final List<Runnable> mStandard = new ArrayList<>();
  private final List<Runnable> mLowPriority = new ArrayList<>();

  public void setStandardRunnable(Runnable runnable)
  {
    // Adds to the list rather than replacing, so several runnables can be held.
    mStandard.add(runnable);
  }

  public void setLowPriorityRunnable(Runnable runnable)
  {
    mLowPriority.add(runnable);
  }

  public boolean isEmpty()
  {
    return mStandard.isEmpty() && mLowPriority.isEmpty();
  }

  /** runs and removes the work held, in the order given */
  @Override
  public void run()
  {
    // Low-priority work always runs after all standard work, whatever order it was handed over in.
    // It is cleared before running, so work added meanwhile waits for the next run().
    List<Runnable> work = new ArrayList<>(mStandard);
    work.addAll(mLowPriority);
    mStandard.clear();
    mLowPriority.clear();
    for (Runnable runnable : work)
    {
      runnable.run();
    }
  }
}
