// Stand-in for the analytics flush task: it tells its manager's strategy to send the events it holds.
package com.a.a.a;

final class j implements Runnable {

    final e manager;

    j(e manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.strategy.eF();
    }
}
