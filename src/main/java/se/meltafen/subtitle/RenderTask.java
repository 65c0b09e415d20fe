/*
 * Runs TextBitmapRenderer.renderText off the UI thread with the first parameter as the text. Then,
 * back on the UI thread, it marks the owner's bitmap as rendered and notifies the owner's listener
 * if one is set.
 */
package se.meltafen.subtitle;

import android.os.AsyncTask;

public final class RenderTask extends AsyncTask {
	final TextBitmapRenderer owner;
	
	public RenderTask(TextBitmapRenderer owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String[] args = (String[]) params;
		owner.renderText(args[0]);
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object result){
		 owner.rendered = true;
		 if(owner.listener != null){
		 	owner.listener.onRenderFinished();
		 }
	}
}
