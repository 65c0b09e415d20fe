/*
 * Set of the four lifecycle types START, RESUME, PAUSE and STOP, shared as ab.Fk.
 */
package com.a.a.a;

import java.util.HashSet;

final class ac extends HashSet
{
  ac()
  {
    add(aj.START);
    add(aj.RESUME);
    add(aj.PAUSE);
    add(aj.STOP);
  }
}
