/*
 * Line-based text helpers that read files or streams into String arrays, one element per line, and
 * write arrays back with each element ending in "\n". Append and delete read the whole file, edit
 * an in-memory list and rewrite the whole file, so every call replaces the file's contents.
 * Readers and writers use the platform default charset because no charset is given.
 */
package evbeVex;

public class jDataRWHelper {

    /**
     * Calls toString on each element, so a null element throws NullPointerException; it turns raw
     * ArrayList.toArray() results into String[].
     */
    public static String[] convertTo(Object[] objteam) {
        String[] returns = new String[objteam.length];
        for (int k = 0; k < objteam.length; k++) {
            returns[k] = objteam[k].toString();
        }
        return returns;
    }

    public static void writeAllLines(String savepath, String[] content) throws Exception {
        if (savepath == null || content==null) 
            throw new Exception("savepath or conent is null!");
        else {
            // FileOutputStream truncates an existing file, so an empty array leaves an empty file.
            java.io.FileOutputStream fosm = new java.io.FileOutputStream(savepath);
            java.io.BufferedWriter bwm = new java.io.BufferedWriter(new java.io.OutputStreamWriter(fosm));
            try {
                for (int i = 0; i < content.length; i++) {
                    // The last line also gets "\n", so a later readAllLines returns the same lines
                    // with no extra empty element.
                    bwm.write(content[i] + "\n");
                }
                bwm.close();
            } finally {
                // The file stream is closed even when a write fails.
                fosm.close();
            }
        }
    }
    
    public static String[] readAllLines(String loadpath) throws Exception{
        try{
            java.util.ArrayList returndata=new java.util.ArrayList();
            java.io.FileInputStream fis=new java.io.FileInputStream(loadpath);
            java.io.BufferedReader br=new java.io.BufferedReader(new java.io.InputStreamReader(fis));
            try{
                String nowline=br.readLine();
                while(nowline!=null){
                    returndata.add(nowline);
                    nowline=br.readLine();
                }
            }finally{
                // The streams are closed even when a read fails.
                br.close();
                fis.close();
            }
            return convertTo(returndata.toArray());
        }catch(Exception ex){
            throw ex;
        }
    }
    
    /**
     * Reads to end of stream and closes the given stream through the reader; runSysCmd depends on
     * this to drain process output.
     */
    public static String[] readFromInputStream(java.io.InputStream stream) throws Exception{
        try{
            java.util.ArrayList al=new java.util.ArrayList();
            java.io.BufferedReader br=new java.io.BufferedReader(new java.io.InputStreamReader(stream));
            try{
                String nowline=br.readLine();
                while(nowline!=null){
                    al.add(nowline);
                    nowline=br.readLine();
                }
            }finally{
                br.close();
            }
            return convertTo(al.toArray());
        }catch(Exception ex){
            throw ex;
        }
    }
    
    public static void appendLineToFileEnd(String filepath, String str) throws Exception{
        // A missing file makes readAllLines throw, so append never creates a new file.
        String[] contents=readAllLines(filepath);
        java.util.ArrayList al=new java.util.ArrayList();
        if(contents!=null)
            for(int i=0; i<contents.length; i++){
                al.add(contents[i]);
            }
        al.add(str);
        writeAllLines(filepath, convertTo(al.toArray()));
    }
    
    public static void deleteLineFromFile(String filepath, int rowstart, int rowcount)throws Exception{
        String[] contents=readAllLines(filepath);
        if(contents==null) return;
        // Requests past the end change nothing: with 6 lines, rowstart 4 and count 2 go ahead (6 <
        // 6 is false), but rowstart 5 returns at once.
        if(contents.length<rowstart+rowcount) return;
        java.util.ArrayList al=new java.util.ArrayList();
        for(int i=0; i<contents.length; i++){
            al.add(contents[i]);
        }   
        // Each removal shifts later lines down, so the same index is removed repeatedly; rowstart
        // 4 and count 2 drop the original indices 4 and 5.
        for(int k=0;k<rowcount;k++)al.remove(rowstart);
        writeAllLines(filepath, convertTo(al.toArray()));
    }
}
