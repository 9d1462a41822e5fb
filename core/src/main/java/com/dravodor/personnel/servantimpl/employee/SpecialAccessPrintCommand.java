package com.dravodor.personnel.servantimpl.employee;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.personnel.framework.SpecialAccess;

/**
 * Payroll print command that respects the special access of employees: data of employees under
 * special access is left out for users without that right, when the mode asks for it.
 */
public abstract class SpecialAccessPrintCommand<T>
  extends AbstractAsynchronousPrintCommand<T>
{
  private final SpecialAccess mSpecialAccess;

  protected SpecialAccessPrintCommand(AuthorizationToken token, T callback, TransactionMode transactionMode,
      boolean specialAccessMode)
  {
    super(token, callback, transactionMode);
    // The filter is built once from the constructor's token and mode and then kept final, so the
    // whole print run, however late it executes, follows the same rule.
    mSpecialAccess = new SpecialAccess(token, specialAccessMode);
  }

  /**
   * Subclasses apply the filter themselves by calling this.
   */
  public SpecialAccess getSpecialAccess()
  {
    return mSpecialAccess;
  }
}
