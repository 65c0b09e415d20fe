/*
 * Turns activity lifecycle callbacks into ai events and passes them to Fo. On eD it passes Fo a j
 * built on that same manager.
 */
package com.a.a.a;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public final class af
  implements r
{
  final long Fn;
  final p EI;
  final b.a.a.a.a_2 Fp;
  public final e Fo;
  final n Fq;

  af(e sessionManager, b.a.a.a.a_2 settings, p sender, n sessionStore, long startTime)
  {
    Fo = sessionManager;
    Fp = settings;
    EI = sender;
    Fq = sessionStore;
    Fn = startTime;
  }

    /**
     * Tags the event with the activity's class name in an immutable one-entry map under the key
     * activity. A null activity throws NullPointerException at getClass.
     */
    public final void a(Activity activity, aj lifecycleType)
  {
      b.a.a.a.f.tp();
      new StringBuilder("Logged lifecycle event: ").append(lifecycleType.name());
      Map map = Collections.singletonMap("activity", activity.getClass().getName());
      ai event = new ai(lifecycleType);
      event.Ft = map;
    Fo.a(event, false, false);
  }

    @Override
    public final void eD()
  {
      b.a.a.a.f.tp();
    Fo.a(new j(Fo));
  }
}
