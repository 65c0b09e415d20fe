/*
 * Contract for a g that accepts ai events and takes settings together with a URL.
 */
package com.a.a.a;

interface ag extends b.a.a.a.a.d.g
{
  public abstract void a(ai event);

  public abstract void eF();

  public abstract void eG();

  public abstract void a(b.a.a.a.a.g.b_2 settings, String url);
}
