package se.meltafen.subtitle;

import android.util.Log;

import android.icu.text.CharsetDetector;
import android.icu.text.CharsetMatch;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/*
 * An SRT subtitle parser. Loads the complete file at once.
 */
public final class SrtParser {
	/*
	 * Reads the stream into a byte array, stopping once 5 MB or more have been collected.
	 */
	private static byte[] readStream(InputStream is) throws IOException {
		final int bufferSize = 16384;
		// The limit is checked only before each write, so the result can reach maxSize - 1 + 16384
		// bytes. The read that finds the limit reached is discarded.
		final int maxSize = 5*1024*1024;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		byte buffer[] = new byte[bufferSize];
		while(true) {
			int readSize = is.read(buffer, 0, bufferSize);
			if(readSize == -1)
				break;
			else if(baos.size() >= maxSize)
				break;
			baos.write(buffer,0,readSize);			
		}
		baos.flush();

		return baos.toByteArray();
	}

	public static SubtitleParser parseSrt(InputStream is) throws IOException {			
		ByteArrayInputStream bais = new ByteArrayInputStream(readStream(is));
		// On a ByteArrayInputStream the mark ignores its read limit. The reset below rewinds to
		// byte 0 after the detector has consumed the data.
		bais.mark(0);
		CharsetDetector detector = new CharsetDetector();
		detector.setText(bais);
		CharsetMatch match = detector.detect();
		// If no charset is detected, this returns null rather than an empty parser.
		if(match == null)
			return null;
		String encoding = match.getName();

		bais.reset();
		LineNumberReader reader;
		try{
			reader = new LineNumberReader(new InputStreamReader(bais, encoding));
		} catch (UnsupportedEncodingException e) {
			return null;
		}

		SubtitleParser outputList = new SubtitleParser();
		String line;

		while (true) {
			// if we reached end of file, return.
			line = reader.readLine();
			if(line == null)
				break;

			if(!line.trim().equals("")) { 	// A cue starts with a non-empty line
				// The first non-empty line is taken as the cue index and its content is never
				// checked.
				String timeLine = reader.readLine();  	// The second is time information
				if(timeLine == null)
					break;

				// Third and following lines are subtitle text until file end or empty line
				String cueText = "";
				while(true) {
					line = reader.readLine();
					if(line == null)
						break;
					if(line.trim().equals(""))
						break;

					cueText = cueText + line + "\n";
				}

				//  We have a SubtitleCue!
				try {
					// Parse the time-information
					long start = parseTimestamp(timeLine.split("-->")[0]);
					// A timing line without "-->" throws here and only that cue is dropped.
					// Malformed numbers give -1 from parseTimestamp instead.
					long end = parseTimestamp(timeLine.split("-->")[1]);

					SubtitleCue item = new SubtitleCue(start, end, cueText);

					// Add an empty leading cue, or link the previous cue to this one
					int listSize = outputList.cues.size();
					if(listSize == 0){
						// A leading text-less cue covers 0 up to the first start, so lookups
						// before the first subtitle land on a gap.
						SubtitleCue emptyCue = new SubtitleCue(0, item.startTime, "");
						emptyCue.nextStartTime = item.startTime;
						outputList.cues.add(emptyCue);
					}
					else if(listSize > 0){
						((SubtitleCue) outputList.cues.get(listSize -1)).nextStartTime = item.startTime;
					}
					outputList.cues.add(item);
					
				} catch(ArrayIndexOutOfBoundsException ex) {
					Log.e("VRTV", "Couldn't parse timestring in SRT");
				}
			}
		}

		return outputList;
	}

	private static long parseTimestamp(String inputString) {
		long ms;
		try {
			// Expects "HH:MM:SS,mmm". For example "01:02:03,450" gives 3600000 + 120000 + 3000 +
			// 450 = 3723450 ms.
			ms = ((Long.parseLong(inputString.split(":")[0].trim())) * 60 * 60 * 1000
					+ (Long.parseLong(inputString.split(":")[1].trim())) * 60 * 1000
					+ (Long.parseLong(inputString.split(":")[2].split(",")[0].trim())) * 1000
					+ Long.parseLong(inputString.split(":")[2].split(",")[1].trim()));

		} catch(NumberFormatException|ArrayIndexOutOfBoundsException e) {
			// Any missing or non-numeric part makes the whole timestamp -1.
			ms = -1;
		}

		return ms;
	}
}
