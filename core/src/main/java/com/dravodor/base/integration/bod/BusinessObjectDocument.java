/*
 * The common base of every message between modules: sender, receiver, the kind of business object
 * and the verb, all fixed at construction, with each subclass passing its own verb.
 */
package com.dravodor.base.integration.bod;

/**
 * A message between two modules about one kind of business object.
 */
public abstract class BusinessObjectDocument
{
  private final Fortress mSender;
  private final Fortress mReceiver;
  private final Noun mNoun;
  private final Verb mVerb;

  protected BusinessObjectDocument(Fortress sender, Fortress receiver, Noun noun, Verb verb)
  {
    mSender = sender;
    mReceiver = receiver;
    mNoun = noun;
    mVerb = verb;
  }

  public Fortress getSender()
  {
    return mSender;
  }

  public Fortress getReceiver()
  {
    return mReceiver;
  }

  public Noun getNoun()
  {
    return mNoun;
  }

  public Verb getVerb()
  {
    return mVerb;
  }

  /**
   * Only confirm documents answer true; get and show documents give false.
   */
  public boolean isConfirmDocument()
  {
    return mVerb == Verb.CONFIRM;
  }
}
