/*
 * Loads a native library by copying lib<name>.so out of the class loader's resources into <files
 * dir>/<name>_bak/ and passing that absolute path to System.load. loadSo drives the flow.
 * copySoToData picks the resource path from Build.CPU_ABI, removes old matching files and creates
 * the folder. copyFromAssets and writeStream then stream the bytes to disk. A single shared
 * instance is kept, and its Context sits in a static field set when that instance is first built.
 * isX86 and supportsNeon are separate static probes of the device that use no instance state.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class SoLoader {

    private final String x86Abi = "x86";
    private final String arm64Abi = "arm64";

    /**
     * All three accepted ABI families resolve to the resource folder lib/armeabi/, because
     * armeabiLibDir and armeabiSoDir hold the same value.
     */
    private final String armeabiLibDir = "lib/armeabi/";
    private final String armeabiAbi = "armeabi";
    private final String armeabiSoDir = "lib/armeabi/";

    /**
     * Written only by the constructor, which runs once, so contexts passed to later getInstance
     * calls are ignored.
     */
    private static Context context;
    private static SoLoader instance;

    private SoLoader(Context mContext) {
        context = mContext;
    }

    public static synchronized SoLoader getInstance(Context mContext) {
        // The method is synchronized, so concurrent first calls still create a single instance.
        if (instance == null) {
            instance = new SoLoader(mContext);
        }
        return instance;
    }

    /**
     * Accepts entries whose name begins with prefix, case-sensitively; an empty prefix accepts
     * everything.
     */
    class PrefixFileFilter implements FileFilter {
        String prefix = "";

        public PrefixFileFilter(String pre) {
            prefix = pre;
        }

        @Override
        public boolean accept(File pathname) {
            return pathname.getName().startsWith(prefix);
        }
    }

    /**
     * 删除目录下名字以prefix开头的文件或子目录
     */
    private void deleteMatching(File dir, String prefix) {
        try {
            // listFiles returns null when dir is missing, as on the first run; the loop's
            // exception is then caught and logged, and nothing is deleted.
            File[] list = dir.listFiles(new PrefixFileFilter(prefix));
            for (File f : list) {
                deleteRecursive(f);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 删除目录以及子目录
     *
     * @param fileOrDirectory
     */
    private void deleteRecursive(File fileOrDirectory) {
        // Files are deleted directly, while directories are emptied depth first and then removed,
        // because File.delete fails on a non-empty directory; results of delete are not checked.
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
            } else if (fileOrDirectory.isDirectory()) {
                File[] fileList = fileOrDirectory.listFiles();
                for (int i = 0; i < fileList.length; i++) {
                    deleteRecursive(fileList[i]);
                }
                fileOrDirectory.delete();
            }
        } else {
            Log.d(TAG, "File to be delete is not found");
        }

    }

    /**
     * 复制so到data/data目录下
     *
     * @param dataDirectory 目录，通常是上下文调用getFilesDir获取的目录
     * @param soFolder      so在data/data目录下的路径
     * @param soName        名字
     * @return true成功，false失败
     */
    private boolean copySoToData(String dataDirectory, String soFolder, String soName) {
        String model = Build.CPU_ABI;
        String soInZip = "";  //so在apk中的路径
        String soLibName = "lib" + soName + ".so";
        Log.d(TAG, "copySo2DataLib, dataDirectory=" + dataDirectory + ", soFolder=" + soFolder + ", soName=" + soName
                + ", Build.CPU_ABI=" + model + ",soLibName=" + soLibName);

        // x86 must match exactly, while any ABI starting with armeabi (such as armeabi-v7a) or
        // arm64 is accepted. Anything else, such as x86_64, returns false before the disk is
        // touched.
        if (x86Abi.equals(model)) {
            soInZip = armeabiLibDir + soLibName;
        } else if (model.startsWith(armeabiAbi)) {
            soInZip = armeabiSoDir + soLibName;
        } else if (model.startsWith(arm64Abi)) {
            soInZip = armeabiLibDir + soLibName;
        } else {
            Log.e(TAG, "model is not support for the so:" + soName);
            return false;
        }
        boolean ret = false;
        try {
            // For example, soFolder "foo_bak" and soName "foo" give
            // <dataDirectory>/foo_bak/libfoo.so.
            File dir = new File(dataDirectory + File.separator + soFolder);
            File outFile = new File(dir.toString() + File.separator + soLibName);
            if (outFile != null) {
                // Removes every entry starting with "libfoo" before the copy, so a failed copy
                // cannot leave an older file to be loaded. mkdirs runs afterwards and creates the
                // folder on the first run.
                deleteMatching(dir, "lib" + soName);
                dir.mkdirs();
                //解压
                ret = copyFromAssets(dataDirectory, soInZip, soLibName, outFile);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return false;
        }
        return ret;
    }

    /**
     * 从apk压缩包拷贝
     *
     * @param directory   存放目录
     * @param soInZip     在压缩包中的位置
     * @param soLibName   so名字
     * @param toExtractTo 输出到这里
     * @return true成功，false失败
     */
    private boolean copyFromAssets(String directory, String soInZip, String soLibName, File toExtractTo) {
        // The path is looked up as a class-loader resource inside the APK's own entries. A null
        // stream means the library is not packaged, and false is returned; directory only feeds a
        // log message.
        InputStream inputStream = SoLoader.class.getClassLoader().getResourceAsStream(soInZip);
        boolean res = true;
        if (inputStream != null) {
            if (directory == null)
                Log.e(TAG, "directory is null");
            res = writeStream(inputStream, toExtractTo);
            try {
                inputStream.close();
            } catch (IOException ie) {
                Log.e(TAG, ie.toString());
            }
        } else {
            res = false;
            Log.d(TAG, "error: can't find " + soLibName + " in apk");
        }
        return res;
    }

    /**
     * byte流写到文件里
     *
     * @param in Inputstream
     * @param f  File
     * @return true成功，false失败（包括关闭流失败）
     */
    private boolean writeStream(InputStream in, File f) {
        boolean res = true;
        FileOutputStream ostream = null;
        BufferedInputStream bstream = null;
        BufferedOutputStream bos = null;
        try {
            // An existing file is replaced rather than appended to.
            if (f.exists())
                f.delete();
            f.createNewFile();
            bstream = new BufferedInputStream(in);
            ostream = new FileOutputStream(f);
            bos = new BufferedOutputStream(ostream);
            byte buf[] = new byte[1024];
            int rn;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((rn = bstream.read(buf)) != -1)
                bos.write(buf, 0, rn);
            bos.flush();
            ostream.flush();
        } catch (FileNotFoundException fe) {
            res = false;
            Log.e(TAG, fe.toString());
        } catch (IOException ie) {
            res = false;
            Log.e(TAG, ie.toString());
        } finally {
            try {
                if (ostream != null)
                    ostream.close();
                if (bstream != null)
                    bstream.close();
                if (bos != null)
                    bos.close();
            } catch (IOException ie) {
                // This applies even after every byte was written.
                res = false;
                Log.e(TAG, ie.toString());
            }
        }
        return res;
    }

    private static final String TAG = "SoLoader";

    /**
     * 加载so库
     *
     * @param soName
     * @return true成功，false失败
     */
    public boolean loadSo(String soName) {
        Log.d(TAG, "loadSO" + soName);
        boolean ret = false;
        // Each call extracts the library again before loading it.
        String folderName = soName + "_bak";
        File fileDir = context.getFilesDir();
        boolean res = copySoToData(fileDir.toString(), folderName, soName);
        if (res) {
            String soNameFull = "lib" + soName + ".so";
            soNameFull = folderName + File.separator + soNameFull;
            File soFile = new File(fileDir.toString() + File.separator + soNameFull);
            if (soFile.exists()) {
                try {
                    Log.d(TAG, "System.load:" + soFile.toString());
                    // System.load needs an absolute path, which the files directory supplies; a
                    // link failure is caught and reported as false.
                    System.load(soFile.toString());
                    ret = true;
                } catch (UnsatisfiedLinkError e) {
                    ret = false;
                    Log.e(TAG, e.toString());
                }
            } else {
                // Reached when the copy reported success but the file is absent.
                Log.d(TAG, String.format(Locale.ENGLISH, "error can't find %1$s lib in plugins_lib", soName));
            }
        } else {
            Log.e(TAG, String.format(Locale.ENGLISH, "error copy %1$s lib fail", soName));
        }
        return ret;
    }

    public static boolean isX86() {
        // Only CPU_ABI and CPU_ABI2 are compared, exactly and ignoring case, so "x86_64" does not
        // count.
        return "x86".equalsIgnoreCase(Build.CPU_ABI) || "x86".equalsIgnoreCase(Build.CPU_ABI2);
    }

    /**
     * 判断CPU是否支持neon（只检查第一行features）
     */
    public static boolean supportsNeon() {
        // Reads /proc/cpuinfo and inspects the first line that starts with "features" after
        // trimming and lowercasing. A token containing "neon" or equal to "asimd" gives true; read
        // errors, including a missing file, give false.
        try {
            FileInputStream fis = new FileInputStream("/proc/cpuinfo");
            InputStreamReader fr = new InputStreamReader(fis);
            BufferedReader bufferedreader = new BufferedReader(fr);
            try {
                String line;
                while ((line = bufferedreader.readLine()) != null) {
                    line = line.trim();
                    line = line.toLowerCase();
                    if (line.startsWith("features")) {
                        String[] featureArray = line.split(" ");
                        for (String feature : featureArray) {
                            if (feature.contains("neon")) {
                                return true;
                            } else if ("asimd".equals(feature)) {
                                return true;
                            }
                        }
                        // Stops even when this line lacks both flags, so later features lines, for
                        // example those of other cores, are never read.
                        break;
                    }
                }
            } finally {
                // If a close throws here after a true return, that exception replaces the return,
                // is caught below, and the method yields false.
                bufferedreader.close();
                fr.close();
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
