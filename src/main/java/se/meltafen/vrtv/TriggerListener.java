package se.meltafen.vrtv;

/**
 * Told when the viewer's trigger (the magnet) is pulled.
 */
interface TriggerListener {
    void onCardboardTrigger();
}
