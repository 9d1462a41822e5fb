package com.dravodor.base.integration.bod;

/** the kind of business object a document is about */
public enum Noun
{
  COSTCENTER,
  COSTUNIT
}
