package editinfo.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the downloaded area and occupation data files; "" when a file can't be read.
 */
public class AssetReader {

    public static String readAreaJson(String path) {
        return read(path);
    }

    public static String readOccupationJson(String path) {
        return read(path);
    }

    private static String read(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
