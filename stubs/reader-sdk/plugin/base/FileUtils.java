// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package plugin.base;

import java.io.File;

public class FileUtils {
    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static void prepareDir(String dir) {
        new File(dir).mkdirs();
    }

    /** a backup folder "X_backup/" goes back to "X/" */
    public static void restoreDir(String backupDir) {
        File backup = new File(backupDir);
        File target = new File(backup.getParentFile(), backup.getName().replace("_backup", ""));
        if (backup.exists()) {
            deleteDir(target.getPath());
            backup.renameTo(target);
        }
    }

    /** a temporary folder "X_tmp/" becomes "X/" */
    public static void moveDir(String tmpDir) {
        File tmp = new File(tmpDir);
        File target = new File(tmp.getParentFile(), tmp.getName().replace("_tmp", ""));
        if (tmp.exists()) {
            deleteDir(target.getPath());
            tmp.renameTo(target);
        }
    }

    public static void deleteDir(String dir) {
        delete(new File(dir));
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
