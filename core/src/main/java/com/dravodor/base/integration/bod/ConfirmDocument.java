package com.dravodor.base.integration.bod;

import java.util.ArrayList;
import java.util.List;

/** answers a request with its outcome: no errors, or the failures */
public class ConfirmDocument
  extends BusinessObjectDocument
{
  private final List<Failure> mErrors;

  public ConfirmDocument(Fortress sender, Fortress receiver, Noun noun, List<Failure> errors)
  {
    super(sender, receiver, noun, Verb.CONFIRM);
    // The list is copied, so later changes to the caller's list do not show. A null list throws
    // NullPointerException.
    mErrors = new ArrayList<>(errors);
  }

  public boolean hasErrors()
  {
    return !mErrors.isEmpty();
  }

  public List<Failure> getErrors()
  {
    return mErrors;
  }
}
