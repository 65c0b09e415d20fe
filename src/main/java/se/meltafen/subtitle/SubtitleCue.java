/*
 * Holds one subtitle's start time, end time and text, plus nextStartTime, which stays -1 until
 * set. Two distinct cues compare equal when this cue's start lies strictly inside the other cue's
 * span.
 */
package se.meltafen.subtitle;

public final class SubtitleCue {
	public long nextStartTime;
	public long startTime;
	public long endTime;
	public String text;
	
	public SubtitleCue(long startTime, long endTime, String text){
		this.startTime = startTime;
		this.endTime = endTime;
		this.text = text;
		this.nextStartTime = -1;
	}
	
	@Override
	public final boolean equals(Object obj){
		boolean equals = false;
		if (obj instanceof SubtitleCue){
			if(obj == this){
				equals = true;
			}
			else{
				SubtitleCue item = (SubtitleCue)obj;
				if(this.startTime > item.startTime && this.startTime < item.endTime){
					equals = true;
				}
			}
		}
		return equals;
	}
}
