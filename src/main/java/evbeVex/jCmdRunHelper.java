package evbeVex;

import java.io.InputStream;

public class jCmdRunHelper {

    public static String getUserHomeDirPath() {
        // The path is built from the user name under /home and does not read the user.home
        // property.
        return "/home/" + System.getProperty("user.name");
    }

    public static String getCmdRunScriptBufferDir() throws Exception {
        String bufferdir = getUserHomeDirPath() + "/.appHelperBufferDir";
        try {
            // mkdir is run on every call. When the directory already exists it only fails inside
            // the child process, and this method still returns the path.
            Process pp=Runtime.getRuntime().exec("mkdir " + bufferdir);
            pp.waitFor();
            return bufferdir;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    public static Process runSysCmd(String cmdstr, boolean isWaitFor) throws Exception {
        try {
            Process cc = Runtime.getRuntime().exec(cmdstr);
            InputStream errorin = cc.getErrorStream();
            InputStream showin = cc.getInputStream();
            if(isWaitFor){
                // Both streams are drained while the process runs, so a full pipe cannot block the
                // child. Standard output is read and thrown away on a thread of its own. Only error
                // lines are printed.
                Thread showreader = new Thread(() -> { try { jDataRWHelper.readFromInputStream(showin); } catch (Exception ex) { ex.printStackTrace(); } });
                showreader.start();
                String[] errors = jDataRWHelper.readFromInputStream(errorin);
                showreader.join();
                cc.waitFor();
                if(errors!=null) for(String str : errors)System.out.println(str);
            }            
            // Reaching here without isWaitFor means neither stream is read, and the caller
            // owns the running process.
            return cc;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    public static Process runSysCmd(String cmdstr) throws Exception {
        return runSysCmd(cmdstr, true);
    }
    
    // Writes a wrapper script that makes the given script executable and runs it through gksu
    public static Process runRootScriptFile(String scriptFile) throws Exception{
        try{
            String[] cmdstrs={
                "chmod +x " + getCmdRunScriptBufferDir() + "/" + scriptFile,
                "gksu \"" + getCmdRunScriptBufferDir() + "/" + scriptFile + "\""
            };
            // The wrapper is written as plain lines with no interpreter line. It is run directly
            // by the exec call below.
            jDataRWHelper.writeAllLines(getCmdRunScriptBufferDir()+"/runsyscmd.sh", cmdstrs);
            // The wrapper is made executable first, because exec runs the file path itself and not
            // through a shell.
            runSysCmd("chmod +x "+getCmdRunScriptBufferDir()+"/runsyscmd.sh");
            return runSysCmd(getCmdRunScriptBufferDir()+"/runsyscmd.sh");
        }catch(Exception ex){
            ex.printStackTrace();
            throw ex;
        }
    }
}
