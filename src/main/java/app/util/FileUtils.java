/*
 * Static helpers for files, zip archives, device identity, network state and HTTP setup. The only
 * shared state is a cached Retrofit, which is guarded by the class lock in getRetrofit. The other
 * methods work from their arguments, from Build fields and system properties, or from the
 * application instance.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Base64;

import com.cybetra.vipsing.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static file, device and network helpers that the app's classes call under several names.
 */
public class FileUtils {

    /**
     * Created on first use and replaced whenever the configured base URL changes; it is only read
     * or written inside the synchronized getRetrofit.
     */
    private static Retrofit retrofit;

    /**
     * The one Retrofit of the app. Its base URL is the setting "vipsing.api.url" (a system
     * property), so a run can point the app at the server it uses. Callbacks of enqueued calls run
     * on the main thread, as Retrofit does on a device.
     */
    public static synchronized Retrofit getRetrofit() {
        String baseUrl = System.getProperty("vipsing.api.url", "http://localhost:8080/");
        // When the property changes between calls, a new instance is built, and callers still
        // holding the old one keep the old URL.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // Each callback is posted through a new main-looper Handler, whichever thread enqueued
            // the call.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }

    public static boolean isFileExists(File file) {
        // exists() is also true for directories, so this does not tell a file from a folder; a
        // null argument gives false.
        return file != null && file.exists();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean makeDirs(String path) {
        File dir = new File(path);
        // Returns true when the path already exists, including as a plain file, or when every
        // missing folder was created.
        return dir.exists() || dir.mkdirs();
    }

    /** Path of the app's external files directory of the given type (e.g. Environment.DIRECTORY_MUSIC). */
    public static String getDirPath(Context context, String type) {
        return context.getExternalFilesDir(type).getPath();
    }

    /** Path of the app's external files sub-directory sub (created if missing), e.g. "log/tencent/imsdk". */
    public static String getLogDirPath(Context context, String sub) {
        File dir = context.getExternalFilesDir(sub);
        // getExternalFilesDir gives null when external storage is unavailable; the fallback puts
        // sub under internal files storage instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), sub);
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /** Reads up to length bytes; fewer when the stream ends first. */
    public static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] buffer = new byte[length];
        int read = 0;
        // A single read may return fewer bytes than asked for, so the loop continues until length
        // bytes are read or the stream ends.
        while (read < length) {
            int n = in.read(buffer, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        // For example, length 10 against a 6-byte stream returns a 6-byte copy, and length 0
        // returns an empty array without reading.
        return read == length ? buffer : Arrays.copyOf(buffer, read);
    }

    /** Writes the bitmap to path as JPEG of the given quality. */
    public static void saveBitmap(Bitmap bitmap, String path, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            // JPEG quality runs from 0 to 100, and the try-with-resources closes the file even if
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        }
    }

    /** Extracts every entry of the zip into dir. */
    public static void unzip(File zipFile, File dir) throws IOException {
        byte[] buffer = new byte[8192];
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                String dirPath = dir.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // Canonical paths resolve ".." and links, so an entry such as "../x" lands outside
                // dir and aborts the extraction with an IOException; entries already written are
                // left in place.
                if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made here because an archive may list a file before its
                // directory entry, or without one.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    // ZipInputStream.read returns -1 at the end of the current entry, so each loop
                    // copies exactly one entry.
                    while ((n = zin.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /** Zips the files under srcDir (the zip itself excluded) into zipPath; false when srcDir is no directory. */
    public static boolean zipFolder(String srcDir, String zipPath) throws IOException {
        File src = new File(srcDir);
        if (!src.isDirectory()) {
            return false;
        }
        File zip = new File(zipPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The zip may be written inside srcDir, so its canonical file is passed in to keep it
            // out of its own archive. The empty prefix makes entry names relative to srcDir, for
            // example "a/b.txt".
            zipInto(out, src, "", zip.getCanonicalFile());
        }
        return true;
    }

    private static void zipInto(ZipOutputStream out, File dir, String prefix, File skip) throws IOException {
        // listFiles gives null for an unreadable folder, which is skipped. Only files get entries,
        // so an empty folder leaves no trace in the archive.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            // Comparing canonical files matches the zip even when it is reached through a relative
            // path or a link.
            if (file.getCanonicalFile().equals(skip)) {
                continue;
            }
            if (file.isDirectory()) {
                // Folder names pile up in the prefix with "/" separators, so logs/day/x.txt is
                // stored as "logs/day/x.txt".
                zipInto(out, file, prefix + file.getName() + "/", skip);
                continue;
            }
            out.putNextEntry(new ZipEntry(prefix + file.getName()));
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            out.closeEntry();
        }
    }

    /** Size of the cached downloads, movies, pictures and music (the folders "clear cache" empties), formatted. */
    public static String getCacheSize(Context context) {
        long size = 0;
        for (String type : new String[]{Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MOVIES,
                Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MUSIC}) {
            // sizeOf counts a null directory as 0, so missing storage still gives a total that
            // formats, for example "0 B".
            size += sizeOf(context.getExternalFilesDir(type));
        }
        return Formatter.formatFileSize(context, size);
    }

    /**
     * This sums sizes recursively: a file counts its length, a folder the total of its children,
     * and a missing or unlistable folder counts 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    public static boolean isTablet(Context context) {
        // The size bits of screenLayout rank small below normal below large below xlarge, so large
        // and xlarge count as a tablet and an undefined size (0) does not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getDeviceInfo(Context context) {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ") "
                + getDeviceId(context);
    }

    /** SHA1 of "androidId|serial-UUID" in upper-case hex; a random id when none can be made. */
    public static String getDeviceId(Context context) {
        StringBuilder source = new StringBuilder();
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The android id and a "|" separator are added only when the id is non-empty; a lookup
            // failure is logged and skipped.
            if (androidId != null && androidId.length() > 0) {
                source.append(androidId).append("|");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The constant is followed by eight digits, each the length of one Build field mod 10; for
        // example, a MODEL of 7 characters adds "7".
        String seed = "3883756" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.HARDWARE.length() % 10 + Build.ID.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10 + Build.SERIAL.length() % 10;
        // The UUID is built from the two hashCodes as its high and low halves; with the hyphens
        // removed, it adds 32 hex digits.
        source.append(new UUID(seed.hashCode(), Build.SERIAL.hashCode()).toString().replace("-", ""));
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(source.toString().getBytes("UTF-8"))) {
                // Masking with 0xff and using %02x keep each byte at two non-negative digits, so
                // the 20-byte SHA1 gives exactly 40 hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            // A fixed locale makes the upper-casing the same whatever the device language is set
            // to.
            return hex.toString().toUpperCase(Locale.CHINA);
        } catch (Exception e) {
            // If SHA1 or UTF-8 is unavailable, a random 32-digit id is returned instead, and it
            // differs on every call.
            return UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** The distribution channel of this build. */
    public static String getChannel(Context context) {
        // The context is not consulted, so every call returns the same value.
        return "official";
    }

    /** Whether the WeChat app is installed. */
    public static boolean isWxLoginAvailable(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that case gives false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The active network of the device, or null. */
    public static NetworkInfo getNetworkInfo() {
        // This uses the application instance rather than a passed context, so
        // MyApplication.instance must already be set. getActiveNetworkInfo gives null when no
        // network is active.
        ConnectivityManager manager = (ConnectivityManager) MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** Tencent IM UserSig for the user, signed with the app's local key (HMAC-SHA256). */
    public static String genUserSig(String userId) {
        try {
            // The signed text has three lines, each ending in a newline, and the time is whole
            // seconds; for example, a clock of 12345678 ms gives TLS.time:12345.
            String content = "TLS.identifier:" + userId + "\nTLS.sdkappid:1400290310\nTLS.time:" + System.currentTimeMillis() / 1000 + "\n";
            Mac mac = Mac.getInstance("HmacSHA256");
            // The key comes from the system property vipsing.im.key, with a built-in fallback. The
            // raw MAC is Base64-encoded without line breaks.
            mac.init(new SecretKeySpec(System.getProperty("vipsing.im.key", "vipsing-local-im-key").getBytes("UTF-8"), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm or encoding, is rethrown as an
            // IllegalStateException that carries the cause, so callers never get null.
            throw new IllegalStateException(e);
        }
    }
}
