package com.dravodor.base.callback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;

import com.dravodor.base.corba.CorbaExceptionTranslatorFactory;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionalServiceAdapter;

/**
 * A job (report, import, transfer) that a servant hands over to run after its call returned. It is
 * built with the user's token, the client's callback and its arguments; {@link #run()} runs
 * {@link #execute()} in the service and transaction of its {@link TransactionMode}. The command
 * delivers its results (URLs of the files written) through the callback with {@code putData}; a
 * failure is rolled back and handed to the callback with {@code setDomainException} (domain
 * exceptions) or {@code setException} (everything else).
 *
 * @param <T> the callback type
 */
public abstract class AbstractAsynchronousPrintCommand<T>
  implements Runnable
{
  private static final Logger LOGGER = LoggerFactory.getLogger(AbstractAsynchronousPrintCommand.class);

  private final AuthorizationToken mToken;
  private final T mCallback;
  private final TransactionMode mTransactionMode;
  private final ApplicationServiceAdapter mServiceAdapter = new ApplicationServiceAdapter();
  private final TransactionalServiceAdapter mTxAdapter = new TransactionalServiceAdapter();
  private boolean mRollbackOnly;

  /** a command that only reads: it runs in a read-only transaction */
  protected AbstractAsynchronousPrintCommand(AuthorizationToken token, T callback)
  {
    this(token, callback, TransactionMode.READONLY);
  }

  protected AbstractAsynchronousPrintCommand(AuthorizationToken token, T callback, TransactionMode transactionMode)
  {
    mToken = token;
    mCallback = callback;
    mTransactionMode = transactionMode;
  }

  /** the work of the command; results go to the callback */
  public abstract void execute() throws Exception;

  public AuthorizationToken getToken()
  {
    return mToken;
  }

  public T getCallback()
  {
    return mCallback;
  }

  public TransactionMode getTransactionMode()
  {
    return mTransactionMode;
  }

  /** the unit of work of the current session */
  public PersistencySession getContext()
  {
    return mServiceAdapter.getContext();
  }

  /** the transaction of the command is rolled back instead of committed when it ends */
  protected void setRollbackOnly()
  {
    mRollbackOnly = true;
  }

  protected boolean isRollbackOnly()
  {
    return mRollbackOnly;
  }

  /**
   * Runs the command; failures are reported through the callback.
   */
  @Override
  public void run()
  {
    try
    {
      executeInTransaction();
    }
    catch (BusinessDomainException e)
    {
      LOGGER.error("{} failed", getClass().getName(), e);
      // Domain exceptions go to setDomainException as a domain exception struct; everything else
      // goes to setException as a database exception struct.
      report("setDomainException", CorbaExceptionTranslatorFactory.getTranslator().translateIntoDomainExceptionStruct(e), e);
    }
    catch (Exception | Error e)
    {
      LOGGER.error("{} failed", getClass().getName(), e);
      report("setException", CorbaExceptionTranslatorFactory.getTranslator().translateIntoDatabaseExceptionStruct(e), e);
    }
  }

  /**
   * Runs {@link #execute()} in the service and transaction of the transaction mode: committed when
   * it returns (unless {@link #setRollbackOnly()} was called), rolled back when it throws; the
   * exception is passed on.
   */
  public void executeInTransaction() throws Exception
  {
    // NONE: execute runs with no service or transaction set up here, and nothing is rolled back on
    // failure.
    if (mTransactionMode == TransactionMode.NONE)
    {
      execute();
      return;
    }
    // Reset on every run, so a command run again does not inherit an earlier rollback request.
    mRollbackOnly = false;
    boolean readOnly = mTransactionMode == TransactionMode.READONLY;
    TransactionStatus status = null;
    try
    {
      if (readOnly)
      {
        mServiceAdapter.beginQueryService();
        status = mTxAdapter.getReadOnlyTransaction();
      }
      else
      {
        mServiceAdapter.beginUpdateService();
        status = mTxAdapter.getUpdateTransaction();
      }
      execute();
      // Also rolls back when a participant marked the transaction rollback-only, even though
      // execute returned normally.
      if (mRollbackOnly || status.isRollbackOnly())
      {
        // A null cause marks a planned rollback, not a failure.
        mTxAdapter.rollbackOnException(status, null);
      }
      else
      {
        mTxAdapter.commit(status);
      }
    }
    catch (Exception | Error e)
    {
      // Also reached when beginning the service or getting the transaction fails; status is then
      // still null.
      mTxAdapter.rollbackOnException(status, e);
      // Rethrown so that run() reports it through the callback.
      throw e;
    }
    finally
    {
      // The service ends on every path once the try is entered, whether committed or rolled back.
      mServiceAdapter.endService();
    }
  }

  /**
   * Calls the callback's one-argument method of that name with the exception struct; a callback
   * without such a method gets the failure thrown instead.
   */
  private void report(String methodName, Object struct, Throwable failure)
  {
    Method method = findMethod(methodName, struct.getClass());
    if (method == null)
    {
      // Without a matching method, run() throws, so the failure still surfaces on the running
      // thread.
      throw new IllegalStateException(getClass().getName() + " failed and its callback cannot take the failure", failure);
    }
    try
    {
      method.invoke(mCallback, struct);
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
    catch (InvocationTargetException e)
    {
      // The callback's own exception is passed on as the cause, not the reflection wrapper.
      throw new IllegalStateException("callback " + methodName + " failed", e.getCause());
    }
  }

  private Method findMethod(String methodName, Class<?> argumentType)
  {
    if (mCallback == null)
    {
      return null;
    }
    for (Method method : mCallback.getClass().getMethods())
    {
      // getMethods includes inherited public methods; the first one with that name whose single
      // parameter accepts the struct's class is used.
      if (method.getName().equals(methodName) && method.getParameterCount() == 1
          && method.getParameterTypes()[0].isAssignableFrom(argumentType))
      {
        // A public method declared in a non-public callback class cannot be invoked reflectively
        // from here without this.
        method.setAccessible(true);
        return method;
      }
    }
    return null;
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + "[" + mToken + "]";
  }
}
