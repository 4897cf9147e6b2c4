/*
 * A manual demo that runs the line-file helpers on one text file and prints the file after each
 * step, then writes a one-line shell script into the buffer directory and runs it with root rights
 * through the command helper. Any exception stops the remaining steps and is printed.
 */
package evbeVex;

class appHelperTest {

    public static void main(String[] args) {
        try {
            jDataRWHelper.writeAllLines("/home/demo/test.txt", new String[]{"111111", "222222", "333333", "444444", "555555", "666666"});
            String[] contents = jDataRWHelper.readAllLines("/home/demo/test.txt");
            for (String str : contents) {
                System.out.println(str);
            }
            System.out.println("----------------------");
            // Row indices are zero-based, so deleting from index 4 with a count of 2 drops
            // "555555" and "666666" and leaves four lines; this works because the file holds 6
            // lines, which is at least 4 + 2.
            jDataRWHelper.deleteLineFromFile("/home/demo/test.txt", 4, 2);
            String[] contentsb = jDataRWHelper.readAllLines("/home/demo/test.txt");
            for (String str : contentsb) {
                System.out.println(str);
            }
            System.out.println("++++++++++++++++++++");
            // The new text becomes the fifth line, after the four left by the delete.
            jDataRWHelper.appendLineToFileEnd("/home/demo/test.txt", "append new row");
            String[] contentsc = jDataRWHelper.readAllLines("/home/demo/test.txt");
            for (String str : contentsc) {
                System.out.println(str);
            }
            System.out.println("====================");
            java.io.FileInputStream fis=new java.io.FileInputStream("/home/demo/test.txt");
            String[] contentsd=jDataRWHelper.readFromInputStream(fis);
            for(String str:contentsd){
                System.out.println(str);
            }
            fis.close();
            System.out.println("获取用户主目录："+jCmdRunHelper.getUserHomeDirPath());
            System.out.println("获取指令缓冲目录："+jCmdRunHelper.getCmdRunScriptBufferDir());
            String[] cmdstrs={"rm /fstabbackup"};
            // The script goes into the buffer directory because runRootScriptFile takes only a
            // file name and adds that directory itself.
            jDataRWHelper.writeAllLines(jCmdRunHelper.getCmdRunScriptBufferDir()+"/deltemp.sh", cmdstrs);
            jCmdRunHelper.runRootScriptFile("deltemp.sh");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
