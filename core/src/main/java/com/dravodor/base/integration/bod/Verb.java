package com.dravodor.base.integration.bod;

/** what a document asks for or answers with */
public enum Verb
{
  /** asks for the objects that match the selection */
  GET,
  /** answers with objects */
  SHOW,
  /** answers with the outcome (and the failures) of a request */
  CONFIRM
}
