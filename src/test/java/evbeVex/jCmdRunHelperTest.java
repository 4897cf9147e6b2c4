/*
 * Tests jCmdRunHelper by running real shell commands. They check that the script buffer directory
 * sits under the user home and keeps the same path, and that runSysCmd waits for its command. They
 * also check that a failing command's message shows up on standard output, and that passing false
 * returns the process unwaited. Scripts stored in the buffer directory can be run by file name
 * alone.
 */
package evbeVex;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class jCmdRunHelperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void makeHome() {
        // The buffer directory is built beneath this path, so the home directory must exist before
        // any test asks for it.
        new File(jCmdRunHelper.getUserHomeDirPath()).mkdirs();
    }

    @Test
    public void bufferDirIsMadeUnderHomeAndKept() throws Exception {
        String dir = jCmdRunHelper.getCmdRunScriptBufferDir();
        assertEquals(jCmdRunHelper.getUserHomeDirPath() + "/.appHelperBufferDir", dir);
        assertTrue(new File(dir).isDirectory());
        assertEquals(dir, jCmdRunHelper.getCmdRunScriptBufferDir());
    }

    @Test
    public void runSysCmdWaitsPrintsErrorsOrHandsBackTheProcess() throws Exception {
        File made = new File(tmp.getRoot(), "made");
        jCmdRunHelper.runSysCmd("touch " + made);
        assertTrue(made.exists());

        String missing = tmp.getRoot() + "/missing";
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream captured = new java.io.ByteArrayOutputStream();
        // Standard output is swapped for a buffer to capture what runSysCmd prints; the finally
        // block restores it so later output is not lost.
        System.setOut(new java.io.PrintStream(captured, true));
        try {
            jCmdRunHelper.runSysCmd("ls " + missing);
        } finally {
            System.setOut(out);
        }
        assertTrue(captured.toString(), captured.toString().contains(missing));

        // With false, the process comes back unfinished, and waitFor yields the exit status of ls,
        // 2 for a missing path.
        assertEquals(2, jCmdRunHelper.runSysCmd("ls " + missing, false).waitFor());
    }

    @Test(timeout = 10000)
    public void runSysCmdReturnsWhenACommandPrintsMoreThanAPipeHolds() throws Exception {
        // Here exitValue throws unless the process has ended, so it also proves runSysCmd waited;
        // the timeout catches a hang on large output.
        assertEquals(0, jCmdRunHelper.runSysCmd("seq 100000").exitValue());
    }

    @Test
    public void runRootScriptFileRunsABufferedScriptByName() throws Exception {
        File made = new File(tmp.getRoot(), "byroot");
        File script = new File(jCmdRunHelper.getCmdRunScriptBufferDir(), "jCmdRunHelperTest.sh");
        try {
            jDataRWHelper.writeAllLines(script.getPath(), new String[]{"touch " + made});
            jCmdRunHelper.runRootScriptFile(script.getName());
        } finally {
            // Deleting in finally keeps the test script out of the buffer directory under the real
            // home.
            script.delete();
        }
        assertTrue(made.exists());
    }
}
