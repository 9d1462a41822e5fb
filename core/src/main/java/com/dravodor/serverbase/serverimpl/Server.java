package com.dravodor.serverbase.serverimpl;

/**
 * The running server process. The start registers it with {@link #start()} once the settings,
 * the database and the Spring context are up; code that needs those asks {@link #getInstance()},
 * which is null outside a running server (for example in unit tests).
 */
public final class Server
{
  /**
   * volatile, so getInstance, which is not synchronized, sees start and stop from other threads.
   */
  private static volatile Server sInstance;

  /**
   * Set when start creates the instance; a repeated start keeps this first time.
   */
  private final long mStartTime = System.currentTimeMillis();

  private Server()
  {
  }

  public static Server getInstance()
  {
    return sInstance;
  }

  /** registers the running server; a second call keeps the first instance */
  public static synchronized Server start()
  {
    if (sInstance == null)
    {
      sInstance = new Server();
    }
    return sInstance;
  }

  public static synchronized void stop()
  {
    // getInstance returns null from now on until the next start, which makes a new instance with a
    // new start time.
    sInstance = null;
  }

  public long getStartTime()
  {
    return mStartTime;
  }
}
