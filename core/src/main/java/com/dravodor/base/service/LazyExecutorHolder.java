package com.dravodor.base.service;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects follow-up work (for example valuations after a change) that is to run once the calling
 * service has ended; the caller runs it with {@link #run()}.
 */
public class LazyExecutorHolder
  implements Runnable
{
  private final List<Runnable> mWork = new ArrayList<>();

  public void execute(Runnable runnable)
  {
    mWork.add(runnable);
  }

  public boolean isEmpty()
  {
    return mWork.isEmpty();
  }

  @Override
  public void run()
  {
    // Copied and cleared first, so work added while running waits for the next run(). If one
    // runnable throws, the rest of this batch is lost.
    List<Runnable> work = new ArrayList<>(mWork);
    mWork.clear();
    for (Runnable runnable : work)
    {
      runnable.run();
    }
  }
}
