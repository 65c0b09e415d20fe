package se.meltafen.vrtv;

/**
 * Told when the viewer's magnet button is pulled.
 */
interface TriggerListener {
    /**
     * Called on the thread of the handler given to TriggerSensorListener.register, at most once a
     * second.
     */
    void onCardboardButtonPressed();
}
