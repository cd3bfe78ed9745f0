// Stand-in helper of the host stub (no Forge counterpart): lists resource folders on the classpath and in data-pack folders.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class ResourceScanner {
    /** Names of the direct children of a folder URL (file: or jar:). */
    public static List<String> children(URL dir) {
        return new ArrayList<>(list(dir, false));
    }

    /** Paths (relative to the folder, '/'-separated) of all files below a folder URL (file: or jar:). */
    public static List<String> files(URL dir) {
        return new ArrayList<>(list(dir, true));
    }

    private static TreeSet<String> list(URL dir, boolean deepFiles) {
        TreeSet<String> out = new TreeSet<>();
        try {
            if ("file".equals(dir.getProtocol())) {
                Path root = Paths.get(dir.toURI());
                if (!Files.isDirectory(root)) {
                    return out;
                }
                try (Stream<Path> s = deepFiles ? Files.walk(root) : Files.list(root)) {
                    s.filter(p -> !deepFiles || Files.isRegularFile(p))
                            .forEach(p -> out.add(root.relativize(p).toString().replace('\\', '/')));
                }
            } else if ("jar".equals(dir.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) dir.openConnection();
                String prefix = conn.getEntryName() == null ? "" : conn.getEntryName().replaceAll("/?$", "/");
                try (JarFile jar = new JarFile(Paths.get(conn.getJarFileURL().toURI()).toFile())) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        JarEntry e = entries.nextElement();
                        String name = e.getName();
                        if (!name.startsWith(prefix) || name.length() == prefix.length()) {
                            continue;
                        }
                        String rest = name.substring(prefix.length());
                        if (deepFiles) {
                            if (!e.isDirectory()) {
                                out.add(rest);
                            }
                        } else {
                            out.add(rest.split("/")[0]);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
        return out;
    }
}
