/*
 * Holds the cue list built by the SRT parser and answers time lookups against it, resuming each
 * search from cursor.
 */
package se.meltafen.subtitle;

import java.util.ArrayList;

public final class SubtitleParser {
	public int cursor;								// Index from which findCue resumes searching
	ArrayList cues;

	public SubtitleParser() {		
		cues = new ArrayList();
		cursor = 0;
	}

	/**
	 * Counts newline characters plus one, so "a\nb" gives 2, "a\n" also gives 2, and null or empty
	 * gives 0.
	 */
	public static int countLines(String str){
		if(str == null || str.isEmpty()){
			return 0;		
		}
		int lineCount = 1;
		int pos = 0;
		while ((pos = str.indexOf("\n", pos) + 1) != 0) {
			lineCount++;
		}

		return lineCount;
	}

	/**
	 * Returns a cue whose span strictly contains the timestamp, advancing cursor past it. In a gap
	 * before nextStartTime, it returns a placeholder with null text instead. If nothing matches,
	 * it resets cursor to 0 and returns null.
	 */
	public final SubtitleCue findCue(long timestamp) {
				
		for(int i = cursor; i < cues.size(); i++) {
			SubtitleCue item = (SubtitleCue) cues.get(i);
			if(item.startTime < timestamp && item.endTime > timestamp) {
				cursor = i + 1;
				return item;
			}
			else if(item.nextStartTime > timestamp){
				SubtitleCue emptyCue = new SubtitleCue(0, 0, null);
				emptyCue.nextStartTime = item.nextStartTime;
				return emptyCue;
			}
		}
		cursor = 0;
		return null;
	}
}
