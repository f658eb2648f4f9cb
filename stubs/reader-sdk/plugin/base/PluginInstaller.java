// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package plugin.base;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PluginInstaller {
    /** copies the downloaded file into the plug-in folder under its version name */
    public static boolean install(String srcPath, String targetDir, String tmpName) {
        try {
            File target = new File(targetDir, tmpName);
            target.getParentFile().mkdirs();
            Files.copy(new File(srcPath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
