/*
 * Stand-in for the game client that the launcher downloads as GameServerClient.jar: the real client
 * can't be had here. stubs/Website.java packs it into the site's download/GameServerClient.jar.
 * It prints that it started, appends that line to client.log beside its jar, so that a run can see
 * it ran, and exits.
 */
import java.io.File;
import java.io.FileWriter;

public class GameClient {

    public static void main(String[] args) throws Exception {
        File jar = new File(GameClient.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        String line = "Game client started from " + jar;
        System.out.println(line);
        try (FileWriter log = new FileWriter(new File(jar.getParentFile(), "client.log"), true)) {
            log.write(line + System.lineSeparator());
        }
    }
}
