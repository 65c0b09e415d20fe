/*
 * Robolectric tests for SrtParser and SubtitleParser. They cover parsing SubRip text in UTF-8 and
 * ISO-8859-1, looking up cues by time with a moving cursor, counting lines, and dropping a cue
 * whose timing line is malformed. The tests expect three entries, with the first subtitle at index
 * 1 and the second at index 2.
 */
package se.meltafen.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SrtParserTest {
    /**
     * Every non-ASCII letter here exists in ISO-8859-1, so the same text can be encoded both ways.
     */
    private static final String SRT = "1\n00:00:01,000 --> 00:00:02,500\nHej då, säger vi till vår vän på gården.\n"
            + "Nu går vi hem.\n\n2\n00:00:03,000 --> 00:00:04,000\nÅter är vi här i köket och äter gröt.\n";

    private static SubtitleParser parse(String srt, String charset) throws IOException {
        return SrtParser.parseSrt(new ByteArrayInputStream(srt.getBytes(charset)));
    }

    private static String text(SubtitleParser p, int i) {
        return ((SubtitleCue) p.cues.get(i)).text;
    }

    @Test
    public void parsesUtf8AndLatin1() throws IOException {
        // The parser gets only bytes, so it must tell the two encodings apart itself.
        for (String charset : new String[]{"UTF-8", "ISO-8859-1"}) {
            SubtitleParser p = parse(SRT, charset);
            assertEquals(3, p.cues.size());
            SubtitleCue first = (SubtitleCue) p.cues.get(1);
            // 00:00:01,000 gives 1000 ms and 00:00:02,500 gives 2500 ms; a cue's text keeps each
            // line's newline.
            assertEquals(1000, first.startTime);
            assertEquals(2500, first.endTime);
            assertEquals("Hej då, säger vi till vår vän på gården.\nNu går vi hem.\n", first.text);
            assertEquals("Åter är vi här i köket och äter gröt.\n", text(p, 2));
        }
    }

    @Test
    public void findCue() throws IOException {
        SubtitleParser p = parse(SRT, "UTF-8");
        assertEquals(text(p, 1), p.findCue(1500).text);
        // The lookup at 1500 leaves the cursor at 2, so it is reset before the next lookup.
        assertEquals(2, p.cursor);
        p.cursor = 0;
        // 2700 falls between the cues: the result has null text and gives 3000, the next start.
        SubtitleCue gap = p.findCue(2700);
        assertNull(gap.text);
        assertEquals(3000, gap.nextStartTime);
        // At 1000, after the earlier lookups, a gap result is expected too, again with next start
        // 3000.
        SubtitleCue bound = p.findCue(1000);
        assertNull(bound.text);
        assertEquals(3000, bound.nextStartTime);
        assertEquals(text(p, 2), p.findCue(3500).text);
        // Past the last cue's end, null is returned and the cursor goes back to 0.
        assertNull(p.findCue(4500));
        assertEquals(0, p.cursor);
    }

    @Test
    public void countLines() {
        assertEquals(0, SubtitleParser.countLines(null));
        assertEquals(0, SubtitleParser.countLines(""));
        assertEquals(1, SubtitleParser.countLines("a"));
        // Two newlines give three lines, counting the empty one after the last newline.
        assertEquals(3, SubtitleParser.countLines("a\nb\n"));
    }

    @Test
    public void malformedTimingDropsOnlyThatCue() throws IOException {
        // Cue 2 has no "-->" between its times.
        SubtitleParser p = parse("1\n00:00:01,000 --> 00:00:02,000\nA\n\n2\n00:00:03,000 00:00:04,000\nB\n\n"
                + "3\n00:00:05,000 --> 00:00:06,000\nC\n", "UTF-8");
        assertEquals(3, p.cues.size());
        assertEquals("A\n", text(p, 1));
        assertEquals("C\n", text(p, 2));
        // A's next start is 5000, C's start, so the dropped cue leaves no entry between them.
        assertEquals(5000, ((SubtitleCue) p.cues.get(1)).nextStartTime);
    }
}
