/*
 * Callback that RenderTask calls on the UI thread after a text render completes.
 */
package se.meltafen.subtitle;

public interface RenderListener{
	void onRenderFinished();
}
