package com.dravodor.base.service;

import java.util.ArrayDeque;
import java.util.Deque;

import org.springframework.transaction.TransactionStatus;

import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.session.SessionContext;

/**
 * Brackets one service on the current thread: {@code beginQueryService} / {@code
 * beginUpdateService} ... {@code endService}. Services nest; when the outermost one ends, changes
 * that were not flushed are dropped from the persistency session ({@code clearAll}), so that a
 * failed service leaves nothing behind for the next one. The adapter does not touch transactions;
 * jobs that use it take them from {@link TransactionalServiceAdapter}.
 */
public class ApplicationServiceAdapter
{
  /** the services begun and not yet ended on this thread, innermost first */
  private static final ThreadLocal<Deque<Frame>> FRAMES = ThreadLocal.withInitial(ArrayDeque::new);

  public void beginQueryService()
  {
    begin(true);
  }

  public void beginUpdateService()
  {
    begin(false);
  }

  /**
   * Ends the innermost service if this adapter began it in the same method call; does nothing
   * otherwise (for example when the begin was not reached because a check before it failed, also
   * in a method of the same servant that another one calls inside its service).
   */
  public void endService()
  {
    Deque<Frame> frames = FRAMES.get();
    Frame frame = frames.peek();
    if (frame == null || frame.mOwner != this || frame.mCallerDepth != callerDepth())
    {
      return;
    }
    frames.pop();
    try
    {
      finish(frame);
    }
    finally
    {
      if (frames.isEmpty())
      {
        FRAMES.remove();
        SessionContext context = SessionContext.getInstance();
        if (context != null)
        {
          context.getPersistencySession().clearAll();
        }
      }
    }
  }

  /** the unit of work of the current session; its {@code flush()} writes the changed objects */
  public PersistencySession getContext()
  {
    return SessionContext.getInstance().getPersistencySession();
  }

  /** whether a service is running on the current thread */
  public static boolean isInService()
  {
    return !FRAMES.get().isEmpty();
  }

  /** whether the innermost running service is a query service */
  public static boolean isQueryService()
  {
    Frame frame = FRAMES.get().peek();
    return frame != null && frame.mReadOnly;
  }

  void begin(boolean readOnly)
  {
    Frame frame = new Frame(this, readOnly);
    frame.mCallerDepth = callerDepth();
    frame.mTransaction = beginTransaction(readOnly);
    FRAMES.get().push(frame);
  }

  /** the depth in the stack of the method that begins or ends the service */
  private static long callerDepth()
  {
    return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(stack -> stack
        .dropWhile(f -> ApplicationServiceAdapter.class.isAssignableFrom(f.getDeclaringClass())
            || f.getDeclaringClass() == AbstractApplicationService.class)
        .count());
  }

  /** hook for services that own a transaction; the adapter itself begins none */
  TransactionStatus beginTransaction(boolean readOnly)
  {
    return null;
  }

  /** hook for services that own a transaction */
  void finish(Frame frame)
  {
  }

  static final class Frame
  {
    final ApplicationServiceAdapter mOwner;
    final boolean mReadOnly;
    TransactionStatus mTransaction;
    long mCallerDepth;

    Frame(ApplicationServiceAdapter owner, boolean readOnly)
    {
      mOwner = owner;
      mReadOnly = readOnly;
    }
  }
}
