package app.util2;

import java.io.File;

public class FileLister {

    public static File[] listFiles(File directory, byte byteValue) {
        return directory.listFiles();
    }
}
