/*
 * Pairs an e data object with a long Fh, which stays 0 until something assigns it.
 */
package com.a.a.a;

final class aa
{
  b.a.a.a.a.c.a.e Fi;
  long Fh;

  public aa(b.a.a.a.a.c.a.e data)
  {
    Fi = data;
  }
}
