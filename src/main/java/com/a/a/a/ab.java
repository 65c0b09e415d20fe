/*
 * Event predicate that is true only for the four types in Fk when FO is null and the FK hash is
 * not divisible by Fj.
 */
package com.a.a.a;

import java.util.Set;

final class ab
  implements w
{
  static final Set Fk = new ac();
  final int Fj;

  public ab(int sampleModulus)
  {
    Fj = sampleModulus;
  }

  @Override
  public final boolean a(ah event)
  {
    boolean matchesType = Fk.contains(event.Fs) && event.Fr.FO == null;
    // An Fj of 0 throws ArithmeticException. With Fj 10, a hash of 123 leaves 3 (true), while a
    // hash of -120 leaves 0 (false).
    boolean notSampled = Math.abs(event.Fr.FK.hashCode() % Fj) != 0;
    return matchesType && notSampled;
  }
}
