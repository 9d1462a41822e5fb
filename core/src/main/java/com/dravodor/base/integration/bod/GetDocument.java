package com.dravodor.base.integration.bod;

/**
 * Asks the receiver for the objects that match the selection (an object of the noun's kind whose
 * filled fields select).
 */
public class GetDocument<T>
  extends BusinessObjectDocument
{
  private final T mSelection;

  /**
   * The verb is always GET; the selection is stored as passed, not copied.
   */
  public GetDocument(Fortress sender, Fortress receiver, Noun noun, T selection)
  {
    super(sender, receiver, noun, Verb.GET);
    mSelection = selection;
  }

  public T getSelection()
  {
    return mSelection;
  }
}
