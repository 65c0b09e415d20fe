/*
 * File store subclass that names files sa_, then a random UUID, then Gb.tG(), then .tap, and takes
 * two limits from Fl once it is set.
 */
package com.a.a.a;

import android.content.Context;

import java.util.UUID;

final class ad extends b.a.a.a.a.d.b_2
{
  b.a.a.a.a.g.b_2 Fl;

  ad(Context context, al converter, b.a.a.a.a.b.q currentTimeProvider, b.a.a.a.a.d.e fileStore)
  {
    super(context, converter, currentTimeProvider, fileStore);
  }

  @Override
  protected final String eJ()
  {
    return "sa_" + UUID.randomUUID().toString() + "_" + Gb.tG() + ".tap";
  }

  /**
   * Until Fl is assigned, eK and eL return the superclass defaults. Afterwards eK returns baF and
   * eL returns baD.
   */
  @Override
  protected final int eK()
  {
    return Fl == null ? super.eK() : Fl.baF;
  }

  @Override
  protected final int eL()
  {
    if (Fl == null)
      return super.eL();
    return Fl.baD;
  }
}
