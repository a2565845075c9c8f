/*
 * Locates external storage and measures it, using a vendor-specific path on devices whose build
 * strings contain the checked vendor token. It also stores and reads a single int version number
 * in a file. getExternalStorage is the base of every path here, so the mount probe and
 * is_samsung_no_external_card decide where all reads, writes and space figures point. exec runs a
 * shell command and returns its output, which is used to scan the mount table.
 */
package android.paw.downloadmgr;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SDCardTmp {
    private SDCardTmp() {
        
    }
    
    public static final boolean DEBUG = true;
    
    /**
     * Starts true, and this class only ever sets it to true. While it is true, getExternalStorage
     * returns the plain external storage path.
     */
    public static boolean is_samsung_no_external_card = true;
    
    /**
     * return the common path of sdcard, with "/external_sd" appended
     * when a samsung external card is in use
     */
    public static String getExternalStorage() {
        // The "/external_sd" suffix is appended only when all three checks pass: the device
        // matches the vendor, the flag is false, and the mount output mentions external_sd.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (isSamsungDevice()) {
            if (!is_samsung_no_external_card) {
                // detect samsung external_sd mounted space
                if (isSamsungExternalSDMounted()) {
                    path += "/external_sd";
                }
            }
        }
        return path;
    }
    
    /**
     * check if the device is made by samsung
     */
    public static boolean isSamsungDevice() {
        // Case-insensitive substring match on Build.DEVICE and Build.MANUFACTURER, where a match
        // in either one is enough.
        return (Build.DEVICE.toLowerCase().contains("samsung") || Build.MANUFACTURER.toLowerCase().contains("samsung")) ;
    }
    
    /**
     * check if samsung external card mounted
     */
    private static boolean isSamsungExternalSDMounted() {
        // Searches the whole mount output for external_sd. A null result from a failed exec counts
        // as not mounted.
        String tmp = exec("mount");
        return tmp != null && tmp.indexOf("external_sd") >= 0;
    }
    
    /**
     * dump shell command result
     */
    public static String exec(String command) {
        // Reads stdout in 1024-byte chunks until end of stream, decoding each chunk with the
        // default charset, then destroys the process. Stderr is not read. On IOException it prints
        // the trace and returns null.
        try {
            Runtime rt = Runtime.getRuntime();
            Process proc = rt.exec(command);
            InputStream stdout = proc.getInputStream();
            byte[] buffer = new byte[1024];
            StringBuilder ret = new StringBuilder();
            for (;;) {
                int len = stdout.read(buffer, 0, buffer.length);
                if (len == -1) {
                    break;
                }
                ret.append(new String(buffer, 0, len));
            }
            proc.destroy();
            return ret.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * SD卡是否正常
     */
    public static boolean isMountedSD() {
        // On a matching-vendor device this always returns true, and the probe only sets the flag.
        // Other devices count as mounted only when the storage state equals MEDIA_MOUNTED,
        // compared ignoring case.
        if (isSamsungDevice()) {
            if (!isSamsungExternalSDMounted()) {
                is_samsung_no_external_card = true;
            }
        } else {
            if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 获取SD卡的空闲空间
     */
    @SuppressWarnings("deprecation")
    public static long getSdCardFreeBlocks(boolean inMbUnit) {
        // 取得sdcard文件路径
        String sdcard_path = getExternalStorage();
        StatFs statFs = new StatFs(sdcard_path);
        Log.d("LIFE", "AvailableBlocks \u7f01\u5c7e\u4ebd\u6d5c\u5241\ufffd\u8930\u6391\u6ae4 :  " + statFs.getBlockSize()/1024 * statFs.getAvailableBlocks()/1024 + "MB");
        Log.d("LIFE", "[" + statFs.getBlockSize() + "," + statFs.getAvailableBlocks() + "]");
        // The block size is cast to long so large cards do not overflow. For example, 4096-byte
        // blocks times 2000000 free gives 8192000000 bytes, or 7812 when inMbUnit is set.
        if (inMbUnit) {
            return (((long)statFs.getBlockSize()) * statFs.getAvailableBlocks()/1024/1024);
        }else {
            return (((long)statFs.getBlockSize()) * statFs.getAvailableBlocks());
        }
    }
    
    /**
     * return file count of sub-path
     */
    public static int getSdCardFileCount(String filepath) {
        // 取得sdcard文件路径
        String path_str = getExternalStorage()+filepath;
        // Returns -1 for a missing path; otherwise it returns the number of direct entries in the
        // directory.
        File dir = new File(path_str);
        if (!dir.exists()) {
            return -1;
        }else {
            File[] files = dir.listFiles();
            
            Log.d("LIFE", "\u9289\u66d8\u5042\u9288\u3083\u5137\u93c1\ufffd:  " + files.length);
            
            return files.length;
        }
    }
    
    /**
     * delete the files in a folder
     */
    public static void deleteFolder(String folder_path ) {

        // Deletes only direct children. A subfolder that still has contents is not removed, since
        // File.delete fails on it, and the folder itself stays. A missing path returns early
        // because list gives null.
        String path = getExternalStorage()+folder_path;
        
        File folder = new File(path);

        String[] children = folder.list();
        if (children == null) {
            return;
        }

        for (int i = 0; i < children.length; i++) {

            new File(folder, children[i]).delete();

        }       
    }
    
    /**
     * get folder size (size is not computed, always 0)
     */
    public static int getFolderSize(String folder_path) {
        
        String path = getExternalStorage()+folder_path;
        
        File folder = new File(path);
        
        return 0;
    }
    
    public static int writeResVer(String file_path, int ver) {
        
        // Overwrites the file with exactly four bytes, the int in big-endian order from
        // DataOutputStream, so 7 becomes 00 00 00 07. It returns 1 on success and 0 after an
        // IOException.
        String path = getExternalStorage()+file_path;

        File mFile = new File(path);
        
        FileOutputStream mfos = null;
        BufferedOutputStream mbos;
        DataOutputStream mdos;
        
        try {
            mfos = new FileOutputStream(mFile);

            mbos = new BufferedOutputStream(mfos);
            mdos = new DataOutputStream(mbos);

            mdos.writeInt(ver);

            mdos.flush();

            mdos.close();
            mbos.close();
            mfos.close();
            
            return 1;
            
        } catch (IOException e1) {
            Log.d("WRITE", "ERR!! ");
            try {
                if (mfos != null) mfos.close();
            } catch (IOException e2) {
            }
        }
        
        return 0;
    }
    
    /**
     * Reads the first 4 bytes as a big-endian int, matching writeResVer: bytes 00 00 00 07 give 7.
     * A missing file (the stream constructor throws) or one shorter than 4 bytes yields -1.
     */
    public static int getResVer(String file_path) {
        String path = getExternalStorage()+file_path;
        
        File mFile = new File(path);
        int ver_tmp = 0;
        
        try {

            byte[] buffer = new byte[4];

            InputStream is1 = new FileInputStream(mFile);
            if (!mFile.exists()) {
                ver_tmp = -1;
            }else {

                int len = is1.read(buffer, 0, 4);

                ByteArrayInputStream bis = new ByteArrayInputStream(buffer);
                DataInputStream dis = new DataInputStream(bis);

                // The buffer is parsed only when all four bytes arrived in that single read call.
                ver_tmp = len < 4 ? -1 : dis.readInt();
                
                dis.close();
                bis.close();
            }
            
            is1.close();
            
        } catch (IOException e) {
            ver_tmp = -1;
        }
        
        return ver_tmp;
    }

}
