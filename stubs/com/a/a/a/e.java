// Stand-in for the analytics session manager: it hands events and tasks on to its strategy (ag) through
// its executor.
package com.a.a.a;

import java.util.concurrent.Executor;

final class e {

    final ag strategy;
    final Executor executor;

    e(ag strategy, Executor executor) {
        this.strategy = strategy;
        this.executor = executor;
    }

    void a(final ai event, boolean sync, final boolean flush) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                strategy.a(event);
                if (flush) {
                    strategy.eF();
                }
            }
        };
        if (sync) {
            task.run();
        } else {
            executor.execute(task);
        }
    }

    void a(Runnable task) {
        executor.execute(task);
    }
}
