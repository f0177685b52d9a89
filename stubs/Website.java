/*
 * Stand-in for the game's website (game-server.example and www.game-server.example), which can't be
 * had here. A small HTTPS server on 127.0.0.1:443 that serves the files of a folder (stubs/site, or
 * the folder given as the first argument) for both host names, with Content-Length and
 * Last-Modified. On first start it makes its key, stubs/website.p12, with keytool; the launcher
 * trusts it through -Djavax.net.ssl.trustStore and finds 127.0.0.1 through -Djdk.net.hosts.file
 * (stubs/hosts). At each start it packs stubs/GameClient.java into download/GameServerClient.jar.
 *
 * Run: java stubs/Website.java [folder]
 */
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.tools.ToolProvider;

public class Website {

    static final File STUBS = new File(Website.class.getProtectionDomain().getCodeSource().getLocation().getPath()).getParentFile();
    static final char[] PASSWORD = "website".toCharArray();

    public static void main(String[] args) throws Exception {
        Path site = Path.of(args.length > 0 ? args[0] : new File(STUBS, "site").getPath()).toAbsolutePath();
        File keyFile = new File(STUBS, "website.p12");
        if (!keyFile.exists() && new ProcessBuilder("keytool", "-genkeypair", "-keyalg", "RSA", "-alias", "website",
                "-dname", "CN=game-server.example", "-ext", "SAN=dns:game-server.example,dns:www.game-server.example",
                "-validity", "3650", "-storetype", "PKCS12", "-keystore", keyFile.getPath(),
                "-storepass", new String(PASSWORD)).inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("keytool could not make " + keyFile);
        }
        packClient(site.resolve("download/GameServerClient.jar"));

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyFile)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            Path file = site.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(site) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                Instant modified = Files.getLastModifiedTime(file).toInstant();
                exchange.getResponseHeaders().set("Last-Modified",
                        DateTimeFormatter.RFC_1123_DATE_TIME.format(modified.atOffset(ZoneOffset.UTC)));
                long size = Files.size(file);
                exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
            }
            exchange.close();
        });
        server.start();
        System.out.println("Website stand-in serving " + site + " at https://127.0.0.1:443");
    }

    /* Compiles the stand-in game client and packs it as a runnable jar. */
    static void packClient(Path jar) throws Exception {
        Path classes = Files.createTempDirectory("client");
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(),
                new File(STUBS, "GameClient.java").getPath()) != 0) {
            throw new IllegalStateException("stubs/GameClient.java does not compile");
        }
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "GameClient");
        Files.createDirectories(jar.getParent());
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar), manifest)) {
            out.putNextEntry(new JarEntry("GameClient.class"));
            Files.copy(classes.resolve("GameClient.class"), out);
        }
    }
}
