/*
 * Tests jDataRWHelper's line-based file helpers on temporary files. Writing ends each line with a
 * newline, and reading returns the lines from a path or an open stream. Appending adds one line at
 * the end, and deleting removes a counted run of lines from a zero-based start. A null path or
 * null content makes writing fail with a fixed message, and a delete range running past the last
 * line leaves the file unchanged.
 */
package evbeVex;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class jDataRWHelperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the given lines to a new temporary file and returns its path, so each test begins
     * from known contents.
     */
    private String written(String... lines) throws Exception {
        String path = tmp.newFile().getPath();
        jDataRWHelper.writeAllLines(path, lines);
        return path;
    }

    @Test
    public void writeThenReadGivesTheSameLines() throws Exception {
        String path = written("a", "b", "c");
        // Every line, the last included, is followed by a newline, with no other separators.
        assertEquals("a\nb\nc\n", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path))));
        assertArrayEquals(new String[]{"a", "b", "c"}, jDataRWHelper.readAllLines(path));
    }

    @Test
    public void readFromInputStreamGivesTheFileLines() throws Exception {
        java.io.FileInputStream fis = new java.io.FileInputStream(written("x", "y"));
        assertArrayEquals(new String[]{"x", "y"}, jDataRWHelper.readFromInputStream(fis));
    }

    @Test
    public void appendAddsOneLineAtTheEnd() throws Exception {
        String path = written("a", "b");
        jDataRWHelper.appendLineToFileEnd(path, "new");
        assertArrayEquals(new String[]{"a", "b", "new"}, jDataRWHelper.readAllLines(path));
    }

    @Test
    public void deleteRemovesRowcountLinesFromRowstart() throws Exception {
        String path = written("0", "1", "2", "3", "4", "5");
        // The start is zero-based: index 2 with count 2 removes "2" and "3" from six lines,
        // leaving four.
        jDataRWHelper.deleteLineFromFile(path, 2, 2);
        assertArrayEquals(new String[]{"0", "1", "4", "5"}, jDataRWHelper.readAllLines(path));
    }

    @Test
    public void nullArgumentsAndRangesPastTheEndAreRefusedOrIgnored() throws Exception {
        try {
            jDataRWHelper.writeAllLines(null, new String[]{"a"});
            fail("null path accepted");
        } catch (Exception e) {
            // The message is compared exactly, spelling included.
            assertEquals("savepath or conent is null!", e.getMessage());
        }
        try {
            jDataRWHelper.writeAllLines(tmp.getRoot() + "/f", null);
            fail("null content accepted");
        } catch (Exception e) {
            assertEquals("savepath or conent is null!", e.getMessage());
        }
        String path = written("0", "1", "2", "3", "4", "5");
        // Start 4 with count 3 would reach index 6, past the last index 5, so nothing is removed
        // rather than a shorter run.
        jDataRWHelper.deleteLineFromFile(path, 4, 3);
        assertArrayEquals(new String[]{"0", "1", "2", "3", "4", "5"}, jDataRWHelper.readAllLines(path));
    }
}
